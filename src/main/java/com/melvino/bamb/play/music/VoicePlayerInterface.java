package com.melvino.bamb.play.music;

/**
 * Callbacks from MusicPlayEngine to the screen that started a clip. They arrive on the main
 * thread.
 */
public interface VoicePlayerInterface {

    /**
     * The clip has been handed to the player and is loading.
     */
    void playVoicePrepared();

    /**
     * The clip could not be handed to the player; nothing plays.
     */
    void playVoicePreparedError();

    /**
     * Sound starts, either for a new clip or on resume.
     */
    void playVoiceBegin();

    void playVoicePause();

    /**
     * The player reported an error while loading or playing.
     */
    void playVoiceFail();

    /**
     * The clip played to its end.
     */
    void playVoiceFinish();
}
