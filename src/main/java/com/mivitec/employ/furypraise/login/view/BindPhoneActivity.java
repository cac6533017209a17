package com.mivitec.employ.furypraise.login.view;

import android.os.Bundle;
import android.view.View;

import com.evreto.comp.edt.EditTextWithClear;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.login.ctrl.LoginCtrl;
import com.mivitec.employ.furypraise.test.NoteCreateModifyPhoneActivity;
import com.mivitec.employ.furypraise.utils.PageTopView;

/**
 * 绑定手机号（微信登录后尚无手机号时）
 *
 * Joined to NoteCreateModifyPhoneActivity: same layout (ac_note_modify_phone), phone field and
 * SMS code button; the top button binds the phone through LoginCtrl instead of returning it.
 */
public class BindPhoneActivity extends NoteCreateModifyPhoneActivity {

    private LoginCtrl loginCtrl = new LoginCtrl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageTopView pt = (PageTopView) findViewById(R.id.pt);
        pt.initTop("绑定手机号", "绑定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDataToAct();
            }
        });
    }

    /**
     * Sends the phone and its SMS code; LoginCtrl logs in with them and opens Home.
     */
    @Override
    protected void setDataToAct() {
        loginCtrl.bindPhone((EditTextWithClear) findViewById(R.id.edt_phone),
                (EditTextWithClear) findViewById(R.id.edt_code));
    }
}
