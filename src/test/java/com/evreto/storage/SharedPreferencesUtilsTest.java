package com.evreto.storage;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The store behind AppContext (saved login, flags): values come back with their type, the default
 * stands for a missing key, and null removes a key.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedPreferencesUtilsTest {

	@Test
	public void storesReadsAndRemovesTypedValues() {
		ApplicationCache.context = RuntimeEnvironment.getApplication();

		assertEquals(Integer.valueOf(0), SharedPreferencesUtils.getMemorySP("user_id", 0, Integer.class));
		assertEquals(Boolean.TRUE, SharedPreferencesUtils.getMemorySP("is_first_login", true, Boolean.class));

		SharedPreferencesUtils.setMemorySP("user_id", 7);
		SharedPreferencesUtils.setMemorySP("user_token", "t0k");
		SharedPreferencesUtils.setMemorySP("is_first_login", false);
		assertEquals(Integer.valueOf(7), SharedPreferencesUtils.getMemorySP("user_id", 0, Integer.class));
		assertEquals("t0k", SharedPreferencesUtils.getMemorySP("user_token", "", String.class));
		assertEquals(Boolean.FALSE, SharedPreferencesUtils.getMemorySP("is_first_login", true, Boolean.class));

		SharedPreferencesUtils.setMemorySP("user_token", null);
		assertEquals("", SharedPreferencesUtils.getMemorySP("user_token", "", String.class));
	}

}
