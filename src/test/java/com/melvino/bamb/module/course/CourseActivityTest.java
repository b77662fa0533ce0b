/*
 * Checks the course screen: its category and child tabs, the paged course list with load-more and
 * pull-to-refresh, the empty view, and what a tap on a course passes to the unit screen. setUp
 * stores a login through logIn before each test. The list helpers find a RecyclerView by id and
 * read the quick adapter behind it; logIn, adapter and tapItem are public. Tests reach the screen
 * through the main screen's pager or by starting it directly, and use Host.until to wait for
 * backend data to arrive.
 */
package com.melvino.bamb.module.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

import com.blankj.utilcode.util.SPUtils;
import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;
import com.google.gson.JsonParser;
import com.google.android.material.tabs.TabLayout;
import com.melvino.bamb.Host;
import com.melvino.bamb.R;
import com.melvino.bamb.backend.StandInBackend;
import com.melvino.bamb.module.myclass.MyClassTest;
import com.melvino.bamb.model.CourseBean;
import com.melvino.bamb.module.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CourseActivityTest {
    private StandInBackend backend;

    @Before
    public void setUp() throws IOException {
        backend = Host.backend();
        logIn(backend);
    }

    /** What a login leaves behind: lily's token saved as the login screen saves it. */
    public static void logIn(StandInBackend backend) throws IOException {
        MyClassTest.logIn(backend);
        // Besides what MyClassTest.logIn stores, the student_info flag is set true in the default
        // preferences file.
        SPUtils.getInstance().put("student_info", true);
    }

    static List<String> tabs(Activity a, int id) {
        TabLayout tl = a.findViewById(id);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tl.getTabCount(); i++) {
            // Each tab's label is the tv_book_class text in its custom view; a tab without a
            // custom view would give a NullPointerException.
            out.add(((TextView) tl.getTabAt(i).getCustomView().findViewById(R.id.tv_book_class)).getText().toString());
        }
        return out;
    }

    /** The ids of the items a list shows. */
    static List<Integer> ids(Activity a, int id) {
        List<Integer> out = new ArrayList<>();
        for (Object o : adapter(a, id).getData()) {
            // Each item is cast to CourseBean.ListBean, so this works only on lists of course
            // beans and throws ClassCastException otherwise.
            out.add(((CourseBean.ListBean) o).getId());
        }
        return out;
    }

    public static BaseQuickAdapter<?, ?> adapter(Activity a, int id) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(id)).getAdapter();
    }

    /** A tap on the list's item at this position. */
    public static void tapItem(Activity a, int id, int position) {
        // Idles before the click so the holder for the position is bound; an unbound position
        // gives null and a NullPointerException.
        Host.idle();
        ((RecyclerView) a.findViewById(id)).findViewHolderForAdapterPosition(position).itemView.performClick();
        Host.idle();
    }

    /** The shown empty (or error) view of the list holds this view. */
    static boolean listShows(Activity a, int id, int viewId) {
        BaseQuickAdapter<?, ?> adapter = adapter(a, id);
        // True only when the list has no data and has an empty view that contains the given view
        // id, so the id passed tells the empty layout from the error layout.
        return adapter.getData().isEmpty() && adapter.hasEmptyView() && adapter.getEmptyLayout().findViewById(viewId) != null;
    }

    /**
     * A pull of the list down from its top. The widget's refresh animation does not run under
     * Robolectric, so the listener it ends in is called as the widget does at its end.
     */
    static void pull(Activity a, int id) {
        SwipeRefreshLayout sl = a.findViewById(id);
        // Fails the test if the layout is disabled, since a user could not pull it then.
        assertTrue(sl.isEnabled());
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(sl, "mListener").onRefresh();
        Host.idle();
    }

    private static Activity openFromMain() {
        Host.launch();
        // Advances the clock 2100 ms so that the delayed start of the next screen has run before
        // Host.next reads it.
        Host.advance(2100);
        Activity main = Host.next();
        assertEquals(MainActivity.class, main.getClass());
        HorizontalInfiniteCycleViewPager pager = main.findViewById(R.id.hicvp);
        // Moves the cycle pager one item on; the click on iv_user_message then opens
        // CourseActivity, as the assertion checks.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        Host.click(main, R.id.iv_user_message);
        Activity course = Host.next();
        assertEquals(CourseActivity.class, course.getClass());
        return course;
    }

    /** The first page of 8 courses is scrolled to its end, which loads the rest. */
    private static void toTheEnd(Activity course) {
        // Example: the first page fills 8 rows, scrolling to the last position triggers load-more,
        // and the next page brings the total to 10.
        Host.until(() -> ids(course, R.id.rv_course).size() == 8);
        RecyclerView rv = course.findViewById(R.id.rv_course);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        Host.until(() -> ids(course, R.id.rv_course).size() == 10);
    }

    private static void tapTab(Activity a, int id, int position) {
        ((TabLayout) a.findViewById(id)).getTabAt(position).view.performClick();
        Host.idle();
    }

    @Test
    public void tabOneOfMainShowsTheCategoriesAndPagesTheCourses() {
        Activity course = openFromMain();
        // a page of 8, then the rest as the list's end comes into view
        toTheEnd(course);
        assertEquals(Arrays.asList("Starter", "Phonics", course.getString(R.string.course_finish_category)), tabs(course, R.id.tl_book_category));
        assertEquals(Arrays.asList("全部", "Level A", "Level B"), tabs(course, R.id.tl_book_category_child));
        // End means no further page is expected after the 10 courses.
        assertEquals(LoadMoreStatus.End, adapter(course, R.id.rv_course).getLoadMoreModule().getLoadMoreStatus());

        // Adds an 11th course to category 1, child 12; the pull reloads the list from its first
        // page and it then holds 11.
        backend.table("course_courses").add(JsonParser.parseString(
                "{\"id\": 11, \"category_id\": 1, \"child_id\": 12, \"name\": \"Starter 11\", \"cover_img\": \"cover-green.png\"}"));
        pull(course, R.id.sl_pull);
        Host.until(() -> ids(course, R.id.rv_course).size() == 11);

        // Position 6 holds the course with id 7, and a course from the first category opens its
        // unit with isTheLastCategory false.
        tapItem(course, R.id.rv_course, 6);
        Activity unit = Host.next();
        assertEquals(CourseUnitActivity.class, unit.getClass());
        assertEquals(7, unit.getIntent().getIntExtra("course_id", 0));
        // The default of true is the opposite of the expected value, so a missing extra fails the
        // test.
        assertFalse(unit.getIntent().getBooleanExtra("isTheLastCategory", true));
    }

    @Test
    public void childTabsFilterAndTheFinishedTabListsTheExcellentCategories() {
        Activity course = Host.start(new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class));
        toTheEnd(course);
        // The third child tab filters the list down to courses 7 to 10.
        tapTab(course, R.id.tl_book_category_child, 2);
        Host.until(() -> ids(course, R.id.rv_course).equals(Arrays.asList(7, 8, 9, 10)));

        // a category without children: an empty child row and an empty list
        tapTab(course, R.id.tl_book_category, 1);
        Host.until(() -> listShows(course, R.id.rv_course, R.id.tv_empty));
        assertEquals(0, ((TabLayout) course.findViewById(R.id.tl_book_category_child)).getTabCount());

        // The finished tab hides the child row, lists only course 1 and expects no more pages.
        tapTab(course, R.id.tl_book_category, 2);
        Host.until(() -> ids(course, R.id.rv_course).equals(Arrays.asList(1)));
        assertEquals(View.GONE, course.findViewById(R.id.tl_book_category_child).getVisibility());
        assertEquals(LoadMoreStatus.End, adapter(course, R.id.rv_course).getLoadMoreModule().getLoadMoreStatus());
        tapItem(course, R.id.rv_course, 0);
        Activity unit = Host.next();
        assertEquals(1, unit.getIntent().getIntExtra("course_id", 0));
        // A unit opened from the finished tab gets isTheLastCategory true; the false default makes
        // a missing extra fail.
        assertTrue(unit.getIntent().getBooleanExtra("isTheLastCategory", false));

        // back to a category with children: its first child, "all", again
        tapTab(course, R.id.tl_book_category, 0);
        // Returning to the first category pages the list afresh: 8 rows, then 10.
        toTheEnd(course);
        assertEquals(Arrays.asList("全部", "Level A", "Level B"), tabs(course, R.id.tl_book_category_child));
    }

    @Test
    public void noCategoriesShowsTheEmptyView() {
        // Removing index 1 before index 0 keeps each index pointing at its intended row, so the
        // first two category rows are both gone.
        backend.table("course_categories").remove(1);
        backend.table("course_categories").remove(0);
        Activity course = Host.start(new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class));
        Host.until(() -> listShows(course, R.id.rv_course, R.id.tv_empty));
        // With no categories both tab rows are hidden and the list shows its empty view.
        assertEquals(View.GONE, course.findViewById(R.id.tl_book_category).getVisibility());
        assertEquals(View.GONE, course.findViewById(R.id.tl_book_category_child).getVisibility());
    }
}
