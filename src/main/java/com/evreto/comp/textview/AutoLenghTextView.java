package com.evreto.comp.textview;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * <p>
 * Description:自动缩小字体的TextView
 * </p>
 * Fits its text into its width: when the text is wider than the view, the text size is lowered
 * (never below 1/3 of the size set in the layout) until it fits. Shorter text goes back to the
 * layout's size.
 */
public class AutoLenghTextView extends TextView {

	private float maxTextSize;
	private Paint testPaint;

	public AutoLenghTextView(Context context) {
		super(context);
		init();
	}

	public AutoLenghTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public AutoLenghTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		maxTextSize = getTextSize();
		testPaint = new Paint();
		testPaint.set(getPaint());
	}

	private void refitText(String text, int viewWidth) {
		if (testPaint == null || viewWidth <= 0) {
			return;
		}
		int availableWidth = viewWidth - getPaddingLeft() - getPaddingRight();
		float minTextSize = maxTextSize / 3;
		float trySize = maxTextSize;
		testPaint.setTextSize(trySize);
		while (trySize > minTextSize && testPaint.measureText(text) > availableWidth) {
			trySize -= 1;
			testPaint.setTextSize(trySize);
		}
		if (trySize != getTextSize()) {
			setTextSize(TypedValue.COMPLEX_UNIT_PX, trySize);
		}
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		refitText(text.toString(), getWidth());
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (w != oldw) {
			refitText(getText().toString(), w);
		}
	}

}
