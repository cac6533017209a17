/*
 * Shows the note's education entries in a list and sends each add or edit to
 * NoteEditDetailActivity under request code 273. When the NoteBasicInfo argument has a list, that
 * list is used, so onActivityResult changes it in place and addUpLoadEducationData returns it.
 * position_click links a row click to the result that comes back for it.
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

import com.evreto.fragment.BaseFragment;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.comp.MyListView;
import com.mivitec.employ.furypraise.note.indepence.editornote.ctrl.NoteEducationAdapter;
import com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain.BasicNoteEducation;
import com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain.NoteBasicInfo;

import java.util.ArrayList;
import java.util.List;

public class NoteCreateEducationListFragment extends BaseFragment {

    /**
     * These are sent as the type_deal extra to the detail screen and read back from its result; a
     * result without the extra is treated as 0, the same as EDIT.
     */
    public static final int EDIT = 0;
    public static final int ADD = 1;
    public static final int DELETE = 2;
    private NoteBasicInfo noteBasicInfo;
    private List<BasicNoteEducation> experices = new ArrayList<>();
    private NoteEducationAdapter editorAdapter;
    private View view;
    private Activity act;
    private MyListView lv;
    /**
     * This is the index of the row last opened. EDIT and DELETE results act on it, and clicking
     * the add button leaves it unchanged.
     */
    private int position_click = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = LayoutInflater.from(ApplicationCache.context).inflate(R.layout.ac_note_create_education_list, null);

        if (getArguments() != null)
            noteBasicInfo = (NoteBasicInfo) getArguments().get("NoteBasicInfo");

        act = getActivity();
        initView();

        return view;
    }

    private void initView() {
        initBtnView();
        setVisibility(view, R.id.scroll, View.VISIBLE);
        if (noteBasicInfo != null) {
            // addUpLoadEducationData returns this list, so later adds, edits and removals show up
            // there. If noteBasicInfo or its list is null, the initial empty ArrayList stays in place.
            if (noteBasicInfo.getEducations() != null) {
                experices = noteBasicInfo.getEducations();
            }
            // Without a NoteBasicInfo argument, lv stays unset until the first result builds the
            // list.
            initListView();
        }
    }

    private void initListView() {
        lv = (MyListView) view.findViewById(R.id.lv);

        // An empty list hides lv and attaches no adapter, which leaves editorAdapter null so the
        // first result builds it.
        if (experices != null && experices.size() > 0) {
            lv.setVisibility(View.VISIBLE);
            editorAdapter = new NoteEducationAdapter(experices, R.layout.adapter_education_experience);
            lv.setAdapter(editorAdapter);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    position_click = position;
                    Intent intent = new Intent(ApplicationCache.context, NoteEditDetailActivity.class);
                    intent.putExtra("BasicNoteEducation", experices.get(position));
                    intent.putExtra("type_deal", EDIT);
                    intent.putExtra("type", 1);
                    startActivityForResult(intent, 273);
                }
            });
        } else {
            lv.setVisibility(View.GONE);
        }
    }


    private void initBtnView() {
        setListener(view, R.id.rel_add, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ApplicationCache.context, NoteEditDetailActivity.class);
                intent.putExtra("type_deal", ADD);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 273);
            }
        });
    }

    public List<BasicNoteEducation> addUpLoadEducationData() {
        return experices;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 273 && resultCode == Activity.RESULT_OK) {
            // A missing type_deal reads as 0, which is EDIT.
            int type_deal = data.getIntExtra("type_deal", 0);
            if (type_deal == NoteCreateEducationListFragment.EDIT) {
                BasicNoteEducation experience = (BasicNoteEducation) data.getSerializableExtra("data");
                // Example: with three rows and row 1 last opened, EDIT replaces row 1 and DELETE
                // removes it, leaving two rows. ADD appends at the end whatever position_click
                // holds.
                experices.set(position_click, experience);
            } else if (type_deal == NoteCreateEducationListFragment.DELETE) {
                experices.remove(position_click);
            } else if (type_deal == NoteCreateEducationListFragment.ADD) {
                BasicNoteEducation experience = (BasicNoteEducation) data.getSerializableExtra("data");
                experices.add(experience);
            }

            // A null adapter means the list was empty when the screen opened, so the list is built
            // now. Otherwise the existing adapter is refreshed, and lv is hidden once the last row
            // has been removed.
            if (editorAdapter == null) {
                initListView();
            } else if (experices == null || experices.size() == 0) {
                lv.setVisibility(View.GONE);
                editorAdapter.notifyDataSetChanged();
            } else {
                lv.setVisibility(View.VISIBLE);
                editorAdapter.notifyDataSetChanged();
            }

        }
    }

}
