/*
 * Robolectric tests for UmengPushActivity, which takes a push message as JSON in its "body" extra
 * and starts a screen chosen by the after_open field. tap starts that activity and returns the
 * intent it started next, and the test checks the target class and extras. go_activity opens the
 * named class, and go_url opens WebViewActivity with the url. go_custom opens MainActivity, and in
 * one case the backend records a request for the custom URL. go_app picks login or main from the
 * isFirst and isLogin preferences.
 */
package com.melvino.bamb.module.splash;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.melvino.bamb.Host;
import com.melvino.bamb.backend.StandInBackend;
import com.melvino.bamb.module.main.MainActivity;
import com.melvino.bamb.module.setting.SettingActivity;
import com.melvino.bamb.module.webview.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTapTest {
    private StandInBackend backend;

    @Before
    public void setUp() {
        backend = Host.backend();
    }

    /** A tap on a push notification: the push service opens UmengPushActivity with the message. */
    private static Intent tap(String body) {
        Host.start(new Intent(RuntimeEnvironment.getApplication(), UmengPushActivity.class).putExtra("body", body));
        // Only the started intent is read, so the target screen itself is never created.
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void eachKindOfPushOpensItsScreen() {
        assertEquals(SettingActivity.class.getName(), tap("{\"body\":{\"after_open\":\"go_activity\",\"activity\":\""
                + SettingActivity.class.getName() + "\"}}").getComponent().getClassName());

        Intent web = tap("{\"body\":{\"after_open\":\"go_url\",\"url\":\"" + backend.baseUrl() + "/web/news\"}}");
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "/web/news", web.getStringExtra("url"));

        // The extra carries location main, and the test then waits until the backend records a GET
        // of the custom URL.
        Intent custom = tap("{\"body\":{\"after_open\":\"go_custom\",\"custom\":\"" + backend.baseUrl()
                + "/web/opened\"},\"extra\":{\"location\":\"main\",\"value\":\"1\"}}");
        assertEquals(MainActivity.class.getName(), custom.getComponent().getClassName());
        Host.until(() -> backend.requests.contains("GET /web/opened"));
        // An empty custom URL with no location still opens MainActivity.
        Intent noLocation = tap("{\"body\":{\"after_open\":\"go_custom\",\"custom\":\"\"},\"extra\":{\"value\":\"1\"}}");
        assertEquals(MainActivity.class.getName(), noLocation.getComponent().getClassName());

        // With isFirst false and no login the target is login, and once logged in it is main; with
        // isFirst true again it is login even though isLogin stays true.
        SPUtils.getInstance().put("isFirst", false);
        assertEquals(LoginActivity.class.getName(), tap("{\"body\":{\"after_open\":\"go_app\"}}").getComponent().getClassName());
        SPUtils.getInstance().put("isLogin", true);
        assertEquals(MainActivity.class.getName(), tap("{\"body\":{\"after_open\":\"go_app\"}}").getComponent().getClassName());
        SPUtils.getInstance().put("isFirst", true);
        assertEquals(LoginActivity.class.getName(), tap("{\"body\":{\"after_open\":\"go_app\"}}").getComponent().getClassName());
    }
}
