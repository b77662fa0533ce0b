/*
 * Serializable container for a homework word list: last_do_id plus ListBean entries, each holding
 * word ids, text, audio paths and a user score. Both levels keep their data in public fields
 * behind pass-through accessors with no checks; unset ints read as 0, and unset strings or the
 * list read as null.
 */
package com.melvino.bamb.model;

import java.io.Serializable;
import java.util.List;

public class HomeworkWordListBean implements Serializable{


    /**
     * Plain int, so an absent value and an explicit 0 cannot be told apart.
     */
    public int last_do_id;
    public List<ListBean> list;

    public int getLast_do_id() {
        return last_do_id;
    }

    public void setLast_do_id(int last_do_id) {
        this.last_do_id = last_do_id;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so instances need no outer HomeworkWordListBean; it implements Serializable
     * itself because the outer list field is serialized together with its elements.
     */
    public static class ListBean implements Serializable{

        public int content_word_id;
        public String file_path;
        public int id;
        public String mp3;
        public int record_id;
        public String text;
        public String user_mp3;
        /**
         * The only fractional field; it is stored as given, and no range is enforced.
         */
        public double user_score;

        public int getContent_word_id() {
            return content_word_id;
        }

        public void setContent_word_id(int content_word_id) {
            this.content_word_id = content_word_id;
        }

        public String getFile_path() {
            return file_path;
        }

        public void setFile_path(String file_path) {
            this.file_path = file_path;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMp3() {
            return mp3;
        }

        public void setMp3(String mp3) {
            this.mp3 = mp3;
        }

        public int getRecord_id() {
            return record_id;
        }

        public void setRecord_id(int record_id) {
            this.record_id = record_id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUser_mp3() {
            return user_mp3;
        }

        public void setUser_mp3(String user_mp3) {
            this.user_mp3 = user_mp3;
        }

        public double getUser_score() {
            return user_score;
        }

        public void setUser_score(double user_score) {
            this.user_score = user_score;
        }
    }
}
