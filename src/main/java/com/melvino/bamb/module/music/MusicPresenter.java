/*
 * Fetches the listen list and a book's track details from the server and passes the results to the
 * view. Each method sends a request through OkGoUtils with a StringDialogCallback2 built with
 * false. It parses the raw body with fastjson into a list of beans. A non-empty list goes to the
 * view's setter, a null or empty list goes to setEmpty, and a failure goes to getError with the
 * exception message. The presenter keeps only the view and context it was built with.
 */
package com.melvino.bamb.module.music;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.melvino.bamb.app.GlobalConstants;
import com.melvino.bamb.http.OkGoUtils;
import com.melvino.bamb.http.callback.StringDialogCallback2;
import com.melvino.bamb.model.PlayDetailListBean;
import com.melvino.bamb.model.PlayListBean;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;

public class MusicPresenter implements MusicContract.IMusicPresenter {
    private MusicContract.IMusicView iMusicView;
    private Context context;


    public MusicPresenter(MusicContract.IMusicView iMusicView, Context context) {
        this.iMusicView = iMusicView;
        this.context = context;
    }

    @Override
    public void getListenList() {
        // No query parameters are built for this request; the null map is passed straight through.
        HashMap<String, Integer> map = null;
        OkGoUtils.get(iMusicView, GlobalConstants.GET_LISTEN_LIST_URL, map, new StringDialogCallback2(context, false) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.i("music_play", "-------------------播放列表 == " + response.body());
                // The body is read as a JSON array of PlayListBean; the check below treats a null
                // list and an empty list alike, so either one shows the empty state.
                ArrayList<PlayListBean> list = (ArrayList<PlayListBean>) JSON.parseArray(response.body(), PlayListBean.class);
                if (list != null && list.size() > 0) {
                    iMusicView.setListenList(list);
                } else {
                    iMusicView.setEmpty();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The view gets only the exception's message text, not the response.
                iMusicView.getError(response.getException().getMessage());
            }
        });
    }

    @Override
    public void getListenDetailBean(int id) {
        Log.i("music_play", "绘本id == " + id);
        // The book id is the only parameter, sent under the key "id".
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        OkGoUtils.post("iMusicView", GlobalConstants.GET_LISTEN_BEAN_URL, map, new StringDialogCallback2(context, false) {
            @Override
            public void onSuccess(Response<String> response) {
                // Same routing as the listen list: one or more parsed items go to setListen, and
                // zero items or a null list go to setEmpty.
                ArrayList<PlayDetailListBean> list = (ArrayList<PlayDetailListBean>) JSON.parseArray(response.body(), PlayDetailListBean.class);
                if (list != null && list.size() > 0) {
                    iMusicView.setListen(list);
                } else {
                    iMusicView.setEmpty();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                iMusicView.getError(response.getException().getMessage());
            }
        });
    }
}
