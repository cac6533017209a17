/*
 * Page header widget that inflates page_top_view, fills itself with it, and keeps references to a
 * left image, middle text, right image and right text. Each initTop variant sets the middle text
 * and wires one mix of left back button, right image button or right text button. A variant only
 * changes the views it names, so visibility and listeners from an earlier call stay on the rest.
 * The built-in back action casts the context to Activity and finishes it, so those variants need
 * an Activity context.
 */
package com.mivitec.employ.furypraise.utils;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivitec.employ.furypraise.R;

/**
 *	各分页顶部组合控件
 */
public class PageTopView extends FrameLayout{

	Context context;
	
  	/**
  	 *	中间的文字
  	 */
	TextView txt_middle;

	/**
	 * 	左边的图片
	 */
	ImageView img_pt_left ;
	
	/**
	 * 	右边的图片
	 */
	ImageView img_pt_right ;
	RelativeLayout rel_all;
	RelativeLayout rel_a;
	RelativeLayout rel_b;
	RelativeLayout rel_c;
	RelativeLayout layout;
	ImageView img_right_a;
	/**
 	 *	右边的文字 
	 */
	private TextView txt_pt_right;
	
	public PageTopView(Context context) {
		super(context);
		// Unlike the other constructors, this one swallows inflation exceptions, so the view
		// fields can stay null and a later initTop call would throw a NullPointerException.
		try {
			initView(context);
		} catch (Exception e) {
		}
	}

	public PageTopView(Context context , AttributeSet attrs) {
		super(context , attrs);
		initView(context);
	}
	
	public PageTopView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	private void initView(Context context){
		this.context = context;
		// Inflated with a null parent, so the match-parent params below decide its size when it is
		// added.
		layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.page_top_view, null);
		txt_middle = (TextView) layout.findViewById(R.id.txt_middle);
		img_pt_left = (ImageView) layout.findViewById(R.id.img_pt_left);
		img_pt_right = (ImageView) layout.findViewById(R.id.img_pt_right);
		txt_pt_right = (TextView) layout.findViewById(R.id.txt_pt_right);
		
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		addView(layout, layoutParams);
	}
	
	public void initTop(String middle_text){

		txt_middle.setText(middle_text);
		img_pt_left.setVisibility(VISIBLE);
		txt_pt_right.setVisibility(GONE);
		img_pt_left.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				((Activity)context).finish();
			}
		});
	}
	
	/**
	 * The caller's listener replaces the finish action on the left image.
	 */
	public void initTop(String middle_text,OnClickListener clickListener){
		txt_middle.setText(middle_text);
		img_pt_left.setVisibility(VISIBLE);
		txt_pt_right.setVisibility(GONE);
		img_pt_left.setOnClickListener(clickListener);
	}

	/**
	 *	不带返回按钮的
	 */
	public void initTopWithoutBack(String middle_text){
		img_pt_left.setVisibility(GONE);
		txt_middle.setText(middle_text);
	}
	
	/**
	 * The right image's visibility is not set here, so it shows only if already visible.
	 */
	public void initTop(int rightResId , String middle_text ,OnClickListener l){
		
		//设置左边的控件为回退按钮
		img_pt_left.setVisibility(VISIBLE);
		img_pt_left.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				((Activity)context).finish();
			}
		});
		
		//设置右边控件的点击事件和背景
		img_pt_right.setBackgroundResource(rightResId);
		img_pt_right.setOnClickListener(l);
		
		//设置中间的文字内容
		txt_middle.setText(middle_text);
	}
	
	/**
	 *	右边只有文字的情况
	 */
	public void initTop(String middle_text , String rightText ,OnClickListener l){
		
		//设置左边的控件为回退按钮
		img_pt_left.setVisibility(VISIBLE);
		img_pt_left.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				((Activity)context).finish();
			}
		});
		
		//隐藏右边的图片，显示右边的文字并设置点击事件
		img_pt_right.setVisibility(GONE);
		
		txt_pt_right.setVisibility(VISIBLE);
		txt_pt_right.setText(rightText);
		txt_pt_right.setOnClickListener(l);
		
		//设置中间的文字内容
		txt_middle.setText(middle_text);
	}
	
	/**
	 *	没有回退按钮的情况
	 */
	public void initTop( String middle_text,int rightResId,OnClickListener l){
		
		//隐藏左边的回退按钮
		img_pt_left.setVisibility(INVISIBLE);
		
		//设置右边控件的点击事件和背景
		img_pt_right.setBackgroundResource(rightResId);
		img_pt_right.setOnClickListener(l);
		
		//设置中间的文字内容
		txt_middle.setText(middle_text);
	}
	
	/**
	 * One listener serves both images, so it must tell them apart by the clicked view; left
	 * visibility and the right text are left as they were.
	 */
	public void initTop(int resLeftId , String middle_text , int resRightId, OnClickListener listener)
	{
		img_pt_left.setBackgroundResource(resLeftId);
		img_pt_left.setOnClickListener(listener);
		
		img_pt_right.setBackgroundResource(resRightId);
		img_pt_right.setOnClickListener(listener);
		txt_middle.setText(middle_text);
	}

	public ImageView getImg_pt_right() {
		return img_pt_right;
	}

	/**
	 * Only the field changes: the new view is not added to the layout, but later initTop calls and
	 * getImg_pt_right act on it.
	 */
	public void setImg_pt_right(ImageView img_pt_right) {
		this.img_pt_right = img_pt_right;
	}
}
