/*
 * Int codes naming which resume section is being edited. judgeType compares against them, and uses
 * a literal 5 for education. NoteEditorAdapter passes EDIT_WORK_EXPERIENCE when opening the work
 * editor.
 */
package com.mivitec.employ.furypraise.note.indepence.editornote.ctrl;

import com.evreto.base.BaseCtrl;

/**
 * 修改与增加
 *
 */
public class NoteEditDataCtrl extends BaseCtrl {

    //基本信息
    public static final int EDIT_INFO = 0;
    //联系方式
    public static final int EDIT_CONTACT = 1;
    //求职意向
    public static final int EDIT_CAREER_OBJECTIVE = 2;
    //工作经历
    public static final int EDIT_WORK_EXPERIENCE = 3;
    //项目经历
    public static final int EDIT_PROJECT_EXPERIENCE = 4;

    public void getEditor() {

    }


}
