/*
 * Stand-in for the host program: what a phone's system and a person's finger do for the app.
 * It starts the backend stand-in, launches activities under Robolectric, follows each activity
 * that the app starts, and taps, types, picks rows and goes back. The start command (AppHost)
 * and the tests drive the app through it.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import backend.BackendServer;
import backend.Store;

import com.evreto.storage.ApplicationCache;
import com.evreto.view.ABWheelView;
import com.mivitec.employ.furypraise.utils.AppContext;
import com.viewpagerindicator.TabPageIndicator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class Screens {
	/** The setting that IP.getBaseUrl() reads. */
	public static final String BASE_URL = "furypraise.base_url";

	public final BackendServer backend;
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	/** An activity started for a result -> {the activity that asked, the request code}, to hand the result back. */
	private final Map<Activity, Object[]> forResult = new HashMap<>();
	/** The image request (gallery pick or camera) that waits for a photo: {the activity that asked, its intent, the request code}. */
	private Object[] imageRequest;
	/** How many of the toasts shown so far newToasts() has handed out. */
	private int toastsSeen;

	public Screens() {
		backend = BackendServer.start(0);
		System.setProperty(BASE_URL, backend.baseUrl());
		encodeUrlsAsAndroid();
		// A phone's shared storage is there and writable.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/**
	 * A phone's HttpURLConnection (OkHttp) sends the non-ASCII characters of a URL percent-encoded
	 * in UTF-8; the JDK's sends them raw, and the JDK's HTTP server under the backend stand-in
	 * refuses those with 400. So http URLs are opened here as a phone would send them. Set once
	 * per JVM.
	 */
	private static void encodeUrlsAsAndroid() {
		if (System.getProperty("host.url_encoding") != null) {
			return;
		}
		System.setProperty("host.url_encoding", "android");
		try {
			final URL plain = new URL("http://127.0.0.1/");
			URL.setURLStreamHandlerFactory(protocol -> !"http".equals(protocol) ? null : new URLStreamHandler() {
				@Override
				protected URLConnection openConnection(URL u) throws IOException {
					StringBuilder sb = new StringBuilder();
					for (char c : u.toExternalForm().toCharArray()) {
						if (c < 0x80) {
							sb.append(c);
						} else {
							for (byte b : String.valueOf(c).getBytes(StandardCharsets.UTF_8)) {
								sb.append(String.format("%%%02X", b & 0xff));
							}
						}
					}
					// A URL made against plain uses the JDK's own http handler.
					return new URL(plain, sb.toString()).openConnection();
				}
			});
		} catch (IOException | Error e) {
			System.out.println("[host] URLs are sent as the JDK sends them: " + e);
		}
	}

	/**
	 * Leaves the backend's user with this phone logged in, as the app keeps a login once it has
	 * logged in (its uid and token in the app's settings), and returns that user.
	 */
	public Store.User savedLogin(String phone) {
		ApplicationCache.context = RuntimeEnvironment.getApplication();
		for (Store.User u : backend.store().users) {
			if (u.phone.equals(phone)) {
				if (u.token == null) {
					u.token = "t" + phone;
				}
				AppContext.setUid(u.id);
				AppContext.setToken(u.token);
				return u;
			}
		}
		throw new IllegalArgumentException(phone);
	}

	/** Closes the app's screens, as the system does when its task ends, then the backend. */
	public void stop() {
		for (int i = stack.size() - 1; i >= 0; i--) {
			try {
				stack.get(i).pause().stop().destroy();
			} catch (RuntimeException e) {
				// a screen already destroyed by the app itself
			}
		}
		stack.clear();
		backend.stop();
	}

	/** Launches an activity as the system would; settle() then follows what it starts. */
	public Activity launch(Class<? extends Activity> cls, Intent intent) {
		stack.add(Robolectric.buildActivity(cls, intent).setup());
		return top();
	}

	/** Launches an activity and follows what it starts. */
	public Activity launch(Class<? extends Activity> cls) {
		launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
		settle();
		return top();
	}

	/** The activity on top of the app's back stack. */
	public Activity top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	/**
	 * Runs the main looper while request threads answer, for about ms milliseconds, starting each
	 * activity the app asks for and dropping each one that finished.
	 */
	public void settle(long ms) {
		long end = System.currentTimeMillis() + ms;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			follow();
			try {
				Thread.sleep(25);
			} catch (InterruptedException e) {
				return;
			}
		} while (System.currentTimeMillis() < end);
		shadowOf(Looper.getMainLooper()).idle();
		follow();
	}

	/**
	 * Lets ms milliseconds of the app's own clock pass and draws a frame, as a screen would: delayed
	 * posts run and animations moved on in drawing (a pager's page turn) finish.
	 */
	public void pass(long ms) {
		View root = top().getWindow().getDecorView();
		Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888));
		// In two halves, each a frame, then the time, then what arrived in it (an image loaded
		// after its loader's delay): a fade-in started on the second frame runs its course.
		for (int half = 0; half < 2; half++) {
			root.draw(canvas);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms / 2));
			settle(100);
		}
	}

	public void settle() {
		settle(Long.getLong("host.settle", 1500));
	}

	/**
	 * Settles until the condition holds or about ms milliseconds have passed (the first requests of
	 * a run can be slow); tells whether it holds.
	 */
	public boolean settleUntil(java.util.function.BooleanSupplier condition, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			settle(100);
		}
		return condition.getAsBoolean();
	}

	/** Settles until the top activity is of this class (for at most about 10 s) and returns it. */
	public Activity await(Class<? extends Activity> cls) {
		settleUntil(() -> top() != null && top().getClass() == cls, 10000);
		return top();
	}

	/**
	 * Settles until a text that contains part shows on the top activity (or its picker), for at
	 * most ms milliseconds: for screens whose requests answer one after another. True if it shows.
	 */
	public boolean await(String part, long ms) {
		long end = System.currentTimeMillis() + ms;
		do {
			for (String t : texts()) {
				if (t.contains(part)) {
					return true;
				}
			}
			settle(100);
		} while (System.currentTimeMillis() < end);
		return false;
	}

	@SuppressWarnings("unchecked")
	private void follow() {
		boolean changed = true;
		while (changed) {
			changed = false;
			Intent next = null;
			for (int i = stack.size() - 1; i >= 0 && next == null; i--) {
				next = shadowOf(stack.get(i).get()).getNextStartedActivity();
			}
			if (next == null) {
				next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			}
			// Each start is also logged with its request code (-1 when no result is asked for).
			ShadowActivity.IntentForResult asked = stack.isEmpty() ? null : shadowOf(stack.get(0).get()).getNextStartedActivityForResult();
			if (next != null && next.getComponent() == null && asked != null && asked.intent == next
					&& (Intent.ACTION_PICK.equals(next.getAction()) || MediaStore.ACTION_IMAGE_CAPTURE.equals(next.getAction()))) {
				// The gallery or the camera: it answers on a photo step.
				imageRequest = new Object[] { top(), next, asked.requestCode };
			}
			if (next != null && next.getComponent() != null) {
				try {
					Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
					if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
						for (ActivityController<? extends Activity> c : stack) {
							c.get().finish();
						}
					}
					Activity caller = top();
					if (!reuse(cls, next)) {
						stack.add(Robolectric.buildActivity(cls, next).setup());
					}
					if (asked != null && asked.intent == next && asked.requestCode >= 0 && caller != null) {
						forResult.put(top(), new Object[] { caller, asked.requestCode });
					}
				} catch (ClassNotFoundException e) {
					throw new IllegalStateException(e);
				}
				changed = true;
			}
			for (int i = stack.size() - 1; i >= 0; i--) {
				if (stack.get(i).get().isFinishing()) {
					ActivityController<? extends Activity> c = stack.remove(i);
					c.pause().stop().destroy();
					// Hands the result back to the activity that started this one for it, as the system does.
					Object[] asker = forResult.remove(c.get());
					Activity caller = asker == null ? null : (Activity) asker[0];
					if (caller != null && !caller.isFinishing()) {
						shadowOf(caller).callOnActivityResult((Integer) asker[1], shadowOf(c.get()).getResultCode(),
								shadowOf(c.get()).getResultIntent());
					}
					// The activity that shows again is resumed, as the system does.
					if (i == stack.size() && i > 0 && !stack.get(i - 1).get().isFinishing()) {
						stack.get(i - 1).pause().resume();
					}
					changed = true;
				}
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * With FLAG_ACTIVITY_REORDER_TO_FRONT or FLAG_ACTIVITY_CLEAR_TOP, an existing screen of that class
	 * is brought to the top (CLEAR_TOP finishes the screens above it) and gets the intent in
	 * onNewIntent. False when there is none to reuse.
	 */
	private boolean reuse(Class<? extends Activity> cls, Intent next) {
		if ((next.getFlags() & (Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TOP)) == 0) {
			return false;
		}
		boolean clearTop = (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
		for (int i = stack.size() - 1; i >= 0; i--) {
			ActivityController<? extends Activity> c = stack.get(i);
			if (c.get().getClass() == cls && !c.get().isFinishing()) {
				for (int j = i + 1; clearTop && j < stack.size(); j++) {
					stack.get(j).get().finish();
				}
				if (!clearTop) {
					stack.add(stack.remove(i));
				}
				// As Android does: paused (if it was not), the new intent, then resumed.
				c.pause().newIntent(next).resume();
				return true;
			}
		}
		return false;
	}

	/** The content of the popup window (a picker) that the app showed last, while it shows; else null. */
	public View popup() {
		PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		return p != null && p.isShowing() ? p.getContentView() : null;
	}

	/** The content of the dialog that the app showed last, while it shows; else null. */
	public View dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() ? d.getWindow().getDecorView() : null;
	}

	/**
	 * A view of the top activity by its id name, e.g. "btn_login": in the picker or dialog showing
	 * over it first, then one on screen before one off screen (another page of a pager) or hidden
	 * (fragments kept hidden). "name#N" is the N-th (from 0) of that id on screen, e.g. a list row's
	 * field.
	 */
	public View view(String idName) {
		Activity a = top();
		int n = idName.contains("#") ? Integer.parseInt(idName.substring(idName.indexOf('#') + 1)) : 0;
		String name = idName.contains("#") ? idName.substring(0, idName.indexOf('#')) : idName;
		int id = a.getResources().getIdentifier(name, "id", a.getPackageName());
		View v = id == 0 || popup() == null ? null : popup().findViewById(id);
		v = v != null || id == 0 || dialog() == null ? v : dialog().findViewById(id);
		if (v == null && id != 0) {
			List<View> found = new ArrayList<>();
			shown(a.getWindow().getDecorView(), id, found);
			for (View f : found) {
				if (f.getGlobalVisibleRect(new Rect()) && n-- == 0) {
					v = f;
				}
			}
			v = v != null || n > 0 ? v : !found.isEmpty() ? found.get(0) : a.getWindow().getDecorView().findViewById(id);
		}
		if (v == null) {
			throw new IllegalArgumentException("no view " + idName + " on " + a.getClass().getName());
		}
		return v;
	}

	/** The views of that id under v that are not hidden, in screen order. */
	private static void shown(View v, int id, List<View> out) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v.getId() == id) {
			out.add(v);
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			shown(((ViewGroup) v).getChildAt(i), id, out);
		}
	}

	public void tap(String idName) {
		View v = view(idName);
		if (!v.isEnabled()) {
			System.out.println("   " + idName + " is disabled: the tap does nothing");
			return;
		}
		if (v instanceof Checkable && !v.hasOnClickListeners()) {
			((Checkable) v).toggle();
		} else {
			v.performClick();
		}
		settle();
	}

	public void type(String idName, String text) {
		((TextView) view(idName)).setText(text);
		settle(100);
	}

	/** Presses the keyboard's action key (search, done...) in a text field, as its imeOptions name it. */
	public void ime(String idName) {
		TextView v = (TextView) view(idName);
		v.onEditorAction(v.getImeOptions() & EditorInfo.IME_MASK_ACTION);
		settle();
	}

	public void drag(String idName, int dy) {
		drag(idName, 0, dy);
	}

	/**
	 * Drags a finger over a view by dx, dy pixels (negative: left, up), in small moves, and lets go:
	 * a pull to refresh or to load more, a row swiped sideways. The view's let-go animation then runs.
	 */
	public void drag(String idName, int dx, int dy) {
		View v = view(idName);
		int x = dx == 0 ? v.getWidth() / 2 : dx < 0 ? v.getWidth() - 10 : 10;
		int y = dy == 0 ? v.getHeight() / 2 : dy < 0 ? v.getHeight() - 10 : 10;
		int steps = Math.max(Math.abs(dx), Math.abs(dy)) / 10;
		long down = SystemClock.uptimeMillis();
		touch(v, down, MotionEvent.ACTION_DOWN, x, y);
		for (int i = 0; i < steps; i++) {
			touch(v, down, MotionEvent.ACTION_MOVE, x + dx * i / steps, y + dy * i / steps);
		}
		touch(v, down, MotionEvent.ACTION_UP, x + dx, y + dy);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		settle();
	}

	/**
	 * Answers the image request that waits (a gallery pick or the camera) with this image file, as
	 * the gallery (the picked file's Uri) or the camera (the photo written where the app asked) does.
	 */
	public void photo(String path) throws IOException {
		if (imageRequest == null) {
			throw new IllegalStateException("no gallery or camera request waits for a photo");
		}
		Intent asked = (Intent) imageRequest[1];
		File image = new File(path).getAbsoluteFile();
		Intent data = new Intent().setData(Uri.fromFile(image));
		if (MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.getAction())) {
			File out = new File(((Uri) asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
			out.getParentFile().mkdirs();
			Files.copy(image.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
			data = null;
		}
		shadowOf((Activity) imageRequest[0]).callOnActivityResult((Integer) imageRequest[2], Activity.RESULT_OK, data);
		imageRequest = null;
		settle();
	}

	private static void touch(View v, long down, int action, int x, int y) {
		MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	/** Picks row N of a list; on a picker wheel, turns it to item N; on a pager's tabs or in another group (tags), taps child N. */
	public void row(String idName, int position) {
		View v = view(idName);
		if (v instanceof TabPageIndicator) {
			v = ((ViewGroup) v).getChildAt(0);
		}
		if (v instanceof ABWheelView) {
			((ABWheelView) v).setSelection(position);
			settle(300);
			return;
		}
		if (!(v instanceof AdapterView)) {
			((ViewGroup) v).getChildAt(position).performClick();
			settle();
			return;
		}
		AdapterView<?> list = (AdapterView<?>) v;
		shadowOf(Looper.getMainLooper()).idle();
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
		settle();
	}

	public void back() {
		top().onBackPressed();
		settle();
	}

	/** The text of the last toast shown (for a toast with its own layout, that layout's texts), or null. */
	public String toast() {
		Toast t = ShadowToast.getLatestToast();
		return t == null ? null : text(t);
	}

	/** The texts of the toasts shown since the last call, each once. */
	public List<String> newToasts() {
		List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		List<String> out = new ArrayList<>();
		for (; toastsSeen < shown.size(); toastsSeen++) {
			out.add(text(shown.get(toastsSeen)));
		}
		return out;
	}

	private static String text(Toast t) {
		String text = ReflectionHelpers.getField(shadowOf(t), "text");
		if ((text == null || text.isEmpty()) && t.getView() != null) {
			List<String> out = new ArrayList<>();
			collect(t.getView(), out);
			text = String.join(" ", out);
		}
		return text;
	}

	/** Every text that a person sees on the top activity, in screen order, then on the picker and dialog over it. */
	public List<String> texts() {
		List<String> out = new ArrayList<>();
		collect(top().getWindow().getDecorView(), out);
		if (popup() != null) {
			collect(popup(), out);
		}
		if (dialog() != null) {
			collect(dialog(), out);
		}
		return out;
	}

	private static void collect(View v, List<String> out) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView) {
			CharSequence t = ((TextView) v).getText();
			if (t != null && t.length() > 0) {
				out.add(t.toString());
			}
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				collect(g.getChildAt(i), out);
			}
		}
	}

	/** Draws the top activity's window into a PNG file. */
	public File shot(File file) throws Exception {
		View root = top().getWindow().getDecorView();
		int w = root.getWidth() > 0 ? root.getWidth() : 480;
		int h = root.getHeight() > 0 ? root.getHeight() : 800;
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}
