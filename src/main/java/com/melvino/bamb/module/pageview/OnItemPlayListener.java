/*
 * Callback interface receiving one boolean, isStart, about playing an item.
 */
package com.melvino.bamb.module.pageview;

public interface OnItemPlayListener {
    void onItemPlay(boolean isStart);
}
