package com.mivitec.employ.furypraise.login.modle.domain;

/**
 * One entry of "moneys" in /user/money/record. type 0 is money in, any other type money out;
 * source is "review", "withdraw" or anything else for an exchange.
 */
public class MoneyRecord {
    private int money;
    private int type;
    private String source;
    private String create_time;

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
