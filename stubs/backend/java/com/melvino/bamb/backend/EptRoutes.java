/*
 * Stand-in backend (see StandInBackend): the EPT level test.
 * Questions (ept_questions) are a warm-up set and a test set by level; a formal test of level L
 * asks every test question up to L (level 0 takes L from the warm-up score: one level a right
 * answer, from 1). Serving a formal test opens a record (ept_records) with its questions; the
 * submit scores the answers against the questions (points of the right ones out of all, as 0-100),
 * gives the level reached (the test's level from 60 points, one lower below) with its Learning A-Z
 * and Lexile band (ept_levels), and closes the record. The review answers the questions of the
 * student's last scored record, in the order they were asked.
 */
package com.melvino.bamb.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class EptRoutes {
    private EptRoutes() {
    }

    static void register(StandInBackend b) {
        b.route("/api/v1/student/ept/warmUp", call -> {
            call.student();
            return questions(b, "warm_up", 0, null);
        });
        b.route("/api/v1/student/ept/questions", call -> {
            int studentId = call.student().get("id").getAsInt();
            int level = call.integer("level", 0);
            if (level == 0) {
                level = Math.min(4, 1 + call.integer("warm_up_score", 0));
            }
            JsonObject record = new JsonObject();
            record.addProperty("id", String.valueOf(b.table("ept_records").size() + 1));
            record.addProperty("student_id", studentId);
            record.addProperty("level", level);
            record.addProperty("is_first", call.integer("is_first", 0));
            record.addProperty("status", 0);
            JsonObject data = questions(b, "test", level, record);
            b.table("ept_records").add(record);
            return data;
        });
        b.route("/api/v1/student/ept/submit", call -> {
            int studentId = call.student().get("id").getAsInt();
            JsonObject record = null;
            for (JsonElement e : b.table("ept_records")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("id").getAsString().equals(call.str("record_id")) && r.get("student_id").getAsInt() == studentId) {
                    record = r;
                }
            }
            if (record == null || record.get("status").getAsInt() != 0) {
                throw new StandInBackend.ApiError(StandInBackend.FAIL, "测试还没有开放");
            }
            JsonArray answers = JsonParser.parseString(call.str("item")).getAsJsonArray();
            JsonArray asked = record.getAsJsonArray("questions");
            JsonArray items = new JsonArray();
            int total = 0;
            int got = 0;
            for (int i = 0; i < asked.size(); i++) {
                JsonObject q = b.byId("ept_questions", asked.get(i).getAsInt());
                total += q.get("score").getAsInt();
                JsonObject answer = i < answers.size() ? answers.get(i).getAsJsonObject() : null;
                if (answer == null || answer.get("question_id").getAsInt() != q.get("id").getAsInt()) {
                    throw new StandInBackend.ApiError(StandInBackend.FAIL, "请答完测试的每一道题");
                }
                int choice = answer.get("choose_answer").getAsInt();
                JsonArray options = q.getAsJsonArray("option");
                if (choice < 0 || choice >= options.size()) {
                    throw new StandInBackend.ApiError(StandInBackend.FAIL, "答案不存在");
                }
                boolean right = options.get(choice).getAsJsonObject().get("is_answer").getAsInt() == 1;
                JsonObject item = new JsonObject();
                item.addProperty("question_id", q.get("id").getAsInt());
                item.addProperty("choose_answer", choice);
                item.addProperty("is_correct", right ? 1 : 0);
                item.addProperty("score", right ? q.get("score").getAsInt() : 0);
                items.add(item);
                got += right ? q.get("score").getAsInt() : 0;
            }
            int score = Math.round(100f * got / total);
            int level = record.get("level").getAsInt();
            int reached = score >= 60 ? level : Math.max(1, level - 1);
            JsonObject result = new JsonObject();
            result.addProperty("finish_question", items.size());
            result.addProperty("score", score);
            result.addProperty("duration", call.integer("duration", 0));
            result.addProperty("level", reached);
            for (JsonElement e : b.table("ept_levels")) {
                if (e.getAsJsonObject().get("level").getAsInt() == reached) {
                    result.addProperty("learning_a_z", e.getAsJsonObject().get("learning_a_z").getAsString());
                    result.addProperty("lexile", e.getAsJsonObject().get("lexile").getAsString());
                }
            }
            result.add("item", items);
            record.addProperty("status", 1);
            record.add("result", result);
            return result;
        });
        b.route("/api/v1/student/ept/review", call -> {
            int studentId = call.student().get("id").getAsInt();
            JsonObject last = null;
            for (JsonElement e : b.table("ept_records")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("student_id").getAsInt() == studentId && r.get("status").getAsInt() == 1) {
                    last = r;
                }
            }
            JsonObject data = new JsonObject();
            JsonArray list = new JsonArray();
            if (last != null) {
                for (JsonElement id : last.getAsJsonArray("questions")) {
                    list.add(question(b, b.byId("ept_questions", id.getAsInt())));
                }
                data.addProperty("record_id", last.get("id").getAsString());
            }
            data.add("list", list);
            return data;
        });
    }

    /** The questions of a set up to a level, with their media as full addresses; their ids go to the record when there is one. */
    private static JsonObject questions(StandInBackend b, String set, int level, JsonObject record) {
        JsonArray list = new JsonArray();
        JsonArray ids = new JsonArray();
        for (JsonElement e : b.table("ept_questions")) {
            JsonObject q = e.getAsJsonObject();
            if (q.get("set").getAsString().equals(set) && q.get("level").getAsInt() <= level) {
                list.add(question(b, q));
                ids.add(q.get("id").getAsInt());
            }
        }
        JsonObject data = new JsonObject();
        if (record != null) {
            record.add("questions", ids);
            data.addProperty("record_id", record.get("id").getAsString());
        }
        data.add("list", list);
        return data;
    }

    private static JsonObject question(StandInBackend b, JsonObject q) {
        JsonObject o = q.deepCopy();
        if (!q.get("accessory").getAsString().isEmpty()) {
            o.addProperty("accessory", b.baseUrl() + "/" + q.get("accessory").getAsString());
        }
        return o;
    }
}
