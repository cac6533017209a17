/*
 * Handles phone login, verification-code requests and phone binding. Screen methods read the
 * inputs into content and call LoginServer with the shared handler, and praseResult dispatches
 * each reply by code. Code 1 parses and stores the login, starts push and registers the device.
 * Codes 2, 8 and -8 open HomeActivity in a fresh task, 6 opens the new login page, 0 and 7 confirm
 * a sent code, and any other code shows msg.obj as a toast.
 */
package com.mivitec.employ.furypraise.login.ctrl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.evreto.base.BaseCtrl;
import com.evreto.comp.edt.EditTextWithClear;
import com.evreto.storage.ApplicationCache;
import com.evreto.util.StringUtils;
import com.evreto.util.viewutils.ViewUtils;
import com.google.gson.reflect.TypeToken;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.home.view.HomeActivity;
import com.mivitec.employ.furypraise.login.modle.domain.LoginInfo;
import com.mivitec.employ.furypraise.login.modle.domain.UserInfo;
import com.mivitec.employ.furypraise.login.modle.server.LoginServer;
import com.mivitec.employ.furypraise.login.view.BindPhoneActivity;
import com.mivitec.employ.furypraise.login.view.newview.LoginActivityNew;
import com.mivitec.employ.furypraise.utils.AppContext;
import com.mivitec.employ.furypraise.utils.LoginUtils;
import com.mivitec.employ.furypraise.utils.ToastUtils;
import com.mivitec.employ.furypraise.utils.net.NetUtils;
import com.mivitec.employ.furypraise.utils.push.PushUtils;

public class LoginCtrl extends BaseCtrl {
	private LoginServer loginServer = new LoginServer();
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			praseResult(msg);
		};
	};
	private LoginInfo loginInfo;
	/**
	 * content[0] is the phone and content[1] the password or code from the two edit texts; it must
	 * be set, by the constructor or by login/bindPhone, before any reply that reads content[0]
	 * arrives.
	 */
	private String[] content;
	LoginUtils loginUtils = new LoginUtils();

	public LoginCtrl(){
		
	}
	public LoginCtrl(String[] content){
		this.content = content;
	}
	public void praseResult(Message msg) {
		switch (msg.what) {
		case 1:
			// A null payload on code 1 is ignored and nothing happens.
			if (msg.obj != null) {
				praseloginSuccess((String) msg.obj);
			}
			
			break;
		case 2:
			startHomeActivity();
			break;
		case 6:
			// 跳转到注册后再登录页面
			openActivty(LoginActivityNew.class);
			break;
		case 7:
			ToastUtils.showSuccessToast("验证码发送成功");
			break;
		// Same as startHomeActivity, except it also marks the user as no longer logging in for the
		// first time.
		case 8:// 直接登录，已绑定
			Intent intent = new Intent(ApplicationCache.context, HomeActivity.class);
			// NEW_TASK with CLEAR_TASK drops the existing stack, so back from HomeActivity does
			// not return here; the later finish casts the cached context to Activity, so that
			// context must be an Activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			ApplicationCache.context.startActivity(intent);
			AppContext.setIsFirstLogin(false);
			if(content[0] != null && !StringUtils.isBlank(content[0])){
				AppContext.setUserPhone(content[0]);
			}
			((Activity)ApplicationCache.context).finish();
			break;
		case -8:// 直接登录
			startHomeActivity();
			break;
		case 0:
			ToastUtils.showSuccessToast("验证码发送成功");
			break;
		default:
			showToast((String) msg.obj);
			break;
		}
	}
	/**
	 * 
	* @Title: startHomeActivity 
	* @Description:  直接登录，无需设置密码
	* @return void    
	* @throws
	 */
	public void startHomeActivity() {
		Intent intent = new Intent(ApplicationCache.context, HomeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		ApplicationCache.context.startActivity(intent);
		if(content[0] != null && !StringUtils.isBlank(content[0])){
			AppContext.setUserPhone(content[0]);
		}
		((Activity)ApplicationCache.context).finish();
	}

	/**
	 * 
	 * @Title: isStartToBindActivity
	 * @Description: 判断是否跳到到绑定页面，
	 * @param userInfo
	 * @return void
	 * @throws
	 */
	public void isStartToBindActivity(UserInfo userInfo) {
		String phone = userInfo.getPhone();
		// Without a bound phone the user goes to BindPhoneActivity and no token is stored;
		// otherwise the token from userInfo is saved before HomeActivity opens.
		if (StringUtils.isBlank(phone)) {// 该用户还没有绑定过，跳转到绑定页面
			openActivty(BindPhoneActivity.class);
		} else {
			AppContext.setToken(userInfo.getToken().getToken());
			openActivty(HomeActivity.class);
		}
	}

	/**
	 * 
	 * @Title: praseloginSuccess
	 * @Description: 解析登录成功信息
	 * @param result
	 * @return void
	 * @throws
	 */
	public void praseloginSuccess(String result) {
		// The JSON is parsed into LoginInfo with the inherited gson; the phone is saved after
		// loginUtils handles the result, and device registration runs last, with its reply coming
		// back on the same handler.
		loginInfo = gson.fromJson(result, new TypeToken<LoginInfo>() {
		}.getType());
		PushUtils.startPush();
		loginUtils.loginSuccess(loginInfo);
		if(content[0] != null && !StringUtils.isBlank(content[0])){
			AppContext.setUserPhone(content[0]);
		}
		deviceRegister();
	}

	private void deviceRegister() {
		loginServer.deviceRegister(handler);
	}

	/**
	 * 
	 * @Title: judgeAccountInput
	 * @Description: 获取验证码时对号码进行判断
	 * @param edt_account
	 * @param txt_getVerify_code
	 * @return void
	 * @throws
	 */
	public void judgeAccountInput(EditTextWithClear edt_account,
			EditTextWithClear edt_pwd, TextView txt_getVerify_code) {
		// A blank account shows the phone-number error; a non-blank one is saved as the user phone
		// before its length is checked, and focus moves to the code field.
		String account = ViewUtils.getStringOfView(edt_account);
		if (StringUtils.isBlank(account)) {
			ToastUtils.showToast(ApplicationCache.context.getResources()
					.getString(R.string.phone_number_error));
		} else {
			AppContext.setUserPhone(account);
			setEdtPwdFocusable(edt_pwd);
			accountIsNotEmpty(account, txt_getVerify_code);
		}
	}

	private void setEdtPwdFocusable(EditTextWithClear edt_pwd) {
		edt_pwd.setFocusable(true);
		edt_pwd.setFocusableInTouchMode(true);
		edt_pwd.requestFocus();
		edt_pwd.requestFocusFromTouch();
	}

	private void accountIsNotEmpty(String account, TextView txt_getVerify_code) {
		// Only an 11-digit entry sends the code request; the countdown starts only when a network
		// is available, so offline the request is still made but the button is left as it was.
		if (account.length() == 11) {
			loginServer.getVerifyCodeServer(account, handler);
			if (NetUtils.isNetworkAvailable(ApplicationCache.context)) {
				CountDownCtrl countDownCtrl = new CountDownCtrl(
						txt_getVerify_code);
				countDownCtrl.startCountDown();
			}
		} else {// 手机号码有误,不能进行验证码获取
			showToast(ApplicationCache.context
					.getString(R.string.phone_number_error));
		}
	}

	public void login(EditTextWithClear edt_account,
			EditTextWithClear edt_pwd) {
		content = ViewUtils.getStringOfView(edt_account, edt_pwd);
		// The non-short-circuit & evaluates both checks; the request goes out only when the
		// account and the second field are both non-blank.
		boolean allFull = !StringUtils.isBlank(content[0])
				& !StringUtils.isBlank(content[1]);
		if (allFull) {
			loginServer.loginServer(content, handler);
		} else {
			showToast("请将信息填写完整");
		}
	}
	
	public void bindPhone(EditTextWithClear edt_account,
			EditTextWithClear edt_pwd) {
		content = ViewUtils.getStringOfView(edt_account, edt_pwd);
		// Same input check as login, but the pair goes to the bind-phone request, and replies
		// arrive on the same handler.
		boolean allFull = !StringUtils.isBlank(content[0])
				& !StringUtils.isBlank(content[1]);
		if (allFull) {
			loginServer.bindPhoneServer(content, handler);
		} else {
			showToast("请将信息填写完整");
		}
	}
}
