/*
 * Fetches paged lists of animation props from the room server and turns each reply into
 * BeautyAnimBean items plus a flag saying whether another page exists. Each request builds its URL
 * from RoomVariable, posts through HttpHelp and answers asynchronously in the ResponseCallBack.
 * Results reach callers only through the one listener stored on the shared instance, so
 * setOnResponseCall must be called before a reply arrives.
 */
package com.zalnotra.net;

import com.talmeno.Config;
import com.talmeno.http.HttpHelp;
import com.talmeno.http.ResponseCallBack;
import com.zalnotra.entity.BeautyAnimBean;
import com.zalnotra.room.RoomVariable;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BeautyRequestUtil {

    /**
     * The single shared instance, created on the first getmInstance call.
     */
    public static BeautyRequestUtil mInstance;

    /**
     * Creation happens under the class lock, so two threads calling at once still get the same
     * object.
     */
    public static BeautyRequestUtil getmInstance() {
        synchronized (BeautyRequestUtil.class) {
            if (mInstance == null) {
                mInstance = new BeautyRequestUtil();
                return mInstance;
            }
            return mInstance;
        }
    }

    /**
     * One listener serves every request; setting a new one replaces the old, and a pending reply
     * goes to whichever listener is set when it arrives.
     */
    public BeautyRequestUtil.onResponseCall onResponseCall;
    /**
     * Returns this so calls chain, e.g. getmInstance().setOnResponseCall(l).onRequestAnim(1, 20).
     */
    public BeautyRequestUtil setOnResponseCall(BeautyRequestUtil.onResponseCall onResponseCall) {
        this.onResponseCall = onResponseCall;
        return this;
    }

    /**
     * 获取动画列表
     */
    public void onRequestAnim(int page, int itemCount){

        // Host and port are read from RoomVariable at call time, after the REQUEST_HEADERS prefix.
        String url = Config.REQUEST_HEADERS+RoomVariable.host+":"+
                RoomVariable.port+ "/ClientAPI/getAnimationProps";

        RequestParams requestParams = new RequestParams();

        requestParams.put("pagenum",page);
        requestParams.put("pagesize",itemCount);

        HttpHelp.getInstance().post(url, requestParams, new ResponseCallBack() {
            @Override
            public void success(int statusCode, JSONObject response) {

                // For any nonzero code the list is dropped and the listener is not called.
                if(response.optInt("code") == 0){

                    if(onResponseCall != null){
                        boolean hasNext = false;
                        List<BeautyAnimBean> animBeans = new ArrayList<BeautyAnimBean>();
                        // An entry lacking imgUrl or zipUrl makes getString throw; the exception
                        // is only logged, so that entry is skipped and the rest are still parsed.
                        for (int i=0;i<response.optJSONArray("data").length();i++){
                            try {
                                BeautyAnimBean cb = new BeautyAnimBean(
                                        response.optJSONArray("data").getJSONObject(i).getString("imgUrl"),
                                        false,
                                        response.optJSONArray("data").getJSONObject(i).getString("zipUrl")
                                );
                                animBeans.add(cb);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        int pageNum = response.optJSONObject("pageinfo").optInt("pagenum");
                        int pageSize = response.optJSONObject("pageinfo").optInt("pagesize");
                        int pageTotal = response.optJSONObject("pageinfo").optInt("pagetotal");
                        // Example: pagenum 2, pagesize 10, pagetotal 25 gives 20 < 25, so hasNext
                        // is true; on page 3, 30 >= 25 gives false. A missing or zero pagetotal
                        // always gives false.
                        if (pageTotal > 0 && pageNum * pageSize < pageTotal){
                            hasNext = true;
                        }
                        onResponseCall.onSuccess(animBeans,hasNext);
                    }

                }
            }

            @Override
            public void failure(int statusCode, Throwable error, JSONObject response) {

                if(onResponseCall != null){
                    // The listener gets the error reply as its JSON text.
                    onResponseCall.onFailure(response.toString());
                }

            }
        });

    }

    /**
     * 获取哈哈镜列表
     */
    public void onRequestBeauty(int page,int itemCount){

        String url = Config.REQUEST_HEADERS+RoomVariable.host+":"+
                RoomVariable.port+ "/ClientAPI/bandDucument";

        RequestParams requestParams = new RequestParams();

        requestParams.put("pagenum",page);
        requestParams.put("pagesize",itemCount);

        HttpHelp.getInstance().post(url, requestParams, new ResponseCallBack() {
            @Override
            public void success(int statusCode, JSONObject response) {

                if(response.optInt("code") == 0){

                    if(onResponseCall != null){

                        // TODO: 哈哈镜列表

                    }

                }
            }

            @Override
            public void failure(int statusCode, Throwable error, JSONObject response) {
            }
        });


    }

    //下载动画文件
    public void onDownloadZip(File file,String zipAddress){

        // TODO: 将动画下载到指定文件

    }

    /**
     * Listener for this class; onSuccess receives one parsed page and whether more pages remain.
     */
    public interface onResponseCall{
        void onSuccess(List<BeautyAnimBean> beautyAnimBean, boolean hasNext);
        void onDownLoadSuccess();
        void onFailure(String message);
    }

}
