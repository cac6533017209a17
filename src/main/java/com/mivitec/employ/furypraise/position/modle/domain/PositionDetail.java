/*
 * Carries one position's details as plain fields with getters and setters. These are text fields
 * for salary, dates, place and requirements; string arrays for skills, special requirements,
 * welfare and benefits; integer ranks; and a nested CompanyDetail. PositionRecordItem extends this
 * class, so any field added here also appears on record entries.
 */
package com.mivitec.employ.furypraise.position.modle.domain;

import java.io.Serializable;

/**
 * Because the class is Serializable, an instance with a non-null company can only be serialized if
 * CompanyDetail is serializable too. No serialVersionUID is declared, so the JVM derives one from
 * the class shape, and adding or removing fields changes it.
 */
public class PositionDetail implements Serializable {
    /**
     * An int defaults to 0, so an id that was never set reads as 0 and cannot be told apart from a
     * real id of 0.
     */
    private int id;
    private String name;//"职位名",
    /**
     * Salary range and salary month are kept as raw strings; nothing here parses or checks them.
     */
    private String salary_range;
    private String salary_month;
    private String release_date;//"发布时间",
    private int industry_id;//"行业",
    private String work_year;//"经验要求",
    private String work_place;//"工作地点",
    private String education;//"学历要求",
    private String source;//第三方网址来源
    /**
     * status and statusUrl are set independently, and nothing here keeps the two consistent.
     */
    private String status;//投递简历的状态
    private String statusUrl;//投递简历的状态

    public String getStatusUrl() {
        return statusUrl;
    }

    public void setStatusUrl(String statusUrl) {
        this.statusUrl = statusUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSalary_month() {
        return salary_month;
    }

    public void setSalary_month(String salary_month) {
        this.salary_month = salary_month;
    }

    /**
     * The array getters and setters pass the same array reference through, so an element that a
     * caller changes also changes this object's data.
     */
    public String[] getPosition_skill() {
        return position_skill;
    }

    public void setPosition_skill(String[] position_skill) {
        this.position_skill = position_skill;
    }

    public String[] getSpecial_requirement() {
        return special_requirement;
    }

    public void setSpecial_requirement(String[] special_requirement) {
        this.special_requirement = special_requirement;
    }

    public String[] getCompany_welfare() {
        return company_welfare;
    }

    public void setCompany_welfare(String[] company_welfare) {
        this.company_welfare = company_welfare;
    }

    /**
     * position_noozan_score and type are plain strings that stay null until their setters run.
     */
    private String position_noozan_score;//职位分析报告
    private String[] position_skill;//"技能要求",
    private String[] special_requirement;//"特殊要求",
    private String[] company_welfare;//"公司福利介绍",
    private String type;//获取位置指数
    public String getPosition_noozan_score() {
        return position_noozan_score;
    }

    public void setPosition_noozan_score(String position_noozan_score) {
        this.position_noozan_score = position_noozan_score;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWork_year() {
        return work_year;
    }

    public void setWork_year(String work_year) {
        this.work_year = work_year;
    }

    public String getWork_place() {
        return work_place;
    }

    public void setWork_place(String work_place) {
        this.work_place = work_place;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public int getIndustry_id() {
        return industry_id;
    }

    public void setIndustry_id(int industry_id) {
        this.industry_id = industry_id;
    }

    public String getPosition_rank_string() {
        return position_rank_string;
    }

    public void setPosition_rank_string(String position_rank_string) {
        this.position_rank_string = position_rank_string;
    }

    public String[] getWages_benefits() {
        return wages_benefits;
    }

    public void setWages_benefits(String[] wages_benefits) {
        this.wages_benefits = wages_benefits;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getOverall_rank() {
        return overall_rank;
    }

    public void setOverall_rank(int overall_rank) {
        this.overall_rank = overall_rank;
    }

    private String position_rank_string;//"评级",
    private String[] wages_benefits;//"薪资","提成,奖金,双休,五险一金,绩效奖,高温补贴,绩效奖,廉洁补贴,全勤奖,午餐补助"
    /**
     * rank and overall_rank are separate ints, and both are 0 until set.
     */
    private int rank;//"代工指数"
    private int overall_rank;
    /**
     * This field is read through getSubsidies_interview_status rather than an is-prefixed getter;
     * it is false until set.
     */
    private boolean subsidies_interview_status;
    private String job_introduction;
    /**
     * This stays null until setCompany is called, so callers must check it before reading company
     * fields.
     */
    private CompanyDetail company;

    public String getRelease_date() {
        return release_date;
    }

    public void setRelease_date(String release_date) {
        this.release_date = release_date;
    }

    public boolean getSubsidies_interview_status() {
        return subsidies_interview_status;
    }

    public void setSubsidies_interview_status(boolean subsidies_interview_status) {
        this.subsidies_interview_status = subsidies_interview_status;
    }

    public String getSalary_range() {
        return salary_range;
    }

    public void setSalary_range(String salary_range) {
        this.salary_range = salary_range;
    }

    public String getJob_introduction() {
        return job_introduction;
    }

    public void setJob_introduction(String job_introduction) {
        this.job_introduction = job_introduction;
    }

    public CompanyDetail getCompany() {
        return company;
    }

    public void setCompany(CompanyDetail company) {
        this.company = company;
    }
}
