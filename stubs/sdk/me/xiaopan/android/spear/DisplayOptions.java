/*
 * Stand-in for the Spear image loader's DisplayOptions (me.xiaopan.android.spear): how a
 * SpearImageView shows an image (loading and failure drawables, size limits, a displayer for the
 * change-over and a processor that reshapes the bitmap). The loading itself is done by Picasso.
 */
package me.xiaopan.android.spear;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Transformation;

import me.xiaopan.android.spear.display.ImageDisplayer;

public class DisplayOptions {

	private final Context context;
	private int loadingDrawableResId;
	private int loadFailDrawableResId;
	private int maxWidth;
	private int maxHeight;
	private int resizeWidth;
	private int resizeHeight;
	private ImageDisplayer displayer;
	private Transformation processor;
	private ImageView.ScaleType scaleType;

	public DisplayOptions(Context context) {
		this.context = context;
	}

	/** Shown while the image loads. */
	public DisplayOptions loadingDrawable(int resId) {
		this.loadingDrawableResId = resId;
		return this;
	}

	/** Shown when the image cannot be loaded. */
	public DisplayOptions loadFailDrawable(int resId) {
		this.loadFailDrawableResId = resId;
		return this;
	}

	/** The largest size the image is decoded at; larger images are scaled down, keeping their shape. */
	public DisplayOptions maxsize(int width, int height) {
		this.maxWidth = width;
		this.maxHeight = height;
		return this;
	}

	/** The exact size the image is brought to (centre-cropped). */
	public DisplayOptions resize(int width, int height) {
		this.resizeWidth = width;
		this.resizeHeight = height;
		return this;
	}

	public DisplayOptions displayer(ImageDisplayer displayer) {
		this.displayer = displayer;
		return this;
	}

	public DisplayOptions processor(Transformation processor) {
		this.processor = processor;
		return this;
	}

	public DisplayOptions scaleType(ImageView.ScaleType scaleType) {
		this.scaleType = scaleType;
		return this;
	}

	Context getContext() {
		return context;
	}

	int getLoadingDrawableResId() {
		return loadingDrawableResId;
	}

	int getLoadFailDrawableResId() {
		return loadFailDrawableResId;
	}

	int getMaxWidth() {
		return maxWidth;
	}

	int getMaxHeight() {
		return maxHeight;
	}

	int getResizeWidth() {
		return resizeWidth;
	}

	int getResizeHeight() {
		return resizeHeight;
	}

	ImageDisplayer getDisplayer() {
		return displayer;
	}

	Transformation getProcessor() {
		return processor;
	}

	ImageView.ScaleType getScaleType() {
		return scaleType;
	}
}
