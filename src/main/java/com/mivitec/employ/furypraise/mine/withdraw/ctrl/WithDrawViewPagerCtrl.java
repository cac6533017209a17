/*
 * Sets up a two-tab pager with a withdrawal form and a withdrawal record list. The nested adapter
 * serves fragments from the shared list by position and titles from content. The tab indicator is
 * then bound to the pager.
 */
package com.mivitec.employ.furypraise.mine.withdraw.ctrl;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.evreto.base.BaseCtrl;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.mine.withdraw.view.WithDrawFragment;
import com.mivitec.employ.furypraise.mine.withdraw.view.WithDrawRecordFragment;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class WithDrawViewPagerCtrl extends BaseCtrl{
	private String[] content={"提现","提现记录"};
	/**
	 * Appended to on every initViewPager call, while getCount stays at content.length, so
	 * positions 0 and 1 always map to the first two fragments added.
	 */
	private List<Fragment> fragments=new ArrayList<Fragment>();
	public void initViewPager(ViewPager pager,TabPageIndicator indicator){
		WithDrawFragment withDrawFragment=new WithDrawFragment();
		WithDrawRecordFragment drawRecordFragment=new WithDrawRecordFragment();
		fragments.add(withDrawFragment);
		fragments.add(drawRecordFragment);
		// Requires ApplicationCache.context to be a FragmentActivity at call time; otherwise the
		// cast throws ClassCastException.
		SchoolLearnBaseAdapter adapter=new SchoolLearnBaseAdapter(((FragmentActivity)ApplicationCache.context).getSupportFragmentManager());
		pager.setAdapter(adapter);
		// The adapter must be set first, because the indicator reads the pager's adapter for its
		// tab titles.
		indicator.setViewPager(pager);
	}
	
	class SchoolLearnBaseAdapter extends FragmentPagerAdapter{

		public SchoolLearnBaseAdapter(FragmentManager fragmentManager) {
			super(fragmentManager);
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}
		
		@Override
		public CharSequence getPageTitle(int position) {
			// The modulo keeps the index inside the two titles for any position.
			return content[position % content.length];
		}
		
		@Override
		public int getCount() {
			return content.length;
		}
	}

}
