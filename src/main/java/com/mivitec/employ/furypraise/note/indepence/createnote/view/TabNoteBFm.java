/*
 * Shows the B list in a fragment of the note-creation pager. It inflates fm_note_base and takes
 * the rows from the host activity's dataCtrl.initBData(). Unlike TabNoteAFm, it builds its own
 * NoteBAdapter instead of going through the shared aCtrl. getLvData hands the ListView to the
 * host's noteCreateCtrl.getLvBData.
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
import com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.adapter.NoteBAdapter;

import java.util.List;

public class TabNoteBFm extends BaseFragment {

    private View view;
    private NoteCreateActivity noteCreateActivity;
    public ListView lv;
    private List<Simple> list;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = LayoutInflater.from(ApplicationCache.context).inflate(R.layout.fm_note_base, null);
        // getData assigns the same activity again, so the field is set either way.
        noteCreateActivity=(NoteCreateActivity)getActivity();
        getData();
        initView();
        return view;
    }

    private void getData(){
        noteCreateActivity=(NoteCreateActivity)getActivity();
        list=noteCreateActivity.dataCtrl.initBData();
    }

    private void initView(){
        lv=(ListView)view.findViewById(R.id.lv);
        initListView(list,lv,noteCreateActivity,1);
    }

    /**
     * Binds a NoteBAdapter over list with the adapter_note_create row layout.
     */
    public void initListView(List<Simple> list, ListView lv, NoteCreateActivity noteCreateActivity, int which) {
        NoteBAdapter noteAAdapter=new NoteBAdapter(list, R.layout.adapter_note_create);
        lv.setAdapter(noteAAdapter);
        // Row taps are received but do nothing.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }


    /**
     * Works only after onCreateView, because lv is assigned there.
     */
    public void getLvData(){
        noteCreateActivity.noteCreateCtrl.getLvBData(lv);
    }
}
