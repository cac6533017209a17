/*
 * Shares to WeChat from a position's share sheet or from the resume share, then checks the request
 * the WeChat API last received, the toast from WXEntryActivity and the user records in the
 * backend. Each test starts from a saved login. The tests differ in the authorize flag they set
 * first, which decides whether a WeChat sign-in or binding happens before the share.
 * shareFromPosition opens the detail screen, taps a sheet target and settles.
 */
package com.mivitec.employ.furypraise.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.login.view.newview.LoginActivityNew;
import com.mivitec.employ.furypraise.mine.view.SetActivity;
import com.mivitec.employ.furypraise.position.view.PositionDetailActivityNew;
import com.mivitec.employ.furypraise.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.StandInWXAPI;

import host.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Sharing from a screen's share sheet: the share content comes from the backend and goes to
 * WeChat as a web page; WeChat's answer reaches WXEntryActivity, which tells the user.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	private Screens screens;

	@Before
	public void setUp() {
		screens = new Screens();
		screens.savedLogin("13800000000");
		// Cleared before every test, so no test starts with the API object another test left
		// behind.
		WeixinLoginUtils.mWeixinAPI = null;
	}

	@After
	public void tearDown() {
		screens.stop();
	}

	/** Opens a position's detail and picks a target in its share sheet. */
	private void shareFromPosition(int target) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PositionDetailActivityNew.class);
		// The detail screen is opened for position 1, whose share content the backend serves.
		intent.putExtra("positionId", 1);
		screens.launch(PositionDetailActivityNew.class, intent);
		screens.settle();
		screens.tap("txt_invite_friend");
		// The latest popup of the application must be the sheet the tap above just opened.
		PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(sheet.isShowing());
		sheet.getContentView().findViewById(target).performClick();
		// Picking a target closes the sheet before any request is answered.
		assertFalse(sheet.isShowing());
		// Lets the share-content request, the WeChat call and its answer to WXEntryActivity run.
		screens.settle();
	}

	@Test
	public void firstResumeShareBindsWeChatToTheUserThenSharesTheResume() {
		AppContext.setAuthroize(false);
		// Counted first, so the check below can show that binding WeChat made no new account.
		int users = screens.backend.store().users.size();
		screens.launch(SetActivity.class);
		// Called directly rather than from a tap, with SetActivity on top; settle lets the binding
		// and the share finish.
		StartShareUtils.startShareNote();
		screens.settle();

		assertEquals("我的简历", lastShare().message.title);
		// The signed-in user stays the user, now with the WeChat account, and no other account is made.
		assertEquals(1000, (int) AppContext.getUid());
		assertEquals(users, screens.backend.store().users.size());
		assertTrue(screens.backend.store().users.get(0).weixin_union_id != null);
	}

	/**
	 * Fails unless the last request the WeChat API received was a message send, so a sign-in
	 * request alone does not pass.
	 */
	private SendMessageToWX.Req lastShare() {
		BaseReq req = StandInWXAPI.getLastRequest();
		assertTrue(req instanceof SendMessageToWX.Req);
		return (SendMessageToWX.Req) req;
	}

	@Test
	public void sharesTheBackendsContentToAChat() {
		AppContext.setAuthroize(true);
		shareFromPosition(R.id.txt_share_friend);

		SendMessageToWX.Req req = lastShare();
		// The chat target gives WXSceneSession; the moments target gives WXSceneTimeline in the
		// next test.
		assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
		assertEquals("求职好帮手", req.message.title);
		assertEquals("简历评分、职位推荐，找工作更轻松。", req.message.description);
		// The page URL is built on the backend's base URL, so it changes with the port the backend
		// runs on.
		assertEquals(screens.backend.baseUrl() + "/pages/share_app.html", req.message.mediaObject.webpageUrl);
		assertTrue(req.message.thumbData.length > 0);
		// WeChat's answer was shown and its screen closed again.
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		assertFalse(screens.top() instanceof WXEntryActivity);
	}

	@Test
	public void firstShareSignsInWithWeChatThenSharesToTheTimeline() {
		AppContext.setAuthroize(false);
		shareFromPosition(R.id.txt_share_pengyouquan);

		// Starting with the flag false, a share first runs the WeChat sign-in, which sets it.
		assertTrue(AppContext.getAuthroize());
		SendMessageToWX.Req req = lastShare();
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
		assertEquals("求职好帮手", req.message.title);
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		assertFalse(screens.top() instanceof WXEntryActivity);
	}

	@Test
	public void anotherUserSignsInWithWeChatBeforeTheirFirstShare() {
		// The flag is already set, yet the newly signed-in account is still bound to WeChat; it is
		// looked up by phone because its place in the store list is not fixed.
		AppContext.setAuthroize(true);
		screens.launch(LoginActivityNew.class);
		screens.type("edt_account", "13800000001");
		screens.type("edt_pwd", "123456");
		screens.tap("btn_login");
		shareFromPosition(R.id.txt_share_friend);

		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		assertTrue(screens.backend.store().users.stream()
				.anyMatch(u -> u.phone.equals("13800000001") && u.weixin_union_id != null));
	}
}
