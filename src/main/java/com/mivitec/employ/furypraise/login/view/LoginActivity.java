package com.mivitec.employ.furypraise.login.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evreto.activity.BaseActivity;
import com.evreto.comp.edt.EditTextWithClear;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.login.ctrl.LoginCtrl;
import com.mivitec.employ.furypraise.utils.AppContext;
import com.mivitec.employ.furypraise.utils.EditFocusChange;
import com.mivitec.employ.furypraise.utils.WeixinLoginUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * Shows the phone-and-password login screen and routes its three clicks. Taps on the verify-code
 * text, the login button and the WeChat icon all come to onClick. It passes the two inputs to
 * LoginCtrl to request a code or log in. For WeChat it flags the login in AppContext and starts it
 * through WeixinLoginUtils. Page start and end, and resume and pause, are reported to
 * MobclickAgent under the name held in pageName.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    //输入手机号和密码的EditText
    private EditTextWithClear edt_account, edt_pwd;
    //获取验证码的TextView
    private TextView txt_getVerify_code;
    //整个layout的滑动
    private ScrollView scroll;

    private LoginCtrl loginCtrl = new LoginCtrl();
    private String pageName = "LoginActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_login);
        initView();
    }

    /**
     * 初始化View。
     */
    private void initView() {
        edt_account = (EditTextWithClear) findViewById(R.id.edt_account);
        edt_pwd = (EditTextWithClear) findViewById(R.id.edt_pwd);
        // EditFocusChange receives both input fields together in a single call.
        EditFocusChange.edtFocusChange(edt_account, edt_pwd);

        txt_getVerify_code = (TextView) findViewById(R.id.txt_getVerify_code);
        txt_getVerify_code.setOnClickListener(this);

        scroll = (ScrollView) findViewById(R.id.scroll);
        // Scrolls up by 1000 pixels, toward the top of the form.
        scroll.scrollBy(0, -1000);
        initListener();
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        // The verify-code text already got its listener in initView; this method only registers
        // the login button and the WeChat icon.
        setListener(R.id.btn_login, this);
        setListener(R.id.img_share, this);
        setListener(R.id.btn_login, this);
        setListener(R.id.img_share, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //微信登录
            case R.id.img_share:
                // Both AppContext values are set before WeixinLoginUtils starts the login;
                // "button_wechat" is the analytics event id.
                AppContext.setIsWeixinLogin(true);
                AppContext.setTecent("weixin_login");
                WeixinLoginUtils.loginWithWeixin();
                MobclickAgent.onEvent(this, "button_wechat");
                break;
            //点击获取验证码
            case R.id.txt_getVerify_code:
                // Validation and the request itself happen in LoginCtrl; the code text view is
                // passed along with both fields.
                loginCtrl.judgeAccountInput(edt_account, edt_pwd, txt_getVerify_code);
                break;
            //点击登录
            case R.id.btn_login:
                loginCtrl.login(edt_account, edt_pwd);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // pageName links onPageStart here to onPageEnd in onPause, so both calls must use the same
        // string.
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }
}
