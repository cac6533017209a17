package com.mivitec.employ.furypraise.position.modle.domain;

/**
 * The {"res":true|false} reply of the calls that only succeed or fail (/position/apply,
 * /card/create, /card/destroy, /exchange/submit, /order/submit, /resume/static/update).
 */
public class ResResult {
    private boolean res;

    public boolean isRes() {
        return res;
    }

    public void setRes(boolean res) {
        this.res = res;
    }
}
