/*
 * Offers the same helpers as the activity variant, but every call names the View to search, so a
 * fragment can work on the layout it inflated; openActivtyByViewId also has a form that takes an
 * animation array.
 */
package com.evreto.interfaces;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * <p>
 * Description:Fragment的通用方法
 * </p>
 * Views are looked up inside the given parent view.
 */
public interface BaseFragmentMethods extends BaseMethods {

	/**
	 * 点击viewId打开Activity
	 */
	public void openActivtyByViewId(View view, int viewId, Class<?> cls);

	public void openActivtyByViewId(View view, int viewId, Class<?> cls, int[] animation);

	/**
	 * 设置文字，null为空字符串
	 */
	public void setText(View praentView, int viewId, String str);

	public void setText(View view, int[] viewId, String[] str);

	public void setText(View view, int viewId, String str, OnClickListener clickListener);

	public void setVisibility(View praentView, int viewId, int visibility);

	public void setListener(View praentView, int viewId, OnClickListener clickListener);

}
