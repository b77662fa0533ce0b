/*
 * Keeps one shared SoundPool loaded with eleven raw sound resources and plays, loops, pauses,
 * resumes and stops them. init maps keys 1 to 11 in soundData to the sample IDs that
 * SoundPool.load returns, and records each resource's length in milliseconds in soundDuration in
 * the same order. play and loopPlay store the returned stream ID under the ID they were given. The
 * stop, pause and resume methods look up the stream through soundData first. Release frees the
 * pool and the singleton, so the next getInstance reloads everything.
 */
package com.melvino.bamb.play.soundpool;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;

import com.melvino.bamb.R;
import com.melvino.bamb.app.App;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SoundPoolEngine {

    private static SoundPoolEngine instance;
    private SoundPool mSoundPlayer;
    /**
     * Maps keys 1 to 11 to sample IDs from SoundPool.load. Loading is asynchronous, so a sample
     * may not be playable until its load-complete callback has fired.
     */
    public Map<Integer, Integer> soundData = new HashMap<>();
    /**
     * Maps a sample ID to the stream ID of its most recent play; a newer play of the same sample
     * replaces the entry.
     */
    private Map<Integer, Integer> streamIds = new HashMap<>();
    /**
     * Durations in milliseconds, with index 0 for key 1, so a key's length is at index key - 1; an
     * entry is 0 when the resource could not be prepared.
     */
    public ArrayList<Integer> soundDuration = new ArrayList<>();
    private SoundPoolInterface soundPoolInterface;
    private boolean isPlaying;

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    /**
     * The pool allows 5 simultaneous streams on the music stream type. The load-complete listener
     * is registered after init has queued the loads, and it reports each completed load to
     * whichever SoundPoolInterface was last passed to play.
     */
    private SoundPoolEngine() {
        //设置参数
        if (mSoundPlayer == null) {
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC);
            mSoundPlayer = new SoundPool.Builder().setMaxStreams(5).setAudioAttributes(attrBuilder.build()).build();
            init();
        }
        mSoundPlayer.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                if(soundPoolInterface != null){
                    soundPoolInterface.onLoadCompleteListener();
                }
            }
        });
    }

    public static SoundPoolEngine getInstance() {
        if (instance == null) {
            synchronized (SoundPoolEngine.class) {
                if (instance == null) {
                    instance = new SoundPoolEngine();
                }
            }
        }
        return instance;
    }

    /**
     * Frees the pool and clears the singleton; soundData and soundDuration go with the old
     * instance, and the next getInstance loads all sounds again.
     */
    public static synchronized void Release() {
        if (instance != null) {
            instance.release();
        }
        instance = null;
    }

    private void release() {
        if (mSoundPlayer != null) {
            mSoundPlayer.release();
            mSoundPlayer = null;
        }
    }

    /**
     * Replaces soundData and soundDuration with new collections, so references taken earlier keep
     * the old contents. Durations are measured synchronously, one MediaPlayer prepare per
     * resource, on the calling thread.
     */
    public void init() {
        soundData = new HashMap<>();
        soundData.put(1, mSoundPlayer.load(App.mContext, R.raw.sound_1, 1));
        soundData.put(2, mSoundPlayer.load(App.mContext, R.raw.sound_2, 1));
        soundData.put(3, mSoundPlayer.load(App.mContext, R.raw.sound_3, 1));
        soundData.put(4, mSoundPlayer.load(App.mContext, R.raw.sound_4, 1));
        soundData.put(5, mSoundPlayer.load(App.mContext, R.raw.sound_5, 1));
        soundData.put(6, mSoundPlayer.load(App.mContext, R.raw.sound_6, 1));
        soundData.put(7, mSoundPlayer.load(App.mContext, R.raw.sound_7, 1));
        soundData.put(8, mSoundPlayer.load(App.mContext, R.raw.sound_8, 1));
        soundData.put(9, mSoundPlayer.load(App.mContext, R.raw.sound_9, 1));
        soundData.put(10, mSoundPlayer.load(App.mContext, R.raw.sound_10, 1));
        soundData.put(11, mSoundPlayer.load(App.mContext, R.raw.sound_11, 1));

        soundDuration = new ArrayList<>();
        soundDuration.add(getMp3Duration(R.raw.sound_1));
        soundDuration.add(getMp3Duration(R.raw.sound_2));
        soundDuration.add(getMp3Duration(R.raw.sound_3));
        soundDuration.add(getMp3Duration(R.raw.sound_4));
        soundDuration.add(getMp3Duration(R.raw.sound_5));
        soundDuration.add(getMp3Duration(R.raw.sound_6));
        soundDuration.add(getMp3Duration(R.raw.sound_7));
        soundDuration.add(getMp3Duration(R.raw.sound_8));
        soundDuration.add(getMp3Duration(R.raw.sound_9));
        soundDuration.add(getMp3Duration(R.raw.sound_10));
        soundDuration.add(getMp3Duration(R.raw.sound_11));
    }

    /**
     * id is a SoundPool sample ID, such as a soundData value, not a key from 1 to 11. The call
     * uses both volumes 1, priority 0, loop 0 (play once) and rate 1.
     */
    public void play(int id){
        streamIds.put(id, mSoundPlayer.play(id, 1, 1, 0, 0, 1));
    }

    /**
     * Also sets the listener that receives later load-complete events.
     */
    public void play(int id,SoundPoolInterface soundPoolInterface){
        this.soundPoolInterface = soundPoolInterface;
        streamIds.put(id, mSoundPlayer.play(id, 1, 1, 0, 0, 1));
    }

    /**
     * A loop of -1 repeats until stopSound or pauseSound is called for this sound.
     */
    public void loopPlay(int id){
        streamIds.put(id, mSoundPlayer.play(id, 1, 1, 0, -1, 1));
    }

    public void stopSound(int id) {
        mSoundPlayer.stop(streamOf(id));
    }

    public void pauseSound(int id) {
        mSoundPlayer.pause(streamOf(id));
    }

    public void resumeSound(int id) {
        mSoundPlayer.resume(streamOf(id));
    }

    /**
     * Maps a key from 1 to 11 to its sample ID, then to the stream last started for that sample;
     * for example, after play(soundData.get(3)), stopSound(3) finds that stream. A key missing
     * from soundData throws NullPointerException on unboxing, and a sample never played gives 0,
     * which matches no stream.
     */
    private int streamOf(int id) {
        int sample = soundData.get(id);
        Integer stream = streamIds.get(sample);
        return stream == null ? 0 : stream;
    }

    /**
     * autoPause and autoResume act on every active stream, independent of streamIds.
     */
    public void pauseAll(){
        mSoundPlayer.autoPause();
    }

    public void resumeAll(){
        mSoundPlayer.autoResume();
    }

    /**
     * Prepares the raw resource through an android.resource URI to read its duration. The player
     * is released in every case, and an IOException leaves the result at 0.
     */
    private int getMp3Duration(int id){
        int duration = 0;
        Uri mp3Uri = null;
        MediaPlayer mp = new MediaPlayer();
        try {
            mp3Uri = Uri.parse("android.resource://"+ App.mContext.getPackageName() +"/" +id);
            mp.setDataSource(App.mContext, mp3Uri);
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mp.prepare();
            duration = mp.getDuration();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            mp.release();
        }
        return duration;
    }

    public interface SoundPoolInterface {
        void onLoadCompleteListener();
    }

}
