/*
 * Mutable holder that pairs a learningAZ string with a list of ExerciseBean items; it has public
 * fields and plain accessors, with no validation, copying or null defaults.
 */
package com.melvino.bamb.model;

import java.util.List;

public class EPTExerciseBean {

    public String learningAZ;
    /**
     * The test record the questions belong to; the submit sends it back.
     */
    public String record_id;
    public List<ExerciseBean> list;

    public String getLearningAZ() {
        return learningAZ;
    }

    public void setLearningAZ(String learningAZ) {
        this.learningAZ = learningAZ;
    }

    public String getRecord_id() {
        return record_id;
    }

    public List<ExerciseBean> getList() {
        return list;
    }

    public void setList(List<ExerciseBean> list) {
        this.list = list;
    }


}
