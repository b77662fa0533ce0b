/*
 * Holds a bind flag and a numeric third_id for a third-party login; the boolean getter is named
 * isIs_bind because the field itself already starts with is_.
 */
package com.melvino.bamb.model;

public class ThirdLoginBean {
    /**
     * is_bind : 是否绑定
     * third_id : 第三方 id
     */

    private boolean is_bind; // true 代表已经绑定  false 代表未绑定
    private int third_id;

    public boolean isIs_bind() {
        return is_bind;
    }

    public void setIs_bind(boolean is_bind) {
        this.is_bind = is_bind;
    }

    public int getThird_id() {
        return third_id;
    }

    public void setThird_id(int third_id) {
        this.third_id = third_id;
    }
}
