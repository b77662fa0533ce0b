/*
 * Drives the reading, word and exercise homework screens and the result screen, then checks what
 * reached the backend, both through its request log and through its tables. setUp logs in, grants
 * the recording and storage permissions, and installs a fake microphone. The fake plays each
 * recording a 600 ms tone at 16 kHz and then silence, so speech scoring receives a voice.
 * readAloud, commit and shared walk one item through recording, the score dialog, the submit
 * confirmation and the start of the result screen. count tallies exact request strings, which is
 * how the tests check that each item is sent once and only when the code sends it.
 */
package com.melvino.bamb.module.myclass.task;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvino.bamb.Host;
import com.melvino.bamb.R;
import com.melvino.bamb.backend.StandInBackend;
import com.melvino.bamb.module.course.detail.CourseDetailActivityTest;
import com.melvino.bamb.model.SubmitTaskResultBean;
import com.melvino.bamb.module.myclass.MyClassTest;
import com.melvino.bamb.module.myclass.task_show.TaskShowActivity;
import com.melvino.bamb.play.record.RecordUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class HomeworkTest {
    /**
     * Prefix of the task endpoints whose requests count tallies, e.g. "POST " + API +
     * "submitReadItem".
     */
    private static final String API = "/api/v1/student/task/";
    private StandInBackend backend;
    /** Samples the microphone has handed out in the current recording. */
    private final AtomicInteger heard = new AtomicInteger();
    /**
     * The last AudioRecord the source provider was given; a different one means a new recording.
     */
    private final AtomicReference<Object> recorder = new AtomicReference<>();

    @Before
    public void setUp() throws IOException {
        backend = Host.backend();
        MyClassTest.logIn(backend);
        // Granting these up front makes permission checks pass, so recording starts without a
        // runtime request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // the microphone: each recording hears 600 ms of a voice (a tone), then silence
        ShadowAudioRecord.AudioRecordSource microphone = new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audio, int offset, int size, boolean blocking) {
                // n keeps counting across reads: samples below 600 * 16 = 9600 (600 ms at 16
                // samples per ms) are a 300 Hz sine of amplitude 12000; every later sample is 0.
                for (int i = 0; i < size; i++) {
                    int n = heard.getAndIncrement();
                    audio[offset + i] = n < 600 * 16 ? (short) (12000 * Math.sin(n * 2 * Math.PI * 300 / 16000)) : 0;
                }
                // Each read is filled completely, blocking or not.
                return size;
            }
        };
        ShadowAudioRecord.setSourceProvider(record -> {
            // getAndSet swaps in the current record; heard resets only when the record changes, so
            // repeated reads of one recording keep advancing through the tone.
            if (recorder.getAndSet(record) != record) {
                heard.set(0);
            }
            return microphone;
        });
    }

    /** A homework screen as the task list's dialog starts it. */
    private static Activity open(Class<? extends Activity> screen, int task, String title) {
        // Uses the same item_id and item_title extras that the task dialog's intents carry in
        // MyClassTest.
        return Host.start(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("item_id", task).putExtra("item_title", title));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Reads the current sentence or word aloud and closes the score dialog; the score it showed. */
    private int readAloud(Activity a) {
        // Reset here as well, in case the screen reuses its recorder for the next item.
        heard.set(0);
        Host.click(a, R.id.rippleBackground);
        // Waits until at least 16 * 900 = 14400 samples (900 ms) have been read, which is past the
        // 600 ms tone and into the silence.
        Host.until(() -> RecordUtils.getInstance().isRecording() && heard.get() >= 16 * 900);
        Host.click(a, R.id.gif_repeat_after);
        // Whatever stops the recording, scoring ends with the dialog holding tv_dialog_score_df,
        // whose text must parse as an integer above 0.
        Dialog dialog = Host.dialogWith(R.id.tv_dialog_score_df);
        int score = Integer.parseInt(((TextView) dialog.findViewById(R.id.tv_dialog_score_df)).getText().toString());
        assertTrue(score > 0);
        Host.advance(1100);
        // The commit button closes the score dialog before the next step.
        dialog.findViewById(R.id.btn_dialog_score_commit).performClick();
        Host.idle();
        return score;
    }

    /** Commit, and the dialog's confirm. */
    private static void commit(Activity a) {
        Host.click(a, R.id.ll_commit);
        // The latest dialog must be the commit confirmation, which is checked by its title before
        // its right button is tapped.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.commit_task), ((TextView) confirm.findViewById(R.id.tv_dialog_title)).getText().toString());
        Host.advance(1100);
        confirm.findViewById(R.id.btn_dialog_right).performClick();
        Host.idle();
    }

    /** The result screen the homework screen started when its task was submitted. */
    private static Intent shared(Activity homework) {
        // The homework screen finishes once submission succeeds, so waiting for that first leaves
        // the result screen's intent in the queue.
        Host.until(homework::isFinishing);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShareTaskActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static SubmitTaskResultBean result(Intent share) {
        // The result travels as a Serializable SubmitTaskResultBean under resultBean.
        return (SubmitTaskResultBean) share.getSerializableExtra("resultBean");
    }

    private int count(String request) {
        int n = 0;
        for (String r : backend.requests) {
            // Counts exact matches only; a request string with a different method or path is not
            // counted.
            n += r.equals(request) ? 1 : 0;
        }
        return n;
    }

    private JsonObject lastResult() {
        // The newest row of myclass_results, i.e. the one the latest submit wrote; this fails if
        // the table is empty.
        return backend.table("myclass_results").get(backend.table("myclass_results").size() - 1).getAsJsonObject();
    }

    @Test
    public void aReadingHomeworkIsReadPageByPageAndSubmitted() {
        Activity read = open(HomeworkReadActivity.class, 1, "朗读：My Family");
        Host.until(() -> "1/2".equals(text(read, R.id.tv_page_num)));
        assertEquals("朗读：My Family", text(read, R.id.tv_title));
        int first = readAloud(read);
        Host.click(read, R.id.iv_next_page);
        Host.until(() -> "2/2".equals(text(read, R.id.tv_page_num)));
        // Turning the page sends the first page's reading once.
        assertEquals(1, count("POST " + API + "submitReadItem"));
        int second = readAloud(read);
        commit(read);
        Intent share = shared(read);
        assertEquals("read", share.getStringExtra("whereCome"));
        assertEquals(1, share.getIntExtra("item_id", 0));
        // The result score is the integer mean of the page scores, e.g. 80 and 91 give 85.
        assertEquals((first + second) / 2, result(share).getScore());
        assertEquals(1, count("POST " + API + "recordUseTime"));
        assertEquals(2, count("POST " + API + "submitReadItem"));
        JsonObject saved = lastResult();
        assertEquals(1, saved.get("task_id").getAsInt());
        // The saved result belongs to task 1 and keeps one audio entry for each of the two pages.
        assertEquals(2, saved.getAsJsonArray("audio").size());
    }

    @Test
    public void aPageScoredThenLeftBackwardsIsSentWhenTurnedAgain() {
        // A third page (id 4) with one item is added to task 1, so the book shows three pages.
        backend.table("myclass_read_pages").add(JsonParser.parseString("{\"id\":4,\"task_id\":1,\"file_path\":\"page-1.png\","
                + "\"item\":[{\"id\":4,\"text\":\"This is my cat\",\"coordinate\":\"20,20,160,60\",\"mp3\":\"item.wav\",\"eval_mode\":1}]}"));
        Activity read = open(HomeworkReadActivity.class, 1, "朗读：My Family");
        Host.until(() -> "1/3".equals(text(read, R.id.tv_page_num)));
        readAloud(read);
        Host.click(read, R.id.iv_next_page);
        Host.until(() -> "2/3".equals(text(read, R.id.tv_page_num)));
        readAloud(read);
        Host.click(read, R.id.iv_pre_page);
        Host.click(read, R.id.iv_next_page);
        // Going back and then forward returns to page 2 at once, without a reload.
        assertEquals("2/3", text(read, R.id.tv_page_num));
        assertEquals(View.VISIBLE, read.findViewById(R.id.iv_pre_page).getVisibility());
        Host.click(read, R.id.iv_next_page);
        Host.until(() -> "3/3".equals(text(read, R.id.tv_page_num)));
        // Two sends: page 1 on the first turn, and page 2 when it is turned again after being left
        // backwards.
        assertEquals(2, count("POST " + API + "submitReadItem"));
    }

    @Test
    public void aReadingHomeworkResumesAfterThePageLastSent() {
        // An answer of 77 is seeded for item 1, and progress is seeded with last_do_id 1 and
        // use_time 100.
        JsonObject answer = JsonParser.parseString("{\"student_id\":1,\"task_id\":1,\"kind\":\"read\",\"item_id\":1,"
                + "\"score\":77,\"mp3\":\"\",\"option_id\":0}").getAsJsonObject();
        backend.table("myclass_answers").add(answer);
        backend.table("myclass_progress").add(JsonParser.parseString(
                "{\"student_id\":1,\"task_id\":1,\"last_do_id\":1,\"use_time\":100}"));
        Activity read = open(HomeworkReadActivity.class, 1, "朗读：My Family");
        // The screen opens on the page after the last one sent.
        Host.until(() -> "2/2".equals(text(read, R.id.tv_page_num)));
        int second = readAloud(read);
        commit(read);
        Intent share = shared(read);
        // The seeded 77 counts toward the mean, e.g. 77 and 90 give 83, and the time starts from
        // the seeded 100.
        assertEquals((77 + second) / 2, result(share).getScore());
        assertTrue(result(share).getUse_time() >= 100);
        // Only page 2 is sent; page 1 was already on record.
        assertEquals(1, count("POST " + API + "submitReadItem"));
    }

    @Test
    public void aReadingHomeworkThatFailedToLoadShowsTheBookOnRetry() {
        // With grade_id set to 2 on the first task, the screen ends up on its error view with the
        // book invisible.
        backend.table("myclass_tasks").get(0).getAsJsonObject().addProperty("grade_id", 2);
        Activity read = open(HomeworkReadActivity.class, 1, "朗读：My Family");
        Host.until(() -> read.findViewById(R.id.ll_error).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, read.findViewById(R.id.ll_book).getVisibility());
        backend.table("myclass_tasks").get(0).getAsJsonObject().addProperty("grade_id", 1);
        // Once the value is restored, tapping the error view reloads and shows the book and its
        // content.
        Host.click(read, R.id.ll_error);
        Host.until(() -> "1/2".equals(text(read, R.id.tv_page_num)));
        assertEquals(View.VISIBLE, read.findViewById(R.id.ll_book).getVisibility());
        assertEquals(View.VISIBLE, read.findViewById(R.id.sv_book_content).getVisibility());
    }

    @Test
    public void aWordHomeworkIsSaidWordByWordAndSubmitted() {
        Activity words = open(HomeworkWordPreviewActivity.class, 2, "单词：Fruit");
        Host.until(() -> "1/2".equals(text(words, R.id.tv_page_num)));
        // Words are shown one per page, apple then cherry, each sent as it is read.
        assertEquals("apple", text(words, R.id.tv_content));
        int apple = readAloud(words);
        Host.click(words, R.id.iv_next_page);
        Host.until(() -> "2/2".equals(text(words, R.id.tv_page_num)));
        assertEquals("cherry", text(words, R.id.tv_content));
        int cherry = readAloud(words);
        commit(words);
        Intent share = shared(words);
        assertEquals("word", share.getStringExtra("whereCome"));
        assertEquals((apple + cherry) / 2, result(share).getScore());
        assertEquals(2, count("POST " + API + "submitWordItem"));
        assertEquals(1, count("POST " + API + "recordUseTime"));
    }

    /** Picks the option at this index on the current question. */
    private static void choose(Activity exercise, int index) {
        ViewPager pager = exercise.findViewById(R.id.vp_answer);
        // The fragment is taken from the pager's adapter at the current item, and its option list
        // is then reached through its view.
        HomeworkExerciseFragment page = (HomeworkExerciseFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        RecyclerView options = page.getView().findViewById(R.id.rv_option);
        // Idling lets the option rows be bound before the row at index is looked up.
        Host.idle();
        options.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.iv_item_select).performClick();
        Host.idle();
    }

    private static void next(Activity exercise, String page) {
        Host.click(exercise, R.id.iv_next_page);
        // Waits for the page counter to read the given text, e.g. "2/4".
        Host.until(() -> page.equals(text(exercise, R.id.tv_page_num)));
    }

    @Test
    public void anExerciseHomeworkFromTheTaskListIsAnsweredAndTheListRefreshed() {
        Activity tasks = MyClassTest.openTasks();
        // The exercise is started from a real task list, so the list's later refresh can be
        // checked.
        Host.advance(1100);
        MyClassTest.tapTask(tasks, "测验：Animals").findViewById(R.id.iv_goto_homework).performClick();
        Activity quiz = Host.next();
        assertEquals(HomeworkExerciseActivity.class, quiz.getClass());
        Host.until(() -> "1/4".equals(text(quiz, R.id.tv_page_num)));
        assertEquals("1.Which animal says moo?", text(quiz, R.id.tv_question));
        choose(quiz, 0);
        next(quiz, "2/4");
        // The second question shows a picture; no vibration happens before an option is chosen
        // there.
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.sl_pic).getVisibility());
        Vibrator vibrator = (Vibrator) quiz.getSystemService(Context.VIBRATOR_SERVICE);
        assertNull(shadowOf(vibrator).getPattern());
        choose(quiz, 0);
        // Choosing that option vibrates with the pattern {0, 500}.
        assertArrayEquals(new long[]{0, 500}, shadowOf(vibrator).getPattern());
        next(quiz, "3/4");
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.fl_audio).getVisibility());
        // The third question's audio plays the task's voice file.
        Host.click(quiz, R.id.fl_audio);
        assertEquals(backend.baseUrl() + "/media/myclass/voice.wav", MyClassTest.playing());
        choose(quiz, 0);
        next(quiz, "4/4");
        // The fourth question shows a video.
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.fl_video).getVisibility());
        choose(quiz, 0);
        commit(quiz);
        Intent share = shared(quiz);
        assertEquals("exercise", share.getStringExtra("whereCome"));
        assertEquals(75, result(share).getAccuracy());
        // Each of the four answers is sent on its own before the task is submitted.
        assertEquals(4, count("POST " + API + "submitExerciseItem"));
        // the task list heard of it: the quiz is no longer to do
        Host.until(() -> !MyClassTest.titles(tasks).contains("测验：Animals") && MyClassTest.titles(tasks).size() == 2);
    }

    @Test
    public void aFailedSubmitIsConfirmedAgainFromWhereItStopped() {
        // Opens the colours quiz (task 5) directly, with one question.
        Activity quiz = open(HomeworkExerciseActivity.class, 5, "测验：Colours");
        // Removes the second row of myclass_results before answering.
        backend.table("myclass_results").remove(1);
        Host.until(() -> "1/1".equals(text(quiz, R.id.tv_page_num)));
        choose(quiz, 1);
        JsonObject task = backend.table("myclass_tasks").get(4).getAsJsonObject();
        // A past deadline makes the first submit fail with a toast; the screen stays open and no
        // result screen starts.
        task.addProperty("deadline", "2020-01-01");
        commit(quiz);
        Host.until(() -> "这份作业已经过了截止时间".equals(Host.lastToast()));
        assertFalse(quiz.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // After the deadline moves into the future, the second confirmation goes through.
        task.addProperty("deadline", "2099-12-31");
        commit(quiz);
        Intent share = shared(quiz);
        assertEquals(0, result(share).getAccuracy());
        // Afterwards the answer has been sent once, submitTask has been sent twice (once per
        // attempt) and recordUseTime once.
        assertEquals(1, count("POST " + API + "submitExerciseItem"));
        assertEquals(2, count("POST " + API + "submitTask"));
        assertEquals(1, count("POST " + API + "recordUseTime"));
    }

    @Test
    public void theResultIsShownAndSharedToWeChatAndTheTaskShow() {
        // as the exercise screen hands on lily's submitted colours quiz (result 2)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareTaskActivity.class)
                .putExtra("resultBean", new Gson().fromJson("{\"result_id\":2,\"score\":50,\"star\":0,\"accuracy\":50,\"use_time\":40}",
                        SubmitTaskResultBean.class))
                .putExtra("item_id", 5).putExtra("whereCome", "exercise");
        Activity share = Host.start(intent);
        // Score, accuracy and time are formatted into their strings: 50, "50%", and 40 seconds as
        // "00:00:40".
        assertEquals(share.getString(R.string.job_score, 50), text(share, R.id.tv_dialog_score));
        assertEquals(share.getString(R.string.job_accuracy, "50%"), text(share, R.id.tv_dialog_star));
        assertEquals(share.getString(R.string.job_time, "00:00:40"), text(share, R.id.tv_dialog_time));
        Host.click(share, R.id.btn_share_wx);
        CourseDetailActivityTest.weChatSharedIt();
        // Sharing to WeChat closes the result screen.
        assertTrue(share.isFinishing());

        // The result screen is started again from the same intent to test the show button.
        Activity again = Host.start(intent);
        Host.click(again, R.id.btn_share_show);
        Host.until(again::isFinishing);
        Activity show = Host.next();
        // Skips any other started activities until TaskShowActivity; a null from Host.next ends
        // the loop.
        while (show != null && show.getClass() != TaskShowActivity.class) {
            show = Host.next();
        }
        Activity mine = show;
        // The show screen is opened with type 2.
        assertEquals(2, mine.getIntent().getIntExtra("type", 0));
        Host.until(() -> Host.texts(mine).contains("测验：Colours"));
        // The share added the quiz to the shows, bringing the myclass_shows table to six rows.
        assertEquals(6, backend.table("myclass_shows").size());
    }
}
