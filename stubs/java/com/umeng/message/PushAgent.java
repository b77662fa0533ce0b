// Stand-in for the Umeng push SDK (com.umeng.message), which no registry here serves and whose
// service can't be had here. register hands back a device token made once on this device and kept
// in SharedPreferences; tags are kept there too (see TagManager). Callbacks come on the main thread.
// The push service gives a delivered custom message to getMessageHandler().dealWithCustomMessage.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.tag.TagManager;

import java.util.UUID;

public class PushAgent {

    private static final String PREFS = "umeng_push_stand_in";
    private static final String KEY_DEVICE_TOKEN = "device_token";

    private static PushAgent sInstance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TagManager tagManager;
    private UmengMessageHandler messageHandler = new UmengMessageHandler();

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
        this.tagManager = new TagManager(prefs(), handler);
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent(context);
        }
        return sInstance;
    }

    public void register(final IUmengRegisterCallback callback) {
        final String token = getRegistrationId();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(token);
                }
            }
        });
    }

    /**
     * The device token, made on first use: 44 hex characters from random UUIDs.
     */
    public synchronized String getRegistrationId() {
        SharedPreferences sp = prefs();
        String token = sp.getString(KEY_DEVICE_TOKEN, null);
        if (token == null) {
            token = (UUID.randomUUID().toString() + UUID.randomUUID().toString())
                    .replace("-", "").substring(0, 44);
            sp.edit().putString(KEY_DEVICE_TOKEN, token).apply();
        }
        return token;
    }

    public void setMessageHandler(UmengMessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    /** The handler that the push service gives each delivered message to. */
    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public TagManager getTagManager() {
        return tagManager;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
