/*
 * Pairs the settings view callbacks, a completion signal and a question-list receiver, with the
 * presenter requests for password change, feedback submission and the question list.
 */
package com.melvino.bamb.module.setting;

import com.melvino.bamb.base.BaseView;
import com.melvino.bamb.model.CommentProblemBean;

import java.util.List;

public class SettingContract {

    interface ISettingView extends BaseView {
        void callBack();

        void setQuestionList(List<CommentProblemBean> data);
    }

    interface ISettingPresenter {
        void changePass(String old_password, String password, String repassword);

        void commitFeedback(String content, String mobile, String feedback_img);

        void getQuestionList();
    }
}
