package com.evreto.interfaces;

import android.view.View.OnClickListener;

/**
 * <p>
 * Description:Activity的通用方法
 * </p>
 * Views are looked up in the activity's content view.
 */
public interface BaseActivityMethods extends BaseMethods {

	/**
	 * 点击viewId打开Activity
	 */
	public void openActivtyByViewId(int viewId, Class<?> cls);

	public void openActivtyByViewId(int viewId, Class<?> cls, int[] animation);

	/**
	 * 设置文字，null为空字符串
	 */
	public void setText(int viewId, String str);

	public void setText(int[] viewId, String[] str);

	public void setText(int viewId, String str, OnClickListener clickListener);

	public void setVisibility(int viewId, int visibility);

	public void setListener(int viewId, OnClickListener clickListener);

}
