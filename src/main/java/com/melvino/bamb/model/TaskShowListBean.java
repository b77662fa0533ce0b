/*
 * Holds a count and a list of shown task results. Each row has an id, a task_result_id, a cover,
 * title, student name, creation time, system score and the number of flowers given.
 */
package com.melvino.bamb.model;

import java.util.List;

public class TaskShowListBean {
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        /**
         * Two separate ids are kept, id and task_result_id; they are not interchangeable.
         */
        private int task_result_id;
        private String cover_img;
        private String title;
        private String name;
        private String create_time;
        private int system_score;
        private int give_flower_num;

        public int getId() {
            return id;
        }

        public int getTask_result_id() {
            return task_result_id;
        }

        public String getCover_img() {
            return cover_img;
        }

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getSystem_score() {
            return system_score;
        }

        public int getGive_flower_num() {
            return give_flower_num;
        }

        /**
         * give_flower_num is the only field with a setter, so the shown flower number can be
         * updated in place.
         */
        public void setGive_flower_num(int give_flower_num) {
            this.give_flower_num = give_flower_num;
        }
    }
}
