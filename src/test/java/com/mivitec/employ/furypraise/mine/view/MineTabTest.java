/*
 * Exercises the mine tab and the screens it leads to, each test starting from a saved login whose
 * user record in the backend Store the assertions read directly. Requests answer asynchronously,
 * so the tests wait with until, which settles the app until a condition holds. The row helpers
 * work on the list view lv: rows counts its items, tapInRow clicks a button in a visible row found
 * by its title, and friend finds the stored friend entry for a user's name. The web page test
 * reads the URL the WebView last loaded through its Robolectric shadow.
 */
package com.mivitec.employ.furypraise.mine.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.home.view.HomeActivity;
import com.mivitec.employ.furypraise.mine.modle.server.NewsServer;
import com.mivitec.employ.furypraise.mine.withdraw.view.WithDrawActivity;

import backend.Store;
import host.Screens;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The mine tab against the backend stand-in: the profile and its entries, friends and the
 * blacklist, messages, and the web pages.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
	private Screens screens;
	private Store.User demo;

	@Before
	public void setUp() {
		screens = new Screens();
		demo = screens.savedLogin("13800000000");
	}

	@After
	public void tearDown() {
		screens.stop();
	}

	/** Lets the app run until done holds (requests answer late on a busy machine), at most 15 s. */
	private void until(BooleanSupplier done) {
		screens.settleUntil(done, 15000);
	}

	/**
	 * Matches a stored user by name, then the demo's friend entry whose fid is that user's id; a
	 * missing name fails the test.
	 */
	private JsonObject friend(String name) {
		for (Store.User u : screens.backend.store().users) {
			for (JsonObject f : demo.friends) {
				if (u.name.equals(name) && f.get("fid").getAsInt() == u.id) {
					return f;
				}
			}
		}
		throw new AssertionError("no friend " + name);
	}

	private int rows() {
		// Counts the adapter's items, including rows scrolled off screen, unlike the children
		// tapInRow searches.
		return ((ListView) screens.view("lv")).getCount();
	}

	/** Taps the button of the list's row that shows this text. */
	private void tapInRow(String text, int buttonId) {
		ListView lv = (ListView) screens.view("lv");
		// Only rows laid out as children are searched, so a row scrolled off screen is not found
		// and the test fails.
		for (int i = 0; i < lv.getChildCount(); i++) {
			TextView title = (TextView) lv.getChildAt(i).findViewById(R.id.txt_title);
			if (title.getText().toString().equals(text)) {
				lv.getChildAt(i).findViewById(buttonId).performClick();
				screens.settle();
				return;
			}
		}
		throw new AssertionError("no row " + text);
	}

	@Test
	public void profileShowsTheStandInsUserAndEachEntryOpensItsScreen() {
		HomeActivity home = (HomeActivity) screens.launch(HomeActivity.class);
		// The first tab asks for the user, then for the score.
		assertTrue(screens.await("评估日期", 15000));
		screens.tap("rb_tab_mine");
		assertTrue(screens.texts().contains("张小明"));
		assertTrue(screens.texts().contains("520两"));
		// The badge counts the unread messages.
		assertEquals("5", ((TextView) screens.view("txt_news_number")).getText().toString());
		// The avatar arrives a moment later, as Picasso hands it on.
		ImageView head = (ImageView) screens.view("img_head_photo");
		// Each pass idles the main looper 100 ms so the image's delivery can run, then checks for
		// a drawable.
		until(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return head.getDrawable() != null;
		});
		assertNotNull(((ImageView) screens.view("img_head_photo")).getDrawable());

		// entries and screensOf pair up by index. Each tap must open its screen, and back must
		// return to the same HomeActivity instance; the entry name is the failure message.
		String[] entries = { "txt_news", "txt_my_friend", "txt_set", "txt_record", "rel_money_out", "rel_purse",
				"rel_salary_recognise" };
		Class<?>[] screensOf = { NewsActivity.class, MyFriendActivity.class, SetActivity.class,
				DevileryCollectActivity.class, WithDrawActivity.class, MineWebViewActivity.class,
				MineWebViewActivity.class };
		for (int i = 0; i < entries.length; i++) {
			screens.tap(entries[i]);
			assertEquals(entries[i], screensOf[i], screens.top().getClass());
			screens.back();
			assertEquals(home, screens.top());
		}
	}

	@Test
	public void aUserWithoutFriendsSeesTheEmptyTexts() {
		screens.savedLogin("13800000002");
		screens.launch(MyFriendActivity.class);
		assertTrue(screens.await("暂时没有好友，赶快邀请小伙伴吧", 15000));
		screens.tap("txt_right");
		assertTrue(screens.await("你还没有嫌弃的小伙伴", 15000));
	}

	@Test
	public void aFriendGoesToTheBlacklistAndBack() {
		screens.launch(MyFriendActivity.class);
		// The demo user starts with three friends; the delete button moves one to the blacklist
		// and keeps its stored entry.
		until(() -> rows() == 3);
		tapInRow("李雷", R.id.btn_delete);
		until(() -> rows() == 2);
		assertTrue(friend("李雷").get("black").getAsBoolean());
		assertFalse(screens.texts().contains("李雷"));

		// txt_right turns to the blacklist, where the same button takes the friend off it again.
		screens.tap("txt_right");
		assertTrue(screens.await("李雷", 15000));
		tapInRow("李雷", R.id.btn_delete);
		until(() -> !screens.texts().contains("李雷"));
		assertFalse(friend("李雷").get("black").getAsBoolean());
		assertFalse(screens.texts().contains("李雷"));

		// The friend list shown again is loaded anew.
		screens.tap("txt_left");
		until(() -> rows() == 3);
		assertEquals(3, rows());
		assertTrue(screens.texts().contains("李雷"));
	}

	@Test
	public void messagesAreReadAndDeletedOneAndSeveral() {
		// The list asks for its first page of 20.
		for (int i = 0; i < 20; i++) {
			// Twenty copies with ids 5000 to 5019 make the store hold more than one page, so a
			// count of exactly 20 shows the paging.
			JsonObject more = demo.messages.get(0).deepCopy();
			more.addProperty("id", 5000 + i);
			demo.messages.add(more);
		}
		screens.launch(NewsActivity.class);
		until(() -> rows() > 0);
		ListView lv = (ListView) screens.view("lv");
		assertEquals(20, lv.getCount());

		// Opening a message shows it and marks it read.
		JsonObject first = demo.messages.get(0);
		// The read flag is checked on the stored object itself, so first sees it once the detail's
		// request is answered.
		lv.getChildAt(0).findViewById(R.id.ll_all).performClick();
		screens.settle();
		assertEquals(NewsDetailActivity.class, screens.top().getClass());
		assertTrue(screens.texts().contains("欢迎使用"));
		until(() -> first.get("is_read").getAsBoolean());
		assertTrue(first.get("is_read").getAsBoolean());
		screens.back();

		// Deleting one takes it from the list and from the server.
		int before = demo.messages.size();
		// The row is found by title among visible rows; the list drops to 19 and the store loses
		// one.
		tapInRow("职位推荐", R.id.btn_delete);
		until(() -> rows() == 19);
		assertEquals(before - 1, demo.messages.size());
		assertFalse(screens.texts().contains("职位推荐"));

		// The batch call (no screen calls it) deletes the messages it names.
		new NewsServer().getNewsNumDelete(first.get("id").getAsInt());
		until(() -> !demo.messages.contains(first));
		assertEquals(before - 2, demo.messages.size());
		assertFalse(demo.messages.contains(first));
	}

	@Test
	public void eachWebPageLoadsTheUrlTheStandInReturned() {
		screens.launch(SetActivity.class);
		// The version check shows the app's version.
		assertTrue(screens.texts().contains("1.0"));
		screens.tap("txt_about");
		assertEquals(AboutUsActivity.class, screens.top().getClass());
		assertTrue(screens.texts().containsAll(java.util.Arrays.asList("关于我们", "怒赞", "1.0")));
		screens.back();
		screens.tap("txt_screat");
		// The expected URLs are built from the backend's base URL, so each check names the exact
		// page requested.
		String base = screens.backend.baseUrl() + "/pages/";
		until(() -> loaded(screens.top()) != null);
		assertEquals(base + "privacy.html", loaded(screens.top()));
		screens.back();

		String[] pages = { "privacy", "hr", "exchange", "salary" };
		// type runs 1 to 4 and is checked against pages[type - 1]: 1 privacy, 2 hr, 3 exchange, 4
		// salary.
		for (int type = 1; type <= 4; type++) {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineWebViewActivity.class);
			screens.launch(MineWebViewActivity.class, intent.putExtra("type", type));
			until(() -> loaded(screens.top()) != null);
			assertEquals(base + pages[type - 1] + ".html", loaded(screens.top()));
			screens.back();
		}
	}

	private static String loaded(Activity page) {
		// Null until the page has called loadUrl, which is why the tests wait on it.
		View web = page.findViewById(R.id.webview);
		return shadowOf((WebView) web).getLastLoadedUrl();
	}
}
