/*
 * Robolectric tests drive the ranking list screen and the growth report screen, logging a student
 * in before each test and opening each screen directly with an explicit intent. Each test waits
 * through Host.until for the screen's network data, then checks its views, its adapter rows or the
 * backend's request log. Failures are forced by pointing the static URL fields in GlobalConstants
 * at a path the backend does not serve. setUp saves those fields and tearDown writes them back, so
 * a test that stops midway does not leave later tests on the broken path. The poster test also
 * registers a package signed with WECHAT_CERT, so the share reaches the WeChat SDK's intent.
 */
package com.melvino.bamb.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.melvino.bamb.Host;
import com.melvino.bamb.R;
import com.melvino.bamb.app.GlobalConstants;
import com.melvino.bamb.backend.StandInBackend;
import com.melvino.bamb.model.TalentRankBean;
import com.melvino.bamb.module.adapter.RankingListAdapter;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.yanzhenjie.permission.runtime.Permission;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RankingAndReportTest {
    /** The certificate the WeChat SDK checks the WeChat app's signature against. */
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b30090603550406130238363112301006035504081309"
            + "4775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d"
            + "70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465"
            + "723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010"
            + "060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68"
            + "656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e"
            + "742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab"
            + "40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd"
            + "7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f90"
            + "8c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9"
            + "d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";
    /**
     * Shared with Host: tests change its tables, read its request log and reset it partway through
     * a test.
     */
    private StandInBackend backend;
    /**
     * URLs as they were before the test, captured in setUp before any test rewrites them.
     */
    private String rankUrl;
    private String barrierUrl;

    @Before
    public void setUp() {
        backend = Host.backend();
        rankUrl = GlobalConstants.TALENT_RANK_URL;
        barrierUrl = GlobalConstants.REPORT_BARRIER_URL;
        // Runs after the URLs are saved, so every test starts logged in whatever it later does to
        // the URLs.
        login();
    }

    @After
    public void tearDown() {
        // Restores the static fields; without this, a URL left pointing at "/down" would make
        // every later test's requests fail.
        GlobalConstants.TALENT_RANK_URL = rankUrl;
        GlobalConstants.REPORT_BARRIER_URL = barrierUrl;
    }

    /** Logs lily in on the login screen (the home screen it opens next is not started). */
    private static void login() {
        Activity login = Host.logIn("lily", "lily123");
        // Drains the started-activity queues so a later getNextStartedActivity, as in the WeChat
        // share check, returns only intents this test started.
        shadowOf(login).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A screen as the home screen opens it. */
    private static Activity open(Class<? extends Activity> screen) {
        // Skips the home screen: the screen is created from a bare explicit intent with no extras.
        return Host.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Sends the endpoint's requests to a path the backend does not serve, as when the server fails. */
    private String down(String url) {
        return backend.baseUrl() + "/down" + url.substring(backend.baseUrl().length());
    }

    private static String text(Activity a, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Row names in adapter order, used for the position checks and, through a HashSet, to detect
     * duplicate rows.
     */
    private static List<String> names(RankingListAdapter adapter) {
        List<String> out = new ArrayList<>();
        for (TalentRankBean.ListBean row : adapter.getData()) {
            out.add(row.getName());
        }
        return out;
    }

    /**
     * A pull on the list: SwipeRefreshLayout hands it to the screen's listener once its circle has
     * settled, an animation that Robolectric's legacy graphics does not run.
     */
    private static void pull(SwipeRefreshLayout pull) {
        // Reads the private listener field by reflection and calls it directly, skipping the
        // animation; Host.idle then runs the work onRefresh posts, so the test breaks if the
        // library renames the field.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(pull, "mListener").onRefresh();
        Host.idle();
    }

    @Test
    public void rankingShowsTheTopThreeLoadsMoreAndRefreshes() throws Exception {
        Activity rank = open(RankingListActivity.class);
        RecyclerView list = rank.findViewById(R.id.rv_details);
        RankingListAdapter adapter = (RankingListAdapter) list.getAdapter();
        // The first page holds 10 rows; the top three also fill the separate header views, where
        // the number view shows the flower count.
        Host.until(() -> adapter.getData().size() == 10);
        assertEquals("Mia", text(rank, R.id.tv_grade_1));
        assertEquals("31", text(rank, R.id.tv_rank_number_1));
        assertEquals("Leo", text(rank, R.id.tv_grade_2));
        assertEquals("Emma", text(rank, R.id.tv_grade_3));
        assertEquals("24", text(rank, R.id.tv_rank_number_3));
        assertEquals("二年级", adapter.getData().get(1).getDesc());

        // the end of the list loads the next page: lily is 11th
        list.scrollToPosition(adapter.getItemCount() - 1);
        // Each poll moves the clock 50 ms so the load-more work can run; it stops at 13 rows, the
        // 10 of the first page plus 3 from the second.
        Host.until(() -> {
            Host.advance(50);
            return adapter.getData().size() == 13;
        });
        assertEquals(10, names(adapter).indexOf("Lily"));
        // 13 distinct names among 13 rows: the second page was appended without repeating any
        // first-page row.
        assertEquals(13, new java.util.HashSet<>(names(adapter)).size());

        // lily earns flowers: a pull on the list shows her first
        backend.byId("students", 1).addProperty("flower_num", 40);
        // back at the top, where a pull refreshes
        list.scrollToPosition(0);
        // Gives the scroll to the top time to settle before the pull.
        Host.advance(100);
        pull(rank.findViewById(R.id.sl_pull));
        Host.until(() -> "Lily".equals(text(rank, R.id.tv_grade_1)));
        assertEquals("40", text(rank, R.id.tv_rank_number_1));
        // the list starts again from the first page
        assertEquals("Lily", names(adapter).get(0));
        // Equal sizes mean no duplicates: the refresh replaced the rows instead of appending the
        // first page to the old list.
        assertEquals(names(adapter).size(), new java.util.HashSet<>(names(adapter)).size());
    }

    @Test
    public void rankingShowsItsEmptyAndErrorViews() throws Exception {
        JsonArray pupils = backend.table("profile_pupils");
        // Removes the first element until the array is empty, leaving no pupils in the table.
        while (pupils.size() > 0) {
            pupils.remove(0);
        }
        // With the table empty and student 1 at 0 flowers, the ranking request returns no rows.
        backend.byId("students", 1).addProperty("flower_num", 0);
        Activity rank = open(RankingListActivity.class);
        RankingListAdapter adapter = (RankingListAdapter) ((RecyclerView) rank.findViewById(R.id.rv_details)).getAdapter();
        // The empty view's text is one of the entries of GlobalConstants.data_empty; the assertion
        // accepts any of them.
        Host.until(() -> adapter.getEmptyLayout().findViewById(R.id.tv_empty) != null);
        assertTrue(java.util.Arrays.asList(GlobalConstants.data_empty).contains(
                ((TextView) adapter.getEmptyLayout().findViewById(R.id.tv_empty)).getText().toString()));
        assertEquals(rank.getString(R.string.music_list_empty_tip_2), Host.lastToast());

        // Restores the backend tables; the login runs again as setUp did.
        backend.reset();
        login();
        GlobalConstants.TALENT_RANK_URL = down(rankUrl);
        Activity failed = open(RankingListActivity.class);
        RankingListAdapter failedAdapter = (RankingListAdapter) ((RecyclerView) failed.findViewById(R.id.rv_details)).getAdapter();
        Host.until(() -> failedAdapter.getEmptyLayout().findViewById(R.id.tv_error) != null);
        // The pull is disabled while the error view shows, so a retry is only possible through a
        // tap on the error view.
        assertFalse(failed.findViewById(R.id.sl_pull).isEnabled());
        // a tap on the error view tries again
        GlobalConstants.TALENT_RANK_URL = rankUrl;
        // The URL is restored before the retry, and the clock moves 1100 ms first, the same gap
        // tap() leaves before every click.
        Host.advance(1100);
        // The first child of the empty layout is the error view, whose click sends the request
        // again.
        failedAdapter.getEmptyLayout().getChildAt(0).performClick();
        Host.until(() -> failedAdapter.getData().size() == 10);
        assertEquals("Mia", text(failed, R.id.tv_grade_1));
    }

    @Test
    public void reportShowsBothPanelsAndSwitches() {
        Activity report = open(GrowReportActivity.class);
        Host.until(() -> report.findViewById(R.id.rl_content_through).getVisibility() == View.VISIBLE);
        // Values come with units appended, e.g. "700个" and "550L"; the learning panel stays hidden
        // while this panel shows.
        assertEquals("700个", text(report, R.id.tv_report_complete_words));
        assertEquals("60本", text(report, R.id.tv_report_through_books));
        assertEquals("Level C", text(report, R.id.tv_report_supreme_grade));
        assertEquals("550L", text(report, R.id.tv_report_lexile));
        assertFalse(report.findViewById(R.id.rl_content_learning).isShown());

        // Toggles between the two panels; each tap swaps which one is visible.
        Host.click(report, R.id.iv_switchover);
        Host.until(() -> report.findViewById(R.id.rl_content_learning).getVisibility() == View.VISIBLE);
        assertEquals("42本", text(report, R.id.tv_report_complete_task));
        assertEquals("勤劳小蜜蜂", text(report, R.id.tv_report_flower));
        assertEquals("小书虫", text(report, R.id.tv_report_get_flower));
        assertEquals("2小时5分钟", text(report, R.id.tv_report_learning_time));
        assertFalse(report.findViewById(R.id.rl_content_through).isShown());

        Host.click(report, R.id.iv_switchover);
        Host.until(() -> report.findViewById(R.id.rl_content_through).getVisibility() == View.VISIBLE);
        // Two barrier requests, one on opening and one on switching back: returning to this panel
        // fetches again rather than reusing the first reply.
        assertEquals(2, java.util.Collections.frequency(backend.requests, "GET /api/v1/student/report/barrier"));
    }

    @Test
    public void reportErrorViewTriesAgain() {
        // Only the barrier endpoint fails, so the screen shows ll_error instead of the through
        // panel.
        GlobalConstants.REPORT_BARRIER_URL = down(barrierUrl);
        Activity report = open(GrowReportActivity.class);
        Host.until(() -> report.findViewById(R.id.ll_error).getVisibility() == View.VISIBLE);
        assertFalse(report.findViewById(R.id.rl_content_through).isShown());
        GlobalConstants.REPORT_BARRIER_URL = barrierUrl;
        // URL restored first, so the retry from the error layout succeeds and the panel fills.
        Host.click(report, R.id.ll_error);
        Host.until(() -> report.findViewById(R.id.rl_content_through).getVisibility() == View.VISIBLE);
        assertEquals("60本", text(report, R.id.tv_report_through_books));
    }

    @Test
    public void reportPosterIsSavedAndSharedToWeChat() {
        Activity report = open(GrowReportActivity.class);
        Host.until(() -> report.findViewById(R.id.rl_content_through).getVisibility() == View.VISIBLE);
        // without storage permission the poster is not made: the permission is asked for, and lily allows it
        Host.click(report, R.id.toolbar_right);
        // Without storage permission the latest dialog has no poster image; Host.allow then grants
        // the permission so the next tap makes the poster.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.iv_poster_dialog));
        Host.allow(Permission.Group.STORAGE);

        Host.click(report, R.id.toolbar_right);
        Dialog poster = ShadowDialog.getLatestDialog();
        assertTrue(poster.isShowing());
        BitmapDrawable shot = (BitmapDrawable) ((ImageView) poster.findViewById(R.id.iv_poster_dialog)).getDrawable();
        View window = report.getWindow().getDecorView();
        // The poster bitmap is as big as the whole decor view, so it is a capture of the full
        // window.
        assertEquals(window.getWidth(), shot.getBitmap().getWidth());
        assertEquals(window.getHeight(), shot.getBitmap().getHeight());

        tap(poster.findViewById(R.id.iv_download));
        assertEquals("下载成功", Host.lastToast());
        // The download inserts one row into MediaStore through the content resolver; the first
        // insert carries the JPEG MIME type.
        ContentValues saved = shadowOf(report.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("image/jpeg", saved.getAsString(MediaStore.Images.Media.MIME_TYPE));

        // without the WeChat app the share asks to install it
        tap(poster.findViewById(R.id.iv_share_wechat));
        assertEquals(report.getString(R.string.install_wx), Host.lastToast());
        // With no WeChat package present, the share shows the install toast and closes the poster
        // dialog, so a new one must be opened below.
        assertFalse(poster.isShowing());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // A package named com.tencent.mm carrying WECHAT_CERT as its signature, so the SDK's
        // signature check finds the app installed.
        weChat.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        Host.click(report, R.id.toolbar_right);
        Dialog again = ShadowDialog.getLatestDialog();
        tap(again.findViewById(R.id.iv_share_wx_friends));
        // The share starts an activity in the WeChat package; its extras are read back into a
        // SendMessageToWX.Req to check the scene and the image bytes.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(sent);
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        SendMessageToWX.Req req = new SendMessageToWX.Req(sent.getExtras());
        // The friends-circle button sends to the timeline scene, with an image object carrying
        // non-empty bytes.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals(WXMediaMessage.IMediaObject.TYPE_IMAGE, req.message.mediaObject.type());
        assertTrue(((WXImageObject) req.message.mediaObject).imageData.length > 0);
    }

    private static void tap(View v) {
        // Moves the clock 1100 ms before each click, then idles so the work the click posts has
        // run before the assertions.
        Host.advance(1100);
        v.performClick();
        Host.idle();
    }
}
