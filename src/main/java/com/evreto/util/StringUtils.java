package com.evreto.util;

/**
 * <p>
 * Description:字符串工具
 * </p>
 */
public class StringUtils {

	/**
	 * 是否有空字符串
	 * 
	 * @param strs
	 * @return true when any of strs is null, empty or only whitespace (also when strs is null)
	 */
	public static boolean isBlank(String... strs) {
		if (strs == null) {
			return true;
		}
		for (String str : strs) {
			if (str == null || str.trim().length() == 0) {
				return true;
			}
		}
		return false;
	}

}
