/*
 * Shared UI helpers built on ApplicationCache.context: toasts go to ToastUtils, activities start
 * with optional extras or a custom transition, and one LoadingProgressDialog is kept in the dialog
 * field. showProgressDialog dismisses the dialog it holds before building a new one, so this
 * instance keeps at most one dialog on screen.
 */
package com.evreto.interfaces;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evreto.andbaselibrary.R;
import com.evreto.comp.dialog.LoadingProgressDialog;
import com.evreto.comp.toast.ToastUtils;
import com.evreto.storage.ApplicationCache;

public abstract class BaseClassMethod implements BaseMethods {
	/**
	 * Keys compared in openActivtyByAnim; any other string starts the activity with the default
	 * transition.
	 */
	protected static final String B2T = "animation_btmToUp";
	protected static final String R2L = "animation_rightToLeft";
	protected LoadingProgressDialog dialog;

	@Override
	public void showToast(int resId) {
		ToastUtils.showToast(resId);
	}

	@Override
	public void showToast(String content) {
		ToastUtils.showToast(content);
	}

	@Override
	public void showLongToast(String content) {
		ToastUtils.showLongToast(content);
	}

	@Override
	public void showLongToast(int resId) {
		ToastUtils.showLongToast(resId);
	}
	
	public void openActivty(Class<?> cls){
		ApplicationCache.context.startActivity(new Intent(ApplicationCache.context, cls));
	}
	
	public void openActivty(Class<?> cls,String mid){
		Intent intent = new Intent(ApplicationCache.context, cls);
		intent.putExtra("mid", mid);
		ApplicationCache.context.startActivity(intent);
	}
	public void openActivty(Class<?> cls,Bundle bundle){
		Intent intent = new Intent(ApplicationCache.context, cls);
		intent.putExtras(bundle);
		ApplicationCache.context.startActivity(intent);
	}
	
	public void openActivty(Class<?> cls,int[] anim){
	}
	
	@Override
	public void showProgressDialog(String... content) {
			dismissProgressDialog();
			dialog = new LoadingProgressDialog(ApplicationCache.context, R.style.MyDialog);
			if(content != null && content.length != 0){
				dialog.show();
				// Only the first two strings are used: ("Saving","please wait","x") shows
				// "Saving,please wait"; no arguments show the default loading text.
				dialog.setContent(content.length == 1 ? content[0] : content[0] + "," + content[1]);
			}else{
				dialog.show();
				dialog.setContent("正在载入...");
			}
	}

	@Override
	public void dismissProgressDialog() {
		try {
			if (dialog != null) {
				dialog.dismiss();
			}

		} catch (Exception e) {
			// The field is cleared only when dismissing throws; after a normal dismiss it still
			// holds the old dialog.
			dialog = null;
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 自定义打开动画
	 */
	@Override
	public void openActivtyByAnim(Class<?> cls,String animationType) {
		Intent intent = new Intent(ApplicationCache.context, cls);
		ApplicationCache.context.startActivity(intent);
		// overridePendingTransition must follow startActivity, and the cast needs
		// ApplicationCache.context to be an Activity; a null animationType throws here.
		if(animationType.equals(B2T)){
			((Activity)ApplicationCache.context).overridePendingTransition(R.anim.anim_btm2top, R.anim.anim_still);
		}else if(animationType.equals(R2L)){
			((Activity)ApplicationCache.context).overridePendingTransition(R.anim.anim_right2left, R.anim.anim_still);
		}
	}
	
	@Override
	public void initBackBtn(int finishBtnId) {
		
	}
}
