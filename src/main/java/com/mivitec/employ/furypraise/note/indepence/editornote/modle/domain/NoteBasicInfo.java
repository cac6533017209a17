/*
 * Groups a whole note into one Serializable object. It holds a single user info and objective,
 * lists of education, work experience, language, skill and project entries, and int type, user and
 * resume ids. The list element types match the item types of the shown list adapters, so each list
 * can be passed to an adapter constructor unchanged.
 */
package com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain;

import com.mivitec.employ.furypraise.note.indepence.createnote.modle.domain.WorkExperience;
import com.mivitec.employ.furypraise.test.domain.LanuageArray;
import com.mivitec.employ.furypraise.test.domain.SkillArray;

import java.io.Serializable;
import java.util.List;

public class NoteBasicInfo implements Serializable {
	private BasicNoteUserInfo info;
	private BasicNoteObjective objective;
	private List<BasicNoteEducation> educations;
	private List<WorkExperience> experiences;
	/**
	 * Java serialization of an instance also needs the list objects and every element type,
	 * including WorkExperience, LanuageArray and SkillArray, to be Serializable.
	 */
	private List<LanuageArray> language_list;
	private List<SkillArray> skill_list;
	private List<BasicProjectEcperience> projects;
	private int type,user_id,resume_id;

	/**
	 * The skill and language accessors are named skill_array and lanuage_array, while the fields
	 * are skill_list and language_list. Every getter here returns the stored list itself, so
	 * changes made through it show up in this object.
	 */
	public List<SkillArray> getSkill_array() {
		return skill_list;
	}

	public void setSkill_array(List<SkillArray> skill_array) {
		this.skill_list = skill_array;
	}

	public List<LanuageArray> getLanuage_array() {
		return language_list;
	}

	public void setLanuage_array(List<LanuageArray> lanuage_array) {
		this.language_list = lanuage_array;
	}

	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getUser_id() {
		return user_id;
	}
	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}
	public int getResume_id() {
		return resume_id;
	}
	public void setResume_id(int resume_id) {
		this.resume_id = resume_id;
	}
	public BasicNoteUserInfo getInfo() {
		return info;
	}
	public void setInfo(BasicNoteUserInfo info) {
		this.info = info;
	}
	public BasicNoteObjective getObjective() {
		return objective;
	}
	public void setObjective(BasicNoteObjective objective) {
		this.objective = objective;
	}
	public List<BasicNoteEducation> getEducations() {
		return educations;
	}
	public void setEducations(List<BasicNoteEducation> educations) {
		this.educations = educations;
	}
	public List<WorkExperience> getExperiences() {
		return experiences;
	}
	public void setExperiences(List<WorkExperience> experiences) {
		this.experiences = experiences;
	}

	public List<BasicProjectEcperience> getProjects() {
		return projects;
	}

	public void setProjects(List<BasicProjectEcperience> projects) {
		this.projects = projects;
	}
}
