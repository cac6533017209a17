package com.mivitec.employ.furypraise.indenpence.modle.domain;

/**
 * One {"id","name"} entry of the dictionary lists of /common/get_dict_list (see LocalDataList).
 */
public class LocalData {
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
