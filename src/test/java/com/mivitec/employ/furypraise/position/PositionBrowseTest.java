package com.mivitec.employ.furypraise.position;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.evreto.view.flowlayout.FlowLayout;
import com.google.gson.JsonObject;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.home.view.HomeActivity;
import com.mivitec.employ.furypraise.note.indepence.createnote.view.NoteCreateActivity;
import com.mivitec.employ.furypraise.position.ctrl.TabPositionAllFmCtrl;
import com.mivitec.employ.furypraise.position.view.PositionDetailActivityNew;
import com.mivitec.employ.furypraise.position.view.PositionSearchActivity;
import com.mivitec.employ.furypraise.position.view.SearchHistoryActivity;
import com.mivitec.employ.furypraise.position.view.SearchResultActivity;
import com.mivitec.employ.furypraise.position.view.TabPositionAllFm;
import com.mivitec.employ.furypraise.position.view.TabPositionPostedFm;

import backend.Store;
import host.Screens;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The positions tab's recommended and applied ("已投递") lists and the keyword search, as the demo user. */
@RunWith(RobolectricTestRunner.class)
public class PositionBrowseTest {
	private Screens screens;
	private Store.User demo;

	/**
	 * The positions tab keeps its pages in static fields, which under Robolectric outlive a test's
	 * activities (never destroyed): each test starts them afresh, as a new app process does.
	 */
	static void freshTabState() {
		TabPositionAllFm.allFmCtrl = new TabPositionAllFmCtrl();
		TabPositionAllFmCtrl.tabPositionPostedFm = new TabPositionPostedFm();
		TabPositionPostedFm.isApply = true;
	}

	@Before
	public void setUp() {
		freshTabState();
		screens = new Screens();
		demo = screens.savedLogin("13800000000");
	}

	@After
	public void tearDown() {
		screens.stop();
		freshTabState();
	}

	private void waitFor(BooleanSupplier done) {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			screens.settle(100);
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void recommendedListLoadsTheNextPageAndRefreshes() {
		for (JsonObject p : screens.backend.store().positions) {
			p.addProperty("work_year", p.get("id").getAsInt() == 10 ? "2" : "");
		}
		screens.launch(HomeActivity.class);
		screens.tap("rb_tab_position");
		assertTrue(screens.await("数据分析师", 15000));
		ListView list = (ListView) screens.view("lv_content");
		assertEquals(10, list.getAdapter().getCount());
		// Only the last row's position gives its years: no other row shows a years tag.
		assertEquals(1, screens.texts().stream().filter(t -> t.endsWith("年以上")).count());

		// Scrolled to the bottom and pulled up: page 2 comes under page 1.
		screens.drag("refresh_view", -3000);
		screens.drag("refresh_view", -600);
		waitFor(() -> list.getAdapter().getCount() == 11);
		assertTrue(screens.texts().contains("客户经理"));
		assertTrue(screens.texts().contains("Android开发工程师"));

		// Back at the top and pulled down: page 1 alone again.
		screens.drag("refresh_view", 3000);
		screens.drag("refresh_view", 600);
		waitFor(() -> list.getAdapter().getCount() == 10);

		screens.row("lv_content", 3);
		assertEquals(PositionDetailActivityNew.class, screens.top().getClass());
		assertTrue(screens.await("iOS开发工程师", 15000));
	}

	/** The "已投递" page shows a later page that has rows after an empty first one. */
	@Test
	public void postedPageShowsALaterPageAfterAnEmptyOne() {
		screens.launch(HomeActivity.class);
		screens.tap("rb_tab_position");
		screens.row("indicator", 1);
		screens.pass(1000);
		Object ctrl = ReflectionHelpers.getField(TabPositionAllFmCtrl.tabPositionPostedFm, "highSalaryCtrl");
		waitFor(() -> ReflectionHelpers.getField(ctrl, "positionListPosted") != null);
		ListView list = (ListView) TabPositionAllFmCtrl.tabPositionPostedFm.getView().findViewById(R.id.lv_content);
		// Page 1 came empty; now eleven applications, so page 2 holds the eleventh.
		for (int id = 1; id <= 11; id++) {
			JsonObject a = new JsonObject();
			a.addProperty("position_id", id);
			demo.applications.add(a);
		}
		screens.drag("refresh_view", -3000);
		screens.drag("refresh_view", -600);
		waitFor(() -> list.getCount() == 1);
		assertTrue(screens.texts().contains("客户经理"));
	}

	@Test
	public void withNothingToRecommendTheEmptyViewAsksForAResume() {
		for (JsonObject p : screens.backend.store().positions) {
			p.addProperty("recommend", false);
		}
		HomeActivity home = (HomeActivity) screens.launch(HomeActivity.class);
		screens.tap("rb_tab_position");
		assertTrue(screens.await("完善简历后将为你推荐合适的职位", 15000));
		assertTrue(screens.texts().contains("创建简历，获得更准确的职位推荐"));
		screens.view("rel_share").performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(NoteCreateActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void searchShowsTheMatchesKeepsTheKeywordAndRefusesAnEmptyOne() {
		screens.launch(PositionSearchActivity.class);
		screens.ime("edt_search");
		assertEquals("请输入搜索内容", screens.toast());

		screens.type("edt_search", "上海");
		screens.ime("edt_search");
		assertTrue(screens.await("运维工程师", 15000));
		assertEquals(3, ((ListView) screens.view("lv")).getAdapter().getCount());
		assertTrue(screens.texts().containsAll(java.util.Arrays.asList("iOS开发工程师", "测试工程师")));
		assertTrue(!screens.texts().contains("北京"));
		// A search with no match leaves no rows of the last one.
		screens.type("edt_search", "厨师");
		screens.ime("edt_search");
		assertTrue(screens.settleUntil(() -> !screens.texts().contains("运维工程师"), 5000));

		// The history screen shows the hot words and, apart from them, the keywords searched.
		screens.launch(SearchHistoryActivity.class);
		FlowLayout history = (FlowLayout) screens.view("fl_history");
		assertEquals(2, history.getChildCount());
		assertTrue(screens.texts().containsAll(java.util.Arrays.asList("上海", "厨师")));
		assertEquals(5, ((FlowLayout) screens.view("fl_hot")).getChildCount());
		assertEquals(View.VISIBLE, history.getVisibility());
	}

	@Test
	public void theFilterPicksOnItsScreenAndOpensAgainOnTheNext() {
		screens.launch(SearchResultActivity.class);
		screens.tap("img_search");
		screens.tap("txt_place");
		screens.row("lv", 1);
		assertTrue(screens.texts().contains("上海"));

		// The screen is left with the filter open; the next one's filter opens all the same.
		screens.back();
		screens.launch(SearchResultActivity.class);
		screens.tap("img_search");
		assertTrue(screens.texts().contains("搜索"));
	}
}
