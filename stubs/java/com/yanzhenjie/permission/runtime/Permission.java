// Stand-in for the AndPermission library (com.yanzhenjie.permission), which no registry here serves.
// Runtime permission names and the groups the app asks for, plus their names for people.
package com.yanzhenjie.permission.runtime;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import java.util.ArrayList;
import java.util.List;

public final class Permission {

    public static final String READ_CALENDAR = Manifest.permission.READ_CALENDAR;
    public static final String WRITE_CALENDAR = Manifest.permission.WRITE_CALENDAR;

    public static final String CAMERA = Manifest.permission.CAMERA;

    public static final String READ_CONTACTS = Manifest.permission.READ_CONTACTS;
    public static final String WRITE_CONTACTS = Manifest.permission.WRITE_CONTACTS;
    public static final String GET_ACCOUNTS = Manifest.permission.GET_ACCOUNTS;

    public static final String ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;

    public static final String RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;

    public static final String READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;
    public static final String CALL_PHONE = Manifest.permission.CALL_PHONE;
    public static final String READ_PHONE_NUMBERS = Manifest.permission.READ_PHONE_NUMBERS;
    public static final String ANSWER_PHONE_CALLS = Manifest.permission.ANSWER_PHONE_CALLS;
    public static final String ADD_VOICEMAIL = Manifest.permission.ADD_VOICEMAIL;
    public static final String USE_SIP = Manifest.permission.USE_SIP;

    public static final String READ_CALL_LOG = Manifest.permission.READ_CALL_LOG;
    public static final String WRITE_CALL_LOG = Manifest.permission.WRITE_CALL_LOG;
    public static final String PROCESS_OUTGOING_CALLS = Manifest.permission.PROCESS_OUTGOING_CALLS;

    public static final String BODY_SENSORS = Manifest.permission.BODY_SENSORS;

    public static final String ACTIVITY_RECOGNITION = Manifest.permission.ACTIVITY_RECOGNITION;

    public static final String SEND_SMS = Manifest.permission.SEND_SMS;
    public static final String RECEIVE_SMS = Manifest.permission.RECEIVE_SMS;
    public static final String READ_SMS = Manifest.permission.READ_SMS;
    public static final String RECEIVE_WAP_PUSH = Manifest.permission.RECEIVE_WAP_PUSH;
    public static final String RECEIVE_MMS = Manifest.permission.RECEIVE_MMS;

    public static final String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    public static final class Group {
        public static final String[] CALENDAR = new String[]{READ_CALENDAR, WRITE_CALENDAR};
        public static final String[] CAMERA = new String[]{Permission.CAMERA};
        public static final String[] CONTACTS = new String[]{READ_CONTACTS, WRITE_CONTACTS, GET_ACCOUNTS};
        public static final String[] LOCATION = new String[]{ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION};
        public static final String[] MICROPHONE = new String[]{RECORD_AUDIO};
        public static final String[] CALL_LOG = new String[]{READ_CALL_LOG, WRITE_CALL_LOG, PROCESS_OUTGOING_CALLS};
        public static final String[] SENSORS = new String[]{BODY_SENSORS};
        public static final String[] ACTIVITY_RECOGNITION = new String[]{Permission.ACTIVITY_RECOGNITION};
        public static final String[] SMS = new String[]{SEND_SMS, RECEIVE_SMS, READ_SMS, RECEIVE_WAP_PUSH, RECEIVE_MMS};
        public static final String[] STORAGE = new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
    }

    private Permission() {
    }

    /**
     * The platform's label of each permission (in the device's language), each label once. A
     * permission the platform doesn't know keeps its name.
     */
    public static List<String> transformText(Context context, List<String> permissions) {
        PackageManager pm = context.getPackageManager();
        List<String> labels = new ArrayList<>();
        for (String permission : permissions) {
            String label;
            try {
                PermissionInfo info = pm.getPermissionInfo(permission, 0);
                label = String.valueOf(info.loadLabel(pm));
            } catch (PackageManager.NameNotFoundException e) {
                label = permission;
            }
            if (!labels.contains(label)) {
                labels.add(label);
            }
        }
        return labels;
    }
}
