/*
 * Gathers one complete résumé upload into a single Serializable object: the owner and résumé ids,
 * a type code, the basic-info and career-objective sections, and lists of education, work,
 * project, language and skill entries. Every accessor stores or returns the reference it is given,
 * so lists passed in are shared with the caller rather than copied.
 */
package com.mivitec.employ.furypraise.note.indepence.createnote.modle.domain;

import com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain.BasicNoteEducation;
import com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain.BasicProjectEcperience;
import com.mivitec.employ.furypraise.test.domain.LanuageArray;
import com.mivitec.employ.furypraise.test.domain.SkillArray;

import java.io.Serializable;
import java.util.List;

public class NoteUpload implements Serializable {

    private int user_id;
    private int resume_id;
    /**
     * The type code is a bare int with no checks; when unset it reads 0, as do the two ids above.
     */
    private int type;
    private UpLoadBasicInfo basicInfo;
    private CareerObjective careerObjective;
    /**
     * Education is held two ways, as one entry and as a list. The setters keep them separate, so
     * filling one leaves the other null.
     */
    private BasicNoteEducation educationExperience;
    private List<BasicNoteEducation> educationExperiences;

    private List<WorkExperience> workExperience;
    private List<BasicProjectEcperience> expericence;
    private List<LanuageArray> lanuage_array;
    private List<SkillArray> skill_array;

    /**
     * Returns the stored list itself, or null if it was never set, so adding to the returned list
     * changes this upload directly.
     */
    public List<SkillArray> getSkill_array() {
        return skill_array;
    }
    public void setSkill_array(List<SkillArray> skill_array) {
        this.skill_array = skill_array;
    }


    public List<LanuageArray> getLanuage_array() {
        return lanuage_array;
    }
    public void setLanuage_array(List<LanuageArray> lanuage_array) {
        this.lanuage_array = lanuage_array;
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
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public UpLoadBasicInfo getBasicInfo() {
        return basicInfo;
    }
    public void setBasicInfo(UpLoadBasicInfo basicInfo) {
        this.basicInfo = basicInfo;
    }
    public CareerObjective getCareerObjective() {
        return careerObjective;
    }
    public void setCareerObjective(CareerObjective careerObjective) {
        this.careerObjective = careerObjective;
    }
    public BasicNoteEducation getEducationExperience() {
        return educationExperience;
    }

    public void setEducationExperience(BasicNoteEducation educationExperience) {
        this.educationExperience = educationExperience;
    }

    public List<BasicNoteEducation> getEducationExperiences() {
        return educationExperiences;
    }
    public void setEducationExperiences(List<BasicNoteEducation> educationExperiences) {
        this.educationExperiences = educationExperiences;
    }
    public List<WorkExperience> getWorkExperience() {
        return workExperience;
    }
    public void setWorkExperience(List<WorkExperience> workExperience) {
        this.workExperience = workExperience;
    }
    /**
     * The getter and setter for project entries are spelled getExpericence/setExpericence, and
     * those names set the bean property name, so callers must use these spellings.
     */
    public List<BasicProjectEcperience> getExpericence() {
        return expericence;
    }
    public void setExpericence(List<BasicProjectEcperience> expericence) {
        this.expericence = expericence;
    }


}
