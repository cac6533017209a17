/*
 * Resume settings screen with three checkboxes. It reads the resume id and the current default and
 * secret flags from the Intent, sets the boxes to match, and then forwards each user toggle to
 * NoteSetCtrl along with the id as a string. The language box has a listener that does nothing.
 */
package com.mivitec.employ.furypraise.note.indepence.editornote.view;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.evreto.activity.BaseActivity;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.note.ctrl.NoteSetCtrl;
import com.mivitec.employ.furypraise.utils.PageTopView;

public class NoteSetActivity extends BaseActivity{
    /**
     * Read from the "noteId" extra, and 0 when the extra is absent.
     */
    private int resume_id;
    private boolean isDefault;
    private boolean isScreat;
    
    private NoteSetCtrl noteSetCtrl=new NoteSetCtrl();
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_note_set);
		getBundleData();
		initView();
	}

	private void getBundleData() {
		resume_id=getIntent().getIntExtra("noteId", 0);
		isDefault=getIntent().getBooleanExtra("isDefault", false);
		isScreat=getIntent().getBooleanExtra("isScreat", false);
	}

	private void initView() {
		initPageTopView();
		initCheckBox();
	}

	private void initPageTopView() {
		((PageTopView)findViewById(R.id.pt)).initTop("简历设置");
	}
	//初始化三个CheckBox：默认，完整性保密，多语言
	private void initCheckBox() {
		initDefaultToggleButton();
		initScreatToggleButton();
		initLaguageToggleButton();
	}
	//默认按钮
	private void initDefaultToggleButton() {
		CheckBox toggle_default=(CheckBox)findViewById(R.id.toggle_default);
		// The box is set before the listener is attached, so restoring the saved state does not
		// call defaultJudge.
		toggle_default.setChecked(isDefault);
		toggle_default.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// resume_id+"" turns the id into its decimal text, so 42 is sent as "42".
				noteSetCtrl.defaultJudge(isChecked,resume_id+"");
			}
		});
	}
	//完整性保密按钮
	private void initScreatToggleButton() {
		CheckBox toggle_screat=(CheckBox)findViewById(R.id.toggle_screat);
		// As with the default box, the state is set before the listener, so scrertJudge fires only
		// on a user change.
		toggle_screat.setChecked(isScreat);
		toggle_screat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				noteSetCtrl.scrertJudge(isChecked,resume_id+"");
			}
		});
	}
	//多语言按钮（还没有做）
	private void initLaguageToggleButton() {
		CheckBox toggle_language=(CheckBox)findViewById(R.id.toggle_language);
		toggle_language.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				
			}
		});
	}
}
