/*
 * Stand-in backend (see StandInBackend): my class: tasks, task ranking, task show, task results.
 * A class is a grade: its members are the students of that grade and the classmates of seed-myclass.json
 * (pupils without a login here). Dates are kept as days_ago, so the seed's "today" is the day the tests run.
 */
package com.melvino.bamb.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ClassRoutes {
    static final String API = "/api/v1/student/";

    private ClassRoutes() {
    }

    static void register(StandInBackend b) {
        // type: 0 all, 1 to do, 2 overtime, 3 finished
        b.route(API + "task/list", call -> {
            JsonObject s = call.student();
            int type = call.integer("type", 0);
            JsonArray all = new JsonArray();
            for (JsonObject task : tasks(b, s)) {
                JsonObject result = result(b, s.get("id").getAsInt(), task.get("id").getAsInt());
                int status = result != null ? 3 : overdue(task) ? 2 : 1;
                if (type != 0 && type != status) {
                    continue;
                }
                JsonObject o = new JsonObject();
                for (String f : new String[]{"id", "task_type", "title", "desc", "deadline"}) {
                    o.add(f, task.get(f));
                }
                o.addProperty("cover_img", media(b, task.get("cover_img").getAsString()));
                o.addProperty("voice", media(b, task.get("voice").getAsString()));
                o.addProperty("finish_status", status);
                if (result != null) {
                    for (String f : new String[]{"teacher_comment_type", "teacher_comment_content", "teacher_give_flower_num",
                            "system_score", "accuracy"}) {
                        o.add(f, result.get(f));
                    }
                }
                all.add(o);
            }
            return b.page(all, call);
        });
        b.route(API + "task/ranking/day", call -> ranking(b, call, true));
        b.route(API + "task/ranking/total", call -> ranking(b, call, false));
        // type: 1 the class, 2 mine; sort: 1 all (newest first), 2 this week, 3 this month, 4 most liked
        b.route(API + "taskshow/list", call -> {
            JsonObject s = call.student();
            int me = s.get("id").getAsInt();
            int type = call.integer("type", 1);
            int sort = call.integer("sort", 1);
            List<JsonObject> shows = new ArrayList<>();
            for (JsonElement e : b.table("myclass_shows")) {
                JsonObject show = e.getAsJsonObject();
                JsonObject result = b.byId("myclass_results", show.get("result_id").getAsInt());
                int owner = result.get("student_id").getAsInt();
                int days = show.get("days_ago").getAsInt();
                if ((type == 2 ? owner != me : grade(b, owner) != s.get("grade_id").getAsInt())
                        || (sort == 2 && days >= 7) || (sort == 3 && days >= 30)) {
                    continue;
                }
                shows.add(show);
            }
            Comparator<JsonObject> newest = Comparator.comparingInt((JsonObject o) -> o.get("days_ago").getAsInt())
                    .thenComparing(o -> -o.get("id").getAsInt());
            shows.sort(sort == 4 ? Comparator.comparingInt((JsonObject o) -> -o.getAsJsonArray("flowers").size()).thenComparing(newest) : newest);
            JsonArray all = new JsonArray();
            for (JsonObject show : shows) {
                JsonObject result = b.byId("myclass_results", show.get("result_id").getAsInt());
                JsonObject task = b.byId("myclass_tasks", result.get("task_id").getAsInt());
                JsonObject o = new JsonObject();
                o.add("id", show.get("id"));
                o.add("task_result_id", result.get("id"));
                o.addProperty("cover_img", media(b, task.get("cover_img").getAsString()));
                o.add("title", task.get("title"));
                o.addProperty("name", name(b, result.get("student_id").getAsInt()));
                o.addProperty("create_time", date(show.get("days_ago").getAsInt()) + " 09:00:00");
                o.add("system_score", result.get("system_score"));
                // whether this student has given the show a flower
                o.addProperty("give_flower_num", show.getAsJsonArray("flowers").contains(s.get("id")) ? 1 : 0);
                all.add(o);
            }
            return b.page(all, call);
        });
        // A student gives a show one flower; a second give changes nothing.
        b.route(API + "taskshow/giveflower", call -> {
            JsonObject s = call.student();
            JsonArray flowers = b.byId("myclass_shows", call.integer("id", 0)).getAsJsonArray("flowers");
            if (!flowers.contains(s.get("id"))) {
                flowers.add(s.get("id"));
            }
            return "";
        });
        b.route(API + "taskshow/delshow", call -> {
            JsonObject s = call.student();
            JsonObject show = b.byId("myclass_shows", call.integer("id", 0));
            if (b.byId("myclass_results", show.get("result_id").getAsInt()).get("student_id").getAsInt() != s.get("id").getAsInt()) {
                throw new StandInBackend.ApiError(StandInBackend.FAIL, "只能删除自己的展示");
            }
            b.table("myclass_shows").remove(show);
            return "";
        });
        // the recordings of a result, to be played one after another
        b.route(API + "task/result", call -> {
            call.student();
            JsonArray list = new JsonArray();
            for (JsonElement e : b.byId("myclass_results", call.integer("task_result_id", 0)).getAsJsonArray("audio")) {
                list.add(media(b, e.getAsString()));
            }
            return list;
        });
        // id: the task; its result (the student's own) goes on the task show once
        b.route(API + "task/shareshow", call -> {
            JsonObject s = call.student();
            JsonObject result = result(b, s.get("id").getAsInt(), call.integer("id", 0));
            if (result == null) {
                throw new StandInBackend.ApiError(StandInBackend.FAIL, "请先完成作业");
            }
            JsonArray shows = b.table("myclass_shows");
            for (JsonElement e : shows) {
                if (e.getAsJsonObject().get("result_id").equals(result.get("id"))) {
                    return "";
                }
            }
            JsonObject show = new JsonObject();
            show.addProperty("id", nextId(shows));
            show.add("result_id", result.get("id"));
            show.addProperty("days_ago", 0);
            show.add("flowers", new JsonArray());
            shows.add(show);
            return "";
        });
    }

    /** Members of the class with their score and time: only results of today for the day ranking. */
    private static JsonObject ranking(StandInBackend b, StandInBackend.Call call, boolean day) throws StandInBackend.ApiError {
        int grade = call.student().get("grade_id").getAsInt();
        Map<Integer, long[]> sums = new LinkedHashMap<>();
        for (JsonElement e : b.table("myclass_results")) {
            JsonObject r = e.getAsJsonObject();
            int student = r.get("student_id").getAsInt();
            if (grade(b, student) != grade || (day && r.get("days_ago").getAsInt() != 0)) {
                continue;
            }
            long[] sum = sums.computeIfAbsent(student, k -> new long[2]);
            sum[0] += r.get("system_score").getAsInt();
            sum[1] += r.get("use_time").getAsLong();
        }
        List<Map.Entry<Integer, long[]>> rows = new ArrayList<>(sums.entrySet());
        rows.sort((x, y) -> Long.compare(y.getValue()[0], x.getValue()[0]));
        JsonArray all = new JsonArray();
        for (Map.Entry<Integer, long[]> row : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("name", name(b, row.getKey()));
            o.addProperty("total_score", row.getValue()[0]);
            long t = row.getValue()[1];
            o.addProperty("total_time", String.format("%02d:%02d:%02d", t / 3600, t % 3600 / 60, t % 60));
            all.add(o);
        }
        return b.page(all, call);
    }

    /** The tasks of the student's class. */
    static List<JsonObject> tasks(StandInBackend b, JsonObject student) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.table("myclass_tasks")) {
            if (e.getAsJsonObject().get("grade_id").equals(student.get("grade_id"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** A task of the student's class. */
    static JsonObject task(StandInBackend b, JsonObject student, int id) throws StandInBackend.ApiError {
        for (JsonObject task : tasks(b, student)) {
            if (task.get("id").getAsInt() == id) {
                return task;
            }
        }
        throw new StandInBackend.ApiError(StandInBackend.FAIL, "作业不存在");
    }

    static boolean overdue(JsonObject task) {
        return LocalDate.parse(task.get("deadline").getAsString()).isBefore(LocalDate.now());
    }

    /** The student's result of the task, or null while it is not submitted. */
    static JsonObject result(StandInBackend b, int student, int task) {
        JsonObject found = null;
        for (JsonElement e : b.table("myclass_results")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("student_id").getAsInt() == student && r.get("task_id").getAsInt() == task) {
                found = r;
            }
        }
        return found;
    }

    static int nextId(JsonArray table) {
        int max = 0;
        for (JsonElement e : table) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    /** A file of media/myclass as a URL; a recording the app made (its own path) as it is. */
    static String media(StandInBackend b, String file) {
        return file.isEmpty() || file.contains("/") ? file : b.baseUrl() + "/media/myclass/" + file;
    }

    static String date(int daysAgo) {
        return LocalDate.now().minusDays(daysAgo).toString();
    }

    private static JsonObject member(StandInBackend b, int id) throws StandInBackend.ApiError {
        for (JsonElement e : b.table("myclass_classmates")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return b.byId("students", id);
    }

    private static int grade(StandInBackend b, int id) throws StandInBackend.ApiError {
        return member(b, id).get("grade_id").getAsInt();
    }

    private static String name(StandInBackend b, int id) throws StandInBackend.ApiError {
        JsonObject m = member(b, id);
        if (m.has("name")) {
            return m.get("name").getAsString();
        }
        String name = m.get("student_name").getAsString();
        return name.isEmpty() ? m.get("username").getAsString() : name;
    }
}
