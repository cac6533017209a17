/*
 * Stand-in for the Spear image loader's DisplayListener (me.xiaopan.android.spear.request): told
 * when a SpearImageView's load starts, completes, fails or is cancelled.
 */
package me.xiaopan.android.spear.request;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import me.xiaopan.android.spear.util.FailureCause;

public interface DisplayListener {

	void onStarted();

	void onCompleted(String uri, ImageView imageView, BitmapDrawable drawable, From from);

	void onFailed(FailureCause failureCause);

	void onCanceled();

	/** Where the image came from (named as Picasso reports it). */
	enum From {
		MEMORY, DISK, NETWORK
	}
}
