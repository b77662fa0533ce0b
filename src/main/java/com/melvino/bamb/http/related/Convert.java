/*
 * Serialises any object to JSON through one shared Gson instance.
 */
package com.melvino.bamb.http.related;

import com.google.gson.Gson;

public class Convert {

    private static final Gson GSON = new Gson();

    public static String toJson(Object src) {
        return GSON.toJson(src);
    }
}
