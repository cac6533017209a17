/*
 * Draws two custom views into a 200 by 200 bitmap under Robolectric's native graphics and reads
 * back single pixels, and checks how NoteDetailCtrl turns dimension scores into radar values. draw
 * lays out and paints a view, and ring converts an angle into the pixel on the progress ring. The
 * ring test sets green track, blue progress and a 10 px stroke, then samples angles on both sides
 * of each sweep end; the radar tests sample points inside and outside the expected polygon.
 */
package com.mivitec.employ.furypraise.note.ctrl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.mivitec.employ.furypraise.note.modle.domain.LatitudeDetail;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The score ring's progress-to-angle rule and the radar's points from the dimension scores. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoteDrawingRulesTest {

	/**
	 * Without layout the view has zero width and height, so draw would paint nothing into the
	 * bitmap.
	 */
	private static Bitmap draw(View view) {
		view.layout(0, 0, 200, 200);
		Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** The pixel on the ring (radius 95 for a 10 px stroke) at degrees clockwise from the top. */
	private static int ring(Bitmap bitmap, double degrees) {
		// Center (100,100), angle measured clockwise from the top: 90 degrees gives sin 1, cos 0,
		// so pixel (195,100) on the right edge of the ring.
		double a = Math.toRadians(degrees);
		return bitmap.getPixel((int) Math.round(100 + 95 * Math.sin(a)), (int) Math.round(100 - 95 * Math.cos(a)));
	}

	@Test
	public void progressSweepsClockwiseFromTheTop() {
		RoundProgressBar bar = new RoundProgressBar(RuntimeEnvironment.getApplication());
		bar.setCricleColor(Color.GREEN);
		bar.setCricleProgressColor(Color.BLUE);
		bar.setRoundWidth(10);
		bar.setProgress(25);
		Bitmap quarter = draw(bar);
		// Progress 25 should colour 0 to 90 degrees, so 45 is blue while 135 and 315 stay green;
		// 315 being green shows the arc does not run counterclockwise.
		assertEquals(Color.BLUE, ring(quarter, 45));
		assertEquals(Color.GREEN, ring(quarter, 135));
		assertEquals(Color.GREEN, ring(quarter, 315));
		bar.setProgress(75);
		Bitmap most = draw(bar);
		// At 75 the arc reaches 270 degrees: 225 is inside it and 315 is still track.
		assertEquals(Color.BLUE, ring(most, 225));
		assertEquals(Color.GREEN, ring(most, 315));
		// A value above the full ring must still draw a blue arc reaching at least 330 degrees.
		bar.setProgress(150);
		assertEquals(Color.BLUE, ring(draw(bar), 330));
	}

	@Test
	public void radarPointsLieAlongTheirAxesByScore() {
		RadarView radar = new RadarView(RuntimeEnvironment.getApplication());
		// Four axes: up, right, down, left; radius 90. Points (100,10), (145,100), (100,100), (55,100).
		radar.setValues(new float[] { 100, 50, 0, 50 });
		Bitmap bitmap = draw(radar);
		// (103,25) lies inside the polygon: at y 25 its right edge from (100,10) to (145,100) is
		// at x 107.5, so the fill must be red-leaning and opaque.
		int inside = bitmap.getPixel(103, 25);
		assertTrue(Color.alpha(inside) > 0 && Color.red(inside) > Color.blue(inside) + 60);
		// At y 55 that right edge is at x 122.5, so (138,55) is outside the polygon and nothing at
		// all may be drawn there.
		assertEquals(0, Color.alpha(bitmap.getPixel(138, 55)));
		// The down axis has value 0, so its point is the center and the area below (100,100) stays
		// unpainted.
		assertEquals(0, Color.alpha(bitmap.getPixel(104, 126)));
		// A value of 200 must not push the top point beyond the 90 px radius off the view; just
		// under (100,10) is still red.
		radar.setValues(new float[] { 200, 0, 0, 0 });
		int clamped = draw(radar).getPixel(100, 12);
		assertTrue(Color.red(clamped) > Color.blue(clamped) + 60);
	}

	@Test
	public void radarValuesComeFromTheScoresInOrder() {
		// Both null and an empty list yield eight zeros, while a non-empty list yields exactly one
		// value per score.
		NoteDetailCtrl ctrl = new NoteDetailCtrl();
		assertArrayEquals(new float[8], ctrl.initRadarViewData(null), 0f);
		assertArrayEquals(new float[8], ctrl.initRadarViewData(new ArrayList<LatitudeDetail>()), 0f);
		List<LatitudeDetail> scores = new ArrayList<>();
		for (float score : new float[] { 75, 0, 40 }) {
			scores.add(new LatitudeDetail());
			scores.get(scores.size() - 1).setScore(score);
		}
		// Values keep the list's order, including a zero in the middle.
		assertArrayEquals(new float[] { 75, 0, 40 }, ctrl.initRadarViewData(scores), 0f);
	}
}
