package com.mivitec.employ.furypraise.test.domain;

/**
 * One {"id","name"} entry of "industry_lists" in /common/get_industry_type and
 * /common/get_industry_keyword; also a choice built from the dictionary.
 */
public class BaseSimple {
    private int id;
    private String name;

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
}
