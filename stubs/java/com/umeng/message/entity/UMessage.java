// Stand-in for the Umeng push SDK (com.umeng.message), which no registry here serves.
// A push message read from its JSON: the display part sits under "body" (or at the top level),
// the custom key/value pairs under "extra".
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {

    /** What a click does: go_app, go_url, go_activity or go_custom; "" when absent. */
    public String after_open;
    public String activity;
    public String url;
    public String custom;
    /** null when the message has no "extra". */
    public Map<String, String> extra;

    public UMessage(JSONObject json) throws JSONException {
        JSONObject body = json.optJSONObject("body");
        if (body == null) {
            body = json;
        }
        after_open = body.optString("after_open");
        activity = body.optString("activity");
        url = body.optString("url");
        custom = body.optString("custom");
        JSONObject extraJson = json.optJSONObject("extra");
        if (extraJson != null) {
            extra = new HashMap<>();
            Iterator<String> keys = extraJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                extra.put(key, extraJson.getString(key));
            }
        }
    }
}
