/*
 * Plain data holder for a resume's preferences about a future employer, such as finance, type,
 * size and nature of the company, plus an overtime preference. Each field is an independent string
 * with a getter and setter.
 */
package com.mivitec.employ.furypraise.note.modle.domain.notecreate;

public class Objective {
    private String hope_company_finance;//公司融资方面考虑
    private String hope_company_type;//期望公司类型
    private String hope_company_size;//期望公司规模
    private String hope_company_nature;//期望公司性质
    /**
     * The overtime preference is free text with no inline note. It stays null until set and is
     * never validated.
     */
    private String overtime;

    public String getHope_company_finance() {
        return hope_company_finance;
    }

    public void setHope_company_finance(String hope_company_finance) {
        this.hope_company_finance = hope_company_finance;
    }

    public String getHope_company_type() {
        return hope_company_type;
    }

    public void setHope_company_type(String hope_company_type) {
        this.hope_company_type = hope_company_type;
    }

    public String getHope_company_size() {
        return hope_company_size;
    }

    public void setHope_company_size(String hope_company_size) {
        this.hope_company_size = hope_company_size;
    }

    public String getHope_company_nature() {
        return hope_company_nature;
    }

    public void setHope_company_nature(String hope_company_nature) {
        this.hope_company_nature = hope_company_nature;
    }

    public String getOvertime() {
        return overtime;
    }

    /**
     * Stores the value as given; null clears any earlier preference.
     */
    public void setOvertime(String overtime) {
        this.overtime = overtime;
    }
}
