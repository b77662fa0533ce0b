package com.melvino.bamb.utils;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

public class PlayModeUtils {

    /**
     * Null until initMode runs. Every change* method needs initMode to be called first.
     */
    private static AudioManager audioManager;
    public static void initMode(Context context){
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
    public static void changeToCallMode(){
        audioManager.setSpeakerphoneOn(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            // Switches to communication mode so audio is routed to the earpiece.
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        }else{
            // Below API 11, in-call mode is used to route audio to the earpiece.
            audioManager.setMode(AudioManager.MODE_IN_CALL);
        }
    }
    public static void changeToHeadsetMode(){
        //耳机
        audioManager.setSpeakerphoneOn(false);
    }
    public static void changeToSpeakerMode(){
        // Mode is reset to normal before the speaker is enabled.
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(true);
    }

}
