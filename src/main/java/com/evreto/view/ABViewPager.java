/*
 * Shows a banner of pages in the ViewPager from the main_view_pager layout, with a row of
 * indicator dots and optional auto-scroll. Setters such as addMainPic, addView, setAutoScroll and
 * the point options only store values. show() reads them to build the pages, dots and timer, so
 * they must be called first. With auto-scroll on, a scheduled thread advances curPage and posts
 * message 0 to handler, which moves the pager on the thread that created the view. onPageSelected
 * writes curPage back, so a manual swipe continues the cycle from the new page.
 */
package com.evreto.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evreto.adapter.ViewPageAdapter;
import com.evreto.andbaselibrary.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ABViewPager extends LinearLayout {

	/**
	 * 当前页
	 */
	private int curPage = 0;
	/**
	 * 指示点位置（RelativeLayout规则，0为不设置）
	 */
	private int pointGravity = 0;
	/**
	 * 指示点距离外边的距离
	 */
	private int pointMarginDimen = 0;
	/**
	 * 指示点距下端的距离
	 */
	private int pointMarginBottomDimen = 0;
	/**
	 * 是否自动滚动
	 */
	private boolean isAutoScroll = false;

	/**
	 * Page count set by addMainPic or addView; it sizes the page list and the dot row and is the
	 * modulus of the auto-scroll step.
	 */
	private int len = 0;
	/**
	 * 网络获得主页图片
	 */
	private boolean isMainPicNet = false;
	/**
	 * 直接添加view
	 */
	private boolean isAddView = false;
	/**
	 * 指示点是否可见
	 */
	private boolean isPointVisible = true;
	/**
	 * 本地图片
	 */
	private int[] array_mainPicLocal;
	/**
	 * 网络图片
	 */
	private List<String> list_mainPicNet;
	/**
	 * 布局页面集合
	 */
	private List<View> list_views;

	/**
	 * 指示点的图片
	 */
	private int[] pointPic;

	ViewPager viewPager = null;
	Runnable runnable = new Runnable() {

		public void run() {
			// Wraps to the first page; for example, with len 3 the pages go 1, 2, 0. len must be
			// above zero, since a division by zero here would stop the repeating schedule.
			curPage = (curPage + 1) % len;
			// The pager is changed through handler rather than here, because this runs on the
			// executor thread and not on the one the view belongs to.
			handler.sendEmptyMessage(0);
		}
	};

	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs this view.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0)
				viewPager.setCurrentItem(curPage, true);
		}

	};

	LinearLayout linearLayout;
	Context ctx;
	ScheduledExecutorService executorService;

	public ABViewPager(Context context) {
		super(context);
		ctx = context;
	}

	public ABViewPager(Context context, AttributeSet attrs) {

		super(context, attrs);
		ctx = context;
	}

	View view;

	/**
	 * Each call inflates and adds another layout, and with auto scroll on starts a timer in place
	 * of the earlier one.
	 */
	public void show() {
		this.view = LayoutInflater.from(ctx).inflate(R.layout.main_view_pager, null);

		linearLayout = (LinearLayout) view.findViewById(R.id.linearlayout);

		initView();

		initPagerAdapter();

		this.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	private void initView() {

		// Dots start with page 0 selected; linearLayout must already be found, which show() does
		// before calling this.
		if (isPointVisible)
			addPointView(0);
		// Views given through addView are used as they are; otherwise pages are built from the
		// picture sources.
		if (!isAddView) {
			addMainPic();
		}

		if (isAutoScroll)
			addViewPagerTimer();
	}

	private void addViewPagerTimer() {
		// The first tick comes after 2 seconds, then one every 2 seconds. An earlier timer is shut
		// down; detaching from the window shuts this one down and attaching again restarts it.
		if (executorService != null)
			executorService.shutdownNow();
		executorService = Executors.newSingleThreadScheduledExecutor();
		executorService.scheduleAtFixedRate(runnable, 2, 2, TimeUnit.SECONDS);

	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Restarts only a timer that show() created and a detach shut down, so no timer starts
		// before show() and the first attach does not start a second one.
		if (executorService != null && executorService.isShutdown())
			addViewPagerTimer();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Stops the ticks while the view is off the window.
		if (executorService != null)
			executorService.shutdownNow();
	}

	private void addMainPic() {
		this.list_views = new ArrayList<View>();
		if (isMainPicNet) {
			// Each URL becomes a zoomable WebView centred in its own RelativeLayout;
			// list_mainPicNet needs at least len entries.
			for (int i = 0; i < len; i++) {
				RelativeLayout relativeLayout = new RelativeLayout(ctx);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				params.addRule(RelativeLayout.CENTER_IN_PARENT);
				WebView webView = new WebView(ctx);
				webView.loadUrl(list_mainPicNet.get(i));
				webView.getSettings().setSupportZoom(true);
				relativeLayout.addView(webView, params);
				list_views.add(relativeLayout);
			}
		} else {
			for (int i = 0; i < len; i++) {
				ImageView imageView = new ImageView(ctx);
				imageView.setBackgroundDrawable(getResources().getDrawable(array_mainPicLocal[i]));
				list_views.add(imageView);
			}
		}

	}

	private void addPointView(int position) {
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// A margin of 0 means unset and falls back to 10 pixels on each side.
		if (pointMarginDimen == 0) {
			layoutParams.leftMargin = 10;
			layoutParams.rightMargin = 10;
		} else {
			layoutParams.leftMargin = pointMarginDimen;
			layoutParams.rightMargin = pointMarginDimen;
		}

		if (pointGravity != 0 || pointMarginBottomDimen != 0) {
			// The cast requires linearLayout to sit inside a RelativeLayout in main_view_pager.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
			if (pointGravity != 0)
				params.addRule(pointGravity);
			if (pointMarginBottomDimen != 0)
				params.bottomMargin = pointMarginBottomDimen;
			linearLayout.setLayoutParams(params);
		}
		if (linearLayout.getChildCount() > 0)
			linearLayout.removeAllViews();
		for (int i = 0; i < len; i++) {

			ImageView img = new ImageView(ctx);
			img.setLayoutParams(layoutParams);
			if (position == i) {

				// pointPic[0] marks the selected dot and pointPic[1] the others; without pointPic
				// the library's pic_1 and pic_2 are used.
				img.setBackgroundDrawable(getResources().getDrawable(pointPic == null ? R.drawable.pic_1 : pointPic[0]));
			} else {
				img.setBackgroundDrawable(getResources().getDrawable(pointPic == null ? R.drawable.pic_2 : pointPic[1]));
			}
			linearLayout.addView(img);
		}
	}

	private void initPagerAdapter() {
		viewPager = (ViewPager) view.findViewById(R.id.view_pager);
		ViewPageAdapter pageAdapter = new ViewPageAdapter(list_views);
		viewPager.setAdapter(pageAdapter);
		viewPager.setOnPageChangeListener(new MyPagerListener());

	}

	class MyPagerListener implements ViewPager.OnPageChangeListener {

		public void onPageScrollStateChanged(int scrollState) {

		}

		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		public void onPageSelected(int position) {
			if (isPointVisible)
				addPointView(position);
			curPage = position;
		}

	}

	public void setAutoScroll() {
		this.isAutoScroll = true;
	}

	/**
	 * Only stores the array and the count; the flag set by the URL overload is left as it is.
	 */
	public void addMainPic(int[] drawables) {
		len = drawables.length;
		array_mainPicLocal = drawables;
	}

	public void addMainPic(List<String> drawables) {

		len = drawables.size();
		this.isMainPicNet = true;
		list_mainPicNet = drawables;
	}

	/**
	 * This overload takes a page list and adds no child now; the list goes to the adapter when
	 * show() runs.
	 */
	public void addView(List<View> list_views) {
		len = list_views.size();
		this.isAddView = true;
		this.list_views = list_views;
	}

	/**
	 * 设置点的图片
	 *
	 * @param pointPic [0]为选中图片,[1]为未选中图片
	 */
	public void addPointPic(int[] pointPic) {
		this.pointPic = pointPic;
	}

	/**
	 * 设置点为隐藏
	 */
	public void setPointInvisible() {
		this.isPointVisible = false;
	}

	public void setPointMarginDimen(int pointMarginDimen) {
		this.pointMarginDimen = pointMarginDimen;
	}

	public void setPointGravity(int pointGravity) {
		this.pointGravity = pointGravity;
	}

	public void setPointMaginBottomDimen(int pointMarginBottomDimen) {
		this.pointMarginBottomDimen = pointMarginBottomDimen;
	}

}
