/*
 * Serializable answer record for one question: ids, chosen answer, correctness flag and score, all
 * ints that default to 0 and are exposed as public fields.
 */
package com.melvino.bamb.model;

import java.io.Serializable;

public class SaveEPTOptionBean implements Serializable {

    public int question_id;
    public int choose_answer;
    /**
     * Kept as an int rather than a boolean, so any value is accepted.
     */
    public int is_correct;
    public int score;

    public int getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public int getChoose_answer() {
        return choose_answer;
    }

    public void setChoose_answer(int choose_answer) {
        this.choose_answer = choose_answer;
    }

    public int getIs_correct() {
        return is_correct;
    }

    public void setIs_correct(int is_correct) {
        this.is_correct = is_correct;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Prints question_id, choose_answer and is_correct only; score is left out, so two records
     * that differ just in score print the same.
     */
    @Override
    public String toString() {
        return "SaveEPTOptionBean{" +
                "question_id=" + question_id +
                ", choose_answer=" + choose_answer +
                ", is_correct=" + is_correct +
                '}';
    }
}
