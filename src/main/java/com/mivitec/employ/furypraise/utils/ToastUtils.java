/*
 * Shows centered toasts through MToast, built on the application context from ApplicationCache.
 * Each message comes from a string or a string resource id, with either the short or the long
 * duration.
 */
package com.mivitec.employ.furypraise.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.evreto.storage.ApplicationCache;

public class ToastUtils {
	public static void showToast(String msg){
		MToast mToast = new MToast(ApplicationCache.context);
		mToast.setDuration(Toast.LENGTH_SHORT);
		mToast.setView(msg,Gravity.CENTER);
	}
	/**
	 * The only difference from showToast(String) is the extra true passed to the MToast
	 * constructor; MToast decides its effect.
	 */
	public static void showSuccessToast(String msg){
		MToast mToast = new MToast(ApplicationCache.context,true);
		mToast.setDuration(Toast.LENGTH_SHORT);
		mToast.setView(msg,Gravity.CENTER);
	}
	
	public static void showLongToast(String msg){
		MToast mToast = new MToast(ApplicationCache.context);
		mToast.setDuration(Toast.LENGTH_LONG);
		mToast.setView(msg,Gravity.CENTER);
	}
	
	/**
	 * getString throws Resources.NotFoundException for an id that does not exist.
	 */
	public static void showToast(int resId){
		String msg = ApplicationCache.context.getResources().getString(resId);
		MToast mToast = new MToast(ApplicationCache.context);
		mToast.setDuration(Toast.LENGTH_SHORT);
		mToast.setView(msg,Gravity.CENTER);
	}
	public static void showLongToast(int resId){
		String msg = ApplicationCache.context.getResources().getString(resId);
		MToast mToast = new MToast(ApplicationCache.context);
		mToast.setDuration(Toast.LENGTH_LONG);
		mToast.setView(msg,Gravity.CENTER);
	}

}
