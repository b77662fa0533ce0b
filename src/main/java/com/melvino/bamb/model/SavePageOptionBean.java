package com.melvino.bamb.model;

/**
 * The option chosen on one question page; option_index is its position in the list.
 */
public class SavePageOptionBean {
    private int question_id;
    private int option_id;
    private int option_index;

    public int getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public int getOption_id() {
        return option_id;
    }

    public void setOption_id(int option_id) {
        this.option_id = option_id;
    }

    public int getOption_index() {
        return option_index;
    }

    public void setOption_index(int option_index) {
        this.option_index = option_index;
    }
}
