package com.evreto.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * <p>
 * Description:SharedPreferences存取
 * </p>
 * One private preferences file of the app, reached through ApplicationCache.context.
 */
public class SharedPreferencesUtils {

	private static final String SP_NAME = "memory_sp";

	private static SharedPreferences getSP() {
		return ApplicationCache.context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * 读取值
	 * 
	 * @param key
	 * @param defValue
	 *            returned when nothing is stored under key
	 * @param clazz
	 *            Integer, String, Boolean, Long or Float
	 */
	@SuppressWarnings("unchecked")
	public static <T> T getMemorySP(String key, T defValue, Class<T> clazz) {
		SharedPreferences sp = getSP();
		if (!sp.contains(key)) {
			return defValue;
		}
		Object value;
		if (clazz == Integer.class) {
			value = sp.getInt(key, 0);
		} else if (clazz == Boolean.class) {
			value = sp.getBoolean(key, false);
		} else if (clazz == Long.class) {
			value = sp.getLong(key, 0L);
		} else if (clazz == Float.class) {
			value = sp.getFloat(key, 0f);
		} else {
			value = sp.getString(key, null);
		}
		return (T) value;
	}

	/**
	 * 保存值，null删除该key
	 * 
	 * @param key
	 * @param value
	 */
	public static void setMemorySP(String key, Object value) {
		SharedPreferences.Editor editor = getSP().edit();
		if (value == null) {
			editor.remove(key);
		} else if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		} else if (value instanceof Float) {
			editor.putFloat(key, (Float) value);
		} else {
			editor.putString(key, value.toString());
		}
		editor.commit();
	}

}
