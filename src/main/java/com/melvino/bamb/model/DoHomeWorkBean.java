/*
 * Pairs an int last_do_id with a list of BookInfoBean pages, both set only through setters; unlike
 * those pages, this class is not Serializable.
 */
package com.melvino.bamb.model;

import java.util.List;

public class DoHomeWorkBean {
    private int last_do_id;
    private List<BookInfoBean> list;

    public int getLast_do_id() {
        return last_do_id;
    }

    public void setLast_do_id(int last_do_id) {
        this.last_do_id = last_do_id;
    }

    public List<BookInfoBean> getList() {
        return list;
    }

    public void setList(List<BookInfoBean> list) {
        this.list = list;
    }

}
