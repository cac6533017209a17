/*
 * Sets up the three-tab exchange screen. It creates the mall, balance exchange and exchange record
 * fragments and hands them, with their tab titles, to BaseViewpagerCtrl, which binds them to the
 * ViewPager and TabPageIndicator.
 */
package com.mivitec.employ.furypraise.mine.purse.exchange.ctrl;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.evreto.base.BaseCtrl;
import com.mivitec.employ.furypraise.indenpence.ctrl.BaseViewpagerCtrl;
import com.mivitec.employ.furypraise.mine.purse.exchange.view.BalanceExchangeFragment;
import com.mivitec.employ.furypraise.mine.purse.exchange.view.BalanceExchangeRecordsFragment;
import com.mivitec.employ.furypraise.mine.purse.exchange.view.MallFragment;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换现金控制器
 */
public class ConvertCashCtrl extends BaseCtrl {
	private BaseViewpagerCtrl baseViewpagerCtrl = new BaseViewpagerCtrl();
	/**
	 * This is a field, not a local, so each initViewPager call adds three more fragments to it.
	 */
	private List<Fragment> fragments = new ArrayList<>();


	public void initViewPager(ViewPager pager, TabPageIndicator indicator){
		MallFragment mallFragment = new MallFragment();
		BalanceExchangeFragment balanceExchangeFragment = new BalanceExchangeFragment();
		BalanceExchangeRecordsFragment balanceExchangeRecordsFragment = new BalanceExchangeRecordsFragment();
		fragments.add(mallFragment);
		fragments.add(balanceExchangeFragment);
		fragments.add(balanceExchangeRecordsFragment);
		// Titles line up with fragments by index: the first labels mallFragment and the third
		// labels the records fragment.
		String [] content = {"\u5151\u6362\u5546\u57ce","\u4f59\u989d\u63d0\u73b0","\u5151\u6362\u63d0\u73b0\u8bb0\u5f55"};
		baseViewpagerCtrl.initViewPager(pager, indicator, fragments, content);
	}
}
