/*
 * Robolectric tests for the EPT flow. A learner picks an age level, waits through a countdown,
 * takes a two-question warm-up and then the level test, and reaches a report whose result is
 * stored in the ept_records table. Other tests start the formal test directly with a warm-up
 * score, review an answer from the report, and resend a submit that failed. The tests read
 * EPTActivity's fields (pagerAdapter, viewPager, currentPosition, saveOptions, the counters) and
 * the current page's EPTFragment views directly. Activities the app starts are taken from the
 * application shadow's queue, which setUp empties after logging in.
 */
package com.melvino.bamb.module.pic_book.ept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.melvino.bamb.Host;
import com.melvino.bamb.R;
import com.melvino.bamb.backend.StandInBackend;
import com.melvino.bamb.model.EPTResultBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class EPTTest {
    private StandInBackend backend;

    @Before
    public void setUp() {
        backend = Host.backend();
        Host.logIn("lily", "lily123");
        // Empties the queue after logging in, so later peeks and Host.next only see activities
        // this test starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The test screen once its questions are shown. */
    private static EPTActivity loaded(Activity a) {
        EPTActivity ept = (EPTActivity) a;
        // The adapter is set only once the questions are loaded. The idle lets the first page lay
        // out its options.
        Host.until(() -> ept.pagerAdapter != null);
        Host.idle();
        return ept;
    }

    private static EPTFragment page(EPTActivity ept) {
        // Asks the adapter for the page at currentPosition and casts it to EPTFragment.
        return (EPTFragment) ept.pagerAdapter.instantiateItem(ept.viewPager, ept.currentPosition);
    }

    /** A tap on an option of the page shown; the screen then moves on after 800 ms. */
    private static void answer(EPTActivity ept, int option) {
        // Waits over a second before the tap. The 1000 ms after it covers the 800 ms delay before
        // the next question.
        Host.advance(1100);
        page(ept).rv_option.findViewHolderForAdapterPosition(option).itemView.performClick();
        Host.advance(1000);
    }

    /** The formal test as the warm-up report's restart opens it, answered with these options. */
    private EPTActivity formalTest(int warmUpScore, int... options) {
        // The extras mirror what the warm-up report's restart sends: exercise mode, warm-up id 0
        // and the given warm-up score.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EPTActivity.class);
        intent.putExtra("is_do_exercise", true);
        intent.putExtra("id_warmUp", 0);
        intent.putExtra("warm_up_score", warmUpScore);
        EPTActivity ept = loaded(Host.start(intent));
        // The options are answered in order, one per question. No options leaves the test at its
        // first question.
        for (int option : options) {
            answer(ept, option);
        }
        return ept;
    }

    @Test
    public void takesWarmUpAndLevelTestToTheReport() {
        Activity main = Host.start(new Intent(RuntimeEnvironment.getApplication(), EPTMainActivity.class));
        Host.click(main, R.id.rbLearn);
        // Next stays disabled until an age level is picked from the popup, which is read from the
        // agePopup field.
        assertFalse(main.findViewById(R.id.tv_next).isEnabled());
        Host.click(main, R.id.tvSelectAge);
        PopupWindow popup = ((EPTMainActivity) main).agePopup;
        Host.idle();
        ((RecyclerView) popup.getContentView().findViewById(R.id.rvAgeLevel)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(main.findViewById(R.id.tv_next).isEnabled());
        Host.click(main, R.id.tv_next);
        // the countdown plays (a GIF moves on as the screen is drawn), then the warm-up opens
        View decor = main.getWindow().getDecorView();
        // the window is on screen, as a device tells its views (the host here reports it gone)
        ReflectionHelpers.callInstanceMethod(decor, "dispatchVisibilityAggregated", ClassParameter.from(boolean.class, true));
        // A bitmap the size of the window. Drawing into it on each 100 ms step lets the countdown
        // GIF advance until the warm-up is queued.
        Canvas screen = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        Host.until(() -> {
            Host.advance(100);
            decor.draw(screen);
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        EPTActivity warmUp = loaded(Host.next());
        assertTrue(Host.texts(warmUp).contains("Which one is a colour?"));
        // The warm-up has two questions.
        assertEquals("/2", warmUp.tv_total_num.getText().toString());

        answer(warmUp, 1);
        assertEquals("2", warmUp.tv_current_num.getText().toString());
        // the second question is heard: its audio plays from the stand-in
        EPTFragment listen = page(warmUp);
        Host.advance(1100);
        listen.fl_audio.performClick();
        // The GIF shows while the audio plays. After two more seconds the still icon is back.
        Host.until(() -> listen.gif_audio.getVisibility() == View.VISIBLE);
        Host.advance(2000);
        assertEquals(View.VISIBLE, listen.iv_audio.getVisibility());
        answer(warmUp, 1);

        Activity warmUpReport = Host.next();
        // Answering option 1 twice scores 1 in the warm-up.
        assertEquals(1, warmUpReport.getIntent().getIntExtra("warm_up_score", -1));
        assertTrue(Host.texts(warmUpReport).contains(warmUpReport.getString(R.string.ept_report_title1)));
        Host.click(warmUpReport, R.id.tv_restart);

        // the level test of the chosen age level (1): a right, a wrong and a right answer
        EPTActivity test = loaded(Host.next());
        // The level test for age level 1 has three questions. It ends with the main screen
        // finished and a report showing 70, level aa-C and BR-100L, with one result cell per
        // question. The stored record has status 1 and score 70.
        assertEquals("/3", test.tv_total_num.getText().toString());
        answer(test, 0);
        answer(test, 0);
        answer(test, 0);
        Host.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(main.isFinishing());
        Activity report = Host.next();
        assertTrue(Host.texts(report).contains(report.getString(R.string.ept_score, 70)));
        assertTrue(Host.texts(report).contains("Level aa-C"));
        assertTrue(Host.texts(report).contains("BR-100L"));
        assertEquals(3, ((RecyclerView) report.findViewById(R.id.rv_result)).getAdapter().getItemCount());
        JsonElement record = backend.table("ept_records").get(0);
        assertEquals(1, record.getAsJsonObject().get("status").getAsInt());
        assertEquals(70, record.getAsJsonObject().getAsJsonObject("result").get("score").getAsInt());
    }

    @Test
    public void reviewsAnAnswerFromTheReportAndStartsAgain() {
        // With warm-up score 0 the test has three questions, all answered with option 0. Cell 1 of
        // the report opens a review of the second question.
        formalTest(0, 0, 0, 0);
        Activity report = Host.next();
        Host.idle();
        RecyclerView grid = report.findViewById(R.id.rv_result);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();

        EPTActivity review = loaded(Host.next());
        assertEquals("2", review.tv_current_num.getText().toString());
        EPTFragment wrong = page(review);
        assertEquals("Listen and choose.", wrong.tv_title.getText().toString());
        Host.idle();
        ImageView chosen = wrong.rv_option.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.result_img);
        ImageView right = wrong.rv_option.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.result_img);
        // In review, the option that was chosen is marked wrong and option 1 is marked right.
        assertEquals(R.drawable.icon_option_error, shadowOf(chosen.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.icon_option_right, shadowOf(right.getDrawable()).getCreatedFromResId());
        // reviewing answers nothing
        answer(review, 1);
        assertEquals(3, review.saveOptions.size());
        review.onBackPressed();
        assertTrue(review.isFinishing());

        // Restart begins with no saved answers. The records table now holds two entries.
        Host.click(report, R.id.tv_restart);
        EPTActivity again = loaded(Host.next());
        assertEquals(0, again.saveOptions.size());
        assertEquals(2, backend.table("ept_records").size());
    }

    @Test
    public void failedSubmitIsSentAgainAndScoringFollowsTheLevel() {
        // level 0: the warm-up score (1) sets level 2, four questions; a closed test is not taken
        EPTActivity test = formalTest(1);
        // Warm-up score 1 gives four questions.
        assertEquals("/4", test.tv_total_num.getText().toString());
        JsonArray records = backend.table("ept_records");
        // The record is taken out so the submit after the fourth answer fails and the dialog with
        // the resend button appears. It is added back before the resend, which then reaches the
        // report.
        JsonElement record = records.remove(0);
        for (int i = 0; i < 4; i++) {
            answer(test, 1);
        }
        Dialog failed = Host.dialogWith(R.id.btn_submit_result);
        records.add(record);
        Host.advance(1100);
        failed.findViewById(R.id.btn_submit_result).performClick();
        Host.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity report = Host.next();
        // right: 201? no (1 = blue box), 202 yes, 203 no, 204 yes: 30 + 50 of 150 points = 53, below 60: level 1
        EPTResultBean result = (EPTResultBean) report.getIntent().getSerializableExtra("result");
        assertNotNull(result);
        assertEquals(53, result.getScore());
        // A score of 53 gives level 1, which the report shows as Level aa-C.
        assertEquals(1, result.getLevel());
        assertTrue(Host.texts(report).contains(report.getString(R.string.ept_score, 53)));
        assertTrue(Host.texts(report).contains("Level aa-C"));
    }
}
