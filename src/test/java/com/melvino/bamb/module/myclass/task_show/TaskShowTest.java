/*
 * Robolectric tests for the class show screen, opened from the task list's top-right button after
 * MyClassTest logs in against the backend from Host. They check the sort menu and the "mine"
 * filter, giving a flower from a cell or from the detail dialog, playing a show's recordings,
 * retrying a failed recording fetch, and deleting only one's own show. The screen is read through
 * its grid's ShelfAdapter, and outcomes are checked against the backend's tables and request log.
 * GlobalConstants.TASK_RESULT_URL is static and one test rewrites it, so setUp saves it and
 * tearDown puts it back.
 */
package com.melvino.bamb.module.myclass.task_show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.melvino.bamb.Host;
import com.melvino.bamb.R;
import com.melvino.bamb.app.GlobalConstants;
import com.melvino.bamb.backend.StandInBackend;
import com.melvino.bamb.model.TaskShowListBean;
import com.melvino.bamb.module.adapter.ShelfAdapter;
import com.melvino.bamb.module.myclass.MyClassTest;
import com.melvino.bamb.play.music.MusicPlayEngine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaskShowTest {
    /**
     * Shared with the lambdas and helpers, so tests can check both the screen and the backend's
     * tables and requests.
     */
    private StandInBackend backend;
    private String resultUrl;

    @Before
    public void setUp() throws IOException {
        backend = Host.backend();
        // Saved before any test changes it. tearDown restores it, so a test that points it at a
        // failing path does not break the tests after it.
        resultUrl = GlobalConstants.TASK_RESULT_URL;
        MyClassTest.logIn(backend);
    }

    @After
    public void tearDown() {
        GlobalConstants.TASK_RESULT_URL = resultUrl;
        // Runs after every test, including the ones that start a recording playing from the detail
        // dialog.
        MusicPlayEngine.Destroy();
    }

    /** The class's show, from the task list's top-right button. */
    private static Activity openShow() {
        // Waits for at least one show so callers can index the grid's cells and adapter items
        // straight away.
        Activity tasks = MyClassTest.openTasks();
        Host.click(tasks, R.id.toolbar_right);
        Activity show = Host.next();
        assertEquals(TaskShowActivity.class, show.getClass());
        Host.until(() -> shows(show).size() > 0);
        return show;
    }

    private static ShelfAdapter shelf(Activity show) {
        // The cast assumes the grid named mgv is always backed by a ShelfAdapter.
        return (ShelfAdapter) ((GridView) show.findViewById(R.id.mgv)).getAdapter();
    }

    /** Each show as "title by name". */
    private static List<String> shows(Activity show) {
        List<String> out = new ArrayList<>();
        // The adapter is fetched again on each pass, so the list reflects whatever adapter the
        // grid holds when this is called.
        for (int i = 0; i < shelf(show).getCount(); i++) {
            out.add(shelf(show).getItem(i).getTitle() + " by " + shelf(show).getItem(i).getName());
        }
        return out;
    }

    /**
     * Opens the sort menu and taps the entry with this id, then waits until the titles match
     * expected exactly, in order. The popup is read from the activity's private popupWindow field
     * by reflection.
     */
    private static void sortBy(Activity show, int id, String... expected) {
        Host.click(show, R.id.tv_menu);
        PopupWindow menu = ReflectionHelpers.getField(show, "popupWindow");
        // Keeps this tap more than a second after the last one, as the other helpers here do.
        Host.advance(1100);
        menu.getContentView().findViewById(id).performClick();
        Host.until(() -> shows(show).equals(Arrays.asList(expected)));
    }

    /** A tap on a view of the show's cell at this position. */
    private static void tapInCell(Activity show, int position, int id) {
        GridView grid = show.findViewById(R.id.mgv);
        // Lets pending work run and time pass so the grid has laid out its children before one is
        // fetched. getChildAt counts visible children, so the position matches the adapter
        // position only while the first cell is on screen.
        Host.idle();
        Host.advance(1100);
        grid.getChildAt(position).findViewById(id).performClick();
        Host.idle();
    }

    private JsonArray flowers(int showId) throws StandInBackend.ApiError {
        // The ids of those who have given this show a flower, read from its record in the
        // myclass_shows table.
        return backend.byId("myclass_shows", showId).getAsJsonArray("flowers");
    }

    @Test
    public void theClassShowAndMineListBySort() {
        Activity show = openShow();
        assertEquals(Arrays.asList("朗读：At School by Amy", "朗读：At School by Lily", "朗读：At School by Cleo",
                "朗读：At School by Dan"), shows(show));
        // Week keeps the first two shows and month the first three. People puts all four back,
        // reordered with Cleo first, and the menu label becomes the people_show text.
        sortBy(show, R.id.tv_week, "朗读：At School by Amy", "朗读：At School by Lily");
        sortBy(show, R.id.tv_moon, "朗读：At School by Amy", "朗读：At School by Lily", "朗读：At School by Cleo");
        sortBy(show, R.id.tv_people, "朗读：At School by Cleo", "朗读：At School by Lily", "朗读：At School by Amy",
                "朗读：At School by Dan");
        assertEquals(show.getString(R.string.people_show), ((TextView) show.findViewById(R.id.tv_menu)).getText().toString());
        // The mine button narrows the list to Lily's show and shows the delete control.
        Host.click(show, R.id.iv_mine_show);
        Host.until(() -> shows(show).equals(Arrays.asList("朗读：At School by Lily")));
        assertEquals(View.VISIBLE, show.findViewById(R.id.ll_delete).getVisibility());
    }

    @Test
    public void aFlowerIsGivenOnceFromTheCellOrTheDetail() throws StandInBackend.ApiError {
        Activity show = openShow();
        // The same bean is read again below, so the screen must update its count in place for
        // these waits to end.
        TaskShowListBean.ListBean amys = shelf(show).getItem(0);
        assertEquals(0, amys.getGive_flower_num());
        tapInCell(show, 0, R.id.btn_give_flower);
        Host.until(() -> amys.getGive_flower_num() == 1);
        // Amy's show has id 2. The give adds the value 1 to its flowers.
        assertTrue(flowers(2).contains(new JsonPrimitive(1)));
        // a second give keeps the one flower given
        tapInCell(show, 0, R.id.btn_give_flower);
        // The count stays at 1 after the second give, so the test waits on the second giveflower
        // request instead of on the bean.
        Host.until(() -> backend.requests.stream().filter(r -> r.endsWith("/taskshow/giveflower")).count() == 2);
        assertEquals(1, amys.getGive_flower_num());
        assertEquals(1, flowers(2).size());

        // the detail dialog's button gives one too
        TaskShowListBean.ListBean dans = shelf(show).getItem(3);
        assertEquals(0, dans.getGive_flower_num());
        Host.advance(1100);
        GridView grid = show.findViewById(R.id.mgv);
        // A click on item 3 (Dan's cell) opens the detail dialog, whose send button is then
        // tapped.
        grid.performItemClick(grid.getChildAt(3), 3, 0);
        Host.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Host.advance(1100);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_detail_send_flower).performClick();
        Host.until(() -> dans.getGive_flower_num() == 1);
        assertTrue(flowers(dans.getId()).contains(new JsonPrimitive(1)));
    }

    @Test
    public void aShowPlaysItsRecordings() {
        Activity show = openShow();
        Host.advance(1100);
        GridView grid = show.findViewById(R.id.mgv);
        // Item 1 is Lily's show. Its dialog fills in once the recordings arrive, with total_music
        // formatted with 2.
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        Host.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog detail = ShadowDialog.getLatestDialog();
        Host.until(() -> show.getString(R.string.total_music, 2).equals(text(detail, R.id.tv_detail_music_num_total)));
        assertEquals("朗读：At School", text(detail, R.id.tv_detail_title));
        assertEquals("Lily", text(detail, R.id.tv_dialog_name));
        assertEquals("88", text(detail, R.id.tv_detail_score_2));
        // Only the length of the creation time is checked: ten characters.
        assertEquals(10, text(detail, R.id.tv_detail_create_time).length());
        Host.advance(1100);
        detail.findViewById(R.id.iv_detail_start).performClick();
        // Play starts the first recording, so the counter reads 1, and the recordings came from
        // the task result endpoint.
        assertEquals(backend.baseUrl() + "/media/myclass/item.wav", MyClassTest.playing());
        assertEquals("1", text(detail, R.id.tv_detail_music_num));
        assertTrue(backend.requests.contains("GET /api/v1/student/task/result"));
    }

    @Test
    public void playWaitsForTheRecordingsARetryFetches() {
        Activity show = openShow();
        // Inserts "/down" right after the base URL, so base + "/x" becomes base + "/down/x". The
        // fetch then fails and the dialog shows its empty view. resultUrl must start with
        // backend.baseUrl() for the substring to keep the right path.
        GlobalConstants.TASK_RESULT_URL = backend.baseUrl() + "/down" + resultUrl.substring(backend.baseUrl().length());
        Host.advance(1100);
        GridView grid = show.findViewById(R.id.mgv);
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        // Waits for a dialog holding the empty view, since the dialog opens before the failed
        // fetch ends.
        Dialog detail = Host.dialogWith(R.id.tv_detail_empty);
        Host.until(() -> detail.findViewById(R.id.tv_detail_empty).isShown());
        // a retry, and a tap on play before the recordings come
        GlobalConstants.TASK_RESULT_URL = resultUrl;
        detail.findViewById(R.id.tv_detail_empty).performClick();
        detail.findViewById(R.id.iv_detail_start).performClick();
        Host.until(() -> show.getString(R.string.total_music, 2).equals(text(detail, R.id.tv_detail_music_num_total)));
        Host.advance(1100);
        detail.findViewById(R.id.iv_detail_start).performClick();
        assertEquals(backend.baseUrl() + "/media/myclass/item.wav", MyClassTest.playing());
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void onlyOnesOwnShowIsDeleted() throws IOException {
        Activity show = openShow();
        Host.click(show, R.id.iv_mine_show);
        Host.until(() -> shows(show).equals(Arrays.asList("朗读：At School by Lily")));
        // Delete mode relabels the toggle to the cancel string and puts a delete icon in each
        // cell. The icon asks for confirmation, and the dialog's right button confirms it.
        Host.click(show, R.id.ll_delete);
        assertEquals(show.getString(R.string.cancel), ((TextView) show.findViewById(R.id.tv_delete)).getText().toString());
        tapInCell(show, 0, R.id.iv_item_delete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        Host.advance(1100);
        confirm.findViewById(R.id.btn_dialog_right).performClick();
        Host.until(() -> shows(show).isEmpty());
        // Lily's show has id 1. No record with that id may remain.
        for (JsonElement e : backend.table("myclass_shows")) {
            assertTrue(e.getAsJsonObject().get("id").getAsInt() != 1);
        }
        // Amy's show (2) is not Lily's to delete
        assertEquals(0, MyClassTest.post(backend, "/api/v1/student/taskshow/delshow", "id=2").get("code").getAsInt());
        assertEquals(4, backend.table("myclass_shows").size());
    }
}
