/*
 * Fills a resume-editing ListView with the rows of one of six sections and turns the user's edits
 * back into an upload request. initListViewByDiffentType builds the rows for a section and records
 * that section in tabIndex. itemClick then uses tabIndex and the clicked row either to open a date
 * picker or to choose a popup type for ShowPopupInNoteCreateCtrl. judgeType picks an upload method
 * by editor type. Each upload method copies row text, and for picker rows the adapter item's id,
 * into a domain object, attaches NoteShowActivity.noteId and passes it to NoteCreateServer. The
 * work, project and education uploads send the static experience_id as the record id, so it must
 * be set before they run.
 */
package com.mivitec.employ.furypraise.note.indepence.editornote.ctrl;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.ListView;

import com.evreto.base.BaseCtrl;
import com.evreto.storage.ApplicationCache;
import com.evreto.util.StringUtils;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.mine.modle.domain.Simple;
import com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.AppPhoneWindow;
import com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.ShowPopupInNoteCreateCtrl;
import com.mivitec.employ.furypraise.note.indepence.createnote.modle.domain.CareerObjective;
import com.mivitec.employ.furypraise.note.indepence.createnote.modle.domain.NoteUpload;
import com.mivitec.employ.furypraise.note.indepence.createnote.modle.domain.ProjectExpericence;
import com.mivitec.employ.furypraise.note.indepence.createnote.modle.domain.UpLoadBasicInfo;
import com.mivitec.employ.furypraise.note.indepence.createnote.modle.domain.WorkExperience;
import com.mivitec.employ.furypraise.note.indepence.createnote.modle.server.NoteCreateServer;
import com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain.BasicNoteEducation;
import com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain.NoteBasicInfo;
import com.mivitec.employ.furypraise.note.indepence.editornote.view.NoteShowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @描述:处理点击显示各种不同的resumeinfo
 */
public class NoteEditBasicInfoCtrl extends BaseCtrl {
    /**
     * Builds the row list for a section index; initListViewByDiffentType is its only caller here.
     */
    private NoteCreateDataInEditorCtrl createDataInEditorCtrl = new NoteCreateDataInEditorCtrl();
    /**
     * Rows of the section last shown. The upload methods read text from it by index, so the row
     * order fixes which field each index fills.
     */
    private List<Simple> list = new ArrayList<>();
    private ShowPopupInNoteCreateCtrl popupInNoteCreateCtrl = new ShowPopupInNoteCreateCtrl();
    private NoteCreateServer noteCreateServer = new NoteCreateServer();
    /**
     * Id of the work, project or education record being edited, sent with those uploads. Because
     * it is public static, it is shared by every instance and keeps its last value until other
     * code sets it. It is 0 if never set.
     */
    public static int experience_id = 0;
    public static double typeId = 0;
    /**
     * Set to 9 only by the position row of section 0, and reset to 0 at the start of every click.
     */
    public static int types = 0;
    /**
     * Kept only to pass on to getDataByType, which decides whether rows start empty or are filled
     * from noteBasicInfo.
     */
    private int newOrEditor;
    /**
     * Section shown last; itemClick uses it to pick the click handler, so
     * initListViewByDiffentType must run before any click.
     */
    public int tabIndex;

    /**
     * @param index     类型,0-f共六种
     */
    public void initListViewByDiffentType(ListView lv, int index, NoteBasicInfo noteBasicInfo, int NewOrEditor, int position) {
        newOrEditor = NewOrEditor;
        // Replaces the previous rows entirely; a new adapter is made each time rather than
        // refreshing the old one.
        list = createDataInEditorCtrl.getDataByType(index, noteBasicInfo, newOrEditor, position);
        tabIndex = index;
        NoteBaseEditorAdapter baseEditorAdapter = new NoteBaseEditorAdapter(list, R.layout.adapter_note_base_editor);
        lv.setAdapter(baseEditorAdapter);
    }

    /**
     * Each handler returns a popup type, or -1 for rows that open a date picker or take typed
     * text. Section 1 returns 0. The chosen type is always passed to showPopupWindow, even when it
     * stayed -1 because a date picker was opened instead.
     */
    protected void itemClick(final Simple simple, final int position, ListView lv, final AppPhoneWindow.GetResult getResult) {
        // Stays 0 when tabIndex is outside 0 to 5.
        int type = 0;
        // Only a 职能 row sets types to 9 again, so picks in other rows leave typeId as it is.
        types = 0;
        if (tabIndex == 0) {
            type = clickAToGetType(simple, position, getResult);
        } else if (tabIndex == 1) {
            type = clickBToGetType(position);
        } else if (tabIndex == 2) {
            type = clickCToGetType(position, getResult, lv);
        } else if (tabIndex == 3) {
            type = clickDToGetType(simple, position, getResult);
        } else if (tabIndex == 4) {
            type = clickEToGetType(simple, position, getResult);
        } else if (tabIndex == 5) {
            type = clickFToGetType(simple, position, getResult);
        }
        // The popup reports the user's choice back through getResult.
        popupInNoteCreateCtrl.showPopupWindow(type, lv, getResult);
    }

    /**
     * 点击a获得每项的类型
     */
    private int clickAToGetType(final Simple simple, final int position, final AppPhoneWindow.GetResult getResult) {
        // Rows 0, 3, 4 and 6 take typed text, and row 2 opens a date picker, so all of them return
        // -1.
        int type = -1;
        if (position == 1) {
            type = ShowPopupInNoteCreateCtrl.SEX;
        } else if (position == 2) {
            // The picker opens at the date already in the row, or at year 0, month 0, day 0 when
            // the row is blank.
            int[] date = setDateToDialog(simple);
            DatePickerDialog pickerDialog = new DatePickerDialog(ApplicationCache.context, new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // The listener's month is zero-based, hence the +1, and no zero padding is
                    // added: year 2020, month 0, day 5 gives "2020-1-5".
                    String date = String.valueOf(year) + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                    // Position -1 carries a picked date rather than a list index.
                    getResult.getItemClickPosition(-1, date);
                }
            }, date[0], date[1], date[2]);
            pickerDialog.show();
        } else if (position == 5) {
            type = ShowPopupInNoteCreateCtrl.COMPANY_TYPEF;
        } else if (position == 7) {
            type = ShowPopupInNoteCreateCtrl.WORK_YEAR;
        } else if (position == 8) {
            type = ShowPopupInNoteCreateCtrl.WORK_KIND;
        } else if (position == 9) {
            type = ShowPopupInNoteCreateCtrl.POSITION;
            // Marks this click as a position pick for whichever code reads types.
            types = 9;
        } else if (position == 10) {
            type = ShowPopupInNoteCreateCtrl.POSITION_DETAIL;
        }
        return type;
    }

    /**
     * 点击b获得每项的类型
     */
    private int clickBToGetType(final int position) {
        // Every row of section 1 maps to popup type 0; the position is not consulted.
        return 0;
    }

    /**
     * 点击c获得每项的类型
     */
    private int clickCToGetType(final int position, final AppPhoneWindow.GetResult getResult, ListView lv) {
        // Rows 0 to 9 each map to one popup type. For example, row 4 maps to SALARY_RANGE. Any
        // other row gets -1.
        int type = -1;
        if (position == 0) {
            type = ShowPopupInNoteCreateCtrl.COMPANY_TYPEA;
        } else if (position == 1) {
            type = ShowPopupInNoteCreateCtrl.COMPANY_TYPEB;
        } else if (position == 2) {
            type = ShowPopupInNoteCreateCtrl.COMPANY_TYPEC;
        } else if (position == 3) {
            type = ShowPopupInNoteCreateCtrl.COMPANY_TYPEF;
        } else if (position == 4) {
            type = ShowPopupInNoteCreateCtrl.SALARY_RANGE;
        } else if (position == 5) {
            type = ShowPopupInNoteCreateCtrl.COMPANY_TYPEH;
        } else if (position == 6) {
            type = ShowPopupInNoteCreateCtrl.POSITION_MONTH;
        } else if (position == 7) {
            type = ShowPopupInNoteCreateCtrl.PURPOSE_APPLY;
        } else if (position == 8) {
            type = ShowPopupInNoteCreateCtrl.DATE_INTERVIEW;
        } else if (position == 9) {
            type = ShowPopupInNoteCreateCtrl.DATE_TOWORK;
        }
        return type;
    }

    /**
     * Row j's text as the user left it, trimmed as a view's text is read; "" when it has none.
     */
    private String content(int j) {
        // j must be below list.size(). Null content becomes "" so the upload setters never receive
        // null.
        String content = list.get(j).getContent();
        return content == null ? "" : content.trim();
    }

    /**
     * 将内容中的日期解析为Dialog的初始年、月、日; a "yyyy-MM" value, as the create flow stores it,
     * opens at the first of that month.
     */
    private int[] setDateToDialog(Simple simple) {
        // For example, "2018-03" gives {2018, 2, 1} and "2018-3-15" gives {2018, 2, 15}. Content
        // with no "-" throws ArrayIndexOutOfBoundsException at dates[1]. A non-numeric part throws
        // NumberFormatException.
        String content = simple.getContent();
        int[] date = new int[3];
        if (!StringUtils.isBlank(content)) {
            String[] dates = content.split("-");
            date[0] = Integer.parseInt(dates[0]);
            // DatePickerDialog takes a zero-based month, the reverse of the +1 applied in
            // onDateSet.
            date[1] = Integer.parseInt(dates[1]) - 1;
            date[2] = dates.length > 2 ? Integer.parseInt(dates[2]) : 1;
        }
        return date;
    }

    /**
     * 点击D获得每项的类型
     */
    private int clickDToGetType(final Simple simple, int position, final AppPhoneWindow.GetResult getResult) {
        // Rows 1 and 2 open a date picker, and every row returns -1, so this section never gets a
        // list popup type.
        int type = -1;
        if (position == 1) {
            int[] date = setDateToDialog(simple);
            DatePickerDialog pickerDialog = new DatePickerDialog(ApplicationCache.context, new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // Same yyyy-M-d format as the basic info birth date.
                    String date = String.valueOf(year) + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                    getResult.getItemClickPosition(-1, date);
                }
            }, date[0], date[1], date[2]);
            pickerDialog.show();
        } else if (position == 2) {
            int[] date = setDateToDialog(simple);
            DatePickerDialog pickerDialog = new DatePickerDialog(ApplicationCache.context, new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String date = String.valueOf(year) + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                    getResult.getItemClickPosition(-1, date);
                }
            }, date[0], date[1], date[2]);
            pickerDialog.show();
        }
        return type;
    }

    /**
     * 点击E获得每项的类型
     */
    private int clickEToGetType(final Simple simple, int position, final AppPhoneWindow.GetResult getResult) {
        // Like the work section, rows 1 and 2 are date rows and every row returns -1.
        int type = -1;
        // Parsed only for the two date rows; the content of the other rows is not a date.
        int[] date = position == 1 || position == 2 ? setDateToDialog(simple) : null;
        if (position == 1) {
            DatePickerDialog pickerDialog = new DatePickerDialog(ApplicationCache.context, new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String date = String.valueOf(year) + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                    getResult.getItemClickPosition(-1, date);
                }
            }, date[0], date[1], date[2]);
            pickerDialog.show();
        } else if (position == 2) {
            DatePickerDialog pickerDialog = new DatePickerDialog(ApplicationCache.context, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String date = String.valueOf(year) + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                    getResult.getItemClickPosition(-1, date);
                }
            }, date[0], date[1], date[2]);
            pickerDialog.show();
        }
        return type;
    }

    /**
     * 点击F获得每项的类型
     */
    private int clickFToGetType(final Simple simple, int position, final AppPhoneWindow.GetResult getResult) {
        // Rows 1 and 2 open a date picker. Rows 3 and 5 return list popup types. The rest return
        // -1.
        int type = -1;
        // Parsed only for the two date rows; the others (学历, 录取类型) hold no date.
        int[] date = position == 1 || position == 2 ? setDateToDialog(simple) : null;
        if (position == 1) {
            DatePickerDialog pickerDialog = new DatePickerDialog(ApplicationCache.context, new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String date = String.valueOf(year) + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                    getResult.getItemClickPosition(-1, date);
                }
            }, date[0], date[1], date[2]);
            pickerDialog.show();
        } else if (position == 2) {
            DatePickerDialog pickerDialog = new DatePickerDialog(ApplicationCache.context, new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String date = String.valueOf(year) + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                    getResult.getItemClickPosition(-1, date);
                }
            }, date[0], date[1], date[2]);
            pickerDialog.show();
        } else if (position == 3) {
            type = ShowPopupInNoteCreateCtrl.EDUCATION_BACKGROUND;
        } else if (position == 5) {
            type = ShowPopupInNoteCreateCtrl.SCHOOL_ENTRY_TYPE;
        }
        return type;
    }

    /**
     * @common判断是基本资料哪一部分的新增或者修改
     */
    public void judgeType(int editorType, ListView lv) {
        // Education is matched by the literal 5, which has no constant in NoteEditDataCtrl.
        // EDIT_CONTACT and any other value upload nothing.
        if (editorType == NoteEditDataCtrl.EDIT_INFO) {//编辑基本信息
            //简历编辑提交基本简历信息资料
            uploadNoteEditorAData(lv);
        } else if (editorType == NoteEditDataCtrl.EDIT_CAREER_OBJECTIVE) {
            //简历编辑求职目标
            uploadNoteEditorCData(lv);
        } else if (editorType == NoteEditDataCtrl.EDIT_WORK_EXPERIENCE) {
            //简历编辑提交工作经历
            uploadNoteEditorDData(lv);
        } else if (editorType == NoteEditDataCtrl.EDIT_PROJECT_EXPERIENCE) {
            //简历编辑提交项目经历
            uploadNoteEditorEData(lv);
        } else if (editorType == 5) {
            //简历编辑提交教育经历
            uploadNoteEditorFData(lv);
        }

    }

    /**
     * @修改简历A基本信息资料
     */
    public void uploadNoteEditorAData(ListView lv) {
        // Text is read from row j's Simple, which the adapter keeps up to date as the user types or
        // picks, so rows scrolled off screen are read too.
        int len = list.size();
        NoteUpload noteUpload = new NoteUpload();
        // The resume id comes from the static value in NoteShowActivity, so that activity must
        // have set it first.
        noteUpload.setResume_id(NoteShowActivity.noteId);
        UpLoadBasicInfo basicInfo = new UpLoadBasicInfo();
        for (int j = 0; j < len; j++) {
            String content = "";
            // Row 10's text is not read because only its adapter item id is sent.
            if (j != 10) {
                content = content(j);
            }
            switch (j) {
                case 0:
                    basicInfo.setName(content);
                    break;
                case 1:
                    // Picker rows 1, 5, 7, 8, 9 and 10 send the id of the item the adapter holds
                    // at that index instead of the text. Rows 1, 5, 7 and 8 convert it to a
                    // string, while rows 9 and 10 pass it as is.
                    Simple simple1 = (Simple) lv.getAdapter().getItem(1);
                    basicInfo.setSix_id(simple1.getId() + "");
                    break;
                case 2:
                    basicInfo.setBirth(content);
                    break;
                case 3:
                    basicInfo.setPhone(content);
                    break;
                case 4:
                    basicInfo.setEmail(content);
                    break;
                case 5:
                    Simple simple2 = (Simple) lv.getAdapter().getItem(5);
                    basicInfo.setPlace_id(simple2.getId() + "");
                    break;
                case 6:
                    basicInfo.setObjective_functions(content);
                    break;
                case 7:
                    Simple simple3 = (Simple) lv.getAdapter().getItem(7);
                    basicInfo.setWork_experience(simple3.getId() + "");
                    break;
                case 8:
                    Simple simple4 = (Simple) lv.getAdapter().getItem(8);
                    basicInfo.setIndustry_id(simple4.getId() + "");
                    break;
                case 9:
                    Simple simple5 = (Simple) lv.getAdapter().getItem(9);
                    basicInfo.setIndustry_category_id(simple5.getId());
                    break;
                case 10:
                    Simple simple6 = (Simple) lv.getAdapter().getItem(10);
                    basicInfo.setIndustry_keyword_id(simple6.getId());
                    break;
                default:
                    break;
            }
        }
        noteUpload.setBasicInfo(basicInfo);
        // If list has fewer than 11 rows, the fields for the missing indexes are left unset in the
        // request.
        noteCreateServer.editBasicInfo(noteUpload);
    }

    /**
     * @修改简历C求职意向
     */
    public void uploadNoteEditorCData(ListView lv) {

        int len = list.size();
        NoteUpload noteUpload = new NoteUpload();
        UpLoadBasicInfo upLoadBasicInfo = new UpLoadBasicInfo();
        noteUpload.setResume_id(NoteShowActivity.noteId);
        CareerObjective careerObjective = new CareerObjective();
        for (int j = 0; j < len; j++) {
            // Every row here is read from the adapter item, never from list, though list.size()
            // still bounds the loop.
            Simple simple1 = (Simple) lv.getAdapter().getItem(j);
            switch (j) {
                case 0:
                    careerObjective.setCompany_type_id(simple1.getId());
                    break;
                case 1:
                    careerObjective.setCompany_nature_id(simple1.getId());
                    break;
                case 2:
                    careerObjective.setCompany_size_id(simple1.getId());
                    break;
                case 3:
                    careerObjective.setHope_place_id(simple1.getId());
                    break;
                case 4:
                    careerObjective.setWish_salary_range_id(simple1.getId());
                    break;
                case 5:
                    careerObjective.setOvertime_id(simple1.getId());
                    break;
                case 6:
                    // Row 6's id goes into a separate UpLoadBasicInfo that is sent together with
                    // the career objective.
                    upLoadBasicInfo.setSalary_range_id(simple1.getId() + "");
                    break;
                case 7:
                    // Row 7 holds three values joined by "-": "8000-13-104000" gives month salary
                    // "8000", month count "13" and year salary "104000". Fewer than three parts
                    // throws ArrayIndexOutOfBoundsException, and null content throws
                    // NullPointerException.
                    String[] content = simple1.getContent().split("-");
                    careerObjective.setMonth_salary(content[0]);
                    careerObjective.setMonth_salary_number(content[1]);
                    careerObjective.setYear_salary_number(content[2]);
                    break;
                case 8:
                    careerObjective.setReason_leave_id(simple1.getId() + "");
                    break;
                case 9:
                    careerObjective.setInterview_time_id(simple1.getId() + "");
                    break;
                case 10:
                    careerObjective.setEntry_time_id(simple1.getId() + "");
                    break;
                default:
                    break;
            }
        }
        noteUpload.setCareerObjective(careerObjective);
        // This basic info carries only the salary range id set by row 6.
        noteUpload.setBasicInfo(upLoadBasicInfo);
        noteCreateServer.editCareerObjective(noteUpload);
    }

    /**
     * @修改简历D工作经历
     */
    public void uploadNoteEditorDData(ListView lv) {
        // Each row's text is read from its Simple, as in the basic info upload. Rows beyond index 4
        // are read but ignored.
        int len = list.size();
        NoteUpload noteUpload = new NoteUpload();
        noteUpload.setResume_id(NoteShowActivity.noteId);
        WorkExperience workExperience = new WorkExperience();
        // The edited record is identified only by the static experience_id.
        workExperience.setId(experience_id);
        for (int j = 0; j < len; j++) {
            String content = content(j);
            switch (j) {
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
        // The request takes a list, so the single edited record is wrapped in a one-element list.
        noteUpload.setWorkExperience(Arrays.asList(workExperience));
        noteCreateServer.editWorkExperience(noteUpload);
    }

    /**
     * @修改简历E项目经历
     */
    public void uploadNoteEditorEData(ListView lv) {
        // Same row reading as the work upload, over six fields.
        int len = list.size();
        NoteUpload noteUpload = new NoteUpload();
        noteUpload.setResume_id(NoteShowActivity.noteId);
        ProjectExpericence projectExpericence = new ProjectExpericence();
        // Same static id as the work upload, so it must be set for this project record before the
        // upload.
        projectExpericence.setId(experience_id);
        for (int j = 0; j < len; j++) {
            String content = content(j);
            switch (j) {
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
        // Sent as a one-element list, like the work upload.
        noteUpload.setExpericence(Arrays.asList(projectExpericence));
        noteCreateServer.editProjectExperience(noteUpload);
    }

    //修改简历F教育经历
    public void uploadNoteEditorFData(ListView lv) {
        // Rows 3 and 5 send adapter item ids. The other rows send the typed text kept in the row's
        // Simple.
        int len = list.size();
        NoteUpload noteUpload = new NoteUpload();
        noteUpload.setResume_id(NoteShowActivity.noteId);
        BasicNoteEducation educationExperience = new BasicNoteEducation();
        // Identified by the static experience_id, as in the other record uploads.
        educationExperience.setId(experience_id);
        for (int j = 0; j < len; j++) {
            String content = content(j);
            switch (j) {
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
                    Simple simple1 = (Simple) lv.getAdapter().getItem(3);
                    educationExperience.setEducation_id(simple1.getId());
                    break;
                case 4:
                    educationExperience.setMajor(content);
                    break;
                case 5:
                    Simple simple2 = (Simple) lv.getAdapter().getItem(5);
                    educationExperience.setAdmission_type_id(simple2.getId());
                    break;
            }
        }
        // Unlike work and project, the education record is set directly, not wrapped in a list.
        noteUpload.setEducationExperience(educationExperience);
        noteCreateServer.editEducation(noteUpload);
    }
}
