/*
 * Keeps one shared TkStatisticsManager and turns each UI action into a named event plus a
 * key/value map, which every method passes to c_2.a().c().a. All methods reuse the single map
 * field: they create it on first use, clear it, put their pairs, then hand it over, so each call
 * replaces the previous event's contents.
 */
package com.zalnotra;

import android.content.Context;

import c.q.a.c_2;

import java.util.HashMap;

public class TkStatisticsManager {
    public HashMap map;
    public Context mContext;
    /**
     * Volatile so the double-checked test in getInstance sees a fully constructed object from any
     * thread.
     */
    public volatile static TkStatisticsManager mInstance = null;

    public TkStatisticsManager() {
        // The constructor is public, so once getInstance has stored an instance, any direct
        // construction fails here instead of creating a second object.
        if (mInstance != null) {
            throw new RuntimeException("instance is exist!");
        }
    }

    public static TkStatisticsManager getInstance() {
        // The first check skips the lock on the common path; the second, inside the lock, stops
        // two threads that both saw null from each creating an instance.
        if (mInstance == null) {
            synchronized (TkStatisticsManager.class) {
                if (mInstance == null) {
                    mInstance = new TkStatisticsManager();
                }
            }
        }

        return mInstance;

    }

    /**
     * 视频列表
     *
     * @param type       事件属性名
     * @param user_count 事件属性值
     */
    public void onEventVideoListClick(String type, String user_count) {
        if (map == null) {
            map = new HashMap();
        }
        map.clear();
        map.put(type, user_count);
        c_2.a().c().a("video_list_icon_click", map);
    }


    /**
     * 用户列表
     *
     * @param type       事件属性名
     * @param user_count 事件属性值
     */
    public void onEventUserListClick(String type, String user_count) {
        if (map == null) {
            map = new HashMap();
        }
        map.clear();
        map.put(type, user_count);
        c_2.a().c().a("user_list_icon_click", map);
    }

    /**
     * 登录页-设备端、角色选择
     *
     * @param user_identity 用户身份
     */
    public void onEventLoginDeviceAndRole(String user_identity) {
        if (map == null) {
            map = new HashMap();
        }
        map.clear();
        // Unlike the other events, both keys here are fixed and the device type is always
        // "Android".
        map.put("device_type", "Android");
        map.put("user_identity", user_identity);
        c_2.a().c().a("login_page_select_role", map);
    }

    /**
     * 全体控制
     *
     * @param type    事件属性名
     * @param control 事件属性值
     */
    public void onEventAllControlClick(String type, String control) {
        if (map == null) {
            map = new HashMap();
        }
        map.clear();
        map.put(type, control);
        c_2.a().c().a("all_control", map);
    }

    /**
     * 视频布局
     *
     * @param type 视频布局类型
     */
    public void onEventVideoLayout(String type) {
        if (map == null) {
            map = new HashMap();
        }
        map.clear();
        map.put("video_layout_type", type);
        c_2.a().c().a("video_layout", map);
    }

    /**
     * 聊天-翻译
     *
     * @param type   事件属性名
     * @param choice 事件属性值
     */
    public void onEventChatPageTranslateClick(String type, String choice) {
        if (map == null) {
            map = new HashMap();
        }
        map.clear();
        map.put(type, choice);
        c_2.a().c().a("chat_page_translate", map);
    }

}
