/*
 * Loads the user's resume list from NoteServer, keeps it in the public list field, and tells
 * NoteListActivity to show either the list or an empty view. initListAdapter binds that list to a
 * ListView through NoteListAdapter. deleteNote asks the server to delete one resume and then
 * rebuilds the adapter.
 */
package com.mivitec.employ.furypraise.note.ctrl;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evreto.base.BaseCtrl;
import com.evreto.interfaces.DataToViewCallBack;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.note.modle.domain.notecreate.NoteListItem;
import com.mivitec.employ.furypraise.note.modle.server.NoteServer;
import com.mivitec.employ.furypraise.note.view.NoteListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 简历操作列表操控器
 * 
 */
public class NoteListCtrl extends BaseCtrl {

	public List<NoteListItem> list = new ArrayList<NoteListItem>();
	private NoteServer noteServer;
	private NotePraseCtrl notePraseCtrl;
	private NoteListAdapter noteListAdapter;
	private ListView lv;
	private NoteListCtrl noteListCtrl;
	
	public NoteListCtrl() {
		noteServer = new NoteServer();
		notePraseCtrl = NotePraseCtrl.getInstance();
	}

	/** 获取简历列表 */
	public void getNoteListData() {
		noteServer.getNoteList();
		notePraseCtrl.setDataToView(new DataToViewCallBack() {

			@Override
			public void dataToView(Object... result) {
				// The no-resumes answer comes as the string "empty", not a NoteResult.
				NotePraseCtrl.NoteResult noteResult=result[0] instanceof NotePraseCtrl.NoteResult ? (NotePraseCtrl.NoteResult) result[0] : null;
				// "empty", a null result, null resumes and an empty list all lead to the empty view.
				if(noteResult!=null&&noteResult.getResumes()!=null &&noteResult.getResumes().size()>0){
					// The field is replaced with the server's list object rather than having the
					// old one filled, so an adapter built before this point keeps pointing at the
					// previous list.
					list =noteResult.getResumes();
					//更新list 
					((NoteListActivity)ApplicationCache.context).initListView();
				}else{
					((NoteListActivity)ApplicationCache.context).initEmptyView();
				}
			}
		});

	}

	/** 初始化listview */
	public void initListAdapter(ListView lv,NoteListCtrl noteListCtrl) {
		// The ListView and controller are stored because deleteNote reuses them to rebuild the
		// adapter, so this method must run before any delete.
		this.noteListCtrl=noteListCtrl;
		this.lv=lv;
		noteListAdapter = new NoteListAdapter(list, R.layout.adapter_note_list,lv,noteListCtrl);
		lv.setAdapter(noteListAdapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
			}
		});
	}

	/** 删除单个简历 */
	public void deleteNote(int noteId,final int position) {
		noteServer.destoryNote(noteId);
		notePraseCtrl.setDataToView(new DataToViewCallBack() {

			@Override
			public void dataToView(Object... result) {
				// 删除数据，然后更新界面
				list.remove(position);
				// list.remove(position) above takes the int as an index, not an element. The
				// adapter is then rebuilt over the shortened list; for example, removing index 1
				// of three entries leaves two rows.
				initListAdapter(lv, noteListCtrl);
			}
		});

	}

}
