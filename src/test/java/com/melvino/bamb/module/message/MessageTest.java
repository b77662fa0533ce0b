/*
 * Robolectric tests drive the message list screen: its first page, loading the next page, a failed
 * next page and its retry, pull to refresh, the empty view for a user with no messages, and the
 * error view with its retry. Each test logs a user in, then starts MessageActivity directly as the
 * home screen would, and waits on the adapter through Host.until. Failures come from rewriting the
 * static GlobalConstants.MESSAGE_LIST_URL to an unserved "/down" path; setUp saves the URL and
 * tearDown restores it, so later tests are not left failing.
 */
package com.melvino.bamb.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.gson.JsonObject;
import com.melvino.bamb.Host;
import com.melvino.bamb.R;
import com.melvino.bamb.app.GlobalConstants;
import com.melvino.bamb.backend.StandInBackend;
import com.melvino.bamb.model.MessageListBean;
import com.melvino.bamb.module.adapter.ClassBulletinAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    private StandInBackend backend;
    private String listUrl;

    @Before
    public void setUp() {
        backend = Host.backend();
        // Saved before any test rewrites it, so tearDown can put it back.
        listUrl = GlobalConstants.MESSAGE_LIST_URL;
    }

    @After
    public void tearDown() {
        GlobalConstants.MESSAGE_LIST_URL = listUrl;
    }

    /** Logs in on the login screen and opens the messages as the home screen does. */
    private static Activity openMessages(String user, String password) {
        // The login screen returned by Host.logIn is not used; only the session it creates matters
        // for the list request.
        Host.logIn(user, password);
        return Host.start(new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class));
    }

    private static ClassBulletinAdapter adapter(Activity a) {
        // Throws ClassCastException if rv_list holds another adapter type.
        return (ClassBulletinAdapter) ((RecyclerView) a.findViewById(R.id.rv_list)).getAdapter();
    }

    private static List<String> titles(ClassBulletinAdapter adapter) {
        List<String> out = new ArrayList<>();
        for (MessageListBean.ListBean m : adapter.getData()) {
            out.add(m.getTitle());
        }
        return out;
    }

    /**
     * A pull on the list: SwipeRefreshLayout hands it to the screen's listener once its circle has
     * settled, an animation that Robolectric's legacy graphics does not run.
     */
    private static void pull(SwipeRefreshLayout pull) {
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(pull, "mListener").onRefresh();
        Host.idle();
    }

    @Test
    public void listLoadsTheNextPageAndRefreshes() {
        Activity messages = openMessages("lily", "lily123");
        ClassBulletinAdapter adapter = adapter(messages);
        Host.until(() -> adapter.getData().size() == 10);
        assertEquals("暑期阅读", titles(adapter).get(0));

        // the end of the list loads the next page; when it fails the rows stay and its footer asks again
        RecyclerView list = messages.findViewById(R.id.rv_list);
        GlobalConstants.MESSAGE_LIST_URL = backend.baseUrl() + "/down" + listUrl.substring(backend.baseUrl().length());
        list.scrollToPosition(adapter.getItemCount() - 1);
        // Polls with 50 ms of clock each round until the load-more module reports Fail.
        Host.until(() -> {
            Host.advance(50);
            return adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail;
        });
        // A failed next page keeps the 10 rows already shown, and the pull stays enabled, unlike a
        // failed first page.
        assertEquals(10, adapter.getData().size());
        assertTrue(messages.findViewById(R.id.sl_pull).isEnabled());
        GlobalConstants.MESSAGE_LIST_URL = listUrl;
        // With the URL restored, this re-runs the failed load; the second page adds 2 rows, making
        // 12.
        adapter.getLoadMoreModule().loadMoreToLoading();
        Host.until(() -> {
            Host.advance(50);
            return adapter.getData().size() == 12;
        });
        assertEquals(Arrays.asList("新绘本上架啦", "欢迎加入班级"), titles(adapter).subList(10, 12));

        // Id 13 follows the 12 rows already in the table, and the row belongs to student 1, so a
        // refresh should show it first.
        JsonObject news = new JsonObject();
        news.addProperty("id", 13);
        news.addProperty("student_id", 1);
        news.addProperty("type", 0);
        news.addProperty("title", "秋季游园会");
        news.addProperty("content", "欢迎来参加秋季游园会。");
        news.addProperty("create_time", "2026-09-01 09:00");
        backend.table("profile_messages").add(news);
        // back at the top, where a pull refreshes
        list.scrollToPosition(0);
        Host.advance(100);
        pull(messages.findViewById(R.id.sl_pull));
        Host.until(() -> "秋季游园会".equals(titles(adapter).get(0)));
        // the list starts again from the first page
        assertEquals(titles(adapter).size(), new java.util.HashSet<>(titles(adapter)).size());
    }

    @Test
    public void showsTheEmptyAndErrorViews() {
        // tom has no messages
        Activity empty = openMessages("tom", "tom123");
        ClassBulletinAdapter emptyAdapter = adapter(empty);
        // Any entry of GlobalConstants.data_empty counts as the empty text.
        Host.until(() -> emptyAdapter.getEmptyLayout().findViewById(R.id.tv_empty) != null);
        assertTrue(Arrays.asList(GlobalConstants.data_empty).contains(
                ((TextView) emptyAdapter.getEmptyLayout().findViewById(R.id.tv_empty)).getText().toString()));

        GlobalConstants.MESSAGE_LIST_URL = backend.baseUrl() + "/down" + listUrl.substring(backend.baseUrl().length());
        Activity failed = openMessages("lily", "lily123");
        ClassBulletinAdapter adapter = adapter(failed);
        Host.until(() -> adapter.getEmptyLayout().findViewById(R.id.tv_error) != null);
        // The unserved path makes the request fail with status 404, which the toast starts with.
        assertTrue(Host.lastToast().startsWith("404"));
        // While the error view shows, the pull is disabled, so only a tap on the error view
        // retries.
        assertFalse(failed.findViewById(R.id.sl_pull).isEnabled());
        // a tap on the error view tries again
        GlobalConstants.MESSAGE_LIST_URL = listUrl;
        // The clock moves 1100 ms before the retry tap, as elsewhere in these tests.
        Host.advance(1100);
        adapter.getEmptyLayout().getChildAt(0).performClick();
        Host.until(() -> adapter.getData().size() == 10);
        assertEquals("暑期阅读", titles(adapter).get(0));
    }
}
