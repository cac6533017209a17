package com.mivitec.employ.furypraise.home;

import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.home.view.HomeActivity;
import com.mivitec.employ.furypraise.utils.AppContext;

import host.Screens;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZzHomeScratch {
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

	@Test
	public void tasks() throws Exception {
		HomeActivity home = (HomeActivity) screens.launch(HomeActivity.class);
		home.getSupportFragmentManager().beginTransaction().add(R.id.tab_content, home.homeACtrl.tabHomeFm).commitNow();
		screens.settle();
		System.out.println("TEXTS " + screens.texts());
		ViewPager vp = (ViewPager) screens.view("viewpager");
		System.out.println("PAGES " + vp.getAdapter().getCount());
		WebView wv = (WebView) vp.getChildAt(0).findViewById(R.id.webview);
		System.out.println("URL " + shadowOf(wv).getLastLoadedUrl());
		screens.shot(new File("/tmp/h_home_run/tasks.png"));
	}
}
