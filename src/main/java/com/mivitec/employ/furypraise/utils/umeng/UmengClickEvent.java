/*
 * Lists the analytics event IDs the app reports, and a wrapper that passes one ID with a context
 * to MobclickAgent.onEvent.
 */
package com.mivitec.employ.furypraise.utils.umeng;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class UmengClickEvent {
	public static final String SHOW_VITAE_BUTTON_GRADE = "show_vitae_button_grade";//简历等级	
	public static final String SHOW_VIATE_BUTTON_PERFECT = "show_vitae_button_perfect";//完善简历
	public static final String SHOW_VIATE_BUTTON_JOB = "show_vitae_button_job";//投递
	public static final String SHOW_VIATE_BUTTON_SWITCH = "show_vitae_button_switch";//切换身份
	public static final String SHOW_JOB_BUTTON_YETLIST = "show_job_button_yetlist";//已报名
	public static final String SHOW_JOB_BUTTON_RECOMMENDLIST = "show_job_button_recommendlist";//推荐职位
	/**
	 * Reports are grouped by the string value, not by the constant name. Here the value starts
	 * with show_personal, while the constant's name says VIATE.
	 */
	public static final String SHOW_VIATE_BUTTON_MARKER = "show_personal_button_marker";//收藏职位
	public static final String CLICK_SHARE_FRIEND = "click_share_friend";//首页
	public static final String CLICK_OFFICE_SEARCH = "click_office_search";//公司搜索
	public static final String SHOW_VIATE_BUTTON_VIATE = "show_vitae_button_vitae";//简历
	public static final String BUTTON_SIGNIN = "button_signin";//用手机号登录
	public static final String BUTTON_WECHAT = "button_wechat";//微信登录
	public static final String CLICK_SHARE_WECHAT = "click_share_wechat";//微信(朋友圈)
	public static final String SHOW_VIATE_BUTTON_SHARE = "show_vitae_button_share";//个人页面分享
	/**
	 * These three values use camelCase, unlike the snake_case values above, so match them exactly
	 * when you search the reports.
	 */
	public static final String CLICK_COMMENT = "clickComment";//责红包(红包点评)
	public static final String CLICK_NO_COMMENT = "clickNoComment";//不转发(红包点评)
	public static final String CLICK_PURSE = "clickPurse";//累计收红包
	public static final String SHOW_CIATE_BUTTON_PROMOTE = "show_vitae_button_promote";//个人信息推广
	/**
	 * The event string is passed on unchanged, and any string is accepted, not only the constants
	 * above.
	 */
	public static void click(Context mContext,String event){
		MobclickAgent.onEvent(mContext,event);
	}
}
