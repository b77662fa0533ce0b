/*
 * Robolectric tests for the picture-book library that Lily opens from the main screen. They cover
 * the first level's paged list, the rule that a book opens only after the one before it has a
 * star, the level popup with its empty and error views, the book home screen and the intents it
 * starts, and a book with no pages. giveStar writes progress records straight into the backend's
 * picbook_records table, and posting EventReadBookFinishBean makes the open library load again.
 * The public helpers (openLibrary, books, tap, openBook) return or act on live screens, so the
 * lambdas given to Host.until read the current state each time.
 */
package com.melvino.bamb.module.pic_book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melvino.bamb.Host;
import com.melvino.bamb.R;
import com.melvino.bamb.backend.StandInBackend;
import com.melvino.bamb.model.PicBookListBean;
import com.melvino.bamb.model.event.EventReadBookFinishBean;
import com.melvino.bamb.module.adapter.PictureBookAdapter;
import com.melvino.bamb.module.pic_book.read_pic.PicRankingDialogActivity;
import com.melvino.bamb.module.pic_book.word_preview.ExerciseActivity;
import com.melvino.bamb.module.pic_book.word_preview.WordPreviewActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PictureBookTest {
    private StandInBackend backend;

    @Before
    public void setUp() {
        backend = Host.backend();
    }

    /** From the app's start: lily logs in, and the main screen's first tab (picture books) opens the library. */
    public static Activity openLibrary() {
        Activity main = Host.startAndLogIn("lily", "lily123");
        Host.click(main, R.id.iv_user_message);
        Activity library = Host.next();
        assertEquals(PictureBookActivity.class, library.getClass());
        // Waits for the first page so callers can read rows and items at once.
        Host.until(() -> books(library).getData().size() > 0);
        return library;
    }

    public static PictureBookAdapter books(Activity library) {
        return (PictureBookAdapter) ((RecyclerView) library.findViewById(R.id.rv_pic_book)).getAdapter();
    }

    /** The row of the list at this position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        // Scrolls first and lets 100 ms pass so the row is laid out. Without this the view holder
        // can be null for a row off screen. The position must be within the adapter's range.
        list.scrollToPosition(position);
        Host.advance(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap, a second after the last one. */
    public static void tap(View v) {
        Host.advance(1100);
        v.performClick();
        Host.idle();
    }

    /** The library's book at this position tapped; the book home it opens, or null. */
    public static Activity openBook(Activity library, int position) {
        // Host.next returns null when the tap starts nothing, which is how a locked book shows up
        // in the tests.
        tap(row(library.findViewById(R.id.rv_pic_book), position));
        return Host.next();
    }

    private void giveStar(int bookId, String star) {
        // A record for student 1 on this book, with the named star flag set to true. It is added
        // to the table as-is, so the screen sees it on its next load.
        JsonObject record = new JsonObject();
        record.addProperty("student_id", 1);
        record.addProperty("book_id", bookId);
        record.addProperty(star, true);
        backend.table("picbook_records").add(record);
    }

    private static boolean shown(Activity a, int id) {
        View v = a.findViewById(id);
        // The id may be missing from the layout, so null counts as not shown.
        return v != null && v.isShown();
    }

    @Test
    public void theLibraryShowsTheFirstLevelsBooksAndLoadsMore() {
        Activity library = openLibrary();
        assertEquals("Level 1", ((TextView) library.findViewById(R.id.tv_menu_level)).getText().toString());
        PictureBookAdapter books = books(library);
        // Level 1 has ten books on its first page and one more on the next.
        assertEquals(10, books.getData().size());
        assertEquals("Hello Sam", books.getData().get(0).getName());

        // scrolled to the end, the next page comes
        RecyclerView list = library.findViewById(R.id.rv_pic_book);
        Host.advance(100);
        // Scrolls again on every check, because each loaded page moves the last position further
        // down.
        Host.until(() -> {
            list.scrollToPosition(books.getItemCount() - 1);
            Host.advance(100);
            return books.getData().size() == 11;
        });
        assertEquals("At the Zoo", books.getData().get(10).getName());
    }

    @Test
    public void aBookOpensOnlyWhenTheOneBeforeItHasAStar() {
        Activity library = openLibrary();
        RecyclerView list = library.findViewById(R.id.rv_pic_book);
        // Only the first row lacks the lock. A tap on the locked second row shows a toast and
        // starts nothing.
        assertTrue(View.VISIBLE != row(list, 0).findViewById(R.id.rl_lock).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.rl_lock).getVisibility());
        assertNull(openBook(library, 1));
        assertEquals("暂未开通", Host.lastToast());
        assertEquals(SelectPicActivity.class, openBook(library, 0).getClass());

        // the first book gets a star elsewhere (its word preview), and the library loads again
        giveStar(1, "word_star");
        // The event makes the library load again. The wait checks both the size and the first
        // book's star, because the rows are refreshed by that load.
        EventBus.getDefault().post(new EventReadBookFinishBean(true));
        Host.until(() -> books(library).getData().size() == 10 && books(library).getData().get(0).getStar() == 1);
        // The unlock moves one row on: the second book now opens and the third is locked.
        assertTrue(View.VISIBLE != row(list, 1).findViewById(R.id.rl_lock).getVisibility());
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.rl_lock).getVisibility());
        assertNull(openBook(library, 2));
        Activity home = openBook(library, 1);
        assertEquals("The Green Frog", ((TextView) home.findViewById(R.id.tv_pic_name)).getText().toString());
    }

    @Test
    public void theLevelPopupChangesTheLevelAndShowsEmptyAndErrorViews() {
        Activity library = openLibrary();
        // Position 1 in the popup is Level 2, which has a single book. Position 2 is a level with
        // no books, so the empty view shows.
        chooseLevel(library, 1);
        assertEquals("Level 2", ((TextView) library.findViewById(R.id.tv_menu_level)).getText().toString());
        Host.until(() -> books(library).getData().size() == 1);
        assertEquals("The Moon", books(library).getData().get(0).getName());

        chooseLevel(library, 2);
        Host.until(() -> shown(library, R.id.tv_empty));
        assertTrue(books(library).getData().isEmpty());

        // level 2 is gone from the server when it is asked for: the error view, which tries again
        JsonObject level2 = backend.table("picbook_categories").remove(1).getAsJsonObject();
        chooseLevel(library, 1);
        Host.until(() -> shown(library, R.id.tv_error));
        backend.table("picbook_categories").add(level2);
        tap((View) library.findViewById(R.id.tv_error).getParent());
        Host.until(() -> books(library).getData().size() == 1);
    }

    private static void chooseLevel(Activity library, int position) {
        Host.click(library, R.id.iv_menu);
        // Popup windows are not in the activity's view tree, so the popup is taken from the
        // application's shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        Host.advance(100);
        tap(row(popup.getContentView().findViewById(R.id.list_view), position));
        // Choosing a row closes the popup.
        assertTrue(!popup.isShowing());
    }

    @Test
    public void theBookHomeShowsTheBookAndOpensItsWaysOn() {
        // A word star on book 1 before the library opens, so only the word-finish mark shows on
        // its home screen.
        giveStar(1, "word_star");
        Activity home = openBook(openLibrary(), 0);
        // The home screen gets the book as the serializable "list_item" extra.
        PicBookListBean.ListBean book = (PicBookListBean.ListBean) home.getIntent().getSerializableExtra("list_item");
        assertEquals(1, book.getId());
        assertEquals("Hello Sam", ((TextView) home.findViewById(R.id.tv_pic_name)).getText().toString());
        // read_num formatted with 2 is expected here.
        assertEquals(home.getString(R.string.read_num, 2), ((TextView) home.findViewById(R.id.tv_read_nem)).getText().toString());
        assertTrue(shown(home, R.id.iv_word_finish));
        assertTrue(!shown(home, R.id.iv_read_finish) && !shown(home, R.id.iv_exercise_finish));

        // Word preview and exercise are both started with item_id 1 and menu_index 0. Ranking gets
        // the book id under "id". Each intent is read with nextIntent.
        Host.click(home, R.id.iv_word_preview);
        Intent words = Host.nextIntent();
        assertEquals(WordPreviewActivity.class.getName(), words.getComponent().getClassName());
        assertEquals(1, words.getIntExtra("item_id", 0));
        assertEquals(0, words.getIntExtra("menu_index", -1));
        Host.click(home, R.id.iv_exercise);
        Intent exercise = Host.nextIntent();
        assertEquals(ExerciseActivity.class.getName(), exercise.getComponent().getClassName());
        assertEquals(1, exercise.getIntExtra("item_id", 0));
        assertEquals(0, exercise.getIntExtra("menu_index", -1));
        Host.click(home, R.id.iv_ranking);
        Intent ranking = Host.nextIntent();
        assertEquals(PicRankingDialogActivity.class.getName(), ranking.getComponent().getClassName());
        assertEquals(1, ranking.getIntExtra("id", 0));
    }

    @Test
    public void aBookWithNoPagesIsNotOpenedForReading() {
        // A read star on book 2 unlocks the third row. That row's book has no pages, so the read
        // button shows the pic_book_list_empty toast and starts nothing.
        giveStar(2, "read_star");
        Activity home = openBook(openLibrary(), 2);
        Host.click(home, R.id.iv_read);
        Host.until(() -> home.getString(R.string.pic_book_list_empty).equals(Host.lastToast()));
        assertNull(Host.next());
    }
}
