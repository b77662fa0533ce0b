package com.melvino.bamb.qiniu;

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

                    // Every upload in the app shares this HTTPS, fixed-zone configuration.
                    instance = new UploadManager(new Configuration.Builder()
                            .useHttps(true)
                            .zone(FixedZone.zone1)
                            .build());
                }
            }
        }

        return instance;
    }
}
