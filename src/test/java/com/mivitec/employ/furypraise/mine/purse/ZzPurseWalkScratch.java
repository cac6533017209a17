package com.mivitec.employ.furypraise.mine.purse;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mivitec.employ.furypraise.utils.AppContext;

import host.Screens;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/** Scratch walker of helper purse; removed before the end. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZzPurseWalkScratch {
	int shots;

	@SuppressWarnings("unchecked")
	@Test
	public void walk() throws Exception {
		Screens s = new Screens();
		try {
			com.evreto.storage.ApplicationCache.context = org.robolectric.RuntimeEnvironment.getApplication();
			AppContext.setUid(1000);
			AppContext.setToken("demo-token-13800000000");
			AppContext.setMoney(Integer.getInteger("money", 520));
			s.backend.store().users.get(0).money = Integer.getInteger("money", 520);
			com.google.gson.JsonObject card = com.google.gson.JsonParser.parseString("{\"id\":77,\"type\":1,\"bank_name\":\"工商银行\",\"card_name\":\"张小明\",\"phone\":\"13800000000\",\"card_no\":\"6222021234567890123\",\"last4\":\"0123\"}").getAsJsonObject();
			s.backend.store().users.get(0).cards.add(card);
			if (Boolean.getBoolean("pre")) s.launch(com.mivitec.employ.furypraise.MainActivity.class);
			s.launch((Class<? extends Activity>) Class.forName(System.getProperty("start")));
			show(s, "start");
			for (String step : System.getProperty("steps", "").split(";")) {
				step = step.trim();
				if (step.isEmpty()) continue;
				String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
				String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
				String id = arg.contains("=") ? arg.substring(0, arg.indexOf('=')) : arg;
				String value = arg.contains("=") ? arg.substring(arg.indexOf('=') + 1) : "";
				switch (verb) {
					case "tap": s.tap(id); break;
					case "type": s.type(id, value); break;
					case "row": s.row(id, Integer.parseInt(value)); break;
					case "back": s.back(); break;
					case "page": ((android.support.v4.view.ViewPager) s.view("pager")).setCurrentItem(Integer.parseInt(value)); s.settle(); break;
					case "poprow": {
						PopupWindow p = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
						AdapterView<?> l = (AdapterView<?>) p.getContentView().findViewById(s.top().getResources().getIdentifier(id, "id", s.top().getPackageName()));
						org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
						int n = Integer.parseInt(value);
						l.performItemClick(l.getChildAt(n), n, n);
						s.settle();
						break;
					}
					case "poptap": {
						PopupWindow p = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
						p.getContentView().findViewById(s.top().getResources().getIdentifier(id, "id", s.top().getPackageName())).performClick();
						s.settle();
						break;
					}
					case "dlgtap": {
						Dialog d = ShadowDialog.getLatestDialog();
						d.findViewById(s.top().getResources().getIdentifier(id, "id", s.top().getPackageName())).performClick();
						s.settle();
						break;
					}
					case "shot": break;
					case "wait": s.settle(3000); break;
					default: throw new IllegalArgumentException(step);
				}
				show(s, step);
			}
			System.out.println("== balance " + s.backend.store().users.get(0).money + " app " + AppContext.getMoney());
		} finally {
			s.stop();
		}
	}

	private void show(Screens s, String step) throws Exception {
		File png = s.shot(new File(String.format("/tmp/h_purse_shots/%02d-%s.png", ++shots, s.top().getClass().getSimpleName())));
		System.out.println("== after " + step + ": " + s.top().getClass().getName() + " [" + png + "]");
		for (String t : s.texts()) System.out.println("   " + t.replace('\n', ' '));
		PopupWindow p = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		if (p != null && p.isShowing()) { System.out.println("   [popup]"); dump(p.getContentView()); }
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing()) { System.out.println("   [dialog]"); dump(d.getWindow().getDecorView()); }
		String toast = s.toast();
		System.out.println("   [toast] " + toast);
	}

	private static void dump(View v) {
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println("     " + ((TextView) v).getText());
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i));
	}
}
