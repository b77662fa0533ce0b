/*
 * Routes audio to the headset or the speaker through PlayModeUtils and records in connectHeadSet
 * which route is in use. The constructor starts on the speaker, and registerHeadsetBefore then
 * corrects that from the hardware present. After that, onReceive follows broadcasts: a Bluetooth
 * headset connecting or a wired plug-in switches to the headset, and only the becoming-noisy
 * broadcast switches back to the speaker. getHeadsetStatu exposes the flag.
 */
package com.melvino.bamb.receiver;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.melvino.bamb.app.App;
import com.melvino.bamb.module.comment.CommonMethod;
import com.melvino.bamb.utils.PlayModeUtils;
import com.hjq.toast.ToastUtils;

public class HeadsetReceiver extends BroadcastReceiver {

    private boolean connectHeadSet = false;

    private Context mContext;

    public HeadsetReceiver(Context mContext) {
        this.mContext = mContext;
        PlayModeUtils.initMode(mContext);
        PlayModeUtils.changeToSpeakerMode();
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        Activity activity = App.currentActivity();
        // With no current activity the broadcast is dropped, so the route and the flag stay as
        // they were.
        if (activity == null)
            return;
        String action = intent.getAction();
        if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
            // Reads the adapter's profile state instead of the intent extras. Only a fully
            // connected headset counts as connected here.
            if (BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(BluetoothHeadset.HEADSET)
                    == BluetoothProfile.STATE_CONNECTED) {
                connectHeadSet = true;
                PlayModeUtils.changeToHeadsetMode();
                ToastUtils.show("耳机已连接");
            }
        } else if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
            // State 1 means plugged in; an unplug (state 0) or a missing extra changes nothing
            // here, which leaves the switch back to the speaker to the becoming-noisy broadcast.
            if (intent.hasExtra("state") && (1 == intent.getIntExtra("state", 0))) {
                connectHeadSet = true;
                PlayModeUtils.changeToHeadsetMode();
                ToastUtils.show("耳机已连接");
            }
        } else if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {
            connectHeadSet = false;
            PlayModeUtils.changeToSpeakerMode();
            ToastUtils.show("耳机已断开");
            CommonMethod.setReceiver(true, false, true, false);
        }
    }


    /**
     * Sets the initial route from the current hardware before broadcasts arrive, and also puts
     * audio into communication mode. As in onReceive, Bluetooth must be fully connected here.
     */
    public void registerHeadsetBefore() {
        AudioManager aM = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        // Communication mode is set before the route is chosen, and the wired check wins over
        // Bluetooth when both are present.
        aM.setMode(AudioManager.MODE_IN_COMMUNICATION);
        App.currentActivity();
        //有线耳机
        if (aM.isWiredHeadsetOn()) {
            connectHeadSet = true;
            PlayModeUtils.changeToHeadsetMode();
        } else if (BluetoothProfile.STATE_CONNECTED ==
                BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(BluetoothHeadset.HEADSET)) {
            //蓝牙
            connectHeadSet = true;
            PlayModeUtils.changeToHeadsetMode();
        } else {
            // With neither headset present the speaker is forced, even if a broadcast had set
            // headset mode earlier.
            connectHeadSet = false;
            PlayModeUtils.changeToSpeakerMode();
        }

    }

    public boolean getHeadsetStatu() {
        return connectHeadSet;
    }

}
