/*
 * Shows a full-screen score result and returns the score to the caller once the user confirms.
 * initView reads suggestedScore, and initData must run after it, because initData uses that score
 * to set the font, the score text, one to three star images and a panda gif. Two one-shot Timers
 * hand work to the main-thread handler. After 300 ms, message 1 plays the gif once and schedules
 * timer2. 400 ms later, message 2 plays a sound chosen by the same score bands. The commit button
 * is enabled only when the gif completes. Meanwhile a light image spins without end, and onDestroy
 * cancels the animator, both timers and any queued messages.
 */
package com.melvino.bamb.module.comment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvino.bamb.R;
import com.melvino.bamb.app.App;
import com.melvino.bamb.base.BaseActivity;
import com.melvino.bamb.play.soundpool.SoundPoolEngine;
import com.melvino.bamb.utils.double_click.AntiShake;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class ScoreDialogActivity extends BaseActivity {

    @BindView(R.id.iv_star_2)
    ImageView iv_star_2;
    @BindView(R.id.iv_star_1)
    ImageView iv_star_1;
    @BindView(R.id.iv_star_3)
    ImageView iv_star_3;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_dialog_score)
    TextView tv_dialog_score;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.gif_panda)
    GifImageView gif_panda;
    @BindView(R.id.btn_dialog_score_commit)
    Button btn_dialog_score_commit;
    @BindView(R.id.iv_dialog_light)
    ImageView iv_dialog_light;

    /**
     * Score from the launching intent. The bands ≤60, 61–85 and >85 pick the star count, the gif
     * and the sound, so 72 gives two stars, gif_panda_good and sound 6.
     */
    private int suggestedScore;
    private ObjectAnimator objectAnimator;

    /**
     * Only a default: initData always replaces it, because its three score bands together cover
     * every int value.
     */
    int panda_gif = R.drawable.gif_panda_no;

    /**
     * Created while the activity's fields are initialised, so it is tied to that thread's looper.
     * This lets the Timer threads reach the views only by sending messages. Message 1 starts the
     * gif, and any other value plays the sound.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Gives the sound its delay: it plays 400 ms after the gif starts, about 700 ms
                // after initData.
                timer2.schedule(timerTask2, 400);
                try {
                    GifDrawable drawable = new GifDrawable(getResources(), panda_gif);

                    // One loop only, so onAnimationCompleted fires once, and the panda stays on
                    // its last frame.
                    drawable.setLoopCount(1);
                    drawable.setSpeed(1.1f);
                    gif_panda.setImageDrawable(drawable);

                    drawable.addAnimationListener(new AnimationListener() {
                        @Override
                        public void onAnimationCompleted(int loopNumber) {
                            btn_dialog_score_commit.setEnabled(true);
                            // The timer has already run its only task, so cancelling it here just
                            // frees its thread. The null check is needed because onDestroy may
                            // already have cleared it.
                            if (timer != null) {
                                timer.cancel();
                                timerTask.cancel();
                                timer = null;
                                timerTask = null;
                            }
                        }
                    });

                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else {
                // Same bands as initData. For example, a score of 90 fails the first two tests and
                // plays sound 7.
                if (suggestedScore <= 60) {
                    SoundPoolEngine.getInstance().play(5);
                } else if (suggestedScore > 60 && suggestedScore <= 85) {
                    SoundPoolEngine.getInstance().play(6);
                } else if (suggestedScore > 85) {
                    SoundPoolEngine.getInstance().play(7);
                }

                // timer2 has done its single job, so it is cancelled and cleared. The null check
                // matches the one onDestroy uses.
                if (timer2 != null) {
                    timer2.cancel();
                    timerTask2.cancel();
                    timer2 = null;
                    timerTask2 = null;
                }
            }

            super.handleMessage(msg);
        }
    };

    Timer timer = new Timer();
    /**
     * Runs on the Timer's own background thread, so it only posts a message and never touches a
     * view.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };

    Timer timer2 = new Timer();
    TimerTask timerTask2 = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 2;
            handler.sendMessage(message);
        }
    };


    @Override
    protected void init() {
        super.init();
        //设置全屏布局
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Kept disabled until the single gif loop ends, so the dialog cannot be dismissed before
        // the animation finishes.
        btn_dialog_score_commit.setEnabled(false);

        //旋转动画
        objectAnimator = ObjectAnimator.ofFloat(iv_dialog_light, "rotation", new float[]{0.0f, 360.0f});
        objectAnimator.setDuration(10000);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.setRepeatMode(ObjectAnimator.RESTART);
        objectAnimator.start();
    }

    @Override
    protected void initView() {
        // A missing extra gives 0, which falls into the lowest band: one star and gif_panda_no.
        suggestedScore = getIntent().getIntExtra("suggestedScore", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dialog_score;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        Typeface typeface = ResourcesCompat.getFont(App.mContext, R.font.hkhbw12);
        tv_1.setTypeface(typeface);
        tv_2.setTypeface(typeface);
        tv_dialog_score.setTypeface(typeface);

        tv_dialog_score.setText(String.valueOf(suggestedScore));

        if (suggestedScore <= 60) {
            iv_star_1.setImageResource(R.mipmap.dialog_score_select_star_1);
            panda_gif = R.drawable.gif_panda_no;
        } else if (suggestedScore > 60 && suggestedScore <= 85) {
            iv_star_1.setImageResource(R.mipmap.dialog_score_select_star_1);
            iv_star_2.setImageResource(R.mipmap.dialog_score_select_star_2);
            panda_gif = R.drawable.gif_panda_good;
        } else if (suggestedScore > 85) {
            iv_star_1.setImageResource(R.mipmap.dialog_score_select_star_1);
            iv_star_2.setImageResource(R.mipmap.dialog_score_select_star_2);
            iv_star_3.setImageResource(R.mipmap.dialog_score_select_star_3);
            panda_gif = R.drawable.gif_panda_very_good;
        }

        // Starts the chain: 300 ms later the handler receives message 1.
        timer.schedule(timerTask, 300);
    }

    @OnClick(R.id.btn_dialog_score_commit)
    public void onClick(View v) {
        // Returns early when AntiShake.check reports true for this view id, so no result is set
        // and the activity stays open.
        if (AntiShake.check(v.getId())) {
            return;
        }

        Intent intent = new Intent();
        // Sends the same score back to the caller, with RESULT_OK.
        intent.putExtra("suggestedScore", suggestedScore);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Left empty, so the system back action does not finish the activity, and the commit button is
     * the only way out.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (objectAnimator != null) {
            objectAnimator.cancel();
            objectAnimator = null;
        }

        if (timer != null) {
            timer.cancel();
            timerTask.cancel();
            timer = null;
            timerTask = null;
        }
        if (timer2 != null) {
            timer2.cancel();
            timerTask2.cancel();
            timer2 = null;
            timerTask2 = null;
        }
        // Clears queued messages so that no gif or sound starts after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
