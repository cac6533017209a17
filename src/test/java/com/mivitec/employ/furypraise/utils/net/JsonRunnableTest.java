/*
 * Runs JsonRunnable on its own thread against a local HttpServer that answers every path with the
 * current body. Messages posted to a main-looper handler are copied into got, and answer() waits
 * for the first one. The tests map each server answer to the message's what, arg1 and obj:
 * success, each error code, a blank body and no network. They also check what a login-expired code
 * does to the saved login and push.
 */
package com.mivitec.employ.furypraise.utils.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.evreto.storage.ApplicationCache;
import com.igexin.sdk.PushManager;
import com.mivitec.employ.furypraise.login.view.newview.LoginActivityNew;
import com.mivitec.employ.furypraise.utils.LoginUtils;
import com.sun.net.httpserver.HttpServer;

import host.Screens;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** How JsonRunnable hands a server's answer to its handler, error codes included. */
@RunWith(RobolectricTestRunner.class)
public class JsonRunnableTest {
	private Screens screens;
	private HttpServer server;
	/**
	 * Written by the test thread and read by the server's request thread.
	 */
	private volatile String body;
	private final List<Message> got = new ArrayList<>();

	@Before
	public void setUp() throws IOException {
		screens = new Screens();
		ApplicationCache.context = RuntimeEnvironment.getApplication();
		// Starts signed out; the expired-login part signs in explicitly later.
		new LoginUtils().loginOut();
		// Port 0 lets the system pick a free port; url() reads the real one back.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			// The length is given in UTF-8 bytes, not characters, so a multibyte body is sent
			// whole.
			byte[] b = body.getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(200, b.length);
			ex.getResponseBody().write(b);
			ex.close();
		});
		server.start();
	}

	@After
	public void tearDown() {
		server.stop(0);
		screens.stop();
	}

	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// Copied because Android recycles a dispatched Message once handleMessage returns.
			got.add(Message.obtain(msg));
		}
	};

	private String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/v2.1/any";
	}

	/** The message the handler gets when the server answers json to a GET with what 7. */
	private Message answer(String json) {
		// On success the handler receives what 7 with the raw body as obj.
		return answer(json, new JsonRunnable(handler, url(), false, 7));
	}

	/** The message the handler gets when the server answers json to this request. */
	private Message answer(String json, JsonRunnable request) {
		body = json;
		got.clear();
		new Thread(request).start();
		// Runs the main looper until a message arrives or 10000 ms pass; get(0) then throws if
		// none came.
		screens.settleUntil(() -> !got.isEmpty(), 10000);
		return got.get(0);
	}

	/**
	 * error("1001") gives code "1001", info "info 1001" and msg "msg 1001", so each assertion
	 * shows which of the two texts was handed on.
	 */
	private static String error(String code) {
		return "{\"error\":{\"code\":\"" + code + "\",\"info\":\"info " + code + "\"},\"msg\":\"msg " + code + "\"}";
	}

	@Test
	public void answersAndErrorCodesReachTheHandlerAndAnExpiredLoginOpensLogin() {
		Message m = answer("{\"res\":true}");
		assertEquals(7, m.what);
		assertEquals("{\"res\":true}", m.obj);
		m = answer(error("1001"));
		assertEquals(-5, m.what);
		assertEquals("msg 1001", m.obj);
		m = answer(error("1003"));
		assertEquals(-6, m.what);
		assertEquals("msg 1003", m.obj);
		assertEquals(-8, answer(error("10000")).what);
		// Any other code comes as what -2 with the numeric code in arg1 and the info text in obj,
		// the shape PositionPraseCtrl checks for 70101.
		m = answer(error("20001"));
		assertEquals(-2, m.what);
		assertEquals(20001, m.arg1);
		assertEquals("info 20001", m.obj);

		screens.savedLogin("13800000000");
		// Push is initialised first, so turning it off on the expired login can be seen.
		PushManager.getInstance().initialize(RuntimeEnvironment.getApplication());
		assertEquals(-2, answer(error("10004")).what);
		assertEquals(LoginActivityNew.class, screens.await(LoginActivityNew.class).getClass());
		assertFalse(new LoginUtils().isAutoLogin());
		assertFalse(PushManager.getInstance().isPushTurnedOn(RuntimeEnvironment.getApplication()));
	}

	@Test
	public void aBlankAnswerOrNoNetworkClosesTheProgressDialogAndTellsTheHandler() {
		// An empty body gives -2, and the progress dialog the request opened is dismissed.
		assertEquals(-2, answer("", new JsonRunnable(handler, url(), new HashMap<>(), true, 7, 0)).what);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the request gives -7 and a "无网络" toast.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals(-7, answer("{}", new JsonRunnable(handler, url(), true, 7)).what);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("无网络", screens.toast());
	}
}
