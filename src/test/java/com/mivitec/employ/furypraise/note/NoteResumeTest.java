/*
 * Runs the resume screens against the backend Store for a user who has a resume, and checks both
 * the screens' texts and the stored resume JSON after each action. The helpers open a resume by
 * id, fill an editor's first rows and save, drag a list row with raw touch events, and answer
 * gallery picks with generated PNG files. Native graphics mode makes the bitmaps real, so the
 * tests can compare uploaded bytes and decoded widths. Tests that use pickers first start
 * MainActivity so the dictionaries the pickers read are stored before an editor opens.
 */
package com.mivitec.employ.furypraise.note;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Store;

import com.google.gson.JsonObject;
import com.mivitec.employ.furypraise.MainActivity;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.home.view.HomeActivity;
import com.mivitec.employ.furypraise.note.indepence.editornote.view.NoteShowActivity;
import com.mivitec.employ.furypraise.note.view.NoteListActivity;
import com.mivitec.employ.furypraise.utils.AppContext;
import com.mivitec.employ.furypraise.utils.AppDialogTool;

import host.Screens;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Issue 9: the resume list, show, edit, settings, delete and photo against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoteResumeTest {
	private Screens screens;
	private Store.User user;

	@Before
	public void setUp() {
		screens = new Screens();
		// Other tests switch to a user without a resume or add a second resume through a backend
		// call.
		user = screens.savedLogin("13800000001");
	}

	@After
	public void tearDown() {
		screens.stop();
	}

	private JsonObject resume() {
		// Read from the store on each call, so assertions see what the screens saved.
		return user.resumes.get(0);
	}

	private void showResume(JsonObject resume) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoteShowActivity.class);
		// Settling lets the screen load the resume before the test reads its texts.
		screens.launch(NoteShowActivity.class, intent.putExtra("resumeId", resume.get("id").getAsInt()));
		screens.settle();
	}

	/** Opens an editor by its icon, types the texts into its first rows and saves. */
	private void save(String icon, String... texts) {
		screens.tap(icon);
		// Texts go into laid-out children by position, so there must be no more texts than rows on
		// screen.
		ListView lv = (ListView) screens.view("lv");
		for (int i = 0; i < texts.length; i++) {
			((TextView) lv.getChildAt(i).findViewById(R.id.edt_input_editor)).setText(texts[i]);
		}
		screens.tap("txt_pt_right");
	}

	/** A finger down at from, moved to to and lifted there; then the row's animation runs. */
	private void drag(View v, float from, float to) {
		// Down at from, a move halfway, a move to to, and up there, each at y = 10 with the
		// current time.
		float[][] steps = { { MotionEvent.ACTION_DOWN, from }, { MotionEvent.ACTION_MOVE, (from + to) / 2 },
				{ MotionEvent.ACTION_MOVE, to }, { MotionEvent.ACTION_UP, to } };
		for (float[] step : steps) {
			MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), (int) step[0], step[1], 10, 0);
			v.dispatchTouchEvent(e);
			e.recycle();
		}
		// Each event is recycled after dispatch; 300 ms of idling lets the row's animation end
		// before the caller reads its translation.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
	}

	@Test
	public void listShowsCompletenessAndOpensTheResume() throws Exception {
		// The expected completeness and score come from the backend's own answer, so the test
		// holds whatever values it computes.
		JsonObject score = NoteTestUser.get(screens, user, "/resume/score");
		screens.launch(NoteListActivity.class);
		assertTrue(screens.texts().contains("李雷的简历"));
		assertTrue(screens.texts().contains("完善度:" + score.get("perfect_degree").getAsInt()));
		assertTrue(screens.texts().contains("" + score.get("noozan_score").getAsInt()));
		// Tapping the row opens the resume, whose texts include its contact, work and school
		// entries.
		screens.tap("rel_all");
		assertTrue(screens.texts().containsAll(Arrays.asList("lilei@example.com", "蓝海网络有限公司", "北京理工大学")));
	}

	@Test
	public void editsAreSavedAndShownAgain() {
		showResume(resume());
		save("img_edt_write", "李小雷");
		assertTrue(screens.texts().contains("李小雷"));
		assertEquals("李小雷", resume().getAsJsonObject("fields").get("name").getAsString());
		// Fields that were not typed, such as sex_id, keep their stored values.
		assertEquals("1", resume().getAsJsonObject("fields").get("sex_id").getAsString());

		save("img_write_d", "新公司", "2020-1-1", "2021-1-1", "架构师", "4");
		assertTrue(screens.texts().contains("新公司"));
		// The new work experience is added, so the count rises to three.
		assertEquals(3, resume().getAsJsonArray("experiences").size());

		save("img_write_e", "新项目", "2020-1-1", "2021-1-1", "项目描述", "责任", "业绩");
		assertTrue(screens.texts().contains("新项目"));
		// The project lands at index 1 with each text in its field, the sixth being the
		// performance.
		assertEquals("业绩", resume().getAsJsonArray("projects").get(1).getAsJsonObject().get("performance").getAsString());
	}

	/** A phone too short for every row: rows typed and picked, then scrolled off screen, are saved. */
	@Test
	@Config(qualifiers = "h200dp")
	public void editorRowsOffScreenAreSavedAndRecycledRowsTakeTyping() {
		AppContext.setLocalDataVersion("");
		screens.launch(MainActivity.class); // loads the dictionaries that the pickers show
		screens.await(HomeActivity.class);
		showResume(resume());
		screens.tap("img_edt_write");
		ListView lv = (ListView) screens.view("lv");
		// a picker row's view (性别) bound again as a text row (姓名)
		View row = lv.getAdapter().getView(0, lv.getAdapter().getView(1, null, lv), lv);
		assertTrue(row.findViewById(R.id.edt_input_editor).isFocusableInTouchMode());
		assertFalse(row.findViewById(R.id.edt_input_editor).hasOnClickListeners());
		screens.type("edt_input_editor", "李小雷");
		// Scrolling to row 10 on the short screen moves the typed row off screen, and its name
		// must still be saved.
		lv.setSelection(10);
		screens.settle(100);
		screens.tap("txt_pt_right");
		assertEquals("李小雷", resume().getAsJsonObject("fields").get("name").getAsString());

		screens.tap("img_write_f");
		screens.type("edt_input_editor", "清华大学");
		// The picker row is opened twice, picking wheel rows 2 then 3; the later pick is the one
		// stored.
		for (int pick : new int[] { 2, 3 }) {
			screens.tap("edt_input_editor#3");
			screens.row("wheelview", pick);
			screens.tap("txt_complete");
		}
		lv = (ListView) screens.view("lv");
		// Scrolled again before saving so the edited rows leave the screen; the entry is stored as
		// educations[1].
		lv.setSelection(5);
		screens.settle(100);
		screens.tap("txt_pt_right");
		JsonObject school = resume().getAsJsonArray("educations").get(1).getAsJsonObject();
		assertEquals("清华大学", school.get("school_name").getAsString());
		assertEquals("硕士", school.get("education").getAsString());
	}

	/** An existing work experience opens with its texts and dates, and its save changes it in place. */
	@Test
	public void aWorkExperienceIsEditedInPlace() {
		showResume(resume());
		((NoteShowActivity) screens.top()).startNoteEditBasicInfoActivity(3, 1, 1);
		screens.settle();
		assertTrue(screens.texts().contains("星云科技有限公司"));
		screens.tap("edt_input_editor#1"); // its start, "2018-07", as the create flow stores dates
		DatePicker picker = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
		// DatePicker months count from 0, so year * 12 + month checks year and month in one
		// number, with 6 meaning the seventh month.
		assertEquals(2018 * 12 + 6, picker.getYear() * 12 + picker.getMonth());
		ShadowDialog.getLatestDialog().dismiss();
		screens.type("edt_input_editor", "星云科技");
		screens.tap("txt_pt_right");
		// Still two entries: the save changed index 1 in place.
		assertEquals(2, resume().getAsJsonArray("experiences").size());
		assertEquals("星云科技", resume().getAsJsonArray("experiences").get(1).getAsJsonObject().get("company").getAsString());
	}

	@Test
	public void withoutAResumeTheListShowsItsEmptyView() {
		screens.savedLogin("13800000000");
		screens.launch(NoteListActivity.class);
		// This user has no resume, so the empty view is shown.
		assertEquals(View.VISIBLE, screens.view("ll_empty").getVisibility());
	}

	@Test
	public void jobFunctionPickersShowTheIndustriesThenThePickedOnesKeywords() {
		// The app's start stores the dictionary that the pickers read.
		AppContext.setLocalDataVersion("");
		screens.launch(MainActivity.class);
		showResume(resume());
		screens.tap("img_edt_write");
		screens.tap("edt_input_editor#9");
		assertTrue(screens.texts().containsAll(Arrays.asList("技术", "市场与销售")));
		screens.row("wheelview", 1);
		screens.tap("txt_complete");
		// a pick in another row after it leaves the picked industry as it is
		screens.tap("edt_input_editor#8");
		screens.row("wheelview", 3);
		screens.tap("txt_complete");
		// Row 10 lists the keywords of the industry chosen in row 9, unaffected by the pick in row
		// 8.
		screens.tap("edt_input_editor#10");
		assertTrue(screens.texts().containsAll(Arrays.asList("Java", "Android")));
		// A picker row's view bound to a text row, as while scrolling, takes typing again.
		ListView lv = (ListView) screens.view("lv");
		EditText name = (EditText) lv.getAdapter().getView(0, lv.getChildAt(1), lv).findViewById(R.id.edt_input_editor);
		assertTrue(name.isFocusableInTouchMode());
		assertFalse(name.hasOnClickListeners());
	}

	@Test
	public void settingsSetTheResumeUp() {
		showResume(resume());
		screens.tap("img_pt_right");
		// The toggle starts checked, as the resume is public; each tap writes its flag to the
		// store.
		assertTrue(((CheckBox) screens.view("toggle_screat")).isChecked());
		screens.tap("toggle_screat");
		assertFalse(resume().get("public").getAsBoolean());
		screens.tap("toggle_default");
		assertFalse(resume().get("resume_default").getAsBoolean());
		screens.back();
		// Reopened, the screen reads the saved setting back, so the toggle starts unchecked.
		showResume(resume());
		screens.tap("img_pt_right");
		assertFalse(((CheckBox) screens.view("toggle_screat")).isChecked());
	}

	@Test
	public void swipeRevealsDeleteAndDeleteLeavesTheList() throws Exception {
		// The update with a name adds a second resume for this user, so the list shows two rows.
		NoteTestUser.call(screens, "/resume/update", "token=" + user.token + "&name=%E7%8E%8B");
		screens.launch(NoteListActivity.class);
		ListView lv = (ListView) screens.view("lv");
		assertEquals(2, lv.getCount());
		View front = lv.getChildAt(1).findViewById(R.id.rel_all);
		View delete = lv.getChildAt(1).findViewById(R.id.btn_delete);
		// A drag of a third of the delete button's width is too short, and the row springs back to
		// 0.
		drag(front, 200, 200 - delete.getWidth() / 3f);
		assertEquals(0f, front.getTranslationX(), 0.5f);
		// A 100 px drag opens the row fully, its front shifted left by the delete button's width.
		drag(front, 200, 100);
		assertEquals(-delete.getWidth(), front.getTranslationX(), 0.5f);
		// A tap on an open row only closes it; the list stays on top and the resume does not open.
		drag(front, 150, 150);
		assertEquals(0f, front.getTranslationX(), 0.5f);
		screens.settle();
		assertTrue(screens.top() instanceof NoteListActivity);
		drag(front, 200, 100);
		// Deleting removes the resume from the store and from the list, leaving the first resume.
		delete.performClick();
		screens.settle();
		assertEquals(1, user.resumes.size());
		assertEquals(1, lv.getCount());
		assertTrue(screens.texts().contains("李雷的简历"));
		// A tap on a closed row opens the resume.
		drag(lv.getChildAt(0).findViewById(R.id.rel_all), 150, 150);
		screens.settle();
		assertTrue(screens.top() instanceof NoteShowActivity);
	}

	/** The camera without shared storage; a pick that comes back to a screen rebuilt meanwhile. */
	@Test
	public void cameraWithoutStorageAndPickAfterRebuild() throws Exception {
		showResume(resume());
		File image = new File(screens.top().getCacheDir(), "picked.png");
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(image));
		// The result reaches the screen without its having started a pick, as after a rebuild; the
		// upload still stores a photo URL.
		shadowOf(screens.top()).callOnActivityResult(NoteShowActivity.PHOTOZOOM, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
		screens.settle();
		assertTrue(resume().get("photo_url").getAsString().contains("/photos/"));

		// With shared storage unmounted, the camera's output file must be in the app's own data
		// directory.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		screens.tap("img_show");
		// rel_a in the popup starts the camera for a result, and its EXTRA_OUTPUT Uri names the
		// file to write.
		AppDialogTool.popupWindow.getContentView().findViewById(R.id.rel_a).performClick();
		Intent camera = shadowOf(screens.top()).peekNextStartedActivityForResult().intent;
		assertEquals("/data/data/" + screens.top().getPackageName(),
				new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).getParent());
	}

	@Test
	public void pickedPhotoIsUploadedAsMultipartAndStored() throws Exception {
		// Storage is mounted, so the picked image is written under nuzan/image in external
		// storage, where the test reads the bytes sent.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		NoteTestUser.call(screens, "/resume/update", "token=" + user.token + "&name=%E7%8E%8B");
		showResume(user.resumes.get(1));
		screens.tap("img_show");
		AppDialogTool.popupWindow.getContentView().findViewById(R.id.rel_b).performClick();
		ShadowActivity shadow = shadowOf(screens.top());
		Intent pick = shadow.peekNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		File image = new File(screens.top().getCacheDir(), "picked.png");
		Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		// A solid 40 x 30 image gives a known width to check after the upload.
		bitmap.eraseColor(0xffff0000);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(image));
		shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
		screens.settle();
		// The stand-in keeps the file part's bytes under the resume named by the form field.
		assertEquals("", resume().get("photo_url").getAsString());
		// The second resume's URL serves exactly the written file's bytes and also becomes the
		// user's head image.
		String url = user.resumes.get(1).get("photo_url").getAsString();
		File sent = new File(Environment.getExternalStorageDirectory(), "nuzan/image").listFiles()[0];
		byte[] bytes = Files.readAllBytes(sent.toPath());
		assertArrayEquals(bytes, new URL(url).openStream().readAllBytes());
		assertEquals(url, user.headimg_url);
		// The picture keeps its sides: a gallery image is already upright.
		assertEquals(40, BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getWidth());
	}

	/** Answers the gallery pick for the resume shown with this image file, or with no image for null. */
	private void pick(File image) {
		screens.tap("img_show");
		screens.tap("rel_b");
		// Delivered as the PHOTOZOOM result; an Intent without data is a pick with no image.
		shadowOf(screens.top()).callOnActivityResult(NoteShowActivity.PHOTOZOOM, Activity.RESULT_OK,
				image == null ? new Intent() : new Intent().setData(Uri.fromFile(image)));
		screens.settle();
	}

	private File image(int width, int height) throws Exception {
		// Named by its size, so images of different sizes do not overwrite each other.
		File image = new File(screens.top().getCacheDir(), width + "x" + height + ".png");
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(0xff00ff00);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(image));
		return image;
	}

	@Test
	public void aBigSquarePhotoIsScaledDownAndAPickOrUploadThatFailsIsTold() throws Exception {
		showResume(resume());
		pick(image(960, 960));
		byte[] sent = new URL(resume().get("photo_url").getAsString()).openStream().readAllBytes();
		// A 960-wide square comes back narrower, so the upload was scaled down.
		assertTrue(BitmapFactory.decodeByteArray(sent, 0, sent.length).getWidth() < 960);

		pick(null);
		assertEquals("您没有选择相册图片", screens.toast());

		// With the backend stopped the upload fails: a toast says so and no dialog stays open.
		screens.backend.stop();
		pick(image(40, 30));
		assertEquals("上传图片失败", screens.toast());
		assertNull(screens.dialog());
	}
}
