/*
 * Holds one playable line: an id, an audio address in mp3 and its text. Unlike most beans here,
 * every field has a setter and the class is Serializable, so it can be built by hand and passed in
 * a Bundle.
 */
package com.melvino.bamb.model;

import java.io.Serializable;

public class PlayDetailListBean implements Serializable {
    private int id;
    private String mp3;
    private String text;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMp3() {
        return mp3;
    }

    public void setMp3(String mp3) {
        this.mp3 = mp3;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
