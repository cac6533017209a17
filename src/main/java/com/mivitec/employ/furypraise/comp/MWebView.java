package com.mivitec.employ.furypraise.comp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.webkit.WebView;

/**
 * 首页任务页的WebView
 *
 * Keeps every touch gesture that starts on it: the parents (the task ViewPager) may not take it
 * over, so the page's own touch listener sees each swipe through to its ACTION_UP and turns the
 * pages itself (InviteCommentFragment.judgeFlingDirection).
 */
public class MWebView extends WebView {

	public MWebView(Context context) {
		super(context);
	}

	public MWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			ViewParent parent = getParent();
			if (parent != null) {
				parent.requestDisallowInterceptTouchEvent(true);
			}
		}
		return super.onTouchEvent(event);
	}
}
