/*
 * Exercises three base-library views under Robolectric: the rows ABWheelView builds for its items,
 * the height PopupWindowUtils gives a popup, and ABViewPager's auto-scroll timer. The pager test
 * lets real time pass with Thread.sleep and then drains the main looper, so the ticks that are due
 * run before each assertion.
 */
package com.evreto.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evreto.andbaselibrary.R;
import com.evreto.storage.ApplicationCache;
import com.evreto.util.viewutils.PopupWindowUtils;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The base library's picker wheel, auto-scrolling pager and popups. */
@RunWith(RobolectricTestRunner.class)
public class BaseViewsTest {

	@Test
	public void aWheelGivenNewItemsShowsOnlyThem() {
		ABWheelView wheel = new ABWheelView(Robolectric.buildActivity(Activity.class).setup().get());
		wheel.setItems(Arrays.asList("男", "女"));
		wheel.setItems(Arrays.asList("2014", "2015", "2016"));
		LinearLayout rows = (LinearLayout) wheel.getChildAt(0);
		// Seven rows for three items, with the first item at index 2, means two padding rows at
		// each end. Any row left over from the earlier two-item list would raise the count.
		assertEquals(7, rows.getChildCount());
		assertEquals("2014", ((TextView) rows.getChildAt(2)).getText().toString());
	}

	@Test
	public void aPopupOfMatchParentHeightFillsTheParent() {
		ApplicationCache.context = Robolectric.buildActivity(Activity.class).setup().get();
		// MATCH_PARENT passed to getPopupWindow must reach the popup unchanged as its height.
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT,
				PopupWindowUtils.getPopupWindow(R.layout.progressdialog, PopupWindowUtils.MATCH_PARENT).getHeight());
	}

	@Test
	public void anAutoScrollingPagerShownTwiceTurnsOncePerTickAndStopsWhenDetached() throws InterruptedException {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout root = new FrameLayout(activity);
		activity.setContentView(root);
		ABViewPager pager = new ABViewPager(activity);
		pager.addMainPic(new int[] { R.drawable.pic_1, R.drawable.pic_2, R.drawable.pic_1 });
		pager.setAutoScroll();
		pager.show();
		// A second show() must not start a second timer. With two timers the page would move twice
		// per tick and sit at 2 after 3 s.
		pager.show();
		root.addView(pager);
		// ticks come 2 s apart from show()
		pass(3000);
		assertEquals(1, pager.viewPager.getCurrentItem());
		// Detaching must stop the ticks, so after a further 2 s the page is still 1.
		root.removeView(pager);
		pass(2000);
		assertEquals(1, pager.viewPager.getCurrentItem());
	}

	private static void pass(long ms) throws InterruptedException {
		// Sleeps for the given time, then runs whatever the main looper has ready.
		Thread.sleep(ms);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
