/*
 * Holds one shop's detail as a plain bean. Fields are read and written only through their getters
 * and setters, which do no checks.
 */
package com.mivitec.employ.furypraise.mine.purse.exchange.modle.domain;

/**
 * The reply of /shop/show: one shop's detail.
 */
public class MailDetail {
    private String name;
    private String logo;
    /**
     * An int, so it reads 0 rather than null when the reply lacks it.
     */
    private int money; //所需积分
    /**
     * Like name and logo, it stays null until set.
     */
    private String introduction;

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

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
