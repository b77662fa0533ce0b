/*
 * Holds one page of content: its ids, an image path and a download path, plus a list of ItemBean
 * entries, each with a coordinate string, audio path, text, an evaluation mode and a student's
 * recording and score. Values only pass through getters and setters; nothing here checks, parses
 * or links them. The outer class and ItemBean both implement Serializable, so a page can be
 * serialized together with its item list, which needs every element to be serializable as well.
 */
package com.melvino.bamb.model;

import java.io.Serializable;
import java.util.List;

public class BookInfoBean implements Serializable {
    /**
     * id：答案页的id
     * file_path: 题目的图片路径
     * item: 传过来数据的作为list
     */

    private int content_library_id;
    private int id;
    private String file_path;
    private String download_file_path;
    /**
     * Null until setItem is called; getItem hands back the same list object, so a caller that
     * edits it changes this page's items.
     */
    private List<ItemBean> item;

    public String getDownload_file_path() {
        return download_file_path;
    }

    public void setDownload_file_path(String download_file_path) {
        this.download_file_path = download_file_path;
    }

    public int getContent_library_id() {
        return content_library_id;
    }

    public void setContent_library_id(int content_library_id) {
        this.content_library_id = content_library_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    @Override
    public String toString() {
        // Only id, file_path and item are printed; content_library_id and download_file_path do
        // not appear, and a null field prints as the word null.
        return "BookInfoBean{" +
                "id=" + id +
                ", file_path='" + file_path + '\'' +
                ", item=" + item +
                '}';
    }

    public static class ItemBean implements Serializable {
        /**
         * coordinate : 21,18|575,18|575,93|21,93
         * mp3：音频mp3路径
         */

        private int id;
        private int content_library_item_id;
        /**
         * Kept as the raw string shown in the example above; no code here splits it into points.
         */
        private String coordinate;
        private String mp3;
        private String text;
        private int eval_mode;
        private String student_mp3;
        /**
         * Ints default to 0 and strings to null, so before a setter runs an unscored item reads as
         * a score of 0.
         */
        private int student_score;

        public int getStudent_score() {
            return student_score;
        }

        public void setStudent_score(int student_score) {
            this.student_score = student_score;
        }

        public String getStudent_mp3() {
            return student_mp3;
        }

        public void setStudent_mp3(String student_mp3) {
            this.student_mp3 = student_mp3;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getContent_library_item_id() {
            return content_library_item_id;
        }

        public void setContent_library_item_id(int content_library_item_id) {
            this.content_library_item_id = content_library_item_id;
        }

        public String getCoordinate() {
            return coordinate;
        }

        public void setCoordinate(String coordinate) {
            this.coordinate = coordinate;
        }

        public String getMp3() {
            return mp3;
        }

        public void setMp3(String mp3) {
            this.mp3 = mp3;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getEval_mode() {
            return eval_mode;
        }

        public void setEval_mode(int eval_mode) {
            this.eval_mode = eval_mode;
        }

        @Override
        public String toString() {
            // Leaves out student_mp3 and student_score, so these never show in printed output.
            return "ItemBean{" +
                    "id=" + id +
                    ", content_library_item_id=" + content_library_item_id +
                    ", coordinate='" + coordinate + '\'' +
                    ", mp3='" + mp3 + '\'' +
                    ", text='" + text + '\'' +
                    ", eval_mode=" + eval_mode +
                    '}';
        }
    }
}
