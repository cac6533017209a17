/*
 * Gathers extra details for a job application: salary and subsidy typed into two fields, plus a
 * month and a reason for leaving, each picked from a popup. Both pickers anchor on rel_all and
 * report back through callbacks that show the chosen title and store its id as text in ids. On the
 * apply button, getData first copies the two fields into result, and only then are ids and result
 * passed to ApplyPerfectCtrl, so the upload always sees the current field text.
 */
package com.mivitec.employ.furypraise.position.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evreto.activity.BaseActivity;
import com.evreto.comp.edt.EditTextWithClear;
import com.evreto.util.viewutils.ViewUtils;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.AppPhoneWindow;
import com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.ShowPopupInNoteCreateCtrl;
import com.mivitec.employ.furypraise.position.ctrl.ApplyPerfectCtrl;
import com.mivitec.employ.furypraise.utils.PageTopView;

public class ApplyPerfectActivity extends BaseActivity implements View.OnClickListener{
	RelativeLayout ll_cc;
	LinearLayout ll_dd;
	private int positionId = 0;
	private RelativeLayout rel_all;
	private EditTextWithClear edt_salary;
	private TextView txt_month;
	private EditTextWithClear edt_susidy;
	private TextView txt_reson_leave;
	private int id_reason_leave;
	private int id_month;
	private ShowPopupInNoteCreateCtrl showPopInNoteCreateCtrl = new ShowPopupInNoteCreateCtrl();
	private ApplyPerfectCtrl applyPerfectCtrl = new ApplyPerfectCtrl();
	/**
	 * Slot 0 holds the leave-reason id and slot 1 the month id; a slot stays null until its picker
	 * is used.
	 */
	private String[] ids = new String[3];
	/**
	 * Replaced wholesale by getData; element 0 comes from edt_salary and element 1 from
	 * edt_susidy, matching the argument order there.
	 */
	private String[] result = new String[2];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_apply_perfect);
		getBundleData();
		initView();
	}
	
	private void getBundleData() {
		// Falls back to 0 when the starting intent has no "ids" extra.
		positionId = getIntent().getIntExtra("ids", 0);
	}

	private void initView() {
		initTopView();
		initButtonView();
		initInPutView();
	}

	private void initTopView() {
		PageTopView pageTop = (PageTopView)findViewById(R.id.pt);
		pageTop.initTop("补充信息");
	}
	
	private void initButtonView() {
		setListener(R.id.btn_apply, this);
	}
	
	private void initInPutView() {
		initMarrageView();
		initSalaryView();
		initAllowanceView();
	}

	private void initMarrageView() {
		LinearLayout ll_e =(LinearLayout)findViewById(R.id.ll_e);
		ll_e.setOnClickListener(this);
		
		// Found here because both picker popups are anchored on this layout.
		rel_all = (RelativeLayout)findViewById(R.id.rel_all);
	}
	
	private void initSalaryView() {
		edt_salary = (EditTextWithClear)findViewById(R.id.edt_salary);
		txt_month = (TextView)findViewById(R.id.txt_month);
		txt_reson_leave = (TextView)findViewById(R.id.txt_reson_leave);
		setListener(R.id.ll_a, this);
		setListener(R.id.ll_c, this);
	}
	
	private void initAllowanceView() {
		edt_susidy = (EditTextWithClear)findViewById(R.id.edt_susidy);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_apply: //申请
			// Runs before the upload so result holds what is in the fields at the moment of the
			// tap.
			getData();
			upLoadNoteInfo();
			break;
		case R.id.ll_a: //月份
			showPopInNoteCreateCtrl.showPopupWindow(ShowPopupInNoteCreateCtrl.MONTH, rel_all, new AppPhoneWindow.GetResult() {
				@Override
				public void getItemClickPosition(double id, String title) {
					txt_month.setText(title);
					// The double id is turned into text by concatenation, so an id of 2 is stored
					// as "2.0".
					ids[1] = id+"";
				}
			});
			break;
		case R.id.ll_c:	//离职原因
			showPopInNoteCreateCtrl.showPopupWindow(ShowPopupInNoteCreateCtrl.PURPOSE_APPLY, rel_all, new AppPhoneWindow.GetResult() {
				@Override
				public void getItemClickPosition(double id, String title) {
					txt_reson_leave.setText(title);
					// Same conversion as the month id; the last pick overwrites any earlier one.
					ids[0] = id+"";
				}
			});
			break;
		default:
			break;
		}
	}
	
	private void upLoadNoteInfo() {
		// Unpicked slots in ids are passed as null.
		applyPerfectCtrl.uploadPositionInfo(ids, result,1);
	}

	private void getData() {
		result = ViewUtils.getStringOfView(edt_salary, edt_susidy);
	}
}
