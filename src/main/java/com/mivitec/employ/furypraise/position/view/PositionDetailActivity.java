/*
 * Shows one job position: salary, experience, place, education, rank, title, HTML description and
 * the company, with an optional apply bar. onCreate decides whether the bar is shown from the
 * "isApply" extra and then asks detailCtrl to load the data; setDataToView is public and fills
 * every view once a PositionDetail arrives. Clicks route to the apply flow, to
 * CompanyDetailActivity with the stored companyId, or to the collect toggle. onNewIntent swaps in
 * the new intent and reloads, and the back key is handed to detailCtrl.
 */
package com.mivitec.employ.furypraise.position.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evreto.activity.BaseActivity;
import com.evreto.util.StringUtils;
import com.mivitec.employ.furypraise.MainApplication;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.position.ctrl.ApplyPerfectCtrl;
import com.mivitec.employ.furypraise.position.ctrl.PositionApplyCtrl;
import com.mivitec.employ.furypraise.position.ctrl.PositionDetailCtrl;
import com.mivitec.employ.furypraise.position.ctrl.PositionDetailDataCtrl;
import com.mivitec.employ.furypraise.position.modle.domain.CompanyDetail;
import com.mivitec.employ.furypraise.position.modle.domain.PositionDetail;
import com.mivitec.employ.furypraise.utils.PageTopView;
import com.umeng.analytics.MobclickAgent;

import me.xiaopan.android.spear.SpearImageView;

public class PositionDetailActivity extends BaseActivity implements View.OnClickListener{
	
	public static final String ISAPPLY = "isApply";
	private ImageView img_pt_right;
	/**
	 * Passed to judgeButtonState to choose the apply button's look; nothing in this class changes
	 * it from 0.
	 */
	private int state_apply = 0;  //默认状态

	/**
	 * Stays 0 until company info arrives, so tapping the company row before then sends 0.
	 */
	private int companyId;
	private CompanyDetail companyInfo;
	/**
	 * Replaced by the return value of pressCollectionButton on each tap of the collect button.
	 */
	private boolean isCollect = false;  //判断是否已收藏
	PositionApplyCtrl applyCtrl = new PositionApplyCtrl();
	/**
	 * Loads the data, reloads on a new intent and handles back; positionDetailCtrl is a separate
	 * instance used only for the collect button.
	 */
	PositionDetailCtrl detailCtrl = new PositionDetailCtrl();
	private ApplyPerfectCtrl applyPerfectCtrl = new ApplyPerfectCtrl();
	private PositionDetail positionDetail;
	private PositionDetailCtrl positionDetailCtrl = new PositionDetailCtrl();
	private String pageName = "PositionDetailActivity";
	private boolean isShowApply; //判定是否显示申请按钮
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_position_detail);
		
		initApplyBtnView();
		
		detailCtrl.getData();
	}
	
	private void initApplyBtnView() {
		// Defaults to true, so callers that omit the extra get the apply bar.
		isShowApply = getIntent().getBooleanExtra(ISAPPLY,true);
		RelativeLayout rel_bottom = (RelativeLayout)findViewById(R.id.rel_bottom);
		if (isShowApply) {
			rel_bottom.setVisibility(View.VISIBLE);
		}else {
			rel_bottom.setVisibility(View.GONE);
		}
	}

	private void initTopView(PositionDetail detail) {
		PageTopView pageTop = (PageTopView)findViewById(R.id.pt); 
		pageTop.initTop("职位详情");
	}

	/**
	 * 设置数据
	 */
	public void setDataToView(PositionDetail detail) {
		// A null detail leaves every view and positionDetail as they were.
		if (detail != null) {
			positionDetail = detail;
			initTopView(detail);  //初始化顶部试图
			initPostionDetailView(detail);
			initCompanyDetailView(detail);
			initButtonStateView(detail);
		}
	}

	
	private void initPostionDetailView(PositionDetail detail) {
		WebView web_detail = (WebView)findViewById(R.id.web_detail);
		if (detail != null) {
			initSalaryView(detail);
			initWorkYearView(detail);
			setText(R.id.txt_place, detail.getWork_place());
			initEducatuionView(detail);
			// Rank and overall rank are joined by a full-width slash, so 3 and 20 show as "3／20".
			setText(R.id.txt_rank, detail.getRank()+"／"+detail.getOverall_rank());
			setText(R.id.txt_position,detail.getName());
			web_detail.loadDataWithBaseURL(null, detail.getJob_introduction(), "text/html",  "utf-8", null);
		}
	}
	
	private void initSalaryView(PositionDetail info) {
		// A blank salary hides the field instead of showing an empty label.
		if (!StringUtils.isBlank(info.getSalary_range())) {
			setText(R.id.txt_salary, info.getSalary_range());
		}else {
			setVisibility(R.id.txt_salary, View.GONE);
		}
	}
	
	private void initWorkYearView(PositionDetail info) {
		if (info.getWork_year() != null) {
			// A null work year hides the label; otherwise the suffix is appended to the value.
			setText(R.id.txt_expericence, info.getWork_year()+"经验");
		}else {
			setVisibility(R.id.txt_expericence, View.GONE);
		}
	}
	
	private void initEducatuionView(PositionDetail info) {
		if (info.getEducation() != null) {
		    // The exact value "暂无" is shown as "不限"; any other value gets the "及以上" suffix.
		    if (info.getEducation().equals("暂无")) {
		        setText(R.id.txt_education, "不限");
            }else {
                setText(R.id.txt_education, info.getEducation()+"及以上");
            }
		}else {
			setVisibility(R.id.txt_education, View.GONE);
		}
	}

	private void initCompanyDetailView(PositionDetail detail) {
		companyInfo = detail.getCompany();
		if (companyInfo != null) {
			initCompanyImageView();
			setText(R.id.txt_name, companyInfo.getName());
			companyId = companyInfo.getId();
		}
		// The listener is set even when the company is null, in which case the tap sends the
		// current companyId.
		setListener(R.id.rel_company, this);
	}
	
	private void initCompanyImageView() {
		SpearImageView img_head_photo = (SpearImageView)findViewById(R.id.img_company);
		// Display options are applied before the image URI so the load uses them; a null logo
		// keeps the view's default.
		img_head_photo.setDisplayOptions(MainApplication.displayOptions);
		if (companyInfo.getLogo() != null) {
			img_head_photo.setImageFromUri(companyInfo.getLogo());
		}	
	}
	
	private void initButtonStateView(PositionDetail detail) {
		Button btn_apply = (Button)findViewById(R.id.btn_apply);
		btn_apply.setOnClickListener(this);
		applyCtrl.judgeButtonState(state_apply,btn_apply);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);    //must store the new intent, otherwise getIntent() will return the old one
		// Runs after setIntent so the controller reads the new intent's extras.
		detailCtrl.getNewIntentData();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_apply) {  //申请按钮
		    applyNoteInfo();
		}else if (v.getId() == R.id.rel_company) {  //跳转到公司详情
			Intent intent = new Intent(this,CompanyDetailActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			intent.putExtra("companyId", companyId);
			startActivity(intent);
		}else if (v.getId() == R.id.img_pt_right) {  //收藏按钮
			isCollect = positionDetailCtrl.pressCollectionButton(img_pt_right,isCollect);
		}
	}
	
	private void applyNoteInfo() {
	    // Applies with the static positionId held by PositionDetailDataCtrl, not with
	    // positionDetail, turned into a string by concatenation.
	    applyPerfectCtrl.getApplyData(PositionDetailDataCtrl.positionId+"");
	}
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so the controller alone decides what back does.
		detailCtrl.initBackBtn();
	}

	//友盟统计
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onEvent(this, "");
		// pageName pairs this start with the onPageEnd in onPause, so the two names must stay the
		// same.
		MobclickAgent.onPageStart(pageName); 
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName); 
		MobclickAgent.onPause(this); 
	}


}
