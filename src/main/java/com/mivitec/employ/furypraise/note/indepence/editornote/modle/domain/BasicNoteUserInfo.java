/*
 * Holds a person's profile as a Serializable bean of String fields: personal and contact details,
 * current and hoped-for places, industry, salary figures, work history text and rating values.
 * Every value, including salaries and times, is stored as text, so no parsing or validation
 * happens here. The marriage status and its id each have two accessor pairs that share one field.
 */
package com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain;

import java.io.Serializable;

public class BasicNoteUserInfo implements Serializable {
	/**
	 * Eleven fields share this one declaration. Each has its own getter and setter below, and all
	 * start as null.
	 */
	private String name,education,birth,phone,email,
			objective_functions,user_position,work_experience,hope_place,place,work_place;
	/**
	 * Salary range and hoped salary range are separate text fields. Neither is derived from the
	 * monthly or yearly numbers.
	 */
	private String industry_category,industry_keyword,salary_range,hope_salary_range;
	private String industry;
	private String sex;
	private String marries;//婚否
	private String marries_id;//婚否
	/**
	 * Month salary and its month and year numbers are three independent strings, so setting one
	 * leaves the other two unchanged.
	 */
	private String month_salary;
	private String month_salary_number;
	private String year_salary_number;
	private String entry_time;
	private String reason_leave;
	/**
	 * The work_year accessors appear before their field. Java lets a method body use a field
	 * declared further down, so this order has no effect.
	 */
	public String getWork_year() {
		return work_year;
	}
	public void setWork_year(String work_year) {
		this.work_year = work_year;
	}
	private String work_year;
	private String interview_time;
	private String perfect_degree;//简历完善度
	private String noozan_score;//我赞评分
	public String getMarries() {
		return marries;
	}
	public void setMarries(String marries) {
		this.marries = marries;
	}
	public String getMarries_id() {
		return marries_id;
	}
	public void setMarries_id(String marries_id) {
		this.marries_id = marries_id;
	}
	/**
	 * getMarriage and setMarriage read and write the same marries field as getMarries and
	 * setMarries. A value set through either name is seen through both; for example,
	 * setMarriage("x") followed by getMarries() returns "x".
	 */
	public String getMarriage() {
		return marries;
	}
	public void setMarriage(String marries) {
		this.marries = marries;
	}
	/**
	 * In the same way, getMarriage_id and setMarriage_id share marries_id with the Marries_id
	 * pair. This id is a String, unlike the int ids in the other beans.
	 */
	public String getMarriage_id() {
		return marries_id;
	}
	public void setMarriage_id(String marries_id) {
		this.marries_id = marries_id;
	}
	public String getEducation() {
		return education;
	}
	public void setEducation(String education) {
		this.education = education;
	}
	public String getWork_place() {
		return work_place;
	}
	public void setWork_place(String work_place) {
		this.work_place = work_place;
	}
	public String getInterview_time() {
		return interview_time;
	}
	public void setInterview_time(String interview_time) {
		this.interview_time = interview_time;
	}
	public String getEntry_time() {
		return entry_time;
	}
	public void setEntry_time(String entry_time) {
		this.entry_time = entry_time;
	}
	public String getReason_leave() {
		return reason_leave;
	}
	public void setReason_leave(String reason_leave) {
		this.reason_leave = reason_leave;
	}
	public String getMonth_salary() {
		return month_salary;
	}
	public void setMonth_salary(String month_salary) {
		this.month_salary = month_salary;
	}
	public String getMonth_salary_number() {
		return month_salary_number;
	}
	public void setMonth_salary_number(String month_salary_number) {
		this.month_salary_number = month_salary_number;
	}
	public String getYear_salary_number() {
		return year_salary_number;
	}
	public void setYear_salary_number(String year_salary_number) {
		this.year_salary_number = year_salary_number;
	}
	public String getWork_experience() {
		return work_experience;
	}
	public void setWork_experience(String work_experience) {
		this.work_experience = work_experience;
	}
	public String getIndustry_category() {
		return industry_category;
	}
	public void setIndustry_category(String industry_category) {
		this.industry_category = industry_category;
	}
	public String getIndustry_keyword() {
		return industry_keyword;
	}
	public void setIndustry_keyword(String industry_keyword) {
		this.industry_keyword = industry_keyword;
	}
	public String getIndustry() {
		return industry;
	}
	public void setIndustry(String industry) {
		this.industry = industry;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getBirth() {
		return birth;
	}
	public void setBirth(String birth) {
		this.birth = birth;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getObjective_functions() {
		return objective_functions;
	}
	public void setObjective_functions(String objective_functions) {
		this.objective_functions = objective_functions;
	}
	public String getUser_position() {
		return user_position;
	}
	public void setUser_position(String user_position) {
		this.user_position = user_position;
	}
	public String getSalary_range() {
		return salary_range;
	}
	public void setSalary_range(String salary_range) {
		this.salary_range = salary_range;
	}
	public String getHope_salary_range() {
		return hope_salary_range;
	}
	public void setHope_salary_range(String hope_salary_range) {
		this.hope_salary_range = hope_salary_range;
	}
	/**
	 * place, hope_place and work_place are three separate fields, and setting one does not touch
	 * the others.
	 */
	public String getPlace() {
		return place;
	}
	public void setPlace(String place) {
		this.place = place;
	}
	public String getHope_place() {
		return hope_place;
	}
	public void setHope_place(String hope_place) {
		this.hope_place = hope_place;
	}
	public String getPerfect_degree() {
		return perfect_degree;
	}
	public void setPerfect_degree(String perfect_degree) {
		this.perfect_degree = perfect_degree;
	}
	public String getNoozan_score() {
		return noozan_score;
	}
	public void setNoozan_score(String noozan_score) {
		this.noozan_score = noozan_score;
	}
}
