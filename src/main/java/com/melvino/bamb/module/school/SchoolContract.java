/*
 * Pairs a school screen with its presenter: the presenter interface starts the three requests, and
 * the view interface receives each parsed result, with errors reported through BaseView.
 */
package com.melvino.bamb.module.school;

import com.melvino.bamb.base.BaseView;
import com.melvino.bamb.model.ContactUsBean;
import com.melvino.bamb.model.HighLightsBean;

import java.util.List;

class SchoolContract {
    interface ISchoolView extends BaseView {
        void setSchoolIntroduction(String introduction);

        void setHighLights(List<HighLightsBean> list);

        void setContactUs(List<ContactUsBean> contactUsBeans);

    }

    interface ISchoolPresenter {

        void getSchoolIntroduction();

        void getSplendidMoment();

        void getContactUs();
    }

}
