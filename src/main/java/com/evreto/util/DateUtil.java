package com.evreto.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * <p>
 * Description:日期工具
 * </p>
 */
public class DateUtil {

	/**
	 * 当前日期
	 * 
	 * @return today as yyyy-MM-dd, e.g. 2016-03-08
	 */
	public static String getCurrentDate() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		return format.format(new Date());
	}

}
