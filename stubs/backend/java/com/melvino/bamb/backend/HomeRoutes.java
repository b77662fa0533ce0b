/*
 * Stand-in backend (see StandInBackend): the home screen: student info, version check, change grade, parent check.
 */
package com.melvino.bamb.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

final class HomeRoutes {
    private static final String[] INFO = {"student_name", "head_img", "gender", "birthday", "grade_id", "phone",
            "deadline", "star_num", "flower_num"};
    private static final Random RANDOM = new Random();

    private HomeRoutes() {
    }

    static void register(StandInBackend b) {
        b.route("/api/v1/student/student/studentinfo", call -> {
            JsonObject s = call.student();
            JsonObject o = new JsonObject();
            for (String key : INFO) {
                o.add(key, s.get(key));
            }
            o.addProperty("grade_name", gradeName(b, s.get("grade_id").getAsInt()));
            JsonObject change = pendingChange(b, s.get("id").getAsInt());
            if (change != null) {
                JsonObject c = new JsonObject();
                c.add("id", change.get("id"));
                c.add("new_grade_id", change.get("new_grade_id"));
                c.addProperty("new_grade_name", gradeName(b, change.get("new_grade_id").getAsInt()));
                o.add("change_grade", c);
            }
            return o;
        });
        b.route("/api/v1/student/student/changeGrade", call -> {
            JsonObject s = call.student();
            JsonObject change = pendingChange(b, s.get("id").getAsInt());
            if (change == null || change.get("id").getAsInt() != call.integer("id", 0)) {
                throw new StandInBackend.ApiError(StandInBackend.FAIL, "年级更换不存在");
            }
            s.add("grade_id", change.get("new_grade_id"));
            change.addProperty("done", true);
            return "";
        });
        // Releases published after the installed build, oldest first: the newest is offered, and the
        // update is forced (is_force 1) when any of them is.
        b.route("/api/version/upgrade", call -> {
            JsonArray releases = b.table("home_releases");
            JsonObject o = new JsonObject();
            o.addProperty("is_upgrade", releases.size() > 0);
            if (releases.size() > 0) {
                JsonObject newest = releases.get(releases.size() - 1).getAsJsonObject();
                int force = 2;
                for (JsonElement e : releases) {
                    force = Math.min(force, e.getAsJsonObject().get("is_force").getAsInt());
                }
                JsonObject info = new JsonObject();
                info.addProperty("is_force", force);
                info.add("description", newest.get("description"));
                info.addProperty("url", b.baseUrl() + "/media/home/" + newest.get("file").getAsString());
                o.add("info", info);
            }
            return o;
        });
        // A product of two numbers from 2 to 9, which a parent works out and a young child does not.
        b.route("/api/v1/student/site/checkParent", call -> {
            call.student();
            int x = 2 + RANDOM.nextInt(8);
            int y = 2 + RANDOM.nextInt(8);
            JsonArray formula = new JsonArray();
            formula.add(String.valueOf(x));
            formula.add("multiply");
            formula.add(String.valueOf(y));
            JsonObject o = new JsonObject();
            o.add("formula", formula);
            o.addProperty("result", x * y);
            return o;
        });
    }

    private static String gradeName(StandInBackend b, int gradeId) throws StandInBackend.ApiError {
        return b.byId("grades", gradeId).get("name").getAsString();
    }

    private static JsonObject pendingChange(StandInBackend b, int studentId) {
        for (JsonElement e : b.table("home_grade_changes")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("student_id").getAsInt() == studentId && !c.get("done").getAsBoolean()) {
                return c;
            }
        }
        return null;
    }
}
