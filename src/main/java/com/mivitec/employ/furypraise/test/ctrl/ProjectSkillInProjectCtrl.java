/*
 * Turns a resume's skills into flow-layout tags in two sets: the chosen skills, parsed from a
 * comma-separated string, and the skills in the upload that are not among them.
 */
package com.mivitec.employ.furypraise.test.ctrl;

import com.evreto.base.BaseCtrl;
import com.evreto.util.StringUtils;
import com.evreto.view.flowlayout.Tag;
import com.mivitec.employ.furypraise.note.indepence.createnote.modle.domain.NoteUpload;
import com.mivitec.employ.furypraise.test.domain.SkillArray;

import java.util.ArrayList;
import java.util.List;

public class ProjectSkillInProjectCtrl extends BaseCtrl {
	
	/**
	 * Returns null when there is no upload or it has no skills, otherwise the tags for unchosen
	 * skills; list_tag_checked must not be null.
	 */
	public	List<Tag> getAllData(NoteUpload noteUpload,List<Tag> list_tag_checked){
		if(noteUpload!=null){
			List<SkillArray> list_skill=noteUpload.getSkill_array();
			if(list_skill!=null&&list_skill.size()>0){
				return setAllDataToList(list_skill,list_tag_checked);
	
			}
		}
		return null;
	}
	
	private List<Tag> setAllDataToList(List<SkillArray> list,List<Tag> list_tag_checked) {
		List<Tag> list_tag_outofchecked=new ArrayList<>();
		for(int i=0;i<list.size();i++){
			Tag tag;
			SkillArray skillArray=list.get(i);
			String name=skillArray.getName();
			// A skill gets a tag only if its name matches no chosen title: a match breaks out
			// early, and the add happens on the last comparison. Chosen [Java, SQL] with skills
			// [Java, C] yields [C].
			if(list_tag_checked.size()>0){
				for(int k=0;k<list_tag_checked.size();k++){
					Tag tag_all=list_tag_checked.get(k);
					if(tag_all.getTitle().equals(name)){
						break;
					}else if(k==list_tag_checked.size()-1&&(!tag_all.getTitle().equals(name))){
						tag=new Tag();
						tag.setTitle(list.get(i).getName());
						list_tag_outofchecked.add(tag);
					}
				}
			}else{
				tag=new Tag();
				tag.setTitle(list.get(i).getName());
				list_tag_outofchecked.add(tag);
			}
			
		}
		return list_tag_outofchecked;
	}

	public List<Tag> getCheckedData(String skill) {
		if (skill != null&&!StringUtils.isBlank(skill)) {
			// split drops trailing empty pieces and does not trim, so "Java, SQL," gives "Java"
			// and " SQL".
			String[] skills_checked = skill.split(",");
			return setCheckedDataToList(skills_checked);
		} else {
			return null;
		}

	}

	private List<Tag> setCheckedDataToList(String[] skills_checked) {
		List<Tag> list_tag_hecked = new ArrayList<>();
		for (int i = 0; i < skills_checked.length; i++) {
			Tag tag = new Tag();
			tag.setTitle(skills_checked[i]);
			list_tag_hecked.add(tag);
		}
		return list_tag_hecked;
		
	}
	
}
