/*
 * Runs a five-page resume-creation wizard and gathers its input into a single upload object.
 * initViewPager links the fragments, the tab indicator and three image buttons (add, previous,
 * next) to a ViewPager, and keeps currentNum in step with the page shown. judgeType sets which
 * buttons show for each page. On the last page, initTopByCurrentItem installs a finish action that
 * calls uploadNote. uploadNote asks each fragment for its data, and the getLv*Data methods each
 * replace one section of the shared noteUpload by reading list rows by index.
 */
package com.mivitec.employ.furypraise.note.indepence.createnote.ctrl;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evreto.base.BaseCtrl;
import com.evreto.comp.edt.EditTextWithClear;
import com.evreto.storage.ApplicationCache;
import com.evreto.util.StringUtils;
import com.evreto.util.viewutils.ViewUtils;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.mine.modle.domain.Simple;
import com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.adapter.FragmentViewPagerAdapter;
import com.mivitec.employ.furypraise.note.indepence.createnote.modle.domain.CareerObjective;
import com.mivitec.employ.furypraise.note.indepence.createnote.modle.domain.NoteUpload;
import com.mivitec.employ.furypraise.note.indepence.createnote.modle.domain.ProjectExpericence;
import com.mivitec.employ.furypraise.note.indepence.createnote.modle.domain.UpLoadBasicInfo;
import com.mivitec.employ.furypraise.note.indepence.createnote.modle.domain.WorkExperience;
import com.mivitec.employ.furypraise.note.indepence.createnote.modle.server.NoteCreateServer;
import com.mivitec.employ.furypraise.note.indepence.createnote.view.TabNoteAFm;
import com.mivitec.employ.furypraise.note.indepence.createnote.view.TabNoteBFm;
import com.mivitec.employ.furypraise.note.indepence.createnote.view.TabNoteCFm;
import com.mivitec.employ.furypraise.note.indepence.createnote.view.TabNoteDFm;
import com.mivitec.employ.furypraise.note.indepence.createnote.view.TabNoteEFm;
import com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain.BasicNoteEducation;
import com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain.BasicProjectEcperience;
import com.mivitec.employ.furypraise.utils.AppDialogTool;
import com.mivitec.employ.furypraise.utils.PageTopView;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NoteCreateCtrl extends BaseCtrl {

	/**
	 * The order of this list sets the page indexes, and it matches the order of content_title:
	 * page 0 is noteAFm and page 4 is noteEFm.
	 */
	private List<Fragment> fragments = new ArrayList<Fragment>();

	/**
	 * Index of the page on screen, from 0 to 4. The arrow clicks change it first, and
	 * onPageSelected then sets it to the position the pager actually shows.
	 */
	public int currentNum;

	/**
	 * The index is the role: [0] runs judgeAdd, [1] goes back one page, [2] goes forward one page.
	 */
	ImageView[] img_button;

	public TabNoteAFm noteAFm = new TabNoteAFm();
	public TabNoteBFm noteBFm = new TabNoteBFm();
	public TabNoteCFm noteCFm = new TabNoteCFm();
	public TabNoteDFm noteDFm = new TabNoteDFm();
	public TabNoteEFm noteEFm = new TabNoteEFm();

	/**
	 * addA counts the entries added on the education page. While it is 0, the top list there has
	 * not been shown or built yet.
	 */
	private int addA = 0, addB = 0, addC = 0;
	
	/**
	 * Shared holder that builds up across calls. Each getLv*Data call overwrites one section, and
	 * uploadNote sends whatever it holds when it is called.
	 */
	private NoteUpload noteUpload = new NoteUpload();

	public void initViewPager(final ViewPager vp, final TabPageIndicator indicator, ImageView[] img, final AppDialogTool.ClickResult clickResult) {
		fragments.add(noteAFm);
		fragments.add(noteBFm);
		fragments.add(noteCFm);
		fragments.add(noteDFm);
		fragments.add(noteEFm);

		this.img_button = img;

		// Sets the buttons for page 0 before any page change fires, so only the next button shows
		// at first.
		judgeType(0);

		img_button[0].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				judgeAdd();
			}

		});

		img_button[1].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// On page 0 this button is GONE, so a click here cannot take currentNum below 0.
				currentNum--;
				vp.setCurrentItem(currentNum);
			}

		});

		img_button[2].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// On page 4 this button is INVISIBLE, so a click here cannot take currentNum past
				// the last page.
				currentNum++;
				vp.setCurrentItem(currentNum);
			}

		});

		String[] content_title = new String[] { "基本信息", "求职意向", "教育经历", "工作经历", "项目经验" };
		// Requires ApplicationCache.context to be a FragmentActivity, or this cast throws
		// ClassCastException.
		FragmentViewPagerAdapter fragmentViewPagerAdapter = new FragmentViewPagerAdapter(((FragmentActivity) ApplicationCache.context).getSupportFragmentManager(), vp, fragments, content_title);
		vp.setAdapter(fragmentViewPagerAdapter);
		indicator.setViewPager(vp);
		// 监听事件
		vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Sets buttons and indicator first, then the index, then reports the new index.
				// For example, a swipe to page 4 reports 4, and the caller can pass that to
				// initTopByCurrentItem to show the finish action.
				judgeType(position);
				indicator.setCurrentItem(position);
				currentNum = position;
				clickResult.getResult(currentNum);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}

		});
	}

	/**
	 * 点击+执行的方法
	 */
	protected void judgeAdd() {
		// Only page 2 (education) has any work in this method.
		if (currentNum == 2) {
			// getChildAt(0) is the first row laid out on screen. It is adapter item 0 only while
			// the list is scrolled to the top.
			EditTextWithClear edt_input = (EditTextWithClear) noteCFm.lv.getChildAt(0).findViewById(R.id.edt_input);
			String title = edt_input.getText().toString().trim();
			Simple simple = new Simple();
			simple.setTitle(title);
			// A blank or whitespace-only title shows a toast and adds nothing, so addA does not
			// change.
			if (StringUtils.isBlank(title)) {
				showToast("请填写学校名称");
			} else {
				noteCFm.list_addA.add(simple);
				// The first add shows and builds the top list. Later adds only tell the existing
				// adapter to redraw.
				if (addA == 0) {
					noteCFm.lv_top_a.setVisibility(View.VISIBLE);
					noteCFm.initTopListView();
				} else {
					noteCFm.adapter_note_create.notifyDataSetInvalidated();
				}
				addA++;

				edt_input.setFocusable(true);
				edt_input.setEnabled(true);
			}
		} else if (currentNum == 3) {

		}
	}

	/**
	 * 判断按钮显示
	 * 
	 * @param position
	 */
	protected void judgeType(int position) {
		// Button visibility by page: page 0 shows next only, pages 1 to 3 show previous and next,
		// and page 4 shows previous while next is INVISIBLE, so it still takes up space. The add
		// button is GONE on all five pages. Any other position leaves the buttons as they are.
		if (position == 0) {
			img_button[0].setVisibility(View.GONE);
			img_button[1].setVisibility(View.GONE);
			img_button[2].setVisibility(View.VISIBLE);
		} else if (position == 1) {
			img_button[0].setVisibility(View.GONE);
			img_button[1].setVisibility(View.VISIBLE);
			img_button[2].setVisibility(View.VISIBLE);
		} else if (position == 2) {
			img_button[0].setVisibility(View.GONE);
			img_button[1].setVisibility(View.VISIBLE);
			img_button[2].setVisibility(View.VISIBLE);
		} else if (position == 3) {
			img_button[0].setVisibility(View.GONE);
			img_button[1].setVisibility(View.VISIBLE);
			img_button[2].setVisibility(View.VISIBLE);
		} else if (position == 4) {
			img_button[0].setVisibility(View.GONE);
			img_button[1].setVisibility(View.VISIBLE);
			img_button[2].setVisibility(View.INVISIBLE);
		}
	}

	public void initTopByCurrentItem(int currentItem, PageTopView pt) {
		// Only the last page gets a top bar with the finish action, which starts the upload.
		if (currentItem == 4) {
			pt.initTop("创建简历", "完成创建", new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					uploadNote();
				}

			});
		} else {
			pt.initTop("创建简历");
		}
	}

	/**
	 * 上传简历
	 */
	protected void uploadNote() {
		
		NoteCreateServer noteCreateServer = new NoteCreateServer();
		
		// These are called in page order before the upload. The upload sends noteUpload in
		// whatever state it is in after these calls.
		noteAFm.getLvData();
		noteBFm.getLvData();
		noteCFm.getLvData();
		noteDFm.getLvData();
		noteEFm.getLvData();
		
		noteCreateServer.uploadNote(noteUpload);
	}

	/**
	 * Fills the basic-info part of noteUpload by row position. Rows 3 and 4 take their ids from
	 * adapter items 3 and 4, not from the text field.
	 */
	public void getLvAData(ListView lv) {

		UpLoadBasicInfo basicInfo = new UpLoadBasicInfo();
		EditTextWithClear edt_input = null;
		LinearLayout layout = null;
		String content;

		// getChildCount counts only the rows laid out on screen. Rows scrolled out of view are not
		// read, and their fields on basicInfo stay unset. Each child index is taken as the adapter
		// position, which holds only while the list is scrolled to the top.
		int len = lv.getChildCount();
		for (int i = 0; i < len; i++) {
			layout = (LinearLayout) lv.getChildAt(i);
			edt_input = (EditTextWithClear) layout.findViewById(R.id.edt_input);
			content = ViewUtils.getStringOfView(edt_input);
			switch (i) {
			case 0:
				basicInfo.setName(content);
				break;

			case 1:
				basicInfo.setPhone(content);
				break;
			case 2:
				basicInfo.setEmail(content);
				break;
			case 3:
				// For this row the text field is ignored. The id of the selected item becomes a
				// string, so an id of 7 becomes "7".
				Simple simple4 = (Simple) lv.getAdapter().getItem(3);
				basicInfo.setSalary_range_id(simple4.getId()+"");
				break;
			case 4:
				Simple simple5 = (Simple) lv.getAdapter().getItem(4);
				basicInfo.setIndustry_id(simple5.getId()+"");
				break;
			case 5:
				basicInfo.setObjective_functions(content);
				break;
			}
		}
		
		noteUpload.setBasicInfo(basicInfo);
	}
	
	public void getLvBData(ListView lv) {
		CareerObjective careerObjective = new CareerObjective();
		Simple simple;
		int len = lv.getChildCount();
		// Every value here comes from adapter items, and the child count only limits which cases
		// run. For example, with 4 laid-out rows the ids for salary range and overtime are never
		// set.
		for (int i = 0; i < len; i++) {
			switch (i) {
			case 0:
				simple = (Simple) lv.getAdapter().getItem(0);
				careerObjective.setCompany_type_id(simple.getId());
				break;

			case 1:
				simple = (Simple) lv.getAdapter().getItem(1);
				careerObjective.setCompany_nature_id(simple.getId());
				break;
			case 2:
				simple = (Simple) lv.getAdapter().getItem(2);
				careerObjective.setCompany_size_id(simple.getId());
				break;
			case 3:
				simple = (Simple) lv.getAdapter().getItem(3);
				careerObjective.setHope_place_id(simple.getId());
				break;
			case 4:
				simple = (Simple) lv.getAdapter().getItem(4);
				careerObjective.setWish_salary_range_id(simple.getId());
				break;
			case 5:
				simple = (Simple) lv.getAdapter().getItem(5);
				careerObjective.setOvertime_id(simple.getId());
				break;
			}
		}
		
		noteUpload.setCareerObjective(careerObjective);
		
	}
	
	public void getLvCData(ListView lv) {
		BasicNoteEducation educationExperience = new BasicNoteEducation();
		EditTextWithClear edt_input = null;
		LinearLayout layout = null;
		String content;
		Simple simple;
		int len = lv.getChildCount();
		for (int i = 0; i < len; i++) {
			layout = (LinearLayout) lv.getChildAt(i);
			edt_input = (EditTextWithClear) layout.findViewById(R.id.edt_input);
			content = ViewUtils.getStringOfView(edt_input);
			switch (i) {
			case 0:
				educationExperience.setSchool_name(content);
				break;

			case 1:
				educationExperience.setBegin_time(content);
				break;
			case 2:
				educationExperience.setEnd_time(content);
				break;
			case 3:
				// Rows 3 and 5 are choice rows, so their ids come from the adapter. Rows 0, 1, 2
				// and 4 take typed text.
				simple = (Simple) lv.getAdapter().getItem(3);
				educationExperience.setAdmission_type_id(simple.getId());
				break;
			case 4:
				educationExperience.setMajor(content);
				break;
			case 5:
				simple = (Simple) lv.getAdapter().getItem(5);
				educationExperience.setEducation_id(simple.getId());
				break;
			}
		}
		// Id 0 is set explicitly on this new education record before it is stored.
		educationExperience.setId(0);
		// Arrays.asList gives a fixed-size list of one. Calling add or remove on it later throws
		// UnsupportedOperationException.
		noteUpload.setEducationExperiences(Arrays.asList(educationExperience));
	}
	
	public void getLvDData(ListView lv) {
		WorkExperience workExperience = new WorkExperience();
		EditTextWithClear edt_input = null;
		LinearLayout layout = null;
		String content;
		// Only rows 0 to 4 map to fields. Any later row is read but not stored.
		int len = lv.getChildCount();
		for (int i = 0; i < len; i++) {
			layout = (LinearLayout) lv.getChildAt(i);
			edt_input = (EditTextWithClear) layout.findViewById(R.id.edt_input);
			content = ViewUtils.getStringOfView(edt_input);
			switch (i) {
			case 0:
				workExperience.setCompany(content);
				break;

			case 1:
				workExperience.setBegin_time(content);
				break;
			case 2:
				workExperience.setEnd_time(content);
				break;
			case 3:
				workExperience.setPosition(content);
				break;
			case 4:
				workExperience.setSubordinate_number(content);
				break;
			}
		}
		// The work section is replaced with one record each time, so any earlier records on
		// noteUpload are dropped.
		noteUpload.setWorkExperience(Arrays.asList(workExperience));
	}
	
	public void getLvEData(ListView lv) {
		ProjectExpericence projectExpericence = new ProjectExpericence();
		EditTextWithClear edt_input = null;
		LinearLayout layout = null;
		String content;
		int len = lv.getChildCount();
		for (int i = 0; i < len; i++) {
			layout = (LinearLayout) lv.getChildAt(i);
			edt_input = (EditTextWithClear) layout.findViewById(R.id.edt_input);
			content = ViewUtils.getStringOfView(edt_input);
			switch (i) {
			case 0:
				projectExpericence.setProject(content);
				break;

			case 1:
				projectExpericence.setBegin_time(content);
				break;
			case 2:
				projectExpericence.setEnd_time(content);
				break;
			case 3:
				projectExpericence.setDescription(content);
				break;
			case 4:
				projectExpericence.setResponsibility(content);
				break;
			case 5:
				projectExpericence.setPerformance(content);
				break;
			}
		}
		// The explicit type argument makes this a List<BasicProjectEcperience> holding the
		// ProjectExpericence, so it fits the setter's element type.
		noteUpload.setExpericence(Arrays.<BasicProjectEcperience>asList(projectExpericence));
	}
	
	
}
