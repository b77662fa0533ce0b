/*
 * Gson model of one classroom list page: a total count and the rooms, each with its name, teacher,
 * start time, serial, user and server fields.
 */
package com.melvino.bamb.model;

import java.util.List;

public class ClassroomBean {
    /**
     * The presenter checks only whether list is empty, so a count above 0 with an empty list still
     * ends in onDataEmpty.
     */
    public int count;
    public List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * The fields are public as well as having getters; Gson fills them by matching field names
         * to JSON keys.
         */
        public String roomname;
        public String teacher_name;
        /**
         * starttime stays the server's string; nothing here parses it.
         */
        public String starttime;
        public String serial;
        public String userid;
        public String nickname;
        public String password;
        public String host;
        /**
         * port is a primitive, so it stays 0 when the JSON has no port.
         */
        public int port;

        public String getRoomname() {
            return roomname;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getSerial() {
            return serial;
        }

        public String getUserid() {
            return userid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPassword() {
            return password;
        }

        public String getHost() {
            return host;
        }

        public int getPort() {
            return port;
        }
    }
}
