/*
 * Form for one work-experience entry: company, position, subordinate count, a month date range
 * from a popup, and a reason for leaving from a second popup. It is prefilled from the first
 * experience in a NoteBasicInfo argument, or else from a WorkExperience argument, and type_deal
 * decides whether the delete button shows. Delete asks for confirmation, then ends the host
 * activity with RESULT_OK and type_deal DELETE. Add hands off to
 * NoteEditDetailActivity.setDataback. addUpLoadWorkExperienceData turns the current field values
 * into a new WorkExperience.
 */
package com.mivitec.employ.furypraise.test;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evreto.comp.edt.EditTextWithClear;
import com.evreto.fragment.BaseFragment;
import com.evreto.storage.ApplicationCache;
import com.evreto.util.viewutils.ViewUtils;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.note.ctrl.DatePopupWindowUtils;
import com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.AppPhoneWindow;
import com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.ShowPopupInNoteCreateCtrl;
import com.mivitec.employ.furypraise.note.indepence.createnote.modle.domain.WorkExperience;
import com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain.NoteBasicInfo;
import com.mivitec.employ.furypraise.position.ctrl.DateUtils;
import com.mivitec.employ.furypraise.utils.AppDialogTool;

/**工作经历界面*/
public class NoteCreateWorkExperienceFragment extends BaseFragment{

	private Activity act;
	private View view;
	private LinearLayout ll_all;
	
	private EditTextWithClear edt_company;
	private TextView txt_year;
	private EditTextWithClear edt_position;
	private EditTextWithClear edt_under_number;
	private NoteBasicInfo noteBasicInfo;
	private TextView txt_reason_left;
	
	/**
	 * Dates and the leave reason are kept in fields rather than read back from the views, because
	 * addUpLoadWorkExperienceData reads them from here.
	 */
	private String date_start = "";
	private String date_end = "";
	private ShowPopupInNoteCreateCtrl popupInNoteCreateCtrl = new ShowPopupInNoteCreateCtrl();
	private int reason_leave_id = 0;
	private String reason_leave = "";
	private int type_deal;
	private WorkExperience workExperience;
	
	public NoteCreateWorkExperienceFragment(){
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,@Nullable Bundle savedInstanceState){
		// Inflated from the application-wide context held in ApplicationCache, not from the host
		// activity.
		view=LayoutInflater.from(ApplicationCache.context).inflate(R.layout.ac_note_create_work_experience, null);
		initData();
		initView();
		return view;
	}
	
	private void initData(){
		act = getActivity();
		if(getArguments()!=null){
			noteBasicInfo = (NoteBasicInfo) getArguments().get("NoteBasicInfo");
			workExperience = (WorkExperience) getArguments().get("WorkExperience");
			// The stored value is unboxed to int; type_deal stays 0 when there are no arguments.
			type_deal = (int) getArguments().get("type_deal");
		}
		
		// A new entry has nothing to delete, so its delete button is hidden.
		if(type_deal==NoteCreateEducationListFragment.ADD){
			setVisibility(view, R.id.btn_delete, View.GONE);
		}
	}
	
	private void initView(){
		edt_company = (EditTextWithClear) view.findViewById(R.id.edt_company);
		edt_position = (EditTextWithClear) view.findViewById(R.id.edt_position);
		edt_under_number = (EditTextWithClear) view.findViewById(R.id.edt_under_number);
		ll_all = (LinearLayout) view.findViewById(R.id.ll_all);
		
		// These three steps look up txt_year and txt_reason_left, and must run before
		// setDataToView below, which writes to both.
		initDate();
		initReasonLeave();
		initBtn();
		
		// The note's first experience wins over a WorkExperience argument, and replaces it in
		// workExperience, so its id is the one carried into addUpLoadWorkExperienceData.
		if(noteBasicInfo!=null&&noteBasicInfo.getExperiences()!=null&&noteBasicInfo.getExperiences().size()>0){
			this.workExperience = noteBasicInfo.getExperiences().get(0);
			setDataToView();
		}else if(workExperience!=null){
			setDataToView();
		}
	}
	
	private void initDate(){
		txt_year = (TextView) view.findViewById(R.id.txt_year);
		setListener(view, R.id.txt_year, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				DatePopupWindowUtils.showPopwindow(ll_all, new DatePopupWindowUtils.GetDateResult() {
					
					@Override
					public void getItemClickPosition(String... date) {
						date_start = date[0];
						date_end = date[1];
						// The two dates are compared as "yyyy-MM"; a reversed range only brings up
						// a warning dialog and is still kept and displayed.
						boolean isDateNormal = DateUtils.isDateBigSmall(date_start, date_end, "yyyy-MM");
						if(!isDateNormal){
							AppDialogTool.showSureDialog(act,"您输入的开始时间大于截至时间");
						}
						// Shown with spaces around the separator, unlike the prefilled text in
						// setDataToView.
						txt_year.setText(date_start+" 至 "+date_end);
					}
				});
			}
		});
	}
	
	private void initBtn(){
		setListener(view, R.id.btn_delete, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppDialogTool.showChooseDialog(act, getResources().getString(R.string.delete_note), new AppDialogTool.ClickResult() {
					
					@Override
					public void getResult(int type) {
						Intent intent = new Intent();
						intent.putExtra("type_deal", NoteCreateEducationListFragment.DELETE);
						act.setResult(Activity.RESULT_OK, intent);
						act.finish();
					}
				});
			}
		});
		
		setListener(view, R.id.btn_add, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((NoteEditDetailActivity)act).setDataback();
			}
		});
	}
	
	private void setDataToView(){
		if(workExperience!=null){
			date_start = workExperience.getBegin_time();
			date_end = workExperience.getEnd_time();
			// Loading the reason and its id lets a save without a new popup choice keep the stored
			// reason.
			reason_leave = workExperience.getReason_leave();
			reason_leave_id = workExperience.getReason_leave_id();
			
			edt_company.setText(workExperience.getCompany());
			txt_year.setText(workExperience.getBegin_time()+"至"+workExperience.getEnd_time());
			edt_position.setText(workExperience.getPosition());
			// Concatenating with an empty string turns the subordinate count into text for the
			// field.
			edt_under_number.setText(""+workExperience.getSubordinate_number());
			txt_reason_left.setText(reason_leave);
		}
	}
	
	private void initReasonLeave(){
		txt_reason_left = (TextView) view.findViewById(R.id.txt_reason_left);
		setListener(view, R.id.txt_reason_left, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupInNoteCreateCtrl.showPopupWindow(ShowPopupInNoteCreateCtrl.PURPOSE_APPLY, ll_all, new AppPhoneWindow.GetResult() {
					
					@Override
					public void getItemClickPosition(double id, String title) {
						txt_reason_left.setText(title);
						reason_leave = title;
						// The popup reports the id as a double, and the cast drops any fractional
						// part.
						reason_leave_id = (int) id;
					}
				});
			}
		});
	}
	
	public WorkExperience addUpLoadWorkExperienceData() {
		// The returned array follows the argument order: company, position, subordinate count.
		String[] content = ViewUtils.getStringOfView(edt_company,edt_position,edt_under_number);
		
		WorkExperience workRxperience = new WorkExperience();
		if(workExperience!=null){
			// The id of the loaded entry is carried over, so the result names the same entry; a
			// new entry has no loaded entry and gets no id.
			workRxperience.setId(workExperience.getId());
		}
		workRxperience.setCompany(content[0]);
		workRxperience.setPosition(content[1]);
		// The subordinate count is passed as the raw text of the field.
		workRxperience.setSubordinate_number(content[2]);
		workRxperience.setBegin_time(date_start);
		workRxperience.setEnd_time(date_end);
		workRxperience.setReason_leave_id(reason_leave_id);
		workRxperience.setReason_leave(reason_leave);
		workRxperience.setEmpty(false);
		return workRxperience;
	}
	
}
