/*
 * Controls the position detail screen. Loading goes to a PositionDetailDataCtrl and applying goes
 * to a PositionApplyCtrl, while back navigation, the favourite toggle and tag colours are handled
 * here. getData must run before initBackBtn, because it records whether the screen was opened from
 * a notification. The favourite toggle uses the static PositionDetailDataCtrl.positionId, so it
 * acts on the id most recently read from an intent.
 */
package com.mivitec.employ.furypraise.position.ctrl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.evreto.base.BaseCtrl;
import com.evreto.storage.ApplicationCache;
import com.evreto.view.flowlayout.TagRecourse;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.home.view.HomeActivity;
import com.mivitec.employ.furypraise.position.modle.server.PositionServer;

/**  
 * 职位详情界面控制类
 */

public class PositionDetailCtrl extends BaseCtrl {
	/**
	 * Stays false until getData runs; getNewIntentData does not refresh it.
	 */
	private boolean isFromNotifaction;
	
	public PositionDetailDataCtrl positionDetailDataCtrl=new PositionDetailDataCtrl();
	PositionApplyCtrl applyCtrl=new PositionApplyCtrl();
	
	int state_apply=0;//报名状态
	
	private PositionServer positionServer=new PositionServer();
	
	public void getData() {
		isFromNotifaction=positionDetailDataCtrl.getData();
	}
	
	public void initBackBtn() {
		// When opened from a notification, HomeActivity is started before this activity finishes;
		// otherwise the activity only finishes.
		if(isFromNotifaction) {
			Intent intent=new Intent(ApplicationCache.context, HomeActivity.class);
			ApplicationCache.context.startActivity(intent);
		}
		((Activity)ApplicationCache.context).finish();
	}
	
	public void getNewIntentData() {
		positionDetailDataCtrl.getNewIntentData();
	}

	public void pressBtnApply() {
		applyCtrl.pressBtnApply(positionDetailDataCtrl);	
	}
	
	/**
	 * Returns the new state, which the caller must keep and pass back next time. Example:
	 * isCollect true sets icon_collect, calls deleteFavourite with the current id and returns
	 * false; false sets icon_collect_pressed, calls getFavourite(1, id) and returns true.
	 */
	public boolean pressCollectionButton(ImageView img,boolean isCollect) {
		if(isCollect) {
			img.setBackgroundResource(R.drawable.icon_collect);
			positionServer.deleteFavourite(PositionDetailDataCtrl.positionId);
			isCollect = false;
		} else {
			img.setBackgroundResource(R.drawable.icon_collect_pressed);
			positionServer.getFavourite(1, PositionDetailDataCtrl.positionId);
			isCollect = true;
		}
		return isCollect;
	}
	/**
	 * 职位标签改变背景等的值
	 * 
	 * @param ctx
	 * @return
	 */
	public TagRecourse getTagRecourse(Context ctx) {
		// Both backgrounds are Lightgray and both strokes txt_grey, so a pressed tag differs only
		// by its text turning from txt_grey to white.
		TagRecourse tagRecourse = new TagRecourse();
		tagRecourse.setColorPressed(ctx.getResources().getColor(
				R.color.Lightgray));
		tagRecourse.setColorUnPressed(ctx.getResources().getColor(
				R.color.Lightgray));
		tagRecourse.setColorTxtUnPressed(ctx.getResources().getColor(
				R.color.txt_grey));// 文本颜色
		tagRecourse.setColorTxtPressed(ctx.getResources().getColor(
				R.color.white));
		tagRecourse.setStrokeColorPressed(ctx.getResources().getColor(
				R.color.txt_grey));
		tagRecourse.setStrokeColorUnPressed(ctx.getResources().getColor(
				R.color.txt_grey));
		return tagRecourse;
	}
}
