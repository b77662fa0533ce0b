/*
 * Lazily creates one shared wrapper around the system AudioManager and reports the current volume
 * of the music, system, ring and alarm streams. App.mContext must be set before the first
 * getInstance call, because the constructor reads it once. The values are raw stream indices from
 * getStreamVolume, ranging from 0 to that stream's maximum, not percentages.
 */
package com.melvino.bamb.utils;

import android.content.Context;
import android.media.AudioManager;

import com.melvino.bamb.app.App;

public class AudioManagerUtils {
    private static AudioManagerUtils instance;
    private final AudioManager mAudioManager;

    private AudioManagerUtils() {
        mAudioManager = (AudioManager) App.mContext.getSystemService(Context.AUDIO_SERVICE);
    }

    public static AudioManagerUtils getInstance() {
        if (instance == null) {
            // Creation is guarded by the AES class lock, so first creation of both singletons
            // shares one monitor.
            synchronized (AES.class) {
                if (instance == null) {
                    instance = new AudioManagerUtils();
                }
            }
        }
        return instance;
    }

    //音量调节时对应的是手机上多媒体音量键
    public int getStreamVolume_Music() {
        //返回当前音量
        return mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    //音量调节时对应的是手机上系统音量键
    public int getStreamVolume_System() {
        //返回当前音量
        return mAudioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
    }

    //音量调节时对应的是手机上铃声音量键
    public int getStreamVolume_Ring() {
        //返回当前音量
        return mAudioManager.getStreamVolume(AudioManager.STREAM_RING);
    }

    //音量调节时对应的是手机上闹钟音量键
    public int getStreamVolume_Alarm() {
        //返回当前音量
        return mAudioManager.getStreamVolume(AudioManager.STREAM_ALARM);
    }
}
