package com.melvino.bamb.model;

/**
 * info_mark: 1 = the student's details are filled in, 0 = not yet.
 */
public class LoginBean {
    private String token;
    private int user_id;
    private int grade_id;
    private int info_mark;

    public String getToken() {
        return token;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getGrade_id() {
        return grade_id;
    }

    public int getInfo_mark() {
        return info_mark;
    }
}
