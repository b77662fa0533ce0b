/*
 * Uploads a file to Qiniu storage in two steps that the caller must run in order. First,
 * getUploadToken asks the backend for a token for the given key. Once getUploadTokenSuccess
 * delivers that token, upload sends the file through the app-wide UploadManager. Every outcome
 * goes back through the one QNCallBack given to the constructor, and a failure in either step is
 * reported as uploadFail. cancell sets a shared flag that the SDK's cancellation signal reads
 * during upload; nothing in this class clears it.
 */
package com.melvino.bamb.qiniu;

import android.app.Activity;
import android.util.Log;

import com.melvino.bamb.app.GlobalConstants;
import com.melvino.bamb.http.OkGoUtils;
import com.melvino.bamb.http.callback.GsonCallback;
import com.melvino.bamb.http.related.Results;
import com.melvino.bamb.model.QNUploadToken;
import com.lzy.okgo.model.Response;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;

import java.util.HashMap;

import org.json.JSONObject;

public class QNService {
    private QNCallBack qnCallBack;

    private Activity activity;

    /**
     * Volatile so that a set from cancell on one thread is seen where the SDK polls it during
     * upload.
     */
    private volatile boolean isCancelled = false;

    /** Where uploaded files are served: Qiniu's CDN, or the backend's upload service where bamb.base_url is set. */
    public static String siteUrl = System.getProperty("bamb.base_url") == null ? "http://cdn.example/" : System.getProperty("bamb.base_url") + "/qiniu/";

    public QNService(Activity activity, QNCallBack callBack) {
        this.activity = activity;
        this.qnCallBack = callBack;
    }

    /**
     * 获取上传token
     */
    public void getUploadToken(String key) {
        HashMap params = new HashMap<>();
        // The key goes to the backend as the overwrite_file query parameter.
        params.put("overwrite_file", key);
        OkGoUtils.get(qnCallBack, GlobalConstants.QN_TOKEN_URL, params, new GsonCallback<Results<QNUploadToken>>(activity) {
            @Override
            public void onSuccess(Response<Results<QNUploadToken>> response) {
                String token = response.body().getData().getUpload_token();
                qnCallBack.getUploadTokenSuccess(token);
            }

            @Override
            public void onError(Response<Results<QNUploadToken>> response) {
                // A failed token request is reported the same way as a failed upload, so callers
                // handle one failure path for both steps.
                qnCallBack.uploadFail();
            }
        });
    }

    /**
     * 上传文件
     */
    public void upload(String fileName, String filePath, String token) {
        QNUploadManager.getInstance().put(filePath, fileName, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                // Success reports the key returned by the SDK, not the fileName argument.
                if (info.isOK()) {
                    qnCallBack.uploadSuccess(key);
                } else {
                    qnCallBack.uploadFail();
                }
                Log.i("qi_niu_upload", "key == " + key);
                Log.i("qi_niu_upload", "info == " + info);
                Log.i("qi_niu_upload", "res == " + res);
            }
        }, new UploadOptions(null,
                null,
                false,
                new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        // The SDK gives a fraction from 0 to 1; scaling by 100 and truncating
                        // turns 0.457 into 45.
                        qnCallBack.onProgressCallback((int) (percent * 100));
                    }
                },
                new UpCancellationSignal() {
                    @Override
                    public boolean isCancelled() {
                        return isCancelled;
                    }
                }
        ));
    }

    public void cancell() {
        isCancelled = true;
    }
}
