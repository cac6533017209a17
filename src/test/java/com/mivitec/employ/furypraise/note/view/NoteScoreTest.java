/*
 * Checks the home score tab, the dimension report and the leaderboard against a test backend that
 * the tests also reach directly over HTTP through NoteTestUser. Each backend test logs a user in,
 * reads the expected values from the backend first, then opens the screens and compares what they
 * show. The user 13800000001 has a resume and 13800000000 has none, which decides whether the tab
 * shows the score or offers creation. Applying to positions over HTTP before launching sets up the
 * report's applied list.
 */
package com.mivitec.employ.furypraise.note.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.Store;

import com.evreto.storage.ApplicationCache;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.home.view.HomeActivity;
import com.mivitec.employ.furypraise.note.NoteTestUser;
import com.mivitec.employ.furypraise.test.NoteCareerListActivity;
import com.mivitec.employ.furypraise.test.NoteCreateActivityNew;

import host.Screens;

import java.net.URLEncoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Issue 10: the score tab, its dimensions and the leaderboard against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NoteScoreTest {
	private Screens screens;

	@Before
	public void setUp() {
		screens = new Screens();
	}

	@After
	public void tearDown() {
		screens.stop();
	}

	private String text(String id) {
		return ((TextView) screens.view(id)).getText().toString();
	}

	@Test
	public void scoreIsTheStandInsLinksOpenAndItGrowsWithTheResume() throws Exception {
		Store.User user = screens.savedLogin("13800000001");
		JsonObject score = NoteTestUser.get(screens, user, "/resume/score");
		screens.launch(HomeActivity.class);
		// The score shows as the bare integer, and the completion as "(n%)", for example 80 gives
		// "(80%)".
		assertEquals("" + score.get("noozan_score").getAsInt(), text("txt_score"));
		assertEquals("(" + score.get("perfect_degree").getAsInt() + "%)", text("txt_note_percent"));
		// A user who already has a resume gets no create button.
		assertEquals(View.GONE, screens.view("btn_create").getVisibility());
		screens.tap("rel_note_show");
		// The resume screen is opened with the resume's id as the extra resumeId; 0 would mean the
		// extra is missing.
		assertEquals(score.get("id").getAsInt(), screens.top().getIntent().getIntExtra("resumeId", 0));
		screens.back();
		screens.tap("rel_note_career");
		assertTrue(screens.top() instanceof NoteCareerListActivity);
		screens.back();
		screens.tap("txt_a");
		assertEquals(score.get("review_url").getAsString(), screens.top().getIntent().getStringExtra("webUrl"));

		// Adding two projects to the resume through the backend's update call must raise the
		// score; the JSON array is URL-encoded because the body is form-encoded.
		NoteTestUser.call(screens, "/resume/update", "token=" + user.token + "&resume_id=" + score.get("id").getAsInt()
				+ "&project_array=" + URLEncoder.encode("[{\"name\":\"P2\"},{\"name\":\"P3\"}]", "UTF-8"));
		int grown = NoteTestUser.get(screens, user, "/resume/score").get("noozan_score").getAsInt();
		assertTrue(grown > score.get("noozan_score").getAsInt());
		// Launching home again reads the score afresh, so the new value is shown.
		screens.launch(HomeActivity.class);
		assertEquals("" + grown, text("txt_score"));
	}

	@Test
	public void withoutAResumeTheTabOffersCreationAndTheReportIsEmpty() {
		screens.savedLogin("13800000000");
		screens.launch(HomeActivity.class);
		assertEquals(View.GONE, screens.view("rel_note_not_empty").getVisibility());
		// The report screen for a user without a resume shows its empty layout and hides the full
		// one.
		screens.tap("fl_all");
		assertEquals(View.VISIBLE, screens.view("ll_empty").getVisibility());
		assertEquals(View.GONE, screens.view("ll_full").getVisibility());
		screens.back();
		screens.tap("btn_create");
		assertTrue(screens.top() instanceof NoteCreateActivityNew);
	}

	@Test
	public void dimensionsAreDrawnWithTheAppliedPositions() throws Exception {
		Store.User user = screens.savedLogin("13800000001");
		NoteTestUser.call(screens, "/position/apply", "token=" + user.token + "&position_id=1");
		JsonObject report = NoteTestUser.get(screens, user, "/latitudes/show");
		screens.launch(HomeActivity.class);
		screens.tap("fl_all");
		JsonArray scores = report.getAsJsonArray("scores");
		// The radar values are read straight from the activity; they must match the report's
		// scores one for one, in order and exactly.
		float[] values = ((NoteDetailActivity) screens.top()).values;
		assertEquals(scores.size(), values.length);
		for (int i = 0; i < values.length; i++) {
			assertEquals(scores.get(i).getAsJsonObject().get("score").getAsFloat(), values[i], 0f);
		}
		// The dimension summary text is shown as the backend sent it.
		assertEquals(report.get("latitude_string").getAsString(), text("txt_content"));
		assertTrue(screens.texts().contains("Android开发工程师"));
	}

	@Test
	public void aRecycledAppliedRowShowsItsOwnState() throws Exception {
		Store.User user = screens.savedLogin("13800000001");
		// Two applied positions give two rows in the report's list; the first comes back as not
		// meeting the bar (未达标).
		NoteTestUser.call(screens, "/position/apply", "token=" + user.token + "&position_id=1");
		NoteTestUser.call(screens, "/position/apply", "token=" + user.token + "&position_id=9");
		screens.launch(HomeActivity.class);
		screens.tap("fl_all");
		ListView lv = (ListView) screens.view("lv");
		View failed = lv.getAdapter().getView(0, null, lv);
		assertEquals("未达标", ((TextView) failed.findViewById(R.id.txt_state)).getText().toString());
		// Row 1 rebinds the view row 0 produced, so its state text must be cleared rather than
		// inherit 未达标.
		View passed = lv.getAdapter().getView(1, failed, lv);
		assertEquals("", ((TextView) passed.findViewById(R.id.txt_state)).getText().toString());
	}

	@Test
	public void leaderboardRanksItsRowsInOrder() {
		FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
		// The cache context is set before the fragment is added, and commitNow makes its view
		// exist before the lookup below.
		ApplicationCache.context = activity;
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TabNoteLeaderBoardFm()).commitNow();
		ListView lv = (ListView) activity.findViewById(R.id.lv);
		assertEquals(10, lv.getCount());
		for (int i = 0; i < 10; i++) {
			View row = lv.getAdapter().getView(i, null, lv);
			// Row i shows rank i+1 and score i*10, for example row 3 shows "4" and "30".
			assertEquals("" + (i + 1), ((TextView) row.findViewById(R.id.txt_number)).getText().toString());
			assertEquals("" + i * 10, ((TextView) row.findViewById(R.id.txt_score)).getText().toString());
		}
	}
}
