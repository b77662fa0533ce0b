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
            // Sets the music stream to its maximum. Flags 0 means no volume UI is shown.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        }else{
            // Below API 11, the ring stream's maximum is used as the music stream's target level.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_RING), 0);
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
