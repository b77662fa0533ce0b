/*
 * Holds a count and a list of class tasks. Each task has a type, title, description, cover, voice
 * address and deadline, plus its finish state. It also carries the teacher's review (comment type,
 * comment text and flowers given), the system score and the accuracy. Every field is read-only;
 * the codes are listed on ListBean.
 */
package com.melvino.bamb.model;

import java.util.List;

public class TaskListBean {
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * task_type: 0 read, 1 word preview, otherwise exercise.
     * finish_status: 1 to do, 2 overtime, 3 finished; teacher_comment_type 0 = not reviewed.
     */
    public static class ListBean {
        private int id;
        /**
         * By the rule on ListBean, 2 and any larger or negative value all mean exercise.
         */
        private int task_type;
        private String title;
        private String desc;
        private String cover_img;
        private String voice;
        private String deadline;
        private int finish_status;
        private int teacher_comment_type;
        /**
         * teacher_comment_content only has meaning once teacher_comment_type is not 0.
         */
        private String teacher_comment_content;
        private int teacher_give_flower_num;
        private int system_score;
        private int accuracy;

        public int getId() {
            return id;
        }

        public int getTask_type() {
            return task_type;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getCover_img() {
            return cover_img;
        }

        public String getVoice() {
            return voice;
        }

        public String getDeadline() {
            return deadline;
        }

        public int getFinish_status() {
            return finish_status;
        }

        public int getTeacher_comment_type() {
            return teacher_comment_type;
        }

        public String getTeacher_comment_content() {
            return teacher_comment_content;
        }

        public int getTeacher_give_flower_num() {
            return teacher_give_flower_num;
        }

        public int getSystem_score() {
            return system_score;
        }

        public int getAccuracy() {
            return accuracy;
        }
    }
}
