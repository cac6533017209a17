/*
 * A plain holder for a versioned set of option lists, one list of LocalData entries per category,
 * such as education, region or role. Every field starts as null and changes only through its
 * setter, so a category missing from the source stays null rather than becoming an empty list, and
 * callers must check before they iterate. No method here validates, copies or cross-checks the
 * lists: a getter returns the very list object that was set, so a change made through it is seen
 * by every holder of that list.
 */
package com.mivitec.employ.furypraise.indenpence.modle.domain;

import java.util.List;

public class LocalDataList {

    /**
     * Held as a String, so any comparison with another version is textual unless the caller
     * converts it. A value of "10" sorts before "9" as text.
     */
    private String version;
    //技能时长
    private List<LocalData> skillMonth;
    //学历
    private List<LocalData> education;
    //入学时间
    private List<LocalData> admissions;
    //语言等级
    private List<LocalData> language;
    //加班原因
    private List<LocalData> overtimes;
    //休假类型
    private List<LocalData> leaves;
    //地区
    private List<LocalData> places;
    //月基础
    private List<LocalData> monthbasics;
    //工作经验
    private List<LocalData> workExpericences;
    //语言角标等级
    private List<LocalData> language_degree;
    //性别
    private List<LocalData> sex;
    //婚否
    private List<LocalData> marry;
    //用户类型
    private List<LocalData> role;
    //客服电话
    private List<LocalData> customer_type;

    public List<LocalData> getSkillMonth() {
        return skillMonth;
    }

    public void setSkillMonth(List<LocalData> skillMonth) {
        this.skillMonth = skillMonth;
    }

    public List<LocalData> getEducation() {
        return education;
    }

    public void setEducation(List<LocalData> education) {
        this.education = education;
    }

    public List<LocalData> getAdmissions() {
        return admissions;
    }

    public void setAdmissions(List<LocalData> admissions) {
        this.admissions = admissions;
    }

    public List<LocalData> getLanguage() {
        return language;
    }

    public void setLanguage(List<LocalData> language) {
        this.language = language;
    }

    public List<LocalData> getOvertimes() {
        return overtimes;
    }

    public void setOvertimes(List<LocalData> overtimes) {
        this.overtimes = overtimes;
    }

    public List<LocalData> getLeaves() {
        return leaves;
    }

    public void setLeaves(List<LocalData> leaves) {
        this.leaves = leaves;
    }

    public List<LocalData> getPlaces() {
        return places;
    }

    public void setPlaces(List<LocalData> places) {
        this.places = places;
    }

    public List<LocalData> getMonthbasics() {
        return monthbasics;
    }

    public void setMonthbasics(List<LocalData> monthbasics) {
        this.monthbasics = monthbasics;
    }

    /**
     * The field name is spelled as written, and the accessor pair repeats that spelling, so a
     * rename changes the property name derived from the getter and setter.
     */
    public List<LocalData> getWorkExpericences() {
        return workExpericences;
    }

    public void setWorkExpericences(List<LocalData> workExpericences) {
        this.workExpericences = workExpericences;
    }

    /**
     * The accessors keep the field's underscore form, so the bean property derived from
     * getLanguage_degree is "language_degree", the same as the field.
     */
    public List<LocalData> getLanguage_degree() {
        return language_degree;
    }

    public void setLanguage_degree(List<LocalData> language_degree) {
        this.language_degree = language_degree;
    }

    public List<LocalData> getSex() {
        return sex;
    }

    public void setSex(List<LocalData> sex) {
        this.sex = sex;
    }

    public List<LocalData> getMarry() {
        return marry;
    }

    public void setMarry(List<LocalData> marry) {
        this.marry = marry;
    }

    public List<LocalData> getRole() {
        return role;
    }

    public void setRole(List<LocalData> role) {
        this.role = role;
    }

    /**
     * Like language_degree, this name keeps its underscore, and getter, setter and field all share
     * the form customer_type.
     */
    public List<LocalData> getCustomer_type() {
        return customer_type;
    }

    public void setCustomer_type(List<LocalData> customer_type) {
        this.customer_type = customer_type;
    }

    public String getVersion() {
        return version;
    }

    /**
     * The version is stored alone; setting it does not touch or clear any of the lists.
     */
    public void setVersion(String version) {
        this.version = version;
    }
}
