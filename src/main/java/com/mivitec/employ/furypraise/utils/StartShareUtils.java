/*
 * Starts a share of text supplied by the server. Each entry point first checks AppContext for
 * authorization, and sends a Weixin login request instead when none is held. Otherwise it asks
 * CommonServer for content and registers a callback on the CommonPraseCtrl singleton. That
 * callback packs the returned ShareContent into a title, description and content array and passes
 * it to ShareUtils.startShare with a target index.
 */
package com.mivitec.employ.furypraise.utils;

import android.content.Context;

import com.evreto.interfaces.DataToViewCallBack;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.indenpence.ctrl.CommonPraseCtrl;
import com.mivitec.employ.furypraise.indenpence.modle.server.CommonServer;

public class StartShareUtils {
	public static final String WECHAT = "wechat";
	public static final String PENGYOUQUAN = "pengyouquan";
	/**
	 * Set before the authorization check, so it holds the requested type on both the login path
	 * and the direct share path; null for the resume (startShareNote).
	 */
	public static String SHARE_TYPE;

	/**
	 * When not authorized, this call sends only the login request and shares nothing; the
	 * requested type remains only in SHARE_TYPE.
	 */
	public static void startShare(String type) {
		SHARE_TYPE = type;
		if (!AppContext.getAuthroize()) {
			AppContext.setTecent("weixin_login");
			AppContext.setIsWeixinLogin(false);
			WeixinLoginUtils.loginWithWeixin();
		} else {
			shareResult(ApplicationCache.context, type);
		}
	}

	/**
	 * type must be non-null, since equals is called on it inside the callback.
	 */
	public static void shareResult(final Context ctx, final String type) {
		CommonServer commonServer = new CommonServer();
		commonServer.getShareContent();
		@SuppressWarnings("static-access")
		CommonPraseCtrl commonPraseCtrl = CommonPraseCtrl.getInstance();
		commonPraseCtrl.setDataToView(new DataToViewCallBack() {

			@Override
			public void dataToView(Object... result) {
				// A null or empty result, or a null first element, ends the callback without
				// sharing anything.
				if (result != null && result.length > 0) {
					CommonPraseCtrl.ShareContent shartContent = (CommonPraseCtrl.ShareContent) result[0];
					if (shartContent != null) {
						String[] contentArray = new String[3];
						contentArray[0] = shartContent.getTitle();
						contentArray[1] = shartContent.getDescription();
						contentArray[2] = shartContent.getContent();
						// "wechat" maps to index 0; "pengyouquan", or any other value, maps to
						// index 1.
						if (type.equals(WECHAT)) {
							ShareUtils.startShare(0, contentArray);
						} else {
							ShareUtils.startShare(1, contentArray);
						}
					}
				}
			}
		});
	}

	/**
	 * Takes the same authorization branch as startShare(String), but the share that follows always
	 * targets index 0.
	 */
	public static void startShareNote() {
		SHARE_TYPE = null;
		if (!AppContext.getAuthroize()) {
			AppContext.setTecent("weixin_login");
			AppContext.setIsWeixinLogin(false);
			WeixinLoginUtils.loginWithWeixin();
		} else {
			shareResult(ApplicationCache.context);
		}
	}

	public static void shareResult(Context ctx) {
		CommonServer commonServer = new CommonServer();
		commonServer.getShareNoteContent();
		@SuppressWarnings("static-access")
		CommonPraseCtrl commonPraseCtrl = CommonPraseCtrl.getInstance();
		commonPraseCtrl.setDataToView(new DataToViewCallBack() {

			@Override
			public void dataToView(Object... result) {
				if (result != null && result.length > 0) {
					CommonPraseCtrl.ShareContent shartContent = (CommonPraseCtrl.ShareContent) result[0];
					if (shartContent != null) {
						String[] contentArray = new String[3];
						contentArray[0] = shartContent.getTitle();
						contentArray[1] = shartContent.getDescription();
						contentArray[2] = shartContent.getContent();
						// This path never uses a type and always passes index 0.
						ShareUtils.startShare(0, contentArray);
					}
				}
			}
		});
	}

}
