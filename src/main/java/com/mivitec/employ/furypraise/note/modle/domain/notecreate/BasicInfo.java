/*
 * Plain data holder for the basic section of a resume: contact details, job-intention fields and
 * two integer scores, each reached through its own getter and setter. Every setter stores its
 * argument as given, with no checks, so null or empty strings are kept as they are. Nothing here
 * reads one field to compute another.
 */
package com.mivitec.employ.furypraise.note.modle.domain.notecreate;

public class BasicInfo {
    //    必填信息
    private String name;
    /**
     * The date of birth is kept as free text; no format is enforced or parsed, so callers must
     * agree on the layout of the string.
     */
    private String birth;
    private String phone;
    private String email;
    //求职意向
    private String objective_functions;
    private String user_position;
    private String salary_range;
    private String hope_salary_range;//期望月薪
    private String place;//所属城市
    private String hope_place;//期望工作城市

    //积分
    private int perfect_degree;
    private int noozan_score;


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

    public int getPerfect_degree() {
        return perfect_degree;
    }

    /**
     * Any int is accepted, including negative values; no range is enforced.
     */
    public void setPerfect_degree(int perfect_degree) {
        this.perfect_degree = perfect_degree;
    }

    public int getNoozan_score() {
        return noozan_score;
    }

    /**
     * Like the setter above, this stores the value unchecked and overwrites any earlier score.
     */
    public void setNoozan_score(int noozan_score) {
        this.noozan_score = noozan_score;
    }
}
