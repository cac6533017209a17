/*
 * Message list screen: it sets the title and asks NewsCtrl for messages, passing the array {1,
 * 20}. The public initView binds the ListView in the layout to NewsCtrl and needs setContentView
 * to have run first.
 */
package com.mivitec.employ.furypraise.mine.view;

import android.os.Bundle;
import android.widget.ListView;

import com.evreto.activity.BaseActivity;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.mine.ctrl.NewsCtrl;
import com.mivitec.employ.furypraise.utils.PageTopView;

public class NewsActivity extends BaseActivity {
	
	public NewsCtrl newsCtrl = new NewsCtrl();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_news);
		initPageTopView();
		getDataFromServer();
	}
	
	private void initPageTopView() {
		PageTopView pt = (PageTopView) findViewById(R.id.pt);
		pt.initTop(getResources().getString(R.string.mine_news));
	}
	
	private void getDataFromServer(){
		int[] params = {1,20};
		newsCtrl.getDataFromServer(params);
	}
	
	public void initView(){
		initListView();
	}
	
	private void initListView(){
		// The list is looked up in the content view, so this only works after onCreate has set the
		// layout.
		ListView lv = (ListView) findViewById(R.id.lv);
		newsCtrl.initListView(lv);
	}

}
