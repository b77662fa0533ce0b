package com.melvino.bamb.module.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.melvino.bamb.Host;
import com.melvino.bamb.R;
import com.melvino.bamb.backend.StandInBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ClassroomTest {
    private StandInBackend backend;
    private Application app;

    @Before
    public void setUp() {
        backend = Host.backend();
        app = RuntimeEnvironment.getApplication();
        Host.logIn("lily", "lily123");
        // Drops activity starts left queued, so Host.next in a test returns only starts that test
        // caused.
        shadowOf(app).clearNextStartedActivities();
    }

    /** The classroom as an enterroomnew:// link opens it: the activity the manifest names for the link. */
    private Activity open(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Resolving through the package manager makes the test depend on the manifest declaring an
        // activity for the scheme; resolveActivity gives null if none does, and the test fails
        // there with a NullPointerException.
        intent.setComponent(new ComponentName(app, app.getPackageManager().resolveActivity(intent, 0).activityInfo.name));
        Activity a = Host.start(intent);
        // Waits until the class list's adapter holds at least one item, so callers can read rows
        // at once.
        Host.until(() -> rows(a, R.id.rv_class) > 0);
        return a;
    }

    private static int rows(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // Counts the adapter's data items rather than laid-out views, so it turns nonzero before
        // any layout pass.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    private static View row(Activity a, int id, int position) {
        // Idles first so pending layout has run; findViewByPosition still returns null for a row
        // not laid out.
        Host.idle();
        RecyclerView rv = a.findViewById(id);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    private static void tap(View v) {
        // Moves the clock 1100 ms ahead, so the click falls more than a second after any earlier
        // one.
        Host.advance(1100);
        v.performClick();
        Host.idle();
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Null when no dialog has been shown or the latest one is dismissed, which lets a test
        // wait for one message and then check that none remains.
        return d != null && d.isShowing() ? ((TextView) d.findViewById(R.id.tv_info)).getText().toString() : null;
    }

    @Test
    public void linkJoinsRoomAndListJoinsAnother() {
        Activity a = open("enterroomnew://join?serial=1001&password=2468&nickname=Lily&userid=1&userrole=2");
        // A successful link join writes one row to classroom_joins; the class-started toast
        // follows.
        Host.until(() -> backend.table("classroom_joins").size() == 1);
        Host.until(() -> app.getString(R.string.class_started).equals(Host.lastToast()));
        assertTrue(Host.texts(a).contains("Phonics live A"));
        // The list shows the two live rooms but not the other class.
        assertTrue(Host.texts(a).contains("Story time live"));
        assertFalse(Host.texts(a).contains("Grade 2 reading"));

        // Join on row 1 first opens a dialog with the teacher's name, and only its enter button
        // starts the second join.
        tap(row(a, R.id.rv_class, 1).findViewById(R.id.tv_join));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Mr. Brown", ((TextView) d.findViewById(R.id.tv_teacher_name)).getText().toString());
        tap(d.findViewById(R.id.tv_enter));
        Host.until(() -> backend.table("classroom_joins").size() == 2);
        // The loading overlay is hidden again once the join completes.
        Host.until(() -> a.findViewById(R.id.re_loading).getVisibility() == View.GONE);
        JsonObject join = backend.table("classroom_joins").get(1).getAsJsonObject();
        // The second join carries row 1's room serial with the user id and nickname from the link,
        // so the list join reuses the identity the link supplied.
        assertEquals("1002", join.get("serial").getAsString());
        assertEquals("1", join.get("userid").getAsString());
        assertEquals("Lily", join.get("nickname").getAsString());
        assertEquals(null, dialogText());
    }

    @Test
    public void aLinkWhoseHostHasNoDotJoinsTheRoom() {
        // A host parameter without a dot still joins, and the servername stored is the host
        // exactly as the link gave it.
        open("enterroomnew://join?host=localhost&serial=1001&password=2468&nickname=Lily&userid=1&userrole=2");
        Host.until(() -> backend.table("classroom_joins").size() == 1);
        assertEquals("1001", backend.table("classroom_joins").get(0).getAsJsonObject().get("serial").getAsString());
        assertEquals("localhost", backend.table("classroom_joins").get(0).getAsJsonObject().get("servername").getAsString());
    }

    @Test
    public void wrongPasswordMissingPasswordAndUnknownRoomAreRefused() {
        Activity a = open("enterroomnew://join?serial=1001&password=0000&nickname=Lily&userid=1&userrole=2");
        // A wrong password gives the 4008 message; tv_sure closes the dialog so that the next
        // message can be waited for.
        Host.until(() -> app.getString(R.string.checkmeeting_error_4008).equals(dialogText()));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));

        ((ClassroomActivity) a).onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("enterroomnew://join?serial=1001&nickname=Lily&userid=1")));
        // Calling onNewIntent directly reuses the same activity; a link without a password gives
        // the 4110 message.
        Host.until(() -> app.getString(R.string.classroom_error_4110).equals(dialogText()));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));

        ((ClassroomActivity) a).onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("enterroomnew://join?serial=9999&password=2468")));
        // An unknown serial gives 4007; none of the three refusals adds a join row, and the
        // loading overlay ends hidden.
        Host.until(() -> app.getString(R.string.checkmeeting_error_4007).equals(dialogText()));
        assertEquals(0, backend.table("classroom_joins").size());
        assertEquals(View.GONE, a.findViewById(R.id.re_loading).getVisibility());
    }

    @Test
    public void settingsSwitchSurvivesTheClassroom() {
        Activity a = open("enterroomnew://join?serial=1001&password=2468&nickname=Lily&userid=1&userrole=2");
        Host.click(a, R.id.fl_settings);
        Activity s = Host.next();
        CheckBox cb = s.findViewById(R.id.setting_equipment_cb);
        // The box starts checked, matching the isPreview default of true in the assertions.
        assertTrue(cb.isChecked());
        cb.performClick();
        // The click stores false under isPreview in the RoomNuberAndNick preferences file.
        assertFalse(SPUtils.getInstance("RoomNuberAndNick").getBoolean("isPreview", true));
        Host.click(s, R.id.setting_back);
        assertTrue(s.isFinishing());

        // The classroom is finished and opened again, and a fresh settings screen still reads the
        // stored false, so reopening does not reset the choice.
        a.finish();
        open("enterroomnew://join?serial=1001&password=2468&nickname=Lily&userid=1&userrole=2");
        assertFalse(SPUtils.getInstance("RoomNuberAndNick").getBoolean("isPreview", true));
        Activity again = Host.start(new Intent(app, ClassroomSettingActivity.class));
        assertFalse(((CheckBox) again.findViewById(R.id.setting_equipment_cb)).isChecked());
    }

    @Test
    public void courseVideoPlaysFromTheList() {
        Activity a = open("enterroomnew://join?serial=1001&password=2468&nickname=Lily&userid=1&userrole=2");
        Host.click(a, R.id.fl_video_list);
        Activity list = Host.next();
        // The video list loads exactly two items from the backend.
        Host.until(() -> rows(list, R.id.rv_class) == 2);
        assertTrue(Host.texts(list).contains("Colours"));
        assertTrue(Host.texts(list).contains("Numbers"));
        tap(row(list, R.id.rv_class, 1));
        ClassroomVideoActivity video = (ClassroomVideoActivity) Host.next();
        assertEquals("Numbers", video.mJzvdStd.titleTextView.getText().toString());
        // The video URL is the backend's base URL joined with the media path of the tapped item.
        assertEquals(backend.baseUrl() + "/media/classroom/video-blue.mp4", video.mJzvdStd.jzDataSource.getCurrentUrl().toString());
    }

    @Test
    public void replayListEntersThePlaybackRoom() {
        Activity a = open("enterroomnew://join?serial=1001&password=2468&nickname=Lily&userid=1&userrole=2");
        // History on row 0 opens the playback list for that room.
        tap(row(a, R.id.rv_class, 0).findViewById(R.id.tv_history));
        Activity p = Host.next();
        Host.until(() -> rows(p, R.id.rv_playback_video) == 2);
        assertTrue(Host.texts(p).contains("Phonics live A"));
        // The two durations appear in two forms, one without hours and one with them.
        assertTrue(Host.texts(p).contains(app.getString(R.string.duration, "01:35")));
        assertTrue(Host.texts(p).contains(app.getString(R.string.duration, "01:02:05")));
        tap(row(p, R.id.rv_playback_video, 1));
        // The overlay shows at once, before the backend has recorded the replay.
        assertEquals(View.VISIBLE, p.findViewById(R.id.re_loading).getVisibility());
        Host.until(() -> backend.table("classroom_replays").size() == 1);
        // The replay row carries the record id of the second item, the one tapped.
        assertEquals("r2", backend.table("classroom_replays").get(0).getAsJsonObject().get("recordid").getAsString());
    }
}
