package com.mivitec.employ.furypraise.wxapi;

import static org.junit.Assert.assertEquals;

import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.home.view.HomeActivity;
import com.mivitec.employ.furypraise.login.view.BindPhoneActivity;
import com.mivitec.employ.furypraise.login.view.newview.LoginActivityNew;
import com.mivitec.employ.furypraise.utils.AppContext;
import com.mivitec.employ.furypraise.utils.LoginUtils;
import com.mivitec.employ.furypraise.utils.WeixinLoginUtils;

import backend.Store;
import host.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WeChat sign-in from the login screen, and binding a phone to the new account. */
@RunWith(RobolectricTestRunner.class)
public class WeixinSignInTest {
	private Screens screens;

	@Before
	public void setUp() {
		screens = new Screens();
		ApplicationCache.context = RuntimeEnvironment.getApplication();
		new LoginUtils().loginOut();
		WeixinLoginUtils.mWeixinAPI = null;
	}

	@After
	public void tearDown() {
		screens.stop();
	}

	@Test
	public void weixinSignInAsksOnceForAPhoneThenLogsIn() {
		screens.launch(LoginActivityNew.class);
		screens.tap("img_share");
		assertEquals(BindPhoneActivity.class, screens.await(BindPhoneActivity.class).getClass());
		// The first stored user with a WeChat union id is the account under test; its phone is
		// checked again once binding ends.
		Store.User wx = screens.backend.store().users.stream().filter(u -> u.weixin_union_id != null).findFirst().get();
		assertEquals("", wx.phone);

		screens.type("edt_phone", "13700000007");
		screens.tap("txt_get_code");
		// The code arrives through a request thread, so this polls in 100 ms settles for up to 10
		// s until the backend has recorded a code for this number.
		screens.settleUntil(() -> screens.backend.lastSmsCode("13700000007") != null, 10000);
		screens.type("edt_code", screens.backend.lastSmsCode("13700000007"));
		screens.tap("txt_pt_right");

		assertEquals(HomeActivity.class, screens.await(HomeActivity.class).getClass());
		assertEquals("13700000007", wx.phone);
		// The cast unboxes the Integer uid so both sides compare as plain numbers.
		assertEquals(wx.id, (int) AppContext.getUid());
		assertEquals(wx.token, AppContext.getToken());

		// Once bound, WeChat sign-in goes straight to Home.
		new LoginUtils().loginOut();
		screens.launch(LoginActivityNew.class);
		screens.tap("img_share");
		assertEquals(HomeActivity.class, screens.await(HomeActivity.class).getClass());
		assertEquals(wx.token, AppContext.getToken());
	}
}
