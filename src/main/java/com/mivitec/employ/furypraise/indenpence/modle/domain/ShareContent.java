/*
 * Plain holder of three strings, each set and read through its own getter and setter; nothing is
 * checked, so any of them may stay null.
 */
package com.mivitec.employ.furypraise.indenpence.modle.domain;

/**
 * The reply of /thirdParty/share: the title, description and link of a share.
 */
public class ShareContent {
    private String title;
    private String content;
    private String description;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
