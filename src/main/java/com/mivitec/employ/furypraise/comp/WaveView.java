/*
 * Draws a circle outline and, clipped inside it, a filled wave whose mean level rises with
 * progress. Each onDraw advances the wave phase and schedules the next frame, so the view keeps
 * redrawing itself for as long as it is drawn. setProgress only changes the level and asks for a
 * redraw.
 */
package com.mivitec.employ.furypraise.comp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 水波进度：圆形里的水面随进度（0~100）升高，水面上有移动的波纹
 */
public class WaveView extends View {

	/** 波纹每帧移动的相位 */
	private static final float PHASE_STEP = 0.15f;
	/**
	 * Milliseconds between frames, which gives about 25 frames per second.
	 */
	private static final long FRAME_DELAY = 40;

	private Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Path wavePath = new Path();
	private Path clipPath = new Path();

	private int progress;
	private float phase;

	public WaveView(Context context) {
		super(context);
		init();
	}

	public WaveView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public WaveView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		circlePaint.setStyle(Paint.Style.STROKE);
		circlePaint.setStrokeWidth(4);
		circlePaint.setColor(Color.rgb(0x4F, 0xB3, 0xF6));
		wavePaint.setStyle(Paint.Style.FILL);
		wavePaint.setColor(Color.rgb(0x4F, 0xB3, 0xF6));
	}

	/**
	 * The water level in percent of the height; values outside 0..100 are drawn as empty or full.
	 */
	public void setProgress(int progress) {
		this.progress = Math.max(0, Math.min(progress, 100));
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int w = getWidth();
		int h = getHeight();
		// Taking off 2 px keeps the outer half of the 4 px outline stroke inside the view.
		float r = Math.min(w, h) / 2f - 2;
		if (r <= 0) {
			return;
		}
		float cx = w / 2f;
		float cy = h / 2f;

		canvas.save();
		clipPath.reset();
		clipPath.addCircle(cx, cy, r, Path.Direction.CW);
		canvas.clipPath(clipPath);

		// 水面高度：progress为0时在圆底，100时在圆顶
		float top = cy + r - 2 * r * progress / 100f;
		// Full and empty water are drawn flat. Example: r 120 and progress 25 give top = cy + 120
		// - 60 = cy + 60, with amplitude 10.
		float amplitude = progress == 0 || progress == 100 ? 0 : r / 12f;
		wavePath.reset();
		wavePath.moveTo(cx - r, cy + r);
		for (float x = cx - r; x <= cx + r; x += 4) {
			// One full sine period spans the diameter, shifted by phase; points every 4 px keep
			// the path short.
			float y = top + (float) (amplitude * Math.sin(2 * Math.PI * (x - cx + r) / (2 * r) + phase));
			wavePath.lineTo(x, y);
		}
		wavePath.lineTo(cx + r, cy + r);
		wavePath.close();
		canvas.drawPath(wavePath, wavePaint);
		canvas.restore();

		canvas.drawCircle(cx, cy, r, circlePaint);

		// 波纹移动
		phase += PHASE_STEP;
		// Wrapping by one period leaves the wave unchanged and keeps phase small over long runs.
		if (phase > 2 * Math.PI) {
			phase -= 2 * Math.PI;
		}
		postInvalidateDelayed(FRAME_DELAY);
	}
}
