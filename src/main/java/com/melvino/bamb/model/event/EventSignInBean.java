/*
 * Carries login days and flower count, both required by the only constructor, mirroring the
 * matching fields of SignInBean without its action string.
 */
package com.melvino.bamb.model.event;

public class EventSignInBean {
    private int login_days;
    private int flower_num;

    public EventSignInBean(int login_days, int flower_num) {
        this.login_days = login_days;
        this.flower_num = flower_num;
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
