/*
 * Sends the logout request on ThreadPoolUtils with code 0; the reply goes to whichever Handler the
 * caller passes in.
 */
package com.mivitec.employ.furypraise.mine.modle.server;

import android.os.Handler;

import com.evreto.thread.ThreadPoolUtils;
import com.mivitec.employ.furypraise.utils.net.IP;
import com.mivitec.employ.furypraise.utils.net.JsonRunnable;

public class SetServer {
	 public void loginOut(Handler handler){
	     	String url = IP.getBaseUrl() + "/user/logout";
	         ThreadPoolUtils.execute(new JsonRunnable(handler, url,new int[]{ 0 }));
	     }
}
