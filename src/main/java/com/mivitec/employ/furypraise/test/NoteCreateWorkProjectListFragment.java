/*
 * Shows the project experiences held in a NoteBasicInfo and keeps that list in step with changes
 * made on NoteEditDetailActivity. Tapping a row or the add bar starts that activity with request
 * code 273, and a row tap first records its index in position_click. onActivityResult then
 * replaces, removes or appends an entry according to the returned type_deal and refreshes the list
 * view. addUpLoadProjectExperienceData gives callers the current list object.
 */
package com.mivitec.employ.furypraise.test;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evreto.fragment.BaseFragment;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.comp.MyListView;
import com.mivitec.employ.furypraise.note.indepence.editornote.ctrl.NoteEditorAdapter;
import com.mivitec.employ.furypraise.note.indepence.editornote.ctrl.NoteProjectEditorAdapter;
import com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain.BasicProjectEcperience;
import com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain.NoteBasicInfo;

import java.util.ArrayList;
import java.util.List;

public class NoteCreateWorkProjectListFragment extends BaseFragment {
    private View view;
    private NoteBasicInfo noteBasicInfo;
    /**
     * Starts empty. It is replaced by noteBasicInfo.getProjects() when the arguments carry a
     * NoteBasicInfo whose list is not null.
     */
    private List<BasicProjectEcperience> projectExperices = new ArrayList<>();
    private Activity act;
    private MyListView lv;
    /**
     * Index of the row last opened; onActivityResult uses it for EDIT and DELETE, so it must still
     * name that row when the result arrives.
     */
    private int position_click = 0;
    private NoteEditorAdapter editorAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is shared with the education list; initBtnView changes the add label to fit
        // projects.
        view = LayoutInflater.from(ApplicationCache.context).inflate(R.layout.ac_note_create_education_list, null);
        if (getArguments() != null) {
            noteBasicInfo = (NoteBasicInfo) getArguments().get("NoteBasicInfo");
        }
        act = getActivity();
        initView();
        return view;
    }

    private void initView() {
        initBtnView();
        setVisibility(view, R.id.scroll, View.VISIBLE);
        if (noteBasicInfo != null) {
            if (noteBasicInfo.getProjects() != null) {
                // The list object the getter returns is kept as is, so the set, remove and add
                // calls in onActivityResult act on that same object.
                projectExperices = noteBasicInfo.getProjects();
            }
            // Without a NoteBasicInfo the list view is not set up here, and lv stays null until
            // onActivityResult calls initListView.
            initListView();
        }

    }

    private void initListView() {
        lv = (MyListView) view.findViewById(R.id.lv);
        // A null or empty list hides the list view; otherwise each call builds a new adapter and
        // click listener over the current list.
        if (projectExperices != null && projectExperices.size() > 0) {
            lv.setVisibility(View.VISIBLE);
            NoteProjectEditorAdapter editorAdapter = new NoteProjectEditorAdapter(projectExperices, R.layout.adapter_project_experience);
            lv.setAdapter(editorAdapter);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    position_click = position;
                    Intent intent = new Intent(ApplicationCache.context, NoteEditDetailActivity.class);
                    // The tapped entry travels as an extra together with EDIT, so the detail
                    // screen can fill its form from it.
                    intent.putExtra("BasicProjectEcperience", projectExperices.get(position));
                    intent.putExtra("type_deal", NoteCreateEducationListFragment.EDIT);
                    intent.putExtra("type", 3);
                    startActivityForResult(intent, 273);
                }
            });
        } else {
            lv.setVisibility(View.GONE);
        }
    }

    private void initBtnView() {
        TextView txt_add = (TextView) view.findViewById(R.id.txt_add);
        txt_add.setText("添加项目经历");
        setListener(view, R.id.rel_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ApplicationCache.context, NoteEditDetailActivity.class);
                // No entry is passed in add mode, and the detail screen hides its delete button
                // for ADD.
                intent.putExtra("type_deal", NoteCreateEducationListFragment.ADD);
                intent.putExtra("type", 3);
                startActivityForResult(intent, 273);
            }
        });

    }

    /**
     * Returns the list field itself, with every applied result.
     */
    public List<BasicProjectEcperience> addUpLoadProjectExperienceData() {
        return projectExperices;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 273 is handled; everything else goes only to the superclass.
        if (requestCode == 273) {
            if (resultCode == Activity.RESULT_OK) {
                // type_deal: 0 = edited, 1 = added, 2 = deleted
                int type_deal = data.getIntExtra("type_deal", 0);
                if (type_deal == NoteCreateEducationListFragment.EDIT) {
                    BasicProjectEcperience projectExperience = (BasicProjectEcperience) data.getSerializableExtra("data");
                    // The returned entry replaces the one at the remembered index; an index
                    // outside the list throws IndexOutOfBoundsException.
                    projectExperices.set(position_click, projectExperience);
                } else if (type_deal == NoteCreateEducationListFragment.DELETE) {
                    projectExperices.remove(position_click);
                } else if (type_deal == NoteCreateEducationListFragment.ADD) {
                    BasicProjectEcperience projectExperience = (BasicProjectEcperience) data.getSerializableExtra("data");
                    // Added entries go to the end of the list.
                    projectExperices.add(projectExperience);
                }
                // While editorAdapter is null the list is rebuilt through initListView, which also
                // shows or hides it by size.
                if (editorAdapter == null) {
                    initListView();
                } else {
                    // Otherwise the list view is shown when entries remain and hidden when the
                    // last one was removed, then the adapter is told to redraw.
                    if (projectExperices != null && projectExperices.size() != 0) {
                        lv.setVisibility(View.VISIBLE);
                        editorAdapter.notifyDataSetChanged();
                    } else {
                        lv.setVisibility(View.GONE);
                        editorAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
