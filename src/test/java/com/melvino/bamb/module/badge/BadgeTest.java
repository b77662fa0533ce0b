/*
 * Drives the achievements screen under Robolectric against the backend Host supplies, logged in as
 * a test student, and checks what the badge lists show and what a tap on a badge does. Each test
 * opens the screen with openBadges and taps bubbles through tapBadge. It then reads the result
 * from the screen's texts, the latest popup window, the sound pool and the backend's earned-badge
 * table and request log. setUp resets the two audio singletons so that each test builds its sound
 * engine anew. The tests rely on the backend's rows, where the read_5 badge is earned but still
 * has status "0" until it is tapped.
 */
package com.melvino.bamb.module.badge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.melvino.bamb.Host;
import com.melvino.bamb.R;
import com.melvino.bamb.backend.StandInBackend;
import com.melvino.bamb.play.soundpool.SoundPoolEngine;
import com.melvino.bamb.utils.AudioManagerUtils;
import com.melvino.bamb.views.explosion.ExplosionField;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BadgeTest {
    /**
     * The request log records this entry, method plus path, when a status report goes out; the
     * tests count it in backend.requests to prove a report was or was not sent.
     */
    private static final String UP_STATUS = "POST /api/v1/student/badge/upStatus";
    private StandInBackend backend;

    @Before
    public void setUp() {
        backend = Host.backend();
        Host.logIn("lily", "lily123");
        // Drops any activity starts still queued, so later checks see only the starts this test
        // makes.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // a new process each test: the audio singletons made afresh
        ReflectionHelpers.setStaticField(AudioManagerUtils.class, "instance", null);
        ReflectionHelpers.setStaticField(SoundPoolEngine.class, "instance", null);
    }

    /** The achievements screen as the home screen's "achievement" button opens it, with its first list loaded. */
    private static Activity openBadges(String firstBadge) {
        Activity badges = Host.start(new Intent(RuntimeEnvironment.getApplication(), BadgeActivity.class));
        // Waits until the texts include the first badge name, so the list has loaded from the
        // backend before the caller asserts on it.
        Host.until(() -> Host.texts(badges).contains(firstBadge));
        return badges;
    }

    /** A tap on the bubble of the badge at this position of the list shown. */
    private static void tapBadge(Activity badges, int position) {
        // Moves the scheduler clock 1100 ms ahead, so any earlier click lies more than a second in
        // the past when this one fires.
        Host.advance(1100);
        // The activity holds one fragment per list and only the visible one is clicked, so the
        // position refers to the list on screen; a position with no bound holder gives null and
        // the click throws a NullPointerException.
        for (Fragment f : ((FragmentActivity) badges).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                ((RecyclerView) f.requireView().findViewById(R.id.rv_badge)).findViewHolderForAdapterPosition(position)
                        .itemView.findViewById(R.id.fl_big_bubble).performClick();
            }
        }
        // Runs pending main-looper work, so the click's effects are in place when the method
        // returns.
        Host.idle();
    }

    private static PopupWindow popup() {
        // Robolectric keeps returning the last popup shown even after it is dismissed, so callers
        // check isShowing rather than null.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String popupText(int id) {
        TextView text = popup().getContentView().findViewById(id);
        // Gives null for a hidden text view, so a test can tell a hidden line from an empty one.
        return text.getVisibility() == View.VISIBLE ? text.getText().toString() : null;
    }

    private String badgeStatus(String abbreviation) {
        // Scans the earned-badge rows in order and returns the status of the first row whose
        // abbreviation matches, or null if none does; the status is read as a string, so "0" and
        // "1" are compared as text.
        for (JsonElement e : backend.table("reward_earned_badges")) {
            if (e.getAsJsonObject().get("abbreviation").getAsString().equals(abbreviation)) {
                return e.getAsJsonObject().get("status").getAsString();
            }
        }
        return null;
    }

    @Test
    public void pictureBookAndLearningBadgesShowTheirProgressAndTheCount() {
        Activity badges = openBadges("小书虫");
        // the bar with the count lies over the list, after it
        assertEquals(Arrays.asList("小书虫", "7/5", "阅读之星", "7/20", badges.getString(R.string.stay_tuned_for), badges.getString(R.string.bamb_badge, 2)),
                Host.texts(badges));

        // Switches to the learning badges, which load from the backend, so the test waits for one
        // of their names before comparing all texts.
        Host.click(badges, R.id.iv_change);
        Host.until(() -> Host.texts(badges).contains("勤学小标兵"));
        assertEquals(Arrays.asList("第一节课", "勤学小标兵", "3/10", badges.getString(R.string.stay_tuned_for), badges.getString(R.string.bamb_badge, 2)),
                Host.texts(badges));

        // A second tap on the same control brings the picture-book list back, so the control
        // toggles between the two lists.
        Host.click(badges, R.id.iv_change);
        assertTrue(Host.texts(badges).contains("阅读之星"));
        assertFalse(Host.texts(badges).contains("勤学小标兵"));
    }

    @Test
    public void tappingANewBadgeMarksItSeenWithAnExplosionAndItsSound() {
        Activity badges = openBadges("小书虫");
        // the media volume up, as on a phone
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        // Reads the private SoundPool out of the engine, which setUp reset, so getInstance builds
        // a new one here; clearPlayed discards what played while the screen opened, so the later
        // check sees only the tap's sound.
        SoundPool sounds = ReflectionHelpers.getField(SoundPoolEngine.getInstance(), "mSoundPlayer");
        shadowOf(sounds).clearPlayed();
        // the bubble, its text and the "new" mark burst on a layer over the window, which goes once they are over
        List<String> layer = new ArrayList<>();
        ((ViewGroup) badges.getWindow().getDecorView()).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // Every child added to or removed from the decor view is logged, so the order
                // assertion also proves no other view came or went.
                layer.add(child instanceof ExplosionField ? "added" : "other");
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                layer.add(child instanceof ExplosionField ? "removed" : "other");
            }
        });
        tapBadge(badges, 0);
        // Removal comes only after the explosion has run out on the scheduler, so the test waits
        // for it.
        Host.until(() -> layer.contains("removed"));
        // Exactly one add, then one remove: a single layer serves all three bursting views.
        assertEquals(Arrays.asList("added", "removed"), layer);
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.sound_10));
        // The read_5 row moves from "0", its value before any tap, to "1".
        assertEquals("1", badgeStatus("read_5"));
        // now only its name: no progress, no bubble text
        assertTrue(Host.texts(badges).contains("小书虫"));
        assertFalse(Host.texts(badges).contains("7/5"));

        // a second tap shows when it was earned instead of reporting it again
        tapBadge(badges, 0);
        // The same badge now opens the popup, with both the condition line and the earned-time
        // line visible.
        assertTrue(popup().isShowing());
        assertEquals("读完5本绘本", popupText(R.id.tv_get_condition));
        assertEquals("2026-11-02 18:20", popupText(R.id.tv_get_time));
        // Over both taps the status report went out once, from the first tap only.
        assertEquals(1, Collections.frequency(backend.requests, UP_STATUS));
    }

    @Test
    public void aBadgeNotEarnedShowsItsConditionAndTheLastItemNothing() {
        Activity badges = openBadges("小书虫");
        tapBadge(badges, 1);
        assertTrue(popup().isShowing());
        // For a badge not earned the condition line is hidden and the time line carries the
        // condition text instead.
        assertNull(popupText(R.id.tv_get_condition));
        assertEquals("读完20本绘本", popupText(R.id.tv_get_time));
        // Dismissed so that the later isShowing check reflects only the next tap, since popup()
        // still returns this window afterwards.
        popup().dismiss();

        tapBadge(badges, 2);
        // Position 2 is the item after the two badges; tapping it opens no popup.
        assertFalse(popup().isShowing());
        // Neither tap sends a status report, and the earned row keeps its "0".
        assertFalse(backend.requests.contains(UP_STATUS));
        assertEquals("0", badgeStatus("read_5"));
    }
}
