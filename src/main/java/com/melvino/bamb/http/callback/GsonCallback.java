package com.melvino.bamb.http.callback;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.melvino.bamb.app.App;
import com.melvino.bamb.app.GlobalConstants;
import com.melvino.bamb.http.related.Results;
import com.melvino.bamb.module.splash.LoginActivity;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Parses the body with Gson into T, the type argument the subclass gives (e.g. Results&lt;X&gt;).
 * A failed HTTP status, or a result code other than GlobalConstants.SUCCESS_CODE, ends in onError
 * with the status or the server's msg as the exception message. A lost login (HTTP
 * ERROR_CODE_TOKEN_LOST or code ERROR_CODE_NOT_LOGIN) also clears the saved login in onError and
 * sends the user back to LoginActivity, so subclasses that override onError call super first.
 */
public abstract class GsonCallback<T> extends AbsCallback<T> {

    private static final Gson GSON = new Gson();

    protected Activity activity;

    /** Set on the OkHttp thread in convertResponse, read in onError on the main thread. */
    private volatile boolean tokenLost;

    public GsonCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        if (!response.isSuccessful()) {
            tokenLost = response.code() == GlobalConstants.ERROR_CODE_TOKEN_LOST;
            throw new IOException(response.code() + " " + response.message());
        }
        String json = response.body().string();
        Results<?> results = GSON.fromJson(json, Results.class);
        if (results.getCode() != GlobalConstants.SUCCESS_CODE) {
            tokenLost = results.getCode() == GlobalConstants.ERROR_CODE_NOT_LOGIN;
            throw new IllegalStateException(results.getMsg());
        }
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return GSON.fromJson(json, type);
    }

    @Override
    public void onError(Response<T> response) {
        if (tokenLost) {
            SPUtils.getInstance().put("isLogin", false);
            SPUtils.getInstance().put("token", "");
            App.finishAllActivity();
            Intent intent = new Intent(App.mContext, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.mContext.startActivity(intent);
        }
    }
}
