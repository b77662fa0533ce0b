package com.melvino.bamb.play;

import android.content.Context;
import android.media.AudioManager;

import com.melvino.bamb.module.music.AudioPlayService;

/**
 * Singleton that requests and releases music audio focus for AudioPlayService. Losing focus for
 * good to another app pauses the service's music.
 */
public class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {

    private static AudioFocusManager instance;
    private AudioManager audioManager;

    private AudioFocusManager(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * The context of the first call is kept; AudioPlayService passes the application context.
     */
    public static AudioFocusManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AudioFocusManager.class) {
                if (instance == null) {
                    instance = new AudioFocusManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Asks for lasting focus on the music stream. The caller ignores the result.
     */
    public int requestFocus() {
        return audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    public int releaseAudioFocus() {
        return audioManager.abandonAudioFocus(this);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Only a permanent loss pauses; pause(false, true) is the same call CommonMethod.setReceiver
        // makes, and it releases the focus again through the service.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            if (AudioPlayService.mAudioServiceBinder != null && AudioPlayService.mAudioServiceBinder.isPlaying()) {
                AudioPlayService.mAudioServiceBinder.pause(false, true);
            }
        }
    }
}
