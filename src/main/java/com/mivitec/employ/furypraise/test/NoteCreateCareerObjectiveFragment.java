/*
 * Collects a job objective: a free-text position plus year, salary and city picks made from three
 * single-choice tag flows whose lists come from createCtrl. onCreateView first loads the tag lists
 * and any NoteBasicInfo argument, then builds the views, and restores a saved objective when one
 * was passed. Tag clicks write the chosen title and out id into the fields that
 * isCareerObjectiveNotEmpty later checks and addUpLoadCareerObjectiveData turns into a
 * CareerObjective. The year pick only changes its label and is not part of the result.
 */
package com.mivitec.employ.furypraise.test;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evreto.comp.edt.EditTextWithClear;
import com.evreto.fragment.BaseFragment;
import com.evreto.storage.ApplicationCache;
import com.evreto.util.StringUtils;
import com.evreto.util.viewutils.ViewUtils;
import com.evreto.view.flowlayout.FlowLayout;
import com.evreto.view.flowlayout.FlowLayoutUtil;
import com.evreto.view.flowlayout.Tag;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.note.indepence.createnote.modle.domain.CareerObjective;
import com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain.BasicNoteUserInfo;
import com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain.NoteBasicInfo;
import com.mivitec.employ.furypraise.utils.ViewVisibility;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人求职意向
 */
public class NoteCreateCareerObjectiveFragment extends BaseFragment {

    private View view;
    private FlowLayout fl_experience, fl_salary, fl_city;
    public TextView txt_year, txt_salary, txt_city;
    private EditTextWithClear edt_position;
    /**
     * These empty lists are replaced in initData before initView hands them to FlowLayoutUtil.
     */
    private List<Tag> year_tags = new ArrayList<>();
    private List<Tag> salary_tags = new ArrayList<>();
    private List<Tag> city_tags = new ArrayList<>();
    private ShowFlowLayoutInNoteCreateCtrl createCtrl = new ShowFlowLayoutInNoteCreateCtrl();
    private NoteBasicInfo noteBasicInfo;
    private String position_name = "";//期望职位
    /**
     * Stays "-1" until a salary tag is clicked or setDataToView finds the note's salary among the
     * tags.
     */
    private String hope_salary_id = "-1";//期望薪资id
    /**
     * Stays blank until a city tag is clicked or setDataToView finds the note's city among the
     * tags; while blank, addUpLoadCareerObjectiveData sends 0 for the place id.
     */
    private String hope_place_id = "";//期望地点id
    /**
     * These hold the titles shown in the labels; isCareerObjectiveNotEmpty tests the titles, not
     * the ids, for blankness.
     */
    private String hope_salary = "";//期望薪资
    private String hope_place = "";//期望地点


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent, so its root layout params are not resolved
        // against container. initData must run before initView, because initView reads the tag
        // lists and noteBasicInfo that initData sets.
        view = LayoutInflater.from(ApplicationCache.context).inflate(R.layout.ac_note_create_career_objective, null);
        initData();
        initView();
        return view;
    }

    private void initData() {
        // The constant passed picks which list createCtrl returns: WORK_YEAR for the year tags,
        // COMPANY_TYPEG for the salary tags and COMPANY_TYPEF for the city tags.
        year_tags = createCtrl.showPopupWindow(ShowFlowLayoutInNoteCreateCtrl.WORK_YEAR);
        salary_tags = createCtrl.showPopupWindow(ShowFlowLayoutInNoteCreateCtrl.COMPANY_TYPEG);
        city_tags = createCtrl.showPopupWindow(ShowFlowLayoutInNoteCreateCtrl.COMPANY_TYPEF);
        if (getArguments() != null) {
            // This stays null without arguments or without this key, and initView then skips
            // restoring.
            noteBasicInfo = (NoteBasicInfo) getArguments().get("NoteBasicInfo");
        }
    }


    private void initView() {
        initPositionView();
        initYearView();
        initSalaryView();
        initObjectiveView();

        if (noteBasicInfo != null) {
            setDataToView();
        }
    }

    /**
     * Restores the salary and place titles so validation passes without choosing again, and their
     * ids from the tags of the same titles. The year is not restored.
     */
    private void setDataToView() {
        BasicNoteUserInfo info = noteBasicInfo.getInfo();
        if (info != null) {
            edt_position.setText(info.getObjective_functions());
            this.hope_salary = info.getHope_salary_range();
            this.hope_place = info.getHope_place();
            txt_salary.setText(info.getHope_salary_range());
            txt_city.setText(info.getHope_place());
            // If several tags share the title, the last one's out id wins. If none matches, the id
            // keeps its default, so a restored salary with no matching tag is later sent as -1.
            for (Tag tag : salary_tags) {
                if (tag.getTitle().equals(hope_salary)) hope_salary_id = tag.getOut_id();
            }
            for (Tag tag : city_tags) {
                if (tag.getTitle().equals(hope_place)) hope_place_id = tag.getOut_id();
            }
        }
    }

    private void initPositionView() {
        edt_position = (EditTextWithClear) view.findViewById(R.id.edt_position);
    }

    private void initYearView() {
        txt_year = (TextView) view.findViewById(R.id.txt_year);
        fl_experience = (FlowLayout) view.findViewById(R.id.fl_experience);
        FlowLayoutUtil flowLayoutUtil = new FlowLayoutUtil(fl_experience);
        flowLayoutUtil.setCheckedSingle(true);
        flowLayoutUtil.setBgColorPressed(getResources().getColor(R.color.app_theme));
        flowLayoutUtil.initFlowLayout(year_tags);
        flowLayoutUtil.setOnTagClickListener(new FlowLayoutUtil.OnTagClickListener() {
            @Override
            public void onTagClick(Tag tag) {
                // Only the label changes here: no field keeps the year, so it is neither validated
                // nor uploaded.
                txt_year.setText(tag.getTitle());
                ViewVisibility.setVisilibity(fl_experience);
            }
        });
        txt_year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewVisibility.setVisilibity(fl_experience);
            }
        });
    }

    private void initSalaryView() {
        txt_salary = (TextView) view.findViewById(R.id.txt_salary);
        fl_salary = (FlowLayout) view.findViewById(R.id.fl_salary);
        FlowLayoutUtil flowLayoutUtil = new FlowLayoutUtil(fl_salary);
        flowLayoutUtil.setCheckedSingle(true);
        flowLayoutUtil.setBgColorPressed(getResources().getColor(R.color.app_theme));
        flowLayoutUtil.initFlowLayout(salary_tags);
        flowLayoutUtil.setOnTagClickListener(new FlowLayoutUtil.OnTagClickListener() {
            @Override
            public void onTagClick(Tag tag) {
                // Both the id and the title come from the clicked tag, so a pick replaces whatever
                // setDataToView restored.
                hope_salary_id = tag.getOut_id();
                hope_salary = tag.getTitle();
                ViewVisibility.setVisilibity(fl_salary);
                txt_salary.setText(hope_salary);
            }
        });
        txt_salary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewVisibility.setVisilibity(fl_salary);
            }
        });
    }

    private void initObjectiveView() {
        txt_city = (TextView) view.findViewById(R.id.txt_city);
        fl_city = (FlowLayout) view.findViewById(R.id.fl_city);
        // Unlike the year and salary flows, no pressed background colour is set for the city tags.
        FlowLayoutUtil flowLayoutUtil = new FlowLayoutUtil(fl_city);
        flowLayoutUtil.setCheckedSingle(true);
        flowLayoutUtil.initFlowLayout(city_tags);
        flowLayoutUtil.setOnTagClickListener(new FlowLayoutUtil.OnTagClickListener() {
            @Override
            public void onTagClick(Tag tag) {
                hope_place_id = tag.getOut_id();
                hope_place = tag.getTitle();
                ViewVisibility.setVisilibity(fl_city);
                txt_city.setText(hope_place);
            }
        });
        txt_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewVisibility.setVisilibity(fl_city);
            }
        });
    }

    public CareerObjective isCareerObjectiveNotEmpty() {
        CareerObjective careerObjective;
        // The position text is read at check time, so edits made after restoring are picked up.
        position_name = ViewUtils.getStringOfView(edt_position);
        // When isBlank holds for position_name, hope_salary and hope_place, a toast asks for the
        // form to be completed and the returned CareerObjective carries only the empty flag. Null
        // is not returned, so callers must tell failure by that flag. The year label is not
        // checked.
        if (StringUtils.isBlank(position_name, hope_salary, hope_place)) {
            showToast("请将信息填写完整");
            careerObjective = new CareerObjective();
            careerObjective.setEmpty(true);
        } else {
            careerObjective = addUpLoadCareerObjectiveData();
        }
        return careerObjective;
    }

    private CareerObjective addUpLoadCareerObjectiveData() {
        CareerObjective careerObjective = new CareerObjective();
        careerObjective.setObjective_functions(position_name);
        // Ids are parsed with Integer.parseInt, so each out id must be a decimal integer string.
        // Example: a clicked salary tag with out id "3" sends 3, a restored salary that matched no
        // tag sends -1, and a place id left blank sends 0.
        if (!StringUtils.isBlank(hope_salary_id)) {
            careerObjective.setWish_salary_range_id(Integer.parseInt(hope_salary_id));
        } else {
            careerObjective.setWish_salary_range_id(0);
        }
        if (!StringUtils.isBlank(hope_place_id))
            careerObjective.setHope_place_id(Integer.parseInt(hope_place_id));
        else {
            careerObjective.setHope_place_id(0);
        }
        careerObjective.setEmpty(false);
        return careerObjective;
    }

}
