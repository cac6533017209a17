/*
 * Holds one resume as /resume/show returns it. The resume body is a nested NoteBasicInfo reached
 * through getContent. Each accessor only stores or returns its field.
 */
package com.mivitec.employ.furypraise.note.indepence.editornote.modle.domain;

/**
 * The reply of /resume/show?resume_id=..: the resume's id, update time, its default and secret
 * settings, and its content.
 */
public class NoteBaseDetail {
    private int id;
    private String update_time;
    /**
     * Both booleans read false when unset.
     */
    private boolean resume_default;
    private boolean secret;
    /**
     * Null until set, so callers check it before reading the resume's parts.
     */
    private NoteBasicInfo content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public boolean isResume_default() {
        return resume_default;
    }

    public void setResume_default(boolean resume_default) {
        this.resume_default = resume_default;
    }

    public boolean isSecret() {
        return secret;
    }

    public void setSecret(boolean secret) {
        this.secret = secret;
    }

    public NoteBasicInfo getContent() {
        return content;
    }

    public void setContent(NoteBasicInfo content) {
        this.content = content;
    }
}
