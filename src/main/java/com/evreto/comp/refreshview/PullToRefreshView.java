/*
 * All movement comes from one value, the header's top margin. It is -headerHeight at rest, rises
 * toward 0 as a pull-down shows the header, and sinks below -headerHeight as a pull-up lifts the
 * whole column until the footer shows, so the footer thresholds are read from the header margin
 * too. onInterceptTouchEvent takes a drag from the content once isRefreshViewScroll finds it at an
 * edge. onTouchEvent feeds each move to the header or footer prepare method, and on release it
 * starts a refresh or snaps the margin back.
 */
package com.evreto.comp.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evreto.andbaselibrary.R;

/**
 * <p>
 * Description:下拉刷新，上拉加载
 * </p>
 * A vertical LinearLayout around one AdapterView or ScrollView (its child in the layout). The
 * header (refresh_header) sits above the content, hidden by a negative top margin; the footer
 * (refresh_footer) sits below it. When the content is at its top, pulling down moves the header
 * in (at 0.3 of the finger's way); at a top margin of 0 the header shows "release", and letting
 * go then starts the header refresh. At its bottom, pulling up moves the footer in the same way.
 * A refresh stays on until onHeaderRefreshComplete / onFooterRefreshComplete.
 */
public class PullToRefreshView extends LinearLayout {

	// 状态
	private static final int PULL_TO_REFRESH = 2;
	private static final int RELEASE_TO_REFRESH = 3;
	private static final int REFRESHING = 4;

	// 拉动方向
	private static final int PULL_UP_STATE = 0;
	private static final int PULL_DOWN_STATE = 1;
	private static final int PULL_NONE_STATE = -1;

	/**
	 * Raw screen Y of the last applied touch; each move's delta is measured from it.
	 */
	private int mLastMotionY;
	private int mTouchSlop;

	private View mHeaderView;
	private View mFooterView;
	private AdapterView<?> mAdapterView;
	private ScrollView mScrollView;
	/**
	 * Measured once, when each view is added; every margin threshold below is built from these two
	 * heights.
	 */
	private int mHeaderViewHeight;
	private int mFooterViewHeight;

	private ImageView mHeaderImageView;
	private ImageView mFooterImageView;
	private TextView mHeaderTextView;
	private TextView mFooterTextView;
	private ProgressBar mHeaderProgressBar;
	private ProgressBar mFooterProgressBar;

	/**
	 * Header and footer keep separate states, and while either is REFRESHING no new pull is taken.
	 */
	private int mHeaderState = PULL_TO_REFRESH;
	private int mFooterState = PULL_TO_REFRESH;
	/**
	 * Which edge the current gesture pulls; set only by isRefreshViewScroll and reset to NONE on
	 * ACTION_DOWN and after release.
	 */
	private int mPullState = PULL_NONE_STATE;

	/**
	 * Flip turns the arrow from 0 to -180 degrees about its centre when a pull passes the release
	 * point, and the reverse turns it back; fill-after holds the end angle on screen.
	 */
	private RotateAnimation mFlipAnimation;
	private RotateAnimation mReverseFlipAnimation;

	private OnFooterRefreshListener mOnFooterRefreshListener;
	private OnHeaderRefreshListener mOnHeaderRefreshListener;

	public PullToRefreshView(Context context) {
		super(context);
		init();
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOrientation(LinearLayout.VERTICAL);
		// Pixels a finger must move before a move counts as a pull rather than a tap.
		mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		mFlipAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		mFlipAnimation.setInterpolator(new LinearInterpolator());
		mFlipAnimation.setDuration(250);
		mFlipAnimation.setFillAfter(true);
		mReverseFlipAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		mReverseFlipAnimation.setInterpolator(new LinearInterpolator());
		mReverseFlipAnimation.setDuration(250);
		mReverseFlipAnimation.setFillAfter(true);
		// Only the header is added here, so it becomes child 0, ahead of the children inflated
		// from the layout; the footer waits for onFinishInflate so that it lands after them.
		addHeaderView();
	}

	/**
	 * 头部，在内容之前加入
	 */
	private void addHeaderView() {
		mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.refresh_header, this, false);
		mHeaderImageView = (ImageView) mHeaderView.findViewById(R.id.pull_to_refresh_image);
		mHeaderTextView = (TextView) mHeaderView.findViewById(R.id.pull_to_refresh_text);
		mHeaderProgressBar = (ProgressBar) mHeaderView.findViewById(R.id.pull_to_refresh_progress);
		// The header is not laid out yet, so it is measured by hand to learn the height used to
		// hide it.
		measureView(mHeaderView);
		mHeaderViewHeight = mHeaderView.getMeasuredHeight();
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderViewHeight);
		// A negative margin equal to the height puts the header fully above this view's top, e.g.
		// a 100px header gets topMargin -100.
		params.topMargin = -mHeaderViewHeight;
		addView(mHeaderView, params);
	}

	/**
	 * 尾部，在内容之后加入
	 */
	private void addFooterView() {
		mFooterView = LayoutInflater.from(getContext()).inflate(R.layout.refresh_footer, this, false);
		mFooterImageView = (ImageView) mFooterView.findViewById(R.id.pull_to_load_image);
		mFooterTextView = (TextView) mFooterView.findViewById(R.id.pull_to_load_text);
		mFooterProgressBar = (ProgressBar) mFooterView.findViewById(R.id.pull_to_load_progress);
		measureView(mFooterView);
		mFooterViewHeight = mFooterView.getMeasuredHeight();
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, mFooterViewHeight);
		// The content above takes the whole height, so the footer stays below the visible area.
		addView(mFooterView, params);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Runs after the layout's children are added, so the footer goes after the content; if no
		// AdapterView or ScrollView child is found, isRefreshViewScroll never accepts a pull.
		addFooterView();
		initContentAdapterView();
	}

	/**
	 * 找到内容：第一个AdapterView或ScrollView
	 */
	private void initContentAdapterView() {
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View view = getChildAt(i);
			if (view instanceof AdapterView<?>) {
				mAdapterView = (AdapterView<?>) view;
				return;
			}
			if (view instanceof ScrollView) {
				mScrollView = (ScrollView) view;
				return;
			}
		}
	}

	private void measureView(View child) {
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int childHeightSpec;
		// A fixed positive height is measured exactly; MATCH_PARENT or WRAP_CONTENT let the child
		// choose its own height.
		if (p.height > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(p.height, MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		int y = (int) e.getRawY();
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastMotionY = y;
			mPullState = PULL_NONE_STATE;
			break;
		case MotionEvent.ACTION_MOVE:
			int deltaY = y - mLastMotionY;
			// The gesture is taken from the content only past the touch slop and at the matching
			// edge; isRefreshViewScroll also records the direction in mPullState.
			if (Math.abs(deltaY) > mTouchSlop && isRefreshViewScroll(deltaY)) {
				return true;
			}
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int y = (int) event.getRawY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Reached only when no child took the touch: keep the gesture, so that a pull on
			// empty content still works.
			mLastMotionY = y;
			mPullState = PULL_NONE_STATE;
			return true;
		case MotionEvent.ACTION_MOVE:
			int deltaY = y - mLastMotionY;
			// A drag that started on this view itself still needs the slop and edge test; once
			// mPullState is set, the test is skipped for the rest of the gesture.
			if (mPullState == PULL_NONE_STATE && (Math.abs(deltaY) <= mTouchSlop || !isRefreshViewScroll(deltaY))) {
				break;
			}
			if (mPullState == PULL_DOWN_STATE) {
				headerPrepareToRefresh(deltaY);
			} else if (mPullState == PULL_UP_STATE) {
				footerPrepareToRefresh(deltaY);
			}
			// Moved only after a change is applied, so each move adds only its own step; while the
			// test fails it stays at the down point, so small moves add up.
			mLastMotionY = y;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Pull-down succeeds at margin 0; pull-up needs the margin at -(header+footer) or
			// lower, e.g. with header 100 and footer 60 it must reach -160, which takes about
			// 200px of finger travel.
			int topMargin = getHeaderTopMargin();
			if (mPullState == PULL_DOWN_STATE) {
				if (topMargin >= 0) {
					headerRefreshing();
				} else {
					// Short of the threshold, the margin returns to -height, which hides the
					// header and the footer together.
					setHeaderTopMargin(-mHeaderViewHeight);
				}
			} else if (mPullState == PULL_UP_STATE) {
				if (Math.abs(topMargin) >= mHeaderViewHeight + mFooterViewHeight) {
					footerRefreshing();
				} else {
					setHeaderTopMargin(-mHeaderViewHeight);
				}
			}
			mPullState = PULL_NONE_STATE;
			break;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * 是否应该由本view处理这次拉动（内容已在顶部下拉，或已在底部上拉）
	 */
	private boolean isRefreshViewScroll(int deltaY) {
		// A refresh running at either edge blocks any new pull until its complete method is
		// called.
		if (mHeaderState == REFRESHING || mFooterState == REFRESHING) {
			return false;
		}
		if (mAdapterView != null) {
			if (deltaY > 0) {
				View child = mAdapterView.getChildAt(0);
				// An empty list can always be pulled down, e.g. to retry a failed load.
				if (child == null || (mAdapterView.getFirstVisiblePosition() == 0 && child.getTop() >= mAdapterView.getPaddingTop())) {
					mPullState = PULL_DOWN_STATE;
					return true;
				}
			} else if (deltaY < 0) {
				// A pull-up needs the last laid-out child's bottom within this view's height and
				// the adapter's last position visible.
				View lastChild = mAdapterView.getChildAt(mAdapterView.getChildCount() - 1);
				if (lastChild != null && lastChild.getBottom() <= getHeight()
						&& mAdapterView.getLastVisiblePosition() == mAdapterView.getCount() - 1) {
					mPullState = PULL_UP_STATE;
					return true;
				}
			}
		}
		if (mScrollView != null) {
			View child = mScrollView.getChildAt(0);
			// A ScrollView is at its top when scrollY is 0, and at its bottom when its content
			// height is at most this height plus scrollY; e.g. content 1500 in a 1000px view needs
			// scrollY of at least 500.
			if (deltaY > 0 && mScrollView.getScrollY() == 0) {
				mPullState = PULL_DOWN_STATE;
				return true;
			} else if (deltaY < 0 && child != null && child.getMeasuredHeight() <= getHeight() + mScrollView.getScrollY()) {
				mPullState = PULL_UP_STATE;
				return true;
			}
		}
		return false;
	}

	private void headerPrepareToRefresh(int deltaY) {
		int newTopMargin = changingHeaderViewTopMargin(deltaY);
		// Text and arrow change only when margin 0 is crossed, so each flip runs once per
		// crossing; a margin at or below -height leaves the state alone.
		if (newTopMargin >= 0 && mHeaderState != RELEASE_TO_REFRESH) {
			mHeaderTextView.setText(R.string.pull_to_refresh_release_label);
			mHeaderImageView.clearAnimation();
			mHeaderImageView.startAnimation(mFlipAnimation);
			mHeaderState = RELEASE_TO_REFRESH;
		} else if (newTopMargin < 0 && newTopMargin > -mHeaderViewHeight) {
			if (mHeaderState == RELEASE_TO_REFRESH) {
				mHeaderImageView.clearAnimation();
				mHeaderImageView.startAnimation(mReverseFlipAnimation);
			}
			mHeaderTextView.setText(R.string.pull_to_refresh_pull_label);
			mHeaderState = PULL_TO_REFRESH;
		}
	}

	private void footerPrepareToRefresh(int deltaY) {
		int newTopMargin = changingHeaderViewTopMargin(deltaY);
		// The footer counts as revealed only once the margin is its whole height past the hidden
		// header position.
		if (Math.abs(newTopMargin) >= mHeaderViewHeight + mFooterViewHeight && mFooterState != RELEASE_TO_REFRESH) {
			mFooterTextView.setText(R.string.pull_to_refresh_footer_release_label);
			mFooterImageView.clearAnimation();
			mFooterImageView.startAnimation(mFlipAnimation);
			mFooterState = RELEASE_TO_REFRESH;
		} else if (Math.abs(newTopMargin) < mHeaderViewHeight + mFooterViewHeight) {
			if (mFooterState == RELEASE_TO_REFRESH) {
				mFooterImageView.clearAnimation();
				mFooterImageView.startAnimation(mReverseFlipAnimation);
			}
			mFooterTextView.setText(R.string.pull_to_refresh_footer_pull_label);
			mFooterState = PULL_TO_REFRESH;
		}
	}

	/**
	 * 按手指移动改变头部的topMargin，返回新值
	 */
	private int changingHeaderViewTopMargin(int deltaY) {
		LayoutParams params = (LayoutParams) mHeaderView.getLayoutParams();
		// Finger travel is scaled by 0.3: a 100px header at -100 moved 50px down goes to -85, and
		// the float is truncated toward zero when stored.
		float newTopMargin = params.topMargin + deltaY * 0.3f;
		// A pull-up that turns back stops where the header is hidden, and so does a pull-down
		// that turns back.
		if (deltaY > 0 && mPullState == PULL_UP_STATE && newTopMargin > -mHeaderViewHeight) {
			newTopMargin = -mHeaderViewHeight;
		} else if (deltaY < 0 && mPullState == PULL_DOWN_STATE && newTopMargin < -mHeaderViewHeight) {
			newTopMargin = -mHeaderViewHeight;
		}
		params.topMargin = (int) newTopMargin;
		mHeaderView.setLayoutParams(params);
		invalidate();
		return params.topMargin;
	}

	/**
	 * 头部刷新中，通知OnHeaderRefreshListener
	 */
	public void headerRefreshing() {
		mHeaderState = REFRESHING;
		// The header stays fully shown at margin 0 until onHeaderRefreshComplete; this method is
		// public, so a refresh can also be started without a gesture.
		setHeaderTopMargin(0);
		mHeaderImageView.clearAnimation();
		mHeaderImageView.setVisibility(View.GONE);
		mHeaderProgressBar.setVisibility(View.VISIBLE);
		mHeaderTextView.setText(R.string.pull_to_refresh_refreshing_label);
		if (mOnHeaderRefreshListener != null) {
			mOnHeaderRefreshListener.onHeaderRefresh(this);
		}
	}

	/**
	 * 尾部加载中，通知OnFooterRefreshListener
	 */
	private void footerRefreshing() {
		mFooterState = REFRESHING;
		// Lifts the content by exactly the footer height, so the footer stays in view while
		// loading.
		setHeaderTopMargin(-(mHeaderViewHeight + mFooterViewHeight));
		mFooterImageView.clearAnimation();
		mFooterImageView.setVisibility(View.GONE);
		mFooterProgressBar.setVisibility(View.VISIBLE);
		mFooterTextView.setText(R.string.pull_to_refresh_footer_refreshing_label);
		if (mOnFooterRefreshListener != null) {
			mOnFooterRefreshListener.onFooterRefresh(this);
		}
	}

	private void setHeaderTopMargin(int topMargin) {
		LayoutParams params = (LayoutParams) mHeaderView.getLayoutParams();
		params.topMargin = topMargin;
		mHeaderView.setLayoutParams(params);
		invalidate();
	}

	private int getHeaderTopMargin() {
		LayoutParams params = (LayoutParams) mHeaderView.getLayoutParams();
		return params.topMargin;
	}

	/**
	 * 头部刷新完成，收起头部
	 */
	public void onHeaderRefreshComplete() {
		// If the footer is still loading, the margin is kept so that the footer stays on screen;
		// only the header's views and state are reset.
		if (mFooterState != REFRESHING) {
			setHeaderTopMargin(-mHeaderViewHeight);
		}
		mHeaderImageView.setVisibility(View.VISIBLE);
		mHeaderTextView.setText(R.string.pull_to_refresh_pull_label);
		mHeaderProgressBar.setVisibility(View.GONE);
		mHeaderState = PULL_TO_REFRESH;
	}

	/**
	 * 尾部加载完成，收起尾部
	 */
	public void onFooterRefreshComplete() {
		// If the header is still refreshing, its margin is kept and only the footer's views and
		// state are reset.
		if (mHeaderState != REFRESHING) {
			setHeaderTopMargin(-mHeaderViewHeight);
		}
		mFooterImageView.setVisibility(View.VISIBLE);
		mFooterTextView.setText(R.string.pull_to_refresh_footer_pull_label);
		mFooterProgressBar.setVisibility(View.GONE);
		mFooterState = PULL_TO_REFRESH;
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener headerRefreshListener) {
		mOnHeaderRefreshListener = headerRefreshListener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener footerRefreshListener) {
		mOnFooterRefreshListener = footerRefreshListener;
	}

	/**
	 * 上拉加载监听
	 */
	public interface OnFooterRefreshListener {
		/**
		 * Called once when a footer load starts; the view stays loading until
		 * onFooterRefreshComplete.
		 */
		public void onFooterRefresh(PullToRefreshView view);
	}

	/**
	 * 下拉刷新监听
	 */
	public interface OnHeaderRefreshListener {
		/**
		 * Called once when a header refresh starts, from a release or from headerRefreshing; the
		 * view stays refreshing until onHeaderRefreshComplete.
		 */
		public void onHeaderRefresh(PullToRefreshView view);
	}

}
