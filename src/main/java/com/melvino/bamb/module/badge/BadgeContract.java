/*
 * Pairs each request the badge presenter makes with the view callbacks that answer it.
 * getBadgeBean answers through setBadgeList or getError, and postUpStatus answers through
 * postUpStatusSuccess or postUpStatusFail.
 */
package com.melvino.bamb.module.badge;

import com.melvino.bamb.base.BaseView;
import com.melvino.bamb.model.BadgeListBean;

public class BadgeContract {
    interface IBadgePresenter {
        void getBadgeBean(int badge_type);

        void postUpStatus(String abbreviation);
    }

    interface IBadgeView extends BaseView {
        void setBadgeList(BadgeListBean badgeList);

        void postUpStatusSuccess();

        void postUpStatusFail();
    }
}
