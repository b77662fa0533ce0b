/*
 * Runs an EPT screen in one of two modes chosen by the is_do_exercise extra: answering questions
 * (a warm-up set or the main set, loaded through EPTPresenter) or reviewing a list of saved
 * answers. Each exercise is an EPTFragment page in a ViewPager. showExercises, showEmpty,
 * showError and showResult fill the screen once data arrives, and messageHandler either moves to
 * the next page or ends the run. MusicPlayEngine events arrive through VoicePlayerInterface and are
 * mirrored on the current page's icons via playAudio. Exiting goes through showExitDialog, and
 * onDestroy releases audio, video, dialogs and pending messages.
 */
package com.melvino.bamb.module.pic_book.ept;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.melvino.bamb.R;
import com.melvino.bamb.app.App;
import com.melvino.bamb.app.GlobalConstants;
import com.melvino.bamb.base.BaseActivity;
import com.melvino.bamb.http.OkGoUtils;
import com.melvino.bamb.model.EPTResultBean;
import com.melvino.bamb.model.ExerciseBean;
import com.melvino.bamb.model.SaveEPTOptionBean;
import com.melvino.bamb.model.event.EventEPTResultBean;
import com.melvino.bamb.play.music.MusicPlayEngine;
import com.melvino.bamb.play.music.VoicePlayerInterface;
import com.melvino.bamb.module.adapter.MyPagerEPTAdapter;
import com.melvino.bamb.utils.DialogUtils;
import com.melvino.bamb.utils.DisplayUtil;
import com.melvino.bamb.utils.double_click.AntiShake;
import com.melvino.bamb.views.MyViewPager;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EPTActivity extends BaseActivity implements EPTView, VoicePlayerInterface, View.OnClickListener {
    @BindView(R.id.viewPager)
    public MyViewPager viewPager;
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;
    @BindView(R.id.ll_error)
    public LinearLayout ll_error;
    @BindView(R.id.tv_current_num)
    public TextView tv_current_num;
    @BindView(R.id.tv_total_num)
    public TextView tv_total_num;
    @BindView(R.id.ll_content)
    public LinearLayout ll_content;
    @BindView(R.id.ll_content_bottom)
    public LinearLayout ll_content_bottom;

    /**
     * shakeAnimation, cycleInterpolator and vibrator are created only in exercise mode and stay
     * null during review. onDestroy checks each one for null before cancelling it.
     */
    public Animation shakeAnimation;
    public CycleInterpolator cycleInterpolator;
    public Vibrator vibrator;
    public Typeface typeface;

    public MyPagerEPTAdapter pagerAdapter;

    /**
     * Holds 1-based page numbers for the adapter, one per exercise: three exercises give [1, 2,
     * 3].
     */
    public List<Integer> pageIndexes = new ArrayList<>();
    public List<ExerciseBean> exercises;
    /**
     * Holds the answers passed to submitResult. In exercise mode it starts empty; in review mode
     * it is the list from the result extra.
     */
    public List<SaveEPTOptionBean> saveOptions;
    public Date startDate;
    public EPTPresenter presenter;

    public Dialog exitDialog, resultDialog;
    public String recordId;
    /**
     * Index of the page now shown, kept in step with the pager by onPageSelected. Both playAudio
     * and message 1 read it.
     */
    public int currentPosition = 0;
    public int score = 0, englishLevel, warmUpId, warmUpScore;
    public boolean doExercise, isFirstEpt;
    /**
     * Whole seconds from startDate to the final submit. It is stored so that btn_submit_result can
     * resend the same value.
     */
    public long elapsedSeconds;

    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Every pending message and callback is cleared first, so only the message being
            // handled takes effect. An older queued page advance therefore cannot fire after a
            // finish has been handled.
            messageHandler.removeCallbacksAndMessages(null);

            switch (msg.what) {
                case 1:
                    // Moves to the next page with animation. onPageSelected then updates
                    // currentPosition and the counter.
                    viewPager.setCurrentItem(currentPosition + 1, true);
                    break;
                case 2:
                    // warmUpId 1 marks the warm-up run. Instead of submitting, it opens
                    // EPTReportActivity with the warm-up id and the score.
                    if (warmUpId == 1) {
                        Intent intent = new Intent(EPTActivity.this, EPTReportActivity.class);
                        intent.putExtra("id_warmUp", warmUpId);
                        intent.putExtra("warm_up_score", score);
                        startActivity(intent);
                        finish();
                    } else {
                        App.finishActivity(EPTMainActivity.class);
                        // For example, startDate at 10:00:00.000 and now at 10:03:05.900 give
                        // 185900 ms. Integer division then yields 185 seconds, dropping the
                        // fraction.
                        elapsedSeconds = (new Date().getTime() - startDate.getTime()) / 1000;
                        presenter.submitResult(englishLevel, elapsedSeconds, recordId, saveOptions, isFirstEpt);
                    }
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_ept;
    }

    @Override
    public void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        /*** 适配 ***/
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) ll_content.getLayoutParams();
        // Each margin is scaled against 375 for vertical values or 812 for horizontal ones. The bottom row only needs a top margin.
        params1.topMargin = DisplayUtil.getWindowHeight() * 90 / 375;
        params1.bottomMargin = DisplayUtil.getWindowHeight() * 12 / 375;
        params1.leftMargin = DisplayUtil.getWindowWidth() * 103 / 812;
        params1.rightMargin = DisplayUtil.getWindowWidth() * 55 / 812;
        ll_content.setLayoutParams(params1);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ll_content_bottom.getLayoutParams();
        params2.topMargin = DisplayUtil.getWindowHeight() * 10 / 375;
        ll_content_bottom.setLayoutParams(params2);
        /*** 适配 ***/


        typeface = ResourcesCompat.getFont(App.mContext, R.font.number_bold);
        // The presenter receives this activity as both context and view. The review requests later
        // read presenter.context and presenter.activity from it.
        presenter = new EPTPresenter(this, this);
        // is_do_exercise defaults to true, so a launch without the extra starts a test.
        // setCanScroll receives false during a test and true in review.
        doExercise = getIntent().getBooleanExtra("is_do_exercise", true);
        viewPager.setCanScroll(!doExercise);
        if (doExercise) {
            saveOptions = new ArrayList<>();
            isFirstEpt = getIntent().getBooleanExtra("is_first_ept", true);
            englishLevel = SPUtils.getInstance().getInt("english_level", 0);
            // id_warmUp defaults to 1, so without the extra the warm-up set loads. Any other value
            // loads the main set, using the warm_up_score extra.
            warmUpId = getIntent().getIntExtra("id_warmUp", 1);

            if (warmUpId == 1) {
                presenter.getWarmUpQuestions(englishLevel);
            } else {
                warmUpScore = getIntent().getIntExtra("warm_up_score", 0);
                presenter.getQuestions(englishLevel, warmUpScore, isFirstEpt);
            }

            vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // The view shifts 10 px to the right and back. CycleInterpolator(4) repeats this four
            // times within 500 ms, about 125 ms per swing.
            shakeAnimation = new TranslateAnimation(0, 10, 0, 0);
            shakeAnimation.setDuration(500);
            cycleInterpolator = new CycleInterpolator(4);
            shakeAnimation.setInterpolator(cycleInterpolator);
        } else {
            // Review opens at the page the user picked. The answers come from the result extra,
            // and the questions are fetched by posting EPT_REVIEW with an EPTCallback bound to the
            // presenter.
            currentPosition = getIntent().getIntExtra("click_position", 0);
            saveOptions = (List<SaveEPTOptionBean>) getIntent().getSerializableExtra("result");
            OkGoUtils.post(presenter.context, GlobalConstants.EPT_REVIEW_URL, null, new EPTCallback(presenter, presenter.activity, true, ""));
        }
        // In a test saveOptions is still empty, so both the total and the counter read 0 until
        // showExercises replaces them. In review with click_position 2, the counter shows 3.
        tv_total_num.setText(getString(R.string.text_ept_total, saveOptions != null && saveOptions.size() > 0 ? saveOptions.size() : 0));
        tv_current_num.setText(String.valueOf(doExercise ? currentPosition : currentPosition + 1));

    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void showError(String message) {
        // Hides the pager and shows the error row, with this activity as the row's click listener.
        // The ll_error branch of onClick then repeats the load.
        viewPager.setVisibility(View.GONE);
        ll_error.setVisibility(View.VISIBLE);
        ll_error.setOnClickListener(this);
    }

    public void showEmpty() {
        viewPager.setVisibility(View.GONE);
        ll_empty.setVisibility(View.VISIBLE);
    }

    public void showExercises(List<ExerciseBean> exerciseList) {
        // The test clock starts when the questions are shown, not when the activity opens, so
        // loading time is not counted in elapsedSeconds.
        startDate = new Date();
        exercises = exerciseList;

        ll_error.setVisibility(View.GONE);
        ll_empty.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        for (int i = 0; i < exercises.size(); i++) {
            pageIndexes.add(i + 1);
        }
        pagerAdapter = new MyPagerEPTAdapter(getSupportFragmentManager(), pageIndexes, exercises);
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count, so every page stays created. playAudio can then reach
        // the fragment at currentPosition with its views in place.
        viewPager.setOffscreenPageLimit(pageIndexes.size());
        tv_total_num.setText(getString(R.string.text_ept_total, exerciseList.size()));
        tv_current_num.setText(String.valueOf(currentPosition + 1));

        // Only review jumps to the chosen page; a test always starts at page 0.
        if (!doExercise) viewPager.setCurrentItem(currentPosition);
    }

    @Override
    public void setPageListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // State 1 is ViewPager.SCROLL_STATE_DRAGGING, so audio stops as soon as the user
                // starts dragging, before the page actually changes.
                if (state == 1) stopAudioPlayback();
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Reselecting the same index does nothing. A real change stops the audio and shows
                // the new 1-based page number.
                if (currentPosition != i) {
                    stopAudioPlayback();
                    currentPosition = i;
                    tv_current_num.setText(String.valueOf(currentPosition + 1));
                }
            }
        });
    }

    public final void stopAudioPlayback() {
        // Stops playback when MusicPlayEngine reports it is playing or its state equals 1, then
        // resets the page icons. Video is paused in every case.
        if (MusicPlayEngine.getInstance().isPlaying() || MusicPlayEngine.getInstance().getMusicPlayerState() == 1) {
            MusicPlayEngine.getInstance().stopMusic();
            playAudio(1);
        }

        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void playVoicePause() {
        // Pausing, finishing and errors all reset the icons through playAudio(1). Only
        // playVoiceBegin shows the playing state.
        playAudio(1);
    }

    @Override
    public void playVoiceBegin() {
        playAudio(0);
    }

    @Override
    public void playVoiceFinish() {
        playAudio(1);
    }

    @Override
    public void playVoicePreparedError() {
        playAudio(1);
    }

    @Override
    public void playVoiceFail() {
        playAudio(1);
    }

    @Override
    public void playVoicePrepared() {

    }

    // 0 shows the playing state on the current page, 1 resets its audio icons.
    public void playAudio(int action) {
        // Before showExercises there is no adapter, so audio events change nothing.
        if (pagerAdapter != null) {
            EPTFragment fragment = (EPTFragment) pagerAdapter.instantiateItem(viewPager, currentPosition);
            if (action == 0) {
                Log.i("play_music", "play_question == " + fragment.audioPlaying);
                // audioPlaying decides between two updates: swapping the question's audio icon
                // for its gif, or marking the option at currentOption as play and redrawing
                // only that row.
                if (fragment.audioPlaying) {
                    fragment.iv_audio.setVisibility(View.INVISIBLE);
                    fragment.gif_audio.setVisibility(View.VISIBLE);
                } else {
                    ((ExerciseBean.OptionBean) fragment.optionAdapter.getItem(fragment.currentOption)).setStatus("play");
                    fragment.optionAdapter.notifyItemChanged(fragment.currentOption);
                }
            } else if (action == 1) {
                fragment.resetAudioIcon();
            }
        }
    }

    public void showResult(boolean isReSubmit, EPTResultBean resultBean) {
        // A first result (isReSubmit false) shows the result dialog, which is built once and
        // reused. Its two buttons route to onClick.
        if (!isReSubmit) {
            if (resultDialog == null) {
                View view = LayoutInflater.from(this).inflate(R.layout.dialog_ept_result, null);
                TextView tv_title = (TextView) view.findViewById(R.id.tv_ept_result_title);
                Button btn_finish = (Button) view.findViewById(R.id.btn_finish);
                Button btn_submit_result = (Button) view.findViewById(R.id.btn_submit_result);
                tv_title.setTypeface(typeface);
                btn_finish.setOnClickListener(this);
                btn_submit_result.setOnClickListener(this);

                ViewGroup.LayoutParams params1 = btn_finish.getLayoutParams();
                params1.width = getResources().getDimensionPixelSize(R.dimen.exit_dialog_btn_width_ept);
                btn_finish.setLayoutParams(params1);
                ViewGroup.LayoutParams params2 = btn_submit_result.getLayoutParams();
                params2.width = getResources().getDimensionPixelSize(R.dimen.exit_dialog_btn_width_ept);
                btn_submit_result.setLayoutParams(params2);

                resultDialog = DialogUtils.dialog_base(this, view);
            }
            resultDialog.show();
        } else {
            // After a resubmit, the result is wrapped in an EventEPTResultBean and published.
            // EPTMainActivity is then closed and EPTReportActivity opens with warmUpId and the
            // result, before this activity finishes.
            EventEPTResultBean bean = new EventEPTResultBean();
            bean.setSubmitEPTSuccess(true);
            bean.setResultBean(resultBean);
            EventBus.getDefault().post(bean);

            App.finishActivity(EPTMainActivity.class);
            Intent intent = new Intent(this, EPTReportActivity.class);
            intent.putExtra("id_warmUp", warmUpId);
            intent.putExtra("result", resultBean);
            startActivity(intent);
            finish();
        }
    }

    @Override
    @OnClick({R.id.iv_left_arrow})
    public void onClick(View view) {
        // Taps rejected by AntiShake.check are ignored. The dialog buttons and the error row
        // reach this method through setOnClickListener(this); only the back arrow arrives through
        // the binding.
        if (!AntiShake.check(view.getId()))
            switch (view.getId()) {
                case R.id.iv_left_arrow:
                    showExitDialog();
                    break;
                case R.id.ll_error:
                    viewPager.setVisibility(View.VISIBLE);
                    ll_error.setVisibility(View.GONE);
                    // Retries the same request that initView chose: warm-up or main questions in a
                    // test, or EPT_REVIEW in review.
                    if (doExercise) {
                        if (warmUpId == 1) presenter.getWarmUpQuestions(englishLevel);
                        else presenter.getQuestions(englishLevel, warmUpScore, isFirstEpt);
                    } else OkGoUtils.post(presenter.context, GlobalConstants.EPT_REVIEW_URL, null, new EPTCallback(presenter, presenter.activity, true, ""));
                    break;
                case R.id.btn_ok:
                    if (exitDialog != null) exitDialog.dismiss();
                    finish();
                    break;
                case R.id.btn_cancel:
                    if (exitDialog != null) exitDialog.dismiss();
                    break;
                case R.id.btn_finish:
                    if (resultDialog != null) resultDialog.dismiss();
                    finish();
                    break;
                case R.id.btn_submit_result:
                    if (resultDialog != null) resultDialog.dismiss();
                    // Resends using the elapsedSeconds computed when message 2 first submitted.
                    presenter.submitResult(englishLevel, elapsedSeconds, recordId, saveOptions, isFirstEpt);
                    break;
            }
    }

    @Override
    public void onBackPressed() {
        // If the video player consumes the back press, the exit dialog is not shown.
        if (Jzvd.backPress()) return;

        showExitDialog();
    }

    public final void showExitDialog() {
        if (doExercise) {
            // Leaves without asking when nothing has been answered, unless this is a first EPT
            // past the warm-up. warmUpId 1 with no answers finishes at once, while isFirstEpt true
            // with warmUpId 2 always asks. Review mode always finishes.
            if ((!isFirstEpt || warmUpId == 1) && (saveOptions == null || saveOptions.size() == 0)) {
                finish();
                return;
            }

            if (exitDialog == null) {
                View view = LayoutInflater.from(this).inflate(R.layout.dialog_ept_exit, null);
                TextView tv_title = (TextView) view.findViewById(R.id.tv_ept_exit_title);
                TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
                View btn_cancel = view.findViewById(R.id.btn_cancel);
                View btn_ok = view.findViewById(R.id.btn_ok);
                tv_content.setText(R.string.text_ept_exit_content);
                tv_title.setTypeface(typeface);
                btn_cancel.setOnClickListener(this);
                btn_ok.setOnClickListener(this);
                exitDialog = DialogUtils.dialog_base(this, view);
            }
            exitDialog.show();
        } else finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onDestroy() {
        // Releases MusicPlayEngine, stops the shake and the vibration, and closes both dialogs.
        // Queued messages are dropped so that no handler step runs on a destroyed activity, and
        // then all videos are released.
        super.onDestroy();
        MusicPlayEngine.Destroy();
        if (shakeAnimation != null) {
            shakeAnimation.cancel();
            shakeAnimation = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
        if (exitDialog != null) exitDialog.dismiss();
        if (resultDialog != null) resultDialog.dismiss();
        messageHandler.removeCallbacksAndMessages(null);
        Jzvd.releaseAllVideos();
    }
}
