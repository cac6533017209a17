/*
 * Plain holder of a user id and its token, with one getter and one setter for each and no checks.
 */
package com.mivitec.employ.furypraise.login.modle.domain;

/**
 * The reply of /user/login: {"id":..,"token":".."}.
 */
public class LoginInfo {
    private int id;
    private String token;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
