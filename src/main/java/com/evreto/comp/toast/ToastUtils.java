/*
 * Static toast helpers that build a new MToast on ApplicationCache.context for each call, set a
 * short or long duration, and then pass the message with centre gravity to setView. The
 * resource-id variants first resolve the text through the context's resources, so
 * ApplicationCache.context must already be set by an activity.
 */
package com.evreto.comp.toast;

import android.view.Gravity;
import android.widget.Toast;

import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.utils.MToast;

/**
 * <p>
 * Description:Toast提示框
 * </p>
 */
public class ToastUtils {

	public static void showToast(String msg) {
		MToast mToast = new MToast(ApplicationCache.context);
		// The duration is set before setView receives the message.
		mToast.setDuration(Toast.LENGTH_SHORT);
		mToast.setView(msg, Gravity.CENTER);
	}

	public static void showLongToast(String msg){
		MToast mToast = new MToast(ApplicationCache.context);
		mToast.setDuration(Toast.LENGTH_LONG);
		mToast.setView(msg, Gravity.CENTER);
	}

	public static void showToast(int resId) {
		// An unknown resource id makes getString throw Resources.NotFoundException.
		String msg = ApplicationCache.context.getResources().getString(resId);
		MToast mToast = new MToast(ApplicationCache.context);
		mToast.setDuration(Toast.LENGTH_SHORT);
		mToast.setView(msg, Gravity.CENTER);
	}

	public static void showLongToast(int resId) {
		String msg = ApplicationCache.context.getResources().getString(resId);
		MToast mToast = new MToast(ApplicationCache.context);
		mToast.setDuration(Toast.LENGTH_LONG);
		mToast.setView(msg, Gravity.CENTER);
	}

}
