package com.melvino.bamb.module.pic_book.ept;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.melvino.bamb.http.callback.GsonDialogCallback;
import com.melvino.bamb.http.related.Results;
import com.melvino.bamb.model.EPTExerciseBean;

/**
 * Answer of the warm-up, question and review requests: the questions go to the view (an empty
 * list to showEmpty, a failure to showError), and the record id of a test to the activity, which
 * sends it back with the answers.
 */
public class EPTCallback extends GsonDialogCallback<Results<EPTExerciseBean>> {

    private final EPTPresenter presenter;

    public EPTCallback(EPTPresenter presenter, Activity activity, boolean cancelable, String message) {
        super(activity, cancelable, message);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<Results<EPTExerciseBean>> response) {
        EPTExerciseBean data = response.body().getData();
        if (data == null || data.getList() == null || data.getList().isEmpty()) {
            presenter.view.showEmpty();
            return;
        }
        presenter.activity.recordId = data.getRecord_id();
        presenter.view.showExercises(data.getList());
        presenter.view.setPageListener();
    }

    @Override
    public void onError(Response<Results<EPTExerciseBean>> response) {
        super.onError(response);
        presenter.view.showError(response.getException().getMessage());
    }
}
