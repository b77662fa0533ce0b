/*
 * Holds the result of a submitted task: the result's id, score, stars, accuracy and time used, all
 * read-only.
 */
package com.melvino.bamb.model;

import java.io.Serializable;

/**
 * use_time is in seconds; accuracy is a percentage.
 */
public class SubmitTaskResultBean implements Serializable {
    private int result_id;
    private int score;
    private int star;
    private int accuracy;
    /**
     * use_time is a long in seconds. Division and modulo by 60 split it for display; for example,
     * 125 gives 2 min 5 s.
     */
    private long use_time;

    public int getResult_id() {
        return result_id;
    }

    public int getScore() {
        return score;
    }

    public int getStar() {
        return star;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public long getUse_time() {
        return use_time;
    }
}
