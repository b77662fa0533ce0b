/*
 * Gson model of one page of course videos: a total count and a title, cover image and video path
 * for each video.
 */
package com.melvino.bamb.model;

import java.io.Serializable;
import java.util.List;

public class ClassroomVideoListBean {
    public int count;
    public List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Because the items are Serializable, a single video can be put into an Intent or Bundle
     * extra.
     */
    public static class ListBean implements Serializable {
        public String title;
        public String cover_img;
        public String video_path;

        public String getTitle() {
            return title;
        }

        public String getCover_img() {
            return cover_img;
        }

        public String getVideo_path() {
            return video_path;
        }
    }
}
