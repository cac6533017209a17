/*
 * Stand-in for the Spear image loader's TransitionImageDisplayer
 * (me.xiaopan.android.spear.display): cross-fades from what the view shows (e.g. the loading
 * drawable) to the loaded image.
 */
package me.xiaopan.android.spear.display;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

public class TransitionImageDisplayer implements ImageDisplayer {

	private static final int DURATION_MS = 400;

	@Override
	public void display(ImageView imageView, BitmapDrawable drawable) {
		Drawable current = imageView.getDrawable();
		// After an earlier transition, fade from the image it ended on.
		if (current instanceof TransitionDrawable) {
			TransitionDrawable previous = (TransitionDrawable) current;
			current = previous.getDrawable(previous.getNumberOfLayers() - 1);
		}
		if (current == null) {
			current = new ColorDrawable(Color.TRANSPARENT);
		}
		TransitionDrawable transition = new TransitionDrawable(new Drawable[] { current, drawable });
		transition.setCrossFadeEnabled(true);
		imageView.setImageDrawable(transition);
		transition.startTransition(DURATION_MS);
	}
}
