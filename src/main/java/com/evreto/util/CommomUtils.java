package com.evreto.util;

import java.math.BigDecimal;

/**
 * <p>
 * Description:通用工具
 * </p>
 */
public class CommomUtils {

	/**
	 * 保留小数位数(四舍五入)
	 * 
	 * @param number
	 * @param digits
	 *            places after the point, e.g. formatNumber(1.25, 1) gives "1.3"
	 */
	public static String formatNumber(double number, int digits) {
		return BigDecimal.valueOf(number).setScale(digits, BigDecimal.ROUND_HALF_UP).toPlainString();
	}

}
