/*
 * Callback set for a file download: start, progress as bytes written of total size, success or
 * failure with status code and file, and post-processing.
 */
package com.talmeno.http;

import c.m.a.a.v;

import g.a.a.a.o;

import java.io.File;

public interface DownLoadSyncFileCallBack {

    public void onPostProcessResponse(v instance,
                                      o response);

    public void onProgress(long bytesWritten, long totalSize);

    public void onSuccess(int statusCode, File entity);

    public void onStart();

    public void onFailure(int statusCode, File responseBody, Throwable error);
}
