/*
 * Activity screen for choosing skills for a project by moving tags between an upper layout of
 * offered names and a lower layout of chosen names. The "skills" string extra seeds the chosen
 * list through ProjectSkillInProjectCtrl, which also builds the offered list from the static
 * NoteCreateActivityNew.noteUpload and the chosen tags. Submit returns the chosen titles joined by
 * commas under "skills". Free-text skills typed through "其他" also get a months choice from a popup
 * and are added as SkillArray records to noteUpload's skill array as well as to the chosen list.
 */
package com.mivitec.employ.furypraise.test;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.evreto.activity.BaseActivity;
import com.evreto.view.flowlayout.FlowLayout;
import com.evreto.view.flowlayout.FlowLayoutUtil;
import com.evreto.view.flowlayout.Tag;
import com.evreto.view.flowlayout.TagRecourse;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.AppPhoneWindow;
import com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.ShowPopupInNoteCreateCtrl;
import com.mivitec.employ.furypraise.note.indepence.createnote.modle.domain.NoteUpload;
import com.mivitec.employ.furypraise.test.ctrl.ProjectSkillInProjectCtrl;
import com.mivitec.employ.furypraise.test.domain.SkillArray;
import com.mivitec.employ.furypraise.utils.AppDialogTool;
import com.mivitec.employ.furypraise.utils.PageTopView;

import java.util.ArrayList;
import java.util.List;

public class ProjectSkillInProjectActivity extends BaseActivity {
    private LinearLayout ll_all;
    private ProjectSkillInProjectCtrl projectSkillInProjectCtrl = new ProjectSkillInProjectCtrl();
    private FlowLayoutUtil flu_all;
    /**
     * Offered tags; replaced by the controller's list plus a trailing "其他" entry when the
     * controller returns a list.
     */
    private List<Tag> list_tag = new ArrayList<>();
    /**
     * Chosen tags, whose titles make up the submitted string.
     */
    private List<Tag> list_tag_hecked = new ArrayList<>();
    private FlowLayoutUtil flu_checked;
    private ShowPopupInNoteCreateCtrl popupInNoteCreateCtrl = new ShowPopupInNoteCreateCtrl();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_project_skill);
        // getSerliableData loads both lists and also builds both layouts, so flu_all and
        // flu_checked exist before any click handler uses them.
        getSerliableData();
        initViewAll();
        initTopView();
        // The reload control is hidden because offered names here are loaded once from the
        // controller.
        setVisibility(R.id.rel_change, View.GONE);
    }

    private void getSerliableData() {
        String skills=getIntent().getStringExtra("skills");
        // getCheckedData runs twice, once for the null check and once for the value; only a
        // non-null result replaces the empty default.
        if (projectSkillInProjectCtrl.getCheckedData(skills)!=null){
            list_tag_hecked=projectSkillInProjectCtrl.getCheckedData(skills);
        }
        NoteUpload noteUpload = NoteCreateActivityNew.noteUpload;
        // getAllData also receives the chosen tags; like getCheckedData it is called a second time
        // for the value.
        if (projectSkillInProjectCtrl.getAllData(noteUpload,list_tag_hecked)!=null){
            list_tag=projectSkillInProjectCtrl.getAllData(noteUpload,list_tag_hecked);
            Tag tag=new Tag();
            // "其他" is appended last, so it is always the final offered tag when the controller
            // returns a list.
            tag.setTitle("其他");
            list_tag.add(tag);
        }

        if (list_tag != null) {
            initFlowLayoutAll();
        }

        if (list_tag_hecked!=null) {
            initFlowLayoutChecked();
        }
    }

    private void initViewAll() {
        ll_all = (LinearLayout) findViewById(R.id.ll_all);

    }

    private void initTopView() {
        PageTopView pt = (PageTopView) findViewById(R.id.pt);
        pt.initTop("项目技能", "提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSubmitResult();
            }
        });
    }

    /**
     * An empty selection sends an empty string under "skills", since setCheckedToString never
     * returns null.
     */
    protected void setSubmitResult() {
        Intent intent = new Intent();
        String tag_checked = setCheckedToString();
        if (tag_checked != null) {
            intent.putExtra("skills", tag_checked);
        }
        setResult(RESULT_OK, intent);

        finish();
    }

    /**
     * Joins chosen titles with commas and no spaces, so A and B give "A,B".
     */
    protected String setCheckedToString() {
        if (list_tag_hecked != null && list_tag_hecked.size() > 0) {
            int len = list_tag_hecked.size();
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < len; i++) {
                Tag tag_check = list_tag_hecked.get(i);
                if (i == 0) {
                    stringBuffer.append(tag_check.getTitle());
                } else {
                    stringBuffer.append("," + tag_check.getTitle());
                }
            }
            return stringBuffer.toString();
        }
        return "";
    }

    private void initFlowLayoutAll() {
        FlowLayout fl_all = (FlowLayout) findViewById(R.id.fl_all);
        TagRecourse tagRecourse = new TagRecourse();
        tagRecourse.setColorPressed(getResources().getColor(R.color.trans));
        tagRecourse.setColorUnPressed(getResources().getColor(R.color.trans));

        tagRecourse.setColorTxtUnPressed(getResources().getColor(R.color.txt_grey));
        tagRecourse.setColorTxtPressed(getResources().getColor(R.color.white));
        tagRecourse.setStrokeColorPressed(getResources().getColor(R.color.txt_grey));
        tagRecourse.setStrokeColorUnPressed(getResources().getColor(R.color.txt_grey));
        flu_all = new FlowLayoutUtil(fl_all, R.drawable.bg_tag_skill_all, tagRecourse);
        flu_all.setCheckedAble(false);
        flu_all.initFlowLayout(list_tag);
        flu_all.setOnTagClickListener(new FlowLayoutUtil.OnTagClickListener() {
            @Override
            public void onTagClick(Tag tag) {
                if (tag.getTitle().equals("其他")) {
                    showInputDialog();
                } else {

                    // A clicked offered tag moves to the chosen list with no popup and no
                    // SkillArray record; both layouts redraw from their lists.
                    list_tag.remove(tag);
                    flu_all.notifyDataChanged(list_tag);
                    list_tag_hecked.add(tag);
                    flu_checked.notifyDataChanged(list_tag_hecked);
                }
            }
        });
    }

    private void initFlowLayoutChecked() {
        FlowLayout fl_checked = (FlowLayout) findViewById(R.id.fl_checked);
        TagRecourse tagRecourse = new TagRecourse();
        tagRecourse.setColorPressed(getResources().getColor(R.color.trans));
        tagRecourse.setColorUnPressed(getResources().getColor(R.color.trans));

        tagRecourse.setColorTxtUnPressed(getResources().getColor(R.color.txt_grey));
        tagRecourse.setColorTxtPressed(getResources().getColor(R.color.white));
        tagRecourse.setStrokeColorPressed(getResources().getColor(R.color.txt_grey));
        tagRecourse.setStrokeColorUnPressed(getResources().getColor(R.color.txt_grey));
        flu_checked = new FlowLayoutUtil(fl_checked, R.drawable.bg_tag_skill_all, tagRecourse);
        flu_checked.setCheckedAble(false);
        flu_checked.initFlowLayout(list_tag_hecked);
        flu_checked.setOnTagClickListener(new FlowLayoutUtil.OnTagClickListener() {
            @Override
            public void onTagClick(Tag tag) {

                // Reverses the move: the tag returns to the end of the offered list, after "其他".
                list_tag.add(tag);
                flu_all.notifyDataChanged(list_tag);

                list_tag_hecked.remove(tag);
                flu_checked.notifyDataChanged(list_tag_hecked);
            }
        });
    }

    protected void showInputDialog() {

        // The typed text becomes a new Tag that goes through the months popup instead of straight
        // into the chosen list.
        String[] title = new String[]{"输入技能", "请输入您的技能"};

        AppDialogTool.showInputDialog(this, title, new AppDialogTool.ClickResultString() {
            @Override
            public void getResult(String input) {
                Tag tag = new Tag();
                tag.setTitle(input);

                showPopwindow(tag);
            }
        });
    }


    /**
     * The popup offers YEAR choices. On a choice, a record is appended to the shared noteUpload
     * skill array before the tag joins the chosen list, so only typed skills add records there.
     */
    protected void showPopwindow(final Tag tag) {
        int types = ShowPopupInNoteCreateCtrl.YEAR;


        popupInNoteCreateCtrl.showPopupWindow(types, ll_all, new AppPhoneWindow.GetResult() {

            @Override
            public void getItemClickPosition(double id, String title) {
                SkillArray skillArray=new SkillArray();
                skillArray.setName(tag.getTitle());
                skillArray.setMonth(title);
                NoteCreateActivityNew.noteUpload.getSkill_array().add(skillArray);
                list_tag_hecked.add(tag);
                flu_checked.notifyDataChanged(list_tag_hecked);
            }
        });
    }

}
