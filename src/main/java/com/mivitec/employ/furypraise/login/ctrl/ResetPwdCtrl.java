/*
 * Stores the launching intent's "data" extra in a field and passes a new password to
 * LoginServer.resetServer, whose reply arrives later on the caller's handler.
 */
package com.mivitec.employ.furypraise.login.ctrl;

import android.os.Handler;

import com.evreto.base.BaseCtrl;
import com.mivitec.employ.furypraise.login.modle.server.LoginServer;
import com.mivitec.employ.furypraise.login.view.ResetPwdActivity;

public class ResetPwdCtrl extends BaseCtrl {


    private LoginServer loginServer = new LoginServer();

    private String data;

    public void getSerlizleData(ResetPwdActivity act) {
        data = act.getIntent().getStringExtra("data");
    }

    public void resetPwd(Handler handler, String pwd) {
        loginServer.resetServer(handler, pwd);
    }
}
