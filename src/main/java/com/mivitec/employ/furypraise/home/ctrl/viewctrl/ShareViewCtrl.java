package com.mivitec.employ.furypraise.home.ctrl.viewctrl;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evreto.base.BaseCtrl;
import com.mivitec.employ.furypraise.utils.animations.MAnimationUtils;

/**
 * 首页奖励卡片：正面（fra_a）显示已领取的浪币，背面（fra_b）邀请乐评；领到奖励时卡片翻转
 */
public class ShareViewCtrl extends BaseCtrl {

	private TextView txt_grade;
	private MAnimationUtils mAnimationUtils;

	public void initShareView(FrameLayout fra_a, FrameLayout fra_b, View mContainer, TextView txt_grade) {
		this.txt_grade = txt_grade;
		// The card starts on fra_a and turns about the centre of mContainer.
		mAnimationUtils = new MAnimationUtils(fra_a, fra_a, fra_b, mContainer);
		showGrade();
	}

	/** 显示已领取的浪币数 */
	public void showGrade() {
		if (txt_grade != null) {
			txt_grade.setText(WaveViewCtrl.receiceAward + "浪币");
		}
	}

	/**
	 * An award was received: the count is updated and the card turns to its other face.
	 */
	public void showAward() {
		showGrade();
		if (mAnimationUtils != null) {
			mAnimationUtils.startAnimation();
		}
	}
}
