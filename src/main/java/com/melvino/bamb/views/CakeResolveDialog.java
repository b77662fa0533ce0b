/*
 * Builds the AlertDialog once, in the constructor, and passes each of its two button clicks to the
 * matching listener. show only displays the dialog that was built.
 */
package com.melvino.bamb.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.melvino.bamb.R;

/**
 * Asks the user to allow installing the downloaded update. OK goes to onOkClick (the caller opens
 * the setting), cancel to onCancleClick. It cannot be dismissed any other way.
 */
public class CakeResolveDialog {

    public interface OnOkListener {
        void onOkClick();
    }

    public interface OnCancleListener {
        void onCancleClick();
    }

    /**
     * The message is a literal string, while the title and both button labels come from string
     * resources.
     */
    private static final String MESSAGE = "要安装新版本，请在设置中允许本应用安装应用。";

    private AlertDialog dialog;

    public CakeResolveDialog(Context context, final OnOkListener onOkListener, final OnCancleListener onCancleListener) {
        // The click handlers call both listeners without a null check, so callers must pass two
        // non-null listeners.
        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.title_dialog)
                .setMessage(MESSAGE)
                .setCancelable(false)
                .setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
                    // AlertDialog closes itself after a button click, so the listeners need not
                    // dismiss it.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onOkListener.onOkClick();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onCancleListener.onCancleClick();
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
    }
}
