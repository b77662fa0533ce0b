/*
 * Stand-in backend (see StandInBackend): picture books: categories, lists, book info, reading records, book ranking.
 * Levels, books, their pages (hot areas as x,y,w,h in page-image pixels) and readings are in seed-picbook.json, media
 * under media/picbook/. A submitted reading joins the book's ranking (seeded readings are by children of accounts
 * that are not in this stand-in, student_id 0) and lights the student's read star in the shared picbook_records;
 * a book's stars there are read_star, word_star and exercise_star, and its star is how many of them are lit.
 */
package com.melvino.bamb.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class PicBookRoutes {
    private PicBookRoutes() {
    }

    static void register(StandInBackend b) {
        b.route("/api/v1/student/picbook/category", call -> {
            call.student();
            return b.table("picbook_categories");
        });
        b.route("/api/v1/student/picbook/list", call -> {
            int studentId = call.student().get("id").getAsInt();
            int categoryId = b.byId("picbook_categories", call.integer("id", 0)).get("id").getAsInt();
            JsonArray books = new JsonArray();
            for (JsonElement e : b.table("picbooks")) {
                JsonObject book = e.getAsJsonObject();
                if (book.get("category_id").getAsInt() == categoryId) {
                    books.add(bookRow(b, book, studentId));
                }
            }
            return b.page(books, call);
        });
        b.route("/api/v1/student/picbook/view", call -> {
            call.student();
            int bookId = b.byId("picbooks", call.integer("id", 0)).get("id").getAsInt();
            JsonArray pages = new JsonArray();
            for (JsonObject page : pages(b, bookId)) {
                JsonObject p = new JsonObject();
                p.addProperty("id", page.get("id").getAsInt());
                p.addProperty("content_library_id", bookId);
                p.addProperty("file_path", media(b, page.get("file_path").getAsString()));
                JsonArray items = new JsonArray();
                for (JsonElement i : page.getAsJsonArray("item")) {
                    JsonObject item = i.getAsJsonObject().deepCopy();
                    item.addProperty("mp3", media(b, item.get("mp3").getAsString()));
                    items.add(item);
                }
                p.add("item", items);
                pages.add(p);
            }
            return pages;
        });
        // list: [{"content_library_item_id": page id, "item": [{"picture_book_item_id", "score", "mp3"}, ...]}, ...]
        b.route("/api/v1/student/picbook/recordRead", call -> {
            JsonObject student = call.student();
            int bookId = b.byId("picbooks", call.integer("id", 0)).get("id").getAsInt();
            Map<Integer, JsonObject> sent = new HashMap<>();
            for (JsonElement e : JsonParser.parseString(call.str("list")).getAsJsonArray()) {
                JsonObject page = e.getAsJsonObject();
                for (JsonElement i : page.getAsJsonArray("item")) {
                    JsonObject item = i.getAsJsonObject();
                    if (!itemOf(b, bookId, page.get("content_library_item_id").getAsInt(), item.get("picture_book_item_id").getAsInt())) {
                        throw new StandInBackend.ApiError(StandInBackend.FAIL, "这个句子不在这本绘本里");
                    }
                    int score = item.get("score").getAsInt();
                    if (score < 1 || score > 100) {
                        throw new StandInBackend.ApiError(StandInBackend.FAIL, "分数超出范围");
                    }
                    sent.put(item.get("picture_book_item_id").getAsInt(), item);
                }
            }
            if (sent.isEmpty()) {
                throw new StandInBackend.ApiError(StandInBackend.FAIL, "没有录音");
            }
            // the recordings in the book's order, for the ranking to play them in turn
            JsonArray mp3 = new JsonArray();
            int total = 0;
            for (JsonObject page : pages(b, bookId)) {
                for (JsonElement i : page.getAsJsonArray("item")) {
                    JsonObject item = sent.get(i.getAsJsonObject().get("id").getAsInt());
                    if (item != null) {
                        mp3.add(item.get("mp3").getAsString());
                        total += item.get("score").getAsInt();
                    }
                }
            }
            JsonObject reading = new JsonObject();
            reading.addProperty("id", nextId(b.table("picbook_readings")));
            reading.addProperty("book_id", bookId);
            reading.addProperty("student_id", student.get("id").getAsInt());
            reading.addProperty("name", student.get("student_name").getAsString());
            reading.addProperty("head_img", student.get("head_img").getAsString());
            reading.addProperty("gender", student.get("gender").getAsInt());
            reading.addProperty("score", Math.round((float) total / sent.size()));
            reading.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            reading.addProperty("play_times", 0);
            reading.add("mp3", mp3);
            b.table("picbook_readings").add(reading);
            record(b, student.get("id").getAsInt(), bookId).addProperty("read_star", true);
            JsonObject result = new JsonObject();
            result.addProperty("result_id", reading.get("id").getAsInt());
            result.addProperty("score", reading.get("score").getAsInt());
            return result;
        });
        b.route("/api/v1/student/picbook/rank", call -> {
            call.student();
            int bookId = b.byId("picbooks", call.integer("id", 0)).get("id").getAsInt();
            List<JsonObject> readings = new ArrayList<>();
            for (JsonElement e : b.table("picbook_readings")) {
                if (e.getAsJsonObject().get("book_id").getAsInt() == bookId) {
                    readings.add(e.getAsJsonObject());
                }
            }
            readings.sort((x, y) -> y.get("score").getAsInt() - x.get("score").getAsInt());
            JsonArray rows = new JsonArray();
            for (JsonObject reading : readings) {
                JsonObject row = reading.deepCopy();
                JsonArray mp3 = new JsonArray();
                for (JsonElement m : reading.getAsJsonArray("mp3")) {
                    mp3.add(media(b, m.getAsString()));
                }
                row.add("mp3", mp3);
                rows.add(row);
            }
            return b.page(rows, call);
        });
        // id: a ranking row, that is a reading
        b.route("/api/v1/student/picbook/addPlay", call -> {
            call.student();
            JsonObject reading = b.byId("picbook_readings", call.integer("id", 0));
            reading.addProperty("play_times", reading.get("play_times").getAsInt() + 1);
            return "";
        });
    }

    private static JsonObject bookRow(StandInBackend b, JsonObject book, int studentId) {
        int bookId = book.get("id").getAsInt();
        JsonObject row = new JsonObject();
        row.addProperty("id", bookId);
        row.addProperty("name", book.get("name").getAsString());
        int reads = 0;
        for (JsonElement e : b.table("picbook_readings")) {
            if (e.getAsJsonObject().get("book_id").getAsInt() == bookId) {
                reads++;
            }
        }
        row.addProperty("read_num", reads);
        row.addProperty("cover_img", media(b, book.get("cover_img").getAsString()));
        row.addProperty("press", book.get("press").getAsInt());
        int star = 0;
        JsonObject record = findRecord(b, studentId, bookId);
        for (String name : new String[]{"read_star", "word_star", "exercise_star"}) {
            boolean lit = record != null && record.has(name) && record.get(name).getAsBoolean();
            row.addProperty(name, lit);
            star += lit ? 1 : 0;
        }
        row.addProperty("star", star);
        return row;
    }

    private static List<JsonObject> pages(StandInBackend b, int bookId) {
        List<JsonObject> pages = new ArrayList<>();
        for (JsonElement e : b.table("picbook_pages")) {
            if (e.getAsJsonObject().get("book_id").getAsInt() == bookId) {
                pages.add(e.getAsJsonObject());
            }
        }
        return pages;
    }

    private static boolean itemOf(StandInBackend b, int bookId, int pageId, int itemId) {
        for (JsonObject page : pages(b, bookId)) {
            if (page.get("id").getAsInt() == pageId) {
                for (JsonElement i : page.getAsJsonArray("item")) {
                    if (i.getAsJsonObject().get("id").getAsInt() == itemId) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static JsonObject findRecord(StandInBackend b, int studentId, int bookId) {
        for (JsonElement e : b.table("picbook_records")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("student_id").getAsInt() == studentId && r.get("book_id").getAsInt() == bookId) {
                return r;
            }
        }
        return null;
    }

    /** The student's progress record of the book in picbook_records, made when missing. */
    static JsonObject record(StandInBackend b, int studentId, int bookId) {
        JsonObject r = findRecord(b, studentId, bookId);
        if (r == null) {
            r = new JsonObject();
            r.addProperty("student_id", studentId);
            r.addProperty("book_id", bookId);
            r.addProperty("read_star", false);
            r.addProperty("word_star", false);
            r.addProperty("exercise_star", false);
            b.table("picbook_records").add(r);
        }
        return r;
    }

    private static int nextId(JsonArray table) {
        int max = 0;
        for (JsonElement e : table) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    /** A media file of this area by name; a recording made on the device (a path) stays as it is. */
    private static String media(StandInBackend b, String name) {
        return name.contains("/") ? name : b.baseUrl() + "/media/picbook/" + name;
    }
}
