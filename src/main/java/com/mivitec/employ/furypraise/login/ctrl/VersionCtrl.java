/*
 * Runs the startup version check and then routes to the next screen. getVersionServer requests the
 * Android version info when the network is up; offline, it waits one second on a pool thread and
 * routes directly. The reply string is handed to praseVersionResult and compared with the
 * installed version number. An older app gets an update dialog, which is forced when below the
 * minimum, while a current app goes on to startActivityByIsAutoLogin. Routing opens HomeActivity
 * for auto-login users, or LoginActivityNew otherwise. It then finishes ApplicationCache.context
 * cast to Activity.
 */
package com.mivitec.employ.furypraise.login.ctrl;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.evreto.base.BaseCtrl;
import com.evreto.net.NetUtils;
import com.evreto.storage.ApplicationCache;
import com.evreto.thread.ThreadPoolUtils;
import com.evreto.util.AppUtils;
import com.google.gson.reflect.TypeToken;
import com.mivitec.employ.furypraise.home.view.HomeActivity;
import com.mivitec.employ.furypraise.login.modle.domain.VersionMsg;
import com.mivitec.employ.furypraise.login.modle.server.LoginServer;
import com.mivitec.employ.furypraise.login.view.newview.LoginActivityNew;
import com.mivitec.employ.furypraise.utils.AppDialogTool;
import com.mivitec.employ.furypraise.utils.LoginUtils;

public class VersionCtrl extends BaseCtrl {

    /**
     * Sent to HomeActivity as the "typeFromOut" extra; it keeps "0" until getVersionServer sets
     * it.
     */
    private String type = "0";

    /**
     * types is stored before anything else so that either routing path carries it; the version
     * reply comes back on handler, not through this method.
     */
    public void getVersionServer(Handler handler, String types) {
        type = types;

        if (NetUtils.isNetworkConnected()) {
            LoginServer loginServer = new LoginServer();
            loginServer.getVersionPost(handler);
        } else {
            // With no network there is no version check at all; the app waits about one second on
            // a pool thread and then routes.
            ThreadPoolUtils.execute(new Runnable() {

                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    startActivityByIsAutoLogin();
                }
            });
        }
    }

    public void praseVersionResult(String msg) {
        VersionMsg versionMsg = gson.fromJson(msg, new TypeToken<VersionMsg>() {
        }.getType());
        judgeVersionResult(versionMsg);

    }

    /**
     * A null versionMsg does nothing, so no dialog opens and no screen follows.
     */
    private void judgeVersionResult(VersionMsg versionMsg) {
        if (versionMsg != null) {
            int currentVersionNum = AppUtils.getAppVersionNumber();
            final int newVersionNum = versionMsg.getVersionNum();
            final int minVersionNum = versionMsg.getMinVersionNum();
            String title = versionMsg.getVersionName();
            String content = versionMsg.getUpgradeMsg();
            final String url = versionMsg.getDownloadUrl();
            final String[] contents = {title, content};

            // Example: installed 5, newest 7 and minimum 6 give a forced dialog; installed 6 with
            // the same reply gives an optional one; installed 7 routes on.
            if (currentVersionNum < newVersionNum) {
                boolean isMust = false;
                if (currentVersionNum < minVersionNum) {
                    isMust = true;
                }
                // The dialog needs an Activity, so ApplicationCache.context is cast here and must
                // hold the current Activity.
                showUpdateVersionDialog((Activity) ApplicationCache.context, isMust, contents, url);
            } else {
                startActivityByIsAutoLogin();
            }
        }
    }

    /**
     * Confirming opens the download url and finishes act without routing anywhere; cancelling
     * routes as if no update existed.
     */
    private void showUpdateVersionDialog(final Activity act, boolean isMust, final String[] contents, final String url) {
        AppDialogTool.showVersionDialog(act, isMust, contents, new AppDialogTool.DialogClickResult() {

            @Override
            public void clickSure() {
                NetUtils.openUrl(url);
                act.finish();
            }

            @Override
            public void clickCancle() {
                startActivityByIsAutoLogin();
            }
        });
    }

    /**
     * Whichever screen is opened, the method ends by finishing ApplicationCache.context as an
     * Activity, which throws ClassCastException if it holds another kind of Context.
     */
    public void startActivityByIsAutoLogin() {
        LoginUtils loginUtils = new LoginUtils();
        if (loginUtils.isAutoLogin()) {
            Intent intent = new Intent(ApplicationCache.context, HomeActivity.class);
            intent.putExtra("typeFromOut", type);
            ApplicationCache.context.startActivity(intent);
        } else {
            openActivty(LoginActivityNew.class);
        }
        ((Activity) ApplicationCache.context).finish();
    }


}
