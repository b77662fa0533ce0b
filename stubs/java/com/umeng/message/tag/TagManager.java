// Stand-in for the Umeng push SDK (com.umeng.message), which no registry here serves and whose
// service can't be had here. The device's tags are kept in SharedPreferences; callbacks come on
// the main thread.
package com.umeng.message.tag;

import android.content.SharedPreferences;
import android.os.Handler;

import com.umeng.message.common.inter.ITagManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TagManager {

    private static final String KEY_TAGS = "tags";
    /** Most tags one device may carry. */
    private static final int MAX_TAGS = 1024;

    public interface TCallBack {
        void onMessage(boolean isSuccess, ITagManager.Result result);
    }

    public interface TagListCallBack {
        void onMessage(boolean isSuccess, List<String> result);
    }

    private final SharedPreferences prefs;
    private final Handler handler;

    public TagManager(SharedPreferences prefs, Handler handler) {
        this.prefs = prefs;
        this.handler = handler;
    }

    public void addTags(TCallBack callBack, String... tags) {
        Set<String> set = load();
        boolean ok = set.size() + tags.length <= MAX_TAGS;
        if (ok) {
            set.addAll(Arrays.asList(tags));
            save(set);
        }
        reply(callBack, ok, set.size());
    }

    public void deleteTags(TCallBack callBack, String... tags) {
        Set<String> set = load();
        set.removeAll(Arrays.asList(tags));
        save(set);
        reply(callBack, true, set.size());
    }

    public void getTags(final TagListCallBack callBack) {
        final List<String> list = new ArrayList<>(load());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onMessage(true, list);
                }
            }
        });
    }

    private void reply(final TCallBack callBack, final boolean ok, int count) {
        final ITagManager.Result result = new ITagManager.Result(ok ? ITagManager.SUCCESS : ITagManager.FAIL,
                MAX_TAGS - count);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onMessage(ok, result);
                }
            }
        });
    }

    private synchronized Set<String> load() {
        return new HashSet<>(prefs.getStringSet(KEY_TAGS, new HashSet<String>()));
    }

    private synchronized void save(Set<String> set) {
        prefs.edit().putStringSet(KEY_TAGS, new HashSet<>(set)).apply();
    }
}
