/*
 * Builds and sends the live-class HTTP requests. Each method fills RequestParams with the room
 * serial from RoomInfo and the current user's peerId, role or nickname from TKRoomManager, then
 * posts to a URL from TKLiveConstants through HttpHelp. Results arrive asynchronously on the
 * caller's callback. User fields are read at call time, so the room and the local user must
 * already be set up before any request is made.
 */
package com.zalnotra.ui.live.helper;

import com.talmeno.http.HttpHelp;
import com.talmeno.http.ResponseCallBack;
import com.talmeno.utils.TKLog;
import com.zalnotra.room.RoomInfo;
import com.loopj.android.http.RequestParams;
import com.velmeren.room.TKRoomManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播相关的http请求
 */
public class TKLiveApi {

	/**
	 * Single shared instance, created lazily by getInstance; volatile so the double-checked lock
	 * below sees a fully built object.
	 */
	public volatile static TKLiveApi mInstance;

	/**
	 * Refuses to build a second object once the shared one exists, so callers should go through
	 * getInstance.
	 */
	public TKLiveApi() {
		if (mInstance != null)
			throw new RuntimeException("TKLiveApi instance is exist!");
	}

	public static TKLiveApi getInstance() {
		if (mInstance == null) {
			synchronized (TKLiveApi.class) {
				if (mInstance == null)
					mInstance = new TKLiveApi();
			}
		}
		return mInstance;
	}


    public void getWebFormVersion(ResponseCallBack callBack){
        HttpHelp.getInstance().onGet(TKLiveConstants.URL_WEB_FORM_VERSION,callBack);
    }

    /**
     * Takes the stricter TKBaseResponseCallBack, so the reply is judged by its result field before
     * it reaches the caller.
     */
    public void requestAnswerReview(String formID, String formNumber, String lang, TKBaseResponseCallBack callBack) {
        RequestParams params = new RequestParams();
        params.put("formid", formID);
        params.put("serial", RoomInfo.getInstance().getSerial());
        params.put("userid", TKRoomManager.getInstance().getMySelf().peerId);
        params.put("companyid", RoomInfo.getInstance().getCompanyid());
        params.put("form_number", formNumber);
        HttpHelp.getInstance().post(TKLiveConstants.URL_WEB_FORM_ANSWER_REVIEW, params, callBack);
    }

    public void requestAskQuestion(String question, ResponseCallBack callBack) {
        RequestParams params = new RequestParams();
        params.put("serial", RoomInfo.getInstance().getSerial());
        params.put("userId", TKRoomManager.getInstance().getMySelf().peerId);
        params.put("userRoleId",TKRoomManager.getInstance().getMySelf().role);
        params.put("userName", TKRoomManager.getInstance().getMySelf().nickName);
        params.put("content", question);
        HttpHelp.getInstance().post(TKLiveConstants.URL_LIVE_ASK_QUESTION, params, callBack);
    }

    public void requestQAData(String type,int pageNumber, ResponseCallBack callBack) {
        RequestParams params = new RequestParams();
        params.put("serial", RoomInfo.getInstance().getSerial());
        params.put("pageNum", pageNumber);
        params.put("listOrder", 0);
        params.put("pageListOrder", 1);
        // Chooses the list filter: "type_my_question" filters by the user's own peerId,
        // "type_published_question" adds isPublish=1, and any other type sends no filter. type
        // must be non-null.
        if (type.equals("type_my_question")) {
            params.put("userId", TKRoomManager.getInstance().getMySelf().peerId);
        } else if (type.equals("type_published_question")) {
            params.put("isPublish", 1);

        }
        HttpHelp.getInstance().post(TKLiveConstants.URL_LIVE_QA_LIST, params, callBack);
    }

    public void requestSignIn(String id, ResponseCallBack callBack) {
        RequestParams params = new RequestParams();
        params.put("serial", RoomInfo.getInstance().getSerial());
        params.put("signinid", id);
        params.put("userid", TKRoomManager.getInstance().getMySelf().peerId);
        params.put("userroleid", TKRoomManager.getInstance().getMySelf().role);
        params.put("username", TKRoomManager.getInstance().getMySelf().nickName);
        HttpHelp.getInstance().post(TKLiveConstants.URL_LIVE_SIGN_IN, params, callBack);
    }

    /**
     * answerData must hold an "answer" array; its items are flattened into indexed form fields, at
     * most one level of nesting deep.
     */
    public void requestSubmitForm(String formid, String formNumber,String lang,JSONObject answerData,ResponseCallBack callBack){
        RequestParams params = new RequestParams();
        params.put("companyid",RoomInfo.getInstance().getCompanyid());
        params.put("type",0);
        params.put("formid",formid);
        params.put("userid",TKRoomManager.getInstance().getMySelf().peerId);
        params.put("lang",lang);
        params.put("form_number",formNumber);
        params.put("serial", RoomInfo.getInstance().getSerial());
        JSONArray answerArr = null;
        try {
            answerArr = answerData.getJSONArray("answer");
            TKLog.d("goyw", "answerArr :" + answerArr.toString());
            // Example: answer ["a", ["b","c"]] becomes answer[0]=a, answer[1][0]=b,
            // answer[1][1]=c.
            for (int i = 0; i < answerArr.length(); i++) {
                Object answer = answerArr.get(i);
                if (answer instanceof JSONArray) {
                    JSONArray answerArrData = (JSONArray) answer;
                    for (int j = 0; j < answerArrData.length(); j++) {
                        params.put("answer["+ i +"][" + j + "]",answerArrData.get(j));
                    }
                } else {
                    params.put("answer["+ i + "]",answer);
                }
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        // Runs even after a JSON error, so the form is still posted with whatever answer fields
        // were added before the error.
        HttpHelp.getInstance().post(TKLiveConstants.URL_WEB_FORM_SUBMIT,params,callBack);
    }
}
