/*
 * Records the result of one item: an id, a first flag, a picture-book item id, a course item id, a
 * score and an mp3 path, each set and read through plain accessors.
 */
package com.melvino.bamb.model;

public class SaveClickLearnBean {
    /**
     * id : 1
     * first : false
     * picture_book_item_id : 104
     * course_item_id : 11
     * score : 81
     */

    private int id;
    /**
     * Its getter is named isFirst, following the usual is-prefix for boolean accessors.
     */
    private boolean first;
    private int picture_book_item_id;
    private int course_item_id;
    private int score;
    /**
     * Absent from the example above; it remains null until setMp3 is called.
     */
    private String mp3;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public int getPicture_book_item_id() {
        return picture_book_item_id;
    }

    public void setPicture_book_item_id(int picture_book_item_id) {
        this.picture_book_item_id = picture_book_item_id;
    }

    public int getCourse_item_id() {
        return course_item_id;
    }

    public void setCourse_item_id(int course_item_id) {
        this.course_item_id = course_item_id;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getMp3() {
        return mp3;
    }

    public void setMp3(String mp3) {
        this.mp3 = mp3;
    }
}
