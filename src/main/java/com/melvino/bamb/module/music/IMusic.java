/*
 * Declares the control surface of a music player: playback commands for previous, next, start,
 * pause, stop and release, play-mode switching, and two lists, a play list of PlayListBean and a
 * detail list of PlayDetailListBean, each paired with a current index and an item getter. It also
 * exposes the underlying MediaPlayer and a NetWorkStateReceiver. Only signatures are given, so
 * behaviour rests entirely with the implementing class.
 */
package com.melvino.bamb.module.music;

import android.media.MediaPlayer;

import com.melvino.bamb.model.PlayDetailListBean;
import com.melvino.bamb.model.PlayListBean;
import com.melvino.bamb.receiver.NetWorkStateReceiver;

import java.util.ArrayList;

public interface IMusic  {
    void stopMusicForeground();

    void playMusic();

    void playAudio();

    void playPre();

    void playNext();

    void startOrPause();

    void start();

    void pause(boolean isUpdateRemoteView, boolean isPauseMp);

    void stop(boolean isUpdateRemoteView, boolean pausing);

    void first_main();

    void first_other();

    void release();

    MediaPlayer getMediaPlayer();

    void switchPlayMode();

    int getPlayMode();

    long getDuration();

    void clickList(int position);

    boolean getPauseForClick();

    void setCurrentPosition(int position);

    NetWorkStateReceiver getNetWorkStateReceiver();

    boolean isPlaying();

    /**
     * Callers compare this value with the Constant player states; LockActivity treats preparing
     * like playing when it chooses its play icon.
     */
    int getMusicPlayerState();

    void setDetailList(ArrayList<PlayDetailListBean> detailList);

    void setPlayList(ArrayList<PlayListBean> playList);

    int getPlayListSize();

    int getDetailListSize();

    PlayDetailListBean getDetailListItem();

    PlayListBean getPlayListItem();

    int getCurrentPlayListIndex();

    int getCurrentDetailListIndex();

    void setCurrentDetailListIndex(int currentDetailListIndex);

    void setCurrentPlayListIndex(int currentPlayListIndex);
}
