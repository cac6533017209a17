/*
 * Chooses the first screen: a stored uid of 0 means no logged-in user and opens the login page,
 * any other uid opens HomeActivity, and the current activity is finished either way.
 */
package com.mivitec.employ.furypraise.login.ctrl;

import android.app.Activity;

import com.evreto.base.BaseCtrl;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.home.view.HomeActivity;
import com.mivitec.employ.furypraise.login.view.newview.LoginActivityNew;
import com.mivitec.employ.furypraise.utils.AppContext;

public class MainCtrl extends BaseCtrl{


	/**
	 * 判断是否是自动登录
	 */
	public void isAutoLogin() {
		if (AppContext.getUid() == 0) {
			openActivty(LoginActivityNew.class);
		} else {
			openActivty(HomeActivity.class);
		}
		((Activity)ApplicationCache.context).finish();
	}
}
