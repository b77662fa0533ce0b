package com.melvino.bamb.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.melvino.bamb.Host;
import com.melvino.bamb.R;
import com.melvino.bamb.backend.StandInBackend;
import com.melvino.bamb.model.StudentInfoBean;
import com.melvino.bamb.module.badge.BadgeActivity;
import com.melvino.bamb.module.comment.GifDialogActivity;
import com.melvino.bamb.module.comment.NetDialogActivity;
import com.melvino.bamb.module.comment.SignInDialogActivity;
import com.melvino.bamb.module.course.CourseActivity;
import com.melvino.bamb.module.exchange.ExchangeActivity;
import com.melvino.bamb.module.info.StudentInfoActivity;
import com.melvino.bamb.module.message.MessageActivity;
import com.melvino.bamb.module.music.AudioPlayService;
import com.melvino.bamb.module.music.MusicActivity;
import com.melvino.bamb.module.myclass.MyClassActivity;
import com.melvino.bamb.module.pic_book.PictureBookActivity;
import com.melvino.bamb.module.school.SchoolActivity;
import com.melvino.bamb.module.setting.SettingActivity;
import com.melvino.bamb.utils.AudioManagerUtils;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private StandInBackend backend;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        backend = Host.backend();
        // a new process each test: the audio manager of this one
        ReflectionHelpers.setStaticField(AudioManagerUtils.class, "instance", null);
    }

    @After
    public void tearDown() {
        // Sticky events and static binders outlive the screens, so they are cleared so the next
        // test does not pick them up.
        EventBus.getDefault().removeAllStickyEvents();
        MusicActivity.mAudioServiceBinder = null;
        AudioPlayService.mAudioServiceBinder = null;
    }

    /** Logs in on the login screen, which opens the home screen; returns it once the student info is shown. */
    private MainActivity open(String user, String password) {
        // Host.logIn starts the home screen; started() finds that intent, and the home screen is
        // then started from it.
        Host.logIn(user, password);
        MainActivity main = (MainActivity) Host.start(started(MainActivity.class));
        // Returns once either the main layout or the error view shows, so a failed info load also
        // comes back to the caller.
        Host.until(() -> main.findViewById(R.id.rl_main).isShown() || main.findViewById(R.id.ll_error).isShown());
        return main;
    }

    /** The next screen of the app that was asked to start (the system's permission screens passed over). */
    private static Intent started(Class<? extends Activity> screen) {
        // A one-element array lets the lambda hand back the intent it finds.
        Intent[] found = new Intent[1];
        Host.until(() -> {
            Intent i;
            // Intents taken before the match are dropped; intents after it stay queued for later
            // calls.
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The screens of the app asked to start since the last look, in order (the permission prompts passed over). */
    private static List<Class<?>> startedScreens() {
        List<Class<?>> out = new ArrayList<>();
        Intent i;
        // Each intent is put at the front of the list, so the list runs opposite to the order
        // nextIntent hands them out; intents naming no component are skipped.
        while ((i = Host.nextIntent()) != null) {
            if (i.getComponent() != null) {
                try {
                    out.add(0, Class.forName(i.getComponent().getClassName()));
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return out;
    }

    /** The last dialog shown that holds the view; waits for it to show. */
    private static Dialog dialogWith(int id) {
        Dialog[] found = new Dialog[1];
        Host.until(() -> {
            // No break: among the shown dialogs that hold the view, the last one wins.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.findViewById(id) != null) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Turns the carousel to the tab, then taps its page. */
    private static void tapTab(MainActivity main, int tab) {
        HorizontalInfiniteCycleViewPager pager = main.findViewById(R.id.hicvp);
        // Moves by the gap between the wanted tab and the real index, without animation; for
        // example, item 7 with real index 2 and tab 4 becomes item 9.
        pager.setCurrentItem(pager.getCurrentItem() + tab - pager.getRealItem(), false);
        Host.advance(1100);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // Only the page whose left edge sits at the scroll position plus the left padding, the
            // front page, gets the tap.
            if (page.getLeft() == pager.getScrollX() + pager.getPaddingLeft()) {
                page.findViewById(R.id.iv_model).performClick();
            }
        }
        Host.idle();
    }

    /** Taps the keypad of the parent check, digit by digit, then waits out its pause. */
    private static void answer(Dialog keyboard, int number) {
        RecyclerView keys = keyboard.findViewById(R.id.rvKeyboard);
        // Taps the key whose text matches each digit, in order; 42 taps "4" and then "2".
        for (char digit : String.valueOf(number).toCharArray()) {
            for (int i = 0; i < keys.getChildCount(); i++) {
                TextView key = keys.getChildAt(i).findViewById(R.id.btn_num);
                if (key.getText().toString().equals(String.valueOf(digit))) {
                    key.performClick();
                }
            }
        }
        Host.advance(1000);
    }

    /** Stands in for the system: catches the app's System.exit (App.appExit), which would end the test run. */
    private static final class ExitTrap extends SecurityManager implements AutoCloseable {
        /**
         * The number of System.exit calls caught while installed.
         */
        int exits;

        ExitTrap() {
            // Installs itself at construction; close removes it, so try-with-resources limits the
            // trap to its block.
            System.setSecurityManager(this);
        }

        /**
         * Both checkPermission overrides are empty, so every other check passes.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }

        @Override
        public void checkExit(int status) {
            exits++;
            // Throwing stops the exit from taking place; the count records that it was asked for.
            throw new SecurityException("exit " + status);
        }

        @Override
        public void close() {
            System.setSecurityManager(null);
        }
    }

    @Test
    public void theStudentInfoShowsAndTheErrorViewRetries() throws Exception {
        // a grade the server no longer has: the info fails, and a tap on the error view asks again
        JsonObject lily = backend.byId("students", 1);
        // Grade 9 is not in the grades table, so the first load fails.
        lily.addProperty("grade_id", 9);
        MainActivity main = open("lily", "lily123");
        assertTrue(main.findViewById(R.id.ll_error).isShown());
        // The grade is restored before the retry so that the second load succeeds.
        lily.addProperty("grade_id", 1);
        Host.click(main, R.id.ll_error);
        Host.until(() -> main.findViewById(R.id.rl_main).isShown());
        assertFalse(main.findViewById(R.id.ll_error).isShown());
        List<String> texts = Host.texts(main);
        // Stub values that the home screen shows once the info loads.
        assertTrue(texts.contains("12") && texts.contains("5"));
        ImageView avatar = main.findViewById(R.id.iv_child_icon);
        Bitmap shown = ((RoundedDrawable) avatar.getDrawable()).getSourceBitmap();
        // The avatar bitmap comes from the panda_girl image.
        assertEquals(R.mipmap.panda_girl, shadowOf(shown).getCreatedFromResId());
    }

    @Test
    public void theTabsAndButtonsOpenTheirScreens() {
        MainActivity main = open("lily", "lily123");
        // The carousel pages in order; the last one first opens the network prompt.
        Class<?>[] tabs = {PictureBookActivity.class, CourseActivity.class, MyClassActivity.class, ExchangeActivity.class,
                NetDialogActivity.class};
        for (int tab = 0; tab < tabs.length; tab++) {
            tapTab(main, tab);
            // The message button opens the front tab's screen again, so each tab is expected to
            // appear twice.
            Host.click(main, R.id.iv_user_message);
            assertEquals(Arrays.asList(tabs[tab], tabs[tab]), startedScreens());
        }
        tapTab(main, 2);
        // The class screen gets the grade name as its class_name.
        assertEquals("一年级", started(MyClassActivity.class).getStringExtra("class_name"));

        Host.click(main, R.id.iv_child_icon);
        assertEquals("Lily", ((StudentInfoBean) started(StudentInfoActivity.class)
                .getSerializableExtra("studentInfo")).getStudent_name());
        // Each button opens its own screen, in the order expected below.
        int[] buttons = {R.id.tv_ranking_list, R.id.tv_school, R.id.tv_learning_report, R.id.tv_achievement, R.id.tv_message};
        for (int button : buttons) {
            Host.click(main, button);
        }
        assertEquals(Arrays.asList(RankingListActivity.class, SchoolActivity.class, GrowReportActivity.class,
                BadgeActivity.class, MessageActivity.class), startedScreens());
    }

    /** The panda is not out yet; it comes out once its timer runs (the clock moves on while waiting). */
    private static void pandaComes(MainActivity main) {
        View panda = main.findViewById(R.id.gif_panda_move);
        // The panda must not show yet when this is called.
        assertFalse(panda.isShown());
        Host.until(() -> {
            // Each poll moves the clock 500 ms on until the panda shows.
            Host.advance(500);
            return panda.isShown();
        });
    }

    @Test
    public void withNoUpgradeTheGifDialogOrThePandaFollows() {
        // the music volume is down: no GIF dialog, the panda runs 5 s after the check
        MainActivity main = open("lily", "lily123");
        pandaComes(main);
        assertFalse(startedScreens().contains(GifDialogActivity.class));

        // with the volume up the GIF dialog plays first, and the panda comes 5 s after it closes
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        // A second home screen, which runs its start-up checks again under the new volume.
        MainActivity again = (MainActivity) Host.start(new Intent(app, MainActivity.class));
        Intent gif = started(GifDialogActivity.class);
        assertEquals(2, gif.getIntExtra("show_who", 0));
        assertEquals(2, gif.getIntExtra("soundId", 0));
        Activity dialog = Host.start(gif);
        // its GIFs move on as time passes and the screen draws them
        Canvas screen = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // Advances 100 ms per draw until the dialog finishes itself.
        Host.until(() -> {
            Host.advance(100);
            dialog.getWindow().getDecorView().draw(screen);
            return dialog.isFinishing();
        });
        // Hands the dialog's result code back to the home screen, as the system would on return.
        shadowOf(again).receiveResult(gif, shadowOf(dialog).getResultCode(), null);
        pandaComes(again);
    }

    /**
     * Adds a release row the version check reads; is_force 1 gives a forced upgrade
     * (aForcedUpgradeCannotBePutOff) and 2 one that can be put off.
     */
    private void release(int isForce, String description) {
        JsonObject release = new JsonObject();
        release.addProperty("is_force", isForce);
        release.addProperty("description", description);
        release.addProperty("file", "bamb.apk");
        backend.table("home_releases").add(release);
    }

    @Test
    public void anUpgradeIsDownloadedAndInstalled() throws Exception {
        release(2, "新增了一批绘本");
        MainActivity main = open("lily", "lily123");
        Dialog version = dialogWith(R.id.btn_version_complete);
        assertEquals("新增了一批绘本", text(version, R.id.tv_desc));
        View box = (View) version.findViewById(R.id.tv_desc).getParent();
        // The text box is 320 dp wide, within 1 px; at density 2.0 that is 640 px.
        assertEquals(320 * box.getResources().getDisplayMetrics().density, box.getWidth(), 1);
        assertEquals(main.getString(R.string.version_cancel), text(version, R.id.btn_version_cancel));
        Host.advance(1100);
        version.findViewById(R.id.btn_version_complete).performClick();
        // Confirming a normal upgrade closes this dialog and opens the download dialog.
        assertFalse(version.isShowing());
        Dialog download = dialogWith(R.id.tv_download_percent);
        Host.until(() -> !download.isShowing());
        // The download dialog closes after reaching 100%.
        assertEquals("100%", text(download, R.id.tv_download_percent));
        assertEquals(100, ((ProgressBar) download.findViewById(R.id.pb_download)).getProgress());
        File apk = new File(app.getExternalFilesDir(null), "apk/bamb.apk");
        // The saved APK has the same length as the stub file.
        assertEquals(new File("stubs/backend/media/home/bamb.apk").length(), apk.length());

        // the install needs the right to install apps: asked for, granted on the system's screen, then installed
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        ShadowActivity.IntentForResult settings;
        // Skips other for-result starts until the unknown-sources settings request appears.
        do {
            settings = shadowOf(main).getNextStartedActivityForResult();
        } while (!Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(settings.intent.getAction()));
        assertEquals(10086, settings.requestCode);
        // Granting the right and then delivering the result leads the screen to start the
        // installer's VIEW intent.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_OK, null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith("bamb.apk"));
    }

    @Test
    public void aForcedUpgradeCannotBePutOff() {
        release(1, "这个版本必须更新");
        MainActivity main = open("lily", "lily123");
        Dialog version = dialogWith(R.id.btn_version_complete);
        // For a forced upgrade the cancel button reads exit_app.
        assertEquals(main.getString(R.string.exit_app), text(version, R.id.btn_version_cancel));
        Host.advance(1100);
        version.findViewById(R.id.btn_version_complete).performClick();
        // Confirming a forced upgrade leaves the dialog showing.
        assertTrue(version.isShowing());
        try (ExitTrap trap = new ExitTrap()) {
            Host.advance(1100);
            version.findViewById(R.id.btn_version_cancel).performClick();
            // The exit button calls System.exit once, and the trap stops it.
            assertEquals(1, trap.exits);
        }
        assertTrue(main.isFinishing());
    }

    @Test
    public void theGradeChangeIsOfferedAndMade() throws Exception {
        // A pending grade change for student 1 to grade 3, not yet done.
        JsonObject change = new JsonObject();
        change.addProperty("id", 5);
        change.addProperty("student_id", 1);
        change.addProperty("new_grade_id", 3);
        change.addProperty("done", false);
        backend.table("home_grade_changes").add(change);
        MainActivity main = open("lily", "lily123");
        Dialog offer = dialogWith(R.id.btn_change);
        // The tip names the student, the old grade and the new grade.
        assertEquals(main.getString(R.string.change_grade, "Lily", "一年级", "三年级"), text(offer, R.id.tv_change_grade_tip));
        Host.advance(1100);
        offer.findViewById(R.id.btn_change).performClick();
        Host.until(() -> !offer.isShowing());
        // The new grade is stored locally and on the backend.
        assertEquals(3, SPUtils.getInstance().getInt("grade_id"));
        assertEquals(3, backend.byId("students", 1).get("grade_id").getAsInt());
        List<List<String>> tags = new ArrayList<>();
        // The tags arrive through a callback, so the test waits until the list is filled.
        PushAgent.getInstance(app).getTagManager().getTags((ok, list) -> tags.add(list));
        Host.until(() -> !tags.isEmpty());
        // The push tags now hold only the new grade id.
        assertEquals(Collections.singletonList("3"), tags.get(0));
        tapTab(main, 2);
        assertEquals("三年级", started(MyClassActivity.class).getStringExtra("class_name"));
    }

    private static Dialog parentCheck(MainActivity main) {
        Host.click(main, R.id.iv_setting);
        return dialogWith(R.id.rvKeyboard);
    }

    @Test
    public void theParentCheckOpensSettingsOnlyForTheRightAnswer() {
        MainActivity main = open("lily", "lily123");
        Dialog keyboard = parentCheck(main);
        assertEquals("\u00d7", text(keyboard, R.id.tv_mul));
        // The right answer is the product of the two shown numbers; for 6 and 7 the wrong answer
        // sent is 43.
        int product = Integer.parseInt(text(keyboard, R.id.tv_addend_1)) * Integer.parseInt(text(keyboard, R.id.tv_addend_2));
        answer(keyboard, product + 1);
        // A wrong answer clears the field, keeps the dialog open and starts no screen.
        assertEquals("", text(keyboard, R.id.et_product));
        assertTrue(keyboard.isShowing());
        assertTrue(startedScreens().isEmpty());
        answer(keyboard, product);
        assertFalse(keyboard.isShowing());
        assertEquals(Collections.singletonList(SettingActivity.class), startedScreens());
    }

    @Test
    public void whenTheCheckCannotBeHadItsOwnSumStands() throws Exception {
        MainActivity main = open("lily", "lily123");
        // With the backend reset, the screen's question comes out as 3 and 3, and 9 is the answer.
        backend.reset();
        Dialog keyboard = parentCheck(main);
        assertEquals("3", text(keyboard, R.id.tv_addend_1));
        assertEquals("3", text(keyboard, R.id.tv_addend_2));
        answer(keyboard, 9);
        assertEquals(Collections.singletonList(SettingActivity.class), startedScreens());
    }

    @Test
    public void theDailySignInPushShowsItsDialog() throws Exception {
        // the push comes once the home screen has opened its gate (after the version check)
        MainActivity main = open("lily", "lily123");
        // Waiting for the panda keeps the push until after the version check.
        pandaComes(main);
        PushAgent.getInstance(app).getMessageHandler().dealWithCustomMessage(app,
                new UMessage(new JSONObject().put("custom", "{\"action\":\"sign_in\",\"login_days\":3,\"flower_num\":2}")));
        Intent signIn = started(SignInDialogActivity.class);
        // Started without FLAG_ACTIVITY_NEW_TASK.
        assertEquals(0, signIn.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity dialog = Host.start(signIn);
        // The dialog shows the day count 3 and sign_in_day formatted with 2.
        assertTrue(Host.texts(dialog).containsAll(Arrays.asList("3", dialog.getString(R.string.sign_in_day, 2))));
        Host.click(dialog, R.id.iv_dialog_commit);
        assertTrue(dialog.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
    }

    @Test
    public void onMobileDataMusicAsksFirst() {
        MainActivity main = open("lily", "lily123");
        // Tab 4, the music tab, opens the network prompt first.
        tapTab(main, 4);
        Intent ask = started(NetDialogActivity.class);
        assertEquals("main_to_music", ask.getStringExtra("type"));
        Activity net = Host.start(ask);
        assertTrue(Host.texts(net).contains(main.getString(R.string.net_mobile_tip_2) + main.getString(R.string.net_tip)));
        // Confirming the prompt opens music, with "main" as its whereFromToMusic.
        Host.click(net, R.id.btn_exit_complete);
        assertEquals("main", started(MusicActivity.class).getStringExtra("whereFromToMusic"));
        // once allowed, music opens at once; offline it does not open
        Host.click(main, R.id.iv_user_message);
        assertEquals(Collections.singletonList(MusicActivity.class), startedScreens());
        // With no active network, the music tap only shows net_disconnect.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Host.click(main, R.id.iv_user_message);
        assertEquals(main.getString(R.string.net_disconnect), Host.lastToast());
        assertTrue(startedScreens().isEmpty());
    }

    @Test
    public void backExitsTheAppUnlessMusicIsPlaying() {
        MainActivity main = open("lily", "lily123");
        // The service is built so the static binder exists, and it is shared with MusicActivity.
        AudioPlayService service = Robolectric.buildService(AudioPlayService.class).create().get();
        MusicActivity.mAudioServiceBinder = AudioPlayService.mAudioServiceBinder;
        try (ExitTrap trap = new ExitTrap()) {
            // With player state 2, back finishes the home screen without an exit.
            ReflectionHelpers.setField(service, "musicPlayerState", 2);
            main.onBackPressed();
            assertTrue(main.isFinishing());
            assertEquals(0, trap.exits);

            // With player state 3, back on a new home screen calls System.exit once.
            ReflectionHelpers.setField(service, "musicPlayerState", 3);
            MainActivity again = (MainActivity) Host.start(new Intent(app, MainActivity.class));
            again.onBackPressed();
            assertEquals(1, trap.exits);
        } finally {
            // Takes the service off the default EventBus whether or not the asserts passed.
            EventBus.getDefault().unregister(service);
        }
    }

    @Test
    public void theHeadsetAndPhoneReceiversAct() {
        MainActivity main = open("lily", "lily123");
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Plugging a headset shows a toast and turns the speakerphone off; the noisy broadcast
        // turns it back on.
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        assertEquals("耳机已连接", Host.lastToast());
        assertFalse(audio.isSpeakerphoneOn());
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        assertEquals("耳机已断开", Host.lastToast());
        assertTrue(audio.isSpeakerphoneOn());

        // a call rings: the screen takes no touches until the call ends
        shadowOf((Application) app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        Host.idle();
        ShadowTelephonyManager phone = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        int untouchable = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        // While a call rings, the window carries FLAG_NOT_TOUCHABLE; when the call goes idle the
        // flag is cleared.
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertEquals(untouchable, main.getWindow().getAttributes().flags & untouchable);
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertEquals(0, main.getWindow().getAttributes().flags & untouchable);
    }
}
