/*
 * Toast subclass that shows a message in the view_toast layout, with the ic_right tick set on the
 * top image only when built with isRight true.
 */
package com.mivitec.employ.furypraise.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivitec.employ.furypraise.R;

/**
 *	自定义的Toast（有对号的）
 */
public class MToast extends Toast {

	Context ctx;
	
	private boolean isRight = false;
	
	public MToast(Context context) {
		super(context);
		ctx = context;
	}
	
	public MToast(Context context , boolean isRight) {
		super(context);
		ctx = context;
		this.isRight =  isRight;
	}
	 
	/**
	 * Configures and shows in one call: the layout is inflated fresh each time, placed with the
	 * given gravity and a 100 px vertical offset, then show() is called.
	 */
	public void setView(String msg , int gravity){
		View layout = LayoutInflater.from(ctx).inflate(R.layout.view_toast, null);
		TextView txt = (TextView) layout.findViewById(R.id.txt_content);
		if (isRight) {
			ImageView img = (ImageView) layout.findViewById(R.id.img_top);
			img.setBackgroundResource(R.drawable.ic_right);
		}
		txt.setText(msg);
		this.setView(layout);
		setGravity(gravity,0,100);
		this.show();
	}
	 
}
