package com.melvino.bamb.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.melvino.bamb.Host;
import com.melvino.bamb.R;
import com.melvino.bamb.backend.StandInBackend;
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
import com.melvino.bamb.module.splash.LoginActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private StandInBackend backend;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        backend = Host.backend();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().removeAllStickyEvents();
        MusicActivity.mAudioServiceBinder = null;
        AudioPlayService.mAudioServiceBinder = null;
    }

    /** Logs in on the login screen, which opens the home screen; returns it once the student info is shown. */
    private MainActivity open(String user, String password) {
        Activity login = Host.start(new Intent(app, LoginActivity.class));
        Host.type(login, R.id.et_code, user);
        Host.type(login, R.id.et_pass, password);
        Host.click(login, R.id.tv_login);
        Host.until(login::isFinishing);
        MainActivity main = (MainActivity) Host.start(started(MainActivity.class));
        Host.until(() -> main.findViewById(R.id.rl_main).isShown() || main.findViewById(R.id.ll_error).isShown());
        return main;
    }

    /** The next screen of the app that was asked to start (the system's permission screens passed over). */
    private static Intent started(Class<? extends Activity> screen) {
        Intent[] found = new Intent[1];
        Host.until(() -> {
            Intent i;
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

    private static List<Class<?>> startedScreens() {
        Host.idle();
        List<Class<?>> out = new ArrayList<>();
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (i.getComponent() != null) {
                try {
                    out.add(Class.forName(i.getComponent().getClassName()));
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return out;
    }

    private static Dialog dialog() {
        Host.idle();
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Turns the carousel to the tab, then taps its page. */
    private static void tapTab(MainActivity main, int tab) {
        HorizontalInfiniteCycleViewPager pager = main.findViewById(R.id.hicvp);
        pager.setCurrentItem(pager.getCurrentItem() + tab - pager.getRealItem(), false);
        Host.advance(1100);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX() + pager.getPaddingLeft()) {
                page.findViewById(R.id.iv_model).performClick();
            }
        }
        Host.idle();
    }

    private static void setMusicVolume(int volume) {
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
                .setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    /** Taps the keypad of the parent check, digit by digit, then waits out its pause. */
    private static void answer(Dialog keyboard, int number) {
        RecyclerView keys = keyboard.findViewById(R.id.rvKeyboard);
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
        int exits;

        ExitTrap() {
            System.setSecurityManager(this);
        }

        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }

        @Override
        public void checkExit(int status) {
            exits++;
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
        lily.addProperty("grade_id", 9);
        MainActivity main = open("lily", "lily123");
        assertTrue(main.findViewById(R.id.ll_error).isShown());
        lily.addProperty("grade_id", 1);
        Host.click(main, R.id.ll_error);
        Host.until(() -> main.findViewById(R.id.rl_main).isShown());
        assertFalse(main.findViewById(R.id.ll_error).isShown());
        List<String> texts = Host.texts(main);
        assertTrue(texts.contains("12") && texts.contains("5"));
        android.widget.ImageView avatar = main.findViewById(R.id.iv_child_icon);
        android.graphics.Bitmap shown = ((com.makeramen.roundedimageview.RoundedDrawable) avatar.getDrawable()).getSourceBitmap();
        assertEquals(R.mipmap.panda_girl, shadowOf(shown).getCreatedFromResId());
    }
}
