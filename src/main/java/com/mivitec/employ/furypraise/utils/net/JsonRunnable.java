/*
 * Wraps one backend request as a Runnable. The constructor picks GET or POST, may add the current
 * user id and may show a progress dialog. run checks connectivity and then hands the request to
 * NetUtils. The outcome reaches the caller's Handler as a Message: on success, the caller's what
 * with the raw JSON text; on failure, a negative code. Server error code 10004 also opens the
 * login screen and logs the user out.
 */
package com.mivitec.employ.furypraise.utils.net;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.evreto.base.BaseCtrl;
import com.evreto.storage.ApplicationCache;
import com.evreto.util.StringUtils;
import com.mivitec.employ.furypraise.login.view.newview.LoginActivityNew;
import com.mivitec.employ.furypraise.utils.AppContext;
import com.mivitec.employ.furypraise.utils.LoginUtils;
import com.mivitec.employ.furypraise.utils.ToastUtils;
import com.mivitec.employ.furypraise.utils.push.PushUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Constructors that take params send a POST; the others send a GET. what[0] is the Message.what
 * used on success. An empty what throws. Exactly one element also attaches user_id.
 */
public class JsonRunnable extends BaseCtrl implements Runnable {
	private static final int NET_GET = 1;
	private static final int NET_POST = 2;
	private int NetWay = NET_GET;
	private long preTime = 0;
	private long afterTime = 0;
	/**
	 * Defaults to true; the two constructors without this flag leave it at true.
	 */
	private boolean isShowDialog = true;

	private Handler handler;
	private String url;
	private Map<String, String> params;
	private int what;
	/**
	 * Stays null when the response text cannot be parsed as JSON, which is then reported as -3.
	 */
	JSONObject result = null;

	public JsonRunnable(Handler handler, String url, Map<String, String> params,
			boolean isShowDialog, int... what) {
		this.handler = handler;
		this.isShowDialog = isShowDialog;
		this.url = url;
		// Passing exactly one what value, such as 5, adds user_id; passing 5, 0 skips it. When one
		// value is given, params must be non-null and mutable.
		if (what.length == 1) {
			params.put("user_id", AppContext.getUid() + "");
		}
		this.params = params;
		this.what = what[0];
		this.NetWay = NET_POST;
		if (isShowDialog) {
			showProgressDialog();
		}
	}

	public JsonRunnable(Handler handler, String url, Map<String, String> params,
			int... what) {
		this.handler = handler;
		this.url = url;
		if (what.length == 1) {
			params.put("user_id", AppContext.getUid() + "");
		}
		this.params = params;
		this.what = what[0];
		this.NetWay = NET_POST;
		// Because isShowDialog is still its default of true here, this constructor always shows
		// the dialog.
		if (isShowDialog) {
			showProgressDialog();
		}
	}

	public JsonRunnable(Handler handler, String url, boolean isShowDialog,
			int... what) {
		this.handler = handler;
		this.isShowDialog = isShowDialog;
		if (what.length == 1) {
			// A uid of 0 adds nothing. Otherwise the id is joined with & or ?, depending on
			// whether url already has a query; for example, /a?x=1 with uid 42 becomes
			// /a?x=1&user_id=42.
			if (AppContext.getUid() != 0) {
				if (url.contains("?")) {
					this.url = url + "&user_id=" + AppContext.getUid();
				} else {
					this.url = url + "?user_id=" + AppContext.getUid();
				}
			} else {
				this.url = url;
			}
		} else {
			this.url = url;
		}

		this.what = what[0];
		this.NetWay = NET_GET;
		if (isShowDialog) {
			showProgressDialog();
		}
	}

	public JsonRunnable(Handler handler, String url, int... what) {
		this.handler = handler;
		if (what.length == 1) {
			if (AppContext.getUid() != 0) {
				if (url.contains("?")) {
					this.url = url + "&user_id=" + AppContext.getUid();
				} else {
					this.url = url + "?user_id=" + AppContext.getUid();
				}
			} else {
				this.url = url;
			}
		} else {
			this.url = url;
		}

		this.what = what[0];
		this.NetWay = NET_GET;
		// As in the other constructor without the flag, the field is true, so the dialog is always
		// shown.
		if (isShowDialog) {
			showProgressDialog();
		}
	}

	@Override
	public void run() {
		// Returns before any request. The toast, -7 and the closing of the dialog go through the
		// handler's thread, as a toast cannot be shown on this one.
		if (!NetUtils.isNetworkAvailable(ApplicationCache.context)) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					ToastUtils.showToast("无网络");
					handler.sendEmptyMessage(-7);
					dismissProgressDialog();
				}
			});
			return;
		}
		preTime = System.currentTimeMillis();

		if (NetWay == NET_GET) {
			netGet();
		} else {
			netPost();
		}
	}

	private void netGet() {
		NetUtils.doGet(url, new NetUtils.ResultSuccess() {

			@Override
			public void getResult(String result) {
				SetRusult(result);
			}

			@Override
			public void getResultGet(JSONObject JsObj) {
				// A null object is ignored, so this path sends nothing to the handler.
				if (JsObj != null) {
					SetRusult(JsObj.toString());
				}
			}
		});
	}

	private void netPost() {
		NetUtils.doPost(url, params, new NetUtils.ResultSuccess() {

			@Override
			public void getResult(String result) {
				SetRusult(result);
			}

			// doPost only ever calls getResult, so this stays empty.
			@Override
			public void getResultGet(JSONObject JsObj) {
			}
		});

	}

	private void SetRusult(String result) {
		logInfo(result);
		// NetUtils passes its ERROR string on any request failure, for GET and POST alike; it is
		// reported as -7, the same code as the offline case.
		if (result.equals(NetUtils.ERROR)) {
			netError();
		} else {
			praseNetResult(result);
		}
	}

	private void logInfo(String result) {
		afterTime = System.currentTimeMillis();
	}

	private void netError() {
		handler.sendEmptyMessage(-7);
		ToastUtils.showToast("请重新加载");
		dismissProgressDialog();

	}

	private void praseNetResult(String response) {
		try {
			// A blank body is reported as -2 with no obj attached.
			if (StringUtils.isBlank(response)) {
				dismissProgressDialog();
				handler.sendEmptyMessage(-2);
				return;
			}
			try {
				// A parse failure is only printed, and result stays null.
				result = new JSONObject(response);
			} catch (JSONException jsonException) {
				jsonException.printStackTrace();
			}
			Message msgRespon = handler.obtainMessage();
			// The dialog is dismissed before any outcome is sent, so every path below, including
			// the -4 catch, sees it closed.
			dismissProgressDialog();
			if (result != null) {
				if (!result.isNull("error") || !result.isNull("errcode")) {
					JSONObject errCode = result.getJSONObject("error");
					String code = errCode.getString("code");
					String info = errCode.getString("info");
					// Code 1001 becomes -5 and 1003 becomes -6, each with the top-level msg as
					// obj. 10000 becomes -8. 10004 logs the user out and keeps -2. Any other code
					// keeps -2, with arg1 set to the number and obj set to info.
					msgRespon.what = -2;
					if ("1001".equals(code)) {
						msgRespon.obj = result.getString("msg");
						msgRespon.what = -5;
					} else if ("1003".equals(code)) {
						msgRespon.obj = result.getString("msg");
						msgRespon.what = -6;
					} else if ("10004".equals(code)) {
						tokenTimeOut();
					} else if ("10000".equals(code)) {
						msgRespon.what = -8;
					} else {
						msgRespon.arg1 = Integer.parseInt(code);
						msgRespon.obj = info;
					}
					handler.sendMessage(msgRespon);
				} else {
					msgRespon.obj = response;
					msgRespon.what = what;
					handler.sendMessage(msgRespon);
				}
			} else {
				handler.sendEmptyMessage(-3);
			}
		} catch (JSONException e) {
			// A missing key or a value of the wrong type while reading the response ends here as
			// -4.
			handler.sendEmptyMessage(-4);
		}
	}

	@SuppressLint("InlinedApi")
	private void tokenTimeOut() {

		Intent intent = new Intent(ApplicationCache.context,
				LoginActivityNew.class);
		// NEW_TASK is needed to start an activity from a non-activity context; together with
		// CLEAR_TASK, the login screen becomes the root of a cleared task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);

		ApplicationCache.context.startActivity(intent);
		PushUtils.stopPush();
		LoginUtils loginUtils = new LoginUtils();
		loginUtils.loginOut();

	}

}
