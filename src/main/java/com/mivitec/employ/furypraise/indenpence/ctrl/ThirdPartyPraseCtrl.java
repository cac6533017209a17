/*
 * Parses third-party JSON carried in a Message by switching on msg.what. Only code 0 is handled,
 * as share content deserialized into the domain ShareContent class.
 */
package com.mivitec.employ.furypraise.indenpence.ctrl;

import android.os.Message;

import com.evreto.base.BaseCtrl;
import com.google.gson.reflect.TypeToken;
import com.mivitec.employ.furypraise.indenpence.modle.domain.ShareContent;

/**
 * 第三方数据解析类
 */
public class ThirdPartyPraseCtrl extends BaseCtrl {
	
	/**
	 * 解析第三方数据
	 * @param msg
	 */
	public void praseContent(Message msg){
		// msg.obj must hold the JSON as a String, or the cast throws.
		switch (msg.what) {
		case 0:
			sharePrase((String) msg.obj);
			break;
			
		}
	}
	
	/**
	 * 解析分享
	 */
	private void sharePrase(String strjson) {
		ShareContent content = gson.fromJson(strjson,
				new TypeToken<ShareContent>() {
				}.getType());
	}
}
