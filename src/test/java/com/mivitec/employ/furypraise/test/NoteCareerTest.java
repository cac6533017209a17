package com.mivitec.employ.furypraise.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.MainActivity;
import com.mivitec.employ.furypraise.utils.AppContext;

import host.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Career objectives on their own: list, add, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class NoteCareerTest {
	private Screens screens;

	@Before
	public void setUp() {
		screens = new Screens();
		ApplicationCache.context = RuntimeEnvironment.getApplication();
		AppContext.setUid(1000);
		AppContext.setToken("demo-token-13800000000");
	}

	@After
	public void tearDown() {
		screens.stop();
	}

	private void dump(String step) {
		System.out.println("== " + step + ": " + screens.top().getClass().getSimpleName() + " " + screens.texts() + " toast="
				+ screens.toast());
	}

	@Test
	public void addsEditsAndDeletesAnObjective() {
		screens.launch(MainActivity.class);
		screens.launch(NoteCareerListActivity.class);
		dump("list");
		screens.tap("rel_add");
		dump("add");
		screens.type("edt_objective_name", "Android开发");
		screens.type("edt_salary", "12000");
		screens.tap("ll_city");
		screens.row("wheelview", 3);
		screens.tap("txt_complete");
		screens.tap("btn_create");
		dump("added");
		System.out.println(screens.backend.store().users.get(0).objectives);
		screens.row("lv", 0);
		dump("edit");
		screens.type("edt_objective_name", "Java开发");
		screens.tap("btn_create");
		dump("edited");
		System.out.println(screens.backend.store().users.get(0).objectives);
		screens.row("lv", 0);
		screens.tap("btn_delete");
		dump("delete dialog");
		screens.tap("txt_sure");
		dump("deleted");
		System.out.println(screens.backend.store().users.get(0).objectives);
	}
}
