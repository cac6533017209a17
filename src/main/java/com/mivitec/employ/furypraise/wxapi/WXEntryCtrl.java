/*
 * Drives the two steps of WeChat login. getToken builds the third-party URL from the auth code and
 * runs a JsonRunnable on the thread pool, with replies going to the caller's handler. praseResult
 * then takes the returned JSON, parses it into user info, and either hands that to loginCtrl or,
 * when this is not a WeChat login, reports a share result.
 */
package com.mivitec.employ.furypraise.wxapi;

import android.os.Handler;

import com.evreto.base.BaseCtrl;
import com.evreto.storage.ApplicationCache;
import com.evreto.thread.ThreadPoolUtils;
import com.mivitec.employ.furypraise.home.ctrl.viewctrl.InviteCommentCtrl;
import com.mivitec.employ.furypraise.login.ctrl.LoginCtrl;
import com.mivitec.employ.furypraise.login.ctrl.UserPraseCtrl;
import com.mivitec.employ.furypraise.login.modle.domain.UserInfo;
import com.mivitec.employ.furypraise.utils.AppContext;
import com.mivitec.employ.furypraise.utils.StartShareUtils;
import com.mivitec.employ.furypraise.utils.net.IP;
import com.mivitec.employ.furypraise.utils.net.JsonRunnable;

/***
 * 微信登录控制类
 */

public class WXEntryCtrl extends BaseCtrl{
	private LoginCtrl loginCtrl = new LoginCtrl();
	public void praseResult(String str_json) {
		UserPraseCtrl userPraseCtrl = UserPraseCtrl.getInstance();
		UserInfo userInfo = userPraseCtrl.praseUserInfoResult(str_json);
		/*** 如果是登录，直接登陆 ***/
		if (AppContext.getIsWeixinLogin()) {
			loginCtrl.isStartToBindActivity(userInfo);
		}else {
			/*** 如果是分享***/
			if (StartShareUtils.SHARE_TYPE == null) {
				StartShareUtils.shareResult(ApplicationCache.context);
			} else {
				InviteCommentCtrl.shareResult(ApplicationCache.context, StartShareUtils.SHARE_TYPE);
			}
		}
	}
	
	
	public void getToken(String code,Handler handler){
		StringBuilder url = new StringBuilder();
		// For a code of abc, the URL is the base URL followed by
		// /thirdParty/show?code=abc&source=1.
		url.append(IP.getBaseUrl()).append("/thirdParty/show?")
        .append("code=").append(code)
        .append("&source=1");
		ThreadPoolUtils.execute(new JsonRunnable(handler,url.toString(),new int[]{1}));
	}
	
}
