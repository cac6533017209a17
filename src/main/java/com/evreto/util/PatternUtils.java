package com.evreto.util;

import java.util.regex.Pattern;

/**
 * <p>
 * Description:格式校验
 * </p>
 */
public class PatternUtils {

	/**
	 * name@domain.tld: letters, digits and . _ % + - before the @, a domain of letters, digits,
	 * dots and hyphens, and a final part of at least two letters.
	 */
	private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

	/**
	 * 是否是邮箱
	 * 
	 * @param email
	 * @return false for null
	 */
	public static boolean isEmail(String email) {
		if (email == null) {
			return false;
		}
		return EMAIL.matcher(email.trim()).matches();
	}

}
