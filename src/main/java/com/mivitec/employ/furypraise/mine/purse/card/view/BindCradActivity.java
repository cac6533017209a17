/*
 * Shows the two card tabs over a ViewPager. onCreate drops the title bar, loads the layout, sets
 * the page title, then builds the pager. BaseViewpagerCtrl.initViewPager pairs the fragment list
 * with the content titles by position. A new tab therefore needs both a fragment and a title at
 * the same index.
 */
package com.mivitec.employ.furypraise.mine.purse.card.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;

import com.evreto.fragment.BaseFragmentActivity;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.indenpence.ctrl.BaseViewpagerCtrl;
import com.mivitec.employ.furypraise.utils.PageTopView;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定银行卡：储蓄卡、信用卡两个页签
 *
 * Built like WithDrawActivity (layout ac_company_detail). The two fragments bind the card through
 * BindCardCtrl, which sets RESULT_OK and closes this screen, so BankCardActivity reloads its list.
 */
public class BindCradActivity extends BaseFragmentActivity {

	// 页签标题，与fragments的顺序一致
	private String[] content = { "银联储蓄卡", "信用卡" };
	private BaseViewpagerCtrl baseViewpagerCtrl = new BaseViewpagerCtrl();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or Android throws when the
		// feature is requested after content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题栏
		setContentView(R.layout.ac_company_detail);
		initTopView();
		initViewpager();
	}

	private void initTopView() {
		PageTopView pt = (PageTopView) findViewById(R.id.pt);
		pt.initTop("添加银行卡");
	}

	private void initViewpager() {
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.indicator);
		// The pager and indicator of the shared layout are set visible before they are filled.
		pager.setVisibility(View.VISIBLE);
		indicator.setVisibility(View.VISIBLE);
		List<Fragment> fragments = new ArrayList<Fragment>();
		fragments.add(new BindDebitCardFragement());
		fragments.add(new BindCreditCardFragement());
		// Called once per onCreate, and each call makes new fragment instances.
		baseViewpagerCtrl.initViewPager(pager, indicator, fragments, content);
	}
}
