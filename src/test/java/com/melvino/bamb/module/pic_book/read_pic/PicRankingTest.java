/*
 * Drives the ranking dialog that a book's home opens, checking its rows against the backend's
 * picbook_readings rows and that playing a row plays that reading and raises its play_times by one
 * per play. The row helpers advance the clock before reading a row so the list has laid out, and
 * playTimes reads the count straight from the backend. playsFor measures how long playback lasts,
 * so the test can compare a three-clip reading with a one-clip one and step into the last clip of
 * the longer one.
 */
package com.melvino.bamb.module.pic_book.read_pic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melvino.bamb.Host;
import com.melvino.bamb.R;
import com.melvino.bamb.backend.StandInBackend;
import com.melvino.bamb.module.pic_book.PictureBookTest;
import com.melvino.bamb.play.music.MusicPlayEngine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PicRankingTest {
    private StandInBackend backend;

    @Before
    public void setUp() {
        backend = Host.backend();
    }

    /**
     * Advances the clock 100 ms first so the list lays out; findViewHolderForAdapterPosition
     * returns null for a position that is not laid out, which would end in a NullPointerException
     * here.
     */
    private static View row(Activity ranking, int position) {
        Host.advance(100);
        return ((RecyclerView) ranking.findViewById(R.id.rv_ranking)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Wraps the backend's checked ApiError in an AssertionError so the call can sit inside the
     * lambdas given to Host.until.
     */
    private int playTimes(int readingId) {
        try {
            return backend.byId("picbook_readings", readingId).get("play_times").getAsInt();
        } catch (StandInBackend.ApiError e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theRankingPlaysARowsReadingsInTurnAndCountsAPlay() {
        Activity home = PictureBookTest.openBook(PictureBookTest.openLibrary(), 0);
        Host.click(home, R.id.iv_ranking);
        Activity ranking = Host.next();
        assertEquals(PicRankingDialogActivity.class, ranking.getClass());
        RecyclerView list = ranking.findViewById(R.id.rv_ranking);
        Host.until(() -> list.getAdapter().getItemCount() >= 2);
        View first = row(ranking, 0);
        assertEquals("Amy", text(first, R.id.tv_name));
        assertEquals(ranking.getString(R.string.score_s, 92), text(first, R.id.tv_score));
        assertEquals("5", text(first, R.id.tv_play_num));
        assertEquals("Ben", text(row(ranking, 1), R.id.tv_name));

        // Amy's reading, three clips, plays them one after another as one play
        PictureBookTest.tap(row(ranking, 0).findViewById(R.id.fl_play));
        // play_times goes from 5 to 6: the three clips count as one play.
        Host.until(() -> playTimes(1) == 6);
        assertEquals("6", text(row(ranking, 0), R.id.tv_play_num));
        assertTrue(row(ranking, 0).findViewById(R.id.iv_play).isShown());
        // Amy's whole length, measured here, is used below to step into her last clip and to
        // compare with Ben's.
        long amy = playsFor();
        assertTrue(row(ranking, 0).findViewById(R.id.iv_stop).isShown());
        assertEquals(6, playTimes(1));

        // Ben's, one clip, tapped while Amy's plays its last clip, plays from its first
        PictureBookTest.tap(row(ranking, 0).findViewById(R.id.fl_play));
        // Three quarters of three clips of like length lands in the third: with 3000 ms in all,
        // 2250 ms is past the 2000 ms the first two take.
        Host.advance(amy * 3 / 4);
        assertTrue(MusicPlayEngine.getInstance().isPlaying());
        PictureBookTest.tap(row(ranking, 1).findViewById(R.id.fl_play));
        Host.until(() -> playTimes(2) == 3);
        assertTrue(row(ranking, 0).findViewById(R.id.iv_stop).isShown());
        long ben = playsFor();
        assertTrue(row(ranking, 1).findViewById(R.id.iv_stop).isShown());
        assertTrue("three clips " + amy + " ms, one " + ben + " ms", amy > 2 * ben && amy < 4 * ben);
        assertEquals(7, playTimes(1));

        // a pull that finds no readings any more, while Ben's plays, leaves the empty view
        PictureBookTest.tap(row(ranking, 1).findViewById(R.id.fl_play));
        Host.until(() -> playTimes(2) == 4);
        // Emptying the table before the pull makes the refresh come back with no rows.
        while (backend.table("picbook_readings").size() > 0) {
            backend.table("picbook_readings").remove(0);
        }
        // The refresh listener is read from the layout's mListener field and called directly, in
        // place of a pull gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(ranking.findViewById(R.id.sl_pull), "mListener").onRefresh();
        Host.until(((PicRankingDialogActivity) ranking).rankingAdapter.getData()::isEmpty);
        // Two of Ben's lengths let his playing clip run out before the row is checked.
        Host.advance(2 * ben);
        // Position 0 now holds the empty view rather than a reading row.
        assertTrue(row(ranking, 0).findViewById(R.id.tv_empty).isShown());
    }

    /** How long the player goes on playing, in steps of 50 ms. */
    private static long playsFor() {
        // Counts in 50 ms steps while the player state is not 0 and stops at 10000 ms, so it
        // returns 0 when nothing plays and never more than 10000.
        long ms = 0;
        while (MusicPlayEngine.getInstance().getMusicPlayerState() != 0 && ms < 10000) {
            Host.advance(50);
            ms += 50;
        }
        return ms;
    }
}
