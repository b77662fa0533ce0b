/*
 * Robolectric tests drive music playback across AudioPlayService, MusicActivity, the playlist
 * dialog, the notification, the lock screen and the events that pause the player. Robolectric
 * neither creates a service on bindService nor runs onStartCommand on startService, so the test
 * plays that part. A lifecycle callback builds the service just before the first MusicActivity is
 * created, and bindService then gets its binder, while system() hands each queued start intent for
 * the service to onStartCommand. A receiver records the text of each track as
 * ACTION_NOTIFY_PREPARES fires, and nextTrack() waits for and pops the oldest, so assertions
 * follow play order. The tap and until helpers call system() each time, so commands a tap sends
 * reach the service before the checks.
 */
package com.melvino.bamb.module.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.blankj.utilcode.util.SPUtils;
import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;
import com.melvino.bamb.Host;
import com.melvino.bamb.R;
import com.melvino.bamb.app.App;
import com.melvino.bamb.backend.StandInBackend;
import com.melvino.bamb.model.PlayListBean;
import com.melvino.bamb.module.comment.NetDialogActivity;
import com.melvino.bamb.module.main.MainActivity;
import com.melvino.bamb.play.AudioFocusManager;
import com.melvino.bamb.utils.SPUtil;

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

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    /**
     * Set to each new service as it is built; restartService destroys the old one first.
     */
    private StandInBackend backend;
    private ServiceController<AudioPlayService> service;
    /**
     * Increases with every onStartCommand the test delivers, as the system's start ids do.
     */
    private int startId;
    /**
     * The last start intent seen; an intent that is the same object as this one is not delivered
     * again.
     */
    private Intent delivered;
    /** The texts of the tracks that started playing, oldest first. */
    private final LinkedList<String> played = new LinkedList<>();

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
                // Runs before the screen's onCreate, so its bind finds the binder registered; the
                // null check builds only one service per test this way.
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
        // The receiver reads the binder's current item when the broadcast arrives, so each entry
        // is the track that just became ready.
        app().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                played.add(binder().getDetailListItem().getText());
            }
        }, new IntentFilter(Constant.ACTION_NOTIFY_PREPARES));
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static AudioPlayService.AudioServiceBinder binder() {
        return AudioPlayService.mAudioServiceBinder;
    }

    /** Logs in as lily from the app's start; MainActivity. */
    private static MainActivity main() {
        // Returns the home screen after Host starts the app and logs in.
        MainActivity main = (MainActivity) Host.startAndLogIn("lily", "lily123");
        // the permission prompts it opens are left unanswered
        Host.idle();
        // Discards every queued started activity, such as the permission prompts, so later reads
        // of the queue see only what the test causes.
        while (shadowOf(app()).getNextStartedActivity() != null) {
            continue;
        }
        return main;
    }

    /** The active network: a ConnectivityManager type, or none (-1); the receivers hear of it. */
    private static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A negative type clears the active network; otherwise a connected network of that type
        // becomes active, e.g. network(TYPE_WIFI) marks Wi-Fi connected.
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        // Receivers only learn of the change through this broadcast; Host.idle then delivers it.
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Host.idle();
    }

    private void newService() {
        // create() runs onCreate; the binder from onBind becomes what any bindService to this
        // component receives.
        service = Robolectric.buildService(AudioPlayService.class).create();
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), AudioPlayService.class),
                service.get().onBind(null));
    }

    /** The system restarting the sticky service after its process was killed: a new one, started with no intent. */
    private void restartService() {
        if (service != null) {
            service.destroy();
        }
        newService();
        // A null intent, as the system passes when it restarts a sticky service; system() then
        // delivers any start the service issues itself.
        service.get().onStartCommand(null, 0, ++startId);
        system();
    }

    /**
     * The system's part for AudioPlayService: each startService reaches onStartCommand (bindService is logged as a
     * start too: the same intent twice in a row is one start). Other services' intents (the permission bridge's
     * binds) are not its.
     */
    private void system() {
        Host.idle();
        Intent i;
        while ((i = shadowOf(app()).getNextStartedService()) != null) {
            // The identity check drops a bind logged right after the same intent object's start,
            // and the component check skips intents for other services.
            if (i != delivered && new ComponentName(app(), AudioPlayService.class).equals(i.getComponent())) {
                // Each delivery gets the next start id; Host.idle after it runs the work the
                // command posted before the next intent is read.
                service.withIntent(i).startCommand(0, ++startId);
            }
            delivered = i;
            Host.idle();
        }
    }

    /** Runs the app, the clock going on, until the condition holds. */
    private void until(BooleanSupplier done) {
        // Delivers pending starts before each check and moves the clock 50 ms only when the
        // condition still fails.
        Host.until(() -> {
            system();
            if (done.getAsBoolean()) {
                return true;
            }
            Host.advance(50);
            return false;
        });
    }

    /** The text of the next track to start playing. */
    private String nextTrack() {
        until(() -> !played.isEmpty());
        // Removes the oldest entry, so two calls in a row return two tracks in play order.
        return played.remove();
    }

    private static String playingText() {
        return binder().getDetailListItem().getText();
    }

    /** What the player plays: the track's URL, or its copy in the cache. */
    private static String source() {
        // Reads the private dataSource field of the shadow's data source by reflection: a backend
        // URL, or a "file:" path when played from the cache.
        return ReflectionHelpers.getField(shadowOf(binder().getMediaPlayer()).getDataSource(), "dataSource");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A tap on a control of the music screens (they take taps in a row). */
    private void tap(View v) {
        // Music controls are clicked without the 1100 ms gap other tests use.
        v.performClick();
        system();
    }

    private void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** The music tab of the home screen, entered. */
    private static void musicTab(MainActivity main) {
        HorizontalInfiniteCycleViewPager pager = main.findViewById(R.id.hicvp);
        // Moves to real item 4 without animation, e.g. from item 10 showing real item 2 to item
        // 12.
        pager.setCurrentItem(pager.getCurrentItem() + 4 - pager.getRealItem(), false);
        // The tap then opens the tab for the current pager item.
        Host.click(main, R.id.iv_user_message);
    }

    /** On Wi-Fi, the music tab entered and its first track playing. */
    private MusicActivity music() {
        MainActivity main = main();
        // On Wi-Fi, entering the tab opens MusicActivity with no consent dialog, as the
        // mobile-data test shows.
        network(ConnectivityManager.TYPE_WIFI);
        musicTab(main);
        MusicActivity music = (MusicActivity) Host.next();
        assertEquals("I have a red ball.", nextTrack());
        return music;
    }

    /** A book chosen in the playlist dialog. */
    private void choose(MusicActivity music, int position) {
        tap(music, R.id.iv_open_list);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_music_list);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The notification as the status bar shows it. */
    private View notification() {
        // Applies the last foreground notification's RemoteViews to a FrameLayout, giving real
        // views whose buttons can be tapped.
        return shadowOf(service.get()).getLastForegroundNotification().contentView.apply(app(), new FrameLayout(app()));
    }

    @Test
    public void theMusicTabLoadsThePlaylistAndPlaysTheFirstBook() {
        MusicActivity music = music();
        assertEquals(backend.baseUrl() + "/media/listen/track_1.wav", source());
        assertEquals("I have a red ball.", text(music, R.id.tv_music_content));
        assertEquals("The Red Ball", ((TextView) notification().findViewById(R.id.notification_title)).getText().toString());
        assertEquals("The ball can bounce.", nextTrack());
        assertEquals("The ball can bounce.", text(music, R.id.tv_music_content));
        // The saved music id for the first track, stored under "1_sp_music_id".
        assertEquals(1012, SPUtils.getInstance().getInt("1_sp_music_id"));
    }

    @Test
    public void onMobileDataTheMusicTabAsksFirst() {
        MainActivity main = main();
        musicTab(main);
        Activity ask = Host.next();
        assertEquals(NetDialogActivity.class, ask.getClass());
        tap(ask, R.id.btn_exit_cancel);
        assertNull(Host.next());

        musicTab(main);
        tap(Host.next(), R.id.btn_exit_complete);
        assertEquals(MusicActivity.class, Host.next().getClass());
        assertEquals("I have a red ball.", nextTrack());
    }

    @Test
    public void nextAndPreviousFollowThePlayMode() {
        MusicActivity music = music();
        // First tap: mode 1, single loop, saved in playmode.cfg; second tap below: loop over all
        // books.
        tap(music, R.id.iv_model);
        assertEquals("单曲循环", Host.lastToast());
        assertEquals(1, app().getSharedPreferences("playmode.cfg", Context.MODE_PRIVATE).getInt("playMode", 0));
        // Next moves to the next book (102), and Previous goes back to book 101.
        tap(music, R.id.iv_play_next);
        assertEquals("Look in the blue box.", nextTrack());
        assertEquals(102, SPUtils.getInstance().getInt("1_sp_book_id"));
        tap(music, R.id.iv_play_pre);
        assertEquals("I have a red ball.", nextTrack());
        // one book: its last track is followed by its first
        assertEquals("The ball can bounce.", nextTrack());
        assertEquals("I have a red ball.", nextTrack());
        // From the first track of the first book, Previous goes to the last book's track.
        tap(music, R.id.iv_play_pre);
        assertEquals("We run up the green hill.", nextTrack());
        // the same audio as the first track: played from the cache
        assertTrue(source().startsWith("file:"));

        tap(music, R.id.iv_model);
        assertEquals("循环播放", Host.lastToast());
        // all books: the last book is followed by the first
        assertEquals("I have a red ball.", nextTrack());
        assertEquals(101, SPUtils.getInstance().getInt("1_sp_book_id"));
    }

    @Test
    public void playPauseAndTheMusicIconOnOtherScreens() {
        MusicActivity music = music();
        MainActivity main = (MainActivity) App.isHere(MainActivity.class);
        tap(music, R.id.iv_play);
        assertFalse(binder().isPlaying());
        // Pausing hides the music icon on the home screen; playing again shows it.
        assertEquals(View.GONE, main.findViewById(R.id.iv_play_music).getVisibility());
        tap(music, R.id.iv_play);
        assertTrue(binder().isPlaying());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_play_music).getVisibility());

        // Back finishes the screen while playback goes on; the home icon then opens a new
        // MusicActivity showing the same track.
        tap(music, R.id.iv_back);
        assertTrue(music.isFinishing());
        Host.click(main, R.id.iv_play_music);
        MusicActivity again = (MusicActivity) Host.next();
        system();
        assertTrue(binder().isPlaying());
        assertEquals(playingText(), text(again, R.id.tv_music_content));
    }

    @Test
    public void theNotificationButtonsControlThePlayer() {
        music();
        // Notification buttons act on the player, and the notification title follows the book now
        // playing.
        tap(notification().findViewById(R.id.notification_next));
        assertEquals("Look in the blue box.", nextTrack());
        assertEquals("A Blue Box", ((TextView) notification().findViewById(R.id.notification_title)).getText().toString());
        tap(notification().findViewById(R.id.notification_pause));
        assertFalse(binder().isPlaying());
        tap(notification().findViewById(R.id.notification_pre));
        assertEquals("I have a red ball.", nextTrack());
        tap(notification().findViewById(R.id.notification_layout));
        MusicActivity opened = (MusicActivity) Host.next();
        system();
        assertEquals("I have a red ball.", text(opened, R.id.tv_music_content));
        // Close pauses the player and takes the service out of the foreground.
        tap(notification().findViewById(R.id.notification_close));
        assertFalse(binder().isPlaying());
        assertTrue(shadowOf(service.get()).isForegroundStopped());
    }

    @Test
    public void aMusicScreenTheSystemDestroysUnbindsItsOwnConnectionOnly() {
        MusicActivity under = music();
        // Static field that each new MusicActivity overwrites, so the first screen's connection is
        // read before the second opens.
        ServiceConnection underConnection = MusicActivity.mAudioServiceConnection;
        tap(notification().findViewById(R.id.notification_layout));
        MusicActivity over = (MusicActivity) Host.next();
        system();
        ServiceConnection overConnection = MusicActivity.mAudioServiceConnection;
        // the system destroys the screen underneath, without a back
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(under);
        List<ServiceConnection> unbound = shadowOf(app()).getUnboundServiceConnections();
        assertTrue(unbound.contains(underConnection));
        assertFalse(unbound.contains(overConnection));
        tap(over, R.id.iv_back);
        assertTrue(over.isFinishing());
        assertTrue(shadowOf(app()).getUnboundServiceConnections().contains(overConnection));
    }

    @Test
    public void thePlaylistPlaysTheChosenBookOnWifiAndAfterConsentOnMobileData() {
        MusicActivity music = music();
        // Position 2 in the playlist is the third book; on Wi-Fi it plays at once.
        choose(music, 2);
        assertEquals("We run up the green hill.", nextTrack());

        network(ConnectivityManager.TYPE_MOBILE);
        // On mobile data, choosing a book opens the consent screen first, and playback starts only
        // after consent.
        choose(music, 1);
        Activity ask = Host.next();
        assertEquals(NetDialogActivity.class, ask.getClass());
        tap(ask, R.id.btn_exit_complete);
        assertEquals("Look in the blue box.", nextTrack());
    }

    @Test
    public void theLockScreenShowsAndControlsThePlayer() {
        music();
        // Screen-off while playing opens LockActivity, which shows the book name and the current
        // line.
        app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Activity lock = Host.next();
        assertEquals(LockActivity.class, lock.getClass());
        assertEquals("The Red Ball", text(lock, R.id.lock_music_name));
        assertEquals("I have a red ball.", text(lock, R.id.lock_music_lrc));
        tap(lock, R.id.lock_music_next);
        assertEquals("Look in the blue box.", nextTrack());
        assertEquals("A Blue Box", text(lock, R.id.lock_music_name));
        assertEquals("Look in the blue box.", text(lock, R.id.lock_music_lrc));
        tap(lock, R.id.lock_music_play);
        assertFalse(binder().isPlaying());
        // paused, the screen going off opens nothing
        app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        assertNull(Host.next());
    }

    @Test
    public void aHeadsetTakenOutACallLostAudioFocusOrNoNetworkPauseTheMusic() {
        MusicActivity music = music();
        // Headset unplug pauses; each pause is followed by a play tap to resume before the next
        // trigger.
        app().sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        system();
        assertFalse(binder().isPlaying());
        tap(music, R.id.iv_play);
        assertTrue(binder().isPlaying());

        // The phone-state broadcast runs first, and only then is the call state set to ringing;
        // after delivery the player is paused.
        app().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        Host.idle();
        shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        system();
        assertFalse(binder().isPlaying());
        tap(music, R.id.iv_play);
        assertTrue(binder().isPlaying());

        // another app takes the audio focus for good
        shadowOf((AudioManager) app().getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest().listener
                .onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        system();
        assertFalse(binder().isPlaying());
        tap(music, R.id.iv_play);
        assertTrue(binder().isPlaying());

        // No active network: after the broadcast the player is paused.
        network(-1);
        system();
        assertFalse(binder().isPlaying());
    }

    @Test
    public void aServiceTheSystemRestartsPlaysTheSavedBook() {
        MainActivity main = main();
        network(ConnectivityManager.TYPE_WIFI);
        // nothing saved yet: nothing to play, and a headset taken out finds nothing to pause
        restartService();
        assertEquals(main.getString(R.string.music_list_empty_tip_2), Host.lastToast());
        app().sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        system();
        assertEquals("耳机已断开", Host.lastToast());

        // the playlist and the book an earlier run saved
        List<PlayListBean> saved = new ArrayList<>();
        // Books 101 and 102 as the saved playlist, with 102 saved as the current book.
        for (int id = 101; id <= 102; id++) {
            PlayListBean book = new PlayListBean();
            book.setPicture_book_id(id);
            saved.add(book);
        }
        SPUtil.putPlayList(saved);
        SPUtils.getInstance().put("1_sp_book_id", 102);
        restartService();
        // The restarted service reads the saved list and book id and plays book 102's first track.
        assertEquals("Look in the blue box.", nextTrack());
    }
}
