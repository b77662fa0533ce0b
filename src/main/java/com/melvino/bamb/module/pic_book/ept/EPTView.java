package com.melvino.bamb.module.pic_book.ept;

import com.melvino.bamb.model.EPTResultBean;
import com.melvino.bamb.model.ExerciseBean;

import java.util.List;

/**
 * What EPTPresenter and EPTCallback report back to EPTActivity.
 */
public interface EPTView {

    void showExercises(List<ExerciseBean> exerciseList);

    void showEmpty();

    void showError(String message);

    /**
     * Listens to the pager once the questions are shown.
     */
    void setPageListener();

    /**
     * true with the scored result; false when the submit failed.
     */
    void showResult(boolean isReSubmit, EPTResultBean resultBean);
}
