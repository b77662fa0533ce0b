package com.melvino.bamb.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * type: 0 text, 1 video, 2 image, 3 audio; accessory is the media address.
 */
public class ExerciseBean implements Serializable {
    private int id;
    private String question;
    private int type;
    private String accessory;
    private List<OptionBean> option;

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public int getType() {
        return type;
    }

    public String getAccessory() {
        return accessory;
    }

    public List<OptionBean> getOption() {
        return option;
    }

    /**
     * answer_type (1 text, 2 image, 3 audio, 4 mixed) is the item type; is_answer 1 = right.
     * status is local to the screen: "play", "stop" or "prepare" ("stop" until played).
     */
    public static class OptionBean implements MultiItemEntity, Serializable {
        private int id;
        private int answer_type;
        private int is_answer;
        private String content;
        private String status = "stop";

        public int getId() {
            return id;
        }

        public int getAnswer_type() {
            return answer_type;
        }

        public int getIs_answer() {
            return is_answer;
        }

        public String getContent() {
            return content;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        @Override
        public int getItemType() {
            return answer_type;
        }
    }
}
