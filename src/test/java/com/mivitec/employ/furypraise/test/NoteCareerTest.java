/*
 * Drives the career objective screens the way a user would, through Screens, and checks each
 * result twice: in the texts shown and in the objectives the backend keeps for its first user. The
 * setup signs in a saved login, waits for HomeActivity, and only then opens
 * NoteCareerListActivity. One test adds, edits and deletes an objective; the other shows which
 * missing field is refused first.
 */
package com.mivitec.employ.furypraise.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.mivitec.employ.furypraise.MainActivity;
import com.mivitec.employ.furypraise.home.view.HomeActivity;
import com.mivitec.employ.furypraise.utils.AppContext;

import host.Screens;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Career objectives on their own (NoteCareerListActivity, NoteCareerEditActivity): add, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class NoteCareerTest {
	private Screens screens;

	@Before
	public void setUp() {
		screens = new Screens();
		screens.savedLogin("13800000000");
		// Reset before MainActivity starts, so the launch below reads this value rather than one
		// left over from an earlier test.
		AppContext.setLocalDataVersion("");
		screens.launch(MainActivity.class);
		screens.await(HomeActivity.class);
		screens.launch(NoteCareerListActivity.class);
	}

	@After
	public void tearDown() {
		screens.stop();
	}

	/**
	 * Re-read on every call, so each assertion sees the store as it stands after the last request.
	 */
	private List<JsonObject> stored() {
		return screens.backend.store().users.get(0).objectives;
	}

	@Test
	public void addsEditsAndDeletesAnObjective() {
		screens.tap("rel_add");
		screens.type("edt_objective_name", "Android开发");
		screens.type("edt_salary", "12000");
		screens.tap("ll_city");
		// Turns the city wheel to position 3, which the assertions below expect to be 深圳.
		screens.row("wheelview", 3);
		screens.tap("txt_complete");
		screens.tap("btn_create");
		assertEquals(NoteCareerListActivity.class, screens.top().getClass());
		// A list row joins salary and city, here "12000元/深圳".
		assertTrue(screens.texts().contains("12000元/深圳"));
		assertEquals("Android开发/12000/深圳", one());

		// An edit that does not pick the city again keeps it; deleting the last one empties the list.
		screens.row("lv", 0);
		// Tapping row 0 reopens the objective with its saved city filled in.
		assertTrue(screens.texts().contains("深圳"));
		screens.type("edt_objective_name", "Java开发");
		screens.tap("btn_create");
		assertTrue(screens.texts().contains("Java开发"));
		// one() also requires exactly one stored objective, so the edit replaced the entry instead
		// of adding a second.
		assertEquals("Java开发/12000/深圳", one());

		screens.row("lv", 0);
		screens.tap("btn_delete");
		// The delete only reaches the backend once the confirm dialog's txt_sure is tapped.
		screens.tap("txt_sure");
		assertTrue(stored().isEmpty());
		assertEquals(NoteCareerListActivity.class, screens.top().getClass());
		assertTrue(screens.texts().contains("添加求职意向"));
		assertTrue(!screens.texts().contains("Java开发"));
	}

	/**
	 * Fails unless exactly one objective is stored, then joins its name, salary and city with "/",
	 * e.g. "Android开发/12000/深圳".
	 */
	private String one() {
		assertEquals(1, stored().size());
		JsonObject o = stored().get(0);
		return o.get("objective_functions").getAsString() + "/" + o.get("wish_month_salary").getAsString() + "/"
				+ o.get("hope_place").getAsString();
	}

	/** Name and salary are required, then the city; nothing is sent until all are there. */
	@Test
	public void anIncompleteObjectiveIsRefused() {
		screens.tap("rel_add");
		screens.type("edt_objective_name", "Android开发");
		screens.tap("btn_create");
		// A missing salary gives the general fill-in toast; only once name and salary are both
		// there is the city checked.
		assertEquals("请将信息填写完整", screens.toast());
		screens.type("edt_salary", "12000");
		screens.tap("btn_create");
		assertEquals("请选择工作城市", screens.toast());
		assertEquals(NoteCareerEditActivity.class, screens.top().getClass());
		assertTrue(stored().isEmpty());
	}
}
