package com.melvino.bamb.http.callback;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.AbsCallback;
import com.melvino.bamb.app.GlobalConstants;
import com.melvino.bamb.http.related.Results;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Hands over the envelope's data as a JSON string (callers parse it as an array). A failed HTTP
 * status or a result code other than GlobalConstants.SUCCESS_CODE ends in onError with the status
 * or the server's msg. The context may be the application or a service, and every caller passes
 * false, so no dialog is shown.
 */
public abstract class StringDialogCallback2 extends AbsCallback<String> {

    private static final Gson GSON = new Gson();
    private static final Type RESULTS_TYPE = new TypeToken<Results<JsonElement>>() {
    }.getType();

    protected Context context;

    public StringDialogCallback2(Context context, boolean showDialog) {
        this.context = context;
    }

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        if (!response.isSuccessful()) {
            throw new IOException(response.code() + " " + response.message());
        }
        Results<JsonElement> results = GSON.fromJson(response.body().string(), RESULTS_TYPE);
        if (results.getCode() != GlobalConstants.SUCCESS_CODE) {
            throw new IllegalStateException(results.getMsg());
        }
        JsonElement data = results.getData();
        return data == null ? null : data.toString();
    }
}
