/*
 * Sets up a two-page ViewPager holding a score tab fragment and a leaderboard tab fragment, and
 * attaches a tab indicator to it. Both fragments are created once, in the constructor.
 */
package com.mivitec.employ.furypraise.note.ctrl;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.evreto.base.BaseCtrl;
import com.mivitec.employ.furypraise.note.view.TabNoteLeaderBoardFm;
import com.mivitec.employ.furypraise.note.view.TabNoteScroreFm;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class NoteCtrl extends BaseCtrl {

	private TabNoteLeaderBoardFm tabNoteLeaderBoardFm;
	private TabNoteScroreFm tabNoteScroreFm;

	/**
	 * The length of this array, two, sets the page count, and its entries are the tab titles, both
	 * empty.
	 */
	private String[] content={"",""};
	private List<Fragment> fragments = new ArrayList<Fragment>();
	
	public NoteCtrl(){
		tabNoteScroreFm=new TabNoteScroreFm();
		tabNoteLeaderBoardFm=new TabNoteLeaderBoardFm(); 
	}
	
	
	public void initViewPager(ViewPager pager, TabPageIndicator indicator,Fragment fragment) {
		// Fragments are appended on every call, so a second call grows the list. Only the first
		// two entries are ever shown, because getCount returns content.length.
		fragments.add(tabNoteScroreFm);
		fragments.add(tabNoteLeaderBoardFm);
		// The adapter uses the host fragment's child fragment manager, so the pages are nested
		// inside that fragment.
		FragmentPagerAdapter adapter = new SchoolLearnBaseAdapter(fragment.getChildFragmentManager());
		pager.setAdapter(adapter);
		indicator.setViewPager(pager);
	}

	/**
	 * 
	 * 定义适配器
	 * 
	 */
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
			return content[position % content.length];
		}

		@Override
		public int getCount() {
			return content.length;
		}

	}

	

}
