/*
 * Groups SaveClickLearnBean results under one content_library_item_id; the item list is held by
 * reference and is null until setItem is called.
 */
package com.melvino.bamb.model;

import java.util.List;

public class SavePageClickLearnBean {
    private int content_library_item_id;
    private List<SaveClickLearnBean> item;

    public int getContent_library_item_id() {
        return content_library_item_id;
    }

    public void setContent_library_item_id(int content_library_item_id) {
        this.content_library_item_id = content_library_item_id;
    }

    public List<SaveClickLearnBean> getItem() {
        return item;
    }

    public void setItem(List<SaveClickLearnBean> item) {
        this.item = item;
    }
}
