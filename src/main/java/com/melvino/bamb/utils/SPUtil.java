/*
 * Keeps a play list as Gson JSON in SPUtils preferences under a key prefixed with the stored
 * user_id, so each user id has its own list; every read and write looks up user_id at call time.
 */
package com.melvino.bamb.utils;

import com.melvino.bamb.model.PlayListBean;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SPUtil {

    public static void addPlayList(ArrayList<PlayListBean> playListBeans){
        List<PlayListBean> start_playlist = getPlayList();
        // getPlayList can return null, for example when nothing is stored yet, so a new list is
        // started before appending.
        if(null == start_playlist) {
            start_playlist = new ArrayList<>();
        }
        start_playlist.addAll(playListBeans);
        putPlayList(start_playlist);
    }

    public static void putPlayList(List<PlayListBean> playlist){
        String pushInfo = new Gson().toJson(playlist);
        // With no user_id saved, 0 is used, giving the key 0_sp_music_play_list.
        int user_id = SPUtils.getInstance().getInt("user_id", 0);
        SPUtils.getInstance().put(user_id+"_sp_music_play_list", pushInfo);
    }

    public static List<PlayListBean> getPlayList(){
        int user_id = SPUtils.getInstance().getInt("user_id", 0);
        String videoListInfo = SPUtils.getInstance().getString(user_id+"_sp_music_play_list");
        return new Gson().fromJson(videoListInfo, new TypeToken<List<PlayListBean>>() {}.getType());
    }

    public static int removeList(){
        List<PlayListBean> start_playlist = getPlayList();
        if(null != start_playlist) {
            start_playlist.clear();
            putPlayList(start_playlist);
        }
        // Saves an empty list instead of removing the key, and returns 0 in every case.
        return 0;
    }
}
