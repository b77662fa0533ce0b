/*
 * Holds a count and a list of people, each with a name, avatar, gender, a description and a flower
 * count.
 */
package com.melvino.bamb.model;

import java.util.List;

public class TalentRankBean {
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
        private String head_img;
        private int gender;
        private String desc;
        /**
         * flower_num is read-only here, unlike give_flower_num in TaskShowListBean, which has a
         * setter.
         */
        private int flower_num;

        public String getName() {
            return name;
        }

        public String getHead_img() {
            return head_img;
        }

        public int getGender() {
            return gender;
        }

        public String getDesc() {
            return desc;
        }

        public int getFlower_num() {
            return flower_num;
        }
    }
}
