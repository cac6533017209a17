/*
 * Reads dimension resources in pixels through ApplicationCache.context, so an activity must have
 * started first.
 */
package com.evreto.util;

import com.evreto.storage.ApplicationCache;

/**
 * <p>
 * Description:资源读取
 * </p>
 */
public class ResourceUtils {

	/**
	 * dimen资源的像素值
	 */
	public static int getDimen(int resId) {
		return ApplicationCache.context.getResources().getDimensionPixelSize(resId);
	}

}
