/*
 * Requests share content from /thirdParty/share on a pool thread. It hands each reply Message,
 * tagged 0, to this object's own ThirdPartyPraseCtrl through a Handler bound to the constructing
 * thread's Looper.
 */
package com.mivitec.employ.furypraise.indenpence.modle.server;

import android.os.Handler;
import android.os.Message;

import com.evreto.thread.ThreadPoolUtils;
import com.mivitec.employ.furypraise.indenpence.ctrl.ThirdPartyPraseCtrl;
import com.mivitec.employ.furypraise.utils.net.IP;
import com.mivitec.employ.furypraise.utils.net.JsonRunnable;

public class PublicServer {
    ThirdPartyPraseCtrl partyPraseCtrl = new ThirdPartyPraseCtrl();
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            partyPraseCtrl.praseContent(msg);
        }
    };

    public void getShare() {
        String url = IP.getBaseUrl() + "/thirdParty/share";
        // Unlike the share calls in CommonServer, this adds no source or share_type query
        // parameters.
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, new int[]{0}));
    }

}
