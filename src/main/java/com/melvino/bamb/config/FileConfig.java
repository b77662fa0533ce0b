package com.melvino.bamb.config;

import com.melvino.bamb.app.App;

/**
 * Folders the app keeps files in, all inside the app's own cache and files folders. The static
 * initialiser reads App.mContext, so the class must first be touched after App.onCreate has set
 * it. The four *_S folders are the ones the settings screen measures and empties.
 */
public class FileConfig {

    public static String URL_CACHE_S = App.mContext.getCacheDir().getAbsolutePath();
    public static String URL_FILE_S = App.mContext.getFilesDir().getAbsolutePath();
    public static String URL_EXTERNAL_CACHE_S = App.mContext.getExternalCacheDir().getAbsolutePath();
    public static String URL_EXTERNAL_FILE_S = App.mContext.getExternalFilesDir(null).getAbsolutePath();

    //    video and audio proxy caches go below it
    public static String URL_CACHE = URL_CACHE_S;
    //    photos taken and cropped for the avatar; shared through the FileProvider (external-cache-path)
    public static String URL_EXTERNAL_CACHE = URL_EXTERNAL_CACHE_S;
    //    folder bamb.apk is downloaded into; installed through the FileProvider (external-files-path)
    public static String APK_DOWNLOAD_URL = URL_EXTERNAL_FILE_S + "/apk";
    //    picture book pages; callers append the book's folder name with no separator
    public static String PIC_BOOK_DOWNLOAD_URL = URL_EXTERNAL_FILE_S + "/pic_book/";
}
