/*
 * Runs a one-shot delay rather than a ticking countdown. startCountDown schedules one timer task
 * for time milliseconds later. That task calls startCountDownListener on the timer's background
 * thread, and it posts a message so that stopCountDownListener runs on the thread that built the
 * Handler. stopCountDown cancels a pending task.
 */
package com.melvino.bamb.utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 倒计时工具类
 */

public class CountDownUtils {

    private  int time;
    private Timer mTimer;
    private TimerTask mTimerTask;
    private CountDownInterface countDownInterface;

    public CountDownUtils(int time, CountDownInterface countDownInterface) {

        this.time = time;

        Log.i("duration", "time == " + time);
        this.countDownInterface = countDownInterface;
    }

    /**
     * Built with the object, so it is bound to the looper of the thread that constructs
     * CountDownUtils; the message's what value is ignored.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            countDownInterface.stopCountDownListener();
        }
    };

    public void startCountDown() {
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = mHandler.obtainMessage(1);
                mHandler.sendMessage(message);
                countDownInterface.startCountDownListener();
            }
        };
        mTimer.schedule(mTimerTask, time);
    }

    public void stopCountDown() {
        if (mTimer != null) {
            mTimer.cancel();
            // Nulling both fields lets a later startCountDown create a fresh Timer, because a
            // cancelled Timer cannot schedule again.
            mTimerTask.cancel();
            mTimer = null;
            mTimerTask = null;
        }
    }

    public interface CountDownInterface {
        void startCountDownListener();
        void stopCountDownListener();
    }

}
