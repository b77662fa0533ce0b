package com.melvino.bamb.http.related;

/**
 * The envelope every endpoint answers with: a result code (GlobalConstants.SUCCESS_CODE on
 * success), a message, and the data.
 */
public class Results<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
