/*
 * Drives a fragment with two lists on the shared fm_note_base layout. lv shows the host's
 * initCData() rows through NoteCAdapter. lv_top_a shows list_addA through AdapterNoteCreateAdd.
 * list_addA starts empty, and it and its adapter are public so other code can add entries and
 * refresh the top list. aCtrl comes from the host activity. getLvData hands only lv, not the top
 * list, to noteCreateCtrl.getLvCData.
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
import com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.AdapterNoteCreateAdd;
import com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.TabNoteCreateItemClickCtrl;
import com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.adapter.NoteCAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabNoteCFm extends BaseFragment {

    private View view;
    private NoteCreateActivity noteCreateActivity;
    public ListView lv,lv_top_a;
    private List<Simple> list;
    /**
     * Created empty with the fragment; it is the list given to adapter_note_create in
     * initTopListView.
     */
    public List<Simple> list_addA=new ArrayList<Simple>();
    public AdapterNoteCreateAdd adapter_note_create;
    private TabNoteCreateItemClickCtrl aCtrl;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = LayoutInflater.from(ApplicationCache.context).inflate(R.layout.fm_note_base, null);
        noteCreateActivity=(NoteCreateActivity)getActivity();
        getData();
        initView();
        // Runs after initView; both only need view to be inflated, and each fills a different
        // ListView.
        initTopListView();
        return view;
    }

    private void getData(){
        noteCreateActivity=(NoteCreateActivity)getActivity();
        aCtrl=noteCreateActivity.aCtrl;
        list=noteCreateActivity.dataCtrl.initCData();
    }

    /**
     * Each call makes a new AdapterNoteCreateAdd over list_addA and replaces the one in
     * adapter_note_create.
     */
    public void initTopListView() {
        lv_top_a=(ListView)view.findViewById(R.id.lv_top);
        adapter_note_create=new AdapterNoteCreateAdd(list_addA, R.layout.adapter_note_create_add);
        lv_top_a.setAdapter(adapter_note_create);
    }

    private void initView(){
        lv=(ListView)view.findViewById(R.id.lv);
        initListView(list,lv,noteCreateActivity,2);
    }



    /**
     * Binds a NoteCAdapter over list with the adapter_note_create row layout.
     */
    public void initListView(List<Simple> list, ListView lv, NoteCreateActivity noteCreateActivity, int which) {
        NoteCAdapter noteAAdapter=new NoteCAdapter(list, R.layout.adapter_note_create);
        lv.setAdapter(noteAAdapter);
        // Row taps are received but do nothing.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    /**
     * Reads from lv only; lv_top_a and list_addA are not passed.
     */
    public void getLvData(){
        noteCreateActivity.noteCreateCtrl.getLvCData(lv);
    }
}
