/*
 * Opens a position's detail screen with a positionId extra and checks what it shows and what a
 * user can do from it: apply with or without a resume, toggle a favourite, and jump to the company
 * and on to another of its positions. Each action is checked both on screen and in the user record
 * the test backend keeps, such as applications and favorites. The positions tab keeps pages in
 * static fields, so freshTabState resets them before and after every test. openDetail waits for
 * the rank line, and texts collects all text under one view tree for checks that must look inside
 * a single page.
 */
package com.mivitec.employ.furypraise.position;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Store.User;

import com.google.gson.JsonObject;
import com.mivitec.employ.furypraise.home.view.HomeActivity;
import com.mivitec.employ.furypraise.mine.view.DevileryCollectActivity;
import com.mivitec.employ.furypraise.note.view.NoteEmptyActivity;
import com.mivitec.employ.furypraise.position.ctrl.TabPositionAllFmCtrl;
import com.mivitec.employ.furypraise.position.view.CompanyDetailActivity;
import com.mivitec.employ.furypraise.position.view.PositionDetailActivityNew;

import host.Screens;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A position's detail and what a person does from it: apply, favour, look at the company. */
@RunWith(RobolectricTestRunner.class)
public class PositionDetailTest {
	private Screens screens;

	@Before
	public void setUp() {
		// Reset first, since a previous test class may have left its own static tab pages behind.
		PositionBrowseTest.freshTabState();
		screens = new Screens();
	}

	@After
	public void tearDown() {
		screens.stop();
		PositionBrowseTest.freshTabState();
	}

	/** Opens a position's detail as the lists do, and waits for its last answer (the rank). */
	private void openDetail(int positionId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PositionDetailActivityNew.class).putExtra("positionId", positionId);
		screens.launch(PositionDetailActivityNew.class, intent);
		// The rank sentence is awaited so the checks below see the fully loaded detail.
		assertTrue(screens.await("你的竞争力在", 15000));
	}

	/**
	 * Depth-first walk that adds every TextView's text; the loop condition fails at once for views
	 * that are not groups.
	 */
	private static List<String> texts(View v, List<String> out) {
		if (v instanceof TextView) {
			out.add(((TextView) v).getText().toString());
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			texts(((ViewGroup) v).getChildAt(i), out);
		}
		return out;
	}

	@Test
	public void detailShowsTheFieldsTheTagsAndTheUsersRank() {
		// This user has no resume, yet the detail and the apply button still show.
		screens.savedLogin("13800000000");
		openDetail(1);
		// The rank line joins the applicant count and percentile: 35 applicants and 99%.
		assertTrue(screens.texts().containsAll(Arrays.asList("Android开发工程师", "8000-9999", "北京", "本科", "3年以上工作经验",
				"Java", "Android", "Gson", "五险一金", "年度旅游", "星云科技有限公司", "你的竞争力在35位应聘者中排99%")));
		assertEquals(View.VISIBLE, screens.view("btn_apply").getVisibility());
	}

	@Test
	public void applyWithACompleteResumeIsRecordedAndShownApplied() {
		User u = screens.savedLogin("13800000001");
		openDetail(1);
		screens.tap("btn_apply");
		assertTrue(screens.await("已申请该职位", 15000));
		assertEquals("职位申请成功", screens.toast());
		// After applying, the button hides and exactly one application for position 1 is recorded.
		assertEquals(View.GONE, screens.view("btn_apply").getVisibility());
		assertEquals(1, u.applications.size());
		assertEquals(1, u.applications.get(0).get("position_id").getAsInt());

		// Opened again, the detail shows it applied from the stand-in's apply status.
		openDetail(1);
		// A fresh detail screen reads the applied status from the backend, not from the previous
		// screen.
		assertTrue(screens.texts().contains("已申请该职位"));
		assertEquals(View.GONE, screens.view("btn_apply").getVisibility());

		// The applied lists: the mine tab's records, and the positions tab's "已投递" page.
		screens.launch(DevileryCollectActivity.class);
		assertTrue(screens.await("Android开发工程师", 15000));
		screens.launch(HomeActivity.class);
		screens.tap("rb_tab_position");
		((ViewPager) screens.view("pager")).setCurrentItem(1);
		View posted = TabPositionAllFmCtrl.tabPositionPostedFm.getView();
		// Polls up to 100 times at 100 ms, reading only the applied page's own views so text from
		// the recommended page cannot satisfy the check.
		for (int i = 0; i < 100 && !texts(posted, new ArrayList<>()).contains("Android开发工程师"); i++) {
			screens.settle(100);
		}
		List<String> shown = texts(posted, new ArrayList<>());
		assertTrue(shown.contains("Android开发工程师"));
		// The row carries the 已投递 mark as well as the position name.
		assertTrue(shown.contains("已投递"));
	}

	@Test
	public void applyWithoutAResumeOpensTheEmptyResumeScreen() {
		User u = screens.savedLogin("13800000000");
		openDetail(2);
		screens.tap("btn_apply");
		assertTrue(screens.await("您还没有简历", 15000));
		// Without a resume the apply tap leads to the empty-resume screen and nothing is recorded.
		assertEquals(NoteEmptyActivity.class, screens.top().getClass());
		assertTrue(u.applications.isEmpty());
	}

	@Test
	public void favourAndUnfavourFromTheDetail() {
		User u = screens.savedLogin("13800000000");
		openDetail(2);
		// The top-right icon toggles: the first tap records a favourite of type 1 whose
		// favorite_type_id equals the opened position's id 2, the second removes it.
		screens.tap("img_pt_right");
		assertEquals(1, u.favorites.size());
		JsonObject f = u.favorites.get(0);
		assertEquals(2, f.get("favorite_type_id").getAsInt());
		assertEquals(1, f.get("type").getAsInt());
		screens.tap("img_pt_right");
		assertTrue(u.favorites.isEmpty());
	}

	@Test
	public void anotherPositionOfTheCompanyReusesTheDetailAndIsTheOneApplied() {
		User u = screens.savedLogin("13800000001");
		openDetail(1);
		PositionDetailActivityNew detail = (PositionDetailActivityNew) screens.top();
		screens.tap("rel_company");
		assertTrue(screens.await("其他职位", 15000));
		assertEquals(CompanyDetailActivity.class, screens.top().getClass());
		assertTrue(screens.texts().containsAll(Arrays.asList("星云科技有限公司", "Java后端工程师", "产品经理")));
		// The detail is opened with REORDER_TO_FRONT, so the open one gets the new position.
		screens.row("lv_content", 1);
		assertTrue(screens.await("Java后端工程师", 15000));
		assertEquals(detail, screens.top());
		screens.tap("btn_apply");
		assertTrue(screens.await("已申请该职位", 15000));
		// The only application recorded is for position 2, the one shown after the switch, not
		// position 1 opened first.
		assertEquals(2, u.applications.get(0).get("position_id").getAsInt());
	}
}
