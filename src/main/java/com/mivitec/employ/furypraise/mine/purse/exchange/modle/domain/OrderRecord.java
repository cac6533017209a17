package com.mivitec.employ.furypraise.mine.purse.exchange.modle.domain;

import com.mivitec.employ.furypraise.mine.modle.domain.BankCard;

/**
 * One order of "orders" in /orders/get_user_record and /exchange/get_user_record: a withdrawal to a
 * card, its amount, time and whether it succeeded.
 */
public class OrderRecord {
    private String money;
    private String create_time;
    private boolean status;
    private BankCard card;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public BankCard getCard() {
        return card;
    }

    public void setCard(BankCard card) {
        this.card = card;
    }
}
