/*
 * Wires a ViewPager to a fragment adapter and a tab indicator in one call. It records the given
 * fragments, builds the adapter from the current activity's support fragment manager, then binds
 * the indicator last.
 */
package com.mivitec.employ.furypraise.indenpence.ctrl;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.evreto.base.BaseCtrl;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.adapter.FragmentViewPagerAdapter;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class BaseViewpagerCtrl extends BaseCtrl{

	/**
	 * Grows with each initViewPager call on the same instance; nothing in this class clears it.
	 */
	private List<Fragment> fragments = new ArrayList<Fragment>();

	/**
	 * 
	 * @param viewPager
	 *            viewPager控件
	 * @param indicator
	 *            页签指示器
	 * @param fragmentList
	 *            存放fragment的集合
	 * @param fragmentTag
	 *            表示fragment的tag标识数组
	 */
	public void initViewPager(ViewPager viewPager, TabPageIndicator indicator,
			List<Fragment> fragmentList, String[] fragmentTag) {
		int len = fragmentList.size();
		for (int i = 0; i < len; i++) {
			fragments.add(fragmentList.get(i));
		}
		// ApplicationCache.context must be a FragmentActivity at this point, or the cast throws
		// ClassCastException.
		FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(
				((FragmentActivity) ApplicationCache.context)
						.getSupportFragmentManager(), viewPager, fragmentList,
				fragmentTag);
		viewPager.setAdapter(adapter);
		// Runs after setAdapter because the indicator builds its tabs from the pager's adapter.
		indicator.setViewPager(viewPager);
	}
}
