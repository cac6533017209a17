/*
 * Stand-in for the MDL database mapper's Log (com.tbc.android.mdl.util). Debug lines (the SQL the
 * mapper runs) are written only while showLog is on; errors always. They go to MDLContexts.log
 * when the app set one, else to android.util.Log.
 */
package com.tbc.android.mdl.util;

public class Log {

	private static final String TAG = "MDL";

	public static boolean showLog = true;

	private Log() {
	}

	public static void d(String msg) {
		if (!showLog) {
			return;
		}
		if (MDLContexts.log != null) {
			MDLContexts.log.debug(TAG, msg);
		} else {
			android.util.Log.d(TAG, msg);
		}
	}

	public static void e(String msg, Throwable e) {
		if (MDLContexts.log != null) {
			MDLContexts.log.error(TAG, msg, e);
		} else {
			android.util.Log.e(TAG, msg, e);
		}
	}
}
