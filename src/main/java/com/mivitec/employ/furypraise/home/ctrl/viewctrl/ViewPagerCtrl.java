/*
 * Turns the HomeTask set by setHomeTask into a ViewPager of InviteCommentFragment pages plus a row
 * of task head images. It keeps fragment and the faded heads in step with the page shown.
 * setHomeTask must come before initViewpagerView, which may be called again to rebuild everything.
 * Each page gets the whole HomeTask as its "seriableClass" argument, together with its position,
 * the head views and the last task index.
 */
package com.mivitec.employ.furypraise.home.ctrl.viewctrl;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evreto.base.BaseCtrl;
import com.mivitec.employ.furypraise.home.modle.domain.HomeTask;
import com.mivitec.employ.furypraise.home.modle.domain.HomeTaskList;
import com.mivitec.employ.furypraise.home.view.InviteCommentFragment;

import java.util.ArrayList;
import java.util.List;

import me.xiaopan.android.spear.SpearImageView;

/**
 * 首页任务页：每个任务一页网页（InviteCommentFragment），上方一排任务的头像
 *
 * With no task there is still one page, which shows the score page instead
 * (InviteCommentFragment.loadData).
 */
public class ViewPagerCtrl extends BaseCtrl {

	/** 头像大小(dp) */
	private static final int HEAD_SIZE = 40;
	/** 当前页的任务页 */
	public InviteCommentFragment fragment;

	private HomeTask homeTask;
	private List<InviteCommentFragment> fragments = new ArrayList<InviteCommentFragment>();
	private SpearImageView[] mImageViews;

	public void setHomeTask(HomeTask homeTask) {
		this.homeTask = homeTask;
	}

	/**
	 * Builds the pages of the tasks set by setHomeTask in mViewPager and their heads in container.
	 */
	public void initViewpagerView(ViewPager mViewPager, FrameLayout container) {
		List<HomeTaskList> tasks = homeTask.getTasks();
		// A null task list counts as no tasks.
		int count = tasks == null ? 0 : tasks.size();
		initHeadViews(container, tasks, count);

		// The pager finds its pages by position, so the pages of an earlier build are removed first.
		FragmentManager fragmentManager = ((FragmentActivity) mViewPager.getContext()).getSupportFragmentManager();
		if (!fragments.isEmpty()) {
			// Unsetting the adapter first lets the pager drop the old pages before the fragment
			// manager removes them.
			mViewPager.setAdapter(null);
			FragmentTransaction ft = fragmentManager.beginTransaction();
			for (InviteCommentFragment old : fragments) {
				ft.remove(old);
			}
			ft.commit();
			// The removals are run at once, so they finish before the new adapter adds pages at
			// the same positions.
			fragmentManager.executePendingTransactions();
		}
		fragments.clear();
		// There is always at least one page, so fragments.get(0) and the adapter are never empty;
		// with no tasks, the count - 1 passed below is -1.
		int pages = Math.max(1, count);
		for (int i = 0; i < pages; i++) {
			InviteCommentFragment page = new InviteCommentFragment(mViewPager, i, mImageViews, count - 1);
			Bundle bundle = new Bundle();
			bundle.putSerializable("seriableClass", homeTask);
			page.setArguments(bundle);
			fragments.add(page);
		}
		// The pager does not report its first page as selected, so fragment and the heads are set
		// for page 0 here.
		fragment = fragments.get(0);
		setCurrentHead(0);

		mViewPager.setAdapter(new TaskPagerAdapter(fragmentManager));
		mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				fragment = fragments.get(position);
				setCurrentHead(position);
			}
		});
	}

	/** 每个任务的头像，放在container中的一行里 */
	private void initHeadViews(FrameLayout container, List<HomeTaskList> tasks, int count) {
		container.removeAllViews();
		LinearLayout row = new LinearLayout(container.getContext());
		row.setOrientation(LinearLayout.HORIZONTAL);
		// Converts HEAD_SIZE from dp to pixels. Example: 40 dp at density 2.0 gives 80 px, with
		// margins of 20 px at the sides and 10 px above and below.
		int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, HEAD_SIZE,
				container.getResources().getDisplayMetrics());
		// The array is rebuilt on each call, so setCurrentHead covers exactly the current heads;
		// with no tasks it is empty and no head is shown.
		mImageViews = new SpearImageView[count];
		for (int i = 0; i < count; i++) {
			SpearImageView head = new SpearImageView(container.getContext());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
			params.setMargins(size / 4, size / 8, size / 4, size / 8);
			row.addView(head, params);
			head.setImageFromUri(tasks.get(i).getTask_headimg_url());
			mImageViews[i] = head;
		}
		container.addView(row, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT));
	}

	/** The head of the page shown is drawn full, the others faded. */
	private void setCurrentHead(int position) {
		// Page positions match head indexes because page i is built for task i; the single page
		// shown when there are no tasks has no head.
		for (int i = 0; i < mImageViews.length; i++) {
			mImageViews[i].setAlpha(i == position ? 1f : 0.4f);
		}
	}

	/**
	 * Serves the list built in initViewpagerView; FragmentPagerAdapter calls getItem only for
	 * positions it has no fragment for.
	 */
	private class TaskPagerAdapter extends FragmentPagerAdapter {

		TaskPagerAdapter(FragmentManager fragmentManager) {
			super(fragmentManager);
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}
	}
}
