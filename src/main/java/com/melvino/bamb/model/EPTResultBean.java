/*
 * Mutable, Serializable record of an EPT result: counts, level, score and duration as ints, lexile
 * and learning_a_z as text, plus the per-question entries in item. Every accessor reads or writes
 * a public field directly, so unset ints stay 0 and unset references stay null.
 */
package com.melvino.bamb.model;

import java.io.Serializable;
import java.util.List;

public class EPTResultBean implements Serializable{

    public int finish_question;
    public String lexile;
    public String learning_a_z;
    public int level;
    public int score;
    public int duration;
    public List<SaveEPTOptionBean> item;//答题记录


    public int getFinish_question() {
        return finish_question;
    }

    public void setFinish_question(int finish_question) {
        this.finish_question = finish_question;
    }

    public String getLexile() {
        return lexile;
    }

    public void setLexile(String lexile) {
        this.lexile = lexile;
    }

    public String getLearning_a_z() {
        return learning_a_z;
    }

    public void setLearning_a_z(String learning_a_z) {
        this.learning_a_z = learning_a_z;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean; for
     * serialization to succeed, the list instance held here must itself be Serializable.
     */
    public List<SaveEPTOptionBean> getItem() {
        return item;
    }

    public void setItem(List<SaveEPTOptionBean> item) {
        this.item = item;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
