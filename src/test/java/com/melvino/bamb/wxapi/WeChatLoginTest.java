package com.melvino.bamb.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.melvino.bamb.Host;
import com.melvino.bamb.R;
import com.melvino.bamb.backend.StandInBackend;
import com.melvino.bamb.module.main.MainActivity;
import com.melvino.bamb.module.splash.LoginActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {
    private StandInBackend backend;

    @Before
    public void setUp() {
        backend = Host.backend();
    }

    /** WeChat's answer to the login screen's request, delivered to WXEntryActivity as the WeChat app sends it. */
    private static Activity weChatAnswers(String code) {
        Host.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "bamb_wx_login";
        Activity entry = Host.fromWeChat(resp);
        // Waits for the entry activity to finish, so the screen it started is the one that
        // Host.next returns.
        Host.until(entry::isFinishing);
        return Host.next();
    }

    @Test
    public void withoutTheWeChatAppTheLoginAsksToInstallIt() {
        Activity login = Host.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Host.click(login, R.id.ll_wx_login);
        assertEquals(login.getString(R.string.install_wx), Host.lastToast());
    }

    @Test
    public void aBoundWeChatAccountLogsIn() {
        assertEquals(MainActivity.class, weChatAnswers("wx-lily").getClass());
    }

    @Test
    public void aNewWeChatAccountBindsAPhoneThenLogsIn() throws Exception {
        Activity bind = weChatAnswers("wx-new");
        assertEquals(BindLoginActivity.class, bind.getClass());

        Host.type(bind, R.id.et_num, "12345");
        Host.click(bind, R.id.bt_getcode);
        assertEquals(bind.getString(R.string.toast_phone_isMobileExact), Host.lastToast());

        Host.type(bind, R.id.et_num, "13800000001");
        Host.click(bind, R.id.bt_getcode);
        // The bind route compares the typed code with the last code sent to that phone, so the
        // send request must reach the backend before binding is tried.
        Host.until(() -> backend.requests.contains("POST /api/third/sendVerify"));
        // The backend draws codes from 1000 to 9999, so 0000 never matches and no new screen may
        // open.
        Host.type(bind, R.id.et_code, "0000");
        Host.click(bind, R.id.btn_bind);
        Host.until(() -> "验证码错误".equals(Host.lastToast()));
        assertNull(Host.next());

        Host.type(bind, R.id.et_code, backend.sentCode("13800000001"));
        Host.click(bind, R.id.btn_bind);
        Host.until(bind::isFinishing);
        assertEquals(MainActivity.class, Host.next().getClass());
        // A new third-party account gets the table size plus one as its id, so id 2 holds when one
        // account is seeded. Binding writes the id of the student who owns this phone number.
        assertEquals(1, backend.byId("third_accounts", 2).get("student_id").getAsInt());
    }
}
