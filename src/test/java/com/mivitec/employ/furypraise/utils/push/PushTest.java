package com.mivitec.employ.furypraise.utils.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.evreto.storage.ApplicationCache;
import com.evreto.storage.SharedPreferencesUtils;
import com.igexin.sdk.PushManager;
import com.mivitec.employ.furypraise.MainActivity;
import com.mivitec.employ.furypraise.home.view.HomeActivity;
import com.mivitec.employ.furypraise.login.modle.server.UserServer;
import com.mivitec.employ.furypraise.login.view.newview.LoginActivityNew;
import com.mivitec.employ.furypraise.position.view.PositionDetailActivityNew;
import com.mivitec.employ.furypraise.utils.AppConstant;
import com.mivitec.employ.furypraise.utils.AppContext;
import com.mivitec.employ.furypraise.utils.WeixinLoginUtils;

import backend.Store;
import host.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Push: the start registers with the push service under the manifest's app key, the client id it
 * gets is sent to the backend with the login, and an ended session turns push off. A position
 * opened from a notification leads back to the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
	private Screens screens;

	@Before
	public void setUp() {
		screens = new Screens();
		ApplicationCache.context = RuntimeEnvironment.getApplication();
		AppContext.setUid(0);
		AppContext.setToken("");
	}

	@After
	public void tearDown() {
		screens.stop();
	}

	private Store.User demo() {
		for (Store.User u : screens.backend.store().users) {
			if (u.phone.equals("13800000000")) {
				return u;
			}
		}
		throw new AssertionError("no demo user");
	}

	@Test
	public void loginSendsTheClientIdAndAnEndedSessionStopsPush() {
		Context app = RuntimeEnvironment.getApplication();
		screens.launch(MainActivity.class);
		assertEquals("furypraise-push-key", PushUtils.appkey);
		String clientId = PushManager.getInstance().getClientid(app);
		assertNotNull(clientId);
		assertEquals(clientId, AppContext.getUserClientID());

		screens.type("edt_account", "13800000000");
		screens.type("edt_pwd", "123456");
		screens.tap("btn_login");
		assertEquals(clientId, demo().device_token);
		assertTrue(PushManager.getInstance().isPushTurnedOn(app));

		// The server ends the session; the next call sends the user back to the login screen.
		demo().token = null;
		new UserServer().getUserInfoServer();
		screens.settle();
		assertTrue(screens.top() instanceof LoginActivityNew);
		assertFalse(PushManager.getInstance().isPushTurnedOn(app));
		assertEquals(Integer.valueOf(0), AppContext.getUid());
	}

	@Test
	public void aWeChatSignInKeepsTheStoredClientId() {
		WeixinLoginUtils.mWeixinAPI = null;
		screens.launch(MainActivity.class);
		String clientId = AppContext.getUserClientID();
		screens.tap("img_share");
		// What the next start of the app reads.
		assertEquals(clientId, SharedPreferencesUtils.getMemorySP(AppConstant.USER_CLIENT_ID, "", String.class));
	}

	@Test
	public void aPositionOpenedFromANotificationGoesBackHome() {
		screens.savedLogin("13800000000");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PositionDetailActivityNew.class);
		intent.putExtra("positionId", 2);
		intent.putExtra("isFromNotifaction", true);
		screens.launch(PositionDetailActivityNew.class, intent);
		screens.settle();
		assertTrue(screens.texts().contains("职位详情"));
		screens.back();
		assertTrue(screens.top() instanceof HomeActivity);
	}
}
