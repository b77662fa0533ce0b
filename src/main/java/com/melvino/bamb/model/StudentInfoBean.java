/*
 * Holds a student's profile: name, avatar, gender, birthday, class, phone, deadline, star and
 * flower totals, and an optional pending class change. Setters exist only for head_img, gender,
 * grade_id and grade_name, so these are the fields a screen can update locally. grade_id has a
 * setter but no getter.
 */
package com.melvino.bamb.model;

import java.io.Serializable;

/**
 * gender: 1 = boy, 2 = girl. change_grade is null when no class change is offered.
 */
public class StudentInfoBean implements Serializable {
    private String student_name;
    private String head_img;
    private int gender;
    private String birthday;
    private int grade_id;
    private String grade_name;
    private String phone;
    private String deadline;
    private int star_num;
    private int flower_num;
    /**
     * Check getChange_grade for null before reading it; the nested id, new_grade_id and
     * new_grade_name exist only when a change is present.
     */
    private ChangeGradeBean change_grade;

    public String getStudent_name() {
        return student_name;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getDeadline() {
        return deadline;
    }

    public int getStar_num() {
        return star_num;
    }

    public int getFlower_num() {
        return flower_num;
    }

    public ChangeGradeBean getChange_grade() {
        return change_grade;
    }

    /**
     * Serializable like the outer type. Java needs every non-transient field to be serializable
     * for the whole profile to go through a Bundle or Intent.
     */
    public static class ChangeGradeBean implements Serializable {
        private int id;
        private int new_grade_id;
        private String new_grade_name;

        public int getId() {
            return id;
        }

        public int getNew_grade_id() {
            return new_grade_id;
        }

        public String getNew_grade_name() {
            return new_grade_name;
        }
    }
}
