/*
 * Stand-in backend (see StandInBackend): badges and the exchange centre.
 * Badges (reward_badges) are earned per student (reward_earned_badges, status 0 until the student has
 * seen it); finish_num is the student's progress of that badge type (reward_progress). The exchange
 * centre sells reward_goods by category for the student's coins and records each exchange
 * (reward_exchanges, status 0 until the goods are handed over).
 */
package com.melvino.bamb.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

final class RewardRoutes {
    private RewardRoutes() {
    }

    static void register(StandInBackend b) {
        b.route("/api/v1/student/badge/badgeList", call -> {
            int studentId = call.student().get("id").getAsInt();
            int type = call.integer("type", 1);
            JsonArray badges = new JsonArray();
            for (JsonElement e : b.table("reward_badges")) {
                JsonObject badge = e.getAsJsonObject();
                if (badge.get("type").getAsInt() != type) {
                    continue;
                }
                JsonObject o = withMedia(b, badge, "item_logo");
                JsonObject earned = earned(b, studentId, badge.get("abbreviation").getAsString());
                o.addProperty("is_get_badge", earned != null);
                o.addProperty("status", earned == null ? 0 : earned.get("status").getAsInt());
                o.addProperty("get_badge_time", earned == null ? "" : earned.get("get_badge_time").getAsString());
                badges.add(o);
            }
            int babu = 0;
            for (JsonElement e : b.table("reward_earned_badges")) {
                if (e.getAsJsonObject().get("student_id").getAsInt() == studentId) {
                    babu++;
                }
            }
            int finishNum = 0;
            for (JsonElement e : b.table("reward_progress")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("student_id").getAsInt() == studentId && p.get("type").getAsInt() == type) {
                    finishNum = p.get("finish_num").getAsInt();
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("babu", babu);
            o.addProperty("finish_num", finishNum);
            o.add("badge", badges);
            return o;
        });
        b.route("/api/v1/student/badge/upStatus", call -> {
            JsonObject earned = earned(b, call.student().get("id").getAsInt(), call.str("abbreviation"));
            if (earned == null) {
                throw new StandInBackend.ApiError(StandInBackend.FAIL, "还没有获得这枚徽章");
            }
            earned.addProperty("status", 1);
            return "";
        });
        b.route("/api/v1/student/exchangeCenter/categoryList", call -> {
            call.student();
            return b.table("reward_goods_categories");
        });
        b.route("/api/v1/student/exchangeCenter/goodsList", call -> {
            JsonObject student = call.student();
            int categoryId = call.integer("category_id", 0);
            JsonArray goods = new JsonArray();
            for (JsonElement e : b.table("reward_goods")) {
                if (e.getAsJsonObject().get("category_id").getAsInt() == categoryId) {
                    goods.add(withMedia(b, e.getAsJsonObject(), "cover_img"));
                }
            }
            JsonObject o = b.page(goods, call);
            o.addProperty("mycoin", student.get("coin").getAsInt());
            return o;
        });
        b.route("/api/v1/student/exchangeCenter/exchangeGoods", call -> {
            JsonObject student = call.student();
            JsonObject goods = b.byId("reward_goods", call.integer("goods_id", 0));
            int num = call.integer("goods_num", 0);
            int cost = Integer.parseInt(goods.get("coin").getAsString()) * num;
            if (num < 1 || num > goods.get("stock").getAsInt()) {
                throw new StandInBackend.ApiError(StandInBackend.FAIL, "库存不足");
            }
            if (cost > student.get("coin").getAsInt()) {
                throw new StandInBackend.ApiError(StandInBackend.FAIL, "积分不足");
            }
            student.addProperty("coin", student.get("coin").getAsInt() - cost);
            goods.addProperty("stock", goods.get("stock").getAsInt() - num);
            JsonArray exchanges = b.table("reward_exchanges");
            JsonObject record = new JsonObject();
            record.addProperty("id", exchanges.size() + 1);
            record.addProperty("student_id", student.get("id").getAsInt());
            record.addProperty("goods_id", goods.get("id").getAsInt());
            record.addProperty("goods_num", num);
            record.addProperty("coin", String.valueOf(cost));
            record.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            record.addProperty("status", 0);
            exchanges.add(record);
            JsonObject o = new JsonObject();
            o.addProperty("goods_name", goods.get("name").getAsString());
            o.addProperty("goods_num", String.valueOf(num));
            return o;
        });
        // newest first
        b.route("/api/v1/student/exchangeCenter/exchangeRecord", call -> {
            int studentId = call.student().get("id").getAsInt();
            JsonArray mine = new JsonArray();
            JsonArray exchanges = b.table("reward_exchanges");
            for (int i = exchanges.size() - 1; i >= 0; i--) {
                JsonObject record = exchanges.get(i).getAsJsonObject();
                if (record.get("student_id").getAsInt() == studentId) {
                    JsonObject goods = b.byId("reward_goods", record.get("goods_id").getAsInt());
                    JsonObject o = record.deepCopy();
                    o.addProperty("goods_name", goods.get("name").getAsString());
                    o.addProperty("cover_img", b.baseUrl() + "/" + goods.get("cover_img").getAsString());
                    mine.add(o);
                }
            }
            return b.page(mine, call);
        });
    }

    private static JsonObject earned(StandInBackend b, int studentId, String abbreviation) {
        for (JsonElement e : b.table("reward_earned_badges")) {
            JsonObject earned = e.getAsJsonObject();
            if (earned.get("student_id").getAsInt() == studentId && earned.get("abbreviation").getAsString().equals(abbreviation)) {
                return earned;
            }
        }
        return null;
    }

    private static JsonObject withMedia(StandInBackend b, JsonObject item, String field) {
        JsonObject o = item.deepCopy();
        o.addProperty(field, b.baseUrl() + "/" + item.get(field).getAsString());
        return o;
    }
}
