/*
 * Stand-in for the Spear image loader's CircleImageProcessor (me.xiaopan.android.spear.process):
 * cuts the centre square of the image into a circle, transparent outside it. Used as a Picasso
 * Transformation.
 */
package me.xiaopan.android.spear.process;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class CircleImageProcessor implements Transformation {

	@Override
	public Bitmap transform(Bitmap source) {
		int size = Math.min(source.getWidth(), source.getHeight());
		Bitmap circle = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

		BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		// Shift the source so that its centre square lies on the new bitmap.
		Matrix shift = new Matrix();
		shift.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
		shader.setLocalMatrix(shift);

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setShader(shader);
		float radius = size / 2f;
		new Canvas(circle).drawCircle(radius, radius, radius, paint);

		// Picasso asks a transformation to recycle the source when it returns a new bitmap.
		source.recycle();
		return circle;
	}

	@Override
	public String key() {
		return "circle";
	}
}
