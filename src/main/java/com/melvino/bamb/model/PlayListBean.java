/*
 * Describes one picture-book entry with its id, name and cover image path, plus a check flag held
 * on the same object.
 */
package com.melvino.bamb.model;

public class PlayListBean {
    /**
     * picture_book_id : 1
     * content_name : AR16: Phonics - Ch/sh/mes/met
     */

    private int picture_book_id;
    private String content_name;
    private String cover_img;

    /**
     * Not among the documented keys above; it defaults to false and changes only through setCheck,
     * so it can be toggled per entry without touching the book fields.
     */
    private boolean check;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getPicture_book_id() {
        return picture_book_id;
    }

    public void setPicture_book_id(int picture_book_id) {
        this.picture_book_id = picture_book_id;
    }

    public String getContent_name() {
        return content_name;
    }

    public void setContent_name(String content_name) {
        this.content_name = content_name;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }
}
