/*
 * Registration screen that also serves as the phone-verification step of password recovery, chosen
 * by the intent's type. The type is read first because the title, the button label and the
 * agreement clause all branch on it. The verification-code link passes both fields and itself to
 * LoginCtrl to check input, and the main button passes the field texts with the type to
 * RegisterCtrl.verifyCode. The user agreement opens in WebViewActivity.
 */
package com.mivitec.employ.furypraise.login.view.newview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evreto.activity.BaseActivity;
import com.evreto.comp.edt.EditTextWithClear;
import com.evreto.util.viewutils.ViewUtils;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.WebViewActivity;
import com.mivitec.employ.furypraise.login.ctrl.LoginCtrl;
import com.mivitec.employ.furypraise.login.ctrl.RegisterCtrl;
import com.mivitec.employ.furypraise.utils.EditFocusChange;
import com.mivitec.employ.furypraise.utils.PageTopView;
import com.mivitec.employ.furypraise.utils.net.IP;

/**
 * 注册界面
 **/
public class RegisterActivity extends BaseActivity {


    private TextView txt_getVerify_code;
    private Button btn_register;
    private EditTextWithClear edt_account, edt_pwd;
    /**
     * Defaults to 0 when the extra is absent; any value other than 0 or 1 leaves the title and
     * button text as the layout defines them.
     */
    private int type;   // 0:注册，1：下一步

    private LoginCtrl loginCtrl;
    private RegisterCtrl registerCtrl;


    // With the base-URL setting (see IP) the agreement is the page of the backend on this machine.
    private String url_agreement = System.getProperty("furypraise.base_url") != null ? IP.getBaseUrl() + "/pages/agreement.html" : "http://app.company.example/agreement.html";


    public RegisterActivity() {
        loginCtrl = new LoginCtrl();
        registerCtrl = new RegisterCtrl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_register);
        // getData must run before initView; otherwise type would still be 0 and every launch would
        // look like registration.
        getData();
        initView();
    }

    private void getData() {
        type = getIntent().getIntExtra("type", 0);
    }

    private void initView() {
        initTopView();
        // initBtnView comes before initEdtView so btn_register is already found when it is handed
        // to the focus helper.
        initBtnView();
        initEdtView();
        initUserAgreement();
    }

    private void initTopView() {
        PageTopView pt = (PageTopView) findViewById(R.id.pt);
        if (type == 0) pt.initTop(getResources().getString(R.string.title_regiter));//注册
        else if (type == 1) pt.initTop(getResources().getString(R.string.title_mobile_verify));//手机验证
    }

    private void initEdtView() {
        edt_account = (EditTextWithClear) findViewById(R.id.edt_account);
        edt_pwd = (EditTextWithClear) findViewById(R.id.edt_pwd);

        txt_getVerify_code = (TextView) findViewById(R.id.txt_getVerify_code);
        txt_getVerify_code.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The code TextView itself is passed along with both fields, so the controller can
                // act on the link directly.
                loginCtrl.judgeAccountInput(edt_account, edt_pwd, txt_getVerify_code);//判断输入
            }
        });

        EditFocusChange.edtFocusChange(edt_account, edt_pwd);
        EditFocusChange.edtFocusChangeBtn(btn_register, edt_account, edt_pwd);
    }

    private void initBtnView() {

        btn_register = (Button) findViewById(R.id.btn_register);
        if (type == 0) btn_register.setText("注册");//注册
        else if (type == 1) btn_register.setText("下一步");//下一步
        btn_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The array holds the field texts in argument order, edt_account first and edt_pwd
                // second, and verifyCode receives them together with the current type.
                String[] content = ViewUtils.getStringOfView(edt_account, edt_pwd);
                registerCtrl.verifyCode(content, type);//验证码验证
            }
        });
        // The button starts unclickable, and no line in this class makes it clickable again.
        btn_register.setClickable(false);//默认false
    }


    private void initUserAgreement() {
        // Only step mode 1 hides the clause; type 0 keeps it visible.
        if (type == 1) setVisibility(R.id.ll_caluse, View.GONE);

        setListener(R.id.txt_user_agreement, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegisterActivity.this, WebViewActivity.class);
                // WebViewActivity receives the page address under "webUrl" and its heading under
                // "title".
                intent.putExtra("webUrl", url_agreement);
                intent.putExtra("title", "用户协议");
                startActivity(intent);
            }
        });
    }


}
