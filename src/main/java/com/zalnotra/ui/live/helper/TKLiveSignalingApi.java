/*
 * Publishes live-class events to other room participants through TKRoomManager.pubMsg. A question
 * the user asked goes to everyone, and a sign-in goes to super users only. Both methods build a
 * small JSON payload and log JSON errors instead of throwing them.
 */
package com.zalnotra.ui.live.helper;

import com.zalnotra.ui.live.model.TKMyQuestionModel;
import com.zalnotra.utils.TKJsonUtil;
import com.velmeren.room.TKRoomManager;

import org.json.JSONException;
import org.json.JSONObject;

public class TKLiveSignalingApi {

	public volatile static TKLiveSignalingApi mInstance;

	public TKLiveSignalingApi() {
		if (mInstance != null)
			throw new RuntimeException("TKLiveSignalingApi instance is exist!");
	}

	public static TKLiveSignalingApi getInstance() {
		if (mInstance == null) {
			synchronized (TKLiveSignalingApi.class) {
				if (mInstance == null)
					mInstance = new TKLiveSignalingApi();
			}
		}
		return mInstance;
	}

    public void sendSignalingMyQuestion(TKMyQuestionModel.MyQuestionData data) {
        try {
            // The model is serialized to a string and then reparsed, so "data" nests as a JSON
            // object rather than as an escaped string.
            String myQuestionStr = TKJsonUtil.objectToJson(data);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "question");
            jsonObject.put("data", new JSONObject(myQuestionStr));
            TKRoomManager.getInstance().pubMsg("questionAnswer", "questionAnswer", "__all", jsonObject.toString(), false, "questionAnswer", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void sendSignalingSignIn() {
        try {
            JSONObject answerNotify = new JSONObject();
            // The payload carries only the signer's peerId.
            answerNotify.put("id", TKRoomManager.getInstance().getMySelf().peerId);
            TKRoomManager.getInstance()
                    .pubMsg("UserSignIn", "UserSignIn", "__allSuperUsers",
                            answerNotify.toString(), false, "InitSignIn", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
