/*
 * Drives the login, registration and password-reset screens through Screens. Each test checks what
 * the app saves in AppContext and what the backend's Store records for the user. setUp logs out so
 * no saved login remains, and logIn logs out again before every attempt. verifyPhoneAndSetPassword
 * is the path both links share: request an SMS code, read it from the backend, type it, then set
 * the password on PwdSetActivity and land on Home. NoteTestUser.call posts straight to backend
 * paths to set up or probe state the screens do not reach.
 */
package com.mivitec.employ.furypraise.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.WebViewActivity;
import com.mivitec.employ.furypraise.home.view.HomeActivity;
import com.mivitec.employ.furypraise.login.view.newview.LoginActivityNew;
import com.mivitec.employ.furypraise.login.view.newview.PwdForgetActivity;
import com.mivitec.employ.furypraise.login.view.newview.PwdSetActivity;
import com.mivitec.employ.furypraise.login.view.newview.RegisterActivity;
import com.mivitec.employ.furypraise.note.NoteTestUser;
import com.mivitec.employ.furypraise.utils.AppContext;
import com.mivitec.employ.furypraise.utils.LoginUtils;

import backend.Store;
import host.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Log in, register and the forgotten password, from the login screen against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	private Screens screens;

	@Before
	public void setUp() {
		screens = new Screens();
		ApplicationCache.context = RuntimeEnvironment.getApplication();
		new LoginUtils().loginOut();
	}

	@After
	public void tearDown() {
		screens.stop();
	}

	private Store.User user(String phone) {
		// Finds the backend user by phone, or null when there is none; the registration checks
		// rely on that null.
		return screens.backend.store().users.stream().filter(u -> phone.equals(u.phone)).findFirst().orElse(null);
	}

	private void awaitToast(String text) {
		// The result of settleUntil is ignored so that the assertEquals after it reports the toast
		// actually shown.
		screens.settleUntil(() -> text.equals(screens.toast()), 10000);
		assertEquals(text, screens.toast());
	}

	private void logIn(String phone, String pwd) {
		new LoginUtils().loginOut();
		screens.launch(LoginActivityNew.class);
		screens.type("edt_account", phone);
		screens.type("edt_pwd", pwd);
		screens.tap("btn_login");
	}

	@Test
	public void logInSavesTheLoginRegistersTheDeviceAndOpensHome() {
		logIn("13800000000", "123456");

		assertEquals(HomeActivity.class, screens.await(HomeActivity.class).getClass());
		// The saved uid and token must equal the ones the backend gives this phone.
		assertEquals(1000, (int) AppContext.getUid());
		assertEquals("demo-token-13800000000", AppContext.getToken());
		assertTrue(new LoginUtils().isAutoLogin());
		// Logging in sends the device's client ID, which the backend stores as device_token.
		assertEquals(AppContext.getUserClientID(), user("13800000000").device_token);
	}

	@Test
	public void logInRefusesAnEmptyFieldBeforeAnyRequest() {
		logIn("13800000000", "");
		// The button is off while a field is empty, so the tap does nothing.
		assertFalse(screens.view("btn_login").isEnabled());
		assertEquals(LoginActivityNew.class, screens.top().getClass());
		// No request went out, so the backend still has no device token for this user.
		assertNull(user("13800000000").device_token);
	}

	/** From the login screen's link (register or forgotten password) to Home, with the code the phone got. */
	private void verifyPhoneAndSetPassword(String link, String phone, String pwd) {
		screens.launch(LoginActivityNew.class);
		screens.tap(link);
		// Both the register link and the forgotten-password link open RegisterActivity.
		assertEquals(RegisterActivity.class, screens.top().getClass());
		screens.type("edt_account", phone);
		screens.tap("txt_getVerify_code");
		screens.settleUntil(() -> screens.backend.lastSmsCode(phone) != null, 10000);
		assertFalse(screens.view("txt_getVerify_code").isEnabled()); // the countdown runs
		// On this screen the code is typed into edt_pwd. The password itself goes into edt_account
		// on PwdSetActivity.
		screens.type("edt_pwd", screens.backend.lastSmsCode(phone));
		screens.tap("btn_register");
		assertEquals(PwdSetActivity.class, screens.await(PwdSetActivity.class).getClass());
		screens.type("edt_account", pwd);
		screens.tap("btn_complete");
		assertEquals(HomeActivity.class, screens.await(HomeActivity.class).getClass());
	}

	@Test
	public void registerThenLogIn() {
		verifyPhoneAndSetPassword("txt_register", "13900000009", "abc123");
		logIn("13900000009", "abc123");
		assertEquals(HomeActivity.class, screens.await(HomeActivity.class).getClass());
		assertEquals(user("13900000009").id, (int) AppContext.getUid());
		// A newly registered user gets a non-empty head image URL.
		assertFalse(user("13900000009").headimg_url.isEmpty());
	}

	@Test
	public void registerChecksThePhoneAndTheCode() throws Exception {
		screens.launch(LoginActivityNew.class);
		screens.tap("txt_register");
		screens.tap("txt_getVerify_code");
		// With edt_account empty, the phone check fails before any SMS is sent.
		assertEquals("请输入正确的手机号码", screens.toast());
		screens.type("edt_account", "1390000");
		screens.tap("txt_getVerify_code");
		assertEquals("请输入正确的手机号码", screens.toast());
		// Seven digits are refused as well, and the backend holds no code for that number.
		assertNull(screens.backend.lastSmsCode("1390000"));

		screens.type("edt_account", "13900000008");
		screens.tap("txt_getVerify_code");
		assertTrue(screens.settleUntil(() -> screens.backend.lastSmsCode("13900000008") != null, 10000));
		screens.type("edt_pwd", "111111");
		screens.tap("btn_register");
		// A wrong code keeps the user on RegisterActivity and creates no account.
		awaitToast("验证码错误");
		assertEquals(RegisterActivity.class, screens.top().getClass());
		assertNull(user("13900000008"));
		// Registering takes the code checked last, so a code sent but never checked registers nothing.
		assertTrue(NoteTestUser.call(screens, "/user/register", "phone=13900000008&password=abc").contains("20003"));
		assertNull(user("13900000008"));

		// The agreement is the backend's page.
		screens.tap("txt_user_agreement");
		assertEquals(WebViewActivity.class, screens.top().getClass());
		WebView web = (WebView) screens.view("webview");
		assertEquals(screens.backend.baseUrl() + "/pages/agreement.html", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void resetThePasswordThenOnlyTheNewOneLogsIn() {
		verifyPhoneAndSetPassword("txt_pwd_forget", "13800000000", "new-pass");
		// After the reset, the backend's store holds the new password.
		assertEquals("new-pass", user("13800000000").password);

		logIn("13800000000", "123456"); // the old one: the server's message
		awaitToast("密码错误");
		assertEquals(LoginActivityNew.class, screens.top().getClass());
		logIn("13800000000", "new-pass");
		assertEquals(HomeActivity.class, screens.await(HomeActivity.class).getClass());
	}

	@Test
	public void theForgottenPasswordScreenResetsThePasswordOfThePhoneTyped() throws Exception {
		// The code is requested and verified directly against the backend, so the
		// forgotten-password screen can go straight on to PwdSetActivity.
		NoteTestUser.call(screens, "/sms/get_phone_password", "phone=13800000000");
		NoteTestUser.call(screens, "/sms/verify_code", "phone=13800000000&code=" + screens.backend.lastSmsCode("13800000000"));
		screens.launch(PwdForgetActivity.class);
		screens.type("edt_account", "13800000000");
		// Here a tap on edt_pwd moves on, and the reset applies to the phone typed into
		// edt_account.
		screens.tap("edt_pwd");
		assertEquals(PwdSetActivity.class, screens.await(PwdSetActivity.class).getClass());
		screens.type("edt_account", "new-pass");
		screens.tap("btn_complete");
		assertEquals(HomeActivity.class, screens.await(HomeActivity.class).getClass());
		assertEquals("new-pass", user("13800000000").password);
	}
}
