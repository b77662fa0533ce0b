/*
 * Turns the badge contract's requests into HTTP calls through OkGoUtils and forwards each outcome
 * to the view. The list request sends the type as a GET parameter. The status update sends the
 * abbreviation as a POST parameter, and only whether it succeeded matters.
 */
package com.melvino.bamb.module.badge;

import android.app.Activity;

import com.melvino.bamb.app.GlobalConstants;
import com.melvino.bamb.http.OkGoUtils;
import com.melvino.bamb.http.callback.GsonCallback;
import com.melvino.bamb.http.callback.GsonDialogCallback;
import com.melvino.bamb.http.related.Results;
import com.melvino.bamb.model.BadgeListBean;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class BadgePresenter implements BadgeContract.IBadgePresenter {
    private Activity activity;
    private BadgeContract.IBadgeView iBadgeView;

    public BadgePresenter(BadgeContract.IBadgeView iBadgeView, Activity activity) {
        this.iBadgeView = iBadgeView;
        this.activity = activity;
    }

    @Override
    public void getBadgeBean(int badge_type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", badge_type);
        // The view is passed as OkGoUtils' first argument along with the params and callback. The
        // callback is built with the activity plus the flags shown.
        OkGoUtils.get(iBadgeView, GlobalConstants.BADGE_LIST_URL, params, new GsonDialogCallback<Results<BadgeListBean>>(activity, true,
                "") {

                    @Override
                    public void onSuccess(Response<Results<BadgeListBean>> response) {
                        // The data is handed on as is. setBadgeList reads it without a null check,
                        // so a successful response has to carry data.
                        BadgeListBean badgeListBean = response.body().getData();
                        iBadgeView.setBadgeList(badgeListBean);
                    }

                    @Override
                    public void onError(Response<Results<BadgeListBean>> response) {
                        // Runs the base callback's error handling first, then passes the exception
                        // message to the view, which shows its retry layer.
                        super.onError(response);
                        iBadgeView.getError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void postUpStatus(String abbreviation) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("abbreviation", abbreviation);
        // The String payload of the response is never read. Only the success or error callback
        // decides which view method runs.
        OkGoUtils.post(iBadgeView, GlobalConstants.BADGE_UP_STATUS_URL, params, new GsonCallback<Results<String>>(activity) {
            @Override
            public void onSuccess(Response<Results<String>> response) {
                iBadgeView.postUpStatusSuccess();
            }

            @Override
            public void onError(Response<Results<String>> response) {
                // Unlike the list request, this error path does not call super.onError. It only
                // tells the view to show its failure toast.
                iBadgeView.postUpStatusFail();
            }
        });
    }
}
