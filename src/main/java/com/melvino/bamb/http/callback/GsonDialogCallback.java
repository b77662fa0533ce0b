package com.melvino.bamb.http.callback;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lzy.okgo.request.Request;

/**
 * GsonCallback that shows a loading dialog with the given message from onStart to onFinish.
 * Callers pass cancelable true for page loads and false for submits, so a submit's dialog cannot
 * be dismissed with back.
 */
public abstract class GsonDialogCallback<T> extends GsonCallback<T> {

    private final boolean cancelable;
    private final String message;
    private ProgressDialog dialog;

    public GsonDialogCallback(Activity activity, boolean cancelable, String message) {
        super(activity);
        this.cancelable = cancelable;
        this.message = message;
    }

    @Override
    public void onStart(Request<T> request) {
        super.onStart(request);
        if (activity != null && !activity.isFinishing()) {
            dialog = new ProgressDialog(activity);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage(message);
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
