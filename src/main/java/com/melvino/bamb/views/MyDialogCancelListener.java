/*
 * Forwards dialog cancels to a listener given through the static wrap factory, which is the only
 * way to build one because the constructor is private.
 */
package com.melvino.bamb.views;

import android.content.DialogInterface;

/**
 * An OnCancelListener that hands each cancel on to the listener it wraps.
 */
public class MyDialogCancelListener implements DialogInterface.OnCancelListener {

    private DialogInterface.OnCancelListener delegate;

    private MyDialogCancelListener(DialogInterface.OnCancelListener delegate) {
        this.delegate = delegate;
    }

    public static MyDialogCancelListener wrap(DialogInterface.OnCancelListener delegate) {
        return new MyDialogCancelListener(delegate);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // wrap accepts a null delegate, and a cancel then does nothing.
        if (delegate != null) {
            delegate.onCancel(dialog);
        }
    }
}
