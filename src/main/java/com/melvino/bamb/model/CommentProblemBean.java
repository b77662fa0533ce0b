package com.melvino.bamb.model;

/**
 * content is the address of the answer page.
 */
public class CommentProblemBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
