/*
 * Launches MainActivity through Screens with the saved uid, token and dictionary version cleared,
 * then checks where start-up lands and what it stores. The backend Screens runs supplies the
 * dictionary (version 3 in these checks), the version check and the login data. savedLogin and the
 * connectivity shadow change the starting state. Screens is stopped after every test.
 */
package com.mivitec.employ.furypraise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.home.view.HomeActivity;
import com.mivitec.employ.furypraise.indenpence.ctrl.LocalDataCtrl;
import com.mivitec.employ.furypraise.login.view.newview.LoginActivityNew;
import com.mivitec.employ.furypraise.utils.AppContext;

import host.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The splash: dictionary, version check, then login or Home. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
	private Screens screens;

	@Before
	public void setUp() {
		screens = new Screens();
		// ApplicationCache.context is set before anything reads it. The AppContext values are
		// reset so no login or dictionary version carries over from an earlier test.
		ApplicationCache.context = RuntimeEnvironment.getApplication();
		AppContext.setUid(0);
		AppContext.setToken("");
		AppContext.setLocalDataVersion("");
	}

	@After
	public void tearDown() {
		screens.stop();
	}

	@Test
	public void firstStartStoresTheDictionaryAndLandsOnLogin() {
		screens.launch(MainActivity.class);

		assertEquals(LoginActivityNew.class, screens.await(LoginActivityNew.class).getClass());
		// An empty stored version differs from the backend's, so the dictionary is fetched, its
		// version 3 is saved and its first place is read back from local storage.
		assertEquals("3", AppContext.getLocalDataVersion());
		assertEquals("北京", new LocalDataCtrl().getDataFromLocal().getPlaces().get(0).getName());
		// Start-up also fills MainApplication's circular display options.
		assertNotNull(MainApplication.displayOptions_circle);
	}

	@Test
	public void aChangedDictionaryIsFetchedAgain() {
		// A stored 2 differs from the backend's 3, so start-up fetches again and stores 3.
		AppContext.setLocalDataVersion("2");
		screens.launch(MainActivity.class);

		assertEquals(LoginActivityNew.class, screens.await(LoginActivityNew.class).getClass());
		assertEquals("3", AppContext.getLocalDataVersion());
	}

	@Test
	public void startWithASavedLoginLandsOnHomeOnlineAndOffline() {
		screens.savedLogin("13800000000");
		screens.launch(MainActivity.class);
		assertEquals(HomeActivity.class, screens.await(HomeActivity.class).getClass());

		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network means offline, and a saved login must still lead to Home.
		shadowOf(cm).setActiveNetworkInfo(null);
		screens.launch(MainActivity.class);
		assertEquals(HomeActivity.class, screens.await(HomeActivity.class).getClass());
	}

	@Test
	public void aNewerServerVersionShowsTheUpdatePrompt() {
		// versionNum 2 is the newer server version the test name refers to, and upgradeMsg becomes
		// the prompt's text.
		screens.backend.store().androidVersion.addProperty("versionNum", 2);
		screens.backend.store().androidVersion.addProperty("upgradeMsg", "修复了若干问题");
		screens.launch(MainActivity.class);

		screens.settleUntil(() -> ShadowDialog.getLatestDialog() != null, 10000);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotNull(dialog);
		assertTrue(dialog.isShowing());
		assertEquals("修复了若干问题", ((TextView) dialog.findViewById(R.id.txt_content)).getText().toString());
		// While the prompt shows, start-up stays on MainActivity.
		assertEquals(MainActivity.class, screens.top().getClass());

		// "Later" goes on to the login screen, once.
		dialog.findViewById(R.id.btn_cancle).performClick();
		screens.settle();
		assertEquals(LoginActivityNew.class, screens.await(LoginActivityNew.class).getClass());
		screens.back();
		// Nothing lies below the login screen, so MainActivity finished when it moved on.
		assertNull(screens.top());
	}
}
