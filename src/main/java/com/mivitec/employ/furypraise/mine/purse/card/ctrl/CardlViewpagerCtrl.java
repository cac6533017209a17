/*
 * Fills a ViewPager with two fragments that share one Bundle, which carries a CompanyDetail under
 * the key seriableClass, and links the pager to a TabPageIndicator. The inner adapter reads the
 * outer object's fragment list and title array. Both must therefore be filled before the pager
 * asks for pages.
 */
package com.mivitec.employ.furypraise.mine.purse.card.ctrl;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.evreto.base.BaseCtrl;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.position.modle.domain.CompanyDetail;
import com.mivitec.employ.furypraise.position.view.ApplyDetailFragement;
import com.mivitec.employ.furypraise.position.view.CompanyDetailFragement;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class CardlViewpagerCtrl extends BaseCtrl {

	// 页签标题
	private String[] content = { "银联储蓄卡", "信用卡" };

	/**
	 * Appended to on each initViewPager call. The adapter only shows the first two entries,
	 * because its count comes from content.
	 */
	private List<Fragment> fragments = new ArrayList<Fragment>();

	/**
	 * The FragmentManager is taken from ApplicationCache.context, which must be a FragmentActivity
	 * when this runs.
	 */
	public void initViewPager(ViewPager pager, TabPageIndicator mIndicator, CompanyDetail companyDelail) {

		CompanyDetailFragement companyDetailFragement = new CompanyDetailFragement();
		ApplyDetailFragement applyDetailFragement = new ApplyDetailFragement();
		Bundle bundle = new Bundle();
		bundle.putSerializable("seriableClass", companyDelail);
		companyDetailFragement.setArguments(bundle);
		applyDetailFragement.setArguments(bundle);
		fragments.add(companyDetailFragement);
		fragments.add(applyDetailFragement);
		/**
		 * 获取FragmentPagerAdapter的应用场景是，内部实现为待选项的Fragment创建一份Pager集合，
		 * 然后再适当的时候调用Pager集合中对应位置上的Fragment.
		 */
		FragmentPagerAdapter adapter = new SchoolLearnBaseAdapter(
				((FragmentActivity) ApplicationCache.context).getSupportFragmentManager());
		// ViewPager设置适配器,
		pager.setAdapter(adapter);
		// 将viewpager与Indicator绑定在一起
		mIndicator.setViewPager(pager);

	}

	class SchoolLearnBaseAdapter extends FragmentPagerAdapter {
		public SchoolLearnBaseAdapter(FragmentManager fragmentManager) {
			super(fragmentManager);
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// getCount equals content.length, so position is only 0 or 1 and picks its title
			// directly.
			return content[position % content.length];
		}

		@Override
		public int getCount() {
			// The tab count is the number of titles, two, not the size of fragments.
			return content.length;
		}
	}
}
