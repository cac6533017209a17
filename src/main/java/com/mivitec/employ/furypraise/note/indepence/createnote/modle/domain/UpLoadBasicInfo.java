/*
 * Holds the basic-information section of an uploaded résumé as a mutable bean: contact details,
 * birth, work years, education and industry ids, salary strings and an empty flag. Most setters
 * store their argument unchanged. The setters for the salary range and the industry id turn blank
 * input into an empty string, and both of these fields also start as an empty string rather than
 * null.
 */
package com.mivitec.employ.furypraise.note.indepence.createnote.modle.domain;

import com.evreto.util.StringUtils;

public class UpLoadBasicInfo {


    private String name;
    private String phone;
    private String email;
    private String birth;
    private String work_year;
    private String marries_id;
    private String month_salary;
    private String month_salary_number;

    /**
     * Education and the two industry levels are int ids that read 0 until set. The place and
     * six_id values are strings instead, so they start as null.
     */
    private int education_id;
    private String place_id;
    private String six_id;
    private int industry_category_id;
    private int industry_keyword_id;

    private String work_experience;
    /**
     * Initialised to the empty string, so a freshly built object reports "" here even when the
     * setter is never called.
     */
    private String salary_range_id = "";
    private String industry_id = "";
    private String objective_functions;
    private String interview_time;
    /**
     * As in the other sections, this flag does not depend on the data fields, and isEmpty/setEmpty
     * expose it as the bean property empty.
     */
    private boolean isEmpty;

    public String getWork_year() {
        return work_year;
    }

    public void setWork_year(String work_year) {
        this.work_year = work_year;
    }

    public String getMarries_id() {
        return marries_id;
    }

    public void setMarries_id(String marries_id) {
        this.marries_id = marries_id;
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

    public int getEducation_id() {
        return education_id;
    }

    public void setEducation_id(int education_id) {
        this.education_id = education_id;
    }
    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }
    public int getIndustry_category_id() {
        return industry_category_id;
    }

    public void setIndustry_category_id(int industry_category_id) {
        this.industry_category_id = industry_category_id;
    }

    public int getIndustry_keyword_id() {
        return industry_keyword_id;
    }

    public void setIndustry_keyword_id(int industry_keyword_id) {
        this.industry_keyword_id = industry_keyword_id;
    }

    public String getWork_experience() {
        return work_experience;
    }

    public void setWork_experience(String work_experience) {
        this.work_experience = work_experience;
    }

    public String getInterview_time() {
        return interview_time;
    }

    public void setInterview_time(String interview_time) {
        this.interview_time = interview_time;
    }

    public String getPlace_id() {
        return place_id;
    }

    public void setPlace_id(String place_id) {
        this.place_id = place_id;
    }

    public String getSix_id() {
        return six_id;
    }

    public void setSix_id(String six_id) {
        this.six_id = six_id;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getSalary_range_id() {
        return salary_range_id;
    }

    /**
     * Stores the argument only when StringUtils.isBlank reports it as not blank; otherwise it
     * writes "". For example, setSalary_range_id("5") keeps "5", while any value the helper counts
     * as blank is replaced by "".
     */
    public void setSalary_range_id(String salary_range_id) {
        if (!StringUtils.isBlank(salary_range_id)) {
            this.salary_range_id = salary_range_id;
        } else {
            this.salary_range_id = "";
        }
    }

    public String getIndustry_id() {
        return industry_id;
    }

    /**
     * Follows the same rule as the salary-range setter: a non-blank id is kept as given, and
     * anything the helper judges blank becomes "", which matches the field's initial value.
     */
    public void setIndustry_id(String industry_id) {
        if (!StringUtils.isBlank(industry_id)) {
            this.industry_id = industry_id;
        } else {
            this.industry_id = "";
        }
    }

    public String getObjective_functions() {
        return objective_functions;
    }

    public void setObjective_functions(String objective_functions) {
        this.objective_functions = objective_functions;
    }
}
