/*
 * Sends user-profile requests. getUserInfoServer and getUserInfoExachageRecordServer reply to this
 * object's own handler, tagged 0 and 2, which the shared UserPraseCtrl's praseResult sends to
 * user-info and money-record parsing. updateUserInfoServer instead replies to the handler its
 * caller supplies.
 */
package com.mivitec.employ.furypraise.login.modle.server;

import android.os.Handler;
import android.os.Message;

import com.evreto.thread.ThreadPoolUtils;
import com.mivitec.employ.furypraise.login.ctrl.UserPraseCtrl;
import com.mivitec.employ.furypraise.utils.net.IP;
import com.mivitec.employ.furypraise.utils.net.JsonRunnable;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户信息相关的网络请求，结果交给UserPraseCtrl解析
 */
public class UserServer  {

    UserPraseCtrl praseCtrl=UserPraseCtrl.getInstance();

    /**
     * A Handler built with no Looper argument binds to the creating thread's Looper, so a
     * UserServer must be constructed on a thread that has one, such as the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            praseCtrl.praseResult(msg);
        }
    };

    public void getUserInfoServer() {
        String url = IP.getBaseUrl() + "/user/show";
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, 0));
    }

    public void updateUserInfoServer(String[] content, Handler handler) {
        String url = IP.getBaseUrl() + "/user/update";
        Map<String, String> params = new HashMap<String, String>();
        params.put("weixin_name", content[0]);
        params.put("weixin_headerimg_url", content[1]);
        params.put("weixin_union_id", content[2]);
        params.put("phone", content[3]);
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, params, 1));
    }
    public void getUserInfoExachageRecordServer(){
        String url = IP.getBaseUrl() + "/user/money/record";
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, 2));
    }


}
