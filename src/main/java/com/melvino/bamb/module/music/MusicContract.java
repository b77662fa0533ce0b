/*
 * Declares the contract between the music screen and its presenter: the presenter exposes two list
 * requests, and the view receives results through setListen, setListenList or setEmpty.
 */
package com.melvino.bamb.module.music;

import com.melvino.bamb.base.BaseView;
import com.melvino.bamb.model.PlayDetailListBean;
import com.melvino.bamb.model.PlayListBean;

import java.util.ArrayList;

public class MusicContract {

    public interface IMusicView extends BaseView {

        void setListen(ArrayList<PlayDetailListBean> datas);

        void setListenList(ArrayList<PlayListBean> datas);

        void setEmpty();

    }

    public interface IMusicPresenter {
        //获取音频列表数据
        void getListenList();

        //获取音频列表
        void getListenDetailBean(int picture_book_id);

    }
}
