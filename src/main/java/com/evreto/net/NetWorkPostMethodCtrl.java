/*
 * Sends one request through VolleyNetWork after checking connectivity and passes the reply to a
 * NetWorkPostPraseCtrl that turns it into a Handler message. startNetWork shows the progress
 * dialog on that parser instance, the same object that dismisses it once the reply arrives.
 */
package com.evreto.net;

import android.net.Uri;
import android.os.Handler;

import com.evreto.andbaselibrary.R;
import com.evreto.base.BaseCtrl;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONObject;

public class NetWorkPostMethodCtrl extends BaseCtrl {

	private NetWorkPostPraseCtrl netWorkPostPraseCtrl;

	public NetWorkPostMethodCtrl() {
		netWorkPostPraseCtrl = new NetWorkPostPraseCtrl();
	}

	/**
	 * 组装GET方式参数
	 * 
	 * @param params
	 * @param url
	 * @return
	 */
	public String buildUrlInGet(Map<String, String> params, String url) {
		if (params != null) {
			StringBuffer urlBase = new StringBuffer(url);
			int i = 0;
			Iterator<Entry<String, String>> iterator = params.entrySet().iterator();
			while (iterator.hasNext()) {
				Entry<String, String> entry = iterator.next();
				if (i == 0) {
					urlBase.append("?");
				} else {
					urlBase.append("&");
				}
				urlBase.append(entry.getKey()).append("=").append(Uri.encode(entry.getValue()));
				i++;
			}
			url = urlBase.toString();
			return url;
		} else {
			return url;
		}
	}

	public void startNetWork(final int NetWay, final String url, final Map<String, String> params, final Handler handler, final int what) {
		if (!NetUtils.isNetworkConnected()) {
			// Without a network only a toast is shown; no request is made and the handler gets no
			// message.
			showToast(R.string.net_work_not_avaliable);
		} else {
				netWorkPostPraseCtrl.showProgressDialog();
				if (NetWay == NetWorkCtrl.NET_GET) {
					netGet(url, handler, what);
				} else {
					netPost(url, params, handler, what);
				}
		}
	}

	private void netGet(final String url, final Handler handler, final int what) {
		VolleyNetWork.doGet(url, new VolleyNetWork.ResultSuccess() {

			@Override
			public void getResultGet(JSONObject response) {
				// GET replies arrive as a JSONObject and are turned back into text so the parser
				// sees the same string form as POST replies; failures come through getResult as
				// the error sentinel.
				if(response!=null){
					netWorkPostPraseCtrl.SetRusult(response.toString(), handler, what);
				}
			}

			@Override
			public void getResult(String response) {
				netWorkPostPraseCtrl.SetRusult(response, handler, what);
			}

		});
	}

	private void netPost(final String url, final Map<String, String> params, final Handler handler, final int what) {
		VolleyNetWork.doPost(url, params, new VolleyNetWork.ResultSuccess() {
			
			@Override
			public void getResultGet(JSONObject response) {
				
			}
			
			@Override
			public void getResult(String response) {
				netWorkPostPraseCtrl.SetRusult(response, handler, what);
			}
		});
	}
}
