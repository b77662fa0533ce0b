/*
 * Mutable holder that pairs a learningAZ string with a list of ExerciseBean items; it has public
 * fields and plain accessors, with no validation, copying or null defaults.
 */
package com.melvino.bamb.model;

import java.util.List;

public class EPTExerciseBean {

    public String learningAZ;
    public List<ExerciseBean> list;

    public String getLearningAZ() {
        return learningAZ;
    }

    public void setLearningAZ(String learningAZ) {
        this.learningAZ = learningAZ;
    }

    public List<ExerciseBean> getList() {
        return list;
    }

    public void setList(List<ExerciseBean> list) {
        this.list = list;
    }


}
