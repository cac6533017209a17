/*
 * Holds one friend as a plain bean with four fields. Each field is read and written only through
 * its getter and setter, which do no checks.
 */
package com.mivitec.employ.furypraise.mine.modle.domain;

/**
 * One friend of "relations" in /relations/friend.
 */
public class MyFriend {
    /**
     * id is an int, so it reads 0 when unset; the three strings read null until set.
     */
    private int id;
    private String name;
    private String headimg_url;
    private String source; //来源

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadimg_url() {
        return headimg_url;
    }

    public void setHeadimg_url(String headimg_url) {
        this.headimg_url = headimg_url;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
