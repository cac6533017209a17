/*
 * Stand-in for GetuiSdkHttpPost, the push service's server API helper (it sat beside PushUtils).
 * makeSign signs a call's parameters with the master secret; httpPost records the signed call
 * to the Android log under the tag "GetuiSdkHttpPost" and returns the JSON body it stands for.
 * No request leaves the device.
 */
package com.mivitec.employ.furypraise.utils.push;

import android.util.Log;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class GetuiSdkHttpPost {

	private static final String TAG = "GetuiSdkHttpPost";

	private GetuiSdkHttpPost() {
	}

	/**
	 * MD5 (lower-case hex) of the master secret followed by every parameter as key and value,
	 * in key order. An existing "sign" parameter is left out.
	 */
	public static String makeSign(String masterSecret, Map<String, Object> params) {
		StringBuilder text = new StringBuilder(masterSecret);
		for (Map.Entry<String, Object> entry : new TreeMap<String, Object>(params).entrySet()) {
			if ("sign".equals(entry.getKey())) {
				continue;
			}
			text.append(entry.getKey()).append(entry.getValue());
		}
		return md5Hex(text.toString());
	}

	/** Records the call and returns its JSON body. */
	public static String httpPost(Map<String, Object> params) {
		String body = new Gson().toJson(params);
		Log.i(TAG, "push API call " + params.get("action") + ": " + body);
		return body;
	}

	private static String md5Hex(String text) {
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			byte[] digest = md5.digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
