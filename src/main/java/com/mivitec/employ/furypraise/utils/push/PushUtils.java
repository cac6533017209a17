/*
 * Builds a push request aimed at this device's own client ID and posts it through
 * GetuiSdkHttpPost, but only while a network is active; otherwise it shows a toast instead. It can
 * also stop the push service. Every method reads ApplicationCache.context, so that context must be
 * set before any call.
 */
package com.mivitec.employ.furypraise.utils.push;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.utils.AppContext;
import com.igexin.sdk.PushManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushUtils {
	// 与服务器约定的密钥。
	public static final String MASTERSECRET = "YOUR_MASTER_SECRET";
	// 与服务器约定的 appkey。
	public static String appkey = "";
	private static String appsecret = "";
	private static String appid = "";
	/**
	 * 开启推送
	 */
	public static void startPush() {

		if (isNetworkConnected()) {
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("action", "pushSpecifyMessage");
			param.put("appkey", appkey);
			param.put("type", 2);
			param.put("pushTitle", "怒赞");
			param.put("pushType", "LinkMsg");
			param.put("offline", true);
			// 单位为时小时。72代表离线消息缓存时间为72小时。
			param.put("offlineTime", 72);
			param.put("priority", 1);

			// The list holds one entry, the client ID of this device, so the request targets only
			// this client.
			List<String> cidList = new ArrayList<String>(); // 需要推送客户端的clientID列表
			String cid = PushManager.getInstance().getClientid(
					ApplicationCache.context);
			Log.i("cid", "cid" + cid + "11" + appkey + "22"
					+ PushManager.getInstance());
			// The same ID is stored in AppContext before it is sent, so other code can read it
			// even if the post fails.
			AppContext.setUserClientID(cid);
			cidList.add(cid);
			param.put("tokenMD5List", cidList);
			// The sign is computed from the map as built so far, so every other entry is put
			// before this line.
			param.put("sign", GetuiSdkHttpPost.makeSign(MASTERSECRET, param));
			GetuiSdkHttpPost.httpPost(param);

		} else {
			Toast toast = Toast.makeText(ApplicationCache.context, "对不起，当前网络不可用!",
					Toast.LENGTH_SHORT);
			toast.show();
		}
	}

	/**
	 * 停止推送
	 */
	public static void stopPush() {

		PushManager.getInstance().stopService(ApplicationCache.context);
		PushManager.getInstance().turnOffPush(ApplicationCache.context);
	}

	/**
	 * 判断网络是否连接
	 */
	public static boolean isNetworkConnected() {
		ConnectivityManager mConnectivityManager = (ConnectivityManager) ApplicationCache.context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
		// With no active network, getActiveNetworkInfo returns null, so the method reports false
		// rather than failing.
		if (mNetworkInfo != null) {
			return mNetworkInfo.isAvailable();
		}
		return false;
	}
}
