/*
 * Robolectric tests of the lesson detail screen, where a page image carries tappable sentence
 * areas that a student hears, reads aloud, is scored on and hands in. openLesson starts it with
 * the extras the unit screen sets. tapPage maps image coordinates onto the view; read starts a
 * recording, waits until the microphone has given enough samples and stops it; readAndScore also
 * closes the score dialog and returns its number. After a commit the tests compare those numbers
 * with the backend's course_records rows, keyed by item id, then follow the finish dialog into a
 * WeChat share or the leave dialog into an exit.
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
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melvino.bamb.Host;
import com.melvino.bamb.R;
import com.melvino.bamb.backend.StandInBackend;
import com.melvino.bamb.module.course.CourseActivityTest;
import com.melvino.bamb.module.course.CourseUnitActivity;
import com.melvino.bamb.module.pageview.ClickViewDoHomework;
import com.melvino.bamb.play.record.RecordUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class CourseDetailActivityTest {
    /** Page images are 200 x 252; sentence areas are 160 x 60 at (20, 20) and (20, 160). */
    private static final int TOP = 50;
    /**
     * TOP 50 lies inside the upper area (y 20 to 80) and BOTTOM 190 inside the lower (y 160 to
     * 220); the tests tap at x 100, which is inside 20 to 180.
     */
    private static final int BOTTOM = 190;

    private StandInBackend backend;
    /** Samples the microphone has handed out since the current recording began. */
    private final AtomicInteger heard = new AtomicInteger();
    /**
     * Read through the supplier given to Host.microphone, possibly from another thread, so it is
     * volatile to make a value set in read visible there; read(detail, 0) records with no voice.
     */
    private volatile int speechMs;

    @Before
    public void setUp() throws IOException {
        backend = Host.backend();
        CourseActivityTest.logIn(backend);
        // RECORD_AUDIO is granted on the Robolectric application before any screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The lambda reads speechMs each time it is called, so a later change to the field reaches
        // the microphone without another setup.
        Host.microphone(heard, () -> speechMs);
    }

    /** The screen as a tap on a lesson of the unit screen starts it. */
    private static Activity openLesson(int lessonId, String name) {
        return Host.start(new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                .putExtra("isTheLastCategory", false).putExtra("lesson_id", lessonId).putExtra("course_id", 1)
                .putExtra("unit_name", name));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for the page's sentence areas (count of them), laid over its image once it has loaded. */
    static void areas(Activity a, int count) {
        ClickViewDoHomework book = a.findViewById(R.id.iv_book);
        // touchAreaList is a private field read by reflection, so renaming it breaks every test
        // that waits here.
        Host.until(() -> ReflectionHelpers.<List<?>>getField(book, "touchAreaList").size() == count);
    }

    /** A finger on the page at (x, y) of the page image. */
    static void tapPage(Activity a, int x, int y) {
        ClickViewDoHomework book = a.findViewById(R.id.iv_book);
        // Scales image coordinates to view pixels: in a 400-pixel-wide view, x 100 of the 200-wide
        // image becomes 200. Only ACTION_DOWN is sent, so the page must react to the down event
        // alone.
        book.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                x * book.getWidth() / 200f, y * book.getHeight() / 252f, 0));
        Host.idle();
    }

    /** Reads the current sentence aloud (speechMs of voice) and stops; returns when the recording is over. */
    private void read(Activity a, int ms) {
        speechMs = ms;
        // heard is reset so the count starts with this recording. The wait needs the recorder
        // running and 16 * (ms + 300) samples, e.g. 14400 for 600 ms, so the recording runs 300 ms
        // past the speech before gif_repeat_after stops it.
        heard.set(0);
        Host.click(a, R.id.rippleBackground);
        Host.until(() -> RecordUtils.getInstance().isRecording() && heard.get() >= 16 * (ms + 300));
        Host.click(a, R.id.gif_repeat_after);
    }

    /** Reads the current sentence well and closes the score dialog; returns the score it showed. */
    private int readAndScore(Activity a) {
        // 600 ms of voice; the number in the score dialog must equal the text then shown on
        // tv_play_record.
        read(a, 600);
        Dialog dialog = Host.dialogWith(R.id.tv_dialog_score_df);
        int score = Integer.parseInt(((TextView) dialog.findViewById(R.id.tv_dialog_score_df)).getText().toString());
        assertEquals(String.valueOf(score), text(a, R.id.tv_play_record));
        Host.advance(1100);
        dialog.findViewById(R.id.btn_dialog_score_commit).performClick();
        Host.idle();
        return score;
    }

    private static Dialog finishDialog() {
        return Host.dialogWith(R.id.tv_dialog_finish_title);
    }

    /** The recordings the server keeps for lily: item id to the record. */
    private Map<Integer, JsonObject> records() {
        Map<Integer, JsonObject> out = new HashMap<>();
        for (JsonElement e : backend.table("course_records")) {
            // Every row must belong to student id 1; a later row with the same item id replaces an
            // earlier one in the map.
            assertEquals(1, e.getAsJsonObject().get("student_id").getAsInt());
            out.put(e.getAsJsonObject().get("item_id").getAsInt(), e.getAsJsonObject());
        }
        return out;
    }

    /** WeChat's answer to a share. */
    public static void weChatSharedIt() {
        // An OK response delivered as WeChat's answer; the first test expects the screen to finish
        // after it.
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Host.fromWeChat(resp);
        Host.idle();
    }

    @Test
    public void aLessonIsHeardReadScoredAndSubmittedThenShared() {
        Activity detail = openLesson(1, "Lesson 1");
        Host.until(() -> "1/2".equals(text(detail, R.id.tv_page_num)));
        assertEquals("Lesson 1", text(detail, R.id.tv_title));
        areas(detail, 2);
        // BOTTOM hits the lower area, "Good morning" (item 2 in the records); selecting it shows
        // sv_book_content and gif_play_mp3.
        tapPage(detail, 100, BOTTOM);
        assertEquals("Good morning", text(detail, R.id.tv_record_content));
        assertTrue(detail.findViewById(R.id.sv_book_content).isShown());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.gif_play_mp3).getVisibility());
        Host.advance(1100);
        int goodMorning = readAndScore(detail);
        // Playing the recording shows gif_play_record; tapping iv_play_mp3 brings gif_play_mp3
        // back while tv_play_record stays visible.
        Host.click(detail, R.id.tv_play_record);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.gif_play_record).getVisibility());
        Host.click(detail, R.id.iv_play_mp3);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.gif_play_mp3).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_play_record).getVisibility());
        Host.advance(1100);
        tapPage(detail, 100, TOP);
        assertEquals("Hello", text(detail, R.id.tv_record_content));
        int hello = readAndScore(detail);

        // Page 2 opens with its single sentence "Thank you" already selected, and ll_commit is
        // visible on this last page.
        Host.click(detail, R.id.iv_next_page);
        assertEquals("2/2", text(detail, R.id.tv_page_num));
        assertEquals("Thank you", text(detail, R.id.tv_record_content));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_commit).getVisibility());
        int thankYou = readAndScore(detail);
        Host.click(detail, R.id.ll_commit);
        Dialog finished = finishDialog();

        // One row per item: Hello is 1, Good morning 2, Thank you 3. The last also carries page 2,
        // course 1 and a .wav file name.
        Map<Integer, JsonObject> records = records();
        assertEquals(3, records.size());
        assertEquals(hello, records.get(1).get("score").getAsInt());
        assertEquals(goodMorning, records.get(2).get("score").getAsInt());
        assertEquals(thankYou, records.get(3).get("score").getAsInt());
        assertEquals(2, records.get(3).get("page_id").getAsInt());
        assertEquals(1, records.get(3).get("course_id").getAsInt());
        assertTrue(records.get(3).get("mp3").getAsString().endsWith(".wav"));

        Host.advance(1100);
        // The share tap shows the install_wx toast, yet the OK answer from weChatSharedIt still
        // finishes the screen.
        finished.findViewById(R.id.iv_dialog_share_wx).performClick();
        assertEquals(detail.getString(R.string.install_wx), Host.lastToast());
        weChatSharedIt();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void anExcellentCoursePageIsReadAndSubmitted() {
        // Goes through the unit screen with the excellent flag: two courses, then one page under
        // the first, whose tap starts the screen that Host.next returns.
        Activity unit = Host.start(new Intent(RuntimeEnvironment.getApplication(), CourseUnitActivity.class)
                .putExtra("course_id", 1).putExtra("isTheLastCategory", true));
        Host.until(() -> CourseActivityTest.adapter(unit, R.id.rv_course_section).getData().size() == 2);
        CourseActivityTest.tapItem(unit, R.id.rv_course_section, 0);
        Host.until(() -> CourseActivityTest.adapter(unit, R.id.rv_course_section).getData().size() == 1);
        CourseActivityTest.tapItem(unit, R.id.rv_course_section, 0);
        Activity detail = Host.next();
        assertEquals("Songs _ 1", text(detail, R.id.tv_title));
        assertEquals("1/1", text(detail, R.id.tv_page_num));
        areas(detail, 1);
        tapPage(detail, 100, TOP);
        assertEquals("Twinkle twinkle", text(detail, R.id.tv_record_content));
        int score = readAndScore(detail);
        Host.click(detail, R.id.ll_commit);
        finishDialog();
        // The single sentence, item 4 on page 3, holds the score the dialog showed.
        assertEquals(score, records().get(4).get("score").getAsInt());
        assertEquals(3, records().get(4).get("page_id").getAsInt());
    }

    @Test
    public void submittingWaitsForEverySentenceSilenceIsNotKeptAndLeavingAsksOnlyAfterARecording() {
        Activity empty = openLesson(2, "Lesson 2");
        // Lesson 2 has no pages, so ll_empty shows and back leaves without asking.
        Host.until(() -> empty.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        Host.click(empty, R.id.iv_back);
        assertTrue(empty.isFinishing());

        Activity detail = openLesson(1, "Lesson 1");
        Host.until(() -> "1/2".equals(text(detail, R.id.tv_page_num)));
        Host.click(detail, R.id.iv_next_page);
        // Committing with sentences unread shows also_audio_not_recorded and sends no recordRead
        // request.
        Host.click(detail, R.id.ll_commit);
        assertEquals(detail.getString(R.string.also_audio_not_recorded), Host.lastToast());
        assertFalse(backend.requests.contains("POST /api/v1/student/course/recordRead"));

        // With no voice the end-of-speech toast appears and tv_play_record reads 0; readAndScore
        // then reads the same sentence again with voice.
        read(detail, 0);
        Host.until(() -> detail.getString(R.string.recoding_end_of_speech).equals(Host.lastToast()));
        assertEquals("0", text(detail, R.id.tv_play_record));

        readAndScore(detail);
        // After a recording, back asks with book_back_2: btn_no_back keeps the screen and btn_back
        // leaves it.
        Host.click(detail, R.id.iv_back);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(detail.getString(R.string.book_back_2), ((TextView) ask.findViewById(R.id.tv_dialog_content)).getText().toString());
        Host.advance(1100);
        ask.findViewById(R.id.btn_no_back).performClick();
        assertFalse(detail.isFinishing());
        Host.click(detail, R.id.iv_back);
        Host.advance(1100);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_back).performClick();
        assertTrue(detail.isFinishing());
    }
}
