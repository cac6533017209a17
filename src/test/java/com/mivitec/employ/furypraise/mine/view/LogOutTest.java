/*
 * Follows a log out from the settings page reached through the mine tab, and checks its effects on
 * the app and on the backend Store. After the tap it expects the login screen, auto-login off,
 * push still on, and the stored token and device token of the user with id 1000 cleared. It then
 * backs out of the login screen and relaunches MainActivity, which must lead to login again.
 */
package com.mivitec.employ.furypraise.mine.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.igexin.sdk.PushManager;
import com.mivitec.employ.furypraise.MainActivity;
import com.mivitec.employ.furypraise.home.view.HomeActivity;
import com.mivitec.employ.furypraise.login.view.newview.LoginActivityNew;
import com.mivitec.employ.furypraise.utils.LoginUtils;

import backend.Store;
import host.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Log out from the settings page. */
@RunWith(RobolectricTestRunner.class)
public class LogOutTest {
	private Screens screens;

	@Before
	public void setUp() {
		screens = new Screens();
		screens.savedLogin("13800000000");
	}

	@After
	public void tearDown() {
		screens.stop();
	}

	@Test
	public void logOutClearsTheLoginKeepsPushAndOpensLogin() {
		screens.launch(MainActivity.class);
		assertEquals(HomeActivity.class, screens.await(HomeActivity.class).getClass());
		screens.tap("rb_tab_mine");
		screens.tap("txt_set");
		assertEquals(SetActivity.class, screens.top().getClass());

		screens.tap("btn_login_out");
		assertEquals(LoginActivityNew.class, screens.await(LoginActivityNew.class).getClass());
		assertFalse(new LoginUtils().isAutoLogin());
		// Push stays on: only MainActivity starts it, so a log in on this screen could not turn it on again.
		assertTrue(PushManager.getInstance().isPushTurnedOn(RuntimeEnvironment.getApplication()));
		// Finds the user with id 1000 in the backend's store; get() fails the test if there is
		// none.
		Store.User demo = screens.backend.store().users.stream().filter(u -> u.id == 1000).findFirst().get();
		assertNull(demo.token);
		assertNull(demo.device_token);

		screens.back();
		// Back finishes the login screen and leaves no activity on top.
		assertNull(screens.top());
		// With auto-login off, a fresh start lands on the login screen rather than home.
		screens.launch(MainActivity.class);
		assertEquals(LoginActivityNew.class, screens.await(LoginActivityNew.class).getClass());
	}
}
