/*
 * Screen shown after an application is sent: an icon marks success or failure, taken from the
 * "isApplySuccess" extra. Two rows open date pickers, one for an interview date and one for a
 * start-of-work date; each callback shows the picked title and stores the picked id in id_dates.
 * Submit hands id_dates to ApplyedCtrl, and the other button asks the controller to open the
 * position detail.
 */
package com.mivitec.employ.furypraise.position.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evreto.activity.BaseActivity;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.AppPhoneWindow;
import com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.ShowPopupInNoteCreateCtrl;
import com.mivitec.employ.furypraise.position.ctrl.ApplyedCtrl;
import com.mivitec.employ.furypraise.utils.PageTopView;

public class ApplyedActivity extends BaseActivity implements View.OnClickListener{
	private TextView txt_content;
	private TextView txt_time;
	private LinearLayout ll_a;
	private boolean isApplyedSuccess;
	private ApplyedCtrl applyedCtrl = new ApplyedCtrl();
	private ShowPopupInNoteCreateCtrl popupInNoteCreateCtrl = new ShowPopupInNoteCreateCtrl();
	/**
	 * Index 0 is the interview date id and index 1 the start-of-work id; both stay 0 until picked,
	 * so a submit with no picks sends zeros.
	 */
	private double[] id_dates = new double[]{0,0};
	/**
	 * Remembers the kind of the last picker opened; it is set just before each popup call.
	 */
	private int type;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_applyed);
		initBundleData();
		initView();
	}
	
	private void initBundleData() {
		// A missing extra counts as false, so the failure icon is shown.
		isApplyedSuccess = getIntent().getBooleanExtra("isApplySuccess",false);
	}

	private void initView() {
		// Looked up before the click handlers can run, since both pickers use it as their anchor.
		ll_a = (LinearLayout)findViewById(R.id.ll_a);
		initTopView();
		initContentView();
		initIsApplySuccessView();
		initButtonView();
	}
	
	private void initTopView() {
		PageTopView pageTop = (PageTopView)findViewById(R.id.pt);
		pageTop.initTop("已申请该职位");
	}

	private void initContentView() {
		txt_content = (TextView)findViewById(R.id.txt_content);
		txt_time = (TextView)findViewById(R.id.txt_time);
		
	}
	
	private void initIsApplySuccessView() {
		ImageView img_type = (ImageView)findViewById(R.id.img_type);
		if (isApplyedSuccess) {
			img_type.setImageResource(R.drawable.icon_applyed); //已申请该职位
		}else {
			img_type.setImageResource(R.drawable.icon_applyed_note); //投递失败
		}
	}

	private void initButtonView() {
		setListener(R.id.btn_nosubmit, this);
		setListener(R.id.btn_submit, this);
		setListener(R.id.ll_a, this);
		setListener(R.id.ll_b, this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_a:
			type = ShowPopupInNoteCreateCtrl.DATE_INTERVIEW;
			popupInNoteCreateCtrl.showPopupWindow(type, ll_a, new AppPhoneWindow.GetResult() {
				@Override
				public void getItemClickPosition(double id, String title) {
					txt_content.setText(title);
					// Keeps the raw double id, unlike other screens that store ids as text.
					id_dates[0] = id;
				}
			});
			break;
		case R.id.ll_b:
			type = ShowPopupInNoteCreateCtrl.DATE_TOWORK;
			popupInNoteCreateCtrl.showPopupWindow(type, ll_a, new AppPhoneWindow.GetResult() {
				@Override
				public void getItemClickPosition(double id, String title) {
					txt_time.setText(title);
					// Picking again overwrites the earlier start-of-work choice.
					id_dates[1] = id;
				}
			});
			break;
		case R.id.btn_nosubmit:
			applyedCtrl.startPositionDetailActivity();
			break;
		case R.id.btn_submit:
			// Sends both ids as they stand, including any left at 0.
			applyedCtrl.submit(id_dates);
			break;
		default:
			break;
		}
	}
	
	
	
}
