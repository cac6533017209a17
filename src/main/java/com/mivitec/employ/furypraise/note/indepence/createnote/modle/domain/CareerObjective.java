/*
 * Holds a candidate's job-objective section as a plain mutable bean, where each field is set and
 * read only through its own getter and setter, with no validation, conversion or link between
 * fields. The salary and time values stay as strings, while the company, project, place,
 * salary-range and overtime choices are held as int ids. Nothing enforces an order of calls. An
 * object read before any setter runs reports false for the flag, null for each string and 0 for
 * each id.
 */
package com.mivitec.employ.furypraise.note.indepence.createnote.modle.domain;

public class CareerObjective {
    /**
     * The flag is kept apart from the other fields: setting values does not change it, and setting
     * it clears nothing, so callers must keep it in step with the data themselves.
     */
    private boolean isEmpty;
    //到岗时间
    private String interview_time_id;
    //离职时间
    private String entry_time_id;
    //月薪
    private String month_salary;
    //月薪数
    private String month_salary_number;
    //年薪数
    private String year_salary_number;
    //入职时间 年月
    private String entry_time;
    //离职原因
    private String reason_leave_id;
    /**
     * Stored as given, with no link to the basic-info class's field of the same name; neither
     * class reads or updates the other's copy.
     */
    private String objective_functions;

    public String getReason_leave_id() {
        return reason_leave_id;
    }

    public String getObjective_functions() {
        return objective_functions;
    }

    public void setObjective_functions(String objective_functions) {
        this.objective_functions = objective_functions;
    }

    public void setReason_leave_id(String reason_leave_id) {
        this.reason_leave_id = reason_leave_id;
    }

    public String getInterview_time_id() {
        return interview_time_id;
    }

    public void setInterview_time_id(String interview_time_id) {
        this.interview_time_id = interview_time_id;
    }

    public String getEntry_time_id() {
        return entry_time_id;
    }

    public void setEntry_time_id(String entry_time_id) {
        this.entry_time_id = entry_time_id;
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

    /**
     * Because the accessor pair is named isEmpty/setEmpty, the JavaBean naming rule calls this
     * property empty even though the field is called isEmpty.
     */
    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public String getEntry_time() {
        return entry_time;
    }

    public void setEntry_time(String entry_time) {
        this.entry_time = entry_time;
    }

    /**
     * These ids are primitives, so an id that was never set reads as 0 and cannot be told apart
     * from an explicit choice of 0.
     */
    private int company_type_id;
    private int company_nature_id;
    private int company_size_id;
    private int company_finance_id;
    private int project_type_id;
    /**
     * The three project-type levels are independent fields. Setting the first does not reset the
     * second or third, so stale lower levels survive a change of the top one.
     */
    private int project_type_second_id;
    private int project_type_third_id;
    private int hope_place_id;
    private int wish_salary_range_id;
    private int overtime_id;

    public int getCompany_type_id() {
        return company_type_id;
    }

    public void setCompany_type_id(int company_type_id) {
        this.company_type_id = company_type_id;
    }

    public int getCompany_nature_id() {
        return company_nature_id;
    }

    public void setCompany_nature_id(int company_nature_id) {
        this.company_nature_id = company_nature_id;
    }

    public int getCompany_size_id() {
        return company_size_id;
    }

    public void setCompany_size_id(int company_size_id) {
        this.company_size_id = company_size_id;
    }

    public int getCompany_finance_id() {
        return company_finance_id;
    }

    public void setCompany_finance_id(int company_finance_id) {
        this.company_finance_id = company_finance_id;
    }

    public int getProject_type_id() {
        return project_type_id;
    }

    public void setProject_type_id(int project_type_id) {
        this.project_type_id = project_type_id;
    }

    public int getProject_type_second_id() {
        return project_type_second_id;
    }

    public void setProject_type_second_id(int project_type_second_id) {
        this.project_type_second_id = project_type_second_id;
    }

    public int getProject_type_third_id() {
        return project_type_third_id;
    }

    public void setProject_type_third_id(int project_type_third_id) {
        this.project_type_third_id = project_type_third_id;
    }

    public int getHope_place_id() {
        return hope_place_id;
    }

    public void setHope_place_id(int hope_place_id) {
        this.hope_place_id = hope_place_id;
    }

    public int getWish_salary_range_id() {
        return wish_salary_range_id;
    }

    public void setWish_salary_range_id(int wish_salary_range_id) {
        this.wish_salary_range_id = wish_salary_range_id;
    }

    public int getOvertime_id() {
        return overtime_id;
    }

    public void setOvertime_id(int overtime_id) {
        this.overtime_id = overtime_id;
    }
}
