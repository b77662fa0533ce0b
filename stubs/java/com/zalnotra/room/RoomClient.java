/*
 * Stand-in for the live-classroom SDK, which can't be had: its room client, with the members the
 * classroom screens call. Joining checks the room against the stand-in backend (which plays the
 * room server), reports the result code through JoinmeetingCallBack and then the room's events
 * through MeetingNotify.
 */
package com.zalnotra.room;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvino.bamb.app.GlobalConstants;
import com.velmeren.room.TKRoomManager;
import com.zalnotra.interfaces.JoinmeetingCallBack;
import com.zalnotra.interfaces.MeetingNotify;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RoomClient {
    public static String webServer = java.net.URI.create(GlobalConstants.BASE_URL).getHost();

    private static RoomClient instance;
    private final OkHttpClient http = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private MeetingNotify notify;
    private JoinmeetingCallBack callBack;

    public static synchronized RoomClient getInstance() {
        if (instance == null) {
            instance = new RoomClient();
        }
        return instance;
    }

    public void regiestInterface(MeetingNotify notify, JoinmeetingCallBack callBack) {
        this.notify = notify;
        this.callBack = callBack;
    }

    public void resetInstance() {
        instance = null;
    }

    public void joinRoom(Activity activity, Map<String, Object> params) {
        check("/ClientAPI/checkroom", params, false);
    }

    public void joinRoom(Activity activity, String query) {
        joinRoom(activity, parse(query));
    }

    public void joinPlayBackRoom(Activity activity, Map<String, Object> params) {
        check("/ClientAPI/checkplayback", params, true);
    }

    public void joinPlayBackRoom(Activity activity, String query) {
        joinPlayBackRoom(activity, parse(query));
    }

    private static Map<String, Object> parse(String query) {
        Map<String, Object> map = new HashMap<>();
        for (String kv : query.split("&")) {
            String[] p = kv.split("=", 2);
            if (p.length == 2) {
                map.put(p[0], p[1]);
            }
        }
        return map;
    }

    private void check(String path, Map<String, Object> params, final boolean playback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            form.add(e.getKey(), String.valueOf(e.getValue()));
        }
        final MeetingNotify n = notify;
        final JoinmeetingCallBack cb = callBack;
        Request request = new Request.Builder().url(GlobalConstants.BASE_URL + path).post(form.build()).build();
        http.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                report(cb, n, -1, null, playback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int result = -1;
                JsonObject data = null;
                try {
                    data = JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data");
                    result = data.get("result").getAsInt();
                } catch (RuntimeException e) {
                    data = null;
                }
                report(cb, n, result, data, playback);
            }
        });
    }

    private void report(final JoinmeetingCallBack cb, final MeetingNotify n, final int result, final JsonObject data, final boolean playback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (result == 0) {
                    com.velmeren.room.RoomUser me = new com.velmeren.room.RoomUser();
                    me.role = playback ? -1 : data.get("roomrole").getAsInt();
                    me.nickName = data.has("nickname") ? data.get("nickname").getAsString() : "";
                    me.peerId = data.has("thirdid") ? data.get("thirdid").getAsString() : "";
                    TKRoomManager.getInstance().setMySelf(me);
                    RoomSession.isClassBegin = data.has("classbegin") && data.get("classbegin").getAsBoolean();
                }
                if (cb != null) {
                    cb.callBack(result);
                }
                if (result == 0 && n != null) {
                    n.joinRoomComplete();
                    if (RoomSession.isClassBegin) {
                        n.onClassBegin();
                    }
                }
            }
        });
    }
}
