/*
 * Holds one work-history entry of an uploaded résumé as a Serializable mutable bean, with an int
 * id, begin and end time strings, company, position, subordinate count, leaving reason and an
 * empty flag.
 */
package com.mivitec.employ.furypraise.note.indepence.createnote.modle.domain;

import java.io.Serializable;

public class WorkExperience implements Serializable {

    private boolean isEmpty;

    private int id;

    /**
     * The field is named begin_times but its accessors are getBegin_time/setBegin_time, so the
     * bean property is begin_time. The end_times field below follows the same pattern.
     */
    private String begin_times;

    private String end_times;
    private String company;
    private String position;
    /**
     * The subordinate count is a string, so no numeric check or parsing happens here.
     */
    private String subordinate_number;
    /**
     * The leaving reason is kept twice, as an int id and as text. Their setters are separate, so
     * updating one does not change the other.
     */
    private int reason_leave_id;
    //离职原因
    private String reason_leave;

    public String getReason_leave() {
        return reason_leave;
    }

    public void setReason_leave(String reason_leave) {
        this.reason_leave = reason_leave;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getBegin_time() {
        return begin_times;
    }

    public void setBegin_time(String begin_time) {
        this.begin_times = begin_time;
    }

    public String getEnd_time() {
        return end_times;
    }

    public void setEnd_time(String end_time) {
        this.end_times = end_time;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getSubordinate_number() {
        return subordinate_number;
    }

    public void setSubordinate_number(String subordinate_number) {
        this.subordinate_number = subordinate_number;
    }

    public int getReason_leave_id() {
        return reason_leave_id;
    }

    public void setReason_leave_id(int reason_leave_id) {
        this.reason_leave_id = reason_leave_id;
    }
}
