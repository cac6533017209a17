/*
 * Turns a raw reply string into one Handler message: a JSON object with neither "error" nor
 * "errcode" goes out under the caller's what code, while error payloads and failures map to
 * negative codes. handler and what are kept in fields set by each SetRusult call and read by
 * praseNetResult.
 */
package com.evreto.net;

import android.os.Handler;
import android.os.Message;

import com.evreto.base.BaseCtrl;
import com.evreto.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NetWorkPostPraseCtrl extends BaseCtrl {
	private Handler handler;
	private int what;
	private JSONObject result;

	public void SetRusult(String response, Handler handler, int what) {
		this.handler = handler;
		this.what = what;
		logInfo(response);
		// 发送请求完毕
		if (response.equals(VolleyNetWork.ERROR)) {
			netError();
		} else {
			praseNetResult(response);
		}
	}

	/**
	 * 日志钩子，当前不做任何处理
	 * 
	 * @param response
	 */
	private void logInfo(String response) {
	}

	/**
	 * 网络错误提示
	 */
	private void netError() {
		showToast("服务器去哪啦？");
		dismissProgressDialog();
	}

	/**
	 * @param response
	 */
	private void praseNetResult(String response) {
		try {
			if (!StringUtils.isBlank(response)) {
				// json解析
				try {
					result = new JSONObject(response);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// 处理请求
				Message msg = handler.obtainMessage();
				dismissProgressDialog();
				if (result != null) {
					// An "errcode" with no "error" object makes getJSONObject throw, which ends in
					// what -4.
					if (result.isNull("error") && result.isNull("errcode")) {
						msg.obj = response;
						msg.what = what;
					} else {
						// "1001" gives what -5 and "1003" gives -6, both with the top-level "msg";
						// "104" leaves -2 with no obj; any other code gives -2 with arg1 set to
						// the numeric code and obj to "info".
						JSONObject object = result.getJSONObject("error");
						String status = object.getString("code");
						String infoMsg = object.getString("info");
						msg.what = -2;
						if ("1001".equals(status)) {
							msg.obj = result.getString("msg");
							msg.what = -5;
						} else if ("1003".equals(status)) {
							msg.obj = result.getString("msg");
							msg.what = -6;
						} else if ("104".equals(status)) {

						} else {
							msg.arg1 = Integer.parseInt(status);
							msg.obj = infoMsg;
						}

					}
					handler.sendMessage(msg);
				} else {
					// result == null返回异常
					handler.sendEmptyMessage(-3);
				}
			} else {
				// 服务器返回信息为空异常
				dismissProgressDialog();
				handler.sendEmptyMessage(-2);
			}
		} catch (JSONException e) {
			// 返回错误信息，json解析异常
			handler.sendEmptyMessage(-4);
		}
	}
}
