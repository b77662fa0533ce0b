/*
 * Stand-in backend (see StandInBackend): settings: change password, feedback, common problems.
 */
package com.melvino.bamb.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class SettingRoutes {
    private SettingRoutes() {
    }

    static void register(StandInBackend b) {
        b.route("/api/v1/student/site/changepwd", call -> {
            JsonObject s = call.student();
            if (!s.get("password").getAsString().equals(call.str("old_password"))) {
                throw new StandInBackend.ApiError(StandInBackend.FAIL, "原密码错误");
            }
            String password = call.str("password");
            if (password.isEmpty() || !password.equals(call.str("repassword"))) {
                throw new StandInBackend.ApiError(StandInBackend.FAIL, "两次输入的新密码不一样");
            }
            s.addProperty("password", password);
            return "";
        });
        b.route("/api/v1/student/site/feedback", call -> {
            JsonObject s = call.student();
            String content = call.str("content").trim();
            String mobile = call.str("mobile").trim();
            if (content.isEmpty() || mobile.isEmpty()) {
                throw new StandInBackend.ApiError(StandInBackend.FAIL, "请填写反馈内容和联系方式");
            }
            JsonArray all = b.table("settings_feedback");
            JsonObject f = new JsonObject();
            f.addProperty("id", all.size() + 1);
            f.add("student_id", s.get("id"));
            f.addProperty("content", content);
            f.addProperty("mobile", mobile);
            f.addProperty("feedback_img", call.str("feedback_img", ""));
            all.add(f);
            return "";
        });
        // Each answer is a web page: content is its address.
        b.route("/api/v1/student/site/questions", call -> {
            call.student();
            JsonArray list = new JsonArray();
            for (JsonElement e : b.table("settings_questions")) {
                JsonObject q = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.add("title", q.get("title"));
                o.addProperty("content", b.baseUrl() + "/web/" + q.get("page").getAsString());
                list.add(o);
            }
            return list;
        });
    }
}
