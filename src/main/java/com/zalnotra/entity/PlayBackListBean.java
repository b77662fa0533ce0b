/*
 * Holds a playback record listing: a result code and a list of RecordlistBean entries. Each entry
 * carries an id, title, duration in raw and display text, two mp4 play paths and a playState int
 * that is read and written only through its accessors.
 */
package com.zalnotra.entity;

import java.util.ArrayList;

public class PlayBackListBean {

    /**
     * Null until set, so an empty reply must be told apart from a missing one before iterating.
     */
    public ArrayList<RecordlistBean> recordlist;
    /**
     * Stored as given; nothing here maps it to success or failure.
     */
    public int result;

    public ArrayList<RecordlistBean> getRecordlist() {
        return recordlist;
    }

    public int getResult() {
        return result;
    }

    public void setRecordlist(ArrayList<RecordlistBean> recordlist) {
        // Keeps the caller's list itself, so later adds or removes on that list change this bean's
        // contents.
        this.recordlist = recordlist;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * One recorded session. All fields except playState are Strings as received, so duration needs
     * parsing before any arithmetic.
     */
    public static class RecordlistBean {
        public String recordid;
        public String duration;
        /**
         * Paired with https_playpath_mp4; both are stored independently, and nothing here picks
         * one over the other.
         */
        public String playpath_mp4;
        public String https_playpath_mp4;
        public String record_title;
        public String duration_text;

        /**
         * Defaults to 0 for a new entry. Only the setter below changes it, and toString includes
         * it.
         */
        public int playState ;

        public int getPlayState() {
            return playState;
        }

        public void setPlayState(int playState) {
            this.playState = playState;
        }

        public String getDuration() {
            return duration;
        }

        public String getDuration_text() {
            return duration_text;
        }

        public String getHttps_playpath_mp4() {
            return https_playpath_mp4;
        }

        public String getPlaypath_mp4() {
            return playpath_mp4;
        }

        public String getRecord_title() {
            return record_title;
        }

        public String getRecordid() {
            return recordid;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setDuration_text(String duration_text) {
            this.duration_text = duration_text;
        }

        public void setHttps_playpath_mp4(String https_playpath_mp4) {
            this.https_playpath_mp4 = https_playpath_mp4;
        }

        public void setPlaypath_mp4(String playpath_mp4) {
            this.playpath_mp4 = playpath_mp4;
        }

        public void setRecord_title(String record_title) {
            this.record_title = record_title;
        }

        public void setRecordid(String recordid) {
            this.recordid = recordid;
        }

        /**
         * Prints every field, playState included, with unset Strings shown as null.
         */
        @Override
        public String toString() {
            return "RecordlistBean{" +
                    "recordid='" + recordid + '\'' +
                    ", duration='" + duration + '\'' +
                    ", playpath_mp4='" + playpath_mp4 + '\'' +
                    ", https_playpath_mp4='" + https_playpath_mp4 + '\'' +
                    ", record_title='" + record_title + '\'' +
                    ", duration_text='" + duration_text + '\'' +
                    ", playState=" + playState +
                    '}';
        }
    }
}
