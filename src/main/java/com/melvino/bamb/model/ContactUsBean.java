package com.melvino.bamb.model;

/**
 * One contact line of the school: what it is (title) and the value (content).
 */
public class ContactUsBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
