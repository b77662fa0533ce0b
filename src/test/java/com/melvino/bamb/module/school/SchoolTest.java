/*
 * Robolectric tests for the school screen and the highlights screen it opens, run through Host
 * against the backend from Host.backend(). Each test logs in as lily and opens SchoolActivity
 * directly. The highlights tests follow the tv_splendid_moment click to the next started activity.
 * Views are filled asynchronously, so every check first waits with Host.until for adapter data or
 * text. The paging test expects three rows in settings_school_highlights, and
 * aSinglePageOffersNoNextPage removes one of them before the screen opens.
 */
package com.melvino.bamb.module.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvino.bamb.Host;
import com.melvino.bamb.R;
import com.melvino.bamb.backend.StandInBackend;
import com.melvino.bamb.model.HighLightsBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SchoolTest {
    private StandInBackend backend;
    private Application app;

    @Before
    public void setUp() {
        // Kept so tests can edit its tables before a screen opens and build expected URLs from its
        // base URL.
        backend = Host.backend();
        app = RuntimeEnvironment.getApplication();
    }

    /** Lily logs in; then the school screen as MainActivity's tv_school opens it. */
    private Activity openSchool() {
        Host.logIn("lily", "lily123");
        // Forgets the activities started during login, so the next-started check in openHighlights
        // sees only what the school screen opens.
        shadowOf(app).clearNextStartedActivities();
        return Host.start(new Intent(app, SchoolActivity.class));
    }

    private Activity openHighlights() {
        Activity school = openSchool();
        Host.click(school, R.id.tv_splendid_moment);
        Activity moments = Host.next();
        // Fails here if the click opened anything but SplendidMomentActivity, before any view
        // lookups on the wrong screen.
        assertEquals(SplendidMomentActivity.class, moments.getClass());
        return moments;
    }

    /**
     * The cast is unchecked because generics are erased, and it assumes rv_icon is backed by a
     * BaseQuickAdapter of HighLightsBean.
     */
    @SuppressWarnings("unchecked")
    private static List<HighLightsBean> pictures(Activity moments) {
        RecyclerView rv = moments.findViewById(R.id.rv_icon);
        return ((BaseQuickAdapter<HighLightsBean, ?>) rv.getAdapter()).getData();
    }

    /**
     * Returns View.VISIBLE, INVISIBLE or GONE, which the tests compare against those constants.
     */
    private static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void theSchoolScreenShowsItsIntroductionAndContacts() {
        Activity school = openSchool();
        TextView intro = school.findViewById(R.id.tv_introduction);
        // The introduction arrives asynchronously, so the test waits for non-empty text before
        // checking how it begins.
        Host.until(() -> intro.getText().length() > 0);
        assertTrue(intro.getText().toString().startsWith("我们学校为4到12岁的孩子开设英语课程"));
        RecyclerView contacts = school.findViewById(R.id.rv_contact_us);
        // Waits for three contact rows, then idles so the rows are bound before Host.texts gathers
        // their text.
        Host.until(() -> ((BaseQuickAdapter<?, ?>) contacts.getAdapter()).getData().size() == 3);
        Host.idle();
        List<String> texts = Host.texts(school);
        assertTrue(texts.contains("邮箱"));
        assertTrue(texts.contains("hello@school.example"));
    }

    @Test
    public void highlightsTurnTwoPicturesAPage() {
        Activity moments = openHighlights();
        // Three pictures at two a page: page one holds positions 0 and 1, and page two holds
        // position 2.
        Host.until(() -> pictures(moments).size() == 3);
        // The picture URL is the backend base URL joined with the media path.
        assertEquals(backend.baseUrl() + "/media/settings/moment_2.png", pictures(moments).get(1).getFile());
        assertEquals(View.INVISIBLE, shown(moments, R.id.tv_pre_page));
        assertEquals(View.VISIBLE, shown(moments, R.id.tv_next_page));

        Host.click(moments, R.id.tv_next_page);
        // Advances the clock 2000 ms so the page scroll settles before the first visible child is
        // read.
        Host.advance(2000);
        RecyclerView rv = moments.findViewById(R.id.rv_icon);
        // A first child at position 2 means the list moved by exactly one page of two.
        assertEquals(2, rv.getChildLayoutPosition(rv.getChildAt(0)));
        assertEquals(View.VISIBLE, shown(moments, R.id.tv_pre_page));
        assertEquals(View.INVISIBLE, shown(moments, R.id.tv_next_page));

        Host.click(moments, R.id.tv_pre_page);
        Host.advance(2000);
        // Back at position 0, the buttons return to their first-page state.
        assertEquals(0, rv.getChildLayoutPosition(rv.getChildAt(0)));
        assertEquals(View.INVISIBLE, shown(moments, R.id.tv_pre_page));
        assertEquals(View.VISIBLE, shown(moments, R.id.tv_next_page));
    }

    @Test
    public void aSinglePageOffersNoNextPage() {
        // Removing index 2 leaves two pictures, exactly one page.
        backend.table("settings_school_highlights").remove(2);
        Activity moments = openHighlights();
        Host.until(() -> pictures(moments).size() == 2);
        assertEquals(View.INVISIBLE, shown(moments, R.id.tv_pre_page));
        // With a single page, neither page button is visible.
        assertEquals(View.INVISIBLE, shown(moments, R.id.tv_next_page));
    }
}
