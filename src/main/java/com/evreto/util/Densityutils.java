/*
 * Turns dp into whole pixels by the current screen density, adding 0.5 before truncating: 10dp at
 * density 1.5 gives 15.
 */
package com.evreto.util;

import com.evreto.storage.ApplicationCache;

/**
 * <p>
 * Description:dp与px转换
 * </p>
 */
public class Densityutils {

	/**
	 * dp转px(四舍五入)，按ApplicationCache.context的屏幕密度
	 */
	public static int dpToPx(float dp) {
		float density = ApplicationCache.context.getResources().getDisplayMetrics().density;
		return (int) (dp * density + 0.5f);
	}

}
