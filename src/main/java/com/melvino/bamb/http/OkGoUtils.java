package com.melvino.bamb.http;

import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.request.Request;

import java.io.File;
import java.util.Map;

/**
 * Requests to the backend. get sends the params in the query, post as a form; both send the saved
 * login token (SP "token") in a "token" header. The tag is whatever the caller passes (a view, a
 * context or a string) and is what cancel matches.
 */
public class OkGoUtils {

    public static <T> void get(Object tag, String url, Map<String, ?> params, Callback<T> callback) {
        send(OkGo.<T>get(url), tag, params, callback);
    }

    public static <T> void post(Object tag, String url, Map<String, ?> params, Callback<T> callback) {
        send(OkGo.<T>post(url), tag, params, callback);
    }

    /**
     * Downloads url to destFileDir/destFileName. No token is sent.
     */
    public static void getFile(Object tag, String url, Map<String, String> headers, Map<String, ?> params,
                               String destFileDir, String destFileName, FileCallback callback) {
        callback.setDestination(destFileDir, destFileName);
        Request<File> request = OkGo.<File>get(url).tag(tag);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.headers(header.getKey(), header.getValue());
            }
        }
        addParams(request, params);
        request.execute(callback);
    }

    public static void cancel(Object tag) {
        OkGo.getInstance().cancelTag(tag);
    }

    public static void cancelAll() {
        OkGo.getInstance().cancelAll();
    }

    private static <T> void send(Request<T> request, Object tag, Map<String, ?> params, Callback<T> callback) {
        request.tag(tag).headers("token", SPUtils.getInstance().getString("token"));
        addParams(request, params);
        request.execute(callback);
    }

    private static void addParams(Request<?> request, Map<String, ?> params) {
        if (params != null) {
            for (Map.Entry<String, ?> param : params.entrySet()) {
                // a null value is left out, as OkGo's params do, not sent as "null"
                if (param.getValue() != null) {
                    request.params(param.getKey(), String.valueOf(param.getValue()));
                }
            }
        }
    }
}
