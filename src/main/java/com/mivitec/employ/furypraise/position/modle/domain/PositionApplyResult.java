/*
 * Holds the reply to a position application: the res flag, which is false until set, plus two
 * integer totals, one for the user and one for the position, which stay 0 if never set.
 */
package com.mivitec.employ.furypraise.position.modle.domain;

public class PositionApplyResult {
    private boolean res;
    private int user_latitude_total;
    private int position_latitude_total;

    public boolean isRes() {
        return res;
    }

    public void setRes(boolean res) {
        this.res = res;
    }

    public int getUser_latitude_total() {
        return user_latitude_total;
    }

    public void setUser_latitude_total(int user_latitude_total) {
        this.user_latitude_total = user_latitude_total;
    }

    public int getPosition_latitude_total() {
        return position_latitude_total;
    }

    public void setPosition_latitude_total(int position_latitude_total) {
        this.position_latitude_total = position_latitude_total;
    }
}
