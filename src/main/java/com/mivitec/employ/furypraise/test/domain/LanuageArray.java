package com.mivitec.employ.furypraise.test.domain;

import java.io.Serializable;

/**
 * One language of a resume ("language_list" in /resume/show, "lanuage_array" uploaded): the
 * language and its level.
 */
public class LanuageArray implements Serializable {
    private String language_name;
    private String language_degree_name;

    public String getLanguage_name() {
        return language_name;
    }

    public void setLanguage_name(String language_name) {
        this.language_name = language_name;
    }

    public String getLanguage_degree_name() {
        return language_degree_name;
    }

    public void setLanguage_degree_name(String language_degree_name) {
        this.language_degree_name = language_degree_name;
    }
}
