/*
 * Stand-in for the Spear image loader's SpearImageView (me.xiaopan.android.spear): an ImageView
 * that loads an image from a URI with its DisplayOptions and reports to a DisplayListener. The
 * loading, caching and resizing are handed on to Picasso.
 */
package me.xiaopan.android.spear;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import me.xiaopan.android.spear.request.DisplayListener;
import me.xiaopan.android.spear.util.FailureCause;

public class SpearImageView extends ImageView {

	private DisplayOptions displayOptions;
	private DisplayListener displayListener;
	private String uri;
	private boolean loading;

	/** Picasso keeps only a weak reference to its target, so the view holds it. */
	private final Target target = new Target() {

		@Override
		public void onPrepareLoad(Drawable placeholder) {
			if (placeholder != null) {
				setImageDrawable(placeholder);
			}
		}

		@Override
		public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
			loading = false;
			BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
			if (displayOptions != null && displayOptions.getDisplayer() != null) {
				displayOptions.getDisplayer().display(SpearImageView.this, drawable);
			} else {
				setImageDrawable(drawable);
			}
			if (displayListener != null) {
				displayListener.onCompleted(uri, SpearImageView.this, drawable,
						DisplayListener.From.valueOf(from.name()));
			}
		}

		@Override
		public void onBitmapFailed(Drawable errorDrawable) {
			loading = false;
			if (errorDrawable != null) {
				setImageDrawable(errorDrawable);
			}
			if (displayListener != null) {
				displayListener.onFailed(FailureCause.LOAD_FAIL);
			}
		}
	};

	public SpearImageView(Context context) {
		super(context);
	}

	public SpearImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SpearImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** Options for the loads that follow; null shows the image as it comes. */
	public void setDisplayOptions(DisplayOptions displayOptions) {
		this.displayOptions = displayOptions;
	}

	public void setDisplayListener(DisplayListener displayListener) {
		this.displayListener = displayListener;
	}

	/**
	 * Loads and shows the image at uri (http(s), file, content or android.resource). A load still
	 * running on this view is cancelled first.
	 */
	public void setImageFromUri(String uri) {
		Context context = displayOptions != null ? displayOptions.getContext() : getContext();
		Picasso picasso = Picasso.with(context);
		if (loading) {
			picasso.cancelRequest(target);
			loading = false;
			if (displayListener != null) {
				displayListener.onCanceled();
			}
		}
		this.uri = uri;
		if (displayOptions != null && displayOptions.getScaleType() != null) {
			setScaleType(displayOptions.getScaleType());
		}

		if (uri == null || uri.trim().length() == 0) {
			if (displayOptions != null && displayOptions.getLoadFailDrawableResId() != 0) {
				setImageResource(displayOptions.getLoadFailDrawableResId());
			}
			if (displayListener != null) {
				displayListener.onFailed(FailureCause.URI_NULL_OR_EMPTY);
			}
			return;
		}

		RequestCreator request = picasso.load(uri);
		if (displayOptions != null) {
			if (displayOptions.getLoadingDrawableResId() != 0) {
				request.placeholder(displayOptions.getLoadingDrawableResId());
			}
			if (displayOptions.getLoadFailDrawableResId() != 0) {
				request.error(displayOptions.getLoadFailDrawableResId());
			}
			if (displayOptions.getResizeWidth() > 0 && displayOptions.getResizeHeight() > 0) {
				request.resize(displayOptions.getResizeWidth(), displayOptions.getResizeHeight())
						.centerCrop();
			} else if (displayOptions.getMaxWidth() > 0 && displayOptions.getMaxHeight() > 0) {
				request.resize(displayOptions.getMaxWidth(), displayOptions.getMaxHeight())
						.centerInside().onlyScaleDown();
			}
			if (displayOptions.getProcessor() != null) {
				request.transform(displayOptions.getProcessor());
			}
		}
		if (displayListener != null) {
			displayListener.onStarted();
		}
		// A cached image is delivered at once, inside into(); the flag is set before it.
		loading = true;
		request.into(target);
	}
}
