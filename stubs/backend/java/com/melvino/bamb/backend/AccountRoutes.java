/*
 * Stand-in backend (see StandInBackend): login, activation, push token and WeChat (third-party) login.
 */
package com.melvino.bamb.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

final class AccountRoutes {
    /** phone -> the last verification code sent to it (a real server texts it) */
    static final Map<String, String> sentCodes = new HashMap<>();

    private AccountRoutes() {
    }

    static void register(StandInBackend b) {
        b.route("/api/login", call -> {
            String username = call.str("username", "");
            for (JsonElement e : b.table("students")) {
                JsonObject s = e.getAsJsonObject();
                if (s.get("username").getAsString().equals(username)
                        && s.get("password").getAsString().equals(call.str("password", ""))) {
                    return loginBean(b, s);
                }
            }
            throw new StandInBackend.ApiError(StandInBackend.FAIL, "账号或密码错误");
        });
        b.route("/api/youmeng/token", call -> {
            call.student().addProperty("device_token", call.str("device_token"));
            return "";
        });
        b.route("/api/v1/student/student/regist", call -> {
            JsonObject s = call.student();
            s.addProperty("student_name", call.str("name"));
            s.addProperty("birthday", call.str("birthday"));
            s.addProperty("gender", call.integer("gender", 1));
            s.addProperty("info_mark", 1);
            return "";
        });
        // WeChat's authorization code names the WeChat account; a new one starts unbound.
        b.route("/api/third/authorize", call -> {
            String code = call.str("code");
            JsonObject third = null;
            for (JsonElement e : b.table("third_accounts")) {
                if (e.getAsJsonObject().get("openid").getAsString().equals(code)) {
                    third = e.getAsJsonObject();
                }
            }
            if (third == null) {
                third = new JsonObject();
                third.addProperty("id", b.table("third_accounts").size() + 1);
                third.addProperty("openid", code);
                third.addProperty("student_id", 0);
                b.table("third_accounts").add(third);
            }
            JsonObject o = new JsonObject();
            o.addProperty("is_bind", third.get("student_id").getAsInt() != 0);
            o.addProperty("third_id", third.get("id").getAsInt());
            return o;
        });
        b.route("/api/third/sendVerify", call -> {
            String phone = call.str("mobile");
            studentByPhone(b, phone);
            String code = String.valueOf(1000 + new Random().nextInt(9000));
            sentCodes.put(phone, code);
            return "";
        });
        b.route("/api/third/bind", call -> {
            String phone = call.str("mobile");
            if (!call.str("code").equals(sentCodes.get(phone))) {
                throw new StandInBackend.ApiError(StandInBackend.FAIL, "验证码错误");
            }
            JsonObject third = b.byId("third_accounts", call.integer("third_id", 0));
            third.addProperty("student_id", studentByPhone(b, phone).get("id").getAsInt());
            sentCodes.remove(phone);
            return "";
        });
        b.route("/api/third/login", call -> {
            JsonObject third = b.byId("third_accounts", call.integer("third_id", 0));
            int studentId = third.get("student_id").getAsInt();
            if (studentId == 0) {
                throw new StandInBackend.ApiError(StandInBackend.FAIL, "这个微信号还没有绑定账号");
            }
            return loginBean(b, b.byId("students", studentId));
        });
    }

    private static JsonObject studentByPhone(StandInBackend b, String phone) throws StandInBackend.ApiError {
        for (JsonElement e : b.table("students")) {
            if (e.getAsJsonObject().get("phone").getAsString().equals(phone)) {
                return e.getAsJsonObject();
            }
        }
        throw new StandInBackend.ApiError(StandInBackend.FAIL, "这个手机号没有绑定学生");
    }

    private static JsonObject loginBean(StandInBackend b, JsonObject s) {
        JsonObject o = new JsonObject();
        o.addProperty("token", b.newToken(s.get("id").getAsInt()));
        o.addProperty("user_id", s.get("id").getAsInt());
        o.addProperty("grade_id", s.get("grade_id").getAsInt());
        o.addProperty("info_mark", s.get("info_mark").getAsInt());
        return o;
    }
}
