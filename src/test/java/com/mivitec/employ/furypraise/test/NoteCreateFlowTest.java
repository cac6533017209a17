package com.mivitec.employ.furypraise.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mivitec.employ.furypraise.MainActivity;
import com.mivitec.employ.furypraise.home.view.HomeActivity;
import com.mivitec.employ.furypraise.note.indepence.createnote.modle.domain.NoteUpload;
import com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain.NoteBasicInfo;
import com.mivitec.employ.furypraise.test.domain.UpLoadDomain;
import com.mivitec.employ.furypraise.utils.AppContext;

import backend.Store;
import host.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The guided creation flow (NoteCreateActivityNew), from the score tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NoteCreateFlowTest {
	private Screens screens;

	@Before
	public void setUp() {
		screens = new Screens();
		screens.savedLogin("13800000000");
		AppContext.setUserPhone("13800000000");
		AppContext.setLocalDataVersion("");
		NoteCreateActivityNew.noteUpload = new NoteUpload();
		screens.launch(MainActivity.class);
		screens.await(HomeActivity.class);
		screens.await("评估日期：", 5000);
		screens.tap("btn_create");
	}

	@After
	public void tearDown() {
		screens.stop();
	}

	private Store.User demo() {
		return screens.backend.store().users.get(0);
	}

	/** A tap that sends no request. */
	private void click(String id) {
		screens.view(id).performClick();
		screens.settle(100);
	}

	/** Opens the picker of a row (null: one already shows), turns its wheels to the items given and confirms. */
	private void pick(String row, Object... wheelAndItem) {
		if (row != null) {
			click(row);
		}
		for (int i = 0; i < wheelAndItem.length; i += 2) {
			screens.row((String) wheelAndItem[i], (Integer) wheelAndItem[i + 1]);
		}
		click("txt_complete");
	}

	/** The position of "至今" in the picker's years, which run from 1977 to this year. */
	private static final int NOW = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 1977 + 1;

	/** A range in the start/end picker, as list positions: years from 1977, months from 1. */
	private void range(int startYear, int startMonth, int endYear, int endMonth) {
		pick("txt_year", "wheelview_year_start", startYear, "wheelview_month_start", startMonth, "wheelview_year_end", endYear,
				"wheelview_month_end", endMonth);
	}

	private void fillBaseInfo() {
		screens.type("edt_name", "王五");
		pick("ll_sex", "wheelview", 1);
		pick("ll_birth", "wheelview_year", 13, "wheelview_month", 4, "wheelview_day", 9);
		pick("ll_place", "wheelview", 1);
		pick("ll_work_experience", "wheelview", 3);
		pick("ll_marriage", "wheelview", 0);
		screens.type("edt_salary", "9000");
		screens.type("edt_month", "13");
		screens.type("edt_email", "wangwu@example.com");
	}

	@Test
	public void fillsEveryPartAndTheStandInHoldsTheResume() {
		addJavaSkill();
		screens.tap("rel_add_lauanage");
		screens.row("fl_all", 0);
		pick(null, "wheelview", 2);
		screens.tap("txt_pt_right");
		assertTrue(screens.texts().containsAll(java.util.Arrays.asList("Java", "3年以上", "英语", "熟练")));
		click("btn_next");
		addEntriesAndFinish();

		assertEquals("HomeActivity", screens.top().getClass().getSimpleName());
		assertTrue(screens.texts().contains("我的简历"));
		JsonObject resume = demo().resumes.get(0);
		assertEquals("{\"month_salary_number\":\"13\",\"marries_id\":\"1.0\",\"month_salary\":\"9000\",\"birth\":\"1990-5\","
				+ "\"work_year\":\"3-5年\",\"sex_id\":\"2.0\",\"phone\":\"13800000000\",\"name\":\"王五\","
				+ "\"email\":\"wangwu@example.com\",\"place_id\":\"2.0\"}", resume.get("fields").toString());
		assertEntries(resume);
		assertEquals("英语/熟练", join(resume, "language_list", "language_name", "language_degree_name"));
	}

	/** Page 1 filled, then on page 2 the skill Java (3年以上) picked. */
	private void addJavaSkill() {
		fillBaseInfo();
		click("btn_next");
		screens.tap("rel_add_skill");
		screens.row("fl_all", 1);
		pick(null, "wheelview", 4);
		screens.tap("txt_pt_right");
	}

	/** From page 3: adds an education, a work experience and a project (with the skill Java), then finishes. */
	private void addEntriesAndFinish() {
		click("rel_add");
		screens.type("edt_position", "北京大学");
		screens.type("edt_major_name", "计算机");
		range(33, 8, 37, 6);
		pick("ll_enroll", "wheelview", 0);
		pick("ll_education", "wheelview", 2);
		click("btn_add");
		click("btn_next");
		click("rel_add");
		screens.type("edt_company", "星云科技");
		screens.type("edt_position", "工程师");
		screens.type("edt_under_number", "2");
		range(37, 6, NOW, 0);
		pick("txt_reason_left", "wheelview", 1);
		click("btn_add");
		click("btn_next");
		click("rel_add");
		screens.type("edt_position", "招聘应用");
		screens.type("edt_team_size", "5");
		screens.type("edt_tool", "Android Studio");
		screens.type("edt_dispriction", "求职客户端");
		range(40, 2, 41, 5);
		pick("txt_client", "wheelview", 1);
		pick("txt_character", "wheelview", 3);
		click("txt_skill");
		screens.row("fl_all", 0);
		screens.tap("txt_pt_right");
		click("btn_add");
		assertTrue(screens.texts().contains("招聘应用"));
		screens.tap("btn_next");
	}

	private void assertEntries(JsonObject resume) {
		assertEquals("北京大学/计算机/2010-9/2014-7/本科/统招", join(resume, "educations", "school_name", "major", "begin_times",
				"end_times", "education", "admission_type"));
		assertEquals("星云科技/工程师/2/2014-7/至今/职业发展", join(resume, "experiences", "company", "position",
				"subordinate_number", "begin_times", "end_times", "reason_leave"));
		assertEquals("招聘应用/5/Java/Android Studio/求职客户端/2017-3/2018-6/企业客户/细节执行者", join(resume, "projects", "name",
				"team_size", "project_skill", "tool", "description", "begin_times", "end_times", "project_customer", "hold_role"));
		assertEquals("Java/3年以上", join(resume, "skill_list", "skill_name", "skill_month"));
	}

	/**
	 * A note passed in as the server sends it, without the lists it has none of: its first education,
	 * work experience and project are added, and its marriage is kept though not picked again.
	 */
	@Test
	public void aPassedNoteWithoutListsTakesItsFirstEntriesAndKeepsItsMarriage() {
		NoteBasicInfo note = new Gson().fromJson("{info:{name:'王五',sex:'女',birth:'1990-5',work_place:'上海',work_year:'3-5年',"
				+ "marries:'未婚',marries_id:'1',month_salary:'9000',month_salary_number:'13',phone:'13800000000',"
				+ "email:'wangwu@example.com'},skill_list:[{skill_name:'Java',skill_month:'3年以上'}]}", NoteBasicInfo.class);
		screens.launch(NoteCreateActivityNew.class, new Intent(RuntimeEnvironment.getApplication(), NoteCreateActivityNew.class)
				.putExtra("NoteBasicInfo", note));
		screens.settle();
		click("btn_next");
		click("btn_next");
		addEntriesAndFinish();
		JsonObject resume = demo().resumes.get(0);
		assertEquals("1", resume.getAsJsonObject("fields").get("marries_id").getAsString());
		assertEntries(resume);
	}

	/** Skills removed from the picked ones and the list reloaded ("换一批"): every skill can be picked again. */
	@Test
	public void removedSkillsLeaveAReloadedListFull() {
		addJavaSkill();
		screens.tap("txt_edit_skill");
		screens.row("fl_checked", 0);
		screens.tap("txt_change");
		assertTrue(((ViewGroup) screens.view("fl_all")).getChildCount() > 1);
	}

	/** The skill picker opened with earlier choices that hold no list, or offline (its list never comes) and a choice removed. */
	@Test
	public void skillPickerTakesNoListAndARemovalWithoutItsList() {
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectSkillActivity.class).putExtra("type", 0);
		screens.launch(ProjectSkillActivity.class, new Intent(intent).putExtra("upLoadDomain", new UpLoadDomain()));
		UpLoadDomain java = new Gson().fromJson("{list_skill:[{skill_name:'Java',skill_month:'3年以上'}]}", UpLoadDomain.class);
		screens.launch(ProjectSkillActivity.class, new Intent(intent).putExtra("upLoadDomain", java));
		screens.row("fl_checked", 0);
		assertEquals(0, ((ViewGroup) screens.view("fl_checked")).getChildCount());
	}

	private static String join(JsonObject resume, String list, String... keys) {
		assertEquals(1, resume.getAsJsonArray(list).size());
		JsonObject item = resume.getAsJsonArray(list).get(0).getAsJsonObject();
		StringBuilder sb = new StringBuilder();
		for (String k : keys) {
			sb.append(sb.length() == 0 ? "" : "/").append(item.get(k).getAsString());
		}
		return sb.toString();
	}

	/** Page 1 refuses an empty field, a malformed e-mail and a phone not of 11 digits, before any request. */
	@Test
	public void basicInfoIsCheckedBeforeGoingOn() {
		fillBaseInfo();
		screens.type("edt_month", "");
		click("btn_next");
		assertEquals("请输入您的薪资月数", screens.toast());
		screens.type("edt_month", "13");
		screens.type("edt_email", "wangwu@example");
		click("btn_next");
		assertEquals("请输入正确的邮箱", screens.toast());
		screens.type("edt_email", "wangwu@example.com");
		screens.type("edt_phone", "1380000000");
		click("btn_next");
		assertEquals("请输入的正确的手机号", screens.toast());
		assertTrue(screens.texts().contains("基本信息"));
		screens.type("edt_phone", "13800000000");
		click("btn_next");
		assertTrue(screens.texts().contains("专业技能"));
		assertTrue(demo().resumes.isEmpty());
	}

	/** An education needs every field; a start after its end is warned of but kept; "至今" ends a range. */
	@Test
	public void educationRulesAndDateRanges() {
		fillBaseInfo();
		click("btn_next");
		click("btn_next");
		click("rel_add");
		screens.type("edt_position", "北京大学");
		range(37, 8, 33, 6);
		assertTrue(screens.texts().contains("您输入的开始时间大于截至时间"));
		click("txt_sure");
		assertTrue(screens.texts().contains("2014-9 至 2010-7"));
		range(33, 8, NOW, 0);
		assertTrue(screens.texts().contains("2010-9 至 至今"));
		assertTrue(!screens.texts().contains("您输入的开始时间大于截至时间"));
		click("btn_add");
		assertEquals("请将信息填写完整", screens.toast());
		assertEquals("NoteEditDetailActivity", screens.top().getClass().getSimpleName());
	}
}
