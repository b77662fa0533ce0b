/*
 * Process-wide helper that sends GET and POST requests and downloads through one shared client
 * field, turning responses into JSON, byte or file callbacks. Callers reach it through
 * getInstance, which lazily builds the single instance and stores a bounded thread pool in the
 * client. Each public method wraps the caller's callback in an anonymous handler that forwards
 * status code, body and error, and skips the forward when the callback is null. POST requests go
 * through sendPost after post or postRedirects sets the circular-redirect parameter, and cancel
 * walks and empties the client's table c_4.
 */
package com.talmeno.http;

import c.m.a.a.d_2;
import c.m.a.a.k_2;
import c.m.a.a.m;
import c.m.a.a.u;

import com.talmeno.utils.TKLog;
import com.loopj.android.http.RequestParams;

import g.a.a.a.d0.g.j_2;
import g.a.a.a.h0.e_2;
import g.a.a.a.i_2;
import g.a.a.a.w.j.h_2;

import java.io.File;
import java.net.URI;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpHelp {
    public d_2 client;
    /**
     * Volatile so the double-checked read in getInstance sees a fully built object; the
     * constructor refuses to run once it is set.
     */
    public volatile static HttpHelp instance;// 单例

    public HttpHelp() {
        client = new d_2(false,80,443);
        /*
        //2到20线程池，最多允许缓存64个任务
         */
        ThreadPoolExecutor threadPool = new ThreadPoolExecutor(2,  20, 60, TimeUnit.SECONDS,new LinkedBlockingQueue<Runnable>(64), new ThreadPoolExecutor.DiscardOldestPolicy());
        //赋值http中的线程池
        client.h = threadPool;
        // Runs after the pool is built, so a direct new HttpHelp() after getInstance has set
        // instance throws, while the first construction inside getInstance passes because instance
        // is still null then.
        if (null != instance) {
            throw new RuntimeException("instance is exist!");
        }
    }

    /**
     * Double-checked locking: the unlocked test skips the monitor once the instance exists, and
     * the second test inside the lock stops two threads that both saw null from building two
     * instances.
     */
    public static HttpHelp getInstance() {
        if (instance == null) {
            synchronized (HttpHelp.class) {
                if (instance == null) {
                    instance = new HttpHelp();
                }
            }
        }
        return instance;
    }


    /**
     * Shared by post and postRedirects, which set the redirect parameter just before calling it.
     */
    private void sendPost(String url, RequestParams params, final ResponseCallBack callBack) {
        // String-body failures are parsed as JSON, falling back to an empty object when the body
        // is not valid JSON, so callBack.failure receives a JSONObject rather than the raw text.
        m handler = new m() {
            @Override
            public void onFailure(int statusCode, g.a.a.a.d_2[] headers,
                                       String responseBody, Throwable error) {

                super.onFailure(statusCode, headers, responseBody, error);

                if (callBack != null) {
                    try {
                        callBack.failure(statusCode, error, new JSONObject(responseBody));
                    } catch (JSONException e) {
                        callBack.failure(statusCode, error, new JSONObject());
                    }
                }
            }

            @Override
            public void onSuccess(int statusCode, g.a.a.a.d_2[] headers,
                                     JSONObject jsonObject) {
                if (callBack != null) {
                    callBack.success(statusCode, jsonObject);
                }

            }

            @Override
            public void onFailure(int statusCode, g.a.a.a.d_2[] headers,
                                       Throwable error, JSONObject arg3) {
                if (callBack != null) {
                    callBack.failure(statusCode, error, arg3);
                }
            }
        };
        // The entity is built from params together with the handler before the request object
        // exists; a null result leaves the request without a body.
        i_2 entity = client.d(params, handler);

        j_2 httpContext;
        e_2 requestContext;
        // The client's a_4 and b fields are passed through to client.e unchanged.
        httpContext = client.a_4;
        requestContext = client.b;

        g.a.a.a.w.j.e_2 uriRequest = new h_2(URI.create(url).normalize());
        if (entity != null) {
            uriRequest.h = entity;
        }
        // Actually send request
        client.e(httpContext, requestContext, uriRequest, null, handler, null);
    }


    /**
     * Calls a(true) on every entry of every list in client.c_4, skipping null lists, then empties
     * the map so the same entries are not visited by a later cancel.
     */
    public void cancel() {
        // 取消所有请求并清空请求表
        for (List<u> requestList : client.c_4.values()) {
            if (requestList != null) {
                for (u requestHandle : requestList) {
                    requestHandle.a(true);
                }
            }
        }
        client.c_4.clear();
    }

    public void downLoad(String url, String[] allowedContentTypes, final DownLoadCallBack downLoadCallBack) {
        // Turns circular redirects on before the GET, the same value postRedirects uses.
        client.a_4.d().setParameter("http.protocol.allow-circular-redirects", Boolean.TRUE);
        // allowedContentTypes goes to the j_2 handler unchanged, and the byte[] body is forwarded
        // to the caller as is.
        client.b(null, url, null, new c.m.a.a.j_2(allowedContentTypes) {

            @Override
            public void onFailure(int statusCode, g.a.a.a.d_2[] headers, byte[] responseBody, Throwable error) {
                if (downLoadCallBack != null) {
                    downLoadCallBack.onFailure(statusCode, responseBody, error);
                }
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                // super runs first so the handler's own progress step happens before the caller is
                // told.
                super.onProgress(bytesWritten, totalSize);
                if (downLoadCallBack != null) {
                    downLoadCallBack.onProgress(bytesWritten, totalSize);
                }
            }

            @Override
            public void onSuccess(int statusCode, g.a.a.a.d_2[] headers, byte[] responseBody) {
                if (downLoadCallBack != null) {
                    downLoadCallBack.onSuccess(statusCode, responseBody);
                }
            }

        });
    }

    public void downLoadFile(String url, File file, final DownLoadFileCallBack downLoadFileCallBack) {
        // Unlike downLoad, this leaves the redirect parameter as it is; the file reported back in
        // both outcomes is the fileBody the handler supplies.
        client.b(null, url, null, new k_2(file) {

            @Override
            public void onFailure(int statusCode, g.a.a.a.d_2[] headers, Throwable error, File fileBody) {
                if (downLoadFileCallBack != null) {
                    downLoadFileCallBack.onFailure(statusCode, fileBody, error);
                }
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                super.onProgress(bytesWritten, totalSize);
                if (downLoadFileCallBack != null) {
                    downLoadFileCallBack.onProgress(bytesWritten, totalSize);
                }
            }

            @Override
            public void onSuccess(int statusCode, g.a.a.a.d_2[] headers, File fileBody) {
                if (downLoadFileCallBack != null) {
                    downLoadFileCallBack.onSuccess(statusCode, fileBody);
                }
            }
        });
    }

    /**
     * Same handler logic as in sendPost, but params are handed to client.b for the GET.
     */
    public void onGet(String url, RequestParams params, final ResponseCallBack callBack) {
        // 默认需要返回callBack
        client.b(null, url, params, new m() {
            @Override
            public void onFailure(int statusCode, g.a.a.a.d_2[] headers,
                                       String responseBody, Throwable error) {

                super.onFailure(statusCode, headers, responseBody, error);

                if (callBack != null) {
                    try {
                        callBack.failure(statusCode, error, new JSONObject(responseBody));
                    } catch (JSONException e) {
                        callBack.failure(statusCode, error, new JSONObject());
                    }
                }
            }

            @Override
            public void onSuccess(int statusCode, g.a.a.a.d_2[] headers,
                                     JSONObject jsonObject) {
                if (callBack != null) {
                    callBack.success(statusCode, jsonObject);
                }

            }

            @Override
            public void onFailure(int statusCode, g.a.a.a.d_2[] headers,
                                       Throwable error, JSONObject arg3) {
                if (callBack != null) {
                    callBack.failure(statusCode, error, arg3);
                }
            }

        });
    }

    public void post(final String url, final ResponseCallBack callBack) {
        // Supplies an empty RequestParams, so the three-argument post never logs a null params.
        post(url, new RequestParams(), callBack);
    }

    // 允许循环重定向后再发送POST
    public void postRedirects(final String url, RequestParams params, final ResponseCallBack callBack) {
        client.a_4.d().setParameter("http.protocol.allow-circular-redirects", Boolean.TRUE);
        sendPost(url, params, callBack);
    }

    /**
     * params must be non-null because its toString is logged before anything is sent.
     */
    public void post(final String url, RequestParams params, final ResponseCallBack callBack) {
        TKLog.d("goyw", "url:" + url);
        TKLog.d("goyw", "params:" + params.toString());

        // Set to FALSE on every plain POST, whereas postRedirects sets TRUE, so each POST fixes
        // the value itself.
        client.a_4.d().setParameter("http.protocol.allow-circular-redirects", Boolean.FALSE);
        sendPost(url, params, callBack);
    }

    /**
     * Same callback mapping as the other onGet, but passes null in place of params to client.b.
     */
    public void onGet(final String url, ResponseCallBack callBack) {
        // 默认需要返回callBack
        client.b(null, url, null, new m() {
            @Override
            public void onSuccess(int statusCode, g.a.a.a.d_2[] headers, JSONObject arg2) {
                if (callBack != null) {
                    callBack.success(statusCode, arg2);
                }
            }

            @Override
            public void onFailure(int statusCode, g.a.a.a.d_2[] headers, String responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);

                if (callBack != null) {
                    try {
                        callBack.failure(statusCode, error, new JSONObject(responseBody));
                    } catch (JSONException e) {
                        callBack.failure(statusCode, error, new JSONObject());
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, g.a.a.a.d_2[] headers, Throwable error, JSONObject arg3) {
                if (callBack != null) {
                    callBack.failure(statusCode, error, arg3);
                }
            }

        });

    }
}
