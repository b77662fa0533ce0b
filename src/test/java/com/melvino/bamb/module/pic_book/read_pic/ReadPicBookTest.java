/*
 * Walks a child through reading picture book 1: opening the reader from the library and book home,
 * tapping a page's hot areas to pick a sentence, recording each sentence and confirming the score
 * screen, then finishing the book. Voice feeds the recorder a timed tone; record and confirm carry
 * a recording through the score screen and back into the reader; tapArea and turnPage turn image
 * coordinates and swipes into touch events on the flip view. The tests check the sentence counters
 * and wave gauge, when the finish button and leave dialogs appear, how scores map to stars, and
 * what the backend stores.
 */
package com.melvino.bamb.module.pic_book.read_pic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.melvino.bamb.Host;
import com.melvino.bamb.R;
import com.melvino.bamb.app.App;
import com.melvino.bamb.backend.StandInBackend;
import com.melvino.bamb.model.BookInfoBean;
import com.melvino.bamb.module.comment.ScoreDialogActivity;
import com.melvino.bamb.module.main.GrowReportActivity;
import com.melvino.bamb.module.pageview.ClickView;
import com.melvino.bamb.module.pic_book.PictureBookTest;
import com.melvino.bamb.module.pic_book.SelectPicActivity;
import com.melvino.bamb.play.music.MusicPlayEngine;
import com.melvino.bamb.play.record.RecordInterface;
import com.melvino.bamb.views.flipview.FlipView;
import com.tencent.taisdk.TAIOralEvaluationRet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReadPicBookTest {
    private StandInBackend backend;
    private Activity library;
    private Activity home;

    @Before
    public void setUp() {
        backend = Host.backend();
        // Granted before any reader opens, so recording can start in every test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        // Removes the microphone source a test installed, so none carries into the next test.
        ShadowAudioRecord.clearSource();
    }

    /** The microphone: silence, then a steady tone for the given time as the child's voice, then silence. */
    private static final class Voice implements ShadowAudioRecord.AudioRecordSource {
        private static final int RATE = 16000;
        /**
         * A quarter second of silence before the voice: 16000 / 4 = 4000 samples.
         */
        private final int lead = RATE / 4;
        /**
         * speech is in samples: 1200 ms gives 16000 * 1200 / 1000 = 19200.
         */
        private final int speech;
        private final double amplitude;
        /**
         * read counts samples handed out over all calls; volatile so its value is seen by the
         * thread that polls done().
         */
        private volatile long read;

        Voice(int speechMs, double amplitude) {
            this.speech = RATE * speechMs / 1000;
            this.amplitude = amplitude;
        }

        @Override
        public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
            for (int i = 0; i < sizeInShorts; i++, read++) {
                // A sample is voiced only inside [lead, lead + speech); with speech or amplitude 0
                // the whole stream is silence.
                boolean speaking = read >= lead && read < lead + speech;
                audioData[offsetInShorts + i] = speaking ? (short) (amplitude * Math.sin(2 * Math.PI * 440 * read / RATE)) : 0;
            }
            return sizeInShorts;
        }

        /** Heard all of it, and a quarter second of silence after. */
        boolean done() {
            // For Voice(800, ...) that is 2 * 4000 + 12800 = 20800 samples.
            return read >= 2L * lead + speech;
        }
    }

    /** From the start: the library, book 1's home, and reading it: its pages downloaded, then the reader. */
    private Activity openReader() {
        // home and library are kept from the first call, so a later call reuses the same book home
        // and only taps read again.
        if (home == null) {
            library = PictureBookTest.openLibrary();
            home = PictureBookTest.openBook(library, 0);
        }
        Host.click(home, R.id.iv_read);
        Intent[] read = new Intent[1];
        // The one-element array lets the lambda hand back the intent it found.
        Host.until(() -> (read[0] = Host.nextIntent()) != null);
        // as on a device, the page image comes over the network after the screen is laid out
        Glide.with(App.mContext).pauseRequests();
        Activity reader = Host.start(read[0]);
        assertEquals(ReadPicBookActivity.class, reader.getClass());
        Glide.with(App.mContext).resumeRequests();
        // the page's hot areas are placed once its image has loaded
        Host.until(() -> !ReflectionHelpers.<List<?>>getField(clickView(reader), "touchAreaList").isEmpty());
        Host.advance(1000);
        return reader;
    }

    private static FlipView flipView(Activity reader) {
        return reader.findViewById(R.id.flip_view_1);
    }

    private static ClickView clickView(Activity reader) {
        FlipView flip = flipView(reader);
        // Child 0 while on the first page, child 1 from then on.
        return flip.getChildAt(flip.getCurrentPage() < 1 ? flip.getCurrentPage() : 1).findViewById(R.id.iv_book);
    }

    /** A tap on the middle of the page's hot area (coordinate "x,y,w,h" in pixels of the 495x232 page image). */
    private static void tapArea(Activity reader, String coordinate) {
        String[] c = coordinate.split(",");
        ClickView view = clickView(reader);
        // For "280,160,150,40" the centre is (280 + 75, 160 + 20) = (355, 180) in image pixels,
        // then scaled by the view's size over 495 by 232.
        float x = view.getWidth() * (Integer.parseInt(c[0]) + Integer.parseInt(c[2]) / 2f) / 495;
        float y = view.getHeight() * (Integer.parseInt(c[1]) + Integer.parseInt(c[3]) / 2f) / 232;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        // Down and up go to the flip view rather than the page, so the tap passes through it as a
        // finger's would.
        flipView(reader).dispatchTouchEvent(down);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        flipView(reader).dispatchTouchEvent(up);
        Host.idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Reads the sentence aloud into the recorder and stops it; the score screen that opens. */
    private static Activity record(Activity reader, Voice voice) {
        return record(reader, voice, true);
    }

    private static Activity record(Activity reader, Voice voice, boolean scored) {
        ShadowAudioRecord.setSource(voice);
        // Whichever of the two start controls shows is the one tapped.
        View start = reader.findViewById(R.id.rippleBackground).isShown() ? reader.findViewById(R.id.rippleBackground)
                : reader.findViewById(R.id.iv_repeat_after);
        PictureBookTest.tap(start);
        Host.until(() -> reader.findViewById(R.id.gif_repeat_after).isShown());
        // Waiting for done() means the whole voice and the trailing silence were read before the
        // stop tap.
        Host.until(voice::done);
        Host.click(reader, R.id.gif_repeat_after);
        // With no score expected no screen is started, so there is nothing to return.
        if (!scored) {
            return null;
        }
        Intent[] score = new Intent[1];
        Host.until(() -> (score[0] = Host.nextIntent()) != null);
        return Host.start(score[0]);
    }

    /** The score screen's button once its panda has played, and the score handed back to the reader. */
    private static void confirm(Activity reader, Activity score) {
        View ok = score.findViewById(R.id.btn_dialog_score_commit);
        // the panda plays on screen, frame by frame
        Host.until(() -> {
            // Each loop advances 50 ms so the panda's frames run until the commit button is
            // enabled.
            Host.advance(50);
            return ok.isEnabled();
        });
        Host.click(score, R.id.btn_dialog_score_commit);
        // receiveResult hands the score screen's result code and intent to the reader's
        // onActivityResult.
        shadowOf(reader).receiveResult(score.getIntent(), shadowOf(score).getResultCode(), shadowOf(score).getResultIntent());
        Host.idle();
    }

    /** The dialog on screen that has this view; null when none has. */
    private static Dialog dialogWith(int id) {
        // Idles first so a dialog shown by a pending message is found; the first showing dialog
        // holding the view is returned.
        Host.idle();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** The wave gauge as drawn: its title and water level. */
    private static String gauge(Activity reader) {
        View wave = reader.findViewById(R.id.waveLoadingView);
        // Reads the gauge's centerTitle and progress fields, giving for example "1/3 33" after one
        // of three sentences.
        return ReflectionHelpers.getField(wave, "centerTitle") + " " + ReflectionHelpers.getField(wave, "progress");
    }

    /** A finger drawn across the page, from the right edge to the left for the next page, the other way for the one before. */
    private static void turnPage(Activity reader, boolean forward) {
        FlipView flip = flipView(reader);
        float y = flip.getHeight() * 0.6f;
        // Forward starts at 95% of the width and moves 9% left ten times, ending at 5%; backward
        // mirrors it.
        float from = flip.getWidth() * (forward ? 0.95f : 0.05f);
        float step = flip.getWidth() * (forward ? -0.09f : 0.09f);
        long now = SystemClock.uptimeMillis();
        flip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            flip.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20, MotionEvent.ACTION_MOVE, from + i * step, y, 0));
        }
        // Moves go 20 ms apart over 200 ms and the up comes at 220 ms; the 1000 ms advance lets
        // the flip settle.
        flip.dispatchTouchEvent(MotionEvent.obtain(now, now + 220, MotionEvent.ACTION_UP, from + 10 * step, y, 0));
        Host.advance(1000);
    }

    @Test
    public void readingTheBookRecordsEverySentenceAndLightsItsStar() {
        Activity reader = openReader();
        // Every page file named in the reader's info_list must have been downloaded to disk.
        for (BookInfoBean page : (List<BookInfoBean>) reader.getIntent().getSerializableExtra("info_list")) {
            assertTrue(new File(page.getDownload_file_path()).isFile());
        }
        assertEquals("Hello, Sam.", text(reader, R.id.tv_book_content));
        // Nothing recorded yet: none of three sentences, water level 0.
        assertEquals("0/3 0", gauge(reader));

        tapArea(reader, "280,160,150,40");
        assertEquals("I like red.", text(reader, R.id.tv_book_content));
        assertTrue(MusicPlayEngine.getInstance().isPlaying());
        // 600 ms passes while the sentence audio plays before recording starts.
        Host.advance(600);
        Activity score = record(reader, new Voice(1200, 16000));
        assertEquals("100", text(score, R.id.tv_dialog_score));
        confirm(reader, score);
        assertEquals(reader.getString(R.string.score, 100), text(reader, R.id.tv_score));
        // record_num gives sentences recorded on this page out of its two.
        assertEquals(reader.getString(R.string.record_num, 1, 2), text(reader, R.id.tv_page_music_num));
        // 1/3 shows as 33 and later 2/3 as 66, so the level is cut down rather than rounded.
        assertEquals("1/3 33", gauge(reader));

        tapArea(reader, "60,30,150,40");
        assertEquals("Hello, Sam.", text(reader, R.id.tv_book_content));
        confirm(reader, record(reader, new Voice(800, 16000)));
        assertEquals("2/3 66", gauge(reader));
        assertFalse(reader.findViewById(R.id.iv_finish).isShown());

        turnPage(reader, true);
        assertEquals(1, flipView(reader).getCurrentPage());
        assertEquals("Goodbye, Sam.", text(reader, R.id.tv_book_content));
        confirm(reader, record(reader, new Voice(800, 16000)));
        assertTrue(reader.findViewById(R.id.iv_finish).isShown());

        Host.click(reader, R.id.iv_finish);
        Host.until(() -> dialogWith(R.id.btn_dialog_finish) != null);
        // Index 2: the reading saved here follows the two rows the backend holds before, the count
        // the leaving test finds unchanged.
        JsonObject reading = backend.table("picbook_readings").get(2).getAsJsonObject();
        assertEquals(1, reading.get("student_id").getAsInt());
        assertEquals(100, reading.get("score").getAsInt());
        // One mp3 per recorded sentence, three in all.
        assertEquals(3, reading.getAsJsonArray("mp3").size());
        // the book's home and the library light the read star; the next book opens
        assertTrue(home.findViewById(R.id.iv_read_finish).isShown());
        // The library's list of ten books is reloaded before its star is read.
        Host.until(() -> PictureBookTest.books(library).getData().size() == 10);
        assertTrue(PictureBookTest.books(library).getData().get(0).isRead_star());
        assertEquals(SelectPicActivity.class, PictureBookTest.openBook(library, 1).getClass());

        PictureBookTest.tap(dialogWith(R.id.btn_dialog_finish).findViewById(R.id.btn_dialog_finish));
        assertEquals(GrowReportActivity.class.getName(), Host.nextIntent().getComponent().getClassName());
        assertTrue(reader.isFinishing());
    }

    @Test
    public void theFinishComesOnlyOnTheLastPageOnceEverySentenceIsRecordedAndLeavingAsksFirst() {
        Activity reader = openReader();
        // With nothing recorded, back leaves at once without a dialog.
        reader.onBackPressed();
        assertTrue(reader.isFinishing());

        // openReader reuses the same home, tapping read again for a fresh reader.
        Activity again = openReader();
        turnPage(again, true);
        confirm(again, record(again, new Voice(800, 16000)));
        // One sentence on the last page is not enough: the finish needs all three.
        assertFalse(again.findViewById(R.id.iv_finish).isShown());
        again.onBackPressed();
        // After a recording, back asks first; btn_no_back keeps the reader open.
        PictureBookTest.tap(dialogWith(R.id.btn_no_back).findViewById(R.id.btn_no_back));
        assertFalse(again.isFinishing());

        turnPage(again, false);
        assertEquals(0, flipView(again).getCurrentPage());
        confirm(again, record(again, new Voice(800, 16000)));
        tapArea(again, "280,160,150,40");
        confirm(again, record(again, new Voice(1200, 16000)));
        assertEquals("3/3 100", gauge(again));
        // All three recorded, yet the first page still hides the finish; it shows once the last
        // page is turned to.
        assertFalse(again.findViewById(R.id.iv_finish).isShown());
        turnPage(again, true);
        assertTrue(again.findViewById(R.id.iv_finish).isShown());

        again.onBackPressed();
        PictureBookTest.tap(dialogWith(R.id.btn_back).findViewById(R.id.btn_back));
        assertTrue(again.isFinishing());
        // Leaving through btn_back saves no reading, so the table keeps its two rows.
        assertEquals(2, backend.table("picbook_readings").size());
    }

    @Test
    public void scoresRoundUpNearTheTopSilenceKeepsNothingAndTheStarsFollowTheScore() {
        Activity reader = openReader();
        // Silence: scored is false because no score screen opens; the end-of-speech toast shows
        // instead.
        record(reader, new Voice(0, 0), false);
        Host.until(() -> reader.getString(R.string.recoding_end_of_speech).equals(Host.lastToast()));
        assertNull(Host.nextIntent());
        assertEquals(reader.getString(R.string.record_num, 0, 2), text(reader, R.id.tv_page_music_num));

        // 98.4 is handed on as 100 while 97.9 becomes 97.
        assertEquals(100, scored(reader, 98.4));
        assertEquals(97, scored(reader, 97.9));
        // Both scores were for the same sentence, so the count is 1 of 2, not 2.
        assertEquals(reader.getString(R.string.record_num, 1, 2), text(reader, R.id.tv_page_music_num));

        // Each pair is a score beside a star boundary and the stars it earns: 60 gives one, 61
        // two, 85 two, 86 three.
        int[][] stars = {{60, 1}, {61, 2}, {85, 2}, {86, 3}};
        for (int[] s : stars) {
            Activity score = Host.start(new Intent(reader, ScoreDialogActivity.class).putExtra("suggestedScore", s[0]));
            // a star not earned keeps the layout's grey one
            int[] ids = {R.id.iv_star_1, R.id.iv_star_2, R.id.iv_star_3};
            int[] litImages = {R.mipmap.dialog_score_select_star_1, R.mipmap.dialog_score_select_star_2, R.mipmap.dialog_score_select_star_3};
            int lit = 0;
            for (int i = 0; i < ids.length; i++) {
                ImageView star = score.findViewById(ids[i]);
                // A star counts as lit only when its drawable was made from that star's lit image.
                lit += star.getDrawable() != null && shadowOf(star.getDrawable()).getCreatedFromResId() == litImages[i] ? 1 : 0;
            }
            assertEquals("stars for " + s[0], s[1], lit);
        }
    }

    /** The recorder's result for the sentence as the evaluation service hands it over; the score the score screen gets. */
    private static int scored(Activity reader, double suggested) {
        // Builds the evaluation result by hand and calls the reader's onEvaluationData directly,
        // skipping the microphone; the suggestedScore extra of the intent it starts is returned,
        // or -1 when the extra is missing.
        TAIOralEvaluationRet ret = new TAIOralEvaluationRet();
        ret.suggestedScore = suggested;
        ret.audioUrl = "";
        ((RecordInterface) reader).onEvaluationData(ret);
        return Host.nextIntent().getIntExtra("suggestedScore", -1);
    }

    @Test
    public void aPageMadeWithoutTheBigIconFlagDrawsItsAreasAndTakesTapsBesideThem() {
        ClickView page = new ClickView(RuntimeEnvironment.getApplication());
        // Laid out at the image's own 495 by 232, so area coordinates and touch points are the
        // same pixels.
        page.layout(0, 0, 495, 232);
        BookInfoBean.ItemBean item = new BookInfoBean.ItemBean();
        item.setCoordinate("200,100,60,40");
        // One area from x 200 to 260 and y 100 to 140.
        page.setRect(Collections.singletonList(item), 495, 232);
        page.draw(new Canvas(Bitmap.createBitmap(495, 232, Bitmap.Config.ARGB_8888)));
        int[] tapped = {-1};
        page.setOnItemSelectListener(i -> tapped[0] = i);
        // the icon stands left of the area, and a tap on it is a tap on the area
        page.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 195, 120, 0));
        assertEquals(0, tapped[0]);
    }
}
