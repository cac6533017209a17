package com.evreto.util.viewutils;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.evreto.andbaselibrary.R;
import com.evreto.storage.ApplicationCache;

public class PopupWindowUtils {
	public final static int MATCH_PARENT = 1;
	public final static int WRAP_CONENT = 2;

	/**
	 * With no windowSize the window fills the screen. One value is a height, where WRAP_CONENT (2)
	 * means wrap content and MATCH_PARENT (1) fills the parent. Two values are read as height
	 * first, then width.
	 */
	public static PopupWindow getPopupWindow(int layoutId, int... windowSize) {
		PopupWindow popupWindow;
		View contentView = LayoutInflater.from(ApplicationCache.context).inflate(layoutId, null);
		if (windowSize.length == 0) {
			popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		} else if (windowSize.length == 1) {
			if(windowSize[0] == WRAP_CONENT){
				popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			}else {
				// Any other single value but MATCH_PARENT (1) is passed as a raw pixel height.
				popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, windowSize[0] == MATCH_PARENT ? ViewGroup.LayoutParams.MATCH_PARENT : windowSize[0], true);
			}

		} else {
			// The order is reversed here: windowSize[0] is the height and windowSize[1] the width.
			popupWindow = new PopupWindow(contentView, windowSize[1], windowSize[0], true);
		}
		popupWindow.setAnimationStyle(R.style.pop_down_to_up);
		// Older Android versions need a background before a focusable popup closes on the back
		// key.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(false);
		return popupWindow;
	}
}
