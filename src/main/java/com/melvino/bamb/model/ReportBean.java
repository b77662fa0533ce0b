/*
 * Carries summary figures for a report: time spent, book and finished counts, a word total, a
 * category, a lexile value and two title strings. It only stores them; no field is computed from
 * another. Being Serializable, the whole report can be passed as one serialized object.
 */
package com.melvino.bamb.model;

import java.io.Serializable;

public class ReportBean implements Serializable {
    /**
     * total_time : 2小时5分钟
     * book_count : 60
     * total_words : 700
     * max_cate : iy
     * lexile : 550
     * finish_count : int 已读书本数量
     */

    private String total_time;
    private int book_count;
    private int total_words;
    private String max_cate;
    /**
     * Stored as a String even though its example is numeric, so any number formatting is left to
     * whoever reads it.
     */
    private String lexile;
    private String title_for_teacher_give;
    private String title_for_user_give;
    /**
     * Not read anywhere in this class; like the other ints it stays 0 until setFinish_count is
     * called.
     */
    private int finish_count;

    public int getFinish_count() {
        return finish_count;
    }

    public void setFinish_count(int finish_count) {
        this.finish_count = finish_count;
    }

    public String getTitle_for_teacher_give() {
        return title_for_teacher_give;
    }

    public void setTitle_for_teacher_give(String title_for_teacher_give) {
        this.title_for_teacher_give = title_for_teacher_give;
    }

    public String getTitle_for_user_give() {
        return title_for_user_give;
    }

    public void setTitle_for_user_give(String title_for_user_give) {
        this.title_for_user_give = title_for_user_give;
    }

    public String getTotal_time() {
        return total_time;
    }

    public void setTotal_time(String total_time) {
        this.total_time = total_time;
    }

    public int getBook_count() {
        return book_count;
    }

    public void setBook_count(int book_count) {
        this.book_count = book_count;
    }

    public int getTotal_words() {
        return total_words;
    }

    public void setTotal_words(int total_words) {
        this.total_words = total_words;
    }

    public String getMax_cate() {
        return max_cate;
    }

    public void setMax_cate(String max_cate) {
        this.max_cate = max_cate;
    }

    public String getLexile() {
        return lexile;
    }

    public void setLexile(String lexile) {
        this.lexile = lexile;
    }
}
