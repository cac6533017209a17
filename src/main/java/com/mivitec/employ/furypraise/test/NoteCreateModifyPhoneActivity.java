/*
 * Lets the user enter a new phone number and request a verification code, passing the code request
 * to LoginCtrl. Saving returns the typed number to the caller as the phone extra with RESULT_OK
 * and closes the screen.
 */
package com.mivitec.employ.furypraise.test;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evreto.activity.BaseActivity;
import com.evreto.comp.edt.EditTextWithClear;
import com.evreto.util.viewutils.ViewUtils;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.login.ctrl.LoginCtrl;
import com.mivitec.employ.furypraise.utils.PageTopView;

public class NoteCreateModifyPhoneActivity extends BaseActivity {

    private EditTextWithClear edt_phone;
    private LoginCtrl loginCtrl = new LoginCtrl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_note_modify_phone);
        initView();
    }

    private void initView() {
        initTopView();
        initPhoneView();
    }

    private void initTopView() {
        PageTopView pt = (PageTopView)findViewById(R.id.pt);
        pt.initTop("修改手机号", "保存", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDataToAct();

            }
        });
    }

    protected void setDataToAct() {
        // Only the phone text is read here. The code field is not consulted, and no format or
        // emptiness check is made before returning.
        String phone = ViewUtils.getStringOfView(edt_phone);
        Intent intent = new Intent();
        intent.putExtra("phone", phone);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initPhoneView() {
        // The phone field is kept in a field because setDataToAct reads it later. The code field
        // and the button are needed only by the click listener, so they are final locals.
        edt_phone = (EditTextWithClear) findViewById(R.id.edt_phone);
        final EditTextWithClear edt_code = (EditTextWithClear) findViewById(R.id.edt_code);
        final TextView txt_get_code = (TextView) findViewById(R.id.txt_get_code);
        txt_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginCtrl.judgeAccountInput(edt_phone, edt_code, txt_get_code);

            }
        });
    }

}
