/*
 * Part of the stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi): plays the WeChat app.
 * sendReq records the request (getLastRequest) and answers it as WeChat does when the user
 * agrees: it opens the app's <package>.wxapi.WXEntryActivity with an Intent carrying the
 * response, which handleIntent there hands to the activity's onResp. A sign-in (SendAuth) is
 * answered with an authorization code derived from the app id, the request's state and its
 * transaction; a share (SendMessageToWX) with ERR_OK.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StandInWXAPI implements IWXAPI {

	private static final String TAG = "WXAPI";
	/** Extra naming the response class, so handleIntent can rebuild it. */
	private static final String KEY_RESP_CLASS = "wx_resp_class";

	private static BaseReq lastRequest;

	private final Context context;
	private String appId;

	StandInWXAPI(Context context, String appId) {
		this.context = context;
		this.appId = appId;
	}

	/** The last request any IWXAPI sent, or null. */
	public static synchronized BaseReq getLastRequest() {
		return lastRequest;
	}

	@Override
	public boolean registerApp(String appId) {
		this.appId = appId;
		Log.i(TAG, "registered app " + appId);
		return true;
	}

	@Override
	public boolean isWXAppInstalled() {
		// The stand-in is the installed WeChat.
		return true;
	}

	@Override
	public boolean sendReq(BaseReq req) {
		if (req.transaction == null) {
			req.transaction = String.valueOf(System.currentTimeMillis());
		}
		synchronized (StandInWXAPI.class) {
			lastRequest = req;
		}

		BaseResp resp;
		if (req instanceof SendAuth.Req) {
			SendAuth.Req auth = (SendAuth.Req) req;
			SendAuth.Resp authResp = new SendAuth.Resp();
			authResp.state = auth.state;
			authResp.code = md5Hex(appId + ":" + auth.state + ":" + auth.transaction);
			resp = authResp;
			Log.i(TAG, "sign-in request, scope " + auth.scope + ", state " + auth.state);
		} else if (req instanceof SendMessageToWX.Req) {
			SendMessageToWX.Req share = (SendMessageToWX.Req) req;
			resp = new SendMessageToWX.Resp();
			Log.i(TAG, "share to scene " + share.scene + ": "
					+ (share.message == null ? null : share.message.title) + " "
					+ (share.message == null || share.message.mediaObject == null ? null
							: share.message.mediaObject.webpageUrl));
		} else {
			Log.w(TAG, "request not supported: " + req.getClass().getName());
			return false;
		}
		resp.errCode = BaseResp.ErrCode.ERR_OK;
		resp.transaction = req.transaction;

		Bundle extras = new Bundle();
		resp.toBundle(extras);
		extras.putString(KEY_RESP_CLASS, resp.getClass().getName());
		String packageName = context.getPackageName();
		Intent intent = new Intent();
		intent.setClassName(packageName, packageName + ".wxapi.WXEntryActivity");
		intent.putExtras(extras);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		return true;
	}

	@Override
	public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
		Bundle extras = intent == null ? null : intent.getExtras();
		String respClass = extras == null ? null : extras.getString(KEY_RESP_CLASS);
		if (respClass == null) {
			return false;
		}
		BaseResp resp;
		try {
			resp = (BaseResp) Class.forName(respClass).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			Log.w(TAG, "unknown response " + respClass, e);
			return false;
		}
		resp.fromBundle(extras);
		handler.onResp(resp);
		return true;
	}

	private static String md5Hex(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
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
