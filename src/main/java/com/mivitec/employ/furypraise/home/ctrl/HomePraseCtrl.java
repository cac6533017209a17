/*
 * Singleton that turns the home task JSON carried by a server Message into a HomeTask with Gson.
 * It hands the result to the registered view callback, or shows a toast when nothing parses.
 */
package com.mivitec.employ.furypraise.home.ctrl;

import android.os.Message;

import com.evreto.base.BaseCtrl;
import com.evreto.interfaces.DataToViewCallBack;
import com.google.gson.reflect.TypeToken;
import com.mivitec.employ.furypraise.home.modle.domain.HomeTask;

/**
 * 解析Server的返回数据
 */
public class HomePraseCtrl extends BaseCtrl {

    private static HomePraseCtrl instance;
    private DataToViewCallBack callBack;

    private HomePraseCtrl() {

    }

    public static HomePraseCtrl getInstance() {
        if (instance == null) {
            instance = new HomePraseCtrl();
        }
        return instance;
    }

    public void praseHomeResult(Message msg) {
        // Only what == 0 is handled, with obj holding the JSON string; other message codes are
        // ignored.
        switch (msg.what) {
            case 0:
                praseHomeTaskResult((String) msg.obj);
                break;
        }
    }

    public void setCallBack(DataToViewCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 解析服务器返回结果-----主页
     *
     * @param obj
     */
    private void praseHomeTaskResult(String obj) {
        HomeTask homeTask = gson.fromJson(obj, new TypeToken<HomeTask>() {
        }.getType());
        if (homeTask != null) {
            // callBack must have been set through setCallBack before a result arrives.
            callBack.dataToView(homeTask);
        } else {
            showToast("返回数据为空");
        }
    }
}
