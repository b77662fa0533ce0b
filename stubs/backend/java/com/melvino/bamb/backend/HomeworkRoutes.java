/*
 * Stand-in backend (see StandInBackend): homework tasks: read, word preview, exercise, submit, time used.
 * Each answer is kept (myclass_answers: kind read/word/exercise, item_id the sentence, word or question) and
 * the student's place in the task (myclass_progress: last_do_id, the page, word or question last sent, and
 * use_time in seconds). submitTask turns them into the task's result (myclass_results).
 */
package com.melvino.bamb.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class HomeworkRoutes {
    private static final String API = ClassRoutes.API + "task/";

    private HomeworkRoutes() {
    }

    static void register(StandInBackend b) {
        b.route(API + "readView", call -> {
            int me = call.student().get("id").getAsInt();
            int task = ClassRoutes.task(b, call.student(), call.integer("id", 0)).get("id").getAsInt();
            JsonArray list = new JsonArray();
            for (JsonObject page : where(b, "myclass_read_pages", task)) {
                JsonObject p = page.deepCopy();
                p.addProperty("file_path", ClassRoutes.media(b, page.get("file_path").getAsString()));
                for (JsonElement e : p.getAsJsonArray("item")) {
                    JsonObject item = e.getAsJsonObject();
                    item.addProperty("mp3", ClassRoutes.media(b, item.get("mp3").getAsString()));
                    JsonObject answer = answer(b, me, "read", item.get("id").getAsInt());
                    if (answer != null) {
                        item.add("student_score", answer.get("score"));
                        item.add("student_mp3", answer.get("mp3"));
                    }
                }
                list.add(p);
            }
            return view(b, me, task, list);
        });
        // id: the page; list: its sentences' records [{course_item_id, score, mp3}]
        b.route(API + "submitReadItem", call -> {
            int me = call.student().get("id").getAsInt();
            JsonObject page = b.byId("myclass_read_pages", call.integer("id", 0));
            for (JsonElement e : JsonParser.parseString(call.str("list")).getAsJsonArray()) {
                JsonObject r = e.getAsJsonObject();
                int item = r.get("course_item_id").getAsInt();
                boolean onPage = false;
                for (JsonElement i : page.getAsJsonArray("item")) {
                    onPage |= i.getAsJsonObject().get("id").getAsInt() == item;
                }
                if (!onPage) {
                    throw new StandInBackend.ApiError(StandInBackend.FAIL, "这一页没有这个句子");
                }
                save(b, me, page.get("task_id").getAsInt(), "read", item, r.get("score").getAsInt(),
                        r.has("mp3") ? r.get("mp3").getAsString() : "", 0);
            }
            progress(b, me, page.get("task_id").getAsInt()).add("last_do_id", page.get("id"));
            return "";
        });
        b.route(API + "wordView", call -> {
            int me = call.student().get("id").getAsInt();
            int task = ClassRoutes.task(b, call.student(), call.integer("id", 0)).get("id").getAsInt();
            JsonArray list = new JsonArray();
            JsonArray record = new JsonArray();
            for (JsonObject word : where(b, "myclass_words", task)) {
                JsonObject w = word.deepCopy();
                w.addProperty("mp3", ClassRoutes.media(b, word.get("mp3").getAsString()));
                w.addProperty("file_path", ClassRoutes.media(b, word.get("file_path").getAsString()));
                JsonObject answer = answer(b, me, "word", word.get("id").getAsInt());
                if (answer != null) {
                    w.add("user_score", answer.get("score"));
                    w.add("user_mp3", answer.get("mp3"));
                    record.add(word.get("id"));
                }
                list.add(w);
            }
            JsonObject o = view(b, me, task, list);
            o.add("record", record);
            return o;
        });
        // id: the word
        b.route(API + "submitWordItem", call -> {
            int me = call.student().get("id").getAsInt();
            JsonObject word = b.byId("myclass_words", call.integer("id", 0));
            save(b, me, word.get("task_id").getAsInt(), "word", word.get("id").getAsInt(), call.integer("score", 0), call.str("mp3", ""), 0);
            progress(b, me, word.get("task_id").getAsInt()).add("last_do_id", word.get("id"));
            return "";
        });
        b.route(API + "exerciseView", call -> {
            int me = call.student().get("id").getAsInt();
            int task = ClassRoutes.task(b, call.student(), call.integer("id", 0)).get("id").getAsInt();
            JsonArray list = new JsonArray();
            for (JsonObject question : where(b, "myclass_questions", task)) {
                JsonObject q = question.deepCopy();
                q.addProperty("accessory", ClassRoutes.media(b, question.get("accessory").getAsString()));
                for (JsonElement e : q.getAsJsonArray("option")) {
                    JsonObject option = e.getAsJsonObject();
                    if (option.get("answer_type").getAsInt() == 2 || option.get("answer_type").getAsInt() == 3) {
                        option.addProperty("content", ClassRoutes.media(b, option.get("content").getAsString()));
                    }
                }
                list.add(q);
            }
            return view(b, me, task, list);
        });
        b.route(API + "submitExerciseItem", call -> {
            int me = call.student().get("id").getAsInt();
            JsonObject question = b.byId("myclass_questions", call.integer("question_id", 0));
            JsonObject option = null;
            for (JsonElement e : question.getAsJsonArray("option")) {
                if (e.getAsJsonObject().get("id").getAsInt() == call.integer("option_id", 0)) {
                    option = e.getAsJsonObject();
                }
            }
            if (option == null) {
                throw new StandInBackend.ApiError(StandInBackend.FAIL, "这道题没有这个答案");
            }
            save(b, me, question.get("task_id").getAsInt(), "exercise", question.get("id").getAsInt(),
                    option.get("is_answer").getAsInt(), "", option.get("id").getAsInt());
            progress(b, me, question.get("task_id").getAsInt()).add("last_do_id", question.get("id"));
            return "";
        });
        // start_time: when the screen got the task; the time since is added to the time used
        b.route(API + "recordUseTime", call -> {
            int me = call.student().get("id").getAsInt();
            int task = ClassRoutes.task(b, call.student(), call.integer("id", 0)).get("id").getAsInt();
            LocalDateTime start = LocalDateTime.parse(call.str("start_time"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            long seconds = Math.max(0, Duration.between(start, LocalDateTime.now()).getSeconds());
            JsonObject progress = progress(b, me, task);
            progress.addProperty("use_time", progress.get("use_time").getAsLong() + seconds);
            return "";
        });
        // Every sentence, word or question must be answered, before the deadline.
        b.route(API + "submitTask", call -> {
            JsonObject s = call.student();
            int me = s.get("id").getAsInt();
            JsonObject task = ClassRoutes.task(b, s, call.integer("id", 0));
            int taskId = task.get("id").getAsInt();
            if (ClassRoutes.overdue(task)) {
                throw new StandInBackend.ApiError(StandInBackend.FAIL, "这份作业已经过了截止时间");
            }
            int type = task.get("task_type").getAsInt();
            List<Integer> items = new ArrayList<>();
            if (type == 0) {
                for (JsonObject page : where(b, "myclass_read_pages", taskId)) {
                    for (JsonElement e : page.getAsJsonArray("item")) {
                        items.add(e.getAsJsonObject().get("id").getAsInt());
                    }
                }
            } else {
                for (JsonObject o : where(b, type == 1 ? "myclass_words" : "myclass_questions", taskId)) {
                    items.add(o.get("id").getAsInt());
                }
            }
            String kind = type == 0 ? "read" : type == 1 ? "word" : "exercise";
            int total = 0;
            JsonArray audio = new JsonArray();
            for (int item : items) {
                JsonObject answer = answer(b, me, kind, item);
                if (answer == null) {
                    throw new StandInBackend.ApiError(StandInBackend.FAIL, "作业还没有完成");
                }
                total += answer.get("score").getAsInt();
                if (!answer.get("mp3").getAsString().isEmpty()) {
                    audio.add(answer.get("mp3"));
                }
            }
            // reading: the mean score and stars by it; exercise: the share of right answers
            int score = items.isEmpty() ? 0 : type >= 2 ? total * 100 / items.size() : total / items.size();
            JsonObject r = new JsonObject();
            JsonArray results = b.table("myclass_results");
            r.addProperty("id", ClassRoutes.nextId(results));
            r.addProperty("task_id", taskId);
            r.addProperty("student_id", me);
            r.addProperty("days_ago", 0);
            r.addProperty("system_score", score);
            r.addProperty("accuracy", type >= 2 ? score : 0);
            r.addProperty("star", type >= 2 ? 0 : score <= 60 ? 1 : score <= 85 ? 2 : 3);
            r.add("use_time", progress(b, me, taskId).get("use_time"));
            r.addProperty("teacher_comment_type", 0);
            r.addProperty("teacher_comment_content", "");
            r.addProperty("teacher_give_flower_num", 0);
            r.add("audio", audio);
            results.add(r);
            JsonObject o = new JsonObject();
            o.add("result_id", r.get("id"));
            o.addProperty("score", score);
            o.add("star", r.get("star"));
            o.add("accuracy", r.get("accuracy"));
            o.add("use_time", r.get("use_time"));
            return o;
        });
    }

    private static List<JsonObject> where(StandInBackend b, String table, int task) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.table(table)) {
            if (e.getAsJsonObject().get("task_id").getAsInt() == task) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonObject view(StandInBackend b, int me, int task, JsonArray list) {
        JsonObject o = new JsonObject();
        o.add("last_do_id", progress(b, me, task).get("last_do_id"));
        o.add("list", list);
        return o;
    }

    private static JsonObject progress(StandInBackend b, int me, int task) {
        for (JsonElement e : b.table("myclass_progress")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("student_id").getAsInt() == me && p.get("task_id").getAsInt() == task) {
                return p;
            }
        }
        JsonObject p = new JsonObject();
        p.addProperty("student_id", me);
        p.addProperty("task_id", task);
        p.addProperty("last_do_id", 0);
        p.addProperty("use_time", 0);
        b.table("myclass_progress").add(p);
        return p;
    }

    private static JsonObject answer(StandInBackend b, int me, String kind, int item) {
        for (JsonElement e : b.table("myclass_answers")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("student_id").getAsInt() == me && a.get("kind").getAsString().equals(kind) && a.get("item_id").getAsInt() == item) {
                return a;
            }
        }
        return null;
    }

    /** Keeps the answer, in place of an earlier one to the same item; an exercise's score is 1 when right. */
    private static void save(StandInBackend b, int me, int task, String kind, int item, int score, String mp3, int option) {
        JsonObject a = answer(b, me, kind, item);
        if (a == null) {
            a = new JsonObject();
            a.addProperty("student_id", me);
            a.addProperty("task_id", task);
            a.addProperty("kind", kind);
            a.addProperty("item_id", item);
            b.table("myclass_answers").add(a);
        }
        a.addProperty("score", score);
        a.addProperty("mp3", mp3);
        a.addProperty("option_id", option);
    }
}
