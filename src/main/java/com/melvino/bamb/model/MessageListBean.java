/*
 * Holds a count plus a list of messages, each with a title, a creation time and content. All
 * fields are read-only, and count is stored rather than computed from the list.
 */
package com.melvino.bamb.model;

import java.util.List;

public class MessageListBean {
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String title;
        private String create_time;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getContent() {
            return content;
        }
    }
}
