/*
 * Tests the class home, task list and ranking screens under Robolectric against the backend that
 * Host provides, after logging in through that backend in setUp. The public static helpers (logIn,
 * post, openTasks, titles, tapTask, playing) are shared with the homework tests, so any change to
 * them affects both classes. List contents are read straight from the BaseQuickAdapter data behind
 * each RecyclerView, so order and count can be checked without laying out every row. Only the
 * medal test and tapTask reach for bound view holders, and they scroll and idle first so the
 * holder exists.
 */
package com.melvino.bamb.module.myclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvino.bamb.Host;
import com.melvino.bamb.R;
import com.melvino.bamb.backend.StandInBackend;
import com.melvino.bamb.model.TaskListBean;
import com.melvino.bamb.model.TaskRankBean;
import com.melvino.bamb.module.myclass.task.HomeworkExerciseActivity;
import com.melvino.bamb.module.myclass.task.HomeworkReadActivity;
import com.melvino.bamb.module.myclass.task.HomeworkWordPreviewActivity;
import com.melvino.bamb.play.music.MusicPlayEngine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class MyClassTest {
    /**
     * Replaced in each setUp; its requests list holds entries such as "GET
     * /api/v1/student/task/list" that the tests look for.
     */
    private StandInBackend backend;

    @Before
    public void setUp() throws IOException {
        backend = Host.backend();
        // Logging in before every test leaves a token in SPUtils, which post then sends as a
        // header.
        logIn(backend);
    }

    /** Lily's login as the login screen saves it. */
    public static void logIn(StandInBackend backend) throws IOException {
        // The reply is an envelope whose data object carries the token; if data is absent,
        // getAsJsonObject yields null and the next line throws.
        JsonObject data = post(backend, "/api/login", "username=lily&password=lily123").getAsJsonObject("data");
        SPUtils.getInstance().put("isFirst", false);
        SPUtils.getInstance().put("isLogin", true);
        SPUtils.getInstance().put("token", data.get("token").getAsString());
    }

    /** A form posted to the stand-in with the saved token, as the app sends it; the envelope back. */
    public static JsonObject post(StandInBackend backend, String path, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        // setDoOutput(true) turns the default GET into a POST carrying the form as its body.
        c.setDoOutput(true);
        // The token is read from SPUtils at each call, so any post made after logIn carries the
        // newly saved token.
        c.setRequestProperty("token", SPUtils.getInstance().getString("token"));
        // The body is written and its stream closed before the response is read, which completes
        // the request.
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // The \A delimiter makes next() return the whole body as one token; an HTTP error status
        // makes getInputStream throw IOException instead.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(s.next()).getAsJsonObject();
        }
    }

    /** The class home as MainActivity's class tab opens it. */
    static Activity openClass() {
        // The class_name extra "一年级" is what the class-home test expects to find in tv_title.
        return Host.start(new Intent(RuntimeEnvironment.getApplication(), MyClassActivity.class).putExtra("class_name", "一年级"));
    }

    /** The task list, from the class home; it has loaded its first page. */
    public static Activity openTasks() {
        Activity home = openClass();
        Host.click(home, R.id.iv_class_task);
        Activity tasks = Host.next();
        assertEquals(TaskActivity.class, tasks.getClass());
        // Waits until the adapter holds at least one row, so the first page has arrived before any
        // test reads titles.
        Host.until(() -> titles(tasks).size() > 0);
        // Clears the started-activity queue, so a later getNextStartedActivity returns the
        // homework screen a tap starts rather than TaskActivity.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return tasks;
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> rows(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // The unchecked cast leaves the row type to the caller; the list is the adapter's data, so
        // it includes rows not yet laid out.
        return ((BaseQuickAdapter<T, ?>) rv.getAdapter()).getData();
    }

    public static List<String> titles(Activity tasks) {
        List<String> out = new ArrayList<>();
        // Keeps adapter order, because the tab tests compare whole lists in order.
        for (Object row : rows(tasks, R.id.rv_task)) {
            out.add(((TaskListBean.ListBean) row).getTitle());
        }
        return out;
    }

    /** Taps the task of this title; the dialog it opens, if any. */
    public static Dialog tapTask(Activity tasks, String title) {
        RecyclerView rv = tasks.findViewById(R.id.rv_task);
        // The title must be in the list: the position comes from indexOf and is used to find the
        // row's holder.
        int position = titles(tasks).indexOf(title);
        rv.scrollToPosition(position);
        // Idling after the scroll lets the row at position be bound, so
        // findViewHolderForAdapterPosition finds a holder.
        Host.idle();
        // Remembering the latest dialog before the tap lets a tap that opens nothing return null
        // rather than an older dialog, as the finished word task relies on.
        Dialog before = ShadowDialog.getLatestDialog();
        Host.advance(1100);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        Host.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == before ? null : dialog;
    }

    private static void tab(Activity tasks, int id, String... expected) {
        Host.click(tasks, id);
        // Waits for the exact list in order, so a list still left over from the previous tab keeps
        // it waiting.
        Host.until(() -> titles(tasks).equals(Arrays.asList(expected)));
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** What the app's player was last given to play. */
    public static String playing() {
        // mediaPlayer is read by reflection from the engine's singleton, and the shadow's data
        // source object then gives its dataSource string, e.g. baseUrl() +
        // "/media/myclass/voice.wav".
        Object player = ReflectionHelpers.getField(MusicPlayEngine.getInstance(), "mediaPlayer");
        return ReflectionHelpers.getField(shadowOf((android.media.MediaPlayer) player).getDataSource(), "dataSource");
    }

    @Test
    public void theClassHomeOpensTheTasksAndTheRanking() {
        Activity home = openClass();
        assertEquals("一年级", ((TextView) home.findViewById(R.id.tv_title)).getText().toString());
        Host.click(home, R.id.iv_class_task);
        assertEquals(TaskActivity.class, Host.next().getClass());
        // Clearing the queue between the two taps makes the next check look only at what the
        // ranking tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Host.click(home, R.id.iv_class_task_rank);
        assertEquals(TaskRankActivity.class, Host.next().getClass());
    }

    @Test
    public void theTaskTabsFilterTheClassTasks() {
        Activity tasks = openTasks();
        // The default tab lists the three tasks still to do, in the backend's order.
        assertEquals(Arrays.asList("朗读：My Family", "单词：Fruit", "测验：Animals"), titles(tasks));
        tab(tasks, R.id.iv_overtime, "朗读：Old Story");
        tab(tasks, R.id.iv_finished, "测验：Colours", "单词：Numbers", "朗读：At School");
        // The all tab is the to-do list, then the overdue task, then the three finished ones,
        // seven in all.
        tab(tasks, R.id.iv_all, "朗读：My Family", "单词：Fruit", "测验：Animals", "朗读：Old Story", "测验：Colours",
                "单词：Numbers", "朗读：At School");
        assertTrue(backend.requests.contains("GET /api/v1/student/task/list"));
    }

    @Test
    public void aTaskToDoPlaysItsVoiceAndOpensTheHomeworkOfItsType() {
        Activity tasks = openTasks();
        // Tapping a to-do reading task opens the go-to dialog with its title and description.
        Dialog go = tapTask(tasks, "朗读：My Family");
        assertEquals("朗读：My Family", text(go, R.id.tv_dialog_goto_title));
        assertEquals("请大声朗读这两页。", text(go, R.id.tv_dialog_goto_desc));
        Host.advance(1100);
        go.findViewById(R.id.ll_dialog_goto_voice).performClick();
        Host.idle();
        // The voice row plays the task's audio from the backend's media path.
        assertEquals(backend.baseUrl() + "/media/myclass/voice.wav", playing());
        Host.advance(1100);
        go.findViewById(R.id.iv_goto_homework).performClick();
        // getNextStartedActivity returns the intent the homework button started; openTasks cleared
        // the earlier ones.
        Intent read = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeworkReadActivity.class.getName(), read.getComponent().getClassName());
        // The item_id extra is the task id (1, 2 and 3 for the three to-do tasks); a missing extra
        // yields the default 0 and fails.
        assertEquals(1, read.getIntExtra("item_id", 0));
        assertEquals("朗读：My Family", read.getStringExtra("item_title"));

        Dialog words = tapTask(tasks, "单词：Fruit");
        // A word task's dialog hides the voice row.
        assertEquals(View.GONE, words.findViewById(R.id.ll_dialog_goto_voice).getVisibility());
        Host.advance(1100);
        words.findViewById(R.id.iv_goto_homework).performClick();
        Intent word = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeworkWordPreviewActivity.class.getName(), word.getComponent().getClassName());
        assertEquals(2, word.getIntExtra("item_id", 0));

        Host.advance(1100);
        // tapTask's dialog is used directly here, so this task must open one.
        tapTask(tasks, "测验：Animals").findViewById(R.id.iv_goto_homework).performClick();
        Intent quiz = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeworkExerciseActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals(3, quiz.getIntExtra("item_id", 0));
    }

    @Test
    public void overdueAndFinishedTasksShowTheirOutcome() {
        Activity tasks = openTasks();
        tab(tasks, R.id.iv_all, "朗读：My Family", "单词：Fruit", "测验：Animals", "朗读：Old Story", "测验：Colours",
                "单词：Numbers", "朗读：At School");
        Dialog late = tapTask(tasks, "朗读：Old Story");
        // An overdue task's dialog shows the regrettably title.
        assertEquals(tasks.getString(R.string.regrettably), text(late, R.id.tv_dialog_title));

        Dialog read = tapTask(tasks, "朗读：At School");
        // A finished reading task shows the evaluation, two flowers and the score 88 under the
        // score label.
        assertEquals("Lily，读得真棒！", text(read, R.id.tv_dialog_evaluation));
        assertEquals("2", text(read, R.id.tv_dialog_flower));
        assertEquals(tasks.getString(R.string.task_score), text(read, R.id.tv_dialog_score_tip));
        assertEquals("88", text(read, R.id.tv_dialog_score));

        Dialog quiz = tapTask(tasks, "测验：Colours");
        // A finished quiz shows accuracy under its label, formatted as "50%".
        assertEquals(tasks.getString(R.string.task_accuracy), text(quiz, R.id.tv_dialog_score_tip));
        assertEquals("50%", text(quiz, R.id.tv_dialog_score));

        // The finished word task opens no dialog; a toast appears instead.
        assertNull(tapTask(tasks, "单词：Numbers"));
        assertEquals(tasks.getString(R.string.task_regarding_no), Host.lastToast());
    }

    private static List<String> ranking(Activity rank) {
        List<String> out = new ArrayList<>();
        for (Object row : rows(rank, R.id.rv_ranking)) {
            TaskRankBean.ListBean r = (TaskRankBean.ListBean) row;
            // Each row becomes "name score time", e.g. "Amy 95 00:01:20".
            out.add(r.getName() + " " + r.getTotal_score() + " " + r.getTotal_time());
        }
        return out;
    }

    @Test
    public void theRankingShowsTodayAndAllTime() {
        Activity home = openClass();
        Host.click(home, R.id.iv_class_task_rank);
        Activity rank = Host.next();
        // The first view lists today's two entries.
        Host.until(() -> ranking(rank).size() == 2);
        assertEquals(Arrays.asList("Amy 95 00:01:20", "Ben 60 00:01:10"), ranking(rank));
        Host.click(rank, R.id.iv_total_select_no);
        // After the total tab is tapped, the first page of ten loads, with Lily first at 208.
        Host.until(() -> ranking(rank).size() == 10);
        assertEquals("Lily 208 00:02:45", ranking(rank).get(0));
        assertEquals("Amy 95 00:01:20", ranking(rank).get(1));
        assertTrue(backend.requests.contains("GET /api/v1/student/task/ranking/total"));
    }

    private static TextView rankCell(RecyclerView rv, int position) {
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        // The holder must be bound (scrolled to and idled) or h is null; tv_num shows either a
        // rank number or a medal.
        return h.itemView.findViewById(R.id.tv_num);
    }

    @Test
    public void recycledRankRowsShowTheirOwnMedalOrNumber() {
        Activity home = openClass();
        Host.click(home, R.id.iv_class_task_rank);
        Activity rank = Host.next();
        Host.click(rank, R.id.iv_total_select_no);
        RecyclerView rv = rank.findViewById(R.id.rv_ranking);
        Host.until(() -> ranking(rank).size() >= 10);
        // to the end (the second page comes) and back to the top: the rows are used again
        Host.until(() -> {
            // The scroll is repeated on each check, since reaching the last row may bring the next
            // page; the loop stops at 12 rows.
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            return ranking(rank).size() == 12;
        });
        // Scrolling to the last row binds row 10, the eleventh, so its number can be read.
        rv.scrollToPosition(11);
        Host.idle();
        TextView eleventh = rankCell(rv, 10);
        assertEquals("11", eleventh.getText().toString());
        // Ranks after the third show a plain number with no background.
        assertNull(eleventh.getBackground());
        rv.scrollToPosition(0);
        Host.idle();
        // After the rows are reused, the top three show no text but a medal background, and the
        // fourth shows "4" with none.
        for (int i = 0; i < 3; i++) {
            assertEquals("", rankCell(rv, i).getText().toString());
            assertTrue(rankCell(rv, i).getBackground() != null);
        }
        assertEquals("4", rankCell(rv, 3).getText().toString());
        assertNull(rankCell(rv, 3).getBackground());
    }
}
