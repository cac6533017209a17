/*
 * Shows the D list from the host activity's dataCtrl.initDData() through a NoteDAdapter on the
 * fm_note_base layout. The list is fetched in onCreateView before initView, because initView
 * passes it on to initListView. getLvData hands the ListView to the host's
 * noteCreateCtrl.getLvDData.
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
import com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.TabNoteCreateItemClickCtrl;
import com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.adapter.NoteDAdapter;

import java.util.List;

public class TabNoteDFm extends BaseFragment {

    private View view;
    private NoteCreateActivity noteCreateActivity;
    public ListView lv;
    private List<Simple> list;
    /**
     * Replaced in initView by the host activity's shared aCtrl, so this new instance is held only
     * until then.
     */
    private TabNoteCreateItemClickCtrl aCtrl=new TabNoteCreateItemClickCtrl();
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = LayoutInflater.from(ApplicationCache.context).inflate(R.layout.fm_note_base, null);
        noteCreateActivity=(NoteCreateActivity)getActivity();
        // Must come before initView, which passes list to the adapter.
        list=noteCreateActivity.dataCtrl.initDData();
        initView();
        return view;
    }

    private void initView(){
        noteCreateActivity=(NoteCreateActivity)getActivity();
        aCtrl=noteCreateActivity.aCtrl;
        lv=(ListView)view.findViewById(R.id.lv);
        // Passes 4 as the last argument, the same value TabNoteEFm uses.
        initListView(list, lv, noteCreateActivity, 4);
    }

    /**
     * Binds a NoteDAdapter over list with the adapter_note_create row layout.
     */
    public void initListView(List<Simple> list, ListView lv, NoteCreateActivity noteCreateActivity, int which) {
        NoteDAdapter noteAAdapter=new NoteDAdapter(list, R.layout.adapter_note_create);
        lv.setAdapter(noteAAdapter);
        // Row taps are received but do nothing.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

/**
 * lv is null until onCreateView has run.
 */
public void getLvData(){
    noteCreateActivity.noteCreateCtrl.getLvDData(lv);
}
}
