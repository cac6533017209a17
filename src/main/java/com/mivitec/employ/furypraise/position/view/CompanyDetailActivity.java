/*
 * Hosts a company's detail tabs in a ViewPager with a tab indicator. onCreate sets the layout and
 * asks CompanyDetailCtrl to fetch data; initViewpager is public so the loaded CompanyDetail can be
 * passed in, at which point the pager and indicator are revealed and tab setup is left to the
 * controller. While resumed this activity is stored in ApplicationCache.context, the context other
 * screens use to build intents.
 */
package com.mivitec.employ.furypraise.position.view;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;

import com.evreto.fragment.BaseFragmentActivity;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.position.ctrl.CompanyDetailCtrl;
import com.mivitec.employ.furypraise.position.modle.domain.CompanyDetail;
import com.mivitec.employ.furypraise.utils.PageTopView;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.TabPageIndicator;

public class CompanyDetailActivity extends BaseFragmentActivity{
	
	CompanyDetail companyDetail;  //获取到的公司详情
 	private CompanyDetailCtrl companyDetailCtrl = new CompanyDetailCtrl();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; Android throws if a window feature is requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.ac_company_detail);
		init();
	}
	
	private void init() {
		initTopView();
		companyDetailCtrl.getData();
	}
	
	private void initTopView() {
		PageTopView topView = (PageTopView)findViewById(R.id.pt);
		topView.initTop("公司详情");
	}

	public void initViewpager(CompanyDetail companyDetail) {
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.indicator);
		// Pager and indicator stay hidden until company data has been passed in.
		pager.setVisibility(View.VISIBLE);
		indicator.setVisibility(View.VISIBLE);
		companyDetailCtrl.initViewPager(pager, indicator,companyDetail);
	}

	//友盟统计 
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this); 
		// Makes this activity the shared context, so intents built from ApplicationCache.context
		// start from it.
		ApplicationCache.context = this;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this); 
	}
}
