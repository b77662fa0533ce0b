/*
 * Runs one CountDownTimer per count. startCountDown saves the current text, disables the button
 * and starts a 60 s timer whose ticks rewrite the text. reset, reached on finish or on
 * stopCountDown, puts the saved text back and enables the button. isCountDown also makes a second
 * start do nothing while a count runs.
 */
package com.melvino.bamb.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The "get code" button. startCountDown disables it and shows the seconds left (60s, 59s, ...);
 * at the end, or on stopCountDown, it shows its first text again and can be pressed.
 */
public class CountDownButton extends AppCompatButton {

    private static final long COUNT_DOWN_MILLIS = 60 * 1000;
    private static final long INTERVAL_MILLIS = 1000;

    private CountDownTimer timer;
    private CharSequence normalText;
    private boolean isCountDown = false;

    public CountDownButton(Context context) {
        super(context);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCountDown() {
        if (isCountDown) {
            return;
        }
        normalText = getText();
        isCountDown = true;
        setEnabled(false);
        timer = new CountDownTimer(COUNT_DOWN_MILLIS, INTERVAL_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up so that no tick shows 0s while time remains: 59,400 ms left gives
                // (59400 + 999) / 1000 = 60, shown as "60s".
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                reset();
            }
        };
        timer.start();
    }

    public void stopCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        reset();
    }

    public boolean isCountDown() {
        return isCountDown;
    }

    private void reset() {
        // The text is restored only after a real count. A stopCountDown with no earlier start
        // leaves the text as it is, since normalText is still null then.
        if (isCountDown) {
            setText(normalText);
        }
        isCountDown = false;
        setEnabled(true);
    }
}
