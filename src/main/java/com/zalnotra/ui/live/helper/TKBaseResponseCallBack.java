/*
 * Turns the HTTP layer's JSON callbacks into a success/failure pair that subclasses implement,
 * choosing between them from the response body or the transport error.
 */
package com.zalnotra.ui.live.helper;

import com.talmeno.http.ResponseCallBack;
import com.talmeno.utils.TKLog;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class TKBaseResponseCallBack implements ResponseCallBack {

	@Override
	public void success(int statusCode, JSONObject response) {
		TKLog.d("goyw", "response:" + response.toString());
		try {
			// Only a result field of 0 counts as success; any other value reports a fixed message.
			if (response.getInt("result") == 0) {
				onSuccess(response.toString());
			} else {
				onFailure(statusCode, "服务端返回失败");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			onFailure(statusCode, e.getMessage());
		}
	}

	@Override
	public void failure(int statusCode, Throwable error,JSONObject errorResponse) {
		onFailure(statusCode, error.getMessage());
	}

	public abstract void onSuccess(String res);
	public abstract void onFailure(int statusCode, String msg);
}
