/*
 * Mutable holder for a playback response: an int result and a list of RecordlistBean entries
 * describing recordings. Neither class implements Serializable, unlike the other model beans, so
 * instances cannot go through Java object serialization as they are. Accessors only read or write
 * the public fields.
 */
package com.melvino.bamb.model;

import java.util.List;

public class PlaybackBean {


    /**
     * Stored as a raw int; no meaning is attached to its values here.
     */
    public int result;
    public List<RecordlistBean> recordlist;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Returns the stored reference, which is null until set, so callers should check it before
     * iterating.
     */
    public List<RecordlistBean> getRecordlist() {
        return recordlist;
    }

    public void setRecordlist(List<RecordlistBean> recordlist) {
        this.recordlist = recordlist;
    }

    /**
     * Static nested, so it can be built without a PlaybackBean; every field is a String, including
     * duration, size, serial and starttime, so any arithmetic or comparison on them needs parsing
     * by the caller first.
     */
    public static class RecordlistBean {

        public String companyid;
        public String duration;
        /**
         * Separate from playpath; each is set independently, and nothing keeps the two of them or
         * webhost consistent.
         */
        public String https_playpath;
        public String playpath;
        public String recordid;
        public String recordpath;
        public String recordtitle;
        public String serial;
        public String size;
        /**
         * When compared as text, string order differs from numeric or time order unless the values
         * share one fixed-width format.
         */
        public String starttime;
        public String state;
        public String webhost;

        public String getCompanyid() {
            return companyid;
        }

        public void setCompanyid(String companyid) {
            this.companyid = companyid;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getHttps_playpath() {
            return https_playpath;
        }

        public void setHttps_playpath(String https_playpath) {
            this.https_playpath = https_playpath;
        }

        public String getPlaypath() {
            return playpath;
        }

        public void setPlaypath(String playpath) {
            this.playpath = playpath;
        }

        public String getRecordid() {
            return recordid;
        }

        public void setRecordid(String recordid) {
            this.recordid = recordid;
        }

        public String getRecordpath() {
            return recordpath;
        }

        public void setRecordpath(String recordpath) {
            this.recordpath = recordpath;
        }

        public String getRecordtitle() {
            return recordtitle;
        }

        public void setRecordtitle(String recordtitle) {
            this.recordtitle = recordtitle;
        }

        public String getSerial() {
            return serial;
        }

        public void setSerial(String serial) {
            this.serial = serial;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getWebhost() {
            return webhost;
        }

        public void setWebhost(String webhost) {
            this.webhost = webhost;
        }
    }
}
