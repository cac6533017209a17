/*
 * Stand-in for the Umeng analytics SDK's MobclickAgent (com.umeng.analytics), which the app uses
 * to count page views, sessions, click events and crash reports. This stand-in sends nothing
 * anywhere: it records every call to the Android log under the tag "MobclickAgent".
 */
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {

	private static final String TAG = "MobclickAgent";

	/** When on, onResume/onPause also time the activity as a page of its own. */
	private static boolean activityDurationTrack = true;

	/** Start time (elapsed realtime, ms) of each page that is open. */
	private static final Map<String, Long> pageStarts = new HashMap<String, Long>();

	/** Start time of each resumed activity's session, keyed by the activity's class name. */
	private static final Map<String, Long> sessionStarts = new HashMap<String, Long>();

	private MobclickAgent() {
	}

	public static synchronized void openActivityDurationTrack(boolean open) {
		activityDurationTrack = open;
		Log.i(TAG, "activity duration tracking " + (open ? "on" : "off"));
	}

	public static synchronized void onResume(Context context) {
		String name = context.getClass().getName();
		sessionStarts.put(name, SystemClock.elapsedRealtime());
		Log.i(TAG, "session resume: " + name);
		if (activityDurationTrack) {
			onPageStart(name);
		}
	}

	public static synchronized void onPause(Context context) {
		String name = context.getClass().getName();
		Long start = sessionStarts.remove(name);
		Log.i(TAG, "session pause: " + name + durationText(start));
		if (activityDurationTrack) {
			onPageEnd(name);
		}
	}

	public static synchronized void onPageStart(String pageName) {
		pageStarts.put(pageName, SystemClock.elapsedRealtime());
		Log.i(TAG, "page start: " + pageName);
	}

	public static synchronized void onPageEnd(String pageName) {
		Long start = pageStarts.remove(pageName);
		Log.i(TAG, "page end: " + pageName + durationText(start));
	}

	public static synchronized void onEvent(Context context, String eventId) {
		if (eventId == null || eventId.length() == 0) {
			// An event needs an id to be counted under.
			Log.w(TAG, "event without an id not recorded");
			return;
		}
		Log.i(TAG, "event: " + eventId);
	}

	public static synchronized void reportError(Context context, String error) {
		Log.e(TAG, "error report: " + error);
	}

	private static String durationText(Long start) {
		if (start == null) {
			return " (was not started)";
		}
		return ", " + (SystemClock.elapsedRealtime() - start) + " ms";
	}
}
