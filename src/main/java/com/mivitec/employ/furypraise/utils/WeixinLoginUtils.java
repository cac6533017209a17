/*
 * Sends a Weixin authorization request with user-info scope, creating the shared IWXAPI on first
 * use and reusing it afterwards.
 */
package com.mivitec.employ.furypraise.utils;

import com.evreto.storage.ApplicationCache;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;


public class WeixinLoginUtils {
	public static IWXAPI mWeixinAPI;

	public static void loginWithWeixin() {
		if (mWeixinAPI == null) {
			mWeixinAPI = WXAPIFactory.createWXAPI(ApplicationCache.context,
					"YOUR_WEIXIN_APP_ID", false);
		}

		// If the Weixin app is not installed, the method returns without sending a request and
		// without telling the caller.
		if (mWeixinAPI.isWXAppInstalled()) {
			mWeixinAPI.registerApp("YOUR_WEIXIN_APP_ID");
			final SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			req.state = "mivitec_hirelib_nupri_lcl_ase";
			mWeixinAPI.sendReq(req);
		}
	}

}
