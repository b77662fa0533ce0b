/*
 * Holds a count and a list of ranking rows, each with a name, a total score and a total time.
 */
package com.melvino.bamb.model;

import java.util.List;

public class TaskRankBean {
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private int total_score;
        /**
         * total_time is a String, unlike the long use_time of SubmitTaskResultBean, so it is shown
         * as given rather than calculated.
         */
        private String total_time;

        public String getName() {
            return name;
        }

        public int getTotal_score() {
            return total_score;
        }

        public String getTotal_time() {
            return total_time;
        }
    }
}
