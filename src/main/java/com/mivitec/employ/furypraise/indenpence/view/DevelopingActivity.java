/*
 * Shows a placeholder page whose top bar carries a title passed in by the caller; onCreate sets
 * the layout before reading the extra and building the top bar, because the view lookup needs the
 * layout in place.
 */
package com.mivitec.employ.furypraise.indenpence.view;

import android.os.Bundle;

import com.evreto.activity.BaseActivity;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.utils.PageTopView;

/**
* 
* @ClassName:  DevelopingActivity   
* @Description:开发中...页面
*
*/

public class DevelopingActivity extends BaseActivity {

	private String title;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_developing);
		initBundleData();
		initView();
	}

	
	
	private void initBundleData() {
		// With no "title" extra this is null, and that null is what the top bar receives.
		title = getIntent().getStringExtra("title");
	}



	private void initView(){
		initTopView();
	}
	
	private void initTopView(){
		PageTopView pt = (PageTopView) findViewById(R.id.pt);
		pt.initTop(title);
	}
}
