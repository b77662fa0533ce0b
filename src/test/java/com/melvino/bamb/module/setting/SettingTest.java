/*
 * Robolectric tests for the settings screen and the screens its rows open: password change, sound
 * effects, feedback, version, cache clearing, privacy, common problems and logout. Rows of
 * rv_table are reached by position: 0 password, 1 sound, 2 feedback, 3 version, 4 cache, 5
 * privacy. openSettings waits until the screen has asked for the upgrade check, then idles so the
 * rows are laid out. tap advances the clock 1100 ms before each click and idles after it. The
 * assertions read toasts, the latest dialog, backend tables and recorded requests, and the
 * preferences held by SPUtils.
 */
package com.melvino.bamb.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melvino.bamb.BuildConfig;
import com.melvino.bamb.Host;
import com.melvino.bamb.R;
import com.melvino.bamb.app.GlobalConstants;
import com.melvino.bamb.backend.StandInBackend;
import com.melvino.bamb.config.FileConfig;
import com.melvino.bamb.module.main.MainActivity;
import com.melvino.bamb.module.splash.LoginActivity;
import com.melvino.bamb.module.webview.WebViewActivity;
import com.yanzhenjie.permission.runtime.Permission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private StandInBackend backend;
    private Application app;

    @Before
    public void setUp() {
        backend = Host.backend();
        app = RuntimeEnvironment.getApplication();
    }

    /** Lily logs in on the login screen (the MainActivity it opens is left to the home screen's tests). */
    private void logIn() {
        Host.logIn("lily", "lily123");
        // Forgets the activities started during login, so the next-started checks in later steps
        // see only what the settings screen or its rows start.
        shadowOf(app).clearNextStartedActivities();
    }

    /** SettingActivity as MainActivity opens it once the parent check is passed. */
    private Activity openSettings() {
        // Started directly, so the parent check in MainActivity is not part of these tests.
        Activity setting = Host.start(new Intent(app, SettingActivity.class));
        // The upgrade request is the sign that the screen has loaded, and the idle that follows
        // lets the list lay out its rows.
        Host.until(() -> backend.requests.contains("GET /api/version/upgrade"));
        Host.idle();
        return setting;
    }

    private Activity settings() {
        logIn();
        return openSettings();
    }

    private static View row(Activity setting, int position) {
        RecyclerView rv = setting.findViewById(R.id.rv_table);
        // findViewByPosition gives null for a row that is not laid out, so only rows on screen
        // after openSettings can be used.
        return rv.getLayoutManager().findViewByPosition(position);
    }

    private static void tap(View v) {
        // Moves the clock 1100 ms before the click, and idles afterwards so work posted by the
        // click runs before the test goes on.
        Host.advance(1100);
        v.performClick();
        Host.idle();
    }

    private static void tapRow(Activity setting, int position) {
        tap(row(setting, position).findViewById(R.id.setting_item));
    }

    private static View inDialog(int id) {
        // Reads from the most recently created dialog, so it is only valid after the tap that
        // opens that dialog.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Works depth-first, emptying each child before deleting it, because File.delete fails on a
     * non-empty directory; a null listing gives an empty loop, and dir itself is kept.
     */
    private static void empty(File dir) {
        File[] children = dir.listFiles();
        for (File f : children == null ? new File[0] : children) {
            empty(f);
            f.delete();
        }
    }

    private static void write(File dir, String name, int bytes) throws IOException {
        // Creates missing parents, then writes a file of the given size filled with zero bytes.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void changePassword() throws Exception {
        Activity setting = settings();
        tapRow(setting, 0);
        Activity pass = Host.next();
        assertEquals(ChangePassActivity.class, pass.getClass());
        Host.type(pass, R.id.et_old_pass, "lily123");
        Host.type(pass, R.id.et_new_pass, "lily456");
        Host.type(pass, R.id.et_new_pass_again, "lily456");
        Host.click(pass, R.id.btn_edit);
        // The change completes asynchronously, so the test waits for the success toast.
        Host.until(() -> "操作成功".equals(Host.lastToast()));
        // Student 1 is lily, and her stored row must now hold the new password.
        assertEquals("lily456", backend.byId("students", 1).get("password").getAsString());
        // All three fields are cleared after success, so their joined text is empty.
        assertEquals("", text(pass, R.id.et_old_pass) + text(pass, R.id.et_new_pass) + text(pass, R.id.et_new_pass_again));
    }

    @Test
    public void aPasswordChangeNeedsAllFieldsTheSameNewPasswordAndTheRightOldOne() throws Exception {
        logIn();
        Activity pass = Host.start(new Intent(app, ChangePassActivity.class));
        // Each click below fills one more field, so each toast names the first check still
        // failing: old password, then new password (two spaces count as empty), then confirmation,
        // then mismatch.
        Host.click(pass, R.id.btn_edit);
        assertEquals(pass.getString(R.string.edit_pass_hint), Host.lastToast());
        Host.type(pass, R.id.et_old_pass, "lily123");
        Host.type(pass, R.id.et_new_pass, "  ");
        Host.click(pass, R.id.btn_edit);
        assertEquals(pass.getString(R.string.edit_new_pass_hint), Host.lastToast());
        Host.type(pass, R.id.et_new_pass, "lily456");
        Host.click(pass, R.id.btn_edit);
        assertEquals(pass.getString(R.string.edit_new_pass_again_hint), Host.lastToast());
        Host.type(pass, R.id.et_new_pass_again, "lily789");
        Host.click(pass, R.id.btn_edit);
        assertEquals(pass.getString(R.string.edit_new_pass_error), Host.lastToast());
        // None of these local checks send the request.
        assertFalse(backend.requests.contains("POST /api/v1/student/site/changepwd"));

        Host.type(pass, R.id.et_old_pass, "wrong");
        Host.type(pass, R.id.et_new_pass_again, "lily456");
        Host.click(pass, R.id.btn_edit);
        // Captured right after the click so the test can wait for this loading dialog to close,
        // which marks the request as finished.
        Dialog loading = ShadowDialog.getLatestDialog();
        Host.until(() -> !loading.isShowing());
        assertTrue(backend.requests.contains("POST /api/v1/student/site/changepwd"));
        // The wrong old password leaves the stored password unchanged, and the typed fields stay
        // for correction.
        assertEquals("lily123", backend.byId("students", 1).get("password").getAsString());
        assertEquals("wrong", text(pass, R.id.et_old_pass));
        assertEquals("lily456", text(pass, R.id.et_new_pass_again));
    }

    @Test
    public void soundEffectsAskForTheSystemSettingThenSwitch() {
        AppOpsManager ops = app.getSystemService(AppOpsManager.class);
        // Denies write-settings to this app, so the first tap must send the user to the system
        // permission screen and not open the dialog.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        Activity setting = settings();
        tapRow(setting, 1);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        tapRow(setting, 1);
        // Once allowed, the tap opens the dialog with rb_close preselected, since sound effects
        // start off.
        assertTrue(((RadioButton) inDialog(R.id.rb_close)).isChecked());
        ((RadioButton) inDialog(R.id.rb_open)).setChecked(true);
        tap(inDialog(R.id.btn_sound_complete));
        // Confirming with rb_open writes 1 to the system sound-effects setting and closes the
        // dialog.
        assertEquals(1, Settings.System.getInt(app.getContentResolver(), Settings.System.SOUND_EFFECTS_ENABLED, 0));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void feedbackIsSent() throws Exception {
        Activity setting = settings();
        tapRow(setting, 2);
        Activity feedback = Host.next();
        assertEquals(FeedbackActivity.class, feedback.getClass());
        Host.type(feedback, R.id.et_content, "More songs, please");
        Host.type(feedback, R.id.et_contact, "13800000001");
        Host.click(feedback, R.id.tv_confirm);
        Host.until(() -> "操作成功".equals(Host.lastToast()));
        // Reads the first row of settings_feedback, which this test's submission adds.
        JsonObject sent = backend.table("settings_feedback").get(0).getAsJsonObject();
        assertEquals(1, sent.get("student_id").getAsInt());
        assertEquals("More songs, please", sent.get("content").getAsString());
        assertEquals("13800000001", sent.get("mobile").getAsString());
        // No picture was picked, so feedback_img is sent as an empty string.
        assertEquals("", sent.get("feedback_img").getAsString());
        assertEquals("", text(feedback, R.id.et_content) + text(feedback, R.id.et_contact));
    }

    @Test
    public void aFeedbackPictureIsPickedOnceStorageIsAllowedAndSentWithIt() throws Exception {
        logIn();
        Activity feedback = Host.start(new Intent(app, FeedbackActivity.class));
        ShadowActivity screen = shadowOf(feedback);
        // without storage permission the album does not open: the permission is asked for, and lily allows it
        Host.click(feedback, R.id.fl_pic);
        // A null next intent shows that nothing was started before storage was allowed.
        assertNull(Host.nextIntent());
        Host.allow(Permission.Group.STORAGE);

        Host.click(feedback, R.id.fl_pic);
        // After allowing storage, the same click opens the album for a result with ACTION_PICK.
        ShadowActivity.IntentForResult album = screen.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        File picked = new File(feedback.getCacheDir(), "picked.png");
        // Copies a real PNG into the cache so the returned Uri points at an existing file.
        Files.copy(new File("stubs/backend/media/profile/mia.png").toPath(), picked.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Hands the file back as a RESULT_OK album result, the way the system picker would.
        screen.receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Host.type(feedback, R.id.et_content, "A picture of the bug");
        Host.type(feedback, R.id.et_contact, "13800000001");
        // sent once the picture is up
        Host.until(() -> ReflectionHelpers.getField(feedback, "upload_urls") != null);
        // upload_urls is a private field read by reflection, and once it is set the confirm click
        // can send the uploaded URL.
        Host.click(feedback, R.id.tv_confirm);
        Host.until(() -> backend.table("settings_feedback").size() > 0);
        String img = backend.table("settings_feedback").get(0).getAsJsonObject().get("feedback_img").getAsString();
        // The stored URL lies under the backend's /qiniu/feed path, and the message argument
        // prints the actual value if the check fails.
        assertTrue(img, img.startsWith(backend.baseUrl() + "/qiniu/feed"));
        // Fetching the URL must report the picked file's length, which shows the bytes were
        // uploaded whole.
        assertEquals(picked.length(), new URL(img).openConnection().getContentLengthLong());
    }

    @Test
    public void feedbackNeedsContentAndContact() {
        logIn();
        Activity feedback = Host.start(new Intent(app, FeedbackActivity.class));
        Host.type(feedback, R.id.et_contact, "13800000001");
        Host.click(feedback, R.id.tv_confirm);
        // Content is checked first; after that, a contact of one space still counts as empty.
        assertEquals(feedback.getString(R.string.feedback_content), Host.lastToast());
        Host.type(feedback, R.id.et_content, "More songs, please");
        Host.type(feedback, R.id.et_contact, " ");
        Host.click(feedback, R.id.tv_confirm);
        assertEquals(feedback.getString(R.string.feedback_contact_empty), Host.lastToast());
        // Neither failed check sends the feedback request.
        assertFalse(backend.requests.contains("POST /api/v1/student/site/feedback"));
    }

    @Test
    public void theVersionRowShowsTheInstalledVersion() {
        Activity setting = settings();
        // The row shows the current_version_1 string formatted with the build's version name, and
        // a GONE red dot means no newer version was reported.
        assertEquals(setting.getString(R.string.current_version_1, BuildConfig.VERSION_NAME),
                ((TextView) row(setting, 3).findViewById(R.id.tv_update)).getText().toString());
        assertEquals(View.GONE, row(setting, 3).findViewById(R.id.view_red).getVisibility());
        // The latest dialog is kept so the test can show that tapping the row opens no new one.
        Dialog before = ShadowDialog.getLatestDialog();
        tapRow(setting, 3);
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void clearCacheShowsTheSizeAndEmptiesTheFourFolders() throws Exception {
        logIn();
        // The four cache and file folders from FileConfig that clearing covers.
        File[] dirs = {new File(FileConfig.URL_CACHE_S), new File(FileConfig.URL_FILE_S),
                new File(FileConfig.URL_EXTERNAL_CACHE_S), new File(FileConfig.URL_EXTERNAL_FILE_S)};
        for (File dir : dirs) {
            // Emptied first so the size shown counts only the files written below.
            empty(dir);
        }
        // 1024 KB + 512 KB + 256 KB + 256 KB = 2048 KB, shown as 2.0M, with files in nested
        // folders counted too.
        write(dirs[0], "a.bin", 1024 * 1024);
        write(new File(dirs[1], "pic_book/book1"), "page.png", 512 * 1024);
        write(dirs[2], "c.bin", 256 * 1024);
        write(new File(dirs[3], "apk"), "bamb.apk", 256 * 1024);
        Activity setting = openSettings();
        TextView size = row(setting, 4).findViewById(R.id.tv_update);
        assertEquals("2.0M", size.getText().toString());

        tapRow(setting, 4);
        // The left button cancels, so the size stays 2.0M.
        tap(inDialog(R.id.btn_dialog_left));
        assertEquals("2.0M", size.getText().toString());

        tapRow(setting, 4);
        // The right button clears; each folder remains a directory with no entries, and the row
        // then shows 0.0M.
        tap(inDialog(R.id.btn_dialog_right));
        for (File dir : dirs) {
            assertTrue(dir.isDirectory());
            assertEquals(0, dir.list().length);
        }
        assertEquals("0.0M", ((TextView) row(setting, 4).findViewById(R.id.tv_update)).getText().toString());
    }

    @Test
    public void privacyOpensItsPage() {
        Activity setting = settings();
        tapRow(setting, 5);
        Activity web = Host.next();
        assertEquals(WebViewActivity.class, web.getClass());
        assertEquals(GlobalConstants.PRIVATE_PRIVACY, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        // Also checks that the privacy constant points at the backend these tests use.
        assertTrue(GlobalConstants.PRIVATE_PRIVACY.startsWith(backend.baseUrl()));
    }

    @Test
    public void commonProblemsOpenEachAnswer() {
        Activity setting = settings();
        Host.click(setting, R.id.ll_common_problem);
        Activity problems = Host.next();
        assertEquals(CommonProblemActivity.class, problems.getClass());
        RecyclerView rv = problems.findViewById(R.id.rv_item);
        // Waits for the three default questions, then idles so their rows are bound.
        Host.until(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 3);
        Host.idle();
        assertTrue(Host.texts(problems).contains("我的星星和花是怎么得来的？"));
        // Row 1's title becomes the web screen's title, and its page is loaded under /web/.
        tap(rv.getLayoutManager().findViewByPosition(1));
        Activity web = Host.next();
        assertEquals(WebViewActivity.class, web.getClass());
        assertEquals("我的星星和花是怎么得来的？", text(web, R.id.tv_title));
        assertEquals(backend.baseUrl() + "/web/help/rewards", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void problemRowsKeepAlternatingWhenScrolled() {
        logIn();
        JsonArray questions = backend.table("settings_questions");
        // Adds ids 4 to 40, which is 37 rows on top of the three defaults for 40 in all, so
        // scrolling must recycle row views.
        for (int i = 4; i <= 40; i++) {
            JsonObject q = new JsonObject();
            q.addProperty("id", i);
            q.addProperty("title", "问题" + i);
            q.addProperty("page", "help/" + i);
            questions.add(q);
        }
        Activity problems = Host.start(new Intent(app, CommonProblemActivity.class));
        RecyclerView rv = problems.findViewById(R.id.rv_item);
        Host.until(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 40);
        Host.idle();
        assertTrue(rv.getChildCount() > 0);
        int yellow = ContextCompat.getColor(app, R.color.yellow_fff9f4);
        // Jumps down and back up in a mixed order, so recycled views are rebound at many different
        // positions.
        for (int step : new int[] {9, 20, 31, 39, 12, 0}) {
            rv.scrollToPosition(step);
            Host.idle();
            for (int i = 0; i < rv.getChildCount(); i++) {
                View child = rv.getChildAt(i);
                Drawable bg = child.findViewById(R.id.ll_item).getBackground();
                boolean isYellow = bg instanceof ColorDrawable && ((ColorDrawable) bg).getColor() == yellow;
                // Odd layout positions must be yellow and even ones not, so a recycled view must
                // not keep the colour of its former position.
                assertEquals(rv.getChildLayoutPosition(child) % 2 != 0, isYellow);
            }
        }
    }

    @Test
    public void logoutClearsTheLoginAndALaterStartGoesToLogin() {
        logIn();
        // MainActivity is started so the test can check that logout finishes it too.
        Activity main = Host.start(new Intent(app, MainActivity.class));
        Activity setting = openSettings();
        Host.click(setting, R.id.toolbar_right);
        tap(inDialog(R.id.btn_exit_complete));
        // Logout resets every login preference to its default: false, an empty token and a zero
        // id.
        assertFalse(SPUtils.getInstance().getBoolean("isLogin"));
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertEquals(0, SPUtils.getInstance().getInt("user_id"));
        assertFalse(SPUtils.getInstance().getBoolean("student_info"));
        assertTrue(main.isFinishing());
        assertTrue(setting.isFinishing());
        assertEquals(LoginActivity.class, Host.next().getClass());
        shadowOf(app).clearNextStartedActivities();

        // A later launch, after 2100 ms, goes to login and not to main.
        Host.launch();
        Host.advance(2100);
        assertEquals(LoginActivity.class, Host.next().getClass());
    }
}
