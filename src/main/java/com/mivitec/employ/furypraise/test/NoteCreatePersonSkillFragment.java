/*
 * Shows a person's skill list and language list, each swapping between an "add" area when empty
 * and a list area when it has entries. Data enters from the NoteBasicInfo argument, and later from
 * results returned by ProjectSkillActivity: type 0 with request code 17 for skills, type 1 with
 * request code 18 for languages. Each result is copied into the fragment's lists, which are then
 * registered on upLoadDomain_all, so getUploadDomain always hands out that one shared aggregate.
 * onResume can also reload skills from NoteCreateActivityNew.noteUpload whenever the AppContext
 * skill flag is set.
 */
package com.mivitec.employ.furypraise.test;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evreto.fragment.BaseFragment;
import com.mivitec.employ.furypraise.R;
import com.mivitec.employ.furypraise.comp.MyListView;
import com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain.NoteBasicInfo;
import com.mivitec.employ.furypraise.test.ctrl.LanuageAdapter;
import com.mivitec.employ.furypraise.test.ctrl.SkillAdapter;
import com.mivitec.employ.furypraise.test.domain.LanuageArray;
import com.mivitec.employ.furypraise.test.domain.SkillArray;
import com.mivitec.employ.furypraise.test.domain.UpLoadDomain;
import com.mivitec.employ.furypraise.utils.AppContext;

import java.util.ArrayList;
import java.util.List;

public class NoteCreatePersonSkillFragment extends BaseFragment implements View.OnClickListener{

	private Activity act;
	private View view;
	private NoteBasicInfo noteBasicInfo;
	/**
	 * Aggregate given out by getUploadDomain; its skill and language lists are set here and by the
	 * result handlers only when they hold entries.
	 */
	public UpLoadDomain upLoadDomain_all = new UpLoadDomain();
	private List<SkillArray> list_skill = new ArrayList<>();
	private List<LanuageArray> list_lanauge = new ArrayList<>();
	
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		act = getActivity();
		// Inflated with a null parent, so the root view takes no layout parameters from the
		// container.
		view = LayoutInflater.from(act).inflate(R.layout.fa_person_skill, null);
		initArgumentsData();
		initView();
		return view;
	}

	private void initArgumentsData() {
		// With no arguments, nothing is toggled or loaded, and both sections keep their default
		// visibility from the layout.
		if(getArguments()!=null){
			noteBasicInfo = (NoteBasicInfo) getArguments().get("NoteBasicInfo");
			// A missing note shows both add areas, leaves both lists empty, and sets nothing on
			// upLoadDomain_all.
			if(noteBasicInfo==null){
				setVisibility(view, R.id.rel_add_skill, View.VISIBLE);
				setVisibility(view, R.id.ll_skill_list, View.GONE);
				setVisibility(view, R.id.rel_add_lauanage, View.VISIBLE);
				setVisibility(view, R.id.ll_lanuage_list, View.GONE);
				return;
			}
			
			if(noteBasicInfo.getSkill_array()!=null){
				list_skill = noteBasicInfo.getSkill_array();
				upLoadDomain_all.setList_skill(list_skill);
			}
			if(noteBasicInfo.getLanuage_array()!=null){
				list_lanauge = noteBasicInfo.getLanuage_array();
				upLoadDomain_all.setList_lanauge(list_lanauge);
			}
			// Each section is decided on its own, so a note can show a skill list beside an empty
			// language add area.
			if(list_skill==null||list_skill.size()==0){
				setVisibility(view, R.id.rel_add_skill, View.VISIBLE);
				setVisibility(view, R.id.ll_skill_list, View.GONE);
			}else{
				setVisibility(view, R.id.rel_add_skill, View.GONE);
				setVisibility(view, R.id.ll_skill_list, View.VISIBLE);
				initSkillListView();
			}
			if(list_lanauge==null||list_lanauge.size()==0){
				setVisibility(view, R.id.rel_add_lauanage, View.VISIBLE);
				setVisibility(view, R.id.ll_lanuage_list, View.GONE);
			}else{
			setVisibility(view, R.id.rel_add_lauanage, View.GONE);
				setVisibility(view, R.id.ll_lanuage_list, View.VISIBLE);
			initLanguageListView();}
		}
	}

	private void initSkillListView() {
		MyListView lv_skill = (MyListView) view.findViewById(R.id.lv_skill);
		// A fresh adapter is built on each call, and result handling reaches the screen by calling
		// this again rather than notifying an existing adapter.
		SkillAdapter skillAdapter = new SkillAdapter(list_skill, R.layout.adapter_skill);
		lv_skill.setAdapter(skillAdapter);
	}
	
	private void initLanguageListView(){
		MyListView lv_lanauge = (MyListView) view.findViewById(R.id.lv_lanauge);
		// The language list reuses the skill row layout.
		LanuageAdapter lanuageAdapter = new LanuageAdapter(list_lanauge, R.layout.adapter_skill);
		lv_lanauge.setAdapter(lanuageAdapter);
	}

	private void initView(){
		setListener(view, R.id.rel_add_skill, this);
		setListener(view, R.id.rel_add_lauanage, this);
		setListener(view, R.id.txt_edit_skill, this);
		setListener(view, R.id.txt_edit_language, this);
	}
	
	public UpLoadDomain getUploadDomain(){
		return upLoadDomain_all;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rel_add_skill:
			Intent intent = new Intent(act,ProjectSkillActivity .class);
			intent.putExtra("type", 0);
			// Request code 17 routes the result to notifySkillData in onActivityResult.
			startActivityForResult(intent, 17);
			break;
		case R.id.rel_add_lauanage:
			Intent intent_lauange = new Intent(act,ProjectSkillActivity .class);
			intent_lauange.putExtra("type", 1);
			// Request code 18 routes the result to the language branch of onActivityResult.
			startActivityForResult(intent_lauange, 18);

			break;
		case R.id.txt_edit_skill:
			Intent intent_edit_skill = new Intent(act,ProjectSkillActivity .class);
			intent_edit_skill.putExtra("type", 0);
			
			// The edit actions send the current list wrapped in a new UpLoadDomain under
			// "upLoadDomain"; the add actions send only the type.
			UpLoadDomain upLoadDomain = new UpLoadDomain();
			upLoadDomain.setList_skill(list_skill);
			intent_edit_skill.putExtra("upLoadDomain", upLoadDomain);
			
			startActivityForResult(intent_edit_skill, 17);
			break;

		case R.id.txt_edit_language:
			Intent intent_edit_lanuage = new Intent(act,ProjectSkillActivity .class);
			intent_edit_lanuage.putExtra("type", 1);
			
			UpLoadDomain upLoadDomain1 = new UpLoadDomain();
			upLoadDomain1.setList_lanauge(list_lanauge);
			intent_edit_lanuage.putExtra("upLoadDomain", upLoadDomain1);
			
			startActivityForResult(intent_edit_lanuage, 18);
			break;

		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Skill results are read under the key "skill" and language results under "lanuage", each
		// returned as an UpLoadDomain.
		if (requestCode==17) {
			// Any other result code leaves the lists untouched.
			if(resultCode==Activity.RESULT_OK){
				UpLoadDomain upLoadDomain = (UpLoadDomain) data.getSerializableExtra("skill");
				notifySkillData(upLoadDomain);
			}
		}else if(requestCode==18){
			if(resultCode==Activity.RESULT_OK){
				UpLoadDomain upLoadDomain = (UpLoadDomain) data.getSerializableExtra("lanuage");
				if(upLoadDomain!=null){
					// The list is cleared and refilled in place rather than replaced, so the list
					// object the adapters and upLoadDomain_all were given stays the same.
					list_lanauge.clear();
					list_lanauge.addAll(upLoadDomain.getList_lanauge());
					// When a result comes back empty, the list section is hidden and only the add
					// area shows.
					if(list_lanauge==null||list_lanauge.size()==0){
						setVisibility(view, R.id.rel_add_lauanage, View.VISIBLE);
						setVisibility(view, R.id.ll_lanuage_list, View.GONE);
					}else{
						upLoadDomain_all.setList_lanauge(list_lanauge);
						initLanguageListView();
						setVisibility(view, R.id.rel_add_lauanage, View.GONE);
						setVisibility(view, R.id.ll_lanuage_list, View.VISIBLE);
					}
				}
			}
		}
	}

	/**
	 * Applies a returned skill set the same way the language branch of onActivityResult does;
	 * onResume uses it too. A null domain leaves everything unchanged.
	 */
	private void notifySkillData(UpLoadDomain upLoadDomain){
		if(upLoadDomain!=null){
			list_skill.clear();
			list_skill.addAll(upLoadDomain.getList_skill());
			if(list_skill==null||list_skill.size()==0){
				setVisibility(view, R.id.rel_add_skill, View.VISIBLE);
				setVisibility(view, R.id.ll_skill_list, View.GONE);
			}else{
				upLoadDomain_all.setList_skill(list_skill);
				initSkillListView();
				setVisibility(view, R.id.rel_add_skill, View.GONE);
				setVisibility(view, R.id.ll_skill_list, View.VISIBLE);
			}
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// The flag is cleared right after use, so each time it is set, one resume reloads the
		// skills.
		boolean isSkill = AppContext.getSkill();
		if (isSkill) {
			UpLoadDomain upLoadDomain = setDataInUploadDomain();
			notifySkillData(upLoadDomain);
			AppContext.setSkill(false);
		}
		
	}
	
	/**
	 * Wraps only the skill array of the static NoteCreateActivityNew.noteUpload, so that
	 * notifySkillData can take it like an activity result.
	 */
	private UpLoadDomain setDataInUploadDomain(){
		UpLoadDomain upLoadDomain = new UpLoadDomain();
		upLoadDomain.setList_skill(NoteCreateActivityNew.noteUpload.getSkill_array());
		return upLoadDomain;
	}

}
