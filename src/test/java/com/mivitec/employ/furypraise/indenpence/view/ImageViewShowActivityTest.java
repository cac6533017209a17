/*
 * Opens ImageViewShowActivity with an ImageShowInfo extra and waits for img_base to get a
 * drawable. It then compares the image matrix's horizontal scale before and after a synthetic
 * double tap. The image comes either from a URL on the backend Screens runs or from a drawable
 * resource. Both must zoom to IPhotoView.DEFAULT_MID_SCALE times the fitted scale. Native graphics
 * mode makes Robolectric draw real bitmaps, so the matrix holds real values.
 */
package com.mivitec.employ.furypraise.indenpence.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.indenpence.modle.domain.ImageShowInfo;

import host.Screens;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import uk.co.senab.photoview.IPhotoView;

/**
 * The image viewer shows the image it is opened on and zooms it with a double tap.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageViewShowActivityTest {
	private Screens screens;

	@Before
	public void setUp() {
		screens = new Screens();
	}

	@After
	public void tearDown() {
		screens.stop();
	}

	private ImageView open(ImageShowInfo info) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewShowActivity.class);
		// The activity reads its ImageShowInfo from the imageShowInfo extra.
		intent.putExtra("imageShowInfo", info);
		screens.launch(ImageViewShowActivity.class, intent);
		// The image loader hands its results over in batches, a moment apart.
		for (int i = 0; i < 20 && ((ImageView) screens.view("img_base")).getDrawable() == null; i++) {
			screens.settle(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
		}
		// After 20 rounds the view is returned even with no drawable, and each test asserts on
		// that itself.
		return (ImageView) screens.view("img_base");
	}

	private static float scale(ImageView img) {
		float[] v = new float[9];
		img.getImageMatrix().getValues(v);
		// The fitted scale depends on the sizes of the image and the view, so the tests compare
		// against a multiple of it rather than a fixed number.
		return v[Matrix.MSCALE_X];
	}

	private void doubleTap(ImageView img) {
		float x = img.getWidth() / 2f;
		float y = img.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		// Each pair is downTime and eventTime. The first tap lasts 50 ms and the second begins 120
		// ms after the first, with its own down time, close enough to count as one double tap.
		long[][] times = {{t, t}, {t, t + 50}, {t + 120, t + 120}, {t + 120, t + 170}};
		int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
		for (int i = 0; i < actions.length; i++) {
			// The final 0 is the meta state. Both taps land on the view's centre.
			MotionEvent e = MotionEvent.obtain(times[i][0], times[i][1], actions[i], x, y, 0);
			img.dispatchTouchEvent(e);
			e.recycle();
		}
		// The zoom is animated over 200 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
	}

	@Test
	public void opensOnTheImageAndZooms() {
		ImageShowInfo info = new ImageShowInfo();
		info.setImageUrl(screens.backend.baseUrl() + "/images/photo.png");
		ImageView img = open(info);
		assertNotNull("the image was loaded", img.getDrawable());
		float fitted = scale(img);
		doubleTap(img);
		// The zoom is relative to the fitted scale, so the expected value is mid scale times
		// fitted, within 0.01.
		assertEquals(IPhotoView.DEFAULT_MID_SCALE * fitted, scale(img), 0.01f);
	}

	@Test
	public void anImageFromTheAppZoomsToo() {
		ImageShowInfo info = new ImageShowInfo();
		info.setImageResourseId(R.drawable.ic_share_note);
		ImageView img = open(info);
		assertNotNull(img.getDrawable());
		float fitted = scale(img);
		doubleTap(img);
		assertEquals(IPhotoView.DEFAULT_MID_SCALE * fitted, scale(img), 0.01f);
	}
}
