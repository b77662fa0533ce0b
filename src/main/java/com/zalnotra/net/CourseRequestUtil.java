/*
 * Calls the room server's ClientAPI for course documents: binding files and catalogs to the room,
 * paged browsing or searching of the catalog, renaming a file and removing a binding. Each method
 * builds its URL from RoomVariable host and port and fills parameters, mostly the serial and
 * company id from RoomInfo. It posts through HttpHelp and reports back through the single listener
 * held on the shared instance. A rename also updates the whiteboard's local document objects and
 * publishes a FileRename message to the room.
 */
package com.zalnotra.net;

import android.text.TextUtils;

import com.talmeno.Config;
import com.talmeno.bean.ShareDoc;
import com.talmeno.http.HttpHelp;
import com.talmeno.http.ResponseCallBack;
import com.talmeno.manage.WhiteBoradConfig;
import com.talmeno.manage.WhiteBoradManager;
import com.zalnotra.entity.SearchCourseBean;
import com.zalnotra.room.RoomInfo;
import com.zalnotra.room.RoomVariable;
import com.loopj.android.http.RequestParams;
import com.velmeren.room.TKRoomManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseRequestUtil {

    /**
     * The single shared instance, created on the first getmInstance call.
     */
    public static CourseRequestUtil mInstance;

    /**
     * Creation happens under the class lock, so concurrent callers still receive one object.
     */
    public static CourseRequestUtil getmInstance() {
        synchronized (CourseRequestUtil.class) {
            if (mInstance == null) {
                mInstance = new CourseRequestUtil();
                return mInstance;
            }
            return mInstance;
        }
    }

    /**
     * One listener serves every request; a later setOnResponseCall replaces it for all pending
     * replies.
     */
    public onResponseCall onResponseCall;
    public void setOnResponseCall(onResponseCall onResponseCall) {
        this.onResponseCall = onResponseCall;
    }

    //绑定课程
    public void onBindCourse(Object[] fileIds,Object[] catalogs){

        String url = Config.REQUEST_HEADERS+RoomVariable.host+":"+
                RoomVariable.port+ "/ClientAPI/bandDucument";

        RequestParams requestParams = new RequestParams();

        // The serial and company id come from RoomInfo, so they must be set there before binding.
        requestParams.put("serial", RoomInfo.getInstance().getSerial());
        requestParams.put("companyid", RoomInfo.getInstance().getCompanyid());
        requestParams.put("fileids", fileIds);
        requestParams.put("catalogs", catalogs);

        HttpHelp.getInstance().post(url, requestParams, new ResponseCallBack() {
            @Override
            public void success(int statusCode, JSONObject response) {

                // Only code 0 produces a callback; any other code or an HTTP failure leaves the
                // listener unnotified.
                if(response.optInt("code") == 0){

                    if(onResponseCall != null){
                        onResponseCall.onBindSuccess();
                    }

                }
            }

            @Override
            public void failure(int statusCode, Throwable error, JSONObject response) {
            }
        });
    }

    // 获取课程列表
    public void onGetCourse(String keyWord, String txtPage,int pageCount,String pid){

        String url = Config.REQUEST_HEADERS+RoomVariable.host+":"+
                RoomVariable.port+ "/ClientAPI/getCatalog";

        RequestParams requestParams = new RequestParams();

        // These use add, which takes strings, so the page index arrives as text and pageCount is
        // converted here.
        requestParams.add("serial", RoomInfo.getInstance().getSerial());
        requestParams.add("companyid", RoomInfo.getInstance().getCompanyid());
        requestParams.add("index", txtPage);
        requestParams.add("pid", pid);
        requestParams.add("keyword", keyWord);
        requestParams.add("pagesize", String.valueOf(pageCount));

        HttpHelp.getInstance().post(url, requestParams, new ResponseCallBack() {
            @Override
            public void success(int statusCode, JSONObject response) {

                if(response.optInt("code") == 0){

                    try {

                        // If data is missing, getJSONArray throws and the catch only logs it, so
                        // neither onSuccess nor onFailure is called.
                        JSONArray data = response.getJSONArray("data");
                        List<SearchCourseBean> items = new ArrayList<>();
                        for (int i = 0; i < data.length(); i++) {
                            Object object = data.get(i);
                            // Each element is parsed again from its text form; the opt getters
                            // fill missing fields with an empty string or 0 rather than failing.
                            JSONObject dat = new JSONObject(object.toString());
                            SearchCourseBean item = new SearchCourseBean(
                                    dat.optString("id"),
                                    dat.optString("title"),
                                    dat.optString("pid"),
                                    dat.optString("type"),
                                    dat.optString("filetype"),
                                    dat.optString("name"),
                                    dat.optString("uploadtime"),

                                    dat.optLong("size"),
                                    dat.optString("swfpath"),
                                    dat.optString("fileCount"),
                                    dat.optInt("fileprop"),
                                    dat.optString("downloadpath"),
                                    dat.optString("tailor")
                            );

                            items.add(item);
                        }

                        if(onResponseCall != null){
                            // fileCount is the top-level total from the reply, not the size of
                            // this page.
                            onResponseCall.onSuccess(items,response.optInt("fileCount"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }else{
                    if(onResponseCall != null){
                        // isSearch is true when a keyword was given, letting the listener tell a
                        // failed search from a failed browse; the message is always empty.
                        onResponseCall.onFailure(!TextUtils.isEmpty(keyWord),"");
                    }
                }


            }

            @Override
            public void failure(int statusCode, Throwable error,  JSONObject response) {
                if(onResponseCall != null){
                    onResponseCall.onFailure(!TextUtils.isEmpty(keyWord),"");
                }
            }
        });

    }

    // 重命名
    public void onRenameCourse(final long fileid,final String fileName){

        String url = Config.REQUEST_HEADERS+RoomVariable.host+":"+
                RoomVariable.port+ "/ClientAPI/setFileName";

        RequestParams requestParams = new RequestParams();

        // fileid is sent as a long; the same value is compared against local documents once the
        // reply arrives.
        requestParams.put("companyid", RoomInfo.getInstance().getCompanyid());
        requestParams.put("filename", fileName);
        requestParams.put("fileid", fileid);

        HttpHelp.getInstance().post(url, requestParams, new ResponseCallBack() {
            @Override
            public void success(int statusCode, JSONObject response) {

                if(response.optInt("code") != 0){
                    return;
                }
                // 更新本地文件名并发送重命名消息
                for(ShareDoc shareDoc : WhiteBoradConfig.getsInstance().getDocList()){
                    if(shareDoc.getFileid() == fileid){
                        shareDoc.setFilename(fileName);
                        com.tk.fastjson.JSONObject jsonObject = new com.tk.fastjson.JSONObject();
                        jsonObject.put("fileid",fileid);
                        jsonObject.put("filename",fileName);
                        // The new name goes to everyone in the room via "__all", as a JSON body
                        // holding fileid and filename.
                        TKRoomManager.getInstance().pubMsg("FileRename",
                                "FileRename",
                                "__all",
                                jsonObject.toJSONString(),
                                false,
                                "ClassBegin",
                                "");
                        break;
                    }
                }
                // The current file and media documents are checked apart from the loop, so they
                // get the new name even when no list entry matched.
                if(WhiteBoradManager.getInstance().getCurrentFileDoc().getFileid() == fileid){
                    WhiteBoradManager.getInstance().getCurrentFileDoc().setFilename(fileName);
                }
                if(WhiteBoradManager.getInstance().getCurrentMediaDoc().getFileid() == fileid){
                    WhiteBoradManager.getInstance().getCurrentMediaDoc().setFilename(fileName);
                }
            }

            @Override
            public void failure(int statusCode, Throwable error, JSONObject response) {
            }
        });
    }

    //取消绑定
    public void onCancleBindCourse(String serial, String fileId){
        // Unlike the other calls, the serial is passed in by the caller instead of read from
        // RoomInfo.
        String url = Config.REQUEST_HEADERS+RoomVariable.host+":"+
                RoomVariable.port+ "/ClientAPI/delBandDucument";

        RequestParams requestParams = new RequestParams();

        requestParams.add("serial", serial);
        requestParams.add("fileid", fileId);

        HttpHelp.getInstance().post(url, requestParams, new ResponseCallBack() {
            @Override
            public void success(int statusCode, JSONObject response) {
                response.optInt("status");
            }

            @Override
            public void failure(int statusCode, Throwable error, JSONObject response) {
            }
        });
    }

    /**
     * Listener for this class; onSuccess gets one page of courses and the server's total file
     * count.
     */
    public interface onResponseCall{
        void onSuccess(List<SearchCourseBean> list,int fileCount);
        void onBindSuccess();
        void onFailure(boolean isSearch,String errorMessage);
    }

}
