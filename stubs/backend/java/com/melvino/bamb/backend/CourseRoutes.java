/*
 * Stand-in backend (see StandInBackend): courses: categories, lists, units, lessons, excellent courses, course detail and submit.
 * Data in seed-course.json (tables course_*); media files are named there and served from media/course/.
 */
package com.melvino.bamb.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class CourseRoutes {
    private static final String API = "/api/v1/student/";

    private CourseRoutes() {
    }

    static void register(StandInBackend b) {
        b.route(API + "course/getCategory", call -> {
            call.student();
            return b.table("course_categories");
        });
        // id: category, pid: child category (0 = all of the category)
        b.route(API + "course/list", call -> {
            call.student();
            int pid = call.integer("pid", 0);
            JsonArray courses = where(b, "course_courses", "category_id", call.integer("id", 0));
            JsonArray list = new JsonArray();
            for (JsonElement e : courses) {
                if (pid == 0 || e.getAsJsonObject().get("child_id").getAsInt() == pid) {
                    list.add(media(b, e, "cover_img"));
                }
            }
            return b.page(list, call);
        });
        b.route(API + "course/unitList", call -> {
            call.student();
            int course = b.byId("course_courses", call.integer("id", 0)).get("id").getAsInt();
            return b.page(mediaAll(b, where(b, "course_units", "course_id", course), "img"), call);
        });
        b.route(API + "course/lessonList", call -> {
            call.student();
            JsonObject unit = b.byId("course_units", call.integer("unit", 0));
            if (unit.get("course_id").getAsInt() != call.integer("id", 0)) {
                throw new StandInBackend.ApiError(StandInBackend.FAIL, "这个单元不在该课程中");
            }
            return b.page(mediaAll(b, where(b, "course_lessons", "unit_id", unit.get("id").getAsInt()), "img"), call);
        });
        b.route(API + "course/view", call -> {
            call.student();
            JsonObject lesson = b.byId("course_lessons", call.integer("lesson", 0));
            if (b.byId("course_units", lesson.get("unit_id").getAsInt()).get("course_id").getAsInt() != call.integer("id", 0)) {
                throw new StandInBackend.ApiError(StandInBackend.FAIL, "这个课时不在该课程中");
            }
            return pages(b, "lesson_id", lesson.get("id").getAsInt());
        });
        b.route(API + "ExcellentCourse/getCategory", call -> {
            call.student();
            return mediaAll(b, b.table("course_excellent_categories"), "cover_img");
        });
        b.route(API + "ExcellentCourse/list", call -> {
            call.student();
            int category = b.byId("course_excellent_categories", call.integer("id", 0)).get("id").getAsInt();
            return b.page(mediaAll(b, where(b, "course_excellent_courses", "category_id", category), "img"), call);
        });
        b.route(API + "ExcellentCourse/page", call -> {
            call.student();
            return pages(b, "excellent_id", b.byId("course_excellent_courses", call.integer("id", 0)).get("id").getAsInt());
        });
        // list: [{content_library_item_id: page id, item: [{course_item_id, score, mp3}]}]; a new reading of an item replaces the old one
        b.route(API + "course/recordRead", call -> {
            int student = call.student().get("id").getAsInt();
            int course = call.integer("id", 0);
            JsonArray list = JsonParser.parseString(call.str("list")).getAsJsonArray();
            JsonArray records = b.table("course_records");
            int total = 0;
            int count = 0;
            for (JsonElement p : list) {
                JsonObject page = b.byId("course_pages", p.getAsJsonObject().get("content_library_item_id").getAsInt());
                for (JsonElement r : p.getAsJsonObject().getAsJsonArray("item")) {
                    int itemId = r.getAsJsonObject().get("course_item_id").getAsInt();
                    if (!hasItem(page, itemId)) {
                        throw new StandInBackend.ApiError(StandInBackend.FAIL, "页面" + page.get("id").getAsInt() + "中没有这个句子");
                    }
                    for (int i = records.size() - 1; i >= 0; i--) {
                        JsonObject old = records.get(i).getAsJsonObject();
                        if (old.get("student_id").getAsInt() == student && old.get("item_id").getAsInt() == itemId) {
                            records.remove(i);
                        }
                    }
                    JsonObject record = new JsonObject();
                    record.addProperty("student_id", student);
                    record.addProperty("course_id", course);
                    record.addProperty("page_id", page.get("id").getAsInt());
                    record.addProperty("item_id", itemId);
                    record.addProperty("score", r.getAsJsonObject().get("score").getAsInt());
                    record.addProperty("mp3", r.getAsJsonObject().has("mp3") ? r.getAsJsonObject().get("mp3").getAsString() : "");
                    records.add(record);
                    total += record.get("score").getAsInt();
                    count++;
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("result_id", records.size());
            result.addProperty("score", count == 0 ? 0 : total / count);
            return result;
        });
    }

    private static JsonArray where(StandInBackend b, String table, String field, int value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : b.table(table)) {
            if (e.getAsJsonObject().has(field) && e.getAsJsonObject().get(field).getAsInt() == value) {
                out.add(e);
            }
        }
        return out;
    }

    /** The pages whose field is value, with their image and their sentences' audio as URLs. */
    private static JsonArray pages(StandInBackend b, String field, int value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : where(b, "course_pages", field, value)) {
            JsonObject page = media(b, e, "file_path");
            JsonArray items = new JsonArray();
            for (JsonElement item : page.getAsJsonArray("item")) {
                items.add(media(b, item, "mp3"));
            }
            page.add("item", items);
            out.add(page);
        }
        return out;
    }

    private static boolean hasItem(JsonObject page, int itemId) {
        for (JsonElement item : page.getAsJsonArray("item")) {
            if (item.getAsJsonObject().get("id").getAsInt() == itemId) {
                return true;
            }
        }
        return false;
    }

    private static JsonArray mediaAll(StandInBackend b, JsonArray rows, String field) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            out.add(media(b, e, field));
        }
        return out;
    }

    /** A copy of the row with its file name in field turned into the file's URL. */
    private static JsonObject media(StandInBackend b, JsonElement row, String field) {
        JsonObject o = row.getAsJsonObject().deepCopy();
        o.addProperty(field, b.baseUrl() + "/media/course/" + o.get(field).getAsString());
        return o;
    }
}
