// Stand-in for the AndPermission library (com.yanzhenjie.permission), which no registry here serves.
// One request: already granted -> onGranted; else the rationale (when one is set and due) decides,
// else the system is asked through a RequestFragment in the caller's activity, and the state found
// afterwards goes to onGranted or onDenied.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;

public abstract class Request<T> implements RequestExecutor {

    final Context context;
    private Rationale<T> rationale;
    private Action<T> granted;
    private Action<T> denied;

    Request(Context context) {
        this.context = context;
    }

    public Request<T> rationale(Rationale<T> rationale) {
        this.rationale = rationale;
        return this;
    }

    public Request<T> onGranted(Action<T> granted) {
        this.granted = granted;
        return this;
    }

    public Request<T> onDenied(Action<T> denied) {
        this.denied = denied;
        return this;
    }

    public void start() {
        if (isGranted()) {
            deliver();
        } else if (rationale != null && isRationaleDue()) {
            rationale.showRationale(context, data(), this);
        } else {
            execute();
        }
    }

    @Override
    public void execute() {
        Activity activity = AndPermission.findActivity(context);
        if (activity == null || activity.isFinishing()) {
            deliver();
            return;
        }
        RequestFragment.start(activity, this);
    }

    @Override
    public void cancel() {
        deliver();
    }

    /** Reports the current state to onGranted or onDenied. */
    void deliver() {
        if (isGranted()) {
            if (granted != null) {
                granted.onAction(grantedData());
            }
        } else if (denied != null) {
            denied.onAction(data());
        }
    }

    abstract boolean isGranted();

    abstract boolean isRationaleDue();

    /** What the rationale and onDenied are given. */
    abstract T data();

    /** What onGranted is given. */
    T grantedData() {
        return data();
    }

    /** Asks the system from the fragment; its result comes back to the fragment. */
    abstract void ask(RequestFragment fragment);
}
