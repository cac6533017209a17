package com.mivitec.employ.furypraise.mine.modle.domain;

/**
 * One card of "cards" in /cards/get_user_record. type 1 is a debit card, 2 a credit card.
 */
public class BankCard {
    private int id;
    private String bank_name;
    private String last4; //卡号后四位
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getLast4() {
        return last4;
    }

    public void setLast4(String last4) {
        this.last4 = last4;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
