/*
 * Shows the rationale dialog for the special notification, notification-listener, write-settings
 * and overlay requests that PermissionUtil starts, and picks the message from the request code
 * given at construction. The positive button lets AndPermission carry on through the executor and
 * the negative button cancels the request. Each tap first goes through AntiShake.check and is
 * dropped when that returns true.
 */
package com.melvino.bamb.utils.permission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.melvino.bamb.R;
import com.melvino.bamb.utils.double_click.AntiShake;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

public class OtherRationale implements Rationale<Void> {

    /**
     * Expected to be one of PermissionUtil's four special codes; any other value leaves the dialog
     * message null.
     */
    private int request_code;

    public OtherRationale(int _request_code) {
        request_code = _request_code;
    }

    @Override
    public void showRationale(Context context, Void data, final RequestExecutor executor) {
        String message = null;
        switch (request_code) {
            case PermissionUtil.ALERT_WINDOW:
                message = context.getString(R.string.message_overlay_failed);
                break;
            case PermissionUtil.SYSTEM_SETTING:
                message = context.getString(R.string.message_write_setting_failed);
                break;
            case PermissionUtil.NOTIFICATION_LISTENER:
                message = context.getString(R.string.message_notification_listener_rationale);
                break;
            case PermissionUtil.NOTIFICATION:
                message = context.getString(R.string.message_notification_rationale);
                break;
        }
        // Not cancelable, so back presses and outside taps cannot close it; the user has to choose
        // a button.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(R.string.title_dialog)
                .setMessage(message)
                .setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The key is the button constant, so every BUTTON_POSITIVE tap here shares
                        // one AntiShake entry with the other dialogs that pass which.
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
