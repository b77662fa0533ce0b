// Stand-in for the Umeng push SDK (com.umeng.message), which no registry here serves.
// What the app does with a message the push service delivers (PushAgent.setMessageHandler); the
// service hands a custom (pass-through) message, one not shown as a notification, to
// dealWithCustomMessage.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }
}
