/*
 * Shows a share sheet at the bottom of the window that holds the given view and hides the soft
 * keyboard of the cached activity. It then wires the sheet's labels. Two of them start a share
 * through StartShareUtils with different target constants and then dismiss the sheet. The cancel
 * label and the root layout only dismiss it. Every listener captures the same final PopupWindow,
 * so each path ends with the sheet closed.
 */
package com.mivitec.employ.furypraise.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evreto.storage.ApplicationCache;
import com.evreto.util.viewutils.PopupWindowUtils;
import com.mivitec.employ.furypraise.R;

public class AppSharePopWindow {
	
	/**
	 * v only anchors showAtLocation, which places the sheet at the bottom with zero x and y
	 * offsets.
	 */
	public static void getPhoneWindow(View v){
		final PopupWindow popupWindow = PopupWindowUtils.getPopupWindow(R.layout.popup_share);
		View view = popupWindow.getContentView();
		popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
		// ApplicationCache.context must be an Activity here, or the cast throws
		// ClassCastException. The keyboard is hidden from its decor view's window token.
		InputMethodManager imm = (InputMethodManager)((Activity)ApplicationCache.context).getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null){
        	imm.hideSoftInputFromWindow(((Activity)ApplicationCache.context).getWindow().getDecorView().getWindowToken() , 0);
        }
		popupWindow.update();
		TextView txt_share_friend = (TextView)view.findViewById(R.id.txt_share_friend);
		TextView txt_share_pengyouquan = (TextView)view.findViewById(R.id.txt_share_pengyouquan);
		TextView txt_cancle = (TextView)view.findViewById(R.id.txt_cancle);
		RelativeLayout rel_all = (RelativeLayout)view.findViewById(R.id.rel_all);
		// Taps on the root layout that the labels do not consume close the sheet, so it works as a
		// tap-outside dismiss.
		rel_all.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		txt_share_friend.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The share call runs before dismiss, so the sheet closes only after startShare
				// returns.
				StartShareUtils.startShare(StartShareUtils.WECHAT);
				popupWindow.dismiss();
				
			}
		});

		txt_share_pengyouquan.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				StartShareUtils.startShare(StartShareUtils.PENGYOUQUAN);
				popupWindow.dismiss();
			}
		});

		txt_cancle.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			
			}
		});
	}
	public interface GetShareResult{
		public void getItemClickPosition(double longitude, String latitude);
	}
}
