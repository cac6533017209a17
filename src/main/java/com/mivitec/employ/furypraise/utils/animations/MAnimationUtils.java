/*
 * Flips between two FrameLayouts with a 3D rotation around the container's center. The current
 * view turns from 0 to 90 degrees. When that ends, the next view is shown and turns from -90 to 0.
 * A counter decides which view comes in, so repeated startAnimation calls alternate between fra_a
 * and fra_b.
 */
package com.mivitec.employ.furypraise.utils.animations;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

public class MAnimationUtils {
	private FrameLayout fra_a = null;
	private FrameLayout fra_b = null;
	private FrameLayout mStartAnimView = null;
	private View mContainer = null;
	private int mDuration = 800;
	private float mCenterX = 0;
	private float mCenterY = 0;
	private float mDepthZ = 0;

	/**
	 * Counts completed swaps; an odd count brings in fra_b and an even count brings in fra_a.
	 * Starting from fra_a, the first flip shows fra_b.
	 */
	private int mIndex = 0;

	public MAnimationUtils(final FrameLayout mStartIView,
			final FrameLayout fra_a, final FrameLayout fra_b,
			final View mContainer) {
		this.mStartAnimView = mStartIView;
		this.fra_a = fra_a;
		this.fra_b = fra_b;
		this.mContainer = mContainer;
	}

	public void startAnimation() {
		// The pivot is computed with integer division before widening to float; a width of 301
		// gives 150.0. The container must already be laid out, or the pivot is 0.
		mCenterX = mContainer.getWidth() / 2;
		mCenterY = mContainer.getHeight() / 2;
		float fromDegrees = 0;
		float toDegrees = 90.f;
		applyRotation(mStartAnimView, fromDegrees, toDegrees);
	}

	public void applyRotation(final View animView, float start, float end) {
		final float centerX = mCenterX;
		final float centerY = mCenterY;
		Rotate3dAnimation rotation = new Rotate3dAnimation(start, end, centerX,
				centerY, mDepthZ, true);
		rotation.setDuration(mDuration);
		rotation.setFillAfter(true);
		rotation.setInterpolator(new AccelerateInterpolator());
		rotation.setAnimationListener(new DisplayNextView());
		animView.startAnimation(rotation);
	}

	private final class DisplayNextView implements Animation.AnimationListener {
		public void onAnimationStart(Animation animation) {
		}

		public void onAnimationEnd(Animation animation) {
			// Posting runs the swap on the container's UI thread after this listener callback has
			// returned.
			mContainer.post(new SwapViews());
		}

		public void onAnimationRepeat(Animation animation) {
		}
	}

	private final class SwapViews implements Runnable {
		public void run() {
			// Both views are hidden first, so exactly one is visible after the swap.
			fra_a.setVisibility(View.GONE);
			fra_b.setVisibility(View.GONE);
			mIndex = mIndex + 1;
			if (mIndex % 2 == 0) {
				mStartAnimView = fra_a;
			} else {
				mStartAnimView = fra_b;
			}
			mStartAnimView.setVisibility(View.VISIBLE);
			mStartAnimView.requestFocus();

			float fromDegrees = -90;
			float toDegrees = 0.f;
			final float centerX = mCenterX;
			final float centerY = mCenterY;
			// This incoming rotation has no listener, so each startAnimation call produces a
			// single flip.
			Rotate3dAnimation rotation = new Rotate3dAnimation(fromDegrees,
					toDegrees, centerX, centerY, mDepthZ, false);
			rotation.setDuration(mDuration);
			rotation.setFillAfter(true);
			rotation.setInterpolator(new DecelerateInterpolator());

			mStartAnimView.startAnimation(rotation);
		}
	}
}
