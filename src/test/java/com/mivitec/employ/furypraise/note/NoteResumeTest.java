package com.mivitec.employ.furypraise.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import backend.Store;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.note.indepence.editornote.view.NoteSetActivity;
import com.mivitec.employ.furypraise.note.indepence.editornote.view.NoteShowActivity;
import com.mivitec.employ.furypraise.note.view.NoteListActivity;
import com.mivitec.employ.furypraise.utils.AppDialogTool;
import com.mivitec.employ.furypraise.utils.net.uploadpic.HttpRequest;
import com.sun.net.httpserver.HttpServer;

import host.Screens;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

/** Issue 9: the resume list, show, edit, settings, delete and photo against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NoteResumeTest {
	private Screens screens;
	private Store.User user;

	@Before
	public void setUp() {
		screens = new Screens();
		user = NoteTestUser.login(screens, "13800000001");
	}

	@After
	public void tearDown() {
		screens.stop();
	}

	private JsonObject resume() {
		return user.resumes.get(0);
	}

	private void showResume() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoteShowActivity.class);
		screens.launch(NoteShowActivity.class, intent.putExtra("resumeId", resume().get("id").getAsInt()));
		screens.settle();
	}

	/** Types into row i of the editor list. */
	private void row(int i, String text) {
		ListView lv = (ListView) screens.view("lv");
		((TextView) lv.getChildAt(i).findViewById(R.id.edt_input_editor)).setText(text);
	}

	private void drag(View v, float from, float to) {
		float[] xs = from == to ? new float[] { from } : new float[] { from, from + (to - from) / 3, to };
		touch(v, MotionEvent.ACTION_DOWN, from);
		for (float x : xs) {
			touch(v, MotionEvent.ACTION_MOVE, x);
		}
		touch(v, MotionEvent.ACTION_UP, to);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
	}

	private static void touch(View v, int action, float x) {
		MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 10, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	@Test
	public void listShowsCompletenessAndOpensTheResume() throws Exception {
		JsonObject score = JsonParser.parseString(NoteTestUser.call(screens, "/resume/score?token=" + user.token, null))
				.getAsJsonObject();
		screens.launch(NoteListActivity.class);
		assertTrue(screens.texts().contains("李雷的简历"));
		assertTrue(screens.texts().contains("完善度:" + score.get("perfect_degree").getAsInt()));
		assertTrue(screens.texts().contains("" + score.get("noozan_score").getAsInt()));
		screens.tap("rel_all");
		assertTrue(screens.top() instanceof NoteShowActivity);
		assertTrue(screens.texts().containsAll(java.util.Arrays.asList("lilei@example.com", "蓝海网络有限公司", "企业通信客户端",
				"北京理工大学", "英语 (熟练)")));
	}

	@Test
	public void editsAreSavedAndShownAgain() {
		showResume();
		screens.tap("img_edt_write");
		row(0, "李小雷");
		screens.tap("txt_pt_right");
		assertTrue(screens.texts().contains("李小雷"));
		assertEquals("李小雷", resume().getAsJsonObject("fields").get("name").getAsString());
		assertEquals("1", resume().getAsJsonObject("fields").get("sex_id").getAsString());

		screens.tap("img_write_d");
		String[] work = { "新公司", "2020-1-1", "2021-1-1", "架构师", "4" };
		for (int i = 0; i < work.length; i++) {
			row(i, work[i]);
		}
		screens.tap("txt_pt_right");
		assertTrue(screens.texts().contains("新公司"));
		assertEquals(3, resume().getAsJsonArray("experiences").size());

		screens.tap("img_write_e");
		String[] project = { "新项目", "2020-1-1", "2021-1-1", "项目描述", "责任", "业绩" };
		for (int i = 0; i < project.length; i++) {
			row(i, project[i]);
		}
		screens.tap("txt_pt_right");
		assertTrue(screens.texts().contains("新项目"));
		assertEquals("业绩", resume().getAsJsonArray("projects").get(1).getAsJsonObject().get("performance").getAsString());

		screens.tap("img_editor");
		row(0, "清华大学");
		screens.tap("txt_pt_right");
		assertTrue(screens.texts().contains("清华大学"));
		assertEquals(1, resume().getAsJsonArray("educations").size());
		assertEquals("清华大学", resume().getAsJsonArray("educations").get(0).getAsJsonObject().get("school_name").getAsString());
	}

	@Test
	public void settingsSetTheResumeUp() {
		showResume();
		screens.tap("img_pt_right");
		assertTrue(screens.top() instanceof NoteSetActivity);
		assertTrue(((CheckBox) screens.view("toggle_screat")).isChecked());
		screens.tap("toggle_screat");
		assertFalse(resume().get("public").getAsBoolean());
		screens.tap("toggle_default");
		assertFalse(resume().get("resume_default").getAsBoolean());
		screens.back();
		showResume();
		screens.tap("img_pt_right");
		assertFalse(((CheckBox) screens.view("toggle_screat")).isChecked());
		assertFalse(((CheckBox) screens.view("toggle_default")).isChecked());
	}

	@Test
	public void swipeRevealsDeleteAndDeleteLeavesTheList() throws Exception {
		NoteTestUser.call(screens, "/resume/update", "token=" + user.token + "&name=%E7%8E%8B");
		screens.launch(NoteListActivity.class);
		ListView lv = (ListView) screens.view("lv");
		assertEquals(2, lv.getCount());
		View front = lv.getChildAt(1).findViewById(R.id.rel_all);
		View delete = lv.getChildAt(1).findViewById(R.id.btn_delete);
		drag(front, 200, 200 - delete.getWidth() / 3f);
		assertEquals(0f, front.getTranslationX(), 0.5f);
		drag(front, 200, 100);
		assertEquals(-delete.getWidth(), front.getTranslationX(), 0.5f);
		drag(front, 150, 150);
		assertEquals(0f, front.getTranslationX(), 0.5f);
		screens.settle();
		assertTrue(screens.top() instanceof NoteListActivity);
		drag(front, 200, 100);
		delete.performClick();
		screens.settle();
		assertEquals(1, user.resumes.size());
		assertEquals(1, lv.getCount());
		assertTrue(screens.texts().contains("李雷的简历"));
		drag(lv.getChildAt(0).findViewById(R.id.rel_all), 150, 150);
		assertTrue(screens.top() instanceof NoteShowActivity);
	}

	@Test
	public void pickedPhotoIsUploadedAndShown() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		showResume();
		screens.tap("img_show");
		AppDialogTool.popupWindow.getContentView().findViewById(R.id.rel_b).performClick();
		Activity show = screens.top();
		ShadowActivity shadow = shadowOf(show);
		Intent pick = shadow.peekNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		File image = new File(show.getCacheDir(), "picked.png");
		Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(0xffff0000);
		try (FileOutputStream out = new FileOutputStream(image)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
		screens.settle();
		String url = resume().get("photo_url").getAsString();
		assertTrue(url.contains("/photos/"));
		byte[] served = new URL(url).openStream().readAllBytes();
		assertEquals("PNG", new String(served, 1, 3, StandardCharsets.US_ASCII));
		assertEquals(url, user.headimg_url);
	}

	@Test
	public void uploadSendsOneMultipartBody() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		String[] seen = new String[2];
		server.createContext("/", ex -> {
			seen[0] = ex.getRequestHeaders().getFirst("Content-Type");
			seen[1] = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
			byte[] answer = "{\"resume_photo_url\":\"u\"}".getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(200, answer.length);
			ex.getResponseBody().write(answer);
			ex.close();
		});
		server.start();
		try {
			File file = File.createTempFile("photo", ".png");
			java.nio.file.Files.write(file.toPath(), new byte[] { 1, 2, 3 });
			String answer = HttpRequest.uploadFileByPost("http://127.0.0.1:" + server.getAddress().getPort() + "/up",
					Collections.singletonMap("resume_id", "7"), Collections.singletonMap("9.png", file), "images");
			assertEquals("{\"resume_photo_url\":\"u\"}", answer);
			String boundary = seen[0].substring(seen[0].indexOf("boundary=") + 9);
			assertTrue(seen[0].startsWith("multipart/form-data"));
			assertEquals("--" + boundary + "\r\nContent-Disposition: form-data; name=\"resume_id\"\r\n"
					+ "Content-Type: text/plain; charset=UTF-8\r\n\r\n7\r\n--" + boundary
					+ "\r\nContent-Disposition: form-data; name=\"images\"; filename=\"9.png\"\r\nContent-Type: image/png\r\n\r\n"
					+ "\1\2\3\r\n--" + boundary + "--\r\n", seen[1]);
		} finally {
			server.stop(0);
		}
	}
}
