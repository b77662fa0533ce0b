/*
 * Callbacks that VersionUpdate uses to hand back version data, download progress and download
 * failure.
 */
package com.melvino.bamb.module.comment;

import com.melvino.bamb.model.VersionBean;
import com.lzy.okgo.model.Progress;

public interface VersionUpdateInterface {
    void version_update(VersionBean versionBean);

    void downloadProgress(Progress progress);

    void downloadError();
}
