/*
 * Stand-in for the live-classroom SDK, which can't be had:
 * asks for the camera and microphone a room needs.
 */
package com.zalnotra.tools;

import android.Manifest;
import android.app.Activity;

public class PermissionTest {
    public static void requestPermission(Activity activity, int requestCode) {
        activity.requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, requestCode);
    }
}
