/*
 * Edits one education entry inside NoteEditDetailActivity: school and major text, a start-to-end
 * month range from a date popup, and an admission type and education level picked from popup lists
 * that also return numeric ids. The entry shown comes from the arguments: the BasicNoteEducation
 * passed by the list screen, or the first education in a NoteBasicInfo argument, which wins when
 * present. Delete finishes the host with a DELETE result, and the add button calls the host's
 * setDataback. addUpLoadEducationData builds a new BasicNoteEducation from the current fields plus
 * the id of the loaded entry.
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
import com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain.BasicNoteEducation;
import com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain.NoteBasicInfo;
import com.mivitec.employ.furypraise.position.ctrl.DateUtils;
import com.mivitec.employ.furypraise.utils.AppDialogTool;

/**
 * 添加教育经历
 */
public class NoteCreateEducationFragment extends BaseFragment {

    private EditTextWithClear edt_position, edt_major_name;
    private TextView txt_year, txt_enroll, txt_education_bg;
    private View view;
    private LinearLayout ll_all;
    private Activity act;
    private ShowPopupInNoteCreateCtrl popupInNoteCreateCtrl = new ShowPopupInNoteCreateCtrl();
    private BasicNoteEducation education;
    private NoteBasicInfo noteBasicInfo;
    public String prompts = "确定删除以上信息？";
    /**
     * These are the start and end months. Dates from the date popup are compared using the yyyy-MM
     * pattern, and both stay blank until the popup or a loaded entry sets them.
     */
    private String date_start = "", date_end = "";
    private String admission_type = "", str_education = "";//录取类型,录取学历
    /**
     * The mode comes from the type_deal argument, one of NoteCreateEducationListFragment's EDIT,
     * ADD or DELETE. It stays 0, which equals EDIT, when there are no arguments.
     */
    private int type_deal;//编辑模式
    private String[] school_name;
    /**
     * These ids come from the popups or from the loaded entry; each stays 0 until one of those
     * sets it.
     */
    private int admission_type_id = 0, education_id = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view must exist before initData runs, because initData hides btn_delete through it.
        view = LayoutInflater.from(ApplicationCache.context).inflate(R.layout.ac_note_create_education, null);
        initData();
        initView();
        return view;
    }


    private void initData() {
        act = getActivity();
        if (getArguments() != null) {
            noteBasicInfo = (NoteBasicInfo) getArguments().get("NoteBasicInfo");
            education = (BasicNoteEducation) getArguments().get("BasicNoteEducation");
            type_deal = (int) getArguments().get("type_deal");
        }

        // Only ADD hides the delete button; with EDIT, or with no arguments at all, it stays
        // visible.
        if (type_deal == NoteCreateEducationListFragment.ADD)
            setVisibility(view, R.id.btn_delete, View.GONE);

    }

    private void initView() {
        ll_all = (LinearLayout) view.findViewById(R.id.ll_all);
        edt_position = (EditTextWithClear) view.findViewById(R.id.edt_position);
        edt_major_name = (EditTextWithClear) view.findViewById(R.id.edt_major_name);
        initSchoolYear();
        initEnvollView();
        initEducationBgView();
        initBtn();
        // setData runs last because it writes into every view found above.
        setData();
    }

    private void initSchoolYear() {
        txt_year = (TextView) view.findViewById(R.id.txt_year);
        txt_year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePopupWindowUtils.showPopwindow(ll_all, new DatePopupWindowUtils.GetDateResult() {
                    @Override
                    public void getItemClickPosition(String... date) {
                        date_start = date[0];
                        date_end = date[1];
                        // When isDateBigSmall returns false for the pair, a dialog reports the
                        // start as later than the end. The dates are still kept and shown, so the
                        // range is stored as picked.
                        boolean isDateNormal=DateUtils.isDateBigSmall(date_start,date_end,"yyyy-MM");
                        if(!isDateNormal){
                            AppDialogTool.showSureDialog(act,"您输入的开始时间大于截至时间");
                        }
                        txt_year.setText(date_start + " 至 " + date_end);
                    }
                });
            }
        });
    }

    private void initEnvollView() {
        txt_enroll = (TextView) view.findViewById(R.id.txt_enroll);
        setListener(view, R.id.ll_enroll, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupInNoteCreateCtrl.showPopupWindow(ShowPopupInNoteCreateCtrl.SCHOOL_ENTRY_TYPE, ll_all, new AppPhoneWindow.GetResult() {
                    @Override
                    public void getItemClickPosition(double id, String title) {
                        admission_type = title;
                        txt_enroll.setText(admission_type);
                        // The popup reports the id as a double, and the cast drops any fraction,
                        // so 4.0 becomes 4.
                        admission_type_id = (int) id;
                    }
                });
            }
        });
    }

    private void initEducationBgView() {
        txt_education_bg = (TextView) view.findViewById(R.id.txt_education_bg);
        setListener(view, R.id.ll_education, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupInNoteCreateCtrl.showPopupWindow(ShowPopupInNoteCreateCtrl.EDUCATION_BACKGROUND, ll_all, new AppPhoneWindow.GetResult() {
                    @Override
                    public void getItemClickPosition(double id, String title) {
                        str_education = title;
                        txt_education_bg.setText(str_education);
                        education_id = (int) id;
                    }
                });
            }
        });
    }

    private void initBtn() {
        setListener(view, R.id.btn_delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getResult does not look at its type argument. It finishes the activity with
                // RESULT_OK and DELETE, and the list screen then removes the row it last opened.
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

        // The host is cast to NoteEditDetailActivity, so this click throws ClassCastException in
        // any other activity.
        setListener(view, R.id.btn_add, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((NoteEditDetailActivity) act).setDataback();
            }
        });
    }

    private void setData() {
        if ((noteBasicInfo != null && noteBasicInfo.getEducations() != null && noteBasicInfo.getEducations().size() > 0)) {
            // An education from noteBasicInfo replaces the BasicNoteEducation argument, so the id
            // later copied in addUpLoadEducationData comes from it.
            education = noteBasicInfo.getEducations().get(0);
            if (education != null) {
                setDataToView(education);
            }
        }
        // This covers the case where only the argument entry is set. When the block above already
        // ran, the same entry is written to the views again, with no further effect.
        if (education != null) {
            setDataToView(education);
        }
    }

    private void setDataToView(BasicNoteEducation education) {
        if (education != null) {
            date_start = education.getBegin_time();
            date_end = education.getEnd_time();
            admission_type_id = education.getAdmission_type_id();
            admission_type = education.getAdmission_type();
            education_id = education.getEducation_id();
            str_education = education.getEducation();
            edt_position.setText(education.getSchool_name());
            // The dates here are joined with 至 and no spaces, while a popup pick puts spaces
            // around it. The label is for display only; the upload uses date_start and date_end.
            txt_year.setText(education.getBegin_time()+"至"+education.getEnd_time());
            edt_major_name.setText(education.getMajor());
            txt_enroll.setText(education.getAdmission_type());
            txt_education_bg.setText(education.getEducation());
        }
    }

    public BasicNoteEducation addUpLoadEducationData() {
        // The array holds one string per view, in argument order: index 0 is the school and index
        // 1 the major.
        school_name = ViewUtils.getStringOfView(edt_position, edt_major_name);
        BasicNoteEducation experience = new BasicNoteEducation();
        if (education != null) {
            experience.setId(education.getId());   //从列表传过来的id，用来标识是哪个item而已
        }
        // No field is checked for blankness here: empty text, unset dates and 0 ids are copied as
        // they are.
        experience.setSchool_name(school_name[0]);
        experience.setBegin_time(date_start);
        experience.setEnd_time(date_end);
        experience.setMajor(school_name[1]);
        experience.setAdmission_type_id(admission_type_id);
        experience.setAdmission_type(admission_type);

        experience.setEducation_id(education_id);
        experience.setEducation(str_education);
        return experience;
    }
}
