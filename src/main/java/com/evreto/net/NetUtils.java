/*
 * Static network checks and URL opening that read connectivity state through the
 * ConnectivityManager of ApplicationCache.context, so that context must be set before any method
 * except netAvailable is called. netAvailable instead probes a URL by opening an HTTP connection,
 * while the other checks only ask the system about the active, Wi-Fi or mobile network and send
 * nothing.
 */
package com.evreto.net;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.evreto.storage.ApplicationCache;
import com.evreto.util.StringUtils;

import java.net.HttpURLConnection;
import java.net.URL;

public class NetUtils {

	/**
	 * 测试url是否可用
	 * @param url
	 * @return
	 */
	public static boolean netAvailable(String url) {
		// Uses a 3000 ms connect timeout.
		return netAvailable(url, 3000);
	}

	/**
	 * 测试url是否可用,自定义超时毫秒数
	 * @param url
	 * @param timeOut
	 * @return 测试url是否可用.超过此连接时间即表示不可用.默认为3秒
	 * 
	 */
	public static boolean netAvailable(String url, int timeOut) {
		// Any failure, from a malformed URL to a connect timeout, lands in the catch and yields
		// false; only the connect phase is bounded by timeOut. On Android, calling this on the
		// main thread raises an exception that is caught the same way, so it reports false.
		boolean result = true;
		// 请求超时
		int REQUEST_TIMEOUT = timeOut;

		try {
			URL netUrl = new URL(url);

			HttpURLConnection connection = (HttpURLConnection) netUrl.openConnection();
			connection.setConnectTimeout(REQUEST_TIMEOUT);
			connection.getInputStream();

		} catch (Exception e) {
			result = false;
		}
		return result;
	}

	/**
	 * 判断是否已经连接网络
	 * 
	 * @return
	 */
	public static boolean isNetworkConnected() {
		Context context = ApplicationCache.context;
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// With no active network getActiveNetworkInfo returns null, which counts as not connected.
		if (mNetworkInfo != null) {
			return mNetworkInfo.isAvailable();
		}
		return false;
	}

	/**
	 * 判断WIFI网络是否可用
	 * 
	 * @return
	 */
	public static boolean isWifiConnected() {

		Context context = ApplicationCache.context;
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mWiFiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (mWiFiNetworkInfo != null) {
			return mWiFiNetworkInfo.isConnectedOrConnecting();
		}
		return false;
	}

	/**
	 * 判断MOBILE网络是否可用
	 * 
	 * @return
	 */
	public static boolean isMobileAvailable() {
		Context context = ApplicationCache.context;
		ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mMobileNetworkInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (mMobileNetworkInfo != null) {
			return mMobileNetworkInfo.isConnectedOrConnecting();
		}
		return false;
	}

	/**
	 * 获取当前网络连接的类型信息
	 * 
	 * @return 网络信息
	 */
	public static String getConnectedType() {
		Context context = ApplicationCache.context;
		ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
		// Returns the system type name such as "WIFI" or "MOBILE", or the literal "NO_NET" when
		// nothing usable is active.
		if (mNetworkInfo != null && mNetworkInfo.isAvailable()) {
			return mNetworkInfo.getTypeName();
		} else {
			return "NO_NET";
		}
	}

	public static void openUrl(String url) {
		// Nothing is started when StringUtils.isBlank reports the URL blank.
		if (!StringUtils.isBlank(url)) {
			Uri uri = Uri.parse(url);
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			ApplicationCache.context.startActivity(it);
		}
	}
}
