package com.mivitec.employ.furypraise.mine.modle.domain;

/**
 * One row of the app's own lists (resume form rows, grid entries, record groups). Not read from JSON.
 */
public class Simple {
    private int id;
    private String title;
    private String content;
    private int resId;
    private boolean show; //为true时显示为"不可输入"的选项框

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
