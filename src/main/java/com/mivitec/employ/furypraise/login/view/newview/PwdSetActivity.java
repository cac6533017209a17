/*
 * Password entry step reached with a phone number and a mode: type 0 registers the phone with the
 * typed password, and any other type sends it as a password change. The phone and type are read
 * from the launching intent in onCreate before any view setup, because the title and the button
 * action branch on type. A check box switches the password field between masked and plain text.
 */
package com.mivitec.employ.furypraise.login.view.newview;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.evreto.activity.BaseActivity;
import com.evreto.comp.edt.EditTextWithClear;
import com.evreto.util.viewutils.ViewUtils;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.login.ctrl.RegisterCtrl;
import com.mivitec.employ.furypraise.utils.EditFocusChange;
import com.mivitec.employ.furypraise.utils.PageTopView;

/**
 * 设置密码界面
 * 
 * */
public class PwdSetActivity extends BaseActivity {

    private EditTextWithClear edt_account;
    private Button btn_complete;
    /**
     * Read from the "type" extra with a default of 0, so a launch without it behaves as
     * registration.
     */
    private int type ; //0:注册，1：密码修改

    private String phone ;


    private RegisterCtrl registerCtrl ;

    public PwdSetActivity() {
        registerCtrl  = new RegisterCtrl(phone);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_pwd_set);

        // getStringExtra returns null when the extra is missing, and that null is then passed to
        // register or pwdForget.
        phone = getIntent().getStringExtra("phone");
        type = getIntent().getIntExtra("type",0);
        initBaseView();
    }

    private void initBaseView() {
        initTopView();
        // initBtnView must run before initEdtView, which hands btn_complete to the focus helper
        // and would otherwise hand it null.
        initBtnView();
        initEdtView();
        initCheckBox();
    }

    private void initCheckBox() {
        CheckBox checkBox = (CheckBox)findViewById(R.id.ck);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    // Checked shows the characters as typed; unchecked masks them with the
                    // standard password transformation.
                    edt_account.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                }else{
                    edt_account.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    private void initEdtView() {
        edt_account = (EditTextWithClear)findViewById(R.id.edt_account);

        LinearLayout ll_all = (LinearLayout) findViewById(R.id.ll_all);
        // ll_all is the container given to the focus helper together with the single field.
        EditFocusChange.edtFocusChange(ll_all, edt_account);
        EditFocusChange.edtFocusChangeBtn( btn_complete, edt_account);
    }

    private void initTopView(){
        PageTopView pt = (PageTopView)findViewById(R.id.pt);
        // Any type other than 0, not just 1, gets the new-password title.
        if(type == 0)  pt.initTop(getResources().getString(R.string.title_pwd_set));//密码设置
        else pt.initTop(getResources().getString(R.string.title_pwd_set_new));//新密码设置
    }



    private void initBtnView() {
        btn_complete = (Button)findViewById(R.id.btn_complete);
        /*完成*/
        btn_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The text is read at tap time, so edits up to the tap count; any nonzero type
                // goes to pwdForget.
                String pwd = ViewUtils.getStringOfView(edt_account);
                if(type == 0) registerCtrl.register(phone, pwd);
                else registerCtrl.pwdForget(phone,pwd);
            }
        });
        // Like the login button, it starts unclickable, and nothing in this activity makes it
        // clickable again.
        btn_complete.setClickable(false);
    }


}
