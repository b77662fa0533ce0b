/*
 * Holds one picture-book category: an id and a name, both read-only.
 */
package com.melvino.bamb.model;

public class PicBookCategoryBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
