package com.mivitec.employ.furypraise.note.ctrl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 雷达图：每个维度一条轴，按得分（0~100）画出多边形
 *
 * Axis i points up for i = 0 and the others follow clockwise at equal angles. A value v lies at
 * v / 100 of the radius along its axis; values above 100 are drawn at 100, below 0 at 0.
 */
public class RadarView extends View {

	private static final float MAX_VALUE = 100f;
	/** 网格圈数 */
	private static final int RINGS = 5;

	private Paint webPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Path path = new Path();

	private float[] values = new float[0];

	public RadarView(Context context) {
		super(context);
		init();
	}

	public RadarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public RadarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		webPaint.setStyle(Paint.Style.STROKE);
		webPaint.setStrokeWidth(2);
		webPaint.setColor(Color.GRAY);
		valuePaint.setColor(Color.rgb(0xF5, 0x7C, 0x00));
		valuePaint.setStrokeWidth(4);
	}

	/**
	 * One value per dimension; the caller invalidates to redraw.
	 */
	public void setValues(float[] values) {
		this.values = values != null ? values : new float[0];
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = values.length;
		if (count == 0) {
			return;
		}
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
				getHeight() - getPaddingTop() - getPaddingBottom()) / 2f * 0.9f;
		if (radius <= 0) {
			return;
		}

		// 网格和轴
		for (int ring = 1; ring <= RINGS; ring++) {
			float r = radius * ring / RINGS;
			path.reset();
			for (int i = 0; i < count; i++) {
				float x = cx + (float) (r * Math.sin(angle(i, count)));
				float y = cy - (float) (r * Math.cos(angle(i, count)));
				if (i == 0) {
					path.moveTo(x, y);
				} else {
					path.lineTo(x, y);
				}
			}
			path.close();
			canvas.drawPath(path, webPaint);
		}
		for (int i = 0; i < count; i++) {
			canvas.drawLine(cx, cy, cx + (float) (radius * Math.sin(angle(i, count))),
					cy - (float) (radius * Math.cos(angle(i, count))), webPaint);
		}

		// 得分区域
		path.reset();
		for (int i = 0; i < count; i++) {
			float r = radius * scale(values[i]);
			float x = cx + (float) (r * Math.sin(angle(i, count)));
			float y = cy - (float) (r * Math.cos(angle(i, count)));
			if (i == 0) {
				path.moveTo(x, y);
			} else {
				path.lineTo(x, y);
			}
			valuePaint.setStyle(Paint.Style.FILL);
			valuePaint.setAlpha(255);
			canvas.drawCircle(x, y, 6, valuePaint);
		}
		path.close();
		valuePaint.setAlpha(110);
		canvas.drawPath(path, valuePaint);
		valuePaint.setAlpha(255);
		valuePaint.setStyle(Paint.Style.STROKE);
		canvas.drawPath(path, valuePaint);
	}

	/** Angle of axis i from straight up, clockwise, in radians. */
	private static double angle(int i, int count) {
		return 2 * Math.PI * i / count;
	}

	/** A value as a share of the radius. */
	private static float scale(float value) {
		return Math.max(0f, Math.min(value, MAX_VALUE)) / MAX_VALUE;
	}
}
