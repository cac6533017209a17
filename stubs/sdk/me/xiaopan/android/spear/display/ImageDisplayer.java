/*
 * Stand-in for the Spear image loader's displayer type (me.xiaopan.android.spear.display): puts a
 * freshly loaded image into its view.
 */
package me.xiaopan.android.spear.display;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

public interface ImageDisplayer {

	void display(ImageView imageView, BitmapDrawable drawable);
}
