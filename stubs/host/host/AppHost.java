/*
 * Stand-in for the phone that runs the app: the start command. It starts the backend stand-in,
 * launches MainActivity under Robolectric, follows each activity that the app opens, prints each
 * screen's class and visible texts, saves a PNG of it under target/screens, and runs the steps
 * given in -Dsteps, separated by ';':
 *   tap:ID  type:ID=TEXT  sms:ID=PHONE (types the SMS code the backend sent to PHONE)  row:ID=N
 *   ime:ID (the keyboard's action key)  drag:ID=DY or drag:ID=DX,DY (pull down / up, swipe a row
 *   sideways)  wait:MS (the app's time and a frame pass: a pager's page turn, images arriving)
 *   back  shot (show the screen again)  open:CLASS (start an activity by its class name, as a
 *   launcher shortcut would)  photo:FILE (answer the app's gallery pick or camera with that image)
 * An ID may end in #N: the N-th view of that id on screen (a list row's field). row:ID=N also turns a
 * picker wheel to item N, taps tab N of a pager's tabs or taps child N of a tag group. After each
 * step the toasts shown since the last one are printed. Each run starts with an empty screens folder.
 */
package host;

import android.content.Intent;

import com.mivitec.employ.furypraise.MainActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
	private int shots;
	private final File dir = new File(System.getProperty("screens.dir", "target/screens"));

	@Test
	public void start() throws Exception {
		File[] old = dir.listFiles();
		for (int i = 0; old != null && i < old.length; i++) {
			old[i].delete();
		}
		Screens screens = new Screens();
		try {
			screens.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
			show(screens, "launch");
			screens.settle();
			show(screens, "start");
			String steps = System.getProperty("steps", "");
			for (String step : steps.split(";")) {
				step = step.trim();
				if (step.isEmpty()) {
					continue;
				}
				String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
				String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
				String id = arg.contains("=") ? arg.substring(0, arg.indexOf('=')) : arg;
				String value = arg.contains("=") ? arg.substring(arg.indexOf('=') + 1) : "";
				switch (verb) {
					case "tap": screens.tap(id); break;
					case "type": screens.type(id, value); break;
					case "sms": screens.type(id, screens.backend.lastSmsCode(value)); break;
					case "row": screens.row(id, Integer.parseInt(value)); break;
					case "ime": screens.ime(id); break;
					case "drag": screens.drag(id, value.contains(",") ? Integer.parseInt(value.substring(0, value.indexOf(','))) : 0,
							Integer.parseInt(value.substring(value.indexOf(',') + 1))); break;
					case "photo": screens.photo(arg); break;
					case "wait": screens.pass(Long.parseLong(id)); break;
					case "back": screens.back(); break;
					case "open": screens.launch(Class.forName(id).asSubclass(android.app.Activity.class)); break;
					case "shot": break;
					default: throw new IllegalArgumentException("unknown step " + step);
				}
				show(screens, step);
			}
		} finally {
			screens.stop();
		}
	}

	private void show(Screens screens, String step) throws Exception {
		if (screens.top() == null) {
			System.out.println("== after " + step + ": the app has closed");
			toasts(screens);
			return;
		}
		String name = screens.top().getClass().getSimpleName();
		File png = screens.shot(new File(dir, String.format("%02d-%s.png", ++shots, name)));
		System.out.println("== after " + step + ": " + screens.top().getClass().getName() + "  [" + png + "]");
		for (String text : screens.texts()) {
			System.out.println("   " + text.replace('\n', ' '));
		}
		toasts(screens);
	}

	private static void toasts(Screens screens) {
		for (String toast : screens.newToasts()) {
			System.out.println("   toast: " + toast);
		}
	}
}
