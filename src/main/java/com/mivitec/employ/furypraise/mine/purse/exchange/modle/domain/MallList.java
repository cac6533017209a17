/*
 * Holds one shop of the list as a plain bean: id, name and logo, each stored and returned as set.
 */
package com.mivitec.employ.furypraise.mine.purse.exchange.modle.domain;

/**
 * One shop of "shops" in /shops.
 */
public class MallList {
    /**
     * An int, so it reads 0 when unset.
     */
    private int id;
    private String name;
    private String logo;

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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
