/*
 * Edits one project-experience entry for a host screen. It inflates a form and fills it from a
 * BasicProjectEcperience passed in the arguments, or from the first project of a NoteBasicInfo.
 * The user picks client, role, date range and skills through pop-ups and a child activity. Picked
 * client, role and dates are kept in fields, and addProjectExperienceData combines them with the
 * text views into a new entry that carries the loaded entry's id. The delete button returns a
 * result and finishes the host activity, while the add button calls setDataback on the host, which
 * it casts to NoteEditDetailActivity.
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
import com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain.BasicProjectEcperience;
import com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain.NoteBasicInfo;
import com.mivitec.employ.furypraise.position.ctrl.DateUtils;
import com.mivitec.employ.furypraise.utils.AppDialogTool;

public class NoteCreateWorkProjectFragment extends BaseFragment {

    private View view;
    private NoteBasicInfo noteBasicInfo;
    private BasicProjectEcperience basicProjectEcperience;
    private Activity act;
    private EditTextWithClear edt_position;
    private EditTextWithClear edt_team_size;
    private TextView txt_skill;
    private EditTextWithClear edt_tool;
    private EditTextWithClear edt_dispriction;
    private LinearLayout ll_all;
    private int type_deal;
    TextView txt_client;
    TextView txt_character;
    private TextView txt_year;
    /**
     * One controller instance serves both the client pop-up and the role pop-up.
     */
    private ShowPopupInNoteCreateCtrl popupInNoteCreateCtrl = new ShowPopupInNoteCreateCtrl();
    /**
     * Starts as an empty string, so an entry built before any date is chosen has empty begin and
     * end times, unless setDataToView copies other values in.
     */
    private String date_start = "";
    private String date_end = "";
    private int[] date = { 2010, 6, 15 };
    /**
     * Client and role fields are set either by setDataToView or by the pop-up callbacks; if
     * neither ran they stay null and 0 and go into addProjectExperienceData that way.
     */
    private String client;
    private int client_id;
    private String character;
    private int character_id;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the application context and a null parent, so the container passed in is
        // not used as the root.
        view = LayoutInflater.from(ApplicationCache.context).inflate(R.layout.ac_note_create_project_experience, null);
        // initData must run before initView, because it loads the arguments that initView uses to
        // decide whether to fill the form.
        initData();
        initView();
        return view;
    }

    private void initData() {
        act = getActivity();
        if (getArguments() != null) {
            noteBasicInfo = (NoteBasicInfo) getArguments().get("NoteBasicInfo");
            basicProjectEcperience = (BasicProjectEcperience) getArguments().get("BasicProjectEcperience");
            // The cast unboxes the stored value, so whenever arguments are present they must
            // contain type_deal.
            type_deal = (int) getArguments().get("type_deal");
        }
        // In add mode there is no stored entry to delete, so the delete button is hidden.
        if (type_deal == NoteCreateEducationListFragment.ADD) {
            setVisibility(view, R.id.btn_delete, View.GONE);
        }
    }

    private void initView() {
        ll_all = (LinearLayout) view.findViewById(R.id.ll_all);
        edt_position = (EditTextWithClear) view.findViewById(R.id.edt_position);
        edt_team_size = (EditTextWithClear) view.findViewById(R.id.edt_team_size);
        // The init calls only bind views and listeners; initDatePicker has to run before
        // setDataToView below, since setDataToView writes to txt_year.
        initSkillView();
        edt_tool = (EditTextWithClear) view.findViewById(R.id.edt_tool);
        edt_dispriction = (EditTextWithClear) view.findViewById(R.id.edt_dispriction);
        initClientView();
        initCharacterView();
        initDatePicker();
        initBtnView();
        // A NoteBasicInfo with at least one project wins over a separately passed entry: its first
        // project replaces basicProjectEcperience, and that project's id is the one later copied
        // by addProjectExperienceData.
        if (noteBasicInfo != null && noteBasicInfo.getProjects() != null && noteBasicInfo.getProjects().size() > 0) {
            basicProjectEcperience = noteBasicInfo.getProjects().get(0);
            setDataToView();
        } else if (basicProjectEcperience != null) {
            setDataToView();
        }
    }

    private void initBtnView() {
        setListener(view, R.id.btn_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog callback ignores the type it receives, so every result reported by
                // AppDialogTool leads to the delete result.
                AppDialogTool.showChooseDialog(act, getResources().getString(R.string.delete_note), new AppDialogTool.ClickResult() {
                    @Override
                    public void getResult(int type) {
                        Intent intent = new Intent();
                        // The list fragment reads type_deal from this result and removes the row
                        // it opened when it is DELETE.
                        intent.putExtra("type_deal", NoteCreateEducationListFragment.DELETE);
                        act.setResult(Activity.RESULT_OK, intent);
                        act.finish();
                    }
                });
            }
        });
        // Saving is left to the host activity; the cast requires the host to be a
        // NoteEditDetailActivity.
        setListener(view, R.id.btn_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NoteEditDetailActivity) act).setDataback();
            }
        });
    }

    private void initSkillView() {
        txt_skill = (TextView) view.findViewById(R.id.txt_skill);
        txt_skill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current skill text is sent so the child screen starts from it; the reply
                // comes back in onActivityResult under request code 273.
                Intent intent = new Intent(ApplicationCache.context, ProjectSkillInProjectActivity.class);
                String skills = ViewUtils.getStringOfView(txt_skill);
                intent.putExtra("skills", skills);
                startActivityForResult(intent, 273);
            }
        });
    }

    private void initClientView() {
        txt_client = (TextView) view.findViewById(R.id.txt_client);
        txt_client.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pop-up is anchored on the root layout. The callback shows the title and also
                // stores title and id, because addProjectExperienceData sends the stored values.
                // The id arrives as a double and is truncated, e.g. 12.0 becomes 12.
                popupInNoteCreateCtrl.showPopupWindow(ShowPopupInNoteCreateCtrl.CLIENT, ll_all, new AppPhoneWindow.GetResult() {
                    @Override
                    public void getItemClickPosition(double id, String title) {
                        txt_client.setText(title);
                        client = title;
                        client_id = (int) id;
                    }
                });
            }
        });
    }

    private void initCharacterView() {
        txt_character = (TextView) view.findViewById(R.id.txt_character);
        txt_character.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupInNoteCreateCtrl.showPopupWindow(ShowPopupInNoteCreateCtrl.CHARACTER, ll_all, new AppPhoneWindow.GetResult() {
                    @Override
                    public void getItemClickPosition(double id, String title) {
                        txt_character.setText(title);
                        character = title;
                        character_id = (int) id;
                    }
                });
            }
        });
    }


    /**
     * Begin and end times, client and role are copied into fields first, because
     * addProjectExperienceData reads those fields and not the views.
     */
    private void setDataToView() {
        if (basicProjectEcperience != null) {
            date_start = basicProjectEcperience.getBegin_time();
            date_end = basicProjectEcperience.getEnd_time();
            client = basicProjectEcperience.getProject_customer();
            client_id = basicProjectEcperience.getProject_customer_id();
            character = basicProjectEcperience.getHold_role();
            character_id = basicProjectEcperience.getHold_role_id();
            edt_position.setText(basicProjectEcperience.getName());
            txt_year.setText(new StringBuilder(String.valueOf(basicProjectEcperience.getBegin_time())).append("至").append(basicProjectEcperience.getEnd_time()).toString());
            edt_team_size.setText(basicProjectEcperience.getTeam_size());
            // The base-class helper looks the views up by id, reaching the same views as
            // txt_client and txt_character.
            setText(view, R.id.txt_client, basicProjectEcperience.getProject_customer());
            setText(view, R.id.txt_character, basicProjectEcperience.getHold_role());
            String skill = basicProjectEcperience.getProject_skill();
            txt_skill.setText(skill);
            edt_tool.setText(basicProjectEcperience.getTool());
            edt_dispriction.setText(basicProjectEcperience.getDescription());
        }
    }

    private void initDatePicker() {
        txt_year = (TextView) view.findViewById(R.id.txt_year);
        txt_year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePopupWindowUtils.showPopwindow(ll_all, new DatePopupWindowUtils.GetDateResult() {
                    @Override
                    public void getItemClickPosition(String... date) {
                        // The callback delivers the start as date[0] and the end as date[1].
                        date_start = date[0];
                        date_end = date[1];
                        // Both dates are parsed with the yyyy-MM pattern. When the check fails
                        // only a warning dialog is shown; the range is still stored and displayed,
                        // so it reaches addProjectExperienceData unchanged.
                        boolean isDateNormal = DateUtils.isDateBigSmall(date_start, date_end, "yyyy-MM");
                        if (!isDateNormal) {
                            AppDialogTool.showSureDialog(act, "您输入的开始时间大于截至时间");
                        }
                        txt_year.setText(new StringBuilder(String.valueOf(date_start)).append(" 至 ").append(date_end).toString());
                    }
                });
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 273 is the request code used in initSkillView; results for other codes only reach the
        // superclass.
        if (requestCode == 273) {
            Activity activity = getActivity();
            if (resultCode == activity.RESULT_OK) {
                // The child returns the edited skills under the same "skills" key used when
                // launching it.
                String skill = data.getStringExtra("skills");
                txt_skill.setText(skill);
            }
        }
    }


    public BasicProjectEcperience addProjectExperienceData() {
        // The indices below follow the argument order: 0 position name, 1 team size, 2 skills, 3
        // tool, 4 description.
        String[] content = ViewUtils.getStringOfView(edt_position, edt_team_size, txt_skill, edt_tool, edt_dispriction);
        // A fresh object is built on every call and only the id comes from the loaded entry, so an
        // edit keeps its record id while a new entry keeps the object's default id.
        BasicProjectEcperience projectExpericence = new BasicProjectEcperience();
        if (basicProjectEcperience != null) {
            projectExpericence.setId(basicProjectEcperience.getId());
        }
        projectExpericence.setBegin_time(date_start);
        projectExpericence.setEnd_time(date_end);
        projectExpericence.setProject_customer(client);
        projectExpericence.setProject_customer_id(client_id);
        projectExpericence.setHold_role(character);
        projectExpericence.setHold_role_id(character_id);
        projectExpericence.setName(content[0]);
        projectExpericence.setTeam_size(content[1]);
        projectExpericence.setProject_skill(content[2]);
        projectExpericence.setTool(content[3]);
        projectExpericence.setDescription(content[4]);

        return projectExpericence;
    }
}
