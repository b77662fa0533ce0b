/*
 * Gson model of a badge list: two counts and the badges, each badge usable as a multi-type adapter
 * item.
 */
package com.melvino.bamb.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class BadgeListBean {
    /**
     * The field names are in snake_case and carry no annotations, so Gson matches them to the JSON
     * keys by name.
     */
    private int babu;
    private int finish_num;
    private List<BadgeBean> badge;

    public int getBabu() {
        return babu;
    }

    public int getFinish_num() {
        return finish_num;
    }

    public List<BadgeBean> getBadge() {
        return badge;
    }

    /**
     * type is set by the screen (1 picture book, 2 learning) and is the item type.
     * status: 0 = earned but not yet seen.
     */
    public static class BadgeBean implements MultiItemEntity {
        private String abbreviation;
        private String item_name;
        private String item_logo;
        /**
         * Gson fills the boolean directly; its getter keeps the field's prefix, giving
         * isIs_get_badge.
         */
        private boolean is_get_badge;
        private int status;
        private String get_condition;
        private String get_badge_time;
        private int total_num;
        private int type;

        public String getAbbreviation() {
            return abbreviation;
        }

        public String getItem_name() {
            return item_name;
        }

        public String getItem_logo() {
            return item_logo;
        }

        public boolean isIs_get_badge() {
            return is_get_badge;
        }

        public int getStatus() {
            return status;
        }

        /**
         * status is the only server-read field with a setter, so it can be changed on the client
         * without fetching the list again.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public String getGet_condition() {
            return get_condition;
        }

        public String getGet_badge_time() {
            return get_badge_time;
        }

        public int getTotal_num() {
            return total_num;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * The item type is 0 until setType is called, so an adapter sees 0 for any badge the
         * screen has not typed.
         */
        @Override
        public int getItemType() {
            return type;
        }
    }
}
