package com.melvino.bamb.model;

/**
 * Also the answer of the school introduction, which only fills introduction.
 */
public class QNUploadToken {
    private String upload_token;
    private String introduction;

    public String getUpload_token() {
        return upload_token;
    }

    public String getIntroduction() {
        return introduction;
    }
}
