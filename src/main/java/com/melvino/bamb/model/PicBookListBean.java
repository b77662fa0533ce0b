/*
 * Holds a count and a list of picture books. Each book carries its read count, cover, star total,
 * three separate flags for reading, word and exercise stars, and press.
 */
package com.melvino.bamb.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class PicBookListBean {
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * press 3 is a vertical (small) book. itemType is set by the screen.
     */
    public static class ListBean implements MultiItemEntity, Serializable {
        private int id;
        private String name;
        private int read_num;
        private String cover_img;
        private int star;
        private boolean read_star;
        private boolean word_star;
        private boolean exercise_star;
        private int press;
        /**
         * itemType is the only field with a setter. getItemType returns whatever was set, or 0
         * until then, and a multi-type adapter uses that value to pick the row layout.
         */
        private int itemType;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getRead_num() {
            return read_num;
        }

        public String getCover_img() {
            return cover_img;
        }

        public int getStar() {
            return star;
        }

        public boolean isRead_star() {
            return read_star;
        }

        public boolean isWord_star() {
            return word_star;
        }

        public boolean isExercise_star() {
            return exercise_star;
        }

        public int getPress() {
            return press;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
