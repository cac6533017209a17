/*
 * Resume edit screen that reads the edit parameters from the launching Intent and shows a header
 * with a fixed title and a save button. When save is pressed, it passes the edit type and the list
 * view to NoteEditBasicInfoCtrl. This screen never looks up or assigns lv itself, so the
 * controller gets whatever value the public field holds.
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

public class NoteEditBasicInfoAActivity extends BaseActivity implements View.OnClickListener{
	private NoteBasicInfo noteBasicInfo;
	private int editorType;
	private int noteId;
	private int NewOrEditor;
	private int position;
	public ListView lv;
	public NoteEditBasicInfoCtrl basicInfoCtrl=new NoteEditBasicInfoCtrl();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_note_edit_contact_a);
		initBundleData();
		initView();
	}
	private void initBundleData() {
		// Missing int extras fall back to 0, and a missing "info" extra leaves noteBasicInfo null.
		editorType=getIntent().getIntExtra("editorType", 0);
		noteId=getIntent().getIntExtra("noteId", 0);
		NewOrEditor=getIntent().getIntExtra("NewOrEditor", 0);
		position=getIntent().getIntExtra("position", 0);
		noteBasicInfo=(NoteBasicInfo) getIntent().getSerializableExtra("info");
	}
	private void initView() {
		initTopView();
	}
	private void initTopView() {
		PageTopView pt=(PageTopView) findViewById(R.id.pt);
		pt.initTop("基本信息","保存",this);
	}
	@Override
	public void onClick(View v) {
		// Only the header's right-hand view triggers saving, and clicks from any other view do
		// nothing.
		if (v.getId() == R.id.txt_pt_right) {
			basicInfoCtrl.judgeType(editorType, lv);
		}
	}
}
