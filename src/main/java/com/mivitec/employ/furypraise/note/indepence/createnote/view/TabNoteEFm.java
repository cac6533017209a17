/*
 * Shows the E list through a NoteEAdapter on the fm_note_base layout. Unlike the other fragments,
 * it takes its rows from its own NoteADataCtrl instance rather than the host's dataCtrl. initView
 * binds lv, and initTopListView then looks up R.id.lv again into lv_top_c. The host's aCtrl is
 * stored but not used in the shown code. getLvData hands lv to the host's
 * noteCreateCtrl.getLvEData.
 */
package com.mivitec.employ.furypraise.note.indepence.createnote.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evreto.fragment.BaseFragment;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.mine.modle.domain.Simple;
import com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.NoteADataCtrl;
import com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.TabNoteCreateItemClickCtrl;
import com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.adapter.NoteEAdapter;

import java.util.List;

public class TabNoteEFm extends BaseFragment {

    private View view;
    private NoteCreateActivity noteCreateActivity;
    public ListView lv;
    private List<Simple> list;
    public ListView lv_top_c;
    /**
     * A separate controller from NoteCreateActivity.dataCtrl, so initEData runs on this fragment's
     * own instance.
     */
    private NoteADataCtrl aDataCtrl=new NoteADataCtrl();
    private TabNoteCreateItemClickCtrl aCtrl;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = LayoutInflater.from(ApplicationCache.context).inflate(R.layout.fm_note_base, null);
        noteCreateActivity=(NoteCreateActivity)getActivity();
        list=aDataCtrl.initEData();
        initView();
        initTopListView();
        return view;
    }

    private void initTopListView() {
        // Uses R.id.lv, the same id initView used, so lv_top_c and lv end up as the same ListView.
        lv_top_c=(ListView)view.findViewById(R.id.lv);
    }

    private void initView(){
        noteCreateActivity=(NoteCreateActivity)getActivity();
        aCtrl=noteCreateActivity.aCtrl;
        lv=(ListView)view.findViewById(R.id.lv);
        // Passes 4 as the last argument, the same value as TabNoteDFm.
        initListView(list, lv, noteCreateActivity, 4);
    }

    /**
     * Binds a NoteEAdapter over list with the adapter_note_create row layout.
     */
    public void initListView(List<Simple> list, ListView lv, NoteCreateActivity noteCreateActivity, int which) {
        NoteEAdapter noteAAdapter=new NoteEAdapter(list, R.layout.adapter_note_create);
        lv.setAdapter(noteAAdapter);
        // Row taps are received but do nothing.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    /**
     * lv is only available after onCreateView has run.
     */
    public void getLvData(){
        noteCreateActivity.noteCreateCtrl.getLvEData(lv);
    }

}
