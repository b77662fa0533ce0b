/*
 * Opens when a push notification is tapped and routes the user by the message's after_open value:
 * another activity by class name, a web page, a custom handler, or the main or login screen.
 * onMessage parses the JSON body from the intent into a UMessage, starts the target and then
 * closes itself. onNewIntent keeps getIntent in step with the latest delivered intent.
 */
package com.melvino.bamb.module.splash;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import com.melvino.bamb.R;
import com.melvino.bamb.module.comment.CommonMethod;
import com.melvino.bamb.module.main.MainActivity;
import com.melvino.bamb.module.webview.WebViewActivity;
import com.blankj.utilcode.util.SPUtils;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UmengPushActivity extends UmengNotifyClickActivity {
    private static String TAG_UM = "UM_PUSH_INIT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag is set before super.onCreate and before the layout is attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_umeng_push);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        Log.i(TAG_UM, "----------------UmengPushActivity--------------------");
        String body = intent.getStringExtra("body");

        // A missing or empty body starts nothing and leaves this screen open.
        if (!"".equals(body) && body != null) {

            try {
                JSONObject obj = new JSONObject(body);
                UMessage msg = new UMessage(obj);
                // custom是友盟sdk约定的字段 用来传自定义的key－value
                switch (msg.after_open) {
                    case "go_activity":
                        String activity = msg.activity;
                        if (!"".equals(activity) && activity != null) {
                            // ComponentName pairs this app's package with the class name from the
                            // message, so that class must live in this package.
                            ComponentName componentName = new ComponentName(this, activity);//要package+class
                            Intent activityIntent = new Intent();
                            activityIntent.setComponent(componentName);
                            startActivity(activityIntent);
                        }
                        break;
                    case "go_url":
                        String url = msg.url;
                        if (!"".equals(url) && url != null) {
                            Intent urlIntent = new Intent(this, WebViewActivity.class);
                            // Unlike LoginActivity's links, no title extra is passed here.
                            urlIntent.putExtra("url", msg.url);
                            startActivity(urlIntent);
                        }
                        break;

                    case "go_custom":
                        Map<String, String> extra = msg.extra;
                        // When the message has extras, they go to CommonMethod.pushSkip along with
                        // msg.custom; without them the main screen opens.
                        if (extra != null) {
                            CommonMethod.pushSkip(this, extra, msg.custom, false);
                        } else {
                            startActivity(new Intent(UmengPushActivity.this, MainActivity.class));
                        }

                        break;

                    default:
                        // Any other after_open value falls back to saved state: the main screen
                        // only once first run is done and login is saved, otherwise login. Unlike
                        // SplashActivity, the token and student_info are not checked.
                        boolean isFirst = SPUtils.getInstance().getBoolean("isFirst", true);
                        boolean isLogin = SPUtils.getInstance().getBoolean("isLogin", false);
                        if (!isFirst && isLogin) {
                            startActivity(new Intent(UmengPushActivity.this, MainActivity.class));
                        } else {
                            startActivity(new Intent(UmengPushActivity.this, LoginActivity.class));
                        }
                        break;
                }
                // Runs after every branch, including those that started nothing; a JSONException
                // skips it and leaves this screen open.
                finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest notification instead
        // of the first.
        setIntent(intent);
    }
}
