/*
 * Stand-in backend (see StandInBackend): background listening: the playlist and a book's tracks.
 * Both answer a bare JSON array as data (MusicPresenter parses the data as an array); media files
 * are served from media/listen/.
 */
package com.melvino.bamb.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ListenRoutes {
    private ListenRoutes() {
    }

    static void register(StandInBackend b) {
        String media = "/media/listen/";
        b.route("/api/v1/student/picbook/listenList", call -> {
            call.student();
            JsonArray list = new JsonArray();
            for (JsonElement e : b.table("listen_books")) {
                JsonObject book = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("picture_book_id", book.get("id").getAsInt());
                o.addProperty("content_name", book.get("content_name").getAsString());
                o.addProperty("cover_img", b.baseUrl() + media + book.get("cover_img").getAsString());
                list.add(o);
            }
            return list;
        });
        b.route("/api/v1/student/picbook/listen", call -> {
            call.student();
            int bookId = b.byId("listen_books", call.integer("id", 0)).get("id").getAsInt();
            JsonArray list = new JsonArray();
            for (JsonElement e : b.table("listen_tracks")) {
                JsonObject track = e.getAsJsonObject();
                if (track.get("book_id").getAsInt() == bookId) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", track.get("id").getAsInt());
                    o.addProperty("mp3", b.baseUrl() + media + track.get("mp3").getAsString());
                    o.addProperty("text", track.get("text").getAsString());
                    list.add(o);
                }
            }
            return list;
        });
    }
}
