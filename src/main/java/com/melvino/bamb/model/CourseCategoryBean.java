/*
 * Holds a two-level category tree: each category has an id, a name and a list of child categories,
 * and each child stores its parent's id in pid.
 */
package com.melvino.bamb.model;

import java.util.List;

public class CourseCategoryBean {
    private int id;
    private String name;
    private List<ChildrenBean> children;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    /**
     * pid can be set but has no getter here, so nothing in this type reads it back.
     */
    public static class ChildrenBean {
        private int id;
        private int pid;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
