/*
 * Collects a new password twice and submits it through ResetPwdCtrl. The confirm button checks
 * both fields with ViewUtils.isEdtNull and compares them. Only on a match does it call resetPwd
 * with this activity's handler. When a reply tagged 1 arrives, the handler parses its JSON for a
 * res flag. If the flag is true, it opens HomeActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes
 * this screen; a false flag leaves the screen as it is.
 */
package com.mivitec.employ.furypraise.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evreto.activity.BaseActivity;
import com.evreto.comp.edt.EditTextWithClear;
import com.evreto.util.viewutils.ViewUtils;
import com.google.gson.reflect.TypeToken;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.home.view.HomeActivity;
import com.mivitec.employ.furypraise.login.ctrl.ResetPwdCtrl;
import com.mivitec.employ.furypraise.utils.PageTopView;

public class ResetPwdActivity extends BaseActivity {
    private EditTextWithClear edt_pwd_new, edt_pwd_new_again;
    /**
     * Created with the activity on the main thread, so replies are handled there; messages with
     * any other what code are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Res res = gson.fromJson((String) msg.obj, new TypeToken<Res>() {
                }.getType());
                // Gson fills res by field name; a reply without "res" leaves it false, so the
                // screen stays open.
                if (res.res) {
                    Intent intent = new Intent(ResetPwdActivity.this, HomeActivity.class);
                    // CLEAR_TOP removes activities above an existing HomeActivity in the task,
                    // rather than stacking a new one on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }
        }
    };
    /**
     * The two prompts line up with the two fields passed to isEdtNull: the new password first and
     * its repeat second.
     */
    private String[] prompts = {"请输入密码", "请再次输入密码"};
    private ResetPwdCtrl resetPwdCtrl = new ResetPwdCtrl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_reset_pwd);
        // Copies the intent's "data" extra into the controller before any view is set up.
        resetPwdCtrl.getSerlizleData(this);
        initView();
    }

    private void initView() {
        initTopView();
        initEdtView();
        initButtonView();
    }

    private void initTopView() {
        PageTopView pt = (PageTopView) findViewById(R.id.pt);
        pt.initTop("重置密码");
    }

    private void initEdtView() {
        edt_pwd_new = (EditTextWithClear) findViewById(R.id.edt_pwd_new);
        edt_pwd_new_again = (EditTextWithClear) findViewById(R.id.edt_pwd_new_again);
    }

    private void initButtonView() {
        setListener(R.id.btn_sure, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        btnSureClick();
                    }
                }
        );
    }

    protected void btnSureClick() {
        // A null result skips submission entirely; nothing is sent.
        String[] content = ViewUtils.isEdtNull(prompts, edt_pwd_new, edt_pwd_new_again);
        if (content != null) {
            // The comparison is exact and case-sensitive; for example, "abc1" and "Abc1" show the
            // mismatch toast.
            if (content[0].equals(content[1])) {
                resetPwdCtrl.resetPwd(handler, content[0]);
            } else {
                showToast("两次输入的密码不一致");
            }
        }
    }

    /**
     * Gson target for the reset reply; only the boolean res is read.
     */
    private class Res {
        private boolean res;

        public boolean isRes() {
            return res;
        }

        public void setRes(boolean res) {
            this.res = res;
        }
    }
}
