// Stand-in for the AndPermission library (com.yanzhenjie.permission), which no registry here serves.
// Entry point; the checks are the platform's checkSelfPermission and
// shouldShowRequestPermissionRationale.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.List;

public final class AndPermission {

    private AndPermission() {
    }

    public static Options with(Context context) {
        return new Options(context);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermissions(Fragment fragment, String... permissions) {
        return hasPermissions(fragment.requireContext(), permissions);
    }

    /**
     * Whether one of the permissions is denied and the system will no longer ask the user for it
     * ("don't ask again"), so that only the settings screen can grant it.
     */
    public static boolean hasAlwaysDeniedPermission(Context context, List<String> deniedPermissions) {
        Activity activity = findActivity(context);
        for (String permission : deniedPermissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED
                    && (activity == null || !activity.shouldShowRequestPermissionRationale(permission))) {
                return true;
            }
        }
        return false;
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
