package com.mivitec.employ.furypraise.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evreto.interfaces.DataToViewCallBack;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.home.ctrl.HomePraseCtrl;
import com.mivitec.employ.furypraise.indenpence.ctrl.CommonPraseCtrl;
import com.mivitec.employ.furypraise.login.ctrl.UserPraseCtrl;
import com.mivitec.employ.furypraise.login.view.newview.LoginActivityNew;
import com.mivitec.employ.furypraise.utils.AppContext;

import backend.Store;
import host.Screens;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * TestCtrl, run as its test runner would, fires its sample calls at the backend stand-in, which
 * answers them for the saved login.
 */
@RunWith(RobolectricTestRunner.class)
public class TestCtrlTest {
	private Screens screens;

	@Before
	public void setUp() {
		screens = new Screens();
		ApplicationCache.context = RuntimeEnvironment.getApplication();
		AppContext.setToken("demo-token-13800000000");
	}

	@After
	public void tearDown() {
		screens.stop();
	}

	@Test
	public void samplesReachTheBackend() throws Exception {
		TestCtrl testCtrl = new TestCtrl();
		testCtrl.setContext(RuntimeEnvironment.getApplication());
		testCtrl.setUp();
		assertEquals("真的", ShadowToast.getTextOfLatestToast());
		screens.settle();
		assertTrue(screens.top() instanceof LoginActivityNew);

		// The screens that use these parsers have registered their callbacks in the app.
		final List<Object> parsed = new ArrayList<>();
		DataToViewCallBack collect = new DataToViewCallBack() {
			@Override
			public void dataToView(Object... result) {
				parsed.add(result[0]);
			}
		};
		CommonPraseCtrl.getInstance().setDataToView(collect);
		UserPraseCtrl.getInstance().setDataToView(collect);
		HomePraseCtrl.getInstance().setCallBack(collect);

		testCtrl.startTest();
		screens.settle();
		Store.User demo = screens.backend.store().users.get(0);
		assertEquals("13000000000", demo.phone);
		assertEquals("12", demo.weixin_name);
		// The user, the home tasks and three pick lists came back in a shape the parsers read.
		assertEquals(5, parsed.size());
		assertFalse(parsed.contains(null));
	}
}
