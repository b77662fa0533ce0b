/*
 * Stand-in backend (see StandInBackend): word preview and book exercises.
 * A book's words and exercises are in seed-wordex.json (media under media/wordex/); a student's word
 * recordings and exercise results are kept beside them, and the book's word and exercise stars in the
 * shared picbook_records.
 */
package com.melvino.bamb.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Registers four routes on the given StandInBackend that read and write its JSON tables. Words and
 * exercises are picked by the request's book id through ofBook. Word recordings are found by
 * student and word through wordRecord and changed in place, while exercise submissions are
 * appended as new result rows. Both writing routes then set a flag on the student's record for the
 * book, got from PicBookRoutes. Media names are turned into URLs under the backend's baseUrl.
 */
final class WordExerciseRoutes {
    private WordExerciseRoutes() {
    }

    static void register(StandInBackend b) {
        // The book's words; record holds the list indexes of the words the student has recorded, and is
        // left out while there are none.
        b.route("/api/v1/student/contentWord/list", call -> {
            int studentId = call.student().get("id").getAsInt();
            JsonArray list = new JsonArray();
            JsonArray record = new JsonArray();
            for (JsonObject w : ofBook(b, "wordex_words", call.integer("id", 0))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", w.get("id").getAsInt());
                o.addProperty("text", w.get("text").getAsString());
                o.addProperty("mp3", media(b, w.get("mp3").getAsString()));
                o.addProperty("file_path", media(b, w.get("file_path").getAsString()));
                JsonObject r = wordRecord(b, studentId, w.get("id").getAsInt());
                if (r != null) {
                    o.addProperty("user_mp3", r.get("mp3").getAsString());
                    o.addProperty("user_score", r.get("score").getAsInt());
                    record.add(list.size());
                }
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            if (record.size() > 0) {
                o.add("record", record);
            }
            return o;
        });
        // One recording of a word: the latest replaces the earlier one, and the book's word star lights.
        b.route("/api/v1/student/ContentWord/recordRead", call -> {
            int studentId = call.student().get("id").getAsInt();
            JsonObject word = b.byId("wordex_words", call.integer("id", 0));
            int score = Integer.parseInt(call.str("score"));
            if (score < 1 || score > 100) {
                throw new StandInBackend.ApiError(StandInBackend.FAIL, "分数超出范围");
            }
            JsonObject r = wordRecord(b, studentId, word.get("id").getAsInt());
            if (r == null) {
                r = new JsonObject();
                r.addProperty("student_id", studentId);
                r.addProperty("word_id", word.get("id").getAsInt());
                b.table("wordex_word_records").add(r);
            }
            r.addProperty("score", score);
            r.addProperty("mp3", call.str("mp3"));
            PicBookRoutes.record(b, studentId, word.get("book_id").getAsInt()).addProperty("word_star", true);
            return new JsonObject();
        });
        b.route("/api/v1/student/exercise/list", call -> {
            call.student();
            JsonArray list = new JsonArray();
            for (JsonObject e : ofBook(b, "wordex_exercises", call.integer("id", 0))) {
                JsonObject o = e.deepCopy();
                o.remove("book_id");
                if (!o.get("accessory").getAsString().isEmpty()) {
                    o.addProperty("accessory", media(b, o.get("accessory").getAsString()));
                }
                for (JsonElement op : o.getAsJsonArray("option")) {
                    JsonObject option = op.getAsJsonObject();
                    int type = option.get("answer_type").getAsInt();
                    if (type == 2 || type == 3) {
                        option.addProperty("content", media(b, option.get("content").getAsString()));
                    }
                }
                list.add(o);
            }
            return list;
        });
        // option: the chosen option ids, one for each of the book's exercises, in any order.
        b.route("/api/v1/student/exercise/submit", call -> {
            int studentId = call.student().get("id").getAsInt();
            int bookId = call.integer("id", 0);
            List<String> chosen = new ArrayList<>(Arrays.asList(call.str("option").split(",")));
            List<JsonObject> exercises = ofBook(b, "wordex_exercises", bookId);
            int right = 0;
            for (JsonObject e : exercises) {
                int answers = 0;
                for (JsonElement op : e.getAsJsonArray("option")) {
                    if (chosen.remove(op.getAsJsonObject().get("id").getAsString())) {
                        answers++;
                        right += op.getAsJsonObject().get("is_answer").getAsInt();
                    }
                }
                if (answers != 1) {
                    throw new StandInBackend.ApiError(StandInBackend.FAIL, "每道练习只能选一个答案");
                }
            }
            if (exercises.isEmpty() || !chosen.isEmpty()) {
                throw new StandInBackend.ApiError(StandInBackend.FAIL, "这些答案不属于这本绘本");
            }
            JsonObject result = new JsonObject();
            result.addProperty("student_id", studentId);
            result.addProperty("book_id", bookId);
            result.addProperty("option", call.str("option"));
            result.addProperty("right", right);
            result.addProperty("total", exercises.size());
            b.table("wordex_exercise_results").add(result);
            PicBookRoutes.record(b, studentId, bookId).addProperty("exercise_star", true);
            return new JsonObject();
        });
    }

    private static String media(StandInBackend b, String file) {
        return b.baseUrl() + "/media/wordex/" + file;
    }

    private static List<JsonObject> ofBook(StandInBackend b, String table, int bookId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.table(table)) {
            if (e.getAsJsonObject().get("book_id").getAsInt() == bookId) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonObject wordRecord(StandInBackend b, int studentId, int wordId) {
        for (JsonElement e : b.table("wordex_word_records")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("student_id").getAsInt() == studentId && r.get("word_id").getAsInt() == wordId) {
                return r;
            }
        }
        return null;
    }
}
