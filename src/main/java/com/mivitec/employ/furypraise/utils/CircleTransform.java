package com.mivitec.employ.furypraise.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso变换：把图片裁成圆形（圆形头像）
 */
public class CircleTransform implements Transformation {

	/**
	 * Crops the centred square of the source and draws it as a circle on a transparent bitmap.
	 * Picasso requires the source to be recycled when a new bitmap is returned.
	 */
	@Override
	public Bitmap transform(Bitmap source) {
		int size = Math.min(source.getWidth(), source.getHeight());
		int x = (source.getWidth() - size) / 2;
		int y = (source.getHeight() - size) / 2;

		Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
		if (squared != source) {
			source.recycle();
		}

		// ARGB_8888 so the corners outside the circle stay transparent.
		Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint();
		paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		paint.setAntiAlias(true);

		float r = size / 2f;
		canvas.drawCircle(r, r, r, paint);

		squared.recycle();
		return bitmap;
	}

	/**
	 * Picasso caches transformed images under this key.
	 */
	@Override
	public String key() {
		return "circle";
	}
}
