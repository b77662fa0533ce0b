// Stand-in for the AndPermission library (com.yanzhenjie.permission), which no registry here serves.
// What AndPermission.with(context) offers: runtime permissions (asked through the platform's
// requestPermissions) and the special accesses that only a settings screen grants.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Options {

    private final Context context;

    Options(Context context) {
        this.context = context;
    }

    public Runtime runtime() {
        return new Runtime(context);
    }

    public Notification notification() {
        return new Notification(context);
    }

    public Setting setting() {
        return new Setting(context);
    }

    public Request<Void> overlay() {
        return new SettingsRequest<Void>(context, Settings.ACTION_MANAGE_OVERLAY_PERMISSION, true, null) {
            @Override
            boolean isGranted() {
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
            }
        };
    }

    public Install install() {
        return new Install(context);
    }

    public static class Runtime {
        private final Context context;

        Runtime(Context context) {
            this.context = context;
        }

        public Request<List<String>> permission(String... permissions) {
            return new RuntimeRequest(context, permissions);
        }

        public SettingPage setting() {
            return new SettingPage(context);
        }
    }

    /** The app's details screen in the system settings, where runtime permissions are switched. */
    public static class SettingPage {
        private final Context context;

        SettingPage(Context context) {
            this.context = context;
        }

        /** An activity gets the screen's result under requestCode. */
        public void start(int requestCode) {
            Intent intent = RequestFragment.appDetails(context.getPackageName());
            Activity activity = AndPermission.findActivity(context);
            if (activity != null) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    public static class Notification {
        private final Context context;

        Notification(Context context) {
            this.context = context;
        }

        /** Whether the app may post notifications. */
        public Request<Void> permission() {
            String action = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? Settings.ACTION_APP_NOTIFICATION_SETTINGS : Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
            return new SettingsRequest<Void>(context, action, Build.VERSION.SDK_INT < Build.VERSION_CODES.O, null) {
                @Override
                boolean isGranted() {
                    return NotificationManagerCompat.from(context).areNotificationsEnabled();
                }
            };
        }

        /** Whether the app may read the notifications of others (a notification listener). */
        public Request<Void> listener() {
            return new SettingsRequest<Void>(context, Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, false, null) {
                @Override
                boolean isGranted() {
                    return NotificationManagerCompat.getEnabledListenerPackages(context)
                            .contains(context.getPackageName());
                }
            };
        }
    }

    public static class Setting {
        private final Context context;

        Setting(Context context) {
            this.context = context;
        }

        /** Whether the app may change the system settings. */
        public Request<Void> write() {
            return new SettingsRequest<Void>(context, Settings.ACTION_MANAGE_WRITE_SETTINGS, true, null) {
                @Override
                boolean isGranted() {
                    return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(context);
                }
            };
        }
    }

    public static class Install {
        private final Context context;

        Install(Context context) {
            this.context = context;
        }

        /** Whether the app may install packages such as the given file; the file is what the actions get. */
        public Request<File> file(File file) {
            return new SettingsRequest<File>(context, Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, true, file) {
                @Override
                boolean isGranted() {
                    return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                            || context.getPackageManager().canRequestPackageInstalls();
                }
            };
        }
    }

    /** Runtime permissions; the rationale and onDenied get the ones not granted, onGranted all. */
    static class RuntimeRequest extends Request<List<String>> {
        private final String[] permissions;

        RuntimeRequest(Context context, String[] permissions) {
            super(context);
            this.permissions = permissions;
        }

        @Override
        boolean isGranted() {
            return denied().isEmpty();
        }

        @Override
        boolean isRationaleDue() {
            Activity activity = AndPermission.findActivity(context);
            if (activity == null) {
                return false;
            }
            for (String permission : denied()) {
                if (activity.shouldShowRequestPermissionRationale(permission)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        List<String> data() {
            return denied();
        }

        @Override
        List<String> grantedData() {
            return new ArrayList<>(Arrays.asList(permissions));
        }

        @Override
        void ask(RequestFragment fragment) {
            List<String> denied = denied();
            fragment.requestPermissions(denied.toArray(new String[0]), RequestFragment.REQUEST_CODE);
        }

        private List<String> denied() {
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            return denied;
        }
    }

    /** A special access granted on a settings screen; the rationale, when set, is always shown first. */
    abstract static class SettingsRequest<T> extends Request<T> {
        private final String action;
        private final boolean withPackageUri;
        private final T data;

        SettingsRequest(Context context, String action, boolean withPackageUri, T data) {
            super(context);
            this.action = action;
            this.withPackageUri = withPackageUri;
            this.data = data;
        }

        @Override
        boolean isRationaleDue() {
            return true;
        }

        @Override
        T data() {
            return data;
        }

        @Override
        void ask(RequestFragment fragment) {
            Intent intent = new Intent(action);
            if (withPackageUri) {
                intent.setData(Uri.parse("package:" + context.getPackageName()));
            }
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            fragment.openSettings(intent);
        }
    }
}
