/*
 * Pins down StringUtils.isBlank, PatternUtils.isEmail and DateUtil.getCurrentDate with fixed
 * inputs, as plain JUnit with no Android runtime.
 */
package com.evreto.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

/**
 * The rules that form checks and the date pickers rest on.
 */
public class UtilRulesTest {

	@Test
	public void isBlankIsTrueWhenAnyStringIsNullEmptyOrWhitespace() {
		assertTrue(StringUtils.isBlank((String) null));
		assertTrue(StringUtils.isBlank(""));
		assertTrue(StringUtils.isBlank(" \t "));
		assertFalse(StringUtils.isBlank(" a "));
		// several fields: one blank one is enough
		assertTrue(StringUtils.isBlank("engineer", "", "Beijing"));
		// A null field counts as blank among several fields too.
		assertTrue(StringUtils.isBlank("engineer", "5000", null));
		assertFalse(StringUtils.isBlank("engineer", "5000", "Beijing"));
	}

	@Test
	public void isEmailAcceptsNameAtDomainOnly() {
		assertTrue(PatternUtils.isEmail("li.ming_01@mail.example.com"));
		assertTrue(PatternUtils.isEmail("a+b@qq.cn"));
		assertFalse(PatternUtils.isEmail(null));
		assertFalse(PatternUtils.isEmail(""));
		// Rejected cases: no @ at all, a domain without a dot, a space in the name, and a domain
		// that begins with a dot.
		assertFalse(PatternUtils.isEmail("liming.example.com"));
		assertFalse(PatternUtils.isEmail("liming@example"));
		assertFalse(PatternUtils.isEmail("li ming@example.com"));
		assertFalse(PatternUtils.isEmail("liming@.com"));
	}

	@Test
	public void currentDateIsTodayAsYearMonthDay() {
		Calendar now = Calendar.getInstance();
		String date = DateUtil.getCurrentDate();
		// Zero-padded year-month-day, so a third month reads 03 and not 3.
		assertTrue(date, date.matches("\\d{4}-\\d{2}-\\d{2}"));
		String[] parts = date.split("-");
		// DatePopupWindowUtils and NoteShowActivity read the year from the first part
		assertEquals(now.get(Calendar.YEAR), Integer.parseInt(parts[0]));
		// Calendar.MONTH counts from 0, so one is added before comparing it with the printed
		// month.
		assertEquals(now.get(Calendar.MONTH) + 1, Integer.parseInt(parts[1]));
		assertEquals(now.get(Calendar.DAY_OF_MONTH), Integer.parseInt(parts[2]));
	}

}
