package com.mivitec.employ.furypraise.note.ctrl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度条：底圆环加上表示进度的圆弧
 *
 * Progress runs from 0 to 100 (the score); the arc starts at the top and runs clockwise,
 * 3.6 degrees per point. setProgress may be called from any thread.
 */
public class RoundProgressBar extends View {

	private static final int MAX = 100;

	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private RectF oval = new RectF();

	/** 圆环的颜色 */
	private int cricleColor = Color.LTGRAY;
	/** 进度圆弧的颜色 */
	private int cricleProgressColor = Color.BLUE;
	/** 圆环的宽度 (px) */
	private float roundWidth = 10;
	/** 当前进度 */
	private int progress;

	public RoundProgressBar(Context context) {
		super(context);
	}

	public RoundProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setCricleColor(int cricleColor) {
		this.cricleColor = cricleColor;
		postInvalidate();
	}

	public void setCricleProgressColor(int cricleProgressColor) {
		this.cricleProgressColor = cricleProgressColor;
		postInvalidate();
	}

	public void setRoundWidth(float roundWidth) {
		this.roundWidth = roundWidth;
		postInvalidate();
	}

	/**
	 * Values outside 0..100 are drawn as 0 or as the full ring.
	 */
	public synchronized void setProgress(int progress) {
		this.progress = Math.max(0, Math.min(progress, MAX));
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
				getHeight() - getPaddingTop() - getPaddingBottom());
		float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
		float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
		// The stroke is centred on the radius, so half of it is kept inside the view.
		float radius = size / 2f - roundWidth / 2f;
		if (radius <= 0) {
			return;
		}

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(roundWidth);

		paint.setColor(cricleColor);
		canvas.drawCircle(cx, cy, radius, paint);

		int current;
		synchronized (this) {
			current = progress;
		}
		if (current > 0) {
			paint.setColor(cricleProgressColor);
			paint.setStrokeCap(Paint.Cap.ROUND);
			oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
			canvas.drawArc(oval, -90, 360f * current / MAX, false, paint);
			paint.setStrokeCap(Paint.Cap.BUTT);
		}
	}
}
