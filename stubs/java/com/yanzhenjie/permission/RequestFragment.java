// Stand-in for the AndPermission library (com.yanzhenjie.permission), which no registry here serves.
// A view-less fragment added to the caller's activity for one request, so that the permission
// dialog's or the settings screen's result comes back here whatever the activity does; it then
// removes itself and lets the request report.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

public class RequestFragment extends Fragment {

    private static final String TAG = "com.yanzhenjie.permission.RequestFragment";
    static final int REQUEST_CODE = 0x5051;

    private Request<?> request;

    static void start(Activity activity, Request<?> request) {
        RequestFragment fragment = new RequestFragment();
        fragment.request = request;
        activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (request == null) {
            // Re-created by the system after the request it served was lost.
            remove();
        } else if (savedInstanceState == null) {
            request.ask(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            finish();
        }
    }

    /**
     * Opens a settings screen for the result; where the device lacks it, the app's details screen;
     * where that fails too, the request reports at once.
     */
    void openSettings(Intent intent) {
        try {
            startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            try {
                startActivityForResult(appDetails(getActivity().getPackageName()), REQUEST_CODE);
            } catch (ActivityNotFoundException e2) {
                finish();
            }
        }
    }

    static Intent appDetails(String packageName) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName));
    }

    private void finish() {
        Request<?> done = request;
        request = null;
        remove();
        if (done != null) {
            done.deliver();
        }
    }

    private void remove() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
