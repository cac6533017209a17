/*
 * Resume section editor whose header title and list content depend on the editorType passed in the
 * Intent. The list view is looked up after the header is set up, and the controller fills it from
 * the type, the passed info, the new-or-edit flag and the position. Save sends the type and list
 * back to the controller. Back clears the controller's type fields before the screen closes.
 */
package com.mivitec.employ.furypraise.note.indepence.editornote.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.evreto.activity.BaseActivity;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.note.indepence.editornote.ctrl.NoteEditBasicInfoCtrl;
import com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain.NoteBasicInfo;
import com.mivitec.employ.furypraise.utils.PageTopView;

public class NoteEditBasicInfoActivity extends BaseActivity implements View.OnClickListener{
	private NoteBasicInfo noteBasicInfo;
	private int editorType;
	private int noteId;
	private int NewOrEditor;
	private int position;
	public ListView lv;
	/**
	 * initTopView uses editorType as an index into this array, so the value must be 0 to 5, or it
	 * throws ArrayIndexOutOfBoundsException; for example, 3 selects "编辑工作经历".
	 */
	private String[] title={"编辑基本信息","编辑联系方式","编辑求职意向","编辑工作经历","编辑项目经验","编辑教育背景"};
	public NoteEditBasicInfoCtrl basicInfoCtrl=new NoteEditBasicInfoCtrl();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_note_edit_contact);
		initBundleData();
		initView();
	}
	private void initBundleData() {
		editorType=getIntent().getIntExtra("editorType", 0);
		noteId=getIntent().getIntExtra("noteId", 0);
		NewOrEditor=getIntent().getIntExtra("NewOrEditor", 0);
		position=getIntent().getIntExtra("position", 0);
		noteBasicInfo=(NoteBasicInfo) getIntent().getSerializableExtra("info");
	}
	private void initView() {
		initTopView();
		initListView();
	}
	private void initTopView() {
		PageTopView pt=(PageTopView) findViewById(R.id.pt);
		pt.initTop(title[editorType],"保存",this);
	}
	private void initListView() {
		// lv is assigned here before any click can happen, so judgeType in onClick receives the
		// real list.
		lv = (ListView) findViewById(R.id.lv);
		basicInfoCtrl.initListViewByDiffentType(lv, editorType, noteBasicInfo,NewOrEditor,position);
	}
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.txt_pt_right) {
			basicInfoCtrl.judgeType(editorType, lv);
		}
	}
	@Override
	public void onBackPressed() {
		basicInfoCtrl.types=0;
		basicInfoCtrl.typeId=0;
		// experience_id is static and outlives this activity, so it is reset here along with the
		// instance fields.
		NoteEditBasicInfoCtrl.experience_id=0;
		finish();
	}
}
