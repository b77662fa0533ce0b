/*
 * Shows the dialog AndPermission asks for before a runtime request goes ahead. It lists the
 * permissions' readable names one per line inside message_permission_rationale. The positive
 * button resumes the request through the executor and the negative button cancels it. The dialog
 * cannot be dismissed without a button, and any tap is dropped when AntiShake.check returns true.
 */
package com.melvino.bamb.utils.permission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.melvino.bamb.R;
import com.melvino.bamb.utils.double_click.AntiShake;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

/**
 * Provide user experience at request denied.
 */
public final class RuntimeRationale implements Rationale<List<String>> {

    @Override
    public void showRationale(final Context context, List<String> permissions, final RequestExecutor executor) {
        // Two permissions give two names joined by a newline, passed as the string's format
        // argument.
        final String message = context.getString(R.string.message_permission_rationale,
                TextUtils.join("\n", Permission.transformText(context, permissions)));
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(R.string.title_dialog)
                .setMessage(message)
                .setPositiveButton(R.string.resume, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Keyed by the button constant, so this entry is shared with the other
                        // dialogs' buttons.
                        if (AntiShake.check(which)) {
                            return;
                        }
                        executor.execute();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (AntiShake.check(which)) {
                            return;
                        }
                        executor.cancel();
                    }
                })
                .show();
    }
}
