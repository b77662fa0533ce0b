package com.melvino.bamb;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): the stand-in backend, then the app as its host launches it. From a fresh state the
 * splash timer leads to the guide and the login screen; with -Dbamb.login=USER:PASSWORD it logs in there;
 * then it launches again, as a later start, which goes by the saved login. Each screen's texts are printed
 * and a PNG of it is written under target/screens/.
 * Run: mvn test -Dtest=AppStart -Dbamb.login=lily:lily123
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private int screens;

    @Before
    public void backend() {
        System.out.println("stand-in backend at " + Host.backend().baseUrl());
    }

    private Activity show(Activity a) throws Exception {
        Host.idle();
        System.out.println("== screen " + (++screens) + ": " + a.getClass().getSimpleName()
                + " (" + Host.screenshot(a, screens + "-" + a.getClass().getSimpleName()) + ")");
        for (String text : Host.texts(a)) {
            System.out.println("   " + text.replace('\n', ' '));
        }
        return a;
    }

    @Test
    public void start() throws Exception {
        Activity a = show(Host.launch());
        Host.advance(2100);
        Activity next = Host.next();
        if (next == null) {
            show(a);
            Host.click(a, R.id.tv_next);
            next = Host.next();
        }
        a = show(next);
        String login = System.getProperty("bamb.login");
        if (login != null && a.findViewById(R.id.et_pass) != null) {
            Host.type(a, R.id.et_code, login.substring(0, login.indexOf(':')));
            Host.type(a, R.id.et_pass, login.substring(login.indexOf(':') + 1));
            Host.click(a, R.id.tv_login);
            final Activity loginScreen = a;
            Host.until(() -> loginScreen.isFinishing() || Host.lastToast() != null);
            Activity after = Host.next();
            if (after == null) {
                System.out.println("   toast: " + Host.lastToast());
            } else {
                show(after);
            }
        }
        System.out.println("== a later start");
        a = show(Host.launch());
        Host.advance(2100);
        next = Host.next();
        show(next == null ? a : next);
    }
}
