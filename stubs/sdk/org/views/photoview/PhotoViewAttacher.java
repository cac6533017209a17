/*
 * Stand-in for the PhotoView library's PhotoViewAttacher (org.views.photoview): makes an
 * ImageView zoomable. The image is first fitted into the view (centred, whole image visible);
 * pinching zooms about the fingers, a double tap steps the zoom 1x -> 2x -> 3x -> 1x about the
 * tapped point, and dragging pans a zoomed image. All of it is done with the view's image Matrix.
 */
package org.views.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener, ViewTreeObserver.OnPreDrawListener {

	private static final float MIN_SCALE = 1.0f;
	private static final float MID_SCALE = 2.0f;
	private static final float MAX_SCALE = 3.0f;

	private final ImageView imageView;
	/** Fits the drawable into the view. */
	private final Matrix baseMatrix = new Matrix();
	/** The user's zoom and pan, applied on top of baseMatrix. */
	private final Matrix suppMatrix = new Matrix();
	private final Matrix drawMatrix = new Matrix();
	private final float[] matrixValues = new float[9];
	private final ScaleGestureDetector scaleDetector;
	private final GestureDetector gestureDetector;

	/** What baseMatrix was computed for; a new drawable or view size starts over. */
	private Drawable fittedDrawable;
	private int fittedWidth;
	private int fittedHeight;
	private int fittedDrawableWidth;
	private int fittedDrawableHeight;

	public PhotoViewAttacher(ImageView imageView) {
		this.imageView = imageView;
		imageView.setScaleType(ImageView.ScaleType.MATRIX);
		imageView.setOnTouchListener(this);
		// The image may arrive later (e.g. from a loader), so the fit is checked before each draw.
		imageView.getViewTreeObserver().addOnPreDrawListener(this);

		scaleDetector = new ScaleGestureDetector(imageView.getContext(),
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						float scale = getScale();
						float target = clamp(scale * detector.getScaleFactor());
						suppMatrix.postScale(target / scale, target / scale, detector.getFocusX(),
								detector.getFocusY());
						applyMatrix();
						return true;
					}
				});

		gestureDetector = new GestureDetector(imageView.getContext(),
				new GestureDetector.SimpleOnGestureListener() {
					@Override
					public boolean onDown(MotionEvent e) {
						return true;
					}

					@Override
					public boolean onDoubleTap(MotionEvent e) {
						float scale = getScale();
						float target;
						if (scale < MID_SCALE) {
							target = MID_SCALE;
						} else if (scale < MAX_SCALE) {
							target = MAX_SCALE;
						} else {
							target = MIN_SCALE;
						}
						suppMatrix.postScale(target / scale, target / scale, e.getX(), e.getY());
						applyMatrix();
						return true;
					}

					@Override
					public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
							float distanceY) {
						if (scaleDetector.isInProgress()) {
							return false;
						}
						suppMatrix.postTranslate(-distanceX, -distanceY);
						applyMatrix();
						return true;
					}
				});

		fitIfChanged();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (imageView.getDrawable() == null) {
			return false;
		}
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		// While zoomed, the image keeps the gesture rather than a scrolling parent.
		if (v.getParent() != null) {
			v.getParent().requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE);
		}
		return true;
	}

	@Override
	public boolean onPreDraw() {
		fitIfChanged();
		return true;
	}

	/** Recomputes the fit (and drops the zoom) when the drawable or the view's size changed. */
	private void fitIfChanged() {
		Drawable drawable = imageView.getDrawable();
		int width = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
		int height = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
		int drawableWidth = drawable != null ? drawable.getIntrinsicWidth() : 0;
		int drawableHeight = drawable != null ? drawable.getIntrinsicHeight() : 0;
		if (drawable == fittedDrawable && width == fittedWidth && height == fittedHeight
				&& drawableWidth == fittedDrawableWidth && drawableHeight == fittedDrawableHeight) {
			return;
		}
		fittedDrawable = drawable;
		fittedWidth = width;
		fittedHeight = height;
		fittedDrawableWidth = drawableWidth;
		fittedDrawableHeight = drawableHeight;

		baseMatrix.reset();
		suppMatrix.reset();
		if (drawable != null && width > 0 && height > 0 && drawableWidth > 0 && drawableHeight > 0) {
			baseMatrix.setRectToRect(new RectF(0, 0, drawableWidth, drawableHeight),
					new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
		}
		applyMatrix();
	}

	/** Keeps the image on screen, then hands the combined matrix to the view. */
	private void applyMatrix() {
		keepInBounds();
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(suppMatrix);
		imageView.setImageMatrix(drawMatrix);
	}

	/**
	 * An image smaller than the view is centred; a larger one may not leave a gap at any edge.
	 */
	private void keepInBounds() {
		Drawable drawable = imageView.getDrawable();
		if (drawable == null) {
			return;
		}
		Matrix matrix = new Matrix(baseMatrix);
		matrix.postConcat(suppMatrix);
		RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		matrix.mapRect(rect);

		int width = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
		int height = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
		suppMatrix.postTranslate(offset(rect.left, rect.right, width),
				offset(rect.top, rect.bottom, height));
	}

	private static float offset(float start, float end, int viewSize) {
		float size = end - start;
		if (size <= viewSize) {
			return (viewSize - size) / 2 - start;
		}
		if (start > 0) {
			return -start;
		}
		if (end < viewSize) {
			return viewSize - end;
		}
		return 0;
	}

	private float getScale() {
		suppMatrix.getValues(matrixValues);
		return matrixValues[Matrix.MSCALE_X];
	}

	private static float clamp(float scale) {
		return Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
	}
}
