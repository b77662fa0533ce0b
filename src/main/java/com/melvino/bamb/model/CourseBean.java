/*
 * Holds a count and a list of courses, each with an id, a name and two image addresses. count is
 * stored on its own and is not taken from the list's size.
 */
package com.melvino.bamb.model;

import java.util.List;

public class CourseBean {
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Only name and img have setters, so these two fields can be rewritten after the object is
     * built.
     */
    public static class ListBean {
        private int id;
        private String name;
        private String img;
        private String cover_img;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getCover_img() {
            return cover_img;
        }
    }
}
