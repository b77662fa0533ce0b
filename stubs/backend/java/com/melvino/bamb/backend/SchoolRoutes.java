/*
 * Stand-in backend (see StandInBackend): school introduction, contact us, highlights.
 */
package com.melvino.bamb.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class SchoolRoutes {
    private SchoolRoutes() {
    }

    static void register(StandInBackend b) {
        b.route("/api/v1/student/campus/introduction", call -> {
            call.student();
            JsonObject o = new JsonObject();
            o.add("introduction", b.db.getAsJsonObject("settings_school").get("introduction"));
            return o;
        });
        b.route("/api/v1/student/campus/aboutUs", call -> {
            call.student();
            return b.table("settings_school_contacts");
        });
        b.route("/api/v1/student/campus/highLights", call -> {
            call.student();
            JsonArray list = new JsonArray();
            for (JsonElement e : b.table("settings_school_highlights")) {
                JsonObject o = new JsonObject();
                o.addProperty("file", b.baseUrl() + "/media/settings/" + e.getAsJsonObject().get("file").getAsString());
                list.add(o);
            }
            return list;
        });
    }
}
