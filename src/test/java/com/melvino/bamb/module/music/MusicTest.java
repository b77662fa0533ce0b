package com.melvino.bamb.module.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;
import com.melvino.bamb.Host;
import com.melvino.bamb.R;
import com.melvino.bamb.app.App;
import com.melvino.bamb.backend.StandInBackend;
import com.melvino.bamb.module.comment.NetDialogActivity;
import com.melvino.bamb.module.main.MainActivity;
import com.melvino.bamb.play.AudioFocusManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    private StandInBackend backend;
    private ServiceController<AudioPlayService> service;
    private int startId;
    private Intent delivered;

    @Before
    public void setUp() {
        backend = Host.backend();
        // a new process each test: no service, binder or screen yet
        MusicActivity.mAudioServiceBinder = null;
        AudioPlayService.mAudioServiceBinder = null;
        ReflectionHelpers.setStaticField(AudioFocusManager.class, "instance", null);
        if (App.mStack != null) {
            App.mStack.clear();
        }
        // the system makes AudioPlayService when MusicActivity first binds it: here just before that screen is made
        app().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPreCreated(Activity activity, Bundle state) {
                if (activity instanceof MusicActivity && service == null) {
                    newService();
                }
            }

            public void onActivityCreated(Activity a, Bundle s) { }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle s) { }
            public void onActivityDestroyed(Activity a) { }
        });
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static AudioPlayService.AudioServiceBinder binder() {
        return AudioPlayService.mAudioServiceBinder;
    }

    /** Logs in as lily from the app's start; MainActivity. */
    private static MainActivity main() {
        Activity splash = Host.launch();
        Host.advance(2100);
        Host.click(splash, R.id.tv_next);
        Activity login = Host.next();
        Host.type(login, R.id.et_code, "lily");
        Host.type(login, R.id.et_pass, "lily123");
        Host.click(login, R.id.tv_login);
        Host.until(login::isFinishing);
        MainActivity main = (MainActivity) Host.next();
        // the permission prompts it opens are left unanswered
        Host.idle();
        while (shadowOf(app()).getNextStartedActivity() != null) {
            continue;
        }
        return main;
    }

    /** The active network: a ConnectivityManager type, or none (-1); the receivers hear of it. */
    private static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Host.idle();
    }

    private void newService() {
        service = Robolectric.buildService(AudioPlayService.class).create();
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), AudioPlayService.class),
                service.get().onBind(null));
    }

    /**
     * The system's part for AudioPlayService: each startService reaches onStartCommand (bindService is logged as a
     * start too: the same intent twice in a row is one start).
     */
    private void system() {
        Host.idle();
        Intent i;
        while ((i = shadowOf(app()).getNextStartedService()) != null) {
            if (i != delivered) {
                service.withIntent(i).startCommand(0, ++startId);
            }
            delivered = i;
            Host.idle();
        }
    }

    /** Runs the app, the clock going on, until the condition holds. */
    private void until(BooleanSupplier done) {
        Host.until(() -> {
            system();
            if (done.getAsBoolean()) {
                return true;
            }
            Host.advance(50);
            return false;
        });
    }

    private static String playingText() {
        return binder().getDetailListItem() == null ? null : binder().getDetailListItem().getText();
    }

    private static boolean playing(String text) {
        return binder() != null && binder().isPlaying() && text.equals(playingText());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The music tab of the home screen, entered. */
    private void musicTab(MainActivity main) {
        HorizontalInfiniteCycleViewPager pager = main.findViewById(R.id.hicvp);
        pager.setCurrentItem(pager.getCurrentItem() + 4 - pager.getRealItem(), false);
        Host.click(main, R.id.iv_user_message);
    }

    /** On Wi-Fi, the music tab entered and the first track playing. */
    private MusicActivity music() {
        MainActivity main = main();
        network(ConnectivityManager.TYPE_WIFI);
        musicTab(main);
        MusicActivity music = (MusicActivity) Host.next();
        until(() -> playing("I have a red ball."));
        return music;
    }

    private void click(Activity a, int id) {
        Host.click(a, id);
        system();
    }

    /** The notification's view as the status bar shows it. */
    private View notificationView() {
        Notification n = shadowOf(service.get()).getLastForegroundNotification();
        return n.contentView.apply(app(), new FrameLayout(app()));
    }

    @Test
    public void theMusicTabLoadsThePlaylistAndPlaysTheFirstBook() {
        MusicActivity music = music();
        assertEquals(backend.baseUrl() + "/media/listen/track_1.wav",
                ReflectionHelpers.getField(shadowOf(binder().getMediaPlayer()).getDataSource(), "dataSource"));
        assertEquals("I have a red ball.", text(music, R.id.tv_music_content));
        assertEquals("The Red Ball", ((TextView) notificationView().findViewById(R.id.notification_title)).getText().toString());
        until(() -> playing("The ball can bounce."));
        assertEquals("The ball can bounce.", text(music, R.id.tv_music_content));
        assertEquals(1012, SPUtils.getInstance().getInt("1_sp_music_id"));
    }

    @Test
    public void onMobileDataTheMusicTabAsksFirst() {
        MainActivity main = main();
        musicTab(main);
        Activity ask = Host.next();
        assertEquals(NetDialogActivity.class, ask.getClass());
        click(ask, R.id.btn_exit_cancel);
        assertNull(Host.next());

        musicTab(main);
        click(Host.next(), R.id.btn_exit_complete);
        assertEquals(MusicActivity.class, Host.next().getClass());
        until(() -> playing("I have a red ball."));
    }

    @Test
    public void nextAndPreviousFollowThePlayMode() {
        MusicActivity music = music();
        click(music, R.id.iv_play_next);
        until(() -> playing("Look in the blue box."));
        assertEquals(102, SPUtils.getInstance().getInt("1_sp_book_id"));
        click(music, R.id.iv_play_pre);
        until(() -> playing("I have a red ball."));
        click(music, R.id.iv_play_pre);
        until(() -> playing("We run up the green hill."));
        // all books (the default): the last one ends, the first one follows
        until(() -> playing("I have a red ball."));

        click(music, R.id.iv_model);
        assertEquals("单曲循环", Host.lastToast());
        assertEquals(1, app().getSharedPreferences("playmode.cfg", Context.MODE_PRIVATE).getInt("playMode", 0));
        until(() -> playing("The ball can bounce."));
        // one book: it starts again
        until(() -> playing("I have a red ball."));
        assertEquals(101, SPUtils.getInstance().getInt("1_sp_book_id"));
    }
}
