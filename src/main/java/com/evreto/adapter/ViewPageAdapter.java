/*
 * Hands a ViewPager a fixed list of ready-made views, one per page, with each page object being
 * the View itself. The pager adds a view when it needs that page and removes it when the page is
 * dropped.
 */
package com.evreto.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * <p>
 * Description:ViewPager适配器，每页一个View
 * </p>
 */
public class ViewPageAdapter extends PagerAdapter {

	private List<View> list_views;

	public ViewPageAdapter(List<View> list_views) {
		this.list_views = list_views;
	}

	@Override
	public int getCount() {
		return list_views == null ? 0 : list_views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = list_views.get(position);
		// A View can have only one parent, so a listed view must have been removed by destroyItem
		// before the pager adds it again.
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

}
