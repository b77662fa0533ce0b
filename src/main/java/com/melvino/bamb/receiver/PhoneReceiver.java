/*
 * Reacts to call broadcasts: an outgoing call calls CommonMethod.setReceiver at once, and any
 * other action registers a PhoneStateListener for call-state changes. The listener makes the
 * current activity ignore touches while a call rings and restores touches when the line goes idle.
 * It also calls CommonMethod.setReceiver with its own flags on ringing and off-hook.
 */
package com.melvino.bamb.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.WindowManager;

import com.melvino.bamb.app.App;
import com.melvino.bamb.module.comment.CommonMethod;

public class PhoneReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("PhoneReceiver", "action == " + intent.getAction());

        if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
            CommonMethod.setReceiver(true, true, true, true);
        } else {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Registration happens on each such broadcast, handing this instance's listener to the
            // TelephonyManager again.
            telephonyManager.listen(PhoneReceiver.this.listener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    PhoneStateListener listener = new PhoneStateListener() {

        @Override
        public void onCallStateChanged(int state, String number) {
            super.onCallStateChanged(state, number);
            Activity activity = App.currentActivity();

            Log.i("PhoneReceiver", "state == " + state);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    if (activity != null) {
                        // Idle undoes the not-touchable flag set while ringing; off-hook leaves it
                        // in place, so touches stay blocked through an answered call until the
                        // line is idle.
                        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }
                    break;

                // 来电时
                case TelephonyManager.CALL_STATE_RINGING:
                    if (activity != null) {
                        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    }
                    CommonMethod.setReceiver(true, false, true, true);
                    break;

                case TelephonyManager.CALL_STATE_OFFHOOK:
                    CommonMethod.setReceiver(false, true, false, false);
                    break;
            }
        }
    };

}
