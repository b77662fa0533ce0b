/*
 * Defines the two sides of the main screen's presenter-view pair: IMainPresenter starts each
 * request, and IMainView receives each result through a matching callback, or setEmpty when there
 * is no ranking data.
 */
package com.melvino.bamb.module.main;

import com.melvino.bamb.base.BaseView;
import com.melvino.bamb.model.CheckParentBean;
import com.melvino.bamb.model.ReportBean;
import com.melvino.bamb.model.StudentInfoBean;
import com.melvino.bamb.model.TalentRankBean;

public class MainContract {
    /**
     * Package-private, so only classes in this package, such as MainPresenter, can implement it.
     */
    interface IMainPresenter {
        void checkParent();

        void getStudentInfo();

        void getTalentRank(int page, int pageCount);

        /**
         * The flag selects which report is fetched, study or barrier.
         */
        void getReport(boolean isStudy);

        void changeGrade(int id);
    }

    /**
     * Error reporting uses getError, which comes from BaseView rather than being declared here.
     */
    public interface IMainView extends BaseView {
        void checkParentBack(CheckParentBean bean);

        void setStudentInfo(StudentInfoBean studentInfo);

        void setTalentRank(TalentRankBean talentRank);

        void setReport(ReportBean report);

        void setEmpty();

        void changeGradeSuccess();
    }
}
