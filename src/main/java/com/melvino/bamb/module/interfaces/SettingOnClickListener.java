/*
 * Callback reporting, by position, which settings entry was clicked.
 */
package com.melvino.bamb.module.interfaces;

/**
 * 设置点击事件接口.
 */
public interface SettingOnClickListener {
    void onClickListener(int position);
}
