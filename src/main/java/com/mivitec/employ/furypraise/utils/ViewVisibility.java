package com.mivitec.employ.furypraise.utils;

import android.view.View;

/**
 * 控件的显示/隐藏切换
 */
public class ViewVisibility {

	/**
	 * A shown view is hidden (GONE), a hidden or invisible one is shown.
	 */
	public static void setVisilibity(View view) {
		if (view.getVisibility() == View.VISIBLE) {
			view.setVisibility(View.GONE);
		} else {
			view.setVisibility(View.VISIBLE);
		}
	}
}
