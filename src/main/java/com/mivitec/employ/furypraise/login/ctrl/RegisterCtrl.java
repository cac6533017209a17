/*
 * Sends verification, registration and password-reset requests through VerifyServer and handles
 * every reply on one handler. A verified code (code 0 with a true res) saves the phone and opens
 * PwdSetActivity with the phone and type. Codes 1 and 2 pass the login result to an internal
 * LoginCtrl, which stores it and registers the device. Any other code shows msg.obj as a toast.
 */
package com.mivitec.employ.furypraise.login.ctrl;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.evreto.base.BaseCtrl;
import com.evreto.storage.ApplicationCache;
import com.google.gson.reflect.TypeToken;
import com.mivitec.employ.furypraise.login.modle.server.VerifyServer;
import com.mivitec.employ.furypraise.login.view.newview.PwdSetActivity;
import com.mivitec.employ.furypraise.utils.AppContext;
import com.mivitec.employ.furypraise.utils.BaseState;

/**
 * 
* @ClassName: RegisterCtrl
* 
* @Description: 登录注册控制类
*
 */
public class RegisterCtrl extends BaseCtrl {
	private VerifyServer verifyServer;
	private String[] account;
	private int type;
	private LoginCtrl loginCtrl;
	private String phone;
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				// account and type come from the last verifyCode call, so that call must come
				// before this reply; a false res does nothing.
				BaseState state = gson.fromJson((String) msg.obj,
						new TypeToken<BaseState>() {
						}.getType());
				if (state.isRes()) {
					Intent intent = new Intent(ApplicationCache.context,
							PwdSetActivity.class);
					intent.putExtra("phone", account[0]);
					intent.putExtra("type", type);
					AppContext.setUserPhone(account[0]);
					ApplicationCache.context.startActivity(intent);
				}
				break;
			case 1:
				loginCtrl.praseloginSuccess((String) msg.obj);
				break;
			case 2:
				loginCtrl.praseloginSuccess((String) msg.obj);
				break;
			default:
				showToast((String) msg.obj);
				break;
			}
		};
	};

	public RegisterCtrl(){
		// phone is still null at this point, so this LoginCtrl's content[0] is null and
		// praseloginSuccess skips saving the phone.
		loginCtrl = new LoginCtrl(new String[]{phone});
		verifyServer = new VerifyServer();
	}
	public RegisterCtrl(String phone){
		verifyServer = new VerifyServer();
		this.phone = phone;
		loginCtrl = new LoginCtrl(new String[]{phone});
	}
	public void verifyCode(String[] account, int type) {
		this.account = account;
		this.type = type;
		verifyServer.verifyCodeServer(account, handler);
	}

	public void register(String phone, String pwd) {
		verifyServer.registerServer(phone, pwd, handler);
	}

	public void pwdForget(String phone, String pwd) {
		verifyServer.pwdForgetServer(phone, pwd, handler);
	}
}
