/*
 * Callbacks for the delete and send-flowers actions on a shelf item, by position.
 */
package com.melvino.bamb.module.interfaces;

/**
 * ShelfAdapter中监听接口
 */
public interface ShelfAdapterListener {
    void onDeleteItemClick(int position);

    void onSendFlowersListener(int position);
}
