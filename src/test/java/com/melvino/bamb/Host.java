package com.melvino.bamb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvino.bamb.backend.StandInBackend;
import com.melvino.bamb.config.FileConfig;
import com.melvino.bamb.module.splash.LoginActivity;
import com.yanzhenjie.permission.bridge.BridgeActivity;
import com.yanzhenjie.permission.bridge.BridgeService;
import com.yanzhenjie.permission.task.WaitDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;

/** Runs the app under Robolectric as its host does, against the stand-in backend. */
public final class Host {
    /** AndPermission's prompts that nextIntent passed over, unanswered; allow may answer one later. */
    private static final List<Intent> prompts = new ArrayList<>();

    private Host() {
    }

    /**
     * A fresh start for a test: the stand-in backend (started once per JVM before GlobalConstants is read)
     * back at its seed data, and the device's media player: Robolectric's plays any source for the length a
     * local WAV file has (one second otherwise).
     */
    public static StandInBackend backend() {
        // utilcode's SPUtils keeps the preferences of the first Application it saw: each test has a new one
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(com.blankj.utilcode.util.SPUtils.class, "SP_UTILS_MAP").clear();
        // and a fresh install has none: an earlier test's may reach it late, written from its own thread
        com.blankj.utilcode.util.SPUtils.getInstance().clear(true);
        // FileProvider and FileConfig keep the folders of the first App they saw too
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(androidx.core.content.FileProvider.class, "sCache").clear();
        Application app = RuntimeEnvironment.getApplication();
        FileConfig.URL_CACHE = FileConfig.URL_CACHE_S = app.getCacheDir().getAbsolutePath();
        FileConfig.URL_FILE_S = app.getFilesDir().getAbsolutePath();
        FileConfig.URL_EXTERNAL_CACHE = FileConfig.URL_EXTERNAL_CACHE_S = app.getExternalCacheDir().getAbsolutePath();
        FileConfig.URL_EXTERNAL_FILE_S = app.getExternalFilesDir(null).getAbsolutePath();
        FileConfig.APK_DOWNLOAD_URL = FileConfig.URL_EXTERNAL_FILE_S + "/apk";
        FileConfig.PIC_BOOK_DOWNLOAD_URL = FileConfig.URL_EXTERNAL_FILE_S + "/pic_book/";
        // a new process each test: no click seen yet (ButterKnife's guard too, whose reset may have been
        // left queued on the last test's looper)
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(com.melvino.bamb.utils.double_click.AntiShake.class, "queue",
                new com.melvino.bamb.utils.double_click.LimitQueue<>(20));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(wavMillis(source), 0));
        bindPermissionBridge(app);
        prompts.clear();
        try {
            StandInBackend backend = StandInBackend.start();
            backend.reset();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * AndPermission sends each request through its bridge service, bound by the action the manifest gives it: the
     * system finds the service, creates it and hands its binder to the app, as here.
     */
    private static void bindPermissionBridge(Application app) {
        Intent bind = new Intent(app.getPackageName() + ".andpermission.bridge").setPackage(app.getPackageName());
        ServiceInfo info = app.getPackageManager().resolveService(bind, 0).serviceInfo;
        BridgeService service = Robolectric.buildService(BridgeService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(info.packageName, info.name), service.onBind(bind));
    }

    private static int wavMillis(DataSource source) {
        String path = ReflectionHelpers.getField(source, "dataSource");
        File f = path == null ? null : new File(path.startsWith("file://") ? path.substring(7) : path);
        if (f == null || !f.isFile() || !f.getName().endsWith(".wav") || f.length() <= 44) {
            return 1000;
        }
        try (java.io.RandomAccessFile in = new java.io.RandomAccessFile(f, "r")) {
            in.seek(28);
            int byteRate = Integer.reverseBytes(in.readInt());
            return byteRate <= 0 ? 1000 : (int) ((f.length() - 44) * 1000 / byteRate);
        } catch (IOException e) {
            return 1000;
        }
    }

    /** Starts the manifest's launcher activity as the launcher would. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    public static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            turn(RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).screenOrientation);
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            return c.get();
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The phone turns for the activity that comes up, as its manifest entry asks: upright (375×812 dp) for portrait,
     * on its side (812×375 dp) for landscape; one that takes the orientation of the screen behind it, or asks for
     * none, leaves the phone as it is.
     */
    private static void turn(int orientation) {
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            RuntimeEnvironment.setQualifiers("+w375dp-h812dp-port");
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            RuntimeEnvironment.setQualifiers("+w812dp-h375dp-land");
        }
    }

    /**
     * The microphone: each recording hears speechMs of a voice (a 300 Hz tone), then silence; heard counts the
     * samples (16 a millisecond) handed out, from 0 when a test sets it there as a recording begins.
     */
    public static void microphone(AtomicInteger heard, IntSupplier speechMs) {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audio, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++) {
                    int n = heard.getAndIncrement();
                    audio[offset + i] = n < speechMs.getAsInt() * 16 ? (short) (12000 * Math.sin(n * 2 * Math.PI * 300 / 16000)) : 0;
                }
                return size;
            }
        });
    }

    /** Logs in on the login screen as a person does; returns that screen once it closes. */
    public static Activity logIn(String user, String password) {
        return logIn(start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)), user, password);
    }

    /** From the app's start as a new user: past the guide to the login screen; returns the screen the login opens. */
    public static Activity startAndLogIn(String user, String password) {
        Activity splash = launch();
        advance(2100);
        click(splash, R.id.tv_next);
        logIn(next(), user, password);
        return next();
    }

    private static Activity logIn(Activity login, String user, String password) {
        type(login, R.id.et_code, user);
        type(login, R.id.et_pass, password);
        click(login, R.id.tv_login);
        until(login::isFinishing);
        return login;
    }

    /** The next activity the app asked to start, started; null when there is none. */
    public static Activity next() {
        Intent intent = nextIntent();
        return intent == null ? null : start(intent);
    }

    /**
     * The next activity the app asked to start; null when there is none. The permission prompts that AndPermission's
     * bridge opens (at their own time, from its thread) are passed over: left unanswered unless a test allows them.
     * So is the system's own prompt, which the bridge activity opens and allow answers.
     */
    public static Intent nextIntent() {
        idle();
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (isPermissionPrompt(intent)) {
                prompts.add(intent);
            } else if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                break;
            }
        }
        return intent;
    }

    private static boolean isPermissionPrompt(Intent intent) {
        return intent.getComponent() != null && intent.getComponent().getClassName().equals(BridgeActivity.class.getName());
    }

    /**
     * A person taps "allow" on the system's prompt for the given permissions: AndPermission's bridge activity, which
     * its service started, asks the system for them; the host grants them and answers the activity, which reports to
     * the request. The prompt may come after this call, from the bridge's thread; the other activities the app asked
     * to start meanwhile are passed over. Returns when the request has checked its permissions.
     */
    public static void allow(String... permissions) {
        Application app = RuntimeEnvironment.getApplication();
        List<String> wanted = Arrays.asList(permissions);
        Intent[] prompt = new Intent[1];
        until(() -> {
            while (nextIntent() != null) {
                continue;
            }
            for (Intent i : prompts) {
                if (Arrays.asList(i.getStringArrayExtra("KEY_PERMISSIONS")).containsAll(wanted)) {
                    prompt[0] = i;
                    return true;
                }
            }
            return false;
        });
        prompts.remove(prompt[0]);
        Activity bridge = start(prompt[0]);
        ShadowActivity.PermissionsRequest asked = shadowOf(bridge).getLastRequestedPermission();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        int done = shadowOf(app).getUnboundServiceConnections().size();
        bridge.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        // the answer reaches the request, which lets the bridge service go and checks them again behind its wait dialog
        until(() -> shadowOf(app).getUnboundServiceConnections().size() > done);
        until(() -> !(ShadowDialog.getLatestDialog() instanceof WaitDialog)
                || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Lets the main looper run for the given time (timers, delayed messages). */
    public static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: answers from the backend come on other threads. */
    public static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits for a dialog holding the given view to show, and hands it back. */
    public static Dialog dialogWith(int viewId) {
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }

    public static String lastToast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** A tap, a second after the last one (the app drops a second tap within a second). */
    public static void click(Activity a, int id) {
        advance(1100);
        View v = a.findViewById(id);
        v.performClick();
        idle();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The texts a person sees on the screen. */
    public static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Writes a PNG of the screen under target/screens/ and returns it. */
    public static File screenshot(Activity a, String name) throws IOException {
        View root = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File f = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** WeChat's answer (a login or share response), delivered to WXEntryActivity as the WeChat app sends it. */
    public static Activity fromWeChat(com.tencent.mm.opensdk.modelbase.BaseResp resp) {
        android.os.Bundle extras = new android.os.Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        int sdkVersion = 0x27000D00;
        String weChat = "com.tencent.mm";
        return start(new Intent(RuntimeEnvironment.getApplication(), com.melvino.bamb.wxapi.WXEntryActivity.class)
                .putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_wxapi_command_type", resp.getType())
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", weChat)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, weChat)));
    }
}
