package com.melvino.bamb.utils;

import android.util.Base64;

/**
 * Base64 text of AES's cipher bytes, on one line.
 */
public class Base64Encoder {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
