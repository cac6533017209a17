/*
 * Static readers of device facts. Model, release, SDK level and maker come from android.os.Build,
 * while the IMEI, line number and cell location are queried through the TelephonyManager obtained
 * from the given Context.
 */
package com.evreto.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

public class DeviceUtils {
	/**
	 * 获取手机型号的MODEL
	 *
	 * @return
	 */
	public static String getMPhoneModle() {

		// Logs the Build fields under the tag MODEL; the value returned is the same Build.MODEL
		// that getMPhoneType() gives.
		Log.i("MODEL", Build.MODEL + "VERSION" + Build.VERSION.RELEASE
				+ "MANUFACTURER" + Build.MANUFACTURER
				+ "Build.VERSION.CODENAME" + Build.VERSION.CODENAME
				+ " Build.VERSION.SDK_INT" + Build.VERSION.SDK_INT
				+ " Build.DEVICE" + Build.DEVICE + " Build.BRAND"
				+ Build.BRAND + "Build.PRODUCT" + Build.PRODUCT);

		return Build.MODEL;

	}

	/**
	 *
	 * 获取 Build.VERSION.RELEASE
	 *
	 * @return
	 */
	public static String getMPhoneSDKVersion() {

		return Build.VERSION.RELEASE;

	}

	/**
	 * 获取手机型号
	 *
	 * @return
	 */

	public static String getMPhoneType() {
		return Build.MODEL;
	}

	/**
	 * 获取 Build.VERSION.SDK_INT
	 *
	 * @return
	 */

	public static int getMPhoneSDKNumber() {

		return Build.VERSION.SDK_INT;
	}

	/**
	 * 获取 Build.MANUFACTURER(制造商)
	 *
	 * @return
	 */
	public static String getMPhoneManufacturer() {

		return Build.MANUFACTURER;

	}

	/**
	 * 查询基站位置信息，结果未被使用
	 *
	 * @param ctx
	 */
	public static void getMPhoneLocation(Context ctx) {
		TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);

		tm.getCellLocation();

	}

	/**
	 * 获取 IMEI DeviceId
	 *
	 * @param ctx
	 * @return
	 */
	public static String getMPhoneIMEI(Context ctx) {

		// Reading the device ID requires the READ_PHONE_STATE permission.
		TelephonyManager TelephonyMgr = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE); // 获取手机管家

		return TelephonyMgr.getDeviceId(); // 获取IMEI码
	}

	/**
	 * 获取手机号码
	 *
	 * @param ctx
	 * @return
	 */

	public static String getMPhoneNumber(Context ctx) {

		TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
		// getLine1Number() may return null or an empty string when the SIM does not store the
		// number, so callers should not assume a value.
		return tm.getLine1Number();

	}

}
