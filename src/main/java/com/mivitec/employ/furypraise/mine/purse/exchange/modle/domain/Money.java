package com.mivitec.employ.furypraise.mine.purse.exchange.modle.domain;

/**
 * One amount offered in the withdrawal amount picker. Not read from JSON.
 */
public class Money {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
