package com.mivitec.employ.furypraise.login.view.newview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evreto.activity.BaseActivity;
import com.evreto.comp.edt.EditTextWithClear;
import com.evreto.util.viewutils.ViewUtils;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.utils.PageTopView;

/**
 * 修改密码
 * */
public class PwdForgetActivity extends BaseActivity {

    private EditTextWithClear edt_account,edt_pwd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the ac_login layout, so edt_account and edt_pwd must exist in it.
        setContentView(R.layout.ac_login);
        initBaseView();
    }

    private void initBaseView() {
        initTopView();
        initEdtView();
        initBtnView();
    }

    private void initTopView(){
        PageTopView pt = (PageTopView)findViewById(R.id.pt);
        // The title is left blank.
        pt.initTop("");
    }



    private void initEdtView() {
        edt_account = (EditTextWithClear)findViewById(R.id.edt_account);
        edt_pwd = (EditTextWithClear)findViewById(R.id.edt_pwd);
    }


    /**
     * A tap on the password field, not a button, opens PwdSetActivity with the phone typed and
     * type 1, so the new password is sent as a password change for that phone.
     */
    private void initBtnView() {

        /*设置新密码*/
        setListener(R.id.edt_pwd, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PwdForgetActivity.this, PwdSetActivity.class);
                intent.putExtra("phone", ViewUtils.getStringOfView(edt_account));
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
    }



}
