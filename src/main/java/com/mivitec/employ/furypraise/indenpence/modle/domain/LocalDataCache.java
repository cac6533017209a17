/*
 * A persistent row described to the MDL library by annotations, which pairs a uid primary key with
 * one string of JSON content, so each uid has at most one row.
 */
package com.mivitec.employ.furypraise.indenpence.modle.domain;

import com.tbc.android.mdl.annotation.Column;
import com.tbc.android.mdl.annotation.Table;

@Table(remark = "本地离职原因的 数据的存储")
public class LocalDataCache {

    @Column(isPrimaryKey = true, remark = "用户的id")
    private String uid;

    /**
     * Kept as raw text, because no code in this class parses it into objects.
     */
    @Column(remark = "json")
    private String contentJson;


    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getContentJson() {
        return contentJson;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }
}
