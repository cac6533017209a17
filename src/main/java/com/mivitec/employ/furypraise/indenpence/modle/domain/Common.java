package com.mivitec.employ.furypraise.indenpence.modle.domain;

/**
 * One {"id","name"} entry of the /commons/* lists (places, compensations, workExpericences).
 */
public class Common {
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
