/*
 * Adds an application id and an application status string to every PositionDetail field, so one
 * object describes both a position and the user's application to it.
 */
package com.mivitec.employ.furypraise.position.modle.domain;

public class PositionRecordItem extends PositionDetail {
    private int apply_id;
    private String apply_position_status;

    public String getApply_position_status() {
        return apply_position_status;
    }

    public void setApply_position_status(String apply_position_status) {
        this.apply_position_status = apply_position_status;
    }

    public int getApply_id() {
        return apply_id;
    }

    public void setApply_id(int apply_id) {
        this.apply_id = apply_id;
    }
}
