/*
 * Startup controller: getVersion asks VersionCtrl to query the server. Replies on the handler go
 * back to VersionCtrl: code 0 carries a result string to parse, and code -7 triggers its
 * auto-login navigation.
 */
package com.mivitec.employ.furypraise.login.ctrl;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.evreto.base.BaseCtrl;

/**
 * 
 * @ClassName: LoadingCtrl
 * @Description: 启动
 * 
 */

public class LoadingCtrl extends BaseCtrl {
	Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			praseResult(msg);
		};
	};
	private VersionCtrl versionCtrl = new VersionCtrl();
	public void praseResult(Message msg){
		if (msg.what == 0) {
			versionCtrl.praseVersionResult((String) msg.obj);
		}else if(msg.what == -7){
			versionCtrl.startActivityByIsAutoLogin();
		}
	}
	public void getVersion(String type){
		versionCtrl.getVersionServer(handler, type);
	}
	/**
	 * Returns "0" unless the launching intent carries a data URI; in that case it returns the
	 * URI's "type" query parameter, which is null when the parameter is absent.
	 */
	public String getDataFromUri(Activity act){
		String type = "0";
		if(act.getIntent()!=null &&act.getIntent().getData() != null){
			Uri uri = act.getIntent().getData();
			if(uri != null){
				type = uri.getQueryParameter("type");
			}
		}
		return type;
	}
}
