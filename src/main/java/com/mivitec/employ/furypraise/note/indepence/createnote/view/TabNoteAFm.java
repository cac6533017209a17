/*
 * Fills a list in the first fragment of the note-creation pager. It inflates fm_note_a and then
 * reads the host NoteCreateActivity's shared aCtrl and its initAData() list. It has aCtrl build
 * the ListView, with 0 as the last argument. getLvData later hands that ListView to the host's
 * noteCreateCtrl. The host must be a NoteCreateActivity, or the cast in getData fails.
 */
package com.mivitec.employ.furypraise.note.indepence.createnote.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evreto.fragment.BaseFragment;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.mine.modle.domain.Simple;
import com.mivitec.employ.furypraise.note.indepence.createnote.ctrl.TabNoteCreateItemClickCtrl;

import java.util.List;

/**
 * 目的:第aFragment
 */
public class TabNoteAFm extends BaseFragment {

    private View view;
    private NoteCreateActivity noteCreateActivity;
    public ListView lv;
    private TabNoteCreateItemClickCtrl aCtrl;
    private List<Simple> list;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with the application context and a null parent rather than the supplied
        // container.
        view = LayoutInflater.from(ApplicationCache.context).inflate(R.layout.fm_note_a, null);
        // getData must run first, because initView needs aCtrl and list.
        getData();
        initView();
        return view;
    }

    private void getData(){
        noteCreateActivity=(NoteCreateActivity)getActivity();
        aCtrl=noteCreateActivity.aCtrl;
        list=noteCreateActivity.dataCtrl.initAData();
    }

    private void initView(){
        lv=(ListView)view.findViewById(R.id.lv);
        aCtrl.initListView(list,lv,noteCreateActivity,0);
    }

    /**
     * lv is only set once onCreateView has run, so calling this earlier passes null.
     */
    public void getLvData(){
        noteCreateActivity.noteCreateCtrl.getLvAData(lv);
    }

    @Override
    public void onPause() {
        // Only defers to the base class.
        super.onPause();
    }


}
