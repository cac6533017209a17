package com.mivitec.employ.furypraise.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.home.ctrl.viewctrl.WaveViewCtrl;
import com.mivitec.employ.furypraise.home.view.HomeActivity;
import com.mivitec.employ.furypraise.home.view.TabHomeFm;
import com.mivitec.employ.furypraise.indenpence.view.TabMallFm;
import com.mivitec.employ.furypraise.login.view.newview.LoginActivityNew;
import com.mivitec.employ.furypraise.mine.view.TabMineFm;
import com.mivitec.employ.furypraise.note.view.TabNoteScroreFm;
import com.mivitec.employ.furypraise.position.view.TabPositionAllFm;

import host.Screens;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The home screen: its four tabs, the tasks page (TabHomeFm) and leaving the app.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	private Screens screens;

	@Before
	public void setUp() {
		screens = new Screens();
		ApplicationCache.context = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		screens.stop();
	}

	private HomeActivity loggedInHome() {
		screens.savedLogin("13800000000");
		return (HomeActivity) screens.launch(HomeActivity.class);
	}

	/** Lets the app run until done holds (requests answer late on a busy machine), at most 15 s. */
	private void until(BooleanSupplier done) {
		screens.settleUntil(done, 15000);
	}

	/** The one tab fragment that shows. */
	private static Fragment shownTab(HomeActivity home) {
		Fragment shown = null;
		for (Fragment f : home.getSupportFragmentManager().getFragments()) {
			if (f.isVisible()) {
				assertNull("two tabs show at once", shown);
				shown = f;
			}
		}
		return shown;
	}

	@Test
	public void homeOpensOnTheFirstTabAfterLoginAndEachButtonShowsItsFragment() {
		screens.launch(LoginActivityNew.class);
		screens.type("edt_account", "13800000000");
		screens.type("edt_pwd", "123456");
		screens.tap("btn_login");
		assertTrue(screens.await("简历评分", 10000));
		HomeActivity home = (HomeActivity) screens.top();
		Fragment note = shownTab(home);
		assertTrue(note instanceof TabNoteScroreFm);
		assertTrue(screens.texts().contains("简历评分"));

		screens.tap("rb_tab_position");
		assertTrue(shownTab(home) instanceof TabPositionAllFm);
		assertTrue(screens.await("Android开发工程师", 15000));
		screens.tap("rb_tab_mall");
		assertTrue(shownTab(home) instanceof TabMallFm);
		screens.tap("rb_tab_mine");
		assertTrue(shownTab(home) instanceof TabMineFm);
		assertTrue(screens.texts().contains("张小明"));
		// A tab shown again is the one kept, not a new one.
		screens.tap("rb_tab_note");
		assertSame(note, shownTab(home));

		// An intent with kind=1 (after an application) checks the positions tab.
		Intent intent = new Intent(home, HomeActivity.class).putExtra("kind", 1);
		ReflectionHelpers.callInstanceMethod(home, "onNewIntent", ClassParameter.from(Intent.class, intent));
		screens.settle();
		assertTrue(shownTab(home) instanceof TabPositionAllFm);
	}

	@Test
	public void mallTabLoadsTheUrlTheStandInGave() {
		HomeActivity home = loggedInHome();
		screens.tap("rb_tab_mall");
		WebView web = (WebView) shownTab(home).getView().findViewById(R.id.webview);
		until(() -> shadowOf(web).getLastLoadedUrl() != null);
		assertEquals(screens.backend.baseUrl() + "/pages/exchange.html", shadowOf(web).getLastLoadedUrl());
	}

	/**
	 * TabHomeFm is no tab of the radio group: it is shown here in the tab frame, as the HomeActivity's
	 * homeACtrl.tabHomeFm that its task pages and the web page's calls reach.
	 */
	@Test
	public void tasksPageListsTheStandInsTasksAndBackClearsTheWave() throws Exception {
		HomeActivity home = loggedInHome();
		TabHomeFm tasks = home.homeACtrl.tabHomeFm;
		home.getSupportFragmentManager().beginTransaction().add(R.id.tab_content, tasks).commitNow();
		until(() -> tasks.homeFmCtrl.homeViewCtrl.viewPagerCtrl.fragment != null);
		screens.settle(300);

		ViewPager pager = (ViewPager) tasks.getView().findViewById(R.id.viewpager);
		ViewGroup heads = (ViewGroup) ((ViewGroup) tasks.getView().findViewById(R.id.container_head)).getChildAt(0);
		assertEquals(4, pager.getAdapter().getCount());
		assertEquals(4, heads.getChildCount());
		// One task of four is done already: its 3 are received, and the wave stands at a quarter.
		assertTrue(screens.texts().contains("25%"));
		assertTrue(screens.texts().contains("3浪币"));
		assertEquals(3, WaveViewCtrl.taskNum);
		Fragment first = tasks.homeFmCtrl.homeViewCtrl.viewPagerCtrl.fragment;
		WebView web = (WebView) first.getView().findViewById(R.id.webview);
		assertEquals(screens.backend.baseUrl() + "/pages/task_1.html", shadowOf(web).getLastLoadedUrl());

		// The page says the comment is written ("1"): the first task's 5 are received, once only.
		Object page = shadowOf(web).getJavascriptInterface("jsObj");
		Method call = page.getClass().getMethod("HtmlcallJava", String.class);
		call.setAccessible(true);
		call.invoke(page, "1");
		screens.settle(300);
		call.invoke(page, "1");
		screens.settle(300);
		assertEquals(8, WaveViewCtrl.receiceAward);
		assertTrue(screens.texts().contains("50%"));
		assertEquals("8浪币", ((TextView) tasks.getView().findViewById(R.id.txt_grade)).getText().toString());
		// "0" gives up on this task and goes on to the next one.
		call.invoke(page, "0");
		screens.settle(300);
		assertEquals(1, pager.getCurrentItem());
		// Giving up on the last task stays on it.
		for (int i = 0; i < 3; i++) {
			call.invoke(page, "0");
		}
		screens.settle(300);
		assertEquals(3, pager.getCurrentItem());
		String last = screens.backend.baseUrl() + "/pages/task_4.html";
		assertEquals(last, shadowOf(web).getLastLoadedUrl());
		// A link to another site opens in the browser, not in the page that can call the app.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://other.example/a.html");
		assertEquals("http://other.example/a.html", shadowOf(home).getNextStartedActivity().getDataString());
		assertEquals(last, shadowOf(web).getLastLoadedUrl());

		// Back from Home clears the wave counts and closes the app.
		screens.back();
		assertEquals(0, WaveViewCtrl.receiceAward);
		assertEquals(0, WaveViewCtrl.taskNum);
		assertNull(screens.top());
	}
}
