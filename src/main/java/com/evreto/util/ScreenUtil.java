/*
 * Reads the screen width in pixels from the context's display metrics.
 */
package com.evreto.util;

import android.content.Context;

/**
 * <p>
 * Description:屏幕尺寸
 * </p>
 */
public class ScreenUtil {

	/**
	 * 屏幕宽度(px)
	 */
	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

}
