/*
 * Drives NetWorkCtrl against the backend that Screens runs and against local sockets. Every
 * message the callback handler gets is copied into got, and the tests check its what code, its
 * answer body and the loading dialog's state. Screens is created before each test and stopped
 * after it. ApplicationCache.context is set to a live Activity before any request is built,
 * because constructing a request already shows the loading dialog.
 */
package com.evreto.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.evreto.base.BaseCtrl;
import com.evreto.storage.ApplicationCache;
import com.sun.net.httpserver.HttpServer;

import host.Screens;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The base library's requests: NetWorkCtrl's GET and POST, their answers and their loading dialog. */
@RunWith(RobolectricTestRunner.class)
public class NetWorkCtrlTest {
	private Screens screens;
	private final List<Message> got = new ArrayList<>();
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// Message.obtain(msg) keeps a copy. The looper recycles the original after
			// handleMessage returns, so a kept msg would later have its what and obj reset.
			got.add(Message.obtain(msg));
		}
	};

	@Before
	public void setUp() {
		screens = new Screens();
		ApplicationCache.context = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void tearDown() {
		screens.stop();
	}

	@Test
	public void getSendsItsParametersEncoded() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("keyword", "上海 & java");
		new NetWorkCtrl(handler, screens.backend.baseUrl() + "/searchs/keyword", params, 7, NetWorkCtrl.NET_GET);
		// settleUntil returns whether the condition held within 10000 ms. The first message
		// carries the request code 7 as what and the answer body as obj.
		assertTrue(screens.settleUntil(() -> !got.isEmpty(), 10000));
		assertEquals(7, got.get(0).what);
		// The keyword must come back whole, with its space and ampersand, so the & was sent
		// encoded and did not split the query.
		assertTrue((String) got.get(0).obj, ((String) got.get(0).obj).contains("\"keyword\":\"上海 & java\""));
	}

	@Test
	public void loadingDialogClosesOnAFailedGetAnEmptyAnswerAndASecondShow() throws IOException {
		int closed;
		// Binding port 0 and then closing the socket leaves a port with nothing listening, so the
		// GET below fails to connect.
		try (ServerSocket s = new ServerSocket(0)) {
			closed = s.getLocalPort();
		}
		new NetWorkCtrl(handler, "http://127.0.0.1:" + closed + "/v2.1/any", null, 7, NetWorkCtrl.NET_GET);
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		// The failed connection ends in this toast, and by then the dialog must already be closed.
		assertTrue(screens.settleUntil(() -> "服务器去哪啦？".equals(screens.toast()), 10000));
		assertFalse(loading.isShowing());

		HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		empty.createContext("/", ex -> {
			// A length of -1 sends a 200 with no body at all, which is the empty-answer case that
			// must come back with what -2.
			ex.sendResponseHeaders(200, -1);
			ex.close();
		});
		empty.start();
		try {
			new NetWorkCtrl(handler, "http://127.0.0.1:" + empty.getAddress().getPort() + "/v2.1/any", new HashMap<String, String>(), 7);
			loading = ShadowDialog.getLatestDialog();
			assertTrue(screens.settleUntil(() -> !got.isEmpty(), 10000));
			assertEquals(-2, got.get(0).what);
			assertFalse(loading.isShowing());
		} finally {
			empty.stop(0);
		}

		BaseCtrl ctrl = new BaseCtrl();
		ctrl.showProgressDialog();
		Dialog first = ShadowDialog.getLatestDialog();
		// A second show while the first dialog is still up; the single dismiss must close both the
		// first dialog and the latest one.
		ctrl.showProgressDialog("请稍后", "正在提交");
		ctrl.dismissProgressDialog();
		assertFalse(first.isShowing());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
