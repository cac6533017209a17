/*
 * Startup screen logic: it shows the loading layout and configures Umeng activity tracking and
 * push. When a network is present it asks LocalDataCtrl for the local data version. When offline
 * it picks the next screen itself: HomeActivity when LoginUtils reports auto-login, otherwise
 * LoginActivityNew. On that offline path this activity finishes after opening the next screen.
 */
package com.mivitec.employ.furypraise;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.evreto.activity.BaseActivity;
import com.evreto.net.NetUtils;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.home.view.HomeActivity;
import com.mivitec.employ.furypraise.indenpence.ctrl.LocalDataCtrl;
import com.mivitec.employ.furypraise.login.view.newview.LoginActivityNew;
import com.mivitec.employ.furypraise.utils.LoginUtils;
import com.mivitec.employ.furypraise.utils.push.PushUtils;
import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;

/**
 * 程序欢迎页面，在此页面进行初始化数据请求
 *
 */
public class MainActivity extends BaseActivity{

    private LocalDataCtrl localDataCtrl = new LocalDataCtrl();
    private LoginUtils loginUtils = new LoginUtils();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_loading);
        inits();
        // Runs after inits, so analytics and push are configured before this step can navigate
        // away and finish the activity.
        initLocalData();
    }

    /**
     * 初始化函数总纲
     */
    private void inits(){
        initUmeng();
        initPushMsg();
        PushUtils.startPush();
    }

    /**
     * 请求本地数据
     */
    private void initLocalData(){
        // Only the offline branch navigates from this class; when connected, the work is handed to
        // LocalDataCtrl's version request.
        if(NetUtils.isNetworkConnected()){
            localDataCtrl.getLocalDataVersion();
        }else{
            startActivityByIsAutoLogin();
        }
    }

    /**
     * 判断是否自动登录
     */
    private void startActivityByIsAutoLogin(){
        try{
            // Blocks the calling thread for one second, which keeps the loading layout on screen
            // before the switch.
            Thread.sleep(1000);
        }catch(InterruptedException e){
            e.printStackTrace();
        }
        if(loginUtils.isAutoLogin()){
            openActivty(HomeActivity.class);
        }else{
            openActivty(LoginActivityNew.class);
        }
        // Finishing removes the loading screen from the back stack, so Back from the next screen
        // does not return here.
        this.finish();
    }

    /**
     * 初始化友盟数据
     */
    private void initUmeng() {
        MobclickAgent.openActivityDurationTrack(false);
    }

    /**
     * 推送初始化
     */
    public void initPushMsg( ) {
        String packageName = ApplicationCache.context
                .getApplicationContext().getPackageName();
        ApplicationInfo appInfo = null;
        try {
            appInfo = ApplicationCache.context
                    .getPackageManager()
                    .getApplicationInfo(
                            packageName,
                            PackageManager.GET_META_DATA);
            if(appInfo.metaData!=null){
                // Copies the PUSH_APPKEY meta-data into PushUtils as text, or null when that key
                // is absent; if the manifest has no meta-data at all, the previous appkey is left
                // unchanged.
                PushUtils.appkey= ((appInfo.metaData.get("PUSH_APPKEY"))!=null)? appInfo.metaData.get("PUSH_APPKEY").toString() :null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Push is initialized even when the package lookup failed and only a stack trace was
        // printed.
        PushManager.getInstance().initialize(getApplicationContext());

    }

}
