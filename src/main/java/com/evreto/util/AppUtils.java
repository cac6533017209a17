/*
 * Both getters go through getPackageInfo, which asks about this app's own package via
 * ApplicationCache.context and turns a missing package into null, so the callers return "" or 0
 * instead.
 */
package com.evreto.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.evreto.storage.ApplicationCache;

/**
 * <p>
 * Description:应用信息
 * </p>
 * Read from the package manager for the app of ApplicationCache.context.
 */
public class AppUtils {

	/**
	 * 版本名称(versionName)，取不到时为""
	 */
	public static String getAppVersionName() {
		PackageInfo info = getPackageInfo();
		return info == null || info.versionName == null ? "" : info.versionName;
	}

	/**
	 * 版本号(versionCode)，取不到时为0
	 */
	public static int getAppVersionNumber() {
		PackageInfo info = getPackageInfo();
		return info == null ? 0 : info.versionCode;
	}

	private static PackageInfo getPackageInfo() {
		try {
			PackageManager packageManager = ApplicationCache.context.getPackageManager();
			// Flags 0 ask for the basic package info, which already holds versionName and
			// versionCode.
			return packageManager.getPackageInfo(ApplicationCache.context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}

}
