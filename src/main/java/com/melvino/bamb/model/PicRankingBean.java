/*
 * Holds a count and a list of entries. Each entry has a person's name, avatar, gender, creation
 * time, score and play count, plus the list of audio addresses in mp3.
 */
package com.melvino.bamb.model;

import java.util.List;

public class PicRankingBean {
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * status is local to the screen: "play", "stop" or "prepare".
     */
    public static class ListBean {
        private int id;
        private String name;
        private String head_img;
        private int gender;
        private String create_time;
        private int score;
        private int play_times;
        /**
         * mp3 is a list, so one entry may hold several audio addresses.
         */
        private List<String> mp3;
        /**
         * Unlike the exercise options, status has no initial value and stays null until the screen
         * sets it. Comparisons should therefore put the literal first, as in
         * "play".equals(status).
         */
        private String status;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHead_img() {
            return head_img;
        }

        public int getGender() {
            return gender;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getScore() {
            return score;
        }

        public int getPlay_times() {
            return play_times;
        }

        /**
         * play_times has a setter, so the shown count can be changed locally without reloading the
         * list.
         */
        public void setPlay_times(int play_times) {
            this.play_times = play_times;
        }

        public List<String> getMp3() {
            return mp3;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
