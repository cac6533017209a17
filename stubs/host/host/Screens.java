/*
 * Stand-in for the host program: what a phone's system and a person's finger do for the app.
 * It starts the backend stand-in, launches activities under Robolectric, follows each activity
 * that the app starts, and taps, types, picks rows and goes back. The start command (AppHost)
 * and the tests drive the app through it.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.PopupWindow;
import android.widget.TextView;

import backend.BackendServer;

import com.evreto.view.ABWheelView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public class Screens {
	/** The setting that IP.getBaseUrl() reads. */
	public static final String BASE_URL = "furypraise.base_url";

	public final BackendServer backend;
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	/** An activity started for a result -> {the activity that asked, the request code}, to hand the result back. */
	private final Map<Activity, Object[]> forResult = new HashMap<>();

	public Screens() {
		backend = BackendServer.start(0);
		System.setProperty(BASE_URL, backend.baseUrl());
	}

	public void stop() {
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

	public void settle() {
		settle(Long.getLong("host.settle", 1500));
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
			if (next != null && next.getComponent() != null) {
				try {
					Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
					if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
						for (ActivityController<? extends Activity> c : stack) {
							c.get().finish();
						}
					}
					Activity caller = top();
					stack.add(Robolectric.buildActivity(cls, next).setup());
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
					changed = true;
				}
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The content of the popup window (a picker) that the app showed last, while it shows; else null. */
	public View popup() {
		PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		return p != null && p.isShowing() ? p.getContentView() : null;
	}

	/**
	 * A view of the top activity by its id name, e.g. "btn_login": in the picker showing over it
	 * first, and one that shows before a hidden one of the same id (fragments kept hidden).
	 */
	public View view(String idName) {
		Activity a = top();
		int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
		View v = id == 0 || popup() == null ? null : popup().findViewById(id);
		if (v == null && id != 0) {
			v = shown(a.getWindow().getDecorView(), id);
			v = v != null ? v : a.getWindow().getDecorView().findViewById(id);
		}
		if (v == null) {
			throw new IllegalArgumentException("no view " + idName + " on " + a.getClass().getName());
		}
		return v;
	}

	private static View shown(View v, int id) {
		if (v.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (v.getId() == id) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = shown(((ViewGroup) v).getChildAt(i), id);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	public void tap(String idName) {
		View v = view(idName);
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

	/** Picks row N of a list; on a picker wheel, turns it to item N; in another group (tags), taps child N. */
	public void row(String idName, int position) {
		View v = view(idName);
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

	/** Every text that a person sees on the top activity, in screen order, then on the picker over it. */
	public List<String> texts() {
		List<String> out = new ArrayList<>();
		collect(top().getWindow().getDecorView(), out);
		if (popup() != null) {
			collect(popup(), out);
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
