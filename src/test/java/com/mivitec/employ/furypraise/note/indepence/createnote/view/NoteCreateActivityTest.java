/*
 * Walks the resume-creation screen opened from the home positions tab through its five tabs,
 * filling text rows and picker rows, then submits and compares the resume the test backend stored.
 * Rows are addressed by index in the visible tab's list as edt_input#i; type fills one, choose
 * opens its picker, selects wheel items and confirms, and next moves to the following tab. The
 * second test imitates list recycling by binding one row onto the view another row produced, and
 * checks that no mode or text carries over.
 */
package com.mivitec.employ.furypraise.note.indepence.createnote.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.mivitec.employ.furypraise.MainActivity;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.home.view.HomeActivity;
import com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.NoteCreateCtrl;
import com.mivitec.employ.furypraise.utils.AppContext;

import host.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tabbed creation flow (NoteCreateActivity), from the positions tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NoteCreateActivityTest {
	private Screens screens;

	@Before
	public void setUp() {
		screens = new Screens();
		screens.savedLogin("13800000000");
		AppContext.setLocalDataVersion("");
	}

	@After
	public void tearDown() {
		// Shuts the screens host down after each test so the next starts fresh.
		screens.stop();
	}

	/** Row i of the tab on screen: its field. */
	private void type(int i, String text) {
		screens.type("edt_input#" + i, text);
	}

	/** Row i of the tab on screen: picks item n of its picker (wheels named as given). */
	private void choose(int i, Object... wheelAndItem) {
		// The arguments come in pairs, wheel id then item index, so a date picker takes four
		// values and a single picker two.
		screens.view("edt_input#" + i).performClick();
		for (int w = 0; w < wheelAndItem.length; w += 2) {
			screens.row((String) wheelAndItem[w], (Integer) wheelAndItem[w + 1]);
		}
		// txt_complete confirms the picker; the short settle lets the chosen value reach the row
		// before the next call.
		screens.view("txt_complete").performClick();
		screens.settle(100);
	}

	private void next() {
		screens.view("img_next_step").performClick();
		screens.pass(1000);
	}

	@Test
	public void fillsEveryTabAndTheStandInHoldsTheResume() {
		screens.launch(MainActivity.class);
		screens.await(HomeActivity.class);
		screens.tap("rb_tab_position");
		screens.tap("rel_share");
		assertEquals(NoteCreateActivity.class, screens.await(NoteCreateActivity.class).getClass());
		type(0, "赵六");
		type(1, "13900000000");
		type(2, "zhaoliu@example.com");
		choose(3, "wheelview", 4);
		choose(4, "wheelview", 2);
		type(5, "产品经理");
		next();
		// The second tab holds six picker rows, each set to item 2.
		for (int i = 0; i < 6; i++) {
			choose(i, "wheelview", 2);
		}
		next();
		type(0, "复旦大学");
		// Judging by the expected dates, year index 30 becomes 2007 and month index 8 becomes 9,
		// so years count from 1977 and months are index plus one; 34 and 6 give 2011-7.
		choose(1, "wheelview_year", 30, "wheelview_month", 8);
		choose(2, "wheelview_year", 34, "wheelview_month", 6);
		choose(3, "wheelview", 1);
		type(4, "金融");
		choose(5, "wheelview", 3);
		next();
		type(0, "蓝海网络");
		choose(1, "wheelview_year", 34, "wheelview_month", 7);
		choose(2, "wheelview_year", 40, "wheelview_month", 5);
		type(3, "分析师");
		type(4, "4");
		next();
		type(0, "风控系统");
		choose(1, "wheelview_year", 36, "wheelview_month", 1);
		choose(2, "wheelview_year", 37, "wheelview_month", 11);
		type(3, "信贷审批");
		type(4, "模型设计");
		type(5, "坏账下降");
		// txt_pt_right submits the whole resume and the screen goes back to home.
		screens.tap("txt_pt_right");

		assertEquals(HomeActivity.class, screens.top().getClass());
		// The logged-in user is the store's first user and the submission created its first
		// resume.
		JsonObject resume = screens.backend.store().users.get(0).resumes.get(0);
		// The comparison is on the JSON text, and Gson's JsonObject keeps insertion order, so the
		// order of the stored keys matters as well as their values.
		assertEquals("{\"month_salary_number\":\"0\",\"overtime_id\":\"2\",\"industry_id\":\"2\",\"salary_range_id\":\"4\","
				+ "\"wish_salary_range_id\":\"2\",\"month_salary\":\"0\",\"hope_place_id\":\"3\",\"company_nature_id\":\"2\","
				+ "\"company_size_id\":\"2\",\"phone\":\"13900000000\",\"company_type_id\":\"2\",\"name\":\"赵六\","
				+ "\"objective_functions\":\"产品经理\",\"email\":\"zhaoliu@example.com\"}", resume.get("fields").toString());
		// Here education_id and admission_type_id are numbers, not strings as in fields.
		assertEquals("{\"begin_times\":\"2007-9\",\"end_times\":\"2011-7\",\"school_name\":\"复旦大学\",\"major\":\"金融\","
				+ "\"admission_type_id\":2,\"education_id\":4,\"education\":\"硕士\",\"admission_type\":\"自考\"}",
				without(resume, "educations"));
		assertEquals("{\"isEmpty\":false,\"begin_times\":\"2011-8\",\"end_times\":\"2017-6\",\"company\":\"蓝海网络\","
				+ "\"position\":\"分析师\",\"subordinate_number\":\"4\",\"reason_leave_id\":0}", without(resume, "experiences"));
		assertEquals("{\"begin_times\":\"2013-2\",\"end_times\":\"2014-12\",\"responsibility\":\"模型设计\",\"description\":\"信贷审批\","
				+ "\"name\":\"风控系统\",\"performance\":\"坏账下降\",\"hold_role_id\":0,\"project_customer_id\":0}",
				without(resume, "projects"));
	}

	/** The list binds row to on the view that row from shows, as it does while scrolling; that view's field. */
	private static EditText recycle(ListView lv, int from, int to) {
		// Passing another row's child as convertView makes the adapter reuse that view for row to,
		// as a scrolling ListView would.
		return (EditText) lv.getAdapter().getView(to, lv.getChildAt(from), lv).findViewById(R.id.edt_input);
	}

	/** A free-text row: the keyboard comes on a tap, no picker opens, no text of another row shows. */
	private static void assertTyped(EditText e, int inputType) {
		assertTrue(e.isFocusableInTouchMode());
		assertFalse(e.hasOnClickListeners());
		assertEquals("", e.getText().toString());
		assertEquals(inputType, e.getInputType());
	}

	@Test
	public void aRecycledRowTakesItsOwnRowsModeAndText() {
		screens.launch(MainActivity.class);
		screens.await(HomeActivity.class);
		screens.tap("rb_tab_position");
		screens.tap("rel_share");
		NoteCreateCtrl ctrl = ((NoteCreateActivity) screens.await(NoteCreateActivity.class)).noteCreateCtrl;
		choose(3, "wheelview", 4);
		// Row 3 just became a filled picker row; row 5 bound onto its view must be free text
		// again, with no picker listener and no copied value.
		assertTyped(recycle(ctrl.noteAFm.lv, 3, 5), InputType.TYPE_CLASS_TEXT);
		next();
		choose(0, "wheelview", 2);
		// In the second tab the chosen value of row 0 must not show on row 1 when it reuses that
		// view.
		assertEquals("", recycle(ctrl.noteBFm.lv, 0, 1).getText().toString());
		next();
		choose(3, "wheelview", 1);
		assertTyped(recycle(ctrl.noteCFm.lv, 3, 4), InputType.TYPE_CLASS_TEXT);
		next();
		assertTyped(recycle(ctrl.noteDFm.lv, 1, 3), InputType.TYPE_CLASS_TEXT);
		// Row 4 of the fourth tab takes a number; rebinding row 0 onto that view must restore
		// plain text input.
		assertTyped(recycle(ctrl.noteDFm.lv, 2, 4), InputType.TYPE_CLASS_NUMBER);
		assertTyped(recycle(ctrl.noteDFm.lv, 2, 0), InputType.TYPE_CLASS_TEXT);
		next();
		assertTyped(recycle(ctrl.noteEFm.lv, 1, 3), InputType.TYPE_CLASS_TEXT);
	}

	/** The one item of a list of the resume, without the id the stand-in gave it. */
	private static String without(JsonObject resume, String list) {
		assertEquals(1, resume.getAsJsonArray(list).size());
		// deepCopy lets the id be dropped from the compared text without altering the stored
		// resume.
		JsonObject item = resume.getAsJsonArray(list).get(0).getAsJsonObject().deepCopy();
		item.remove("id");
		return item.toString();
	}
}
