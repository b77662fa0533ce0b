/*
 * Callback set for a file download: start, progress as bytes written of total size, success or
 * failure with status code and file, and post-processing.
 */
package com.talmeno.http;

import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.HttpResponse;

import java.io.File;

public interface DownLoadSyncFileCallBack {

    public void onPostProcessResponse(ResponseHandlerInterface instance,
                                      HttpResponse response);

    public void onProgress(long bytesWritten, long totalSize);

    public void onSuccess(int statusCode, File entity);

    public void onStart();

    public void onFailure(int statusCode, File responseBody, Throwable error);
}
