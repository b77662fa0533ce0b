package com.melvino.bamb.qiniu;

import com.qiniu.android.collect.Config;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

/**
 * 全局的对象
 */
public class QNUploadManager {
    private QNUploadManager() {
    }

    private static UploadManager instance;


    public static UploadManager getInstance() {
        if (instance == null) {
            synchronized (QNUploadManager.class) {
                // The second null check inside the lock keeps two threads that both saw null from
                // each building a manager.
                if (instance == null) {

                    // Every upload in the app shares this fixed-zone configuration: Qiniu's zone over
                    // HTTPS, or the backend's upload service where bamb.base_url names the backend
                    // (as GlobalConstants reads it); then the SDK's upload log is not sent to Qiniu either.
                    String base = System.getProperty("bamb.base_url");
                    Config.isUpload = base == null;
                    instance = new UploadManager(new Configuration.Builder()
                            .useHttps(base == null || base.startsWith("https:"))
                            .zone(base == null ? FixedZone.zone1 : new FixedZone(new String[]{base.substring(base.indexOf("//") + 2) + "/qiniu"}))
                            .build());
                }
            }
        }

        return instance;
    }
}
