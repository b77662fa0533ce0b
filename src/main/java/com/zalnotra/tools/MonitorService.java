/*
 * Posts the app's return-to-room notification, using the logo and name from FunctionSetManage. On
 * Android O and later, the service enters the foreground when created and again on each start
 * command, under a high-importance channel and the fixed id 10086. Each start command rebuilds the
 * notification so that tapping it opens the activity named in the intent's ClassName extra.
 * Destruction and task removal both cancel the notification and leave foreground mode.
 */
package com.zalnotra.tools;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.zalnotra.R;

/**
 * 显示返回房间的通知，点击通知回到指定页面
 */

public class MonitorService extends Service {

    /**
     * The extra's value must be a fully qualified activity class name, because onStartCommand
     * passes it to Class.forName.
     */
    public static final String KEY = "ClassName";
    public NotificationManager manager;
    /**
     * Set only after startForeground, so teardown calls stopForeground only when foreground mode
     * was entered.
     */
    public boolean isStartFore;

    public MonitorService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service works only through start commands.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The notification posted here has no tap action. onStartCommand replaces it under the
        // same id 10086 with one that carries the return intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder mBuilder = new Notification.Builder(this);
            mBuilder.setTicker(getString(FunctionSetManage.getInstance().getAppName()))
                    .setSmallIcon(FunctionSetManage.getInstance().getAppLogo())
                    .setAutoCancel(true)
                    .setContentTitle(getString(FunctionSetManage.getInstance().getAppName()))
                    .setContentText(getString(R.string.back_hint, getString(FunctionSetManage.getInstance().getAppName())));
            // Creating a channel whose id already exists only updates its name and description, so
            // repeating this leaves a single channel.
            NotificationChannel mChannel = new NotificationChannel(
                    "CHANNEL_ONE_ID", "CHANNEL_ONE_ID", NotificationManager.IMPORTANCE_HIGH);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            manager.createNotificationChannel(mChannel);
            mBuilder.setChannelId("CHANNEL_ONE_ID");
            startForeground(10086, mBuilder.build());
            isStartFore = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (manager != null) {
            manager.cancel(10086);
        }
        if(isStartFore){
            stopForeground(true);
        }
        isStartFore = false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification.Builder mBuilder = new Notification.Builder(this);
        if (intent != null) {
            Intent backIntent = null;
            try {
                // A missing extra makes Class.forName throw NullPointerException, and an unknown
                // name throws ClassNotFoundException. In both cases an empty Intent with no target
                // component is used and the notification is still shown.
                backIntent = new Intent(this, Class.forName(intent.getStringExtra(KEY)));

            } catch (ClassNotFoundException | NullPointerException e) {
                e.printStackTrace();
                backIntent = new Intent();
            }
            // SINGLE_TOP reuses the target activity when it is already on top instead of stacking
            // a new copy.
            backIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Request code 0 with FLAG_UPDATE_CURRENT makes each start update the extras of the
            // one matching PendingIntent rather than create another.
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, backIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setTicker(getString(FunctionSetManage.getInstance().getAppName()))
                    .setSmallIcon(FunctionSetManage.getInstance().getAppLogo())
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setContentTitle(getString(FunctionSetManage.getInstance().getAppName()))
                    .setContentText(getString(R.string.back_hint, getString(FunctionSetManage.getInstance().getAppName())));
        } else {
            mBuilder.setTicker(getString(FunctionSetManage.getInstance().getAppName()))
                    .setSmallIcon(FunctionSetManage.getInstance().getAppLogo())
                    .setAutoCancel(true)
                    .setContentTitle(getString(FunctionSetManage.getInstance().getAppName()))
                    .setContentText(getString(R.string.back_hint, getString(FunctionSetManage.getInstance().getAppName())));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(
                    "CHANNEL_ONE_ID", "CHANNEL_ONE_ID", NotificationManager.IMPORTANCE_HIGH);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            manager.createNotificationChannel(mChannel);
            mBuilder.setChannelId("CHANNEL_ONE_ID");
            startForeground(10086, mBuilder.build());
            isStartFore = true;
        } else {
            // Before O the notification is only posted, not made foreground, so isStartFore stays
            // false there.
            manager.notify(10086, mBuilder.build());
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Removing the app's task clears the notification the same way onDestroy does.
        if (manager != null) {
            manager.cancel(10086);
        }
        if(isStartFore){
            stopForeground(true);
        }
        isStartFore = false;
    }

    @Override
    public boolean stopService(Intent name) {
        return super.stopService(name);
    }
}
