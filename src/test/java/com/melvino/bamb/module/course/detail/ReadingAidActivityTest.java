/*
 * Robolectric tests of the reading aid screen for excellent course pages, which shows one sentence
 * area per page and hands readings in the way the lesson detail screen does. open first runs the
 * unit screen to load the "Stories" pages, takes them from its private list, and passes them with
 * a page index straight to ReadingAidActivity. The microphone supplier always returns 600, so
 * readAndScore waits for the same sample count as the detail tests' read and checks the score
 * dialog. After a hand-in the tests read the backend's course_records rows, keyed by item id.
 */
package com.melvino.bamb.module.course.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melvino.bamb.Host;
import com.melvino.bamb.R;
import com.melvino.bamb.backend.StandInBackend;
import com.melvino.bamb.model.BookInfoBean;
import com.melvino.bamb.module.course.CourseActivityTest;
import com.melvino.bamb.module.course.CourseUnitActivity;
import com.melvino.bamb.play.record.RecordUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ReadingAidActivityTest {
    /** Page images are 200 x 252; the sentence area is 160 x 60 at (20, 20) on page 1, at (20, 160) on page 2. */
    private static final int TOP = 50;
    /**
     * TOP 50 falls in page 1's area (y 20 to 80) and BOTTOM 190 in page 2's (y 160 to 220).
     */
    private static final int BOTTOM = 190;

    private StandInBackend backend;
    /**
     * Samples handed out by the microphone; readAndScore resets it before each recording.
     */
    private final AtomicInteger heard = new AtomicInteger();

    @Before
    public void setUp() throws IOException {
        backend = Host.backend();
        CourseActivityTest.logIn(backend);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Host.microphone(heard, () -> 600);
    }

    /**
     * The pages of the excellent course "Stories" as the unit screen loads them, opened on the reading aid at the
     * given page (nothing in the app starts it: its extras as the activity reads them).
     */
    private static Activity open(int page) {
        // -1 leaves every page's items as loaded.
        return open(page, -1);
    }

    /** As open(page), with the page at index noItems (if any) carrying no item list. */
    private static Activity open(int page, int noItems) {
        Activity unit = Host.start(new Intent(RuntimeEnvironment.getApplication(), CourseUnitActivity.class)
                .putExtra("course_id", 1).putExtra("isTheLastCategory", true));
        Host.until(() -> CourseActivityTest.adapter(unit, R.id.rv_course_section).getData().size() == 2);
        CourseActivityTest.tapItem(unit, R.id.rv_course_section, 1);
        // Index 1 is "Stories", whose two pages take the place of the two courses.
        Host.until(() -> CourseActivityTest.adapter(unit, R.id.rv_course_section).getData().size() == 2);
        List<BookInfoBean> pages = ReflectionHelpers.getField(unit, "excellentCoursePages");
        // Nulling one page bean's item list leaves that page without sentences; it happens before
        // the copy, which holds the same beans.
        if (noItems >= 0) pages.get(noItems).setItem(null);
        // The ArrayList copy is Serializable, which lets the list go in as the ExcellentCoursePage
        // extra; course id 2 is what the records later carry.
        return Host.start(new Intent(RuntimeEnvironment.getApplication(), ReadingAidActivity.class)
                .putExtra("unit_name", "Stories").putExtra("page", page).putExtra("course_id", 2)
                .putExtra("ExcellentCoursePage", new ArrayList<>(pages)));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for the page's sentence areas, laid over its image once it has loaded, and taps (x, y) of the image. */
    private static void tapPage(Activity a, int x, int y) {
        // Every page in these tests has one area, so the wait is for exactly one.
        CourseDetailActivityTest.areas(a, 1);
        CourseDetailActivityTest.tapPage(a, x, y);
    }

    /** Reads the current sentence aloud, stops, and closes the score dialog; returns the score it showed. */
    private int readAndScore(Activity a) {
        heard.set(0);
        Host.click(a, R.id.rippleBackground);
        // 16 * 900 samples is 300 ms past the 600 ms of voice, the same margin the detail tests
        // use.
        Host.until(() -> RecordUtils.getInstance().isRecording() && heard.get() >= 16 * 900);
        assertEquals(View.VISIBLE, a.findViewById(R.id.gif_repeat_after).getVisibility());
        Host.click(a, R.id.gif_repeat_after);
        Dialog dialog = Host.dialogWith(R.id.tv_dialog_score_df);
        int score = Integer.parseInt(((TextView) dialog.findViewById(R.id.tv_dialog_score_df)).getText().toString());
        // Any score the dialog shows must lie between 30 and 100; its play button reads the play
        // string.
        assertTrue(score >= 30 && score <= 100);
        assertEquals(String.valueOf(score), text(a, R.id.tv_play_record));
        assertEquals(a.getString(R.string.play), text(a, R.id.tv_dialog_score));
        Host.advance(1100);
        dialog.findViewById(R.id.btn_dialog_score_commit).performClick();
        Host.idle();
        return score;
    }

    private static Dialog shareDialog() {
        return Host.dialogWith(R.id.tv_dialog_finish_title);
    }

    /** The recordings the server keeps for lily: item id to the record. */
    private Map<Integer, JsonObject> records() {
        Map<Integer, JsonObject> out = new HashMap<>();
        for (JsonElement e : backend.table("course_records")) {
            // No student check here; a later row with the same item id replaces an earlier one.
            out.put(e.getAsJsonObject().get("item_id").getAsInt(), e.getAsJsonObject());
        }
        return out;
    }

    @Test
    public void aCoursesPagesAreHeardReadScoredAndHandedIn() {
        Activity reading = open(0);
        // tvTitle shows the unit_name extra, and page index 0 shows as 1/2.
        assertEquals("Stories", text(reading, R.id.tvTitle));
        assertEquals("1/2", text(reading, R.id.tv_page_num));
        tapPage(reading, 100, TOP);
        assertEquals("Once upon a time", text(reading, R.id.tv_record_content));
        assertEquals(View.VISIBLE, reading.findViewById(R.id.gif_play_mp3).getVisibility());
        int once = readAndScore(reading);

        Host.click(reading, R.id.iv_next_page);
        assertEquals("2/2", text(reading, R.id.tv_page_num));
        assertEquals(View.VISIBLE, reading.findViewById(R.id.ll_commit).getVisibility());
        tapPage(reading, 100, BOTTOM);
        assertEquals("The end", text(reading, R.id.tv_record_content));
        int end = readAndScore(reading);
        Host.click(reading, R.id.tv_play_record);
        assertEquals(View.VISIBLE, reading.findViewById(R.id.gif_play_record).getVisibility());

        Host.click(reading, R.id.ll_commit);
        Dialog shared = shareDialog();
        Map<Integer, JsonObject> records = records();
        // Items 5 and 6 were read; the second belongs to page 5 of course 2.
        assertEquals(2, records.size());
        assertEquals(once, records.get(5).get("score").getAsInt());
        assertEquals(end, records.get(6).get("score").getAsInt());
        assertEquals(5, records.get(6).get("page_id").getAsInt());
        assertEquals(2, records.get(6).get("course_id").getAsInt());
        assertTrue(records.get(6).get("mp3").getAsString().endsWith(".wav"));
        Host.advance(1100);
        // btn_dialog_commit in the share dialog finishes the screen.
        shared.findViewById(R.id.btn_dialog_commit).performClick();
        assertTrue(reading.isFinishing());
    }

    @Test
    public void aPageWithoutItemsOpensAndSaysItHasNoAudio() {
        // Opens on page index 1 with that page's items removed, then waits for the image to be
        // laid out and lets 500 ms more pass.
        Activity reading = open(1, 1);
        Host.until(() -> reading.findViewById(R.id.iv_book).getHeight() > 0);
        Host.advance(500);
        assertEquals("2/2", text(reading, R.id.tv_page_num));
        // With no items, play shows a dialog titled course_no_music.
        Host.click(reading, R.id.iv_play_mp3);
        assertEquals(reading.getString(R.string.course_no_music), text(Host.dialogWith(R.id.tvTitle), R.id.tvTitle));
    }

    @Test
    public void nothingIsHandedInUnreadAndLeavingAfterARecordingAsksAndCanHandIn() {
        Activity unread = open(0);
        // With nothing recorded, back leaves at once.
        Host.click(unread, R.id.iv_back);
        assertTrue(unread.isFinishing());

        Activity reading = open(1);
        assertEquals("2/2", text(reading, R.id.tv_page_num));
        // Opened on the last page, the previous-page button shows.
        assertEquals(View.VISIBLE, reading.findViewById(R.id.iv_pre_page).getVisibility());
        // Both commit and playing the recording answer not_record while nothing is recorded, and
        // no recordRead request is sent.
        Host.click(reading, R.id.ll_commit);
        assertEquals(reading.getString(R.string.not_record), Host.lastToast());
        Host.click(reading, R.id.tv_play_record);
        assertEquals(reading.getString(R.string.not_record), Host.lastToast());
        assertFalse(backend.requests.contains("POST /api/v1/student/course/recordRead"));

        // Without a tap, the reading goes to page 2's sentence, item 6.
        readAndScore(reading);
        Host.click(reading, R.id.iv_back);
        Dialog ask = ShadowDialog.getLatestDialog();
        // After a recording, back asks through tv_exit_reading_msg: stay keeps the screen, and
        // commit hands in and opens the share dialog with record 6 as the only row.
        assertEquals(reading.getString(R.string.book_back_2), text(ask, R.id.tv_exit_reading_msg));
        Host.advance(1100);
        ask.findViewById(R.id.btn_exit_reading_stay).performClick();
        assertFalse(reading.isFinishing());
        Host.click(reading, R.id.iv_back);
        Host.advance(1100);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit_reading_commit).performClick();
        shareDialog();
        assertEquals(1, records().size());
        assertTrue(records().containsKey(6));
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}
