/*
 * Hosts one of three editing fragments, for an education, work-experience or project entry, chosen
 * by the int "type" extra (1, 2 or 3), and returns the edited entry to the caller. The item to
 * edit and a "type_deal" flag are read from the intent in initTopView and passed to the fragment
 * as arguments in initEditView. When the user submits, through the top bar's right button or a
 * call to setDataback, the entry is read back from the fragment. It is checked for blank required
 * fields, then either returned as the "data" extra with RESULT_OK or answered with a toast,
 * leaving the screen open.
 */
package com.mivitec.employ.furypraise.test;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;

import com.evreto.fragment.BaseFragmentActivity;
import com.evreto.util.StringUtils;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.note.indepence.createnote.modle.domain.WorkExperience;
import com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain.BasicNoteEducation;
import com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain.BasicProjectEcperience;
import com.mivitec.employ.furypraise.utils.PageTopView;

public class NoteEditDetailActivity extends BaseFragmentActivity implements
		OnClickListener {
	/**
	 * Only the fragment that matches type is created, in initEditView, and the others stay null.
	 * Each submit path uses only the fragment for the current type.
	 */
	private NoteCreateEducationFragment createEducationFragment;
	private NoteCreateWorkExperienceFragment createWorkExperienceFragment;
	private NoteCreateWorkProjectFragment createWorkProjectFragment;
	/**
	 * Item taken from the intent extra of the same name and handed unchanged to the fragment's
	 * arguments. At most one of these three fields is set, matching type.
	 */
	private BasicNoteEducation basicNoteEducation;
	private WorkExperience workExperience;
	private BasicProjectEcperience basicProjectEcperience;
	/**
	 * The initial 1 is always replaced in initData. A missing "type" extra gives 0, and then no
	 * title is set, no fragment is added and submitting does nothing.
	 */
	private int type = 1;
	/**
	 * Read from the "type_deal" extra, with 0 when it is absent, only for types 1 to 3. It is
	 * forwarded to the fragment and echoed back in the result intent.
	 */
	private int type_deal;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This has to come before setContentView, because Android rejects window features that are
		// requested after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ac_note_edit_detail);
		// initData must run first, since initTopView and initEditView both branch on type.
		initData();
		initView();

	}

	/**
	 * type：1 教育经历，2 工作经历，3 项目经验
	 */
	private void initData() {
		type = getIntent().getIntExtra("type", 0);
	}

	/**
	 * initTopView also loads the item and type_deal from the intent, so it must run before
	 * initEditView packs them into the fragment's arguments.
	 */
	private void initView() {
		initTopView();
		initEditView();
	}

	private void initTopView() {
		PageTopView pt = (PageTopView) findViewById(R.id.pt);
		if (type == 1) {
			pt.initTop("教育经历");
			basicNoteEducation = (BasicNoteEducation) getIntent()
					.getSerializableExtra("BasicNoteEducation");
			type_deal = getIntent().getIntExtra("type_deal", 0);
		} else if (type == 2) {
			pt.initTop("工作经历");
			workExperience = (WorkExperience) getIntent().getSerializableExtra(
					"WorkExperience");
			type_deal = getIntent().getIntExtra("type_deal", 0);
		} else if (type == 3) {
			pt.initTop("项目经验");
			basicProjectEcperience = (BasicProjectEcperience) getIntent()
					.getSerializableExtra("BasicProjectEcperience");
			type_deal = getIntent().getIntExtra("type_deal", 0);
		}
	}

	private void initEditView() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		if (type == 1) {
			createEducationFragment = new NoteCreateEducationFragment();
			// setArguments below still takes effect, because the replace only runs when the
			// transaction commits, before the fragment attaches.
			transaction.replace(R.id.ll_detail, createEducationFragment);
			Bundle bundle = new Bundle();
			bundle.putSerializable("BasicNoteEducation", basicNoteEducation);
			// The int is boxed to an Integer and stored as a Serializable under "type_deal". A
			// null item is stored as null in the bundle.
			bundle.putSerializable("type_deal", type_deal);
			createEducationFragment.setArguments(bundle);
		} else if (type == 2) {
			createWorkExperienceFragment = new NoteCreateWorkExperienceFragment();
			transaction.replace(R.id.ll_detail, createWorkExperienceFragment);
			Bundle bundle = new Bundle();
			bundle.putSerializable("WorkExperience", workExperience);
			bundle.putSerializable("type_deal", type_deal);
			createWorkExperienceFragment.setArguments(bundle);
		} else if (type == 3) {
			createWorkProjectFragment = new NoteCreateWorkProjectFragment();
			transaction.replace(R.id.ll_detail, createWorkProjectFragment);
			Bundle bundle = new Bundle();
			bundle.putSerializable("BasicProjectEcperience",
					basicProjectEcperience);
			bundle.putSerializable("type_deal", type_deal);
			createWorkProjectFragment.setArguments(bundle);
		}
		// One commit covers whichever branch ran. For an unknown type it commits an empty
		// transaction, and the container stays empty.
		transaction.commit();
	}

	/**
	 * Runs the same collect, check and return flow as the right-button click, exposed publicly so
	 * it can be started without a view click. On success it sets RESULT_OK with the "data" and
	 * "type_deal" extras and finishes; otherwise it shows a toast and the activity stays open.
	 */
	public void setDataback() {
		BasicNoteEducation basicNoteEducation_result = null;
		WorkExperience workExperience_result = null;
		BasicProjectEcperience projectExperience_result = null;
		
		if (type == 1) {
			basicNoteEducation_result = createEducationFragment
					.addUpLoadEducationData();
			if (judgeEducationResult(basicNoteEducation_result)) {
				Intent intent = new Intent();
				// type_deal is copied only when it equals the ADD or EDIT constant of
				// NoteCreateEducationListFragment, for all three entry types. Any other value,
				// such as the default 0, leaves the extra out of the result.
				if (type_deal == NoteCreateEducationListFragment.ADD) {
					intent.putExtra("type_deal", NoteCreateEducationListFragment.ADD);
				} else if (type_deal == NoteCreateEducationListFragment.EDIT) {
					intent.putExtra("type_deal", NoteCreateEducationListFragment.EDIT);
				}
				// type is 1 inside this branch, so "data" carries the education result.
				if (type == 1) {
					intent.putExtra("data", basicNoteEducation_result);
				} else if (type == 2) {
					intent.putExtra("data", workExperience_result);
				} else {
					intent.putExtra("data", projectExperience_result);
				}
				setResult(RESULT_OK, intent);
				finish();
			} else {
				showToast("请将信息填写完整");
			}
		} else if (type == 2) {
			workExperience_result = createWorkExperienceFragment
					.addUpLoadWorkExperienceData();
			if (judgeWorkExperienceResult(workExperience_result)) {
				Intent intent = new Intent();
				if (type_deal == NoteCreateEducationListFragment.ADD) {
					intent.putExtra("type_deal", NoteCreateEducationListFragment.ADD);
				} else if (type_deal == NoteCreateEducationListFragment.EDIT) {
					intent.putExtra("type_deal", NoteCreateEducationListFragment.EDIT);
				}
				// type is 2 here, so "data" carries the work-experience result.
				if (type == 1) {
					intent.putExtra("data", basicNoteEducation_result);
				} else if (type == 2) {
					intent.putExtra("data", workExperience_result);
				} else {
					intent.putExtra("data", projectExperience_result);
				}
				setResult(RESULT_OK, intent);
				finish();
			} else {
				showToast("请将信息填写完整");
			}
		} else if (type == 3) {
			projectExperience_result = createWorkProjectFragment
					.addProjectExperienceData();
			if (judgeProjectResult(projectExperience_result)) {
				Intent intent = new Intent();
				if (type_deal == NoteCreateEducationListFragment.ADD) {
					intent.putExtra("type_deal", NoteCreateEducationListFragment.ADD);
				} else if (type_deal == NoteCreateEducationListFragment.EDIT) {
					intent.putExtra("type_deal", NoteCreateEducationListFragment.EDIT);
				}
				// type is 3 here, so the final else runs and "data" carries the project result.
				if (type == 1) {
					intent.putExtra("data", basicNoteEducation_result);
				} else if (type == 2) {
					intent.putExtra("data", workExperience_result);
				} else {
					intent.putExtra("data", projectExperience_result);
				}
				setResult(RESULT_OK, intent);
				finish();
			} else {
				showToast("请将信息填写完整");
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Only the top bar's right text view triggers submission, and clicks from any other view
		// are ignored.
		if (v.getId() == R.id.txt_pt_right) {
			BasicNoteEducation basicNoteEducation_result = null;
			WorkExperience workExperience_result = null;
			BasicProjectEcperience projectExperience_result = null;
			if (type == 1) {
				basicNoteEducation_result = createEducationFragment
						.addUpLoadEducationData();
				if (judgeEducationResult(basicNoteEducation_result)) {
					Intent intent = new Intent();
					if (type_deal == NoteCreateEducationListFragment.ADD) {
						intent.putExtra("type_deal", NoteCreateEducationListFragment.ADD);
					} else if (type_deal == NoteCreateEducationListFragment.EDIT) {
						intent.putExtra("type_deal", NoteCreateEducationListFragment.EDIT);
					}
					if (type == 1) {
						intent.putExtra("data", basicNoteEducation_result);
					} else if (type == 2) {
						intent.putExtra("data", workExperience_result);
					} else {
						intent.putExtra("data", projectExperience_result);
					}
					setResult(RESULT_OK, intent);
					finish();
				} else {
					showToast("请将信息填写完整");
				}
			} else if (type == 2) {
				workExperience_result = createWorkExperienceFragment
						.addUpLoadWorkExperienceData();
				if (judgeWorkExperienceResult(workExperience_result)) {
					Intent intent = new Intent();
					if (type_deal == NoteCreateEducationListFragment.ADD) {
						intent.putExtra("type_deal", NoteCreateEducationListFragment.ADD);
					} else if (type_deal == NoteCreateEducationListFragment.EDIT) {
						intent.putExtra("type_deal", NoteCreateEducationListFragment.EDIT);
					}
					if (type == 1) {
						intent.putExtra("data", basicNoteEducation_result);
					} else if (type == 2) {
						intent.putExtra("data", workExperience_result);
					} else {
						intent.putExtra("data", projectExperience_result);
					}
					setResult(RESULT_OK, intent);
					finish();
				} else {
					showToast("请将信息填写完整");
				}
			} else if (type == 3) {
				projectExperience_result = createWorkProjectFragment
						.addProjectExperienceData();
				if (judgeProjectResult(projectExperience_result)) {
					Intent intent = new Intent();
					if (type_deal == NoteCreateEducationListFragment.ADD) {
						intent.putExtra("type_deal", NoteCreateEducationListFragment.ADD);
					} else if (type_deal == NoteCreateEducationListFragment.EDIT) {
						intent.putExtra("type_deal", NoteCreateEducationListFragment.EDIT);
					}
					if (type == 1) {
						intent.putExtra("data", basicNoteEducation_result);
					} else if (type == 2) {
						intent.putExtra("data", workExperience_result);
					} else {
						intent.putExtra("data", projectExperience_result);
					}
					setResult(RESULT_OK, intent);
					finish();
				} else {
					showToast("请将信息填写完整");
				}
			}
		}
	}

	// 教育经历是否通过
	private boolean judgeEducationResult(BasicNoteEducation education) {
		// Fails for a null entry or when StringUtils.isBlank reports any of five required fields
		// as blank: school name, begin time, end time, admission type and education.
		if (education == null || StringUtils.isBlank(education.getSchool_name(), 
				education.getBegin_time(), education.getEnd_time(), 
				education.getAdmission_type(),
				education.getEducation())) {
			return false;
		}
		return true;
	}

	// 工作经历是否通过
	private boolean judgeWorkExperienceResult(WorkExperience workExperience) {
		// Six required fields: company, begin time, end time, position, subordinate number and
		// reason for leaving.
		if (workExperience == null || StringUtils.isBlank(workExperience.getCompany(), 
				workExperience.getBegin_time(), workExperience.getEnd_time(), 
				workExperience.getPosition(),workExperience.getSubordinate_number(),
				workExperience.getReason_leave())) {
			return false;
		}
		return true;
	}

	// 项目经历是否通过
	private boolean judgeProjectResult(BasicProjectEcperience projectEcperience) {
		// Nine required fields, covering name, begin and end time, team size, customer, role,
		// skill, tool and description.
		if (projectEcperience == null || StringUtils.isBlank(projectEcperience.getName(), 
				projectEcperience.getBegin_time(), projectEcperience.getEnd_time(), 
				projectEcperience.getTeam_size(),projectEcperience.getProject_customer(),
				projectEcperience.getHold_role(),projectEcperience.getProject_skill(),
				projectEcperience.getTool(),projectEcperience.getDescription())) {
			return false;
		}
		return true;
	}


}
