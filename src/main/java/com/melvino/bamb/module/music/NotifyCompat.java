/*
 * Builds the ongoing status-bar notification for audio playback, with transport buttons. On
 * Android 8.0 and later, getNotification first registers a low-importance channel whose id is the
 * package name. It sets the ticker from the bean's content name. On API 11 and up it attaches a
 * normal and a big custom layout, both filled by getRemoteViews; on older versions it sets only a
 * tap intent that opens MusicActivity. Each layout reads the binder's state to pick the play or
 * pause icon. Its buttons send PendingIntents to AudioPlayService that carry a view code and a
 * notification source marker.
 */
package com.melvino.bamb.module.music;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.melvino.bamb.R;
import com.melvino.bamb.app.App;
import com.melvino.bamb.model.PlayListBean;

public class NotifyCompat {
    private Context context;
    /**
     * Queried on every layout build for play state, so it must be set before getNotification is
     * called.
     */
    private AudioPlayService.AudioServiceBinder mAudioServiceBinder;

    public NotifyCompat(Context c, AudioPlayService.AudioServiceBinder audioServiceBinder) {
        this.context = c;
        mAudioServiceBinder = audioServiceBinder;
    }

    public Notification getNotification(PlayListBean bean, Bitmap bitmap) {
        NotificationManager mNM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mNotificationCompat = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//Android Oreo(8.0)
            String CHANNEL_ID = App.mContext.getPackageName();
            String CHANNEL_NAME = context.getResources().getString(R.string.app_name);

            // Registering a channel id that already exists does not add a second channel, so
            // rebuilding the notification reuses the same one.
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            mNM.createNotificationChannel(mChannel);

            mNotificationCompat = new NotificationCompat.Builder(context, App.mContext.getPackageName());
        } else {
            // Below API 26 channels don't exist, so no channel id is given.
            mNotificationCompat = new NotificationCompat.Builder(context, (String) null);
        }
        String song_name = "";
        // song_name stays empty when the bean or its name is missing, and the ticker then shows
        // only the prefix.
        if (null != bean && null != bean.getContent_name() && bean.getContent_name() != "") {
            song_name = bean.getContent_name();
        }
        // setOngoing(true) keeps the notification from being swiped away while playback controls
        // are shown.
        mNotificationCompat.setSmallIcon(R.mipmap.icon_logo)
                .setTicker("正在播放" + song_name)//第一次弹出来时在状态栏出现的文字
                .setWhen(System.currentTimeMillis())//设置时间发生时间
                .setOngoing(true);//常驻通知栏

        //当android系统版本大于10时使用自定义 API 对通知进行设置
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            // GINGERBREAD_MR1 is API 10, so this branch runs on API 11 and up. Here the tap target
            // for the whole card is set inside the layouts (notification_layout) rather than on
            // the builder.
            mNotificationCompat.setContent(getRemoteViews(bean, R.layout.layout_notification, bitmap))
                    .setCustomBigContentView(getRemoteViews(bean, R.layout.layout_notification_big, bitmap))
                    .setPriority(NotificationCompat.PRIORITY_MAX);//设置该通知优先级
        } else {
            mNotificationCompat.setContentIntent(getContainerPendingIntent());
        }

        return mNotificationCompat.build();
    }

    /**
     * 获取自定义通知栏 RemoteViews
     *
     * @param layId  layout id
     * @param bitmap 专辑图片
     * @return RemoteViews
     */
    private RemoteViews getRemoteViews(PlayListBean bean, int layId, Bitmap bitmap) {
        // A fresh RemoteViews is built per call. getNotification calls this twice, once per
        // layout, so both layouts receive the same ids and click actions.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), layId);
        remoteViews.setViewVisibility(R.id.notification_pre, View.VISIBLE);
        //标题
        remoteViews.setTextViewText(R.id.notification_title, null != bean ? bean.getContent_name() : "");
        //专辑图片
        remoteViews.setImageViewBitmap(R.id.iv_icon, bitmap);
        //暂停/播放
        if (mAudioServiceBinder.isPlaying() || mAudioServiceBinder.getMusicPlayerState() == 1) {
            remoteViews.setImageViewResource(R.id.notification_pause, R.mipmap.music_pause_gray);
        } else {
            remoteViews.setImageViewResource(R.id.notification_pause, R.mipmap.music_play_gray);
        }

        //上一首
        remoteViews.setOnClickPendingIntent(R.id.notification_pre, getPendingIntent(Constant.VIEW_PRE, 1));

        //播放/暂停
        remoteViews.setOnClickPendingIntent(R.id.notification_pause, getPendingIntent(Constant.VIEW_PLAY, 2));

        //下一首
        remoteViews.setOnClickPendingIntent(R.id.notification_next, getPendingIntent(Constant.VIEW_NEXT, 3));

        //关闭状态栏
        remoteViews.setOnClickPendingIntent(R.id.notification_close, getPendingIntent(Constant.VIEW_CLOSE, 4));

        //点击整个父布局
        remoteViews.setOnClickPendingIntent(R.id.notification_layout, getContainerPendingIntent());
        return remoteViews;
    }

    /**
     * 获取 上一首/播放/暂停/下一首/关闭 通知栏按钮点击事件 PendingIntent
     *
     * @param requestCode 跳转的code
     * @return PendingIntent
     */
    private PendingIntent getPendingIntent(int viewId, int requestCode) {
        Intent intent = new Intent(context, AudioPlayService.class);
        // The tapped button's code rides in the notification_view extra so the service can tell
        // which control was pressed.
        intent.putExtra("notification_view", viewId);
        //将来自 通知栏/下拉栏 的标识放到intent
        intent.putExtra("whereFromToMusic", "notification");
        return PendingIntent.getService(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * 启动进入音乐播放页面 PendingIntent
     *
     * @return PendingIntent
     */
    private PendingIntent getContainerPendingIntent() {
        // Opens the player screen with VIEW_CONTAINER as its view code. Request code 5 keeps it
        // apart from the button intents' codes 1 to 4.
        Intent intent = new Intent(context, MusicActivity.class);
        intent.putExtra("notification_view", Constant.VIEW_CONTAINER);
        //将来自 通知栏/下拉栏 的标识放到intent
        intent.putExtra("whereFromToMusic", "notification");
        return PendingIntent.getActivity(context, 5, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
