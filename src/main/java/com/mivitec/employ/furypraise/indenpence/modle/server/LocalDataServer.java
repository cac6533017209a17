/*
 * Issues two background requests: one for the server's version at tag 0 and one for the dictionary
 * list at tag 1. Replies go to the Handler the caller passes in, so the caller chooses which
 * thread and which logic handle them. Both calls pass false to JsonRunnable.
 */
package com.mivitec.employ.furypraise.indenpence.modle.server;

import android.os.Handler;

import com.evreto.thread.ThreadPoolUtils;
import com.mivitec.employ.furypraise.utils.net.IP;
import com.mivitec.employ.furypraise.utils.net.JsonRunnable;

public class LocalDataServer {

    /**
     * 获取当前服务器 版本号的数据
     *
     * @param handler
     */
    public void getLocalDataVersionServer(Handler handler) {
        String url = IP.getBaseUrl() + "/common/get_version";
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, false, new int[]{0}));
    }

    /**
     * 获取本地的数据
     */
    public void getLocalDataServer(Handler handler) {
        String url = IP.getBaseUrl() + "/common/get_dict_list";
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, false, new int[]{1}));
    }


}
