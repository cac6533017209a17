/*
 * Sets the layout and the page title, then writes the version name into one text view. It keeps no
 * state and sends no requests.
 */
package com.mivitec.employ.furypraise.mine.view;

import android.os.Bundle;

import com.evreto.activity.BaseActivity;
import com.evreto.util.AppUtils;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.utils.PageTopView;

/**
 * 关于我们: the app's name and its version name, read from the package.
 */
public class AboutUsActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_about_us);
		PageTopView pt = (PageTopView) findViewById(R.id.pt);
		pt.initTop("关于我们");
		// Read from the installed package at each onCreate, so the text follows the build with no
		// edit here.
		setText(R.id.txt_version_number, AppUtils.getAppVersionName());
	}
}
