// Stand-in for the OkGo library (com.lzy.okgo), which is not served by any registry here.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.utils.HttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes the response body to destFileDir/destFileName (set with setDestination before the
 * request runs) and reports the progress through downloadProgress. The last report, with fraction
 * 1, comes after the file is closed; onSuccess then gets the file. A failed download leaves no
 * file behind.
 */
public abstract class FileCallback extends AbsCallback<File> {

    /** Least time between two progress reports while the body is read. */
    private static final long PROGRESS_INTERVAL_MS = 100;

    private String destFileDir;
    private String destFileName;

    public void setDestination(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        if (!response.isSuccessful()) {
            throw new IOException(response.code() + " " + response.message());
        }
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        String filePath = file.getAbsolutePath();
        long total = response.body().contentLength();
        long current = 0;
        long lastReport = 0;
        boolean complete = false;
        InputStream in = response.body().byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                current += read;
                long now = System.currentTimeMillis();
                if (total > 0 && current < total && now - lastReport >= PROGRESS_INTERVAL_MS) {
                    lastReport = now;
                    reportProgress((float) current / total, filePath);
                }
            }
            complete = true;
        } finally {
            in.close();
            out.close();
            if (!complete) {
                file.delete();
            }
        }
        reportProgress(1f, filePath);
        return file;
    }

    private void reportProgress(float fraction, String filePath) {
        final Progress progress = new Progress();
        progress.fraction = fraction;
        progress.filePath = filePath;
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                downloadProgress(progress);
            }
        });
    }
}
