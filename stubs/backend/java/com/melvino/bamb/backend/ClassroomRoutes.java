/*
 * Stand-in backend (see StandInBackend): the live classroom: the student's rooms, the course videos,
 * a room's replays, and the room server's checks that the live-room stand-in (RoomClient) makes when
 * it joins a room or a replay. Data in seed-classroom.json (tables classroom_*); media are served
 * from media/classroom/.
 */
package com.melvino.bamb.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ClassroomRoutes {
    private ClassroomRoutes() {
    }

    static void register(StandInBackend b) {
        b.route("/api/v1/student/classroom/list", call -> {
            JsonObject s = call.student();
            String name = s.get("student_name").getAsString();
            JsonArray list = new JsonArray();
            for (JsonElement e : b.table("classroom_rooms")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("grade_id").getAsInt() != s.get("grade_id").getAsInt()) {
                    continue;
                }
                JsonObject o = new JsonObject();
                for (String k : new String[]{"serial", "roomname", "teacher_name", "starttime", "password"}) {
                    o.add(k, r.get(k));
                }
                o.addProperty("userid", s.get("id").getAsString());
                o.addProperty("nickname", name.isEmpty() ? s.get("username").getAsString() : name);
                o.addProperty("host", "127.0.0.1");
                o.addProperty("port", 443);
                list.add(o);
            }
            return b.page(list, call);
        });
        b.route("/api/v1/student/classroom/videos", call -> {
            call.student();
            JsonArray list = new JsonArray();
            for (JsonElement e : b.table("classroom_videos")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("cover_img", b.baseUrl() + "/media/classroom/" + o.get("cover_img").getAsString());
                o.addProperty("video_path", b.baseUrl() + "/media/classroom/" + o.get("video_path").getAsString());
                list.add(o);
            }
            return b.page(list, call);
        });
        b.route("/api/v1/student/classroom/playbacks", call -> {
            call.student();
            String serial = call.str("serial");
            JsonArray list = new JsonArray();
            for (JsonElement e : b.table("classroom_records")) {
                if (e.getAsJsonObject().get("serial").getAsString().equals(serial)) {
                    list.add(e);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("result", 0);
            o.add("recordlist", list);
            return o;
        });
        // The room server's answers carry a result code (0 = entered), as the room client reads them.
        b.route("/ClientAPI/checkroom", call -> {
            JsonObject room = room(b, call.str("serial", ""));
            JsonObject o = new JsonObject();
            String password = call.str("password", "");
            if (room == null) {
                o.addProperty("result", 4007);
            } else if (password.isEmpty()) {
                o.addProperty("result", 4110);
            } else if (!password.equals(room.get("password").getAsString())) {
                o.addProperty("result", 4008);
            } else {
                JsonObject join = new JsonObject();
                join.add("serial", room.get("serial"));
                join.addProperty("userid", call.str("userid", ""));
                join.addProperty("nickname", call.str("nickname", ""));
                join.addProperty("servername", call.str("servername", ""));
                b.table("classroom_joins").add(join);
                o.addProperty("result", 0);
                o.addProperty("roomrole", call.integer("userrole", 2));
                o.addProperty("nickname", call.str("nickname", ""));
                o.addProperty("thirdid", call.str("userid", ""));
                o.add("classbegin", room.get("classbegin"));
            }
            return o;
        });
        b.route("/ClientAPI/checkplayback", call -> {
            String serial = call.str("serial", "");
            // a room link gives the record's path as an http:// address, the replay list as it is stored
            String path = call.str("path", "").replaceFirst("^http://", "");
            JsonObject o = new JsonObject();
            o.addProperty("result", 4007);
            for (JsonElement e : b.table("classroom_records")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("serial").getAsString().equals(serial) && r.get("playpath").getAsString().equals(path)) {
                    JsonObject watched = new JsonObject();
                    watched.addProperty("serial", serial);
                    watched.add("recordid", r.get("recordid"));
                    b.table("classroom_replays").add(watched);
                    o.addProperty("result", 0);
                    o.addProperty("classbegin", true);
                }
            }
            return o;
        });
    }

    private static JsonObject room(StandInBackend b, String serial) {
        for (JsonElement e : b.table("classroom_rooms")) {
            if (e.getAsJsonObject().get("serial").getAsString().equals(serial)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
