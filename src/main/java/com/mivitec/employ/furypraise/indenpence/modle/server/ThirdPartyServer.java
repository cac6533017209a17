/*
 * Performs the same request and reply routing as PublicServer: share content from
 * /thirdParty/share with tag 0, parsed by a ThirdPartyPraseCtrl. It differs only in extending
 * BaseCtrl and so inherits what that base class provides.
 */
package com.mivitec.employ.furypraise.indenpence.modle.server;

import android.os.Handler;
import android.os.Message;

import com.evreto.base.BaseCtrl;
import com.evreto.thread.ThreadPoolUtils;
import com.mivitec.employ.furypraise.indenpence.ctrl.ThirdPartyPraseCtrl;
import com.mivitec.employ.furypraise.utils.net.IP;
import com.mivitec.employ.furypraise.utils.net.JsonRunnable;

public class ThirdPartyServer extends BaseCtrl {
    /**
     * Each instance creates its own parser with new, unlike CommonServer, which shares one through
     * getInstance().
     */
    ThirdPartyPraseCtrl partyPraseCtrl = new ThirdPartyPraseCtrl();
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            partyPraseCtrl.praseContent(msg);
        }
    };

    public void getShare() {
        String url = IP.getBaseUrl() + "/thirdParty/share";
        ThreadPoolUtils.execute(new JsonRunnable(handler, url, new int[]{0}));
    }

}
