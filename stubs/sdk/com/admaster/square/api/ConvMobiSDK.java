/*
 * Stand-in for the AdMaster conversion-tracking SDK's ConvMobiSDK (com.admaster.square.api).
 * The app only hands it uncaught exceptions; this stand-in records each report to the Android
 * log under the tag "ConvMobiSDK" and sends nothing.
 */
package com.admaster.square.api;

import android.util.Log;

public class ConvMobiSDK {

	private static final String TAG = "ConvMobiSDK";

	private ConvMobiSDK() {
	}

	public static void reportError(Throwable error) {
		Log.e(TAG, "error report", error);
	}
}
