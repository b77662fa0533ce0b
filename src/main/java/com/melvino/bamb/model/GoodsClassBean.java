/*
 * Holds one goods category: its id and its display name, both read-only.
 */
package com.melvino.bamb.model;

public class GoodsClassBean {
    private int id;
    private String category_name;

    public int getId() {
        return id;
    }

    public String getCategory_name() {
        return category_name;
    }
}
