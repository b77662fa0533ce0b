/*
 * Holds a sign-in reply: an action string together with the consecutive login days and flower
 * count described above.
 */
package com.melvino.bamb.model;

public class SignInBean {
    /**
     * login_days : 连续登录几天
     * flower_num : 送几颗小花
     */
    private String action;
    private int login_days;
    private int flower_num;

    /**
     * action has no documented values and is returned exactly as it was set.
     */
    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getLogin_days() {
        return login_days;
    }

    public void setLogin_days(int login_days) {
        this.login_days = login_days;
    }

    public int getFlower_num() {
        return flower_num;
    }

    public void setFlower_num(int flower_num) {
        this.flower_num = flower_num;
    }

}
