package com.mivitec.employ.furypraise.test;

import static org.junit.Assert.assertEquals;

import com.evreto.storage.ApplicationCache;
import com.google.gson.JsonObject;
import com.mivitec.employ.furypraise.MainActivity;
import com.mivitec.employ.furypraise.note.indepence.createnote.modle.domain.NoteUpload;
import com.mivitec.employ.furypraise.utils.AppContext;

import host.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The guided creation flow (NoteCreateActivityNew), page by page, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NoteCreateFlowTest {
	private Screens screens;

	@Before
	public void setUp() {
		screens = new Screens();
		ApplicationCache.context = RuntimeEnvironment.getApplication();
		AppContext.setUid(1000);
		AppContext.setToken("demo-token-13800000000");
		NoteCreateActivityNew.noteUpload = new NoteUpload();
	}

	@After
	public void tearDown() {
		screens.stop();
	}

	/** Picks item n of the picker showing and confirms it. */
	private void pick(String wheel, int n) {
		screens.row(wheel, n);
		screens.tap("txt_complete");
	}

	private void dump(String step) {
		System.out.println("== " + step + ": " + screens.top().getClass().getSimpleName() + " " + screens.texts() + " toast="
				+ ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void fillsEveryPartAndTheStandInHoldsTheResume() {
		screens.launch(MainActivity.class);
		dump("start");
		screens.tap("btn_create");
		dump("create");
		screens.type("edt_name", "王五");
		screens.tap("ll_sex");
		dump("sex popup");
		pick("wheelview", 1);
		screens.tap("ll_birth");
		screens.row("wheelview_year", 13);
		screens.row("wheelview_month", 4);
		pick("wheelview_day", 9);
		screens.tap("ll_place");
		pick("wheelview", 1);
		screens.tap("ll_work_experience");
		pick("wheelview", 3);
		screens.tap("ll_marriage");
		pick("wheelview", 0);
		screens.type("edt_salary", "9000");
		screens.type("edt_month", "13");
		screens.type("edt_email", "wangwu@example.com");
		dump("base filled");
		screens.tap("btn_next");
		dump("page 2");
		screens.tap("rel_add_skill");
		dump("skills");
		screens.row("fl_all", 1);
		dump("skill popup");
		pick("wheelview", 4);
		dump("skill picked");
		screens.tap("txt_pt_right");
		dump("skills back");
		screens.tap("rel_add_lauanage");
		screens.row("fl_all", 0);
		pick("wheelview", 2);
		screens.tap("txt_pt_right");
		dump("languages back");
		screens.tap("btn_next");
		dump("page 3");
		screens.tap("rel_add");
		dump("education");
		screens.type("edt_position", "北京大学");
		screens.type("edt_major_name", "计算机");
		screens.tap("txt_year");
		screens.row("wheelview_year_start", 33);
		screens.row("wheelview_month_start", 8);
		screens.row("wheelview_year_end", 37);
		pick("wheelview_month_end", 6);
		screens.tap("ll_enroll");
		pick("wheelview", 0);
		screens.tap("ll_education");
		pick("wheelview", 2);
		dump("education filled");
		screens.tap("btn_add");
		dump("education back");
		screens.tap("btn_next");
		dump("page 4");
		screens.tap("rel_add");
		screens.type("edt_company", "星云科技");
		screens.type("edt_position", "工程师");
		screens.type("edt_under_number", "2");
		screens.tap("txt_year");
		screens.row("wheelview_year_start", 37);
		screens.row("wheelview_month_start", 6);
		screens.row("wheelview_year_end", 49);
		pick("wheelview_month_end", 10);
		screens.tap("txt_reason_left");
		pick("wheelview", 1);
		dump("work filled");
		screens.tap("btn_add");
		dump("work back");
		screens.tap("btn_next");
		dump("page 5");
		screens.tap("rel_add");
		screens.type("edt_position", "招聘应用");
		screens.type("edt_team_size", "5");
		screens.type("edt_tool", "Android Studio");
		screens.type("edt_dispriction", "求职客户端");
		screens.tap("txt_year");
		screens.row("wheelview_year_start", 40);
		screens.row("wheelview_month_start", 2);
		screens.row("wheelview_year_end", 41);
		pick("wheelview_month_end", 5);
		screens.tap("txt_client");
		pick("wheelview", 1);
		screens.tap("txt_character");
		pick("wheelview", 3);
		screens.tap("txt_skill");
		dump("project skills");
		screens.row("fl_all", 0);
		screens.tap("txt_pt_right");
		dump("project filled");
		screens.tap("btn_add");
		dump("project back");
		screens.tap("btn_next");
		dump("uploaded");
		JsonObject resume = screens.backend.store().users.get(0).resumes.get(0);
		System.out.println(resume);
		assertEquals("王五", resume.getAsJsonObject("fields").get("name").getAsString());
	}
}
