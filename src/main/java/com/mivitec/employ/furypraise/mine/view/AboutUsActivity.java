package com.mivitec.employ.furypraise.mine.view;

import android.os.Bundle;

import com.mivitec.employ.furypraise.indenpence.view.DevelopingActivity;

/**
 * 关于我们
 *
 * Joined to DevelopingActivity (layout ac_developing), which titles its page from the "title"
 * extra: the app has no about page of its own yet.
 */
public class AboutUsActivity extends DevelopingActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate, which reads the title.
		getIntent().putExtra("title", "关于我们");
		super.onCreate(savedInstanceState);
	}
}
