/*
 * Lists the note's work experiences, reusing the education-list layout with its own button label.
 * Both the add button and a row tap open NoteEditDetailActivity with type 2 and request code
 * 0x111, passing ADD, or EDIT with the tapped entry. Results are applied to workExperiences by
 * type_deal: EDIT replaces, DELETE removes, and ADD appends. The list is then built or refreshed.
 * addUpLoadExperienceData returns this same list object.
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
import android.widget.ListView;
import android.widget.TextView;

import com.evreto.fragment.BaseFragment;
import com.evreto.storage.ApplicationCache;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.comp.MyListView;
import com.mivitec.employ.furypraise.note.indepence.createnote.modle.domain.WorkExperience;
import com.mivitec.employ.furypraise.note.indepence.editornote.ctrl.NoteEditorAdapter;
import com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain.NoteBasicInfo;

import java.util.ArrayList;
import java.util.List;

/**工作经历列表页面*/
public class NoteCreateWorkExperienceListFragment extends BaseFragment{

	private View view;
	private NoteBasicInfo noteBasicInfo;
	private List<WorkExperience> workExperiences = new ArrayList<>();
	private Activity act;
	private NoteEditorAdapter editorAdapter;
	private ListView lv;
	/**
	 * Index of the last tapped row; EDIT and DELETE results act on this index, so it has to match
	 * the row that opened the editor.
	 */
	private int position_click = 0;
	
	public NoteCreateWorkExperienceListFragment(){
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,@Nullable Bundle savedInstanceState){
		view=LayoutInflater.from(ApplicationCache.context).inflate(R.layout.ac_note_create_education_list, null);
		if(getArguments()!=null){
			noteBasicInfo = (NoteBasicInfo) getArguments().get("NoteBasicInfo");
		}
		act = getActivity();
		initView();
		return view;
	}
	
	private void initView(){
		initBtnView();
		// The scroll container is made visible each time the view is created.
		setVisibility(view, R.id.scroll, View.VISIBLE);
		
		if(noteBasicInfo!=null){
			// This takes the note's own list reference when it has one; otherwise the empty list
			// stays, and initListView hides the list.
			if(noteBasicInfo.getExperiences()!=null){
				workExperiences = noteBasicInfo.getExperiences();
			}
			initListView();
		}
	}
	
	private void initListView(){
		lv = (MyListView) view.findViewById(R.id.lv);
		// An empty list is hidden and gets no adapter, which leaves editorAdapter null until a
		// later result rebuilds the list.
		if(workExperiences==null||workExperiences.size()==0){
			lv.setVisibility(View.GONE);
		}else{
			lv.setVisibility(View.VISIBLE);
			editorAdapter = new NoteEditorAdapter(workExperiences, R.layout.adapter_work_experience);
			lv.setAdapter(editorAdapter);
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					position_click = position;
					
					Intent intent = new Intent(ApplicationCache.context,NoteEditDetailActivity .class);
					intent.putExtra("WorkExperience", workExperiences.get(position));
					intent.putExtra("type_deal", NoteCreateEducationListFragment.EDIT);
					intent.putExtra("type", 2);
					startActivityForResult(intent, 0x111);
				}
			});
		}
	}
	
	private void initBtnView(){
		TextView txt_add = (TextView) view.findViewById(R.id.txt_add);
		txt_add.setText("添加工作经历");
		setListener(view, R.id.rel_add, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ApplicationCache.context,NoteEditDetailActivity .class);
				intent.putExtra("type_deal", NoteCreateEducationListFragment.ADD);
				intent.putExtra("type", 2);
				startActivityForResult(intent, 0x111);
			}
		});
	}
	
	public List<WorkExperience> addUpLoadExperienceData() {
		return workExperiences;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if (requestCode==0x111&&resultCode==Activity.RESULT_OK) {
			int type_deal = data.getIntExtra("type_deal", 0);
			if(type_deal==NoteCreateEducationListFragment.EDIT){
				WorkExperience experience = (WorkExperience) data.getSerializableExtra("data");
				// Replaces the entry in place at the remembered index, which must still lie within
				// the list.
				workExperiences.set(position_click, experience);
			}else if(type_deal==NoteCreateEducationListFragment.DELETE){
				workExperiences.remove(position_click);
			}else if(type_deal==NoteCreateEducationListFragment.ADD){
				WorkExperience experience = (WorkExperience) data.getSerializableExtra("data");
				// A new entry is appended, so it shows as the last row.
				workExperiences.add(experience);
			}
			
			// With no adapter yet (no note, or an empty list at the last build), the list is set
			// up from scratch; otherwise the existing adapter is notified.
			if(editorAdapter==null){
				initListView();
			}else{
				// After the last entry is deleted, the list is hidden but keeps its adapter, so a
				// later ADD becomes visible again through this branch.
				if(workExperiences==null||workExperiences.size()==0){
					lv.setVisibility(View.GONE);
					editorAdapter.notifyDataSetChanged();
				}else{
					lv.setVisibility(View.VISIBLE);
					editorAdapter.notifyDataSetChanged();
				}
			}
		}
	}
	
}
