package com.evreto.comp.gridview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * <p>
 * Description:带分割线的GridView
 * </p>
 * Draws a 1px line between neighbouring cells: right of every cell but the last in its row, and
 * under every cell but those in the last row.
 */
public class GridViewWithLine extends GridView {

	private Paint paint;

	public GridViewWithLine(Context context) {
		super(context);
		init();
	}

	public GridViewWithLine(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public GridViewWithLine(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(1);
		paint.setColor(0xffdddddd);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		int childCount = getChildCount();
		int columns = getNumColumns();
		if (childCount == 0 || columns <= 0) {
			return;
		}
		int lastRowStart = (childCount - 1) / columns * columns;
		for (int i = 0; i < childCount; i++) {
			View cell = getChildAt(i);
			if ((i + 1) % columns != 0 && i != childCount - 1) {
				canvas.drawLine(cell.getRight(), cell.getTop(), cell.getRight(), cell.getBottom(), paint);
			}
			if (i < lastRowStart) {
				canvas.drawLine(cell.getLeft(), cell.getBottom(), cell.getRight(), cell.getBottom(), paint);
			}
		}
	}

}
