/*
 * Sets up the position tabs: a ViewPager with a recommended fragment and an applied fragment,
 * titled from the content array, plus a search popup opened on click. initViewPager must run
 * before the pager asks for pages, because it fills the list the adapter reads from. The applied
 * fragment is held in a static field, so every controller instance reuses the same fragment
 * object.
 */
package com.mivitec.employ.furypraise.position.ctrl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.evreto.base.BaseCtrl;
import com.mivitec.employ.furypraise.position.view.TabPositionPostedFm;
import com.mivitec.employ.furypraise.position.view.TabPositionRecommendFm;
import com.mivitec.employ.furypraise.utils.PopWindowSearchNew;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**  
 * 推荐、已投递顶部岗位选择框
 */

public class TabPositionAllFmCtrl extends BaseCtrl {

	/**
	 * Created once when the class loads and shared by all instances of this controller.
	 */
	public static TabPositionPostedFm tabPositionPostedFm= new TabPositionPostedFm();
	
	/**
	 * Its length fixes the page count at two, and the titles follow the same order in which the
	 * fragments are added.
	 */
	private String[] content = new String[] { "推荐", "已投递" };
	private List<Fragment> fragments = new ArrayList<Fragment>();
	private TabPositionRecommendFm fmNew = new TabPositionRecommendFm();

	public void setClickListener(Activity act, FrameLayout fra_all) {
		try {
			startChoiceView(act, fra_all);
		} catch (Exception e) {
			// Errors while opening the popup are only reported as a retry toast.
			Toast.makeText(act, "再点一下试试", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}

	/**
	 * 弹出职位搜索筛选框
	 */
	@SuppressLint("NewApi")
	private void startChoiceView(Activity act, FrameLayout fra_all) {
		PopWindowSearchNew.showOfficeSearchPopwindow(act, fra_all, new PopWindowSearchNew.SearchResult() {
			@Override
			public void getResult(int[] result, String str_search) {
			}
		});
	}

	private void getDataBySearch(int[] result, String str_search, Handler handler) {
		showProgressDialog();
	}

	// 初始化ViewPager
		public void initViewPager(ViewPager pager,TabPageIndicator indicator,Fragment fragment) {
			// Calling this twice appends the pair again, but getCount still returns 2, so only the
			// first two entries are ever shown.
			fragments.add(fmNew);
			fragments.add(tabPositionPostedFm);
			// The pages are owned by the child fragment manager of the given fragment.
			FragmentPagerAdapter adapter= new SchoolLearnBaseAdapter(fragment.getChildFragmentManager());
			pager.setAdapter(adapter);
			indicator.setViewPager(pager);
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
			// Position 0 gives "推荐" and position 1 gives "已投递"; the modulo keeps any larger index
			// within the array.
			return content[position % content.length];
		}

		@Override
		public int getCount() {
			return content.length;
		}
	}
	
}
