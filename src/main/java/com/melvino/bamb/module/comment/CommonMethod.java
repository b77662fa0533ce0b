/*
 * Static helpers shared across screens: handling a tapped push notification, showing an animated
 * music indicator that opens MusicActivity, and halting audio sources before something else plays.
 * They read shared playback state from AudioPlayService's static binder and from the
 * MusicPlayEngine, RecordUtils and SoundPoolEngine singletons, so each result depends on what
 * those hold at call time.
 */
package com.melvino.bamb.module.comment;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.melvino.bamb.R;
import com.melvino.bamb.app.App;
import com.melvino.bamb.http.OkGoUtils;
import com.melvino.bamb.http.callback.StringDialogCallback2;
import com.melvino.bamb.module.main.MainActivity;
import com.melvino.bamb.module.music.AudioPlayService;
import com.melvino.bamb.module.music.MusicActivity;
import com.melvino.bamb.play.music.MusicPlayEngine;
import com.melvino.bamb.play.record.RecordUtils;
import com.melvino.bamb.play.soundpool.SoundPoolEngine;
import com.blankj.utilcode.util.ActivityUtils;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 存放一些杂七杂八的公共方法的类
 */
public class CommonMethod {
    private static String TAG_UM = "UM_PUSH_INIT";

    /**
     * 推送的Skip方法
     *
     * @param map      Skip所需的类型和值数据
     * @param data_url 记录自己上报服务器的网址
     * @param isBack   未使用
     */
    public static void pushSkip(Context context, Map<String, String> map, String data_url, boolean isBack) {
        // data_url must be non-null. Only http or https links are sent to the server as a click
        // report; any other value is skipped.
        if (data_url.startsWith("http://") || data_url.startsWith("https://")) {
            pushCustom(data_url);
        }
        String location = map.get("location");
        String value = map.get("value");
        String data_title = map.get("data_title");//通知栏标题
        // A null location becomes "" because switching on a null String throws
        // NullPointerException.
        switch (location == null ? "" : location) {
        }
        // Whatever the payload holds, the tap ends by opening MainActivity.
        ActivityUtils.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * 请求一次的接口，用来记录点击某条推送
     *
     * @param data_url 从服务器获取的请求链接
     */
    public static void pushCustom(String data_url) {
        // GET request on the application context with no parameters. The response body is ignored,
        // so the caller never learns whether the report arrived.
        OkGoUtils.get(App.mContext, data_url, null, new StringDialogCallback2(App.mContext, false) {

            @Override
            public void onSuccess(Response<String> response) {

            }
        });
    }
    /**
     * 设置GIF动图并决定音乐Icon是否可见
     * @param imageView
     */
    public static GifDrawable setGifImage(Context context, GifImageView imageView){
        GifDrawable gifFromResource=null;
        try {
            // Loading can throw IOException. The method then returns null, but the click listener
            // below is still attached.
            gifFromResource= new GifDrawable(context.getResources(), R.drawable.gif_main_play);
            imageView.setImageDrawable(gifFromResource);
            // In this GIF library a loop count of 0 repeats the animation without end.
            gifFromResource.setLoopCount(0);
            // Shown and animated only if the service binder exists and reports playing or player
            // state 1; otherwise it is stopped and hidden.
            if (AudioPlayService.mAudioServiceBinder!=null&&(AudioPlayService.mAudioServiceBinder.isPlaying()||AudioPlayService.mAudioServiceBinder.getMusicPlayerState()==1)){
                gifFromResource.start();
                imageView.setVisibility(View.VISIBLE);
            }else {
                gifFromResource.stop();
                imageView.setVisibility(View.GONE);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MusicActivity.class);
                //区分从哪里到达音乐界面
                intent.putExtra("whereFromToMusic","other");
                ActivityUtils.startActivity(intent);
            }
        });
        if (gifFromResource!=null){
            Log.i("common_music","----------------可以使用");
        }else {
            Log.i("common_music","----------------不以使用");
        }
        return gifFromResource;
    }
    /**
     * 停止正在进行的音乐、录音和音效播放
     */
    public static  void setReceiver(boolean isMusic, boolean isRecord, boolean isTop, boolean isSound){
        // Music, recording and sound effects are each touched only when their flag is set and the
        // source exists or is active.
        if (isMusic&&AudioPlayService.mAudioServiceBinder!=null){
            AudioPlayService.mAudioServiceBinder.pause(false,true);
        }
        if (isRecord&&RecordUtils.getInstance().isRecording()){
            RecordUtils.getInstance().stopRecord(false);
        }
        // MusicPlayEngine is stopped whenever its state is 1 or 2, whatever flags were passed.
        if (MusicPlayEngine.getInstance().getMusicPlayerState()==2 || MusicPlayEngine.getInstance().getMusicPlayerState()==1){
            MusicPlayEngine.getInstance().stopMusic();
        }
        if (isSound){
            SoundPoolEngine.getInstance().pauseAll();
        }
    }
}
