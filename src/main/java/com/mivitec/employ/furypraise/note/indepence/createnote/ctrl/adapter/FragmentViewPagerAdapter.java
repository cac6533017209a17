package com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.List;

/**
 * ViewPager的Fragment适配器，页签标题与fragments按位置对应
 *
 * Every page stays alive while the pager is shown (the off-screen limit covers them all), so what
 * was typed on one page is still there when the user comes back or when the pages are read
 * together.
 */
public class FragmentViewPagerAdapter extends FragmentPagerAdapter {

	private List<Fragment> fragments;
	private String[] titles;

	public FragmentViewPagerAdapter(FragmentManager fragmentManager, ViewPager viewPager, List<Fragment> fragments,
			String[] titles) {
		super(fragmentManager);
		this.fragments = fragments;
		this.titles = titles;
		viewPager.setOffscreenPageLimit(Math.max(1, fragments.size() - 1));
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	/**
	 * Read by TabPageIndicator for the tab texts.
	 */
	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
}
