/*
 * Drives a PullToRefreshView that wraps a three-row ListView with synthetic touch events at x 240,
 * and checks its header and footer labels and how often each refresh listener fires. setUp builds
 * the view by hand as inflation would, registers counting listeners, then measures and lays it out
 * at 480 by 800 so sizes exist before any touch. Each test feeds down, move and up events through
 * dispatchTouchEvent.
 */
package com.evreto.comp.refreshview;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evreto.andbaselibrary.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Pull states: a pull at the list's top shows "pull", then "release" once the header is fully
 * out, and letting go there refreshes once; a pull at its bottom loads more the same way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PullToRefreshViewTest {

	private Application app;
	private PullToRefreshView view;
	/**
	 * These counters are bumped by the listeners. They start at zero in each test because JUnit
	 * makes a new instance per test.
	 */
	private int headerRefreshes;
	private int footerRefreshes;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		view = new PullToRefreshView(app);
		ListView listView = new ListView(app);
		listView.setAdapter(new ArrayAdapter<String>(app, android.R.layout.simple_list_item_1, new String[] { "a", "b", "c" }));
		view.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		// as after inflation from a layout: adds the footer and finds the list
		view.onFinishInflate();
		view.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
			@Override
			public void onHeaderRefresh(PullToRefreshView v) {
				headerRefreshes++;
			}
		});
		view.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
			@Override
			public void onFooterRefresh(PullToRefreshView v) {
				footerRefreshes++;
			}
		});
		// Without measure and layout every child would have zero size, and the pull distances
		// below would mean nothing.
		view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 480, 800);
	}

	private void touch(int action, int y) {
		long now = SystemClock.uptimeMillis();
		// Each event is a fresh single-pointer event at (240, y) with down and event time both
		// now. Only y varies, so every pull is purely vertical.
		MotionEvent event = MotionEvent.obtain(now, now, action, 240, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	private String headerText() {
		return ((TextView) view.findViewById(R.id.pull_to_refresh_text)).getText().toString();
	}

	private String footerText() {
		return ((TextView) view.findViewById(R.id.pull_to_load_text)).getText().toString();
	}

	@Test
	public void pullDownShowsPullThenReleaseAndRefreshesOnce() {
		assertEquals(app.getString(R.string.pull_to_refresh_pull_label), headerText());

		// a short pull goes back without refreshing
		touch(MotionEvent.ACTION_DOWN, 100);
		// The down is at 100 and the last move at 200, a pull of 100 px. The label stays at "pull"
		// and letting go does not refresh.
		touch(MotionEvent.ACTION_MOVE, 120);
		touch(MotionEvent.ACTION_MOVE, 200);
		assertEquals(app.getString(R.string.pull_to_refresh_pull_label), headerText());
		touch(MotionEvent.ACTION_UP, 200);
		assertEquals(0, headerRefreshes);

		// a long pull shows "release", and letting go refreshes
		touch(MotionEvent.ACTION_DOWN, 100);
		touch(MotionEvent.ACTION_MOVE, 120);
		touch(MotionEvent.ACTION_MOVE, 200);
		// Moving on to 400 makes a 300 px pull, enough for the label to switch to "release".
		touch(MotionEvent.ACTION_MOVE, 300);
		touch(MotionEvent.ACTION_MOVE, 400);
		assertEquals(app.getString(R.string.pull_to_refresh_release_label), headerText());
		touch(MotionEvent.ACTION_UP, 400);
		assertEquals(1, headerRefreshes);
		// After letting go the header stays in the refreshing state until onHeaderRefreshComplete
		// is called below.
		assertEquals(app.getString(R.string.pull_to_refresh_refreshing_label), headerText());

		// no second refresh while one runs
		touch(MotionEvent.ACTION_DOWN, 100);
		touch(MotionEvent.ACTION_MOVE, 120);
		touch(MotionEvent.ACTION_MOVE, 400);
		touch(MotionEvent.ACTION_UP, 400);
		assertEquals(1, headerRefreshes);

		// Completing the refresh returns the label to "pull". The footer counter staying 0 shows a
		// downward pull never loads more.
		view.onHeaderRefreshComplete();
		assertEquals(app.getString(R.string.pull_to_refresh_pull_label), headerText());
		assertEquals(0, footerRefreshes);
	}

	@Test
	public void pullUpAtTheEndLoadsMore() {
		// With only three rows the list is at its bottom as well as its top, so an upward pull of
		// 300 px, from 500 to 200, sets the footer to "release".
		touch(MotionEvent.ACTION_DOWN, 500);
		touch(MotionEvent.ACTION_MOVE, 480);
		touch(MotionEvent.ACTION_MOVE, 400);
		touch(MotionEvent.ACTION_MOVE, 300);
		touch(MotionEvent.ACTION_MOVE, 200);
		assertEquals(app.getString(R.string.pull_to_refresh_footer_release_label), footerText());
		touch(MotionEvent.ACTION_UP, 200);
		assertEquals(1, footerRefreshes);
		// The header counter staying 0 shows an upward pull does not trigger the header refresh.
		assertEquals(0, headerRefreshes);
		assertEquals(app.getString(R.string.pull_to_refresh_footer_refreshing_label), footerText());

		// Completing the load returns the footer label to "pull".
		view.onFooterRefreshComplete();
		assertEquals(app.getString(R.string.pull_to_refresh_footer_pull_label), footerText());
	}

}
