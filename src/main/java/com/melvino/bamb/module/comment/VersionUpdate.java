/*
 * Wraps two OkGoUtils requests and reports their results through a VersionUpdateInterface.
 * version_update sends a GET to UPDATE_VERSION, parses the reply as Results<VersionBean> and hands
 * its data to the interface. download_apk fetches APK_DOWNLOAD_URL into a file named bamb.apk,
 * forwarding each progress update and any error. Completion of the download is not reported:
 * onSuccess is empty.
 */
package com.melvino.bamb.module.comment;

import android.app.Activity;
import android.util.Log;

import com.melvino.bamb.app.GlobalConstants;
import com.melvino.bamb.config.FileConfig;
import com.melvino.bamb.http.OkGoUtils;
import com.melvino.bamb.http.callback.GsonCallback;
import com.melvino.bamb.http.related.Results;
import com.melvino.bamb.model.VersionBean;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;

public class VersionUpdate {
    private VersionUpdateInterface updateInterface;
    private Activity activity;

    public VersionUpdate(VersionUpdateInterface updateInterface, Activity activity) {
        this.updateInterface = updateInterface;
        this.activity = activity;
    }

    public void version_update() {
        // The interface object is passed as the request's first argument, and the activity goes to
        // GsonCallback.
        OkGoUtils.get(updateInterface, GlobalConstants.UPDATE_VERSION, null, new GsonCallback<Results<VersionBean>>(activity) {
            @Override
            public void onSuccess(Response<Results<VersionBean>> response) {
                // Only the data field of the parsed Results wrapper is passed on.
                updateInterface.version_update(response.body().getData());
            }
        });
    }

    public void download_apk(String tag) {

        // This instance is passed as the first argument together with the caller's tag. The two
        // nulls fill arguments this class does not use.
        OkGoUtils.getFile(VersionUpdate.this, tag, null, null, FileConfig.APK_DOWNLOAD_URL, "bamb.apk", new FileCallback() {

            @Override
            public void onSuccess(Response<File> response) {
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                // The default error handling runs first, then the caller is told the download
                // failed.
                updateInterface.downloadError();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                Log.i("DWLOAD_PATH", "progress == " + progress);
                // Each progress update is logged and then forwarded unchanged.
                updateInterface.downloadProgress(progress);
            }
        });

    }


}
