/*
 * Robolectric tests of BaseActivity. One checks that the text given to showProgressDialog is what
 * the dialog's txt_content shows. The other checks that destroying an earlier screen does not
 * cancel a request made while a later screen was set up. Screens is created before and stopped
 * after each test, and supplies the backend URL and settleUntil, which waits for the answer.
 */
package com.evreto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.evreto.andbaselibrary.R;
import com.evreto.net.VolleyNetWork;
import com.evreto.storage.ApplicationCache;

import host.Screens;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The base activity's loading dialog and the requests it cancels when it goes. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
	private Screens screens;

	@Before
	public void setUp() {
		screens = new Screens();
	}

	@After
	public void tearDown() {
		screens.stop();
	}

	@Test
	public void aSingleMessageIsShownInTheLoadingDialog() {
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
		activity.showProgressDialog("正在保存");
		assertEquals("正在保存", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_content)).getText().toString());
	}

	@Test
	public void aScreenClosedAfterTheNextResumedLeavesTheNextOnesRequests() {
		ActivityController<BaseActivity> first = Robolectric.buildActivity(BaseActivity.class).setup();
		// The second activity is set up after the first, so the request below is made while it is
		// the latest screen.
		Robolectric.buildActivity(BaseActivity.class).setup();
		final List<JSONObject> answers = new ArrayList<JSONObject>();
		VolleyNetWork.doGet(screens.backend.baseUrl() + "/common/get_version", new VolleyNetWork.ResultSuccess() {
			@Override
			public void getResultGet(JSONObject response) {
				answers.add(response);
			}

			@Override
			public void getResult(String response) {
			}
		});
		// The first screen is closed only after the request is queued, and the test passes only if
		// its answer still arrives within the 10000 limit.
		first.pause().stop().destroy();
		assertTrue(screens.settleUntil(() -> !answers.isEmpty(), 10000));
	}
}
