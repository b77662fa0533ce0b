/*
 * Watches connectivity changes, pausing music playback and showing NetDialogActivity with a tip
 * when the device moves onto mobile data. Wi-Fi clears the sp_is_show preference and closes the
 * prompt, and losing every network pauses AudioPlayService. net_state remembers the last change so
 * that the mobile prompt fires only on certain transitions; the two SDK branches read it
 * differently. setNetStateClick applies the same rule to player buttons: it runs the requested
 * command only on Wi-Fi or when sp_is_show is true, and otherwise opens the prompt with the
 * caller's page type.
 */
package com.melvino.bamb.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import com.melvino.bamb.R;
import com.melvino.bamb.app.App;
import com.melvino.bamb.module.comment.NetDialogActivity;
import com.melvino.bamb.module.music.AudioPlayService;
import com.melvino.bamb.play.music.MusicPlayEngine;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;

/**
 * 网络状态改变监听
 */
public class NetWorkStateReceiver extends BroadcastReceiver {
    /**
     * Click types accepted by setNetStateClick, each mapped to one AudioPlayService binder
     * command.
     */
    public static final String CLICK_TYPE_PLAY = "play_activity"; // 音乐播放详情页播放/暂停
    public static final String CLICK_TYPE_NEXT = "next_activity";// 音乐播放详情页下一首
    public static final String CLICK_TYPE_PRE = "pre_activity";// 音乐播放详情页上一首

    public static final String CLICK_TYPE_FIRST_SERVICE_MAIN = "first_service_main";
    public static final String CLICK_TYPE_FIRST_SERVICE_OTHER = "first_service_other";
    public static final String CLICK_TYPE_PLAY_ACTIVITY_MEDIA_PLAYER_NULL = "play_activity_media_player_null";// 播放页多媒体为空

    /**
     * Page types passed to NetDialogActivity as the type extra; disConnect uses MUSIC and OTHER,
     * and setNetStateClick passes on its caller's value.
     */
    public static final String MUSIC = "music";
        public static final String MUSIC_NEXT = "music_next";
        public static final String MUSIC_PRE = "music_pre";
        public static final String MUSIC_FIRST_MAIN = "music_first_service_main";
        public static final String MUSIC_FIRST_OTHER = "music_first_service_other";
        public static final String MUSIC_MEDIA_NULL = "music_media_null";
    public static final String OTHER = "other";
    public static final String MAIN_TO_MUSIC = "main_to_music";
    /**
     * 0 after Wi-Fi, 1 after mobile, 2 after losing the network; the API 21+ branch uses 3 when
     * the network dropped while music was playing or the player state was 1.
     */
    private int net_state = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Below API 21 the Wi-Fi and mobile infos are read separately, with Wi-Fi checked first.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNet = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobNet = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if (wifiNet.isConnected()) { // 判断WIFI是否连接
                Log.i("net_work", "---------------------从没有网络状态，连接到wifi------------------------");
                net_state = 0;
                dismiss();
                SPUtils.getInstance().put("sp_is_show", false);

            } else if (mobNet.isConnected()) { //判断移动数据是否连接
                Log.i("net_work", "---------------------wifi已断开,移动网络连接------------------------");
                // The prompt shows unless the preference is set or mobile follows the loss of a
                // mobile link. For example, Wi-Fi then mobile (state 0) prompts, but mobile, lost,
                // then mobile (state 2) does not.
                if (!SPUtils.getInstance().getBoolean("sp_is_show") && net_state != 2) {
                    disConnect(context.getString(R.string.net_mobile_tip_2));
                }
                net_state = 1;
            } else {
                // Only a loss after mobile moves the state to 2; a loss after Wi-Fi keeps it at 0.
                if (net_state == 1) {
                    net_state = 2;
                }
                Log.i("net_work", "---------------------WIFI已断开，移动网络已断开------------------------");
                if (AudioPlayService.mAudioServiceBinder != null) {
                    AudioPlayService.mAudioServiceBinder.pause(true, false);
                }
                ToastUtils.show(context.getString(R.string.net_mobile_tip));
                dismiss();
            }
        } else {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null active network means nothing is connected; network types other than Wi-Fi and
            // mobile leave net_state unchanged.
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null) {
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    Log.i("net_work", "2---------------------连接到wifi------------------------");
                    net_state = 0;
                    dismiss();
                } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    Log.i("net_work", "2---------------------移动网络连接------------------------");
                    // Here the prompt needs state 3, so Wi-Fi then mobile (state 0) does not
                    // prompt, but losing the network during playback and then getting mobile does.
                    if (!SPUtils.getInstance().getBoolean("sp_is_show") && net_state == 3) {
                        disConnect(context.getString(R.string.net_mobile_tip_2));
                    }
                    net_state = 1;
                }
            } else {
                Log.i("net_work", "2---------------------WIFI已断开，移动网络已断开------------------------");
                net_state = 2;
                if (AudioPlayService.mAudioServiceBinder != null) {
                    if (AudioPlayService.mAudioServiceBinder.isPlaying() ||
                            AudioPlayService.mAudioServiceBinder.getMusicPlayerState() == 1) {
                        net_state = 3;
                    }
                    AudioPlayService.mAudioServiceBinder.pause(true, false);
                }
                // Unlike the older branch, no toast is shown here; an open prompt is only closed.
                setDialogDismiss();
            }
        }
    }

    private void disConnect(String tip) {
        // With no activity on the stack, or with the current one null or destroyed, only a toast
        // is shown.
        if (App.mStack.empty()) {
            ToastUtils.show(tip);
        } else {
            Activity activity = App.currentActivity();
            if (activity != null && !activity.isDestroyed()) {

                // The two players are checked independently, so two prompts can open when the
                // service binder exists and the engine is also playing.
                if (AudioPlayService.mAudioServiceBinder != null) {
                    // 暂停音乐播放
                    AudioPlayService.mAudioServiceBinder.pause(true, true);
                    setDialog(activity, MUSIC, tip);
                }

                if (MusicPlayEngine.getInstance().isPlaying()
                        || MusicPlayEngine.getInstance().getMusicPlayerState() == 1) {
                    MusicPlayEngine.getInstance().pause();
                    setDialog(activity, OTHER, tip);
                }
            } else {
                ToastUtils.show(tip);
            }
        }
    }

    public void setNetStateClick(String clickType, Context context, String type) {
        boolean isShow = SPUtils.getInstance().getBoolean("sp_is_show", false);
        // With no connection the click is refused and the service is paused instead.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.show(R.string.net_mobile_tip);
            AudioPlayService.mAudioServiceBinder.pause(true, true);
        } else if (isShow || NetworkUtils.isWifiConnected()) {
            // A click type not listed here falls through and does nothing.
            switch (clickType) {
                case NetWorkStateReceiver.CLICK_TYPE_PRE:
                    AudioPlayService.mAudioServiceBinder.playPre();
                    break;
                case NetWorkStateReceiver.CLICK_TYPE_PLAY:
                    AudioPlayService.mAudioServiceBinder.startOrPause();
                    break;
                case NetWorkStateReceiver.CLICK_TYPE_NEXT:
                    AudioPlayService.mAudioServiceBinder.playNext();
                    break;
                case NetWorkStateReceiver.CLICK_TYPE_FIRST_SERVICE_MAIN:
                    AudioPlayService.mAudioServiceBinder.first_main();
                    break;
                case NetWorkStateReceiver.CLICK_TYPE_FIRST_SERVICE_OTHER:
                    AudioPlayService.mAudioServiceBinder.first_other();
                    break;
                case NetWorkStateReceiver.CLICK_TYPE_PLAY_ACTIVITY_MEDIA_PLAYER_NULL:
                    AudioPlayService.mAudioServiceBinder.playMusic();
                    break;
            }
        } else {
            String tip = context.getString(R.string.net_mobile_tip_2);
            // The prompt opens on the current activity and carries the caller's page type as its
            // type extra.
            setDialog(App.currentActivity(), type, tip);
        }
    }

    /**
     * @param netTip 弹窗标题
     * @param type   哪个页面调用时需弹窗
     */
    public void setDialog(Context context, String type, String netTip) {
        if (AudioPlayService.mAudioServiceBinder != null) {
            // The service's music foreground is stopped before the prompt activity starts.
            AudioPlayService.mAudioServiceBinder.stopMusicForeground();
        }
        Intent intent = new Intent(context, NetDialogActivity.class);
        //传递页面类型
        intent.putExtra("type", type);
        intent.putExtra("netTip", netTip);
        context.startActivity(intent);
    }

    /**
     * Clears the preference before closing, so the next switch to mobile can prompt again.
     */
    private void dismiss() {
        if (SPUtils.getInstance().getBoolean("sp_is_show")) {
            SPUtils.getInstance().put("sp_is_show", false);
        }
        setDialogDismiss();
    }

    /**
     * dialog关闭
     */
    public void setDialogDismiss() {
        // Finishes the prompt only when App reports it present, so calling this with no prompt
        // open does nothing.
        if (null != App.isHere(NetDialogActivity.class)) {

            App.finishActivity(NetDialogActivity.class);
        }
    }
}
