/*
 * Builds the withdrawal request URLs and runs each one as a JsonRunnable on the shared thread
 * pool, so responses come back through the caller's Handler.
 */
package com.mivitec.employ.furypraise.mine.withdraw.modle;

import android.os.Handler;

import com.evreto.thread.ThreadPoolUtils;
import com.mivitec.employ.furypraise.utils.net.IP;
import com.mivitec.employ.furypraise.utils.net.JsonRunnable;

import java.util.HashMap;

public class WithDrawServer {

	/**
	 * 提现相关
	 * @param content
	 * @param handler
	 */
	public void getWithWrawServer(String[] content, Handler handler) {
		String url=IP.getBaseUrl()+"/user/withdraw/create";
		HashMap<String, String> hashMap=new HashMap<String,String>();
		// Reads indexes 0 to 3, so an array shorter than four throws
		// ArrayIndexOutOfBoundsException.
		hashMap.put("user_name", content[0]);
		hashMap.put("card_no", content[1]);
		hashMap.put("open_bank", content[2]);
		hashMap.put("money", content[3]);
		ThreadPoolUtils.execute(new JsonRunnable(handler, url, hashMap, new int[]{0}));
	}

	

	/**
	 * 获取提现记录
	 * @param handler
	 */
	public void getWithWrawRecordServer(Handler handler) {
		String url=IP.getBaseUrl()+"/user/withdraws";
		// Sends no parameters; the record list is requested for the current session's user.
		ThreadPoolUtils.execute(new JsonRunnable(handler, url, new int[]{0}));
	}
	
}
