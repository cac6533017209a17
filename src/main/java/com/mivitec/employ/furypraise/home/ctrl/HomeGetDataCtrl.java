/*
 * Reads the launching intent's extras and then asks HomeServer for the home tasks.
 */
package com.mivitec.employ.furypraise.home.ctrl;

import android.app.Activity;

import com.evreto.base.BaseCtrl;
import com.mivitec.employ.furypraise.home.modle.server.HomeServer;

/**
 * 主页从服务器获取数据
 */
public class HomeGetDataCtrl extends BaseCtrl {

    private int type;
    private String typeFromOut = "";
    private HomeServer homeServer = new HomeServer();

    /**
     * 获取相关的数据信息
     */
    public void getData(Activity act) {
        getBundleData(act);
        getDataFromServer();
    }

    private void getBundleData(Activity act) {
        type = act.getIntent().getIntExtra("type", 0);
        // getStringExtra returns null when the extra is absent, which replaces the empty-string
        // default; type falls back to 0.
        typeFromOut = act.getIntent().getStringExtra("typeFromOut");
        judgeType();
    }

    private void judgeType() {

    }

    private void getDataFromServer() {
        homeServer.getHomeTasks();
    }

}
