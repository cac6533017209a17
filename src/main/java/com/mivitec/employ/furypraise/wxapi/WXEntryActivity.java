/*
 * Receives WeChat SDK callbacks. Each incoming intent, on create or on a new intent, goes to
 * api.handleIntent, which calls back onResp. A denied or cancelled result shows a toast and closes
 * the activity. On success the activity branches on AppContext.getTecent(): a share shows a toast
 * and closes, while a login asks WXEntryCtrl for a token and stays open until the handler receives
 * message 1.
 */
package com.mivitec.employ.furypraise.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.utils.AppContext;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;
	private WXEntryCtrl wxEntryCtrl = new WXEntryCtrl();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		api = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID", false);
		api.registerApp("YOUR_WEIXIN_APP_ID");
		api.handleIntent(getIntent(), this);
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void onNewIntent(Intent intent) {

		super.onNewIntent(intent);
		// The new intent replaces the stored one, so later getIntent calls see the latest
		// callback.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {

		// Error codes other than these three match no case, and the activity is not finished.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			Toast.makeText(this, "分享拒绝", Toast.LENGTH_SHORT).show();
			finish();
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			Toast.makeText(this, "分享取消", Toast.LENGTH_SHORT).show();
			finish();
			break;
		case BaseResp.ErrCode.ERR_OK:
			if (AppContext.getTecent().equals("weixin_share")) {
				Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
				finish();
			} else if (AppContext.getTecent().equals("weixin_login")) {
				// The cast holds only for an auth response, which the weixin_login flag marks.
				String code = ((SendAuth.Resp) resp).code;
				wxEntryCtrl.getToken(code, handler);
			}
			break;
		}

	}

	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// A value of 1 matches the what value that getToken hands to JsonRunnable. Any other
			// message is ignored and the activity stays open.
			if (msg.what == 1) {
				// After a login the flag resets to weixin_share, so the next successful response
				// is treated as a share unless a login sets the flag again.
				AppContext.setTecent("weixin_share");
				Toast.makeText(ApplicationCache.context, "微信登陆成功", Toast.LENGTH_LONG).show();
				AppContext.setAuthroize(true);
				wxEntryCtrl.praseResult((String) msg.obj);
				finish();
			}

		}

	};

}
