/*
 * Settings screen with the app version, a link to the privacy page, a link to the about page and a
 * logout button. Logout shows a progress dialog and hands the handler to SetServer. A message with
 * what 0 on that handler runs loginOutSuccess. That clears login state through LoginUtils, resets
 * the head photo counter and opens the login screen as a fresh task.
 */
package com.mivitec.employ.furypraise.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evreto.activity.BaseActivity;
import com.evreto.storage.ApplicationCache;
import com.evreto.util.AppUtils;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.login.view.newview.LoginActivityNew;
import com.mivitec.employ.furypraise.mine.modle.server.SetServer;
import com.mivitec.employ.furypraise.utils.HeadPhotoUtils;
import com.mivitec.employ.furypraise.utils.LoginUtils;
import com.mivitec.employ.furypraise.utils.PageTopView;
import com.umeng.analytics.MobclickAgent;

/**
 * 设置页
 */
public class SetActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Only what 0 is handled; any other code is ignored, and the progress dialog is not dismissed
	 * on that path.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:// 成功
				loginOutSuccess();
				break;
			}
		};
	};

	/**
	 * 跳转到登录页
	 */
	private void startLoginActivity() {
		dismissProgressDialog();
		Intent intent = new Intent(ApplicationCache.context, LoginActivityNew.class);
		// NEW_TASK with CLEAR_TASK removes every activity in the task, so back from login cannot
		// return here; NEW_TASK is needed because the start goes through the application context.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		ApplicationCache.context.startActivity(intent);
	}


	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_set);
		initData();
		initView();
	}

	private void initData() {
		setText(R.id.txt_version_number, AppUtils.getAppVersionName());
		setListener(R.id.txt_screat, this);
		setListener(R.id.txt_version, this);
		setListener(R.id.txt_about, this);
	}

	private void initView(){
		initTopView();//初始化头部
		setListener(R.id.btn_login_out,new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				loginOut();
			}
		});
	}

	/**
	 * 初始化顶部
	 */
	private void initTopView() {
		PageTopView pt = (PageTopView) findViewById(R.id.pt);
		pt.initTop(getResources().getString(R.string.mine_set));
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.txt_screat:
			intent = new Intent(this,MineWebViewActivity.class);
			// Type 1 makes MineWebViewActivity fetch and show the privacy URL.
			intent.putExtra("type", 1);
			startActivity(intent);
			break;
		case R.id.txt_about:// 关于我们
			openActivty(AboutUsActivity.class);
			break;
		}
	}
	
	/**
	 * 登出
	 */
	public void loginOut(){
		showProgressDialog("请稍后", "正在退出"); 
		SetServer setServer = new SetServer();
		setServer.loginOut(handler);
	}
	
    /**
     * 登出成功后
     */
    protected void loginOutSuccess(){
    	LoginUtils loginUtils = new LoginUtils();
		loginUtils.loginOut();
		// Login state and global data are cleared before the login screen is started.
		ClearData();
		startLoginActivity();
    }
    
    /**
     * 清除全局数据
     */
    private void ClearData(){
    	HeadPhotoUtils.num_photo_load = 0;
    }
    
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SetActivity"); // 统计页面
        MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SetActivity");
        MobclickAgent.onPause(this);
	}
}
