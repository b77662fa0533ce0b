/*
 * Stand-in backend (see StandInBackend): profile edit and avatar upload (with the upload service the Qiniu SDK talks to), talent ranking, learning report, messages.
 */
package com.melvino.bamb.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class ProfileRoutes {
    /** The upload service's path: the SDK posts its form to it, and it serves each stored file below it by key. */
    static final String UPLOAD = "/qiniu";
    private static final String ACCESS_KEY = "bamb-stand-in";
    private static final byte[] SECRET_KEY = "stand-in upload secret".getBytes(StandardCharsets.UTF_8);

    private ProfileRoutes() {
    }

    static void register(StandInBackend b) {
        // The fields sent (name, gender 1 or 2, birthday yyyy-MM-dd, head_img) replace the student's.
        b.route("/api/v1/student/student/editstudent", call -> {
            JsonObject s = call.student();
            Map<String, String> edits = new HashMap<>();
            String[][] fields = {{"name", "student_name", ".*\\S.*", "姓名"}, {"gender", "gender", "[12]", "性别"},
                    {"birthday", "birthday", "\\d{4}-\\d{2}-\\d{2}", "生日"}, {"head_img", "head_img", "https?://.+", "头像"}};
            for (String[] f : fields) {
                String v = call.params.get(f[0]);
                if (v != null && !v.matches(f[2])) {
                    throw new StandInBackend.ApiError(StandInBackend.FAIL, "请填写正确的" + f[3]);
                } else if (v != null) {
                    edits.put(f[1], v);
                }
            }
            if (edits.isEmpty()) {
                throw new StandInBackend.ApiError(StandInBackend.FAIL, "没有要修改的信息");
            }
            for (Map.Entry<String, String> e : edits.entrySet()) {
                if (e.getKey().equals("gender")) {
                    s.addProperty("gender", Integer.parseInt(e.getValue()));
                } else {
                    s.addProperty(e.getKey(), e.getValue());
                }
            }
            return "";
        });
        // An upload token as Qiniu makes them: access key, signature, and the URL-safe Base64 upload policy.
        b.route("/api/qiniu/token", call -> {
            call.student();
            JsonObject policy = new JsonObject();
            policy.addProperty("scope", "bamb");
            policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
            String encoded = base64(policy.toString().getBytes(StandardCharsets.UTF_8));
            JsonObject o = new JsonObject();
            o.addProperty("upload_token", ACCESS_KEY + ":" + sign(encoded) + ":" + encoded);
            return o;
        });
        b.rawRoute(UPLOAD, (ex, path) -> {
            if (path.startsWith(UPLOAD + "/")) {
                serveUpload(b, ex, path.substring(UPLOAD.length() + 1));
            } else {
                receiveUpload(b, ex);
            }
        });
        // Children who have earned flowers, the most first: the students here and the other pupils of the school.
        b.route("/api/v1/student/student/talentList", call -> {
            call.student();
            List<JsonObject> ranked = new ArrayList<>();
            for (JsonElement e : b.table("students")) {
                JsonObject s = e.getAsJsonObject();
                JsonObject r = new JsonObject();
                r.add("name", s.get("student_name"));
                r.add("head_img", s.get("head_img"));
                r.add("gender", s.get("gender"));
                r.add("flower_num", s.get("flower_num"));
                r.add("grade_id", s.get("grade_id"));
                ranked.add(r);
            }
            for (JsonElement e : b.table("profile_pupils")) {
                JsonObject r = e.getAsJsonObject().deepCopy();
                if (!r.get("head_img").getAsString().isEmpty()) {
                    r.addProperty("head_img", b.baseUrl() + "/media/profile/" + r.get("head_img").getAsString());
                }
                ranked.add(r);
            }
            ranked.removeIf(r -> r.get("flower_num").getAsInt() <= 0);
            ranked.sort((x, y) -> y.get("flower_num").getAsInt() - x.get("flower_num").getAsInt());
            JsonArray all = new JsonArray();
            for (JsonObject r : ranked) {
                r.add("desc", b.byId("grades", r.remove("grade_id").getAsInt()).get("name"));
                all.add(r);
            }
            return b.page(all, call);
        });
        b.route("/api/v1/student/report/barrier", call -> report(b, call.student(),
                "total_words", "book_count", "max_cate", "lexile"));
        b.route("/api/v1/student/report/study", call -> report(b, call.student(),
                "finish_count", "title_for_teacher_give", "title_for_user_give", "total_time"));
        // The student's messages of the given type, the newest first.
        b.route("/api/v1/student/student/news", call -> {
            int id = call.student().get("id").getAsInt();
            int type = call.integer("type", 0);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : b.table("profile_messages")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("student_id").getAsInt() == id && m.get("type").getAsInt() == type) {
                    mine.add(m);
                }
            }
            mine.sort((x, y) -> y.get("create_time").getAsString().compareTo(x.get("create_time").getAsString()));
            JsonArray all = new JsonArray();
            for (JsonObject m : mine) {
                JsonObject o = new JsonObject();
                o.add("title", m.get("title"));
                o.add("create_time", m.get("create_time"));
                o.add("content", m.get("content"));
                all.add(o);
            }
            return b.page(all, call);
        });
    }

    /** The named figures of the student's report; a student who has not read yet has none (0 or ""). */
    private static JsonObject report(StandInBackend b, JsonObject student, String... names) {
        JsonObject row = null;
        for (JsonElement e : b.table("profile_reports")) {
            if (e.getAsJsonObject().get("student_id").getAsInt() == student.get("id").getAsInt()) {
                row = e.getAsJsonObject();
            }
        }
        JsonObject o = new JsonObject();
        for (String name : names) {
            if (row != null && row.has(name)) {
                o.add(name, row.get(name));
            }
        }
        return o;
    }

    /** The SDK's form upload (multipart: token, key, file): answers {"hash", "key"} as Qiniu does, or an error with {"error"}. */
    private static void receiveUpload(StandInBackend b, HttpExchange ex) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String file = multipart(ex, fields);
        String token = fields.getOrDefault("token", "");
        String[] parts = token.split(":");
        JsonObject answer = new JsonObject();
        int status = 200;
        if (parts.length != 3 || !parts[0].equals(ACCESS_KEY) || !parts[1].equals(sign(parts[2]))
                || JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8))
                .getAsJsonObject().get("deadline").getAsLong() < System.currentTimeMillis() / 1000) {
            status = 401;
            answer.addProperty("error", "bad token");
        } else if (file == null) {
            status = 400;
            answer.addProperty("error", "file is empty");
        } else {
            // A form with no key field is stored under a random UUID here, unlike Qiniu, which by
            // default names the stored file by its content hash.
            String key = fields.containsKey("key") ? fields.get("key") : UUID.randomUUID().toString();
            JsonObject stored = new JsonObject();
            stored.addProperty("key", key);
            stored.addProperty("data", file);
            b.table("profile_uploads").add(stored);
            // The hash here is Java's String hashCode of the file's ISO-8859-1 text, in hex,
            // unlike Qiniu, which answers a SHA-1-based etag of the file's content.
            answer.addProperty("hash", Integer.toHexString(file.hashCode()));
            answer.addProperty("key", key);
        }
        ex.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString());
        StandInBackend.send(ex, status, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void serveUpload(StandInBackend b, HttpExchange ex, String key) throws IOException {
        for (JsonElement e : b.table("profile_uploads")) {
            if (e.getAsJsonObject().get("key").getAsString().equals(key)) {
                byte[] data = e.getAsJsonObject().get("data").getAsString().getBytes(StandardCharsets.ISO_8859_1);
                StandInBackend.send(ex, 200, "application/octet-stream", data);
                return;
            }
        }
        StandInBackend.send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    /** Reads a multipart/form-data body: the text fields into fields; the file part's bytes (as ISO-8859-1 text), or null. */
    private static String multipart(HttpExchange ex, Map<String, String> fields) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String body = new String(StandInBackend.readAll(ex.getRequestBody()), StandardCharsets.ISO_8859_1);
        if (type == null || !type.contains("boundary=")) {
            return null;
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String file = null;
        for (String part : body.split(Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0 || !part.endsWith("\r\n")) {
                continue;
            }
            String headers = part.substring(0, end);
            String content = part.substring(end + 4, part.length() - 2);
            int name = headers.indexOf("name=\"");
            if (headers.contains("filename=")) {
                file = content;
            } else if (name >= 0) {
                fields.put(headers.substring(name + 6, headers.indexOf('"', name + 6)), new String(
                        content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return file;
    }

    private static String sign(String encodedPolicy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET_KEY, "HmacSHA1"));
            return base64(mac.doFinal(encodedPolicy.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(byte[] data) {
        return Base64.getUrlEncoder().encodeToString(data);
    }
}
