/*
 * Pairs the view callbacks the activity implements with the requests it makes of its presenter.
 * getWordPreviewList is answered by setWordPreviewList or setEmpty, and postWordPreview by
 * postWordPreview(boolean).
 */
package com.melvino.bamb.module.pic_book.word_preview;

import com.melvino.bamb.base.BaseView;
import com.melvino.bamb.model.ExerciseBean;
import com.melvino.bamb.model.SavePageOptionBean;
import com.melvino.bamb.model.WordPreviewListBean;

import java.util.HashMap;
import java.util.List;

public class WordPreviewContract {
    public interface IWordPreviewView extends BaseView {

        void setWordPreviewList(WordPreviewListBean bean);

        void setExerciseList(List<ExerciseBean> exerciseList);

        void setEmpty();

        void postWordPreview(boolean status);

    }

    interface IWordPreviewPresenter {
        void getWordPreviewList(int item_id);

        /**
         * The activity passes the integer score converted with String.valueOf.
         */
        void postWordPreview(int item_id, String user_score, String audioUrl);

        void getExerciseList(int item_id);

        void postExercise(int item_id, HashMap<Integer, SavePageOptionBean> optionRecords);
    }
}
