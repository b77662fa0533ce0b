/*
 * Full-screen dialog Activity that plays a panda animation in three stages around a sound effect,
 * then closes with RESULT_OK. Stage 1 plays the first GIF once. When it ends, stage 2 loops the
 * second GIF long enough to cover the sound, plays the sound and starts a countdown of the sound's
 * length. Either the countdown finishing or a tap leads to start3, which plays the third GIF once
 * and then finishes the Activity. The stage field and the canBack flag decide what a tap still
 * does.
 */
package com.melvino.bamb.module.comment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.melvino.bamb.R;
import com.melvino.bamb.base.BaseActivity;
import com.melvino.bamb.play.soundpool.SoundPoolEngine;
import com.melvino.bamb.utils.CountDownUtils;
import com.melvino.bamb.utils.DisplayUtil;

import java.io.IOException;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class GifDialogActivity extends BaseActivity implements CountDownUtils.CountDownInterface, SoundPoolEngine.SoundPoolInterface {
    @BindView(R.id.gif_question_mark)
    GifImageView gifQuestionMark;
    private CountDownUtils countDownUtils;
    /**
     * Sound length from SoundPoolEngine. Both the countdown and the stage-2 loop count use it, and
     * it is divided by GifDrawable.getDuration, which is in milliseconds.
     */
    private int soundDuration;
    /**
     * 1 picks the question-mark GIFs and 2 the popup GIFs; both this and soundId default to 2 when
     * the extra is missing.
     */
    private int show_who = 2;
    private int soundId = 2;
    /**
     * 1 while the first GIF plays, 2 during the looping GIF and the sound, 3 once the countdown
     * has ended.
     */
    private int stage = 1;
    private int gif_panda_1;
    private int gif_panda_2;
    private int gif_panda_3;
    private GifDrawable gifFromResource2;
    /**
     * Cleared by the first tap, so only that tap acts.
     */
    private boolean canBack = true;

    @Override
    protected void init() {
        super.init();
        // Stretches the dialog window to fill the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void initView() {
        show_who = getIntent().getIntExtra("show_who", 2);
        soundId = getIntent().getIntExtra("soundId", 2);
        // soundId counts from 1, so soundId 2 reads index 1 of soundDuration.
        soundDuration = SoundPoolEngine.getInstance().soundDuration.get(soundId - 1);
        countDownUtils = new CountDownUtils(soundDuration, this);
        // The width is 140/812 of the window width, and the height keeps the GIF's proportions.
        // For example, a 1080 px window gives 1080*140/812 = 186 px wide, and with show_who 1 the
        // height is 186*280/207 = 251 px.
        int i1 = DisplayUtil.getWindowWidth() * 140 / 812;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) gifQuestionMark.getLayoutParams();
        layoutParams.width = i1;
        // Only the values 1 and 2 choose drawables and a height.
        if (show_who == 1) {
            gif_panda_1 = R.drawable.gif_panda_question_mark_1;
            gif_panda_2 = R.drawable.gif_panda_question_mark_2;
            gif_panda_3 = R.drawable.gif_panda_question_mark_3;
            layoutParams.height = i1 * 280 / 207;
        } else if (show_who == 2) {
            gif_panda_1 = R.drawable.gif_panda_popup_1;
            gif_panda_2 = R.drawable.gif_panda_popup_2;
            gif_panda_3 = R.drawable.gif_panda_popup_3;
            layoutParams.height = i1 * 257 / 190;

        }
        gifQuestionMark.setLayoutParams(layoutParams);

    }

    @Override
    public void onLoadCompleteListener() {
        //声音加载完成回调接口
        countDownUtils.startCountDown();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        try {
            stage = 1;
            GifDrawable gifFromResource = new GifDrawable(getResources(), gif_panda_1);
            //设置播放模式
            gifFromResource.setLoopCount(1);
            gifQuestionMark.setImageDrawable(gifFromResource);
            //第一段动画结束后播放第二段动画和声音，并开始倒计时
            gifFromResource.addAnimationListener(new AnimationListener() {
                @Override
                public void onAnimationCompleted(int loopNumber) {
                    try {
                        stage = 2;
                        gifFromResource2 = new GifDrawable(getResources(), gif_panda_2);
                        if (show_who==2){
                            // The popup variant plays at 0.7 of normal speed.
                            gifFromResource2.setSpeed(0.7f);
                        }
                        int durationPanda2 = gifFromResource2.getDuration();

                        // Loops enough to cover the sound. For example, 5000 ms over a 1200 ms GIF
                        // gives 5000/1200+1 = 5 loops. An exact multiple gives that many loops. A zero GIF
                        // duration throws ArithmeticException.
                        int loopCount = soundDuration % durationPanda2 != 0 ? soundDuration / durationPanda2 + 1 : Math.max(1, soundDuration / durationPanda2);
                        gifFromResource2.setLoopCount(loopCount);
                        gifQuestionMark.setImageDrawable(gifFromResource2);
                        // The sound and the countdown start together so the countdown ends when
                        // the sound does.
                        SoundPoolEngine.getInstance().play(soundId);
                        countDownUtils.startCountDown();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    /**
     * Tap handler that skips ahead to the last animation. In stage 1 it first plays the sound if
     * nothing is playing; in stage 2 it stops the looping GIF. canBack is cleared before the stage
     * check, so a tap during stage 3 still uses up the one allowed tap and does nothing.
     */
    public void onViewClicked(View
                                      view) {
        if (!canBack) return;
        canBack = false;
        if (stage == 3) return;

        if (stage == 1 && !SoundPoolEngine.getInstance().isPlaying()) {
            SoundPoolEngine.getInstance().play(soundId);
        }
        if (stage == 2 && gifFromResource2 != null) {
            gifFromResource2.stop();
        }
        countDownUtils.stopCountDown();
        start3();
    }

    @Override
    public void stopCountDownListener() {
        //倒计时结束，播放最后一段动画
        Log.i("duration", "音频播放完成");
        countDownUtils.stopCountDown();
        gifFromResource2.stop();
        SoundPoolEngine.getInstance().pauseAll();
        stage = 3;
        start3();

    }

    @Override
    public void startCountDownListener() {
    }

    /**
     * Plays the third GIF once. When it completes, the Activity returns RESULT_OK with no data and
     * closes. This method does not change stage itself.
     */
    private void start3() {
        try {
            GifDrawable gifFromResource3 = new GifDrawable(getResources(), gif_panda_3);
            gifFromResource3.setLoopCount(1);
            gifQuestionMark.setImageDrawable(gifFromResource3);
            gifFromResource3.addAnimationListener(new AnimationListener() {
                @Override
                public void onAnimationCompleted(int loopNumber) {
                    setResult(RESULT_OK, null);
                    finish();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callback cannot run after the Activity is gone.
        countDownUtils.stopCountDown();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dialog_gif;
    }
}
