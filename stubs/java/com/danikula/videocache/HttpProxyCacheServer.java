// Stand-in for AndroidVideoCache (com.danikula.videocache), which no registry here serves.
// A file cache instead of a local proxy: getProxyUrl gives the file: URL of the cached copy once
// the URL was fetched whole; until then it gives the URL itself and fetches it in the background
// (OkHttp) into cacheDirectory. The least recently used files go when the cache passes
// maxCacheSize or maxCacheFilesCount.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.danikula.videocache.file.FileNameGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpProxyCacheServer {

    private static final String TAG = "HttpProxyCacheServer";
    private static final String PART = ".download";

    private final File cacheRoot;
    private final FileNameGenerator fileNameGenerator;
    private final long maxSize;
    private final int maxCount;
    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Set<String> fetching = new HashSet<>();

    private HttpProxyCacheServer(Builder builder) {
        this.cacheRoot = builder.cacheRoot;
        this.fileNameGenerator = builder.fileNameGenerator;
        this.maxSize = builder.maxSize;
        this.maxCount = builder.maxCount;
    }

    /**
     * A URL to play url from: the cached file's when there is one, else url (whose fetch into the
     * cache starts). URLs that are not http(s) come back as they are.
     */
    public String getProxyUrl(String url) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        File file = new File(cacheRoot, fileNameGenerator.generate(url));
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(file).toString();
        }
        fetch(url, file);
        return url;
    }

    private void fetch(final String url, final File file) {
        synchronized (fetching) {
            if (!fetching.add(url)) {
                return;
            }
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    download(url, file);
                    trim();
                } catch (IOException e) {
                    Log.w(TAG, "caching " + url + " failed", e);
                } finally {
                    synchronized (fetching) {
                        fetching.remove(url);
                    }
                }
            }
        });
    }

    private void download(String url, File file) throws IOException {
        if (!cacheRoot.exists() && !cacheRoot.mkdirs()) {
            throw new IOException("no cache directory " + cacheRoot);
        }
        File part = new File(cacheRoot, file.getName() + PART);
        Response response = client.newCall(new Request.Builder().url(url).build()).execute();
        try {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(part);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
            if (!part.renameTo(file)) {
                throw new IOException("cannot rename " + part);
            }
        } finally {
            response.close();
            part.delete();
        }
    }

    /** Deletes the least recently used whole files until both limits hold. */
    private void trim() {
        File[] files = cacheRoot.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        long size = 0;
        int count = 0;
        for (File f : files) {
            if (!f.getName().endsWith(PART)) {
                size += f.length();
                count++;
            }
        }
        for (File f : files) {
            if (size <= maxSize && count <= maxCount) {
                break;
            }
            if (f.getName().endsWith(PART)) {
                continue;
            }
            long length = f.length();
            if (f.delete()) {
                size -= length;
                count--;
            }
        }
    }

    public static final class Builder {

        private File cacheRoot;
        private FileNameGenerator fileNameGenerator;
        private long maxSize = 512L * 1024 * 1024;
        private int maxCount = Integer.MAX_VALUE;

        public Builder(Context context) {
            this.cacheRoot = new File(context.getCacheDir(), "video-cache");
            this.fileNameGenerator = new FileNameGenerator() {
                @Override
                public String generate(String url) {
                    return ProxyCacheUtils.computeMD5(url);
                }
            };
        }

        public Builder cacheDirectory(File file) {
            this.cacheRoot = file;
            return this;
        }

        public Builder fileNameGenerator(FileNameGenerator fileNameGenerator) {
            this.fileNameGenerator = fileNameGenerator;
            return this;
        }

        public Builder maxCacheSize(long maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder maxCacheFilesCount(int count) {
            this.maxCount = count;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
