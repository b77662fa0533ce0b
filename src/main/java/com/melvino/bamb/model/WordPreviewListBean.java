/*
 * Holds the words of one word-preview task. Each word has its text, reference audio, a file path,
 * the learner's own recording and its score. last_do_id and the record indexes sit beside the
 * list.
 */
package com.melvino.bamb.model;

import java.io.Serializable;
import java.util.List;

/**
 * record: indexes into list of the words already recorded.
 */
public class WordPreviewListBean {
    private int last_do_id;
    /**
     * record holds Integer indexes, not ids, so a value of 2 picks list.get(2), the third word.
     */
    private List<Integer> record;
    private List<ListBean> list;

    public int getLast_do_id() {
        return last_do_id;
    }

    public List<Integer> getRecord() {
        return record;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private int id;
        private String text;
        private String mp3;
        private String file_path;
        private String user_mp3;
        private int user_score;

        public int getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        public String getMp3() {
            return mp3;
        }

        public String getFile_path() {
            return file_path;
        }

        public String getUser_mp3() {
            return user_mp3;
        }

        public int getUser_score() {
            return user_score;
        }
    }
}
