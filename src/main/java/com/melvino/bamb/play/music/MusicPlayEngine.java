package com.melvino.bamb.play.music;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

/**
 * Singleton around one MediaPlayer for short clips (words, sentences, recordings, options). Only
 * one clip plays at a time; playVoice drops whatever was loaded before. The state codes are the
 * same as AudioPlayService's: 0 reset, 1 preparing, 2 playing, 3 paused. After Destroy, the next
 * getInstance builds a fresh player.
 */
public class MusicPlayEngine {

    private static MusicPlayEngine instance;
    private MediaPlayer mediaPlayer;
    private VoicePlayerInterface voicePlayerInterface;
    private int musicPlayerState = 0;
    /**
     * Whether the loaded clip has finished preparing. A clip paused while still preparing keeps
     * state 3 with this false, so start() has to wait for onPrepared.
     */
    private boolean prepared;

    private MusicPlayEngine() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                // A pause that came while preparing leaves state 3; the clip then waits for start().
                if (musicPlayerState == 1) {
                    begin();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                reset();
                if (voicePlayerInterface != null) {
                    voicePlayerInterface.playVoiceFinish();
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                reset();
                if (voicePlayerInterface != null) {
                    voicePlayerInterface.playVoiceFail();
                }
                // Handled here, so MediaPlayer does not also call onCompletion.
                return true;
            }
        });
    }

    public static MusicPlayEngine getInstance() {
        if (instance == null) {
            synchronized (MusicPlayEngine.class) {
                if (instance == null) {
                    instance = new MusicPlayEngine();
                }
            }
        }
        return instance;
    }

    public static synchronized void Destroy() {
        if (instance != null) {
            instance.release();
        }
        instance = null;
    }

    private void release() {
        voicePlayerInterface = null;
        mediaPlayer.release();
        musicPlayerState = 0;
    }

    /**
     * Loads url (a web address or a local file path) and plays it once it is prepared. Whatever
     * was loaded before is dropped without a callback. l receives this clip's callbacks.
     */
    public void playVoice(String url, Context context, VoicePlayerInterface l) {
        voicePlayerInterface = l;
        reset();
        try {
            mediaPlayer.setDataSource(context, Uri.parse(url));
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            reset();
            l.playVoicePreparedError();
            return;
        }
        musicPlayerState = 1;
        l.playVoicePrepared();
    }

    /**
     * Resumes a paused clip. In any other state it does nothing.
     */
    public void start() {
        if (musicPlayerState == 3) {
            if (prepared) {
                begin();
            } else {
                // Still preparing: onPrepared starts it.
                musicPlayerState = 1;
            }
        }
    }

    /**
     * Pauses a playing clip, or holds a preparing one so that it does not start by itself.
     */
    public void pause() {
        if (musicPlayerState == 2) {
            mediaPlayer.pause();
        }
        if (musicPlayerState == 1 || musicPlayerState == 2) {
            musicPlayerState = 3;
            if (voicePlayerInterface != null) {
                voicePlayerInterface.playVoicePause();
            }
        }
    }

    /**
     * Drops the loaded clip and returns to state 0. No callback is sent; callers reset their own
     * views.
     */
    public void stopMusic() {
        reset();
    }

    public boolean isPlaying() {
        return musicPlayerState == 2;
    }

    public int getMusicPlayerState() {
        return musicPlayerState;
    }

    private void begin() {
        mediaPlayer.start();
        musicPlayerState = 2;
        if (voicePlayerInterface != null) {
            voicePlayerInterface.playVoiceBegin();
        }
    }

    private void reset() {
        // reset() is allowed in every MediaPlayer state and returns it to Idle for a new source.
        mediaPlayer.reset();
        prepared = false;
        musicPlayerState = 0;
    }
}
