package com.mivitec.employ.furypraise.home.ctrl.viewctrl;

import android.content.Context;
import android.os.Handler;

import com.evreto.base.BaseCtrl;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.home.view.HomeActivity;
import com.mivitec.employ.furypraise.utils.StartShareUtils;

/**
 * 首页任务网页与应用之间的交互
 */
public class InviteCommentCtrl extends BaseCtrl {

	/** 网页传来的参数：放弃 */
	public static final String NO_COMMENT = "0";
	/** 网页传来的参数：写一些（已评论） */
	public static final String COMMENT = "1";
	/** 网页传来的参数：我的腰包 */
	public static final String PURSE = "2";

	/**
	 * 分享：取得分享内容后交给微信，type为StartShareUtils.WECHAT（好友）或PENGYOUQUAN（朋友圈）
	 */
	public static void shareResult(Context ctx, String type) {
		StartShareUtils.shareResult(ctx, type);
	}

	/**
	 * The page calls jsObj.HtmlcallJava(param) with NO_COMMENT, COMMENT or PURSE. That runs on the
	 * web view's own thread, so the choice goes to the page's handler as what 0, 1 or 2; any other
	 * param is ignored.
	 */
	public void judgeResult(String param, Handler handler, Context ctx) {
		if (NO_COMMENT.equals(param)) {
			handler.sendEmptyMessage(0);
		} else if (COMMENT.equals(param)) {
			handler.sendEmptyMessage(1);
		} else if (PURSE.equals(param)) {
			handler.sendEmptyMessage(2);
		}
	}

	/**
	 * 发送浪币数量: the comment of task index is done, so its award is received on the home page.
	 */
	public void getCommentResult(int index) {
		((HomeActivity) ApplicationCache.context).homeACtrl.tabHomeFm.homeFmCtrl.homeViewCtrl.receiveAward(index);
	}
}
