/*
 * Builds and checks the first wizard page, which holds the resume's basic information. Name,
 * phone, email and salary are typed in. Sex, city, work experience and marriage are chosen from
 * popups whose callbacks set both the shown title and a matching id field, and birth comes from a
 * date popup. When the arguments carry a NoteBasicInfo, the views are prefilled from it after they
 * are found. isBasicInfoNotEmpty, which the activity calls before leaving page 1, reads all ten
 * inputs and turns them and the stored ids into an UpLoadBasicInfo.
 */
package com.mivitec.employ.furypraise.test;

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
import com.evreto.util.StringUtils;
import com.evreto.util.viewutils.ViewUtils;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.note.ctrl.DatePopupWindowUtils;
import com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.AppPhoneWindow;
import com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.ShowPopupInNoteCreateCtrl;
import com.mivitec.employ.furypraise.note.indepence.createnote.modle.domain.UpLoadBasicInfo;
import com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain.BasicNoteUserInfo;
import com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain.NoteBasicInfo;
import com.mivitec.employ.furypraise.utils.AppContext;

/**
 * 创建简历基本信息
 */
public class NoteCreateBaseInfoFragment extends BaseFragment {
    private View view;
    private LinearLayout ll_all;
    /**
     * Shared popup controller; each picker passes its own type constant and ll_all as the anchor.
     */
    public ShowPopupInNoteCreateCtrl popupInNoteCreateCtrl = new ShowPopupInNoteCreateCtrl();
    /**
     * Popup choices are kept as strings made from a double id, so an id of 3 becomes "3.0".
     * marriage_id is "-1" until a choice is made or a note's own id is restored.
     */
    private String sex_id = "", birth = "", work_experience_id = "", education_id = "", place_id = "", marriage_id = "-1", marriage = "";
    public TextView txt_salary;
    private TextView txt_sex, txt_old, txt_place, txt_work_experience, txt_marrige;
    private EditTextWithClear edt_name, edt_salary, edt_month, edt_phone, edt_email;

    /**
     * Work experience title, uploaded as work_year alongside work_experience_id; it is set by the
     * popup or by restoring a note.
     */
    private String work_year;


    //获取要显示的数据
    private NoteBasicInfo noteBasicInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with ApplicationCache.context and no parent; the activity points that static at
        // itself in onResume.
        view = LayoutInflater.from(ApplicationCache.context).inflate(R.layout.ac_note_create_base_info, null);
        ll_all = (LinearLayout) view.findViewById(R.id.ll_all);
        // initData must run before initView, because initView prefills the views only when
        // noteBasicInfo is set.
        initData();
        initView();
        return view;
    }

    private void initData() {
        // Without arguments noteBasicInfo stays null, and the form starts empty except for the
        // phone prefill.
        if (getArguments() != null) {
            noteBasicInfo = (NoteBasicInfo) getArguments().get("NoteBasicInfo");
        }

    }

    /**
     * 初始化界面
     */
    private void initView() {
        //基本信息界面布局
        initEdtView();
        initSexView();
        initDateView();
        initPlaceView();
        initWorkExperienceView();
        initMarriageView();
        initSalaryView();
        // All views are looked up first because setDataToView writes into them.
        if (noteBasicInfo != null) {
            setDataToView();
        }
    }

    /**
     * 初始化性别
     */
    private void initSexView() {
        txt_sex = (TextView) view.findViewById(R.id.txt_sex);
        setListener(view, R.id.ll_sex, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupInNoteCreateCtrl.showPopupWindow(ShowPopupInNoteCreateCtrl.SEX, ll_all, new AppPhoneWindow.GetResult() {
                    @Override
                    public void getItemClickPosition(double id, String title) {
                        txt_sex.setText(title);
                        sex_id = id + "";
                    }
                });
            }
        });
    }

    /**
     * 初始化现居住城市
     */
    private void initPlaceView() {
        txt_place = (TextView) view.findViewById(R.id.txt_place);
        setListener(view, R.id.ll_place, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupInNoteCreateCtrl.showPopupWindow(ShowPopupInNoteCreateCtrl.CITY_LIVING, ll_all, new AppPhoneWindow.GetResult() {
                    @Override
                    public void getItemClickPosition(double id, String title) {
                        txt_place.setText(title);
                        place_id = id + "";
                    }
                });
            }
        });
    }

    /**
     * 初始化工作经验
     */
    private void initWorkExperienceView() {
        txt_work_experience = (TextView) view.findViewById(R.id.txt_work_experience);
        setListener(view, R.id.ll_work_experience, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupInNoteCreateCtrl.showPopupWindow(ShowPopupInNoteCreateCtrl.WORK_YEAR_NEW, ll_all, new AppPhoneWindow.GetResult() {
                    @Override
                    public void getItemClickPosition(double id, String title) {
                        // The title is kept as work_year and the numeric id is kept separately,
                        // and both are uploaded.
                        work_year = title;
                        txt_work_experience.setText(title);
                        work_experience_id = id + "";
                    }
                });
            }
        });
    }

    /**
     * 初始化婚姻状态
     */
    private void initMarriageView() {
        txt_marrige = (TextView) view.findViewById(R.id.txt_marrige);
        setListener(view, R.id.ll_marriage, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupInNoteCreateCtrl.showPopupWindow(ShowPopupInNoteCreateCtrl.MARRIAGE, ll_all, new AppPhoneWindow.GetResult() {
                    @Override
                    public void getItemClickPosition(double id, String title) {
                        txt_marrige.setText(title);
                        marriage_id = id + "";
                    }
                });
            }
        });
    }


    /**
     * 初始化薪资
     */
    private void initSalaryView() {
        txt_salary = (TextView) view.findViewById(R.id.txt_salary);
        edt_salary = (EditTextWithClear) view.findViewById(R.id.edt_salary);
        edt_month = (EditTextWithClear) view.findViewById(R.id.edt_month);
    }


    /**
     * 界面复原处理
     */
    private void setDataToView() {
        BasicNoteUserInfo noteInfo = noteBasicInfo.getInfo();
        // If the note has no user info, nothing is restored.
        if (noteInfo != null) {
            edt_name.setText(noteInfo.getName());
            edt_phone.setText(noteInfo.getPhone());
            edt_email.setText(noteInfo.getEmail());
            txt_old.setText(noteInfo.getBirth());
            // Restoring sets display text and the note's marriage id. sex_id, place_id,
            // work_experience_id and birth stay blank until the user picks again; the upload leaves
            // blank ones out, so the stored values stay.
            work_year = noteInfo.getWork_year();
            txt_work_experience.setText(noteInfo.getWork_year());
            if (noteInfo.getWork_place() != null) {
                // The work place is shown only when present; adding "" turns it into its string
                // form.
                txt_place.setText(noteInfo.getWork_place() + "");
            }
            String sex = noteInfo.getSex();
            txt_sex.setText(sex);
            txt_marrige.setText(noteInfo.getMarriage());
            marriage_id = noteInfo.getMarriage_id();
            // Salary and month count go into the edit texts, so isBasicInfoNotEmpty reads them
            // back as if they had been typed.
            edt_salary.setText(noteInfo.getMonth_salary());
            edt_month.setText(noteInfo.getMonth_salary_number());

        }
    }


    /**
     * 初始化姓名 手机号 邮箱
     */
    private void initEdtView() {
        edt_name = (EditTextWithClear) view.findViewById(R.id.edt_name);
        edt_phone = (EditTextWithClear) view.findViewById(R.id.edt_phone);
        edt_email = (EditTextWithClear) view.findViewById(R.id.edt_email);

        // Prefilled with the account phone; a restored note's phone replaces it because
        // setDataToView runs after initEdtView.
        edt_phone.setText(AppContext.getUerPhone());
    }

    /**
     * 出生年月时间选择器
     */
    private void initDateView() {
        txt_old = (TextView) view.findViewById(R.id.txt_old);
        setListener(view, R.id.ll_birth, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePopupWindowUtils.showSinglePopwindow(ll_all, new DatePopupWindowUtils.GetDateResult() {
                    @Override
                    public void getItemClickPosition(String... date) {
                        // Only year and month are kept for upload, while the label also shows the
                        // day; for "1990", "5", "12", birth becomes "1990-5".
                        birth = date[0] + "-" + date[1];
                        txt_old.setText(date[0] + "年" + date[1] + "月" + date[2] + "日");
                    }
                });
            }
        });
    }

    /**
     * 提示内容
     */
    private String[] prompts = {"请输入您的姓名", "请选择您的性别", "请选择您的出生日期", "请选择您的居住城市", "请选择您的工作经验", "请选择您的婚姻状况", "请输入您的目前薪资", "请输入您的薪资月数", "请输入您的手机号", "请输入您的邮箱"};


    /**
     * 判断资料是否符合要求
     *
     * @return 有内容为空时返回标记为空的对象，否则返回填好的基本信息
     */
    public UpLoadBasicInfo isBasicInfoNotEmpty() {
        UpLoadBasicInfo info;
        // The views follow the order of prompts, and addUpLoadBasicInfoData reads the result by
        // the same positions (0 name, 6 salary, 7 month count, 8 phone, 9 email), so reordering
        // either list means changing those indexes. A null result is taken to mean some input is
        // blank.
        String[] editTextContent = ViewUtils.isEdtNull(prompts, edt_name, txt_sex, txt_old, txt_place, txt_work_experience, txt_marrige, edt_salary, edt_month, edt_phone, edt_email);
        if (editTextContent == null) {
            info = new UpLoadBasicInfo();
            // The activity checks this flag and stays on page 1 when it is set.
            info.setEmpty(true);
        } else {
            info = addUpLoadBasicInfoData(editTextContent);
        }

        return info;
    }


    /**
     * 获取上传的基本信息数据
     */
    private UpLoadBasicInfo addUpLoadBasicInfoData(String[] editTextContent) {
        // Typed values come from the array by position, and choices come from the id fields that
        // the popups set.
        UpLoadBasicInfo upLoadBasicInfo = new UpLoadBasicInfo();
        upLoadBasicInfo.setName(editTextContent[0]);
        upLoadBasicInfo.setPhone(editTextContent[8]);
        upLoadBasicInfo.setEmail(editTextContent[9]);
        upLoadBasicInfo.setMonth_salary(editTextContent[6]);
        upLoadBasicInfo.setMonth_salary_number(editTextContent[7]);
        upLoadBasicInfo.setSix_id(sex_id);
        upLoadBasicInfo.setBirth(birth);
        upLoadBasicInfo.setPlace_id(place_id);
        upLoadBasicInfo.setWork_experience(work_experience_id);
        upLoadBasicInfo.setWork_year(work_year);
        upLoadBasicInfo.setMarries_id(marriage_id);
        // education_id is parsed only when it is non-blank; the initial "" leaves the upload's
        // education id unset.
        if (education_id != null && !StringUtils.isBlank(education_id)) {
            upLoadBasicInfo.setEducation_id(Integer.parseInt(education_id));
        }
        // Clearing the flag lets judgePage go on to the email and phone checks.
        upLoadBasicInfo.setEmpty(false);
        return upLoadBasicInfo;
    }


}
