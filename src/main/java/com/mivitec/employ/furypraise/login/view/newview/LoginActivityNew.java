/*
 * Login screen that hands account and password login to LoginCtrl, starts WeChat login, and opens
 * RegisterActivity in one of two modes. Taps on the login button, the share image and the two text
 * links all reach the single onClick, which branches on the view id. Umeng page timing starts in
 * onResume and ends in onPause under the same page name, so the two calls must stay paired.
 */
package com.mivitec.employ.furypraise.login.view.newview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.evreto.activity.BaseActivity;
import com.evreto.comp.edt.EditTextWithClear;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.login.ctrl.LoginCtrl;
import com.mivitec.employ.furypraise.utils.AppContext;
import com.mivitec.employ.furypraise.utils.EditFocusChange;
import com.mivitec.employ.furypraise.utils.WeixinLoginUtils;
import com.umeng.analytics.MobclickAgent;

public class LoginActivityNew extends BaseActivity implements View.OnClickListener {

	private Button btn_login;
    private EditTextWithClear edt_account,edt_pwd;
	private LoginCtrl loginCtrl;

    /**
     * The same string goes to both onPageStart and onPageEnd; if the two differed, one visit would
     * be split across unrelated pages.
     */
    private String pageName = "LoginActivity"; //统计时长用
	
	public LoginActivityNew(){
		// Built in the constructor, before onCreate, so the controller already exists when the
		// first click can arrive.
		loginCtrl = new LoginCtrl();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_login_new);
		initView();
	}
	
	private void initView() {
		btn_login = (Button) findViewById(R.id.btn_login);
		btn_login.setOnClickListener(this);
        // The button starts unclickable, and no line in this class makes it clickable again.
        btn_login.setClickable(false);//默认false


		edt_account = (EditTextWithClear) findViewById(R.id.edt_account);
        edt_pwd = (EditTextWithClear) findViewById(R.id.edt_pwd);
        EditFocusChange.edtFocusChange(edt_account, edt_pwd);
        // btn_login is looked up above before it is passed here; with the order reversed the
        // helper would receive null.
        EditFocusChange.edtFocusChangeBtn( btn_login , edt_account, edt_pwd);

		initListener();
	}
	
	private void initListener() {
		setListener(R.id.img_share, this);
		setListener(R.id.txt_register, this);
        setListener(R.id.txt_pwd_forget, this);
	}
	
	
	@Override
	public void onClick(View v) {
        // One intent serves both text links; RegisterActivity reads "type" to pick its title, its
        // button text and whether the agreement clause shows (0 for register, 1 for the
        // forgot-password step).
        Intent intent = new Intent(LoginActivityNew.this, RegisterActivity.class);

	    switch (v.getId()) {
            case R.id.btn_login:
                // The controller gets the views rather than their text, so it reads the fields
                // itself at click time.
                loginCtrl.login(edt_account, edt_pwd);// 登录
                break;
            case R.id.img_share:
                MobclickAgent.onEvent(LoginActivityNew.this, "button_wechat");

                // Both AppContext values are set before loginWithWeixin is called, so they are
                // already in place when that login begins.
                AppContext.setIsWeixinLogin(true);// 微信登陆
                AppContext.setTecent("weixin_login");// 腾讯统计使用
                WeixinLoginUtils.loginWithWeixin();//微信登录
                break;
            case R.id.txt_register:
                intent.putExtra("type", 0);
                startActivity(intent);

                MobclickAgent.onEvent(LoginActivityNew.this, "button_signin");
                break;
            case R.id.txt_pwd_forget:
                intent.putExtra("type", 1);
                startActivity(intent);
                break;


	    }
	}

    /**
     * 统计时长
     */
    @Override
    public void onResume() {
        super.onResume();
        // 友盟
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 友盟
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }




}
