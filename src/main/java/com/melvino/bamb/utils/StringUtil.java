package com.melvino.bamb.utils;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Random;

public class StringUtil {

    private static final Random RANDOM = new Random();

    /**
     * One of the given strings, picked at random.
     */
    public static String randomStr(String[] strings) {
        return strings[RANDOM.nextInt(strings.length)];
    }

    /**
     * MD5 of the UTF-8 bytes as 32 upper-case hex digits. Callers that need lower case call
     * toLowerCase on the result.
     */
    public static String stringMD5(String input) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] digest = messageDigest.digest(input.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The file name of a path without its extension, e.g. "/a/b/photo.jpg" gives "photo".
     */
    public static String formatAudioName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * The extension of a path with its dot, e.g. "/a/b/photo.jpg" gives ".jpg"; "" when the name has
     * none.
     */
    public static String formatLastName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot) : "";
    }

    /**
     * Length of the audio at url (http(s) or a local path) in whole seconds followed by a double
     * quote, e.g. 12". The file's header is read on the calling thread. An unreadable source gives
     * 0".
     */
    public static String getMusicDuration(String url) {
        long duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (url.startsWith("http")) {
                retriever.setDataSource(url, new HashMap<String, String>());
            } else {
                retriever.setDataSource(url);
            }
            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (!TextUtils.isEmpty(time)) {
                duration = Long.parseLong(time);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Rounds to the nearest second, e.g. 4600 ms gives 5".
        return ((duration + 500) / 1000) + "\"";
    }
}
