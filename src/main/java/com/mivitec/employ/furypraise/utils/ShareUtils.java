/*
 * Shares a web page to WeChat. startShare creates and registers the IWXAPI client and records
 * "weixin_share" through AppContext.setTecent. wechatShare then builds the page message with the
 * app's note icon as thumbnail and sends it.
 */
package com.mivitec.employ.furypraise.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.R;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 *	各种分享的方法封装类
 */
public class ShareUtils {

	 /**
	  * Replaced on each startShare call; wechatShare uses it, so the client must be created first.
	  */
	 public static IWXAPI wxApi;

	/**
	 *	通用的分享方法
	 * @param flag			朋友圈或者朋友  		   朋友圈分享为  1，朋友为  0
	 * @param content		将要分享的内容
	 */
	public static void startShare(int flag ,String[] content){
		wxApi = WXAPIFactory.createWXAPI(ApplicationCache.context,"YOUR_WECHAT_APP_ID" );
	    wxApi.registerApp("YOUR_WECHAT_APP_ID");
		AppContext.setTecent("weixin_share");
		wechatShare(flag, content);
	}
	
	/**
	 *	用微信的方法来实现分享
	 * @param flag   朋友圈还是朋友  非0为朋友圈，0为朋友
	 * @param content   字符串内容数组     0为标题 ，1为内容，2为网址
	 */
	private static void wechatShare(int flag, String[]content){
		
		WXWebpageObject webpage = new WXWebpageObject();
		// content needs at least three entries: index 0 the title, 1 the description, 2 the page
		// URL.
		webpage.webpageUrl = content[2];
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = content[0];
		msg.description = content[1];
		Bitmap thumb = BitmapFactory.decodeResource(ApplicationCache.context.getResources(), R.drawable.ic_share_note);
		msg.setThumbImage(thumb);
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The current time in milliseconds, as text, labels this request.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		
		// 判断是发送给朋友(0) 或 朋友圈(1)
		req.scene = flag==0?SendMessageToWX.Req.WXSceneSession:SendMessageToWX.Req.WXSceneTimeline;
		// Any non-zero flag picks the timeline, so flag 2 shares like 1; only 0 sends to a chat.
		wxApi.sendReq(req);

	}
}
