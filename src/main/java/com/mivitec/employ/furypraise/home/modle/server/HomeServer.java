/*
 * Starts the two home timeline requests. Each builds a URL from IP.getBaseUrl() plus a path and
 * runs a JsonRunnable on the shared thread pool; results come back through one handler to
 * HomePraseCtrl.praseHomeResult.
 */
package com.mivitec.employ.furypraise.home.modle.server;

import android.os.Handler;
import android.os.Message;

import com.evreto.thread.ThreadPoolUtils;
import com.mivitec.employ.furypraise.home.ctrl.HomePraseCtrl;
import com.mivitec.employ.furypraise.utils.net.IP;
import com.mivitec.employ.furypraise.utils.net.JsonRunnable;

public class HomeServer {

    private HomePraseCtrl homePraseCtrl = HomePraseCtrl.getInstance();

    /**
     * Created without a Looper argument, so it binds to the thread that constructs HomeServer, and
     * that thread must have a Looper; both requests report here.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            homePraseCtrl.praseHomeResult(msg);
        };
    };


    public void getHomeTasks() {
        String url = IP.getBaseUrl()+"/tasks/home_timeline";
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, new int[] { 0 }));
    }

    public void getPublicHomeTasks(){
        String url = IP.getBaseUrl()+"/tasks/public_timeline";
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, new int[] { 0 }));
    }
}
