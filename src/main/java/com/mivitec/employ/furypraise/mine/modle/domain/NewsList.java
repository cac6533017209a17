/*
 * Holds one message as a plain bean. It implements Serializable and every field is an int or a
 * String, so a whole message can be passed as one value, for example in an Intent extra.
 */
package com.mivitec.employ.furypraise.mine.modle.domain;

import java.io.Serializable;

/**
 * One message of "messages" in /messages. type 1 is a comment, 2 and 4 a score, others a preview.
 */
public class NewsList implements Serializable {
    private int id;
    /**
     * An unset type stays 0, which is none of 1, 2 or 4, so it falls in the last group.
     */
    private int type;
    private String title;
    private String content;
    /**
     * Kept as the text received; nothing here parses it as a time.
     */
    private String create_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
