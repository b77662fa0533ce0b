/*
 * Robolectric tests of the course unit screen, started with a course id and the isTheLastCategory
 * extra. With false, the list goes from units to lessons, and a lesson tap starts the detail
 * screen. With true, it goes from excellent courses to their pages, and a page tap hands the page
 * bean on. Each test logs in against the backend, waits with Host.until on the list's item names,
 * and reads the started intent from Robolectric's queue. The in-screen back button climbs one
 * level, while system back at the top level finishes the activity.
 */
package com.melvino.bamb.module.course;

import static com.melvino.bamb.module.course.CourseActivityTest.adapter;
import static com.melvino.bamb.module.course.CourseActivityTest.listShows;
import static com.melvino.bamb.module.course.CourseActivityTest.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.melvino.bamb.Host;
import com.melvino.bamb.R;
import com.melvino.bamb.backend.StandInBackend;
import com.melvino.bamb.model.BookInfoBean;
import com.melvino.bamb.model.CourseBean;
import com.melvino.bamb.module.course.detail.CourseDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CourseUnitActivityTest {
    /**
     * Taken fresh in setUp; the third test edits its course_pages and course_excellent_courses
     * tables while the screen is running.
     */
    private StandInBackend backend;

    @Before
    public void setUp() throws IOException {
        backend = Host.backend();
        CourseActivityTest.logIn(backend);
    }

    /** The unit screen as a tap on a course of the catalogue starts it. */
    private static Activity open(int courseId, boolean excellent) {
        return Host.start(new Intent(RuntimeEnvironment.getApplication(), CourseUnitActivity.class)
                .putExtra("course_id", courseId).putExtra("isTheLastCategory", excellent));
    }

    /**
     * Every adapter item is cast to CourseBean.ListBean, so units, lessons and excellent pages
     * must all arrive as that type. The list keeps adapter order so it can be compared with
     * Arrays.asList.
     */
    private static List<String> names(Activity a) {
        List<String> out = new ArrayList<>();
        for (Object o : adapter(a, R.id.rv_course_section).getData()) {
            out.add(((CourseBean.ListBean) o).getName());
        }
        return out;
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_unit)).getText().toString();
    }

    /**
     * Robolectric hands out each started intent once and drops it from its queue, so each call
     * sees the next launch, or null when nothing was started.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void unitsThenLessonsOpenALessonAndBackGoesUp() {
        Activity unit = open(1, false);
        // The title reads the unit string at this level and the lesson string one level down.
        Host.until(() -> names(unit).equals(Arrays.asList("Unit 1", "Unit 2")));
        assertEquals(unit.getString(R.string.unit), title(unit));
        tapItem(unit, R.id.rv_course_section, 0);
        Host.until(() -> names(unit).equals(Arrays.asList("Lesson 1", "Lesson 2")));
        assertEquals(unit.getString(R.string.lesson), title(unit));

        // Index 1 is "Lesson 2": the intent carries lesson id 2, the course id 1 passed in, the
        // lesson's name as unit_name, and the false flag unchanged.
        tapItem(unit, R.id.rv_course_section, 1);
        Intent detail = started();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("lesson_id", 0));
        assertEquals(1, detail.getIntExtra("course_id", 0));
        assertEquals("Lesson 2", detail.getStringExtra("unit_name"));
        assertFalse(detail.getBooleanExtra("isTheLastCategory", true));

        // On the lesson level iv_back reloads the units instead of leaving the screen.
        Host.click(unit, R.id.iv_back);
        Host.until(() -> names(unit).equals(Arrays.asList("Unit 1", "Unit 2")));
        assertEquals(unit.getString(R.string.unit), title(unit));
        // The clock moves 1100 ms before the next tap, as it does before every repeated tap in
        // these tests.
        Host.advance(1100);
        unit.onBackPressed();
        assertTrue(unit.isFinishing());
    }

    @Test
    public void anExcellentCourseOpensItsOwnPages() {
        Activity unit = open(1, true);
        // With the flag true, the first level lists excellent courses; tapping index 1, "Stories",
        // lists its pages by number.
        Host.until(() -> names(unit).equals(Arrays.asList("Songs", "Stories")));
        tapItem(unit, R.id.rv_course_section, 1);
        Host.until(() -> names(unit).equals(Arrays.asList("1", "2")));

        tapItem(unit, R.id.rv_course_section, 1);
        Intent detail = started();
        assertTrue(detail.getBooleanExtra("isTheLastCategory", false));
        // The name joins course and page with " _ ", so "Stories" and page "2" give "Stories _ 2".
        // The page bean travels as a Serializable extra, with id 5 and first item text "The end".
        assertEquals("Stories _ 2", detail.getStringExtra("unit_name"));
        BookInfoBean page = (BookInfoBean) detail.getSerializableExtra("ExcellentCoursePage");
        assertEquals(5, page.getId());
        assertEquals("The end", page.getItem().get(0).getText());

        Host.click(unit, R.id.iv_back);
        Host.until(() -> names(unit).equals(Arrays.asList("Songs", "Stories")));
    }

    @Test
    public void aRefreshReloadsItsLevelAFailedLoadRetriesItAndAUnitWithoutLessonsIsEmpty() {
        Activity unit = open(1, true);
        Host.until(() -> names(unit).equals(Arrays.asList("Songs", "Stories")));
        tapItem(unit, R.id.rv_course_section, 1);
        Host.until(() -> names(unit).equals(Arrays.asList("1", "2")));
        // A third page for excellent course 2 is added after the pages loaded. Only the pull
        // refresh on sl_pull shows it, and it reloads the pages level rather than going back to
        // the courses.
        backend.table("course_pages").add(JsonParser.parseString(
                "{\"id\": 6, \"excellent_id\": 2, \"file_path\": \"page-1.png\", \"item\": []}"));
        CourseActivityTest.pull(unit, R.id.sl_pull);
        Host.until(() -> names(unit).equals(Arrays.asList("1", "2", "3")));

        Host.click(unit, R.id.iv_back);
        Host.until(() -> names(unit).equals(Arrays.asList("Songs", "Stories")));
        // the course goes from the server just as it is tapped
        JsonElement stories = backend.table("course_excellent_courses").remove(1);
        tapItem(unit, R.id.rv_course_section, 1);
        Host.until(() -> listShows(unit, R.id.rv_course_section, R.id.tv_error));
        backend.table("course_excellent_courses").add(stories);
        Host.advance(1100);
        // The failed load left the error view in the adapter's empty layout. With the row back in
        // the table, a click on that layout's first child loads the same level again, now with all
        // three pages.
        adapter(unit, R.id.rv_course_section).getEmptyLayout().getChildAt(0).performClick();
        Host.until(() -> names(unit).equals(Arrays.asList("1", "2", "3")));

        // a lesson list comes only with a count: a unit without lessons is empty
        Activity other = open(2, false);
        Host.until(() -> names(other).equals(Arrays.asList("Unit 1")));
        tapItem(other, R.id.rv_course_section, 0);
        Host.until(() -> listShows(other, R.id.rv_course_section, R.id.tv_empty));
        // Tapping the empty unit launched nothing, so Robolectric's queue holds no next intent.
        assertNull(started());
    }
}
