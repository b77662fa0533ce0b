/*
 * Turns a permission area and an index into an array of Android permission names and hands it to
 * one AndPermission runtime request. AndPermission shows RuntimeRationale when it asks for one,
 * and a settings dialog is offered for permissions denied for good. Every runtime getter first
 * stores its area's code in the static REQUEST_CODE_SETTING, which showSettingDialog later passes
 * when it opens the settings page. Notification, notification-listener, write-settings and overlay
 * requests use AndPermission's own flows, with OtherRationale keyed by one of four special codes.
 * Two further helpers read a notification channel's state and write the system sound-effects
 * setting.
 */
package com.melvino.bamb.utils.permission;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;

import com.melvino.bamb.R;
import com.melvino.bamb.app.App;
import com.melvino.bamb.utils.double_click.AntiShake;
import com.blankj.utilcode.util.ActivityUtils;
import com.hjq.toast.ToastUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

/**
 * Wraps AndPermission requests for one Activity. Only runtime grants and denials are reported,
 * through the optional PermissionBack. The special requests report by toast or not at all.
 */
public class PermissionUtil {
    /**
     * The Activity that every AndPermission request here runs against; requestPermission also
     * passes it on to showSettingDialog.
     */
    private Activity context;
    /**
     * Static and shared by all instances, so the getter called last on any instance decides which
     * code the settings page gets. A getter given an unmatched index still overwrites it.
     */
    public static int REQUEST_CODE_SETTING; //通过修改此值判断要获取那个权限
    /**
     * Runtime area codes, spaced by 100; in this class they are used only as the request code for
     * the settings page.
     */
    public static final int REQUEST_CODE_CAMERA = 100;
    public static final int REQUEST_CODE_CONTACTS = 200;
    public static final int REQUEST_CODE_LOCATION = 300;
    public static final int REQUEST_CODE_CALENDAR = 400;
    public static final int REQUEST_CODE_RECORD = 500;
    public static final int REQUEST_CODE_SD = 600;
    public static final int REQUEST_CODE_PHONE = 700;
    public static final int REQUEST_CODE_CALLLOG = 800;
    public static final int REQUEST_CODE_SENSORS = 900;
    public static final int REQUEST_CODE_ACTIVITY_RECOGNITION = 1000;
    public static final int REQUEST_CODE_SMS = 1100;

    /**
     * Codes for the special requests; OtherRationale uses them to pick its message, and they are
     * never sent to AndPermission as request codes.
     */
    public static final int NOTIFICATION = 1200;
    public static final int NOTIFICATION_LISTENER = 1300;
    public static final int SYSTEM_SETTING = 1400;
    public static final int ALERT_WINDOW = 1500;

    //接口回调
    public interface PermissionBack {
        /**
         * Called after AndPermission reports the runtime request granted.
         */
        void onGranted();

        /**
         * Called after every runtime denial, including a permanent one after the settings dialog
         * has been shown.
         */
        void onDenied();
    }

    /**
     * Stays null when the one-argument constructor is used; both callback sites check for null
     * first.
     */
    private PermissionBack permissionBack;

    /**
     * Without a callback the outcome is only logged, though the settings dialog still appears
     * after a permanent denial.
     */
    public PermissionUtil(Activity activity) {
        this.context = activity;
    }

    public PermissionUtil(Activity activity, PermissionBack permissionBack) {
        this.context = activity;
        this.permissionBack = permissionBack;
    }

    /*****************************动态权限申请********************************/

    //申请Camera权限
    public void getCameraPermission() {
        // Asks for the whole camera group in one request; this method takes no index.
        REQUEST_CODE_SETTING = REQUEST_CODE_CAMERA;
        String[] permissions = Permission.Group.CAMERA;
        requestPermission(permissions);
    }

    //申请Contacts权限
    public void getContactsPermission(int index) {
        // Index 0 to 2 asks for one contacts permission and 3 for the whole group. Any other index
        // records the code but requests nothing.
        REQUEST_CODE_SETTING = REQUEST_CODE_CONTACTS;

        switch (index) {
            case 0:
                String[] permission1 = {Permission.READ_CONTACTS};
                requestPermission(permission1);
                break;
            case 1:
                String[] permission2 = {Permission.WRITE_CONTACTS};
                requestPermission(permission2);
                break;
            case 2:
                String[] permission3 = {Permission.GET_ACCOUNTS};
                requestPermission(permission3);
                break;
            case 3:
                String[] permission4 = Permission.Group.CONTACTS;
                requestPermission(permission4);
                break;
        }
    }

    //申请Location权限
    public void getLocationPermission(int index) {
        // Index 0 is fine location, 1 is coarse location and 2 is the group; other values request
        // nothing.
        REQUEST_CODE_SETTING = REQUEST_CODE_LOCATION;

        switch (index) {
            case 0:
                String[] permission1 = {Permission.ACCESS_FINE_LOCATION};
                requestPermission(permission1);
                break;
            case 1:
                String[] permission2 = {Permission.ACCESS_COARSE_LOCATION};
                requestPermission(permission2);
                break;
            case 2:
                String[] permission4 = Permission.Group.LOCATION;
                requestPermission(permission4);
                break;
        }
    }


    //申请Calendar权限
    public void getCalendarPermission(int index) {
        // Index 0 is read, 1 is write and 2 is the whole calendar group; other values request
        // nothing.
        REQUEST_CODE_SETTING = REQUEST_CODE_CALENDAR;

        switch (index) {
            case 0:
                String[] permission1 = {Permission.READ_CALENDAR};
                requestPermission(permission1);
                break;
            case 1:
                String[] permission2 = {Permission.WRITE_CALENDAR};
                requestPermission(permission2);
                break;
            case 2:
                String[] permission3 = Permission.Group.CALENDAR;
                requestPermission(permission3);
                break;
        }
    }

    //申请RECORD权限
    public void getMicroPhonePermission() {
        // Storage read and write go into the same request as audio recording, so all three share
        // one rationale and one pair of callbacks.
        REQUEST_CODE_SETTING = REQUEST_CODE_RECORD;

        String[] permissions = {Permission.RECORD_AUDIO, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE};
        requestPermission(permissions);
    }

    //申请SD卡读写权限
    public void getSDPermission(int index) {
        // Index 0 is read, 1 is write and 2 is the storage group; other values request nothing.
        REQUEST_CODE_SETTING = REQUEST_CODE_SD;
        switch (index) {
            case 0:
                String[] permission1 = {Permission.READ_EXTERNAL_STORAGE};
                requestPermission(permission1);
                break;
            case 1:
                String[] permission2 = {Permission.WRITE_EXTERNAL_STORAGE};
                requestPermission(permission2);
                break;
            case 2:
                String[] permission3 = Permission.Group.STORAGE;
                requestPermission(permission3);
                break;
        }
    }

    //申请phone权限
    public void setPhonePermission(int index) {
        // Indexes 0 to 5 each ask for one phone permission, and 6 asks for several together.
        REQUEST_CODE_SETTING = REQUEST_CODE_PHONE;

        switch (index) {
            case 0:
                String[] permission1 = {Permission.READ_PHONE_STATE};
                requestPermission(permission1);
                break;
            case 1:
                String[] permission2 = {Permission.CALL_PHONE};
                requestPermission(permission2);
                break;
            case 2:
                String[] permission3 = {Permission.READ_PHONE_NUMBERS};
                requestPermission(permission3);
                break;
            case 3:
                String[] permission4 = {Permission.ANSWER_PHONE_CALLS};
                requestPermission(permission4);
                break;
            case 4:
                String[] permission5 = {Permission.USE_SIP};
                requestPermission(permission5);
                break;
            case 5:
                String[] permission6 = {Permission.ADD_VOICEMAIL};
                requestPermission(permission6);
                break;
            case 6:
                // Index 6 combines the permissions of indexes 0 to 4; ADD_VOICEMAIL from index 5
                // is not part of the combined request.
                String[] permission7 = {Permission.READ_PHONE_STATE, Permission.CALL_PHONE, Permission.READ_PHONE_NUMBERS,
                        Permission.ANSWER_PHONE_CALLS, Permission.USE_SIP};
                requestPermission(permission7);
                break;
        }
    }

    //申请Call Log权限
    public void getCallLogPermission(int index) {
        // Index 0 to 2 asks for one call-log permission and 3 for the whole group; other values
        // request nothing.
        REQUEST_CODE_SETTING = REQUEST_CODE_CALLLOG;
        switch (index) {
            case 0:
                String[] permission1 = {Permission.READ_CALL_LOG};
                requestPermission(permission1);
                break;
            case 1:
                String[] permission2 = {Permission.WRITE_CALL_LOG};
                requestPermission(permission2);
                break;
            case 2:
                String[] permission3 = {Permission.PROCESS_OUTGOING_CALLS};
                requestPermission(permission3);
                break;
            case 3:
                String[] permission4 = Permission.Group.CALL_LOG;
                requestPermission(permission4);
                break;
        }
    }

    //申请SENSORS权限
    public void getSensorsPermission() {
        // Whole sensors group, no index.
        REQUEST_CODE_SETTING = REQUEST_CODE_SENSORS;
        String[] permissions = Permission.Group.SENSORS;
        requestPermission(permissions);
    }

    //申请ACTIVITY_RECOGNITION权限
    public void getActivityRecognitionPermission() {
        // Whole activity-recognition group, no index.
        REQUEST_CODE_SETTING = REQUEST_CODE_ACTIVITY_RECOGNITION;
        String[] permissions = Permission.Group.ACTIVITY_RECOGNITION;
        requestPermission(permissions);
    }

    public void getSMSPermission(int index) {
        // Indexes 0 to 4 each ask for one SMS permission and 5 asks for the whole group; other
        // values request nothing.
        REQUEST_CODE_SETTING = REQUEST_CODE_SMS;
        switch (index) {
            case 0:
                String[] permission1 = {Permission.SEND_SMS};
                requestPermission(permission1);
                break;
            case 1:
                String[] permission2 = {Permission.RECEIVE_SMS};
                requestPermission(permission2);
                break;
            case 2:
                String[] permission3 = {Permission.READ_SMS};
                requestPermission(permission3);
                break;
            case 3:
                String[] permission4 = {Permission.RECEIVE_WAP_PUSH};
                requestPermission(permission4);
                break;
            case 4:
                String[] permission6 = {Permission.RECEIVE_MMS};
                requestPermission(permission6);
                break;
            case 5:
                String[] permission7 = Permission.Group.SMS;
                requestPermission(permission7);
                break;
        }
    }

    /**************************动态权限申请-结束*******************************/

    //申请设置权限
    public void requestNotification() {
        // Uses AndPermission's notification flow, with OtherRationale showing the NOTIFICATION
        // message. Both result actions are empty, so neither the PermissionBack nor the user
        // learns the outcome.
        AndPermission.with(context)
                .notification()
                .permission()
                .rationale(new OtherRationale(NOTIFICATION))
                .onGranted(new Action<Void>() {
                    @Override
                    public void onAction(Void data) {
                    }
                })
                .onDenied(new Action<Void>() {
                    @Override
                    public void onAction(Void data) {
                    }
                })
                .start();
    }

    //申请设置权限
    public void requestNotificationListener() {
        // Uses the notification-listener access flow with OtherRationale. As with
        // requestNotification, both results are dropped.
        AndPermission.with(context)
                .notification()
                .listener()
                .rationale(new OtherRationale(NOTIFICATION_LISTENER))
                .onGranted(new Action<Void>() {
                    @Override
                    public void onAction(Void data) {
                    }
                })
                .onDenied(new Action<Void>() {
                    @Override
                    public void onAction(Void data) {
                    }
                })
                .start();
    }

    //申请修改系统设置权限
    public void requestWriteSystemSetting() {
        // Requests the write-system-settings access; the result reaches the user only as a success
        // or failure toast and never reaches PermissionBack.
        AndPermission.with(context)
                .setting()
                .write()
                .rationale(new OtherRationale(SYSTEM_SETTING))
                .onGranted(new Action<Void>() {
                    @Override
                    public void onAction(Void data) {
                        ToastUtils.show(R.string.successfully);
                    }
                })
                .onDenied(new Action<Void>() {
                    @Override
                    public void onAction(Void data) {
                        ToastUtils.show(R.string.failure);
                    }
                })
                .start();
    }

    //申请悬浮窗权限
    public void requestPermissionForAlertWindow() {
        // On grant, hands over to showAlertWindow. On denial, it toasts the same message that
        // OtherRationale shows for ALERT_WINDOW.
        AndPermission.with(context)
                .overlay()
                .rationale(new OtherRationale(ALERT_WINDOW))
                .onGranted(new Action<Void>() {
                    @Override
                    public void onAction(Void data) {
                        showAlertWindow();
                    }
                })
                .onDenied(new Action<Void>() {
                    @Override
                    public void onAction(Void data) {
                        ToastUtils.show(R.string.message_overlay_failed);
                    }
                })
                .start();
    }

    /**
     * Calls App's showLauncherView first, then starts the home screen, which takes this app out of
     * the foreground.
     */
    private void showAlertWindow() {
        App.getInstance().showLauncherView();

        Intent intent = new Intent(Intent.ACTION_MAIN);
        // The home screen runs in a separate task, so the intent is flagged to start as a new
        // task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        ActivityUtils.startActivity(intent);

    }

    /*********************************辅助函数********************************/
    //请求权限
    private void requestPermission(String... permission) {
        // The varargs parameter lets the getters pass their arrays straight through. Every call
        // builds a new request with a fresh RuntimeRationale.
        AndPermission.with(context)
                .runtime()
                .permission(permission)
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if (permissionBack != null) {
                            permissionBack.onGranted();
                        }
                        // The string comes from App.mContext rather than the Activity, and success
                        // is logged at error level.
                        Log.e("permission", App.mContext.getString(R.string.successfully));
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Use AndPermission tool methods to determine whether to display the setting dialog.
                        if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                            // Permanently denied permissions can no longer be prompted for, so
                            // only the system settings page can grant them.
                            showSettingDialog(context, permissions);
                        }
                        // Runs whether or not the settings dialog was shown, so the callback alone
                        // cannot tell a one-time denial from a permanent one.
                        if (permissionBack != null) {
                            permissionBack.onDenied();
                        }

                        Log.e("permission", App.mContext.getString(R.string.failure));
                    }
                })
                .start();
    }

    /**
     * The denied permissions are turned into readable names, one per line, and filled into
     * message_permission_always_failed; two denied permissions give a two-line list. The positive
     * button opens the settings page, and the negative button only closes the dialog.
     */
    public void showSettingDialog(final Context context, final List<String> permissions) {
        final String message = context.getString(R.string.message_permission_always_failed,
                TextUtils.join("\n", Permission.transformText(context, permissions)));
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(R.string.title_dialog)
                .setMessage(message)
                .setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Keyed by BUTTON_POSITIVE, the same AntiShake entry the rationale dialogs
                        // use.
                        if (AntiShake.check(which)) {
                            return;
                        }
                        // Sends the static code from whichever getter ran last on any instance,
                        // which is not always the request that produced this dialog.
                        AndPermission.with(context).runtime().setting().start(PermissionUtil.REQUEST_CODE_SETTING);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The check still records the tap; AlertDialog closes itself after the
                        // listener, so nothing else is needed here.
                        if (AntiShake.check(which)) {
                            return;
                        }
                    }
                })
                .show();
    }


    /**************************检查通知权限*************************************/
    // Method to check whether the notification channel is enabled
    public boolean isNotificationChannelEnabled(Context context, String channelId) {
        // From Android O onward, the answer depends on the named channel. Below O there are no
        // channels, so channelId is ignored and the app-wide switch decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A blank channelId gives false, and so does a channel that has not been created yet.
            if (!TextUtils.isEmpty(channelId)) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationChannel channel = manager.getNotificationChannel(channelId);
                // Any importance except IMPORTANCE_NONE counts as enabled; the app-wide
                // notification switch is not checked on this path.
                return channel != null && channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
            }
            return false;
        } else {
            // Gives the same answer for any channelId, including an empty one.
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
    }


    /**************************************
     * 开启系统控件音效
     **************************************/
    public void setSoundEffectsPermission(Context context, int bits) {
        // From M onward, writing system settings needs user-granted write access. Without it, the
        // method only opens that settings page and writes nothing, so the caller has to call again
        // after the grant.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(context)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                // The package URI makes the settings screen open on this app's entry.
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                // Needed because context may not be an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                // bits is stored unchanged as SOUND_EFFECTS_ENABLED, where 1 turns sound effects
                // on and 0 turns them off.
                Settings.System.putInt(context.getContentResolver(),
                        Settings.System.SOUND_EFFECTS_ENABLED, bits);
            }
        } else {
            // Below M there is no canWrite check, and the value is written directly.
            Settings.System.putInt(context.getContentResolver(),
                    Settings.System.SOUND_EFFECTS_ENABLED, bits);
        }
    }
}
