// Stand-in for the Umeng push SDK (com.umeng.message), which no registry here serves.
// The activity a push notification opens: once it is created, and on each new intent, it hands an
// intent that carries the message body (extra "body", the message's JSON) to onMessage(Intent).
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class UmengNotifyClickActivity extends Activity {

    private static final String EXTRA_BODY = "body";

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deliver(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        deliver(intent);
    }

    /**
     * Called on the main thread after onCreate or onNewIntent has returned.
     */
    public void onMessage(Intent intent) {
    }

    private void deliver(final Intent intent) {
        if (intent == null || intent.getStringExtra(EXTRA_BODY) == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    onMessage(intent);
                }
            }
        });
    }
}
