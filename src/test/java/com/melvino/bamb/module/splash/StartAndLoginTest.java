/*
 * Robolectric tests for the launch path: splash, first-run guide, login, completing student info,
 * and the agreement links. openLogin launches the app, advances the clock 2100 ms, and clicks
 * tv_next on the guide to reach the login screen. login then types the credentials and waits until
 * the screen finishes or shows a toast, since either one ends an attempt. Backend accounts differ:
 * lily goes straight to main, while tom must fill WriteStudentInfoActivity first. The saved login
 * in SPUtils decides where later launches go.
 */
package com.melvino.bamb.module.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.melvino.bamb.Host;
import com.melvino.bamb.R;
import com.melvino.bamb.app.GlobalConstants;
import com.melvino.bamb.backend.StandInBackend;
import com.melvino.bamb.module.main.MainActivity;
import com.melvino.bamb.module.webview.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {
    private StandInBackend backend;

    @Before
    public void setUp() {
        backend = Host.backend();
    }

    private Activity openLogin() {
        // Launches fresh, and the 2100 ms advance lets the splash delay pass before the guide is
        // used.
        Activity splash = Host.launch();
        Host.advance(2100);
        Host.click(splash, R.id.tv_next);
        return Host.next();
    }

    private Activity login(String user, String password) {
        Activity login = openLogin();
        Host.type(login, R.id.et_code, user);
        Host.type(login, R.id.et_pass, password);
        Host.click(login, R.id.tv_login);
        // Success finishes the login screen and failure shows a toast, so waiting on either one
        // keeps a failed attempt from hanging.
        Host.until(() -> login.isFinishing() || Host.lastToast() != null);
        return login;
    }

    @Test
    public void firstRunShowsTheGuideThenLogin() {
        Activity splash = Host.launch();
        Host.advance(2100);
        // On first run nothing is started after the delay, and the guide is shown instead.
        assertNull(Host.next());
        assertTrue(splash.findViewById(R.id.fl_guide).isShown());
        Host.click(splash, R.id.tv_next);
        assertEquals(LoginActivity.class, Host.next().getClass());
    }

    @Test
    public void laterRunsGoByTheSavedLogin() {
        // With isFirst false and no login the launch goes to login; once isLogin, token and
        // student_info are set it goes to main.
        SPUtils.getInstance().put("isFirst", false);
        Host.launch();
        Host.advance(2100);
        assertEquals(LoginActivity.class, Host.next().getClass());

        SPUtils.getInstance().put("isLogin", true);
        SPUtils.getInstance().put("token", "saved");
        SPUtils.getInstance().put("student_info", true);
        Host.launch();
        Host.advance(2100);
        assertEquals(MainActivity.class, Host.next().getClass());
    }

    @Test
    public void passwordLoginSendsThePushTokenAndOpensMain() throws Exception {
        login("lily", "lily123");
        assertEquals(MainActivity.class, Host.next().getClass());
        // The device token saved on the phone after login must be non-empty and equal to the one
        // the backend stored for student 1.
        String deviceToken = SPUtils.getInstance().getString("deviceToken");
        assertFalse(deviceToken.isEmpty());
        assertEquals(deviceToken, backend.byId("students", 1).get("device_token").getAsString());
        assertTrue(SPUtils.getInstance().getBoolean("isLogin"));
    }

    @Test
    public void loginErrorsAreShown() {
        Activity login = openLogin();
        Host.click(login, R.id.tv_login);
        // The account code is checked before the password.
        assertEquals(login.getString(R.string.login_code_empty), Host.lastToast());
        Host.type(login, R.id.et_code, "lily");
        Host.click(login, R.id.tv_login);
        assertEquals(login.getString(R.string.login_pass_empty), Host.lastToast());

        // A wrong password leaves the login screen open and starts nothing.
        login("lily", "wrong");
        assertEquals("账号或密码错误", Host.lastToast());
        assertNull(Host.next());
    }

    @Test
    public void anAccountNotYetActivatedWritesTheStudentInfoFirst() throws Exception {
        login("tom", "tom123");
        Activity write = Host.next();
        assertEquals(WriteStudentInfoActivity.class, write.getClass());
        Host.type(write, R.id.et_name, "Tom");
        Host.click(write, R.id.tv_birthday);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.click(write, R.id.tv_commit);
        Host.until(write::isFinishing);
        assertEquals(MainActivity.class, Host.next().getClass());
        // Student 2 is tom, and info_mark 1 marks the info as written.
        JsonObject tom = backend.byId("students", 2);
        assertEquals("Tom", tom.get("student_name").getAsString());
        assertEquals(1, tom.get("info_mark").getAsInt());
    }

    @Test
    public void theAgreementLinkOpensItsPage() {
        Activity login = openLogin();
        TextView policy = login.findViewById(R.id.tv_privacy_policy);
        Spanned text = (Spanned) policy.getText();
        // Spans come back in text order, so the agreement is first and the privacy policy second.
        ClickableSpan[] links = text.getSpans(0, policy.length(), ClickableSpan.class);
        assertEquals("《用户服务协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("《隐私保护政策》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        // Clicking the first span opens WebViewActivity on the user agreement URL.
        links[0].onClick(policy);
        Activity web = Host.next();
        assertEquals(WebViewActivity.class, web.getClass());
        assertEquals(GlobalConstants.USER_SERVICE_AGREEMENT, shadowOf(((android.webkit.WebView) web.findViewById(R.id.web_view))).getLastLoadedUrl());
        assertTrue(GlobalConstants.USER_SERVICE_AGREEMENT.startsWith(backend.baseUrl()));
    }
}
