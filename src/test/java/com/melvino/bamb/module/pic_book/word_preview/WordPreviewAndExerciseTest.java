/*
 * Covers the book home's word preview and exercise screens against the backend: playing and
 * recording words, the score screen that follows, restoring earlier recordings, the four kinds of
 * exercise question, wrong answers, leaving, and network failures. Each test opens a book home for
 * a book id and taps one of its buttons; page reaches a pager page's fragment view, record feeds a
 * Microphone into the recorder, and answer taps an option. An interceptor added in setUp throws
 * while offline is set, letting a test fail requests and then restore them; the backend's tables
 * are read to check what was saved.
 */
package com.melvino.bamb.module.pic_book.word_preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.melvino.bamb.Host;
import com.melvino.bamb.R;
import com.melvino.bamb.backend.StandInBackend;
import com.melvino.bamb.model.PicBookListBean;
import com.melvino.bamb.module.comment.ScoreDialogActivity;
import com.melvino.bamb.module.pic_book.SelectPicActivity;
import com.melvino.bamb.play.music.MusicPlayEngine;
import com.melvino.bamb.play.record.RecordUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import cn.jzvd.JzvdStd;

@RunWith(RobolectricTestRunner.class)
public class WordPreviewAndExerciseTest {
    private StandInBackend backend;
    private Application app;
    private SelectPicActivity home;
    /**
     * volatile because the interceptor may read it on another thread than the test that sets it.
     */
    private volatile boolean offline;

    @Before
    public void setUp() {
        backend = Host.backend();
        app = RuntimeEnvironment.getApplication();
        // the device's network, which a test can drop
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            if (offline) {
                // An IOException fails the request as a dropped network would.
                throw new IOException("offline");
            }
            return chain.proceed(chain.request());
        }).build());
        Host.logIn("lily", "lily123");
        // Clears activities started while logging in, so later peekNextStartedActivity checks see
        // only what the test starts.
        shadowOf(app).clearNextStartedActivities();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
        // The player and recorder are destroyed so the next test does not start with their state.
        MusicPlayEngine.Destroy();
        RecordUtils.Destroy();
    }

    /** The book home as the library opens it, then one of its buttons. */
    private Activity open(int bookId, int button) {
        // The library's list item is built from JSON holding only id and name, for example
        // {"id":1,"name":"Book 1"}.
        PicBookListBean.ListBean book = new Gson().fromJson("{\"id\":" + bookId + ",\"name\":\"Book " + bookId + "\"}",
                PicBookListBean.ListBean.class);
        // home is kept so tests can check its finish icons after the screen they opened saves a
        // result.
        home = (SelectPicActivity) Host.start(new Intent(app, SelectPicActivity.class)
                .putExtra("menu_index", 0).putExtra("list_item", book));
        Host.click(home, button);
        return Host.next();
    }

    private static ViewPager pager(Activity a) {
        return a.findViewById(R.id.vp_content);
    }

    /** The view of the pager's page at position, as the screens reach their fragments. */
    private static View page(Activity a, int position) {
        ViewPager pager = pager(a);
        return ((androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    /** A tap; the screens' click handlers drop a second tap before the looper has run. */
    private static void tap(View v) {
        v.performClick();
        Host.idle();
    }

    /** The view of this id on a dialog that shows, once there is one. */
    private static View onDialog(int id) {
        View[] found = new View[1];
        // Retries until some showing dialog holds the view; when several do, the last one in the
        // list is kept.
        Host.until(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(id) != null) {
                    found[0] = d.findViewById(id);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static JsonObject bookRecord(StandInBackend backend, int bookId) {
        // The first record with that book_id; null when the book has none.
        for (JsonElement e : backend.table("picbook_records")) {
            if (e.getAsJsonObject().get("book_id").getAsInt() == bookId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The microphone: silence for 0.2 s, then a voice when speaks. */
    private static final class Microphone implements ShadowAudioRecord.AudioRecordSource {
        final boolean speaks;
        /**
         * samples counts every sample handed out; volatile since the test waits on it while the
         * recorder fills buffers.
         */
        volatile int samples;

        Microphone(boolean speaks) {
            this.speaks = speaks;
            // Constructing a Microphone installs it as the recorder's source, replacing any
            // earlier one.
            ShadowAudioRecord.setSource(this);
        }

        @Override
        public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
            for (int i = 0; i < size; i++, samples++) {
                // Zeros up to sample 3200 and always when speaks is false; after that a sine of
                // amplitude 12000.
                buffer[offset + i] = speaks && samples > 3200 ? (short) (12000 * Math.sin(samples * 0.17)) : 0;
            }
            return size;
        }
    }

    /** Repeats the word of the current page into the microphone for about a second. */
    private void record(Activity words, boolean speaks) {
        Microphone mic = new Microphone(speaks);
        View page = page(words, pager(words).getCurrentItem());
        tap(page.findViewById(R.id.rippleBackground));
        // Stops only after the stop control shows and 16000 samples have been read.
        Host.until(() -> page.findViewById(R.id.gif_repeat_after).isShown() && mic.samples >= 16000);
        tap(page.findViewById(R.id.gif_repeat_after));
    }

    @Test
    public void wordPreviewPlaysAWordScoresItsRecordingAndMovesOn() {
        Activity words = open(1, R.id.iv_word_preview);
        assertEquals(WordPreviewActivity.class, words.getClass());
        // The pager gets its adapter once the word list has loaded.
        Host.until(() -> pager(words).getAdapter() != null);
        assertEquals(3, ((TabLayout) words.findViewById(R.id.tl_page)).getTabCount());
        View apple = page(words, 0);
        assertEquals("apple", text(apple, R.id.tv_word));

        tap(apple.findViewById(R.id.tv_word));
        Host.until(() -> MusicPlayEngine.getInstance().isPlaying());

        record(words, true);
        Host.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Activity score = Host.next();
        assertEquals(ScoreDialogActivity.class, score.getClass());
        // The first saved word record is for apple, word 1, and its score shows both on the score
        // screen and on the page.
        JsonObject saved = backend.table("wordex_word_records").get(0).getAsJsonObject();
        assertEquals(1, saved.get("word_id").getAsInt());
        assertTrue(saved.get("score").getAsInt() > 0);
        assertEquals(saved.get("score").getAsString(), text(score.getWindow().getDecorView(), R.id.tv_dialog_score));
        assertEquals(saved.get("score").getAsString(), text(apple, R.id.tv_play_record));
        assertTrue(apple.findViewById(R.id.tv_play_record).isShown());
        // Recording one word sets the book's word_star and shows the home's finish icon.
        assertTrue(bookRecord(backend, 1).get("word_star").getAsBoolean());
        assertTrue(home.findViewById(R.id.iv_word_finish).isShown());

        View commit = score.findViewById(R.id.btn_dialog_score_commit);
        // the button waits for the panda GIF, which plays on the screen's frames
        Host.until(() -> {
            // Advances 100 ms a loop so the GIF's frames play until the button is enabled.
            Host.advance(100);
            return commit.isEnabled();
        });
        commit.performClick();
        // receiveResult delivers the score screen's result to the word screen, which then moves
        // the pager one word on.
        shadowOf(words).receiveResult(score.getIntent(), shadowOf(score).getResultCode(), shadowOf(score).getResultIntent());
        // 500 ms lets the move to page 1 finish.
        Host.advance(500);
        assertEquals(1, pager(words).getCurrentItem());
        assertEquals(1, ((TabLayout) words.findViewById(R.id.tl_page)).getSelectedTabPosition());
    }

    @Test
    public void recordedWordsAreRestoredAndASilentRecordingIsNotSent() {
        // An earlier record for word 2, ball, with score 77, saved before the screen opens.
        JsonObject earlier = new JsonObject();
        earlier.addProperty("student_id", 1);
        earlier.addProperty("word_id", 2);
        earlier.addProperty("score", 77);
        earlier.addProperty("mp3", backend.baseUrl() + "/media/wordex/ball.wav");
        backend.table("wordex_word_records").add(earlier);

        Activity words = open(1, R.id.iv_word_preview);
        Host.until(() -> pager(words).getAdapter() != null);
        // Word 1 has no recording yet, so its play button only toasts.
        tap(page(words, 0).findViewById(R.id.tv_play_record));
        assertEquals(words.getString(R.string.not_record), Host.lastToast());
        ((TabLayout) words.findViewById(R.id.tl_page)).getTabAt(1).select();
        Host.idle();
        View ball = page(words, 1);
        assertEquals("77", text(ball, R.id.tv_play_record));
        tap(ball.findViewById(R.id.tv_play_record));
        // The GIF shows while the restored recording plays.
        Host.until(() -> ball.findViewById(R.id.gif_play_record).isShown());

        record(words, false);
        Host.until(() -> words.getString(R.string.recoding_end_of_speech).equals(Host.lastToast()));
        // No recordRead POST reached the backend, no score screen started, and the one earlier
        // record is all that remains.
        assertFalse(backend.requests.contains("POST /api/v1/student/ContentWord/recordRead"));
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertEquals(1, backend.table("wordex_word_records").size());
    }

    /** Answers the current exercise page with its option at position. */
    private static void answer(Activity exercise, int position) {
        RecyclerView options = page(exercise, pager(exercise).getCurrentItem()).findViewById(R.id.rv_option);
        tap(options.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_item_select));
    }

    @Test
    public void exercisesShowEachKindOfQuestionAndSubmitTheAnswers() {
        Activity exercise = open(1, R.id.iv_exercise);
        assertEquals(ExerciseActivity.class, exercise.getClass());
        Host.until(() -> pager(exercise).getAdapter() != null);
        // Four pages, one for each kind of question: text, picture, audio, video.
        assertEquals(4, pager(exercise).getAdapter().getCount());
        String media = backend.baseUrl() + "/media/wordex/";

        View textQuestion = page(exercise, 0);
        assertEquals("Which one says apple?", text(textQuestion, R.id.tv_title_center));
        RecyclerView audioOptions = textQuestion.findViewById(R.id.rv_option);
        // Options are a list on this page, unlike the grid on the audio question's page.
        assertFalse(audioOptions.getLayoutManager() instanceof GridLayoutManager);
        // Tapping option 1's play area plays its sound without choosing it.
        tap(audioOptions.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.fl_item_option));
        Host.until(() -> MusicPlayEngine.getInstance().isPlaying());
        answer(exercise, 0);
        // 800 ms lets the screen move to the next page after an answer.
        Host.advance(800);
        assertEquals(1, pager(exercise).getCurrentItem());

        View picture = page(exercise, 1);
        assertTrue(picture.findViewById(R.id.sl_pic).isShown());
        assertEquals("cat", text(((RecyclerView) picture.findViewById(R.id.rv_option)).findViewHolderForAdapterPosition(1).itemView,
                R.id.tv_item_option));
        answer(exercise, 1);
        Host.advance(800);

        View audio = page(exercise, 2);
        assertTrue(audio.findViewById(R.id.fl_audio).isShown());
        assertTrue(((RecyclerView) audio.findViewById(R.id.rv_option)).getLayoutManager() instanceof GridLayoutManager);
        answer(exercise, 0);
        Host.advance(800);

        View video = page(exercise, 3);
        assertTrue(video.findViewById(R.id.fl_video).isShown());
        // The video question's player is given the media file's URL on the backend.
        assertEquals(media + "blue.mp4", ((JzvdStd) video.findViewById(R.id.jz_video)).jzDataSource.getCurrentUrl());
        answer(exercise, 1);
        // Answering the last page submits all four answers, all of them right here.
        Host.until(() -> !backend.table("wordex_exercise_results").isEmpty());
        JsonObject result = backend.table("wordex_exercise_results").get(0).getAsJsonObject();
        assertEquals(4, result.get("right").getAsInt());
        assertTrue(bookRecord(backend, 1).get("exercise_star").getAsBoolean());
        Host.until(() -> home.findViewById(R.id.iv_exercise_finish).isShown());
        Host.advance(800);
        // The pager stays on the last page; the dialog's confirm button closes the screen.
        assertEquals(3, pager(exercise).getCurrentItem());

        tap(onDialog(R.id.btn_confirm));
        assertTrue(exercise.isFinishing());
    }

    @Test
    public void aWrongAnswerShakesEachPageTakesOneAnswerAndBackAsksFirst() {
        // Back with no answer given leaves at once.
        Activity exercise = open(2, R.id.iv_exercise);
        Host.until(() -> pager(exercise).getAdapter() != null);
        Host.click(exercise, R.id.iv_back);
        assertTrue(exercise.isFinishing());

        Activity book1 = open(1, R.id.iv_exercise);
        Host.until(() -> pager(book1).getAdapter() != null);
        Vibrator vibrator = (Vibrator) book1.getSystemService(Context.VIBRATOR_SERVICE);
        answer(book1, 0);
        // A right answer does not vibrate: no pattern was set.
        assertNull(shadowOf(vibrator).getPattern());
        Host.advance(800);
        answer(book1, 0);
        // A wrong answer vibrates, with 500 ms at index 1 of the pattern.
        assertEquals(500, shadowOf(vibrator).getPattern()[1]);
        // A second tap on the same page is not taken: the saved result keeps the first, wrong
        // pick.
        answer(book1, 1);
        Host.advance(800);
        // Pages 0 and 1 answered, so page 2 is current.
        assertEquals(2, pager(book1).getCurrentItem());

        Host.click(book1, R.id.iv_back);
        // With answers given, back asks first with the exercise_back text, and btn_no_back stays.
        assertEquals(book1.getString(R.string.exercise_back), ((TextView) onDialog(R.id.tv_dialog_content)).getText().toString());
        tap(onDialog(R.id.btn_no_back));
        assertFalse(book1.isFinishing());
        answer(book1, 0);
        Host.advance(800);
        answer(book1, 1);
        Host.until(() -> !backend.table("wordex_exercise_results").isEmpty());
        JsonObject result = backend.table("wordex_exercise_results").get(0).getAsJsonObject();
        // Four entries in page order with three right, the wrong one being page two's first pick.
        assertEquals("11,21,31,42", result.get("option").getAsString());
        assertEquals(3, result.get("right").getAsInt());

        Host.click(book1, R.id.iv_back);
        tap(onDialog(R.id.btn_back));
        assertTrue(book1.isFinishing());
    }

    @Test
    public void offlineTheListLoadsAgainOnATapAndAFailedSubmitIsOfferedAgain() {
        offline = true;
        // Book 2's list request fails, so the error view shows instead of the pager.
        Activity exercise = open(2, R.id.iv_exercise);
        View error = exercise.findViewById(R.id.ll_error);
        Host.until(error::isShown);
        offline = false;
        // Tapping the error view loads the list again, now online.
        error.performClick();
        Host.until(() -> pager(exercise).getAdapter() != null);
        assertEquals("Which one is an animal?", text(page(exercise, 0), R.id.tv_title_center));

        offline = true;
        // This one answer submits book 2's result at once, and the submit fails offline.
        answer(exercise, 0);
        // The failed submit offers a retry dialog and nothing reached the backend.
        View again = onDialog(R.id.btn_dialog_right);
        assertTrue(backend.table("wordex_exercise_results").isEmpty());
        offline = false;
        // Retrying online saves the result and shows the home's exercise finish icon.
        tap(again);
        Host.until(() -> home.findViewById(R.id.iv_exercise_finish).isShown());
        JsonObject result = backend.table("wordex_exercise_results").get(0).getAsJsonObject();
        assertEquals("51", result.get("option").getAsString());
        assertEquals(1, result.get("right").getAsInt());
        assertTrue(bookRecord(backend, 2).get("exercise_star").getAsBoolean());
    }
}
