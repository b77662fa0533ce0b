package com.melvino.bamb.utils;

import android.util.Base64;

/**
 * Bytes of Base64 text, the reverse of Base64Encoder. Line breaks in the text are skipped.
 */
public class Base64Decoder {

    public static byte[] decodeToBytes(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
