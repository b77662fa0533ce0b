/*
 * Callbacks through which the upload service reports the token, progress, success and failure.
 */
package com.melvino.bamb.qiniu;

public interface QNCallBack {

    void getUploadTokenSuccess(String token);

    void uploadSuccess(String fileName);

    void uploadFail();

    void onProgressCallback(int percent);
}
