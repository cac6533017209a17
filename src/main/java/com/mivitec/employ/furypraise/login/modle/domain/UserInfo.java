package com.mivitec.employ.furypraise.login.modle.domain;

/**
 * The user as /user/show answers it (the whole reply object); /thirdParty/show answers the same
 * object after a WeChat sign-in, with token holding the session token. LoginUtils keeps it as JSON.
 */
public class UserInfo {
    private int id;
    private String name;
    private String phone;
    private String headimg_url; //头像
    private Token token;
    private int score; //点评的分数
    private int money; //余额
    private int role; //用户类型
    private int salary_auth; //薪资认证; an int, as AppContext stores it as an Integer
    private boolean review_status; //薪资认证审核状态
    private int message_number; //未读消息数
    private int position_number; //投递数

    /**
     * The "token" object of the reply: {"token":"..."}.
     */
    public static class Token {
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadimg_url() {
        return headimg_url;
    }

    public void setHeadimg_url(String headimg_url) {
        this.headimg_url = headimg_url;
    }

    public Token getToken() {
        return token;
    }

    public void setToken(Token token) {
        this.token = token;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int isSalary_auth() {
        return salary_auth;
    }

    public void setSalary_auth(int salary_auth) {
        this.salary_auth = salary_auth;
    }

    public boolean isReview_status() {
        return review_status;
    }

    public void setReview_status(boolean review_status) {
        this.review_status = review_status;
    }

    public int getMessage_number() {
        return message_number;
    }

    public void setMessage_number(int message_number) {
        this.message_number = message_number;
    }

    public int getPosition_number() {
        return position_number;
    }

    public void setPosition_number(int position_number) {
        this.position_number = position_number;
    }
}
