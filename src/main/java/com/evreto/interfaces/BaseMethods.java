package com.evreto.interfaces;

import android.os.Bundle;

public interface BaseMethods {
	/**
	 * 显示Toast消息
	 * 
	 * @param content
	 */
	public void showToast(String content);

	/**
	 * 显示Toast消息
	 * 
	 * @param resId
	 */
	public void showToast(int resId);

	/**
	 * 显示长Toast消息
	 * 
	 * @param content
	 */
	public void showLongToast(String content);

	/**
	 * 显示长Toast消息
	 * 
	 * @param resId
	 */
	public void showLongToast(int resId);

	/**
	 * 打开Activity
	 * 
	 * @param cls
	 */
	public void openActivty(Class<?> cls);

	public void openActivty(Class<?> cls, String mid);
	
	public void openActivty(Class<?> cls, int[] anim);

	/**
	 * 显示lodingDailog
	 */
	public void showProgressDialog(String... content);

	/**
	 * dailog消失
	 */
	public void dismissProgressDialog();
	
	
	/**
	 * 自定义启动动画
	 * @param cls
	 * @param animationType
	 */
	public void openActivtyByAnim(Class<?> cls,String animationType);
	
	/**
	 * 初始化返回键
	 */
	public void initBackBtn(int finishBtn) ;
	public void openActivty(Class<?> cls, Bundle bundle);
}
