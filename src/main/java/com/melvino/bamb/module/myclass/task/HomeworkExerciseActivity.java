/*
 * Runs a paged single-choice homework quiz. initData requests the question list, and
 * setHomeworkExerciseInfo builds a pager that cannot be swiped and resumes after the last answered
 * question. setContentView then redraws the question area (text, video, image or audio) for
 * current_page. saveOption holds the pending choice, the next and commit buttons send it to the
 * presenter, and the presenter callbacks submitTaskItemResult, recordUseTime and submitTaskResult
 * advance the page, submit the whole task or open the share screen. error_code and direct_finish
 * tell those callbacks which step of the commit or exit sequence is running. play_question decides
 * whether audio state is shown on the question's icon or passed to the current answer fragment.
 */
package com.melvino.bamb.module.myclass.task;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.melvino.bamb.R;
import com.melvino.bamb.app.App;
import com.melvino.bamb.base.BaseActivity;
import com.melvino.bamb.model.DoHomeWorkBean;
import com.melvino.bamb.model.HomeworkExerciseBean;
import com.melvino.bamb.model.SavePageOptionBean;
import com.melvino.bamb.model.SubmitTaskResultBean;
import com.melvino.bamb.model.WordPreviewListBean;
import com.melvino.bamb.model.event.EventReadBookFinishBean;
import com.melvino.bamb.module.adapter.MyPagerHomeworkExerciseAdapter;
import com.melvino.bamb.play.music.MusicPlayEngine;
import com.melvino.bamb.play.music.VoicePlayerInterface;
import com.melvino.bamb.utils.AppImageLoader;
import com.melvino.bamb.utils.DialogUtils;
import com.melvino.bamb.utils.DisplayUtil;
import com.melvino.bamb.utils.StatusBarUtil;
import com.melvino.bamb.utils.StringUtil;
import com.melvino.bamb.views.MyViewPager;
import com.melvino.bamb.views.SquareLayout_height;
import com.hjq.toast.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifImageView;

// 作业测试模块
// 翻页时提交当前答案，最后一页提交作业后跳转分享页

public class HomeworkExerciseActivity extends BaseActivity implements HomeworkContract.IHomeworkView, VoicePlayerInterface, View.OnClickListener {

    @BindView(R.id.tv_page_num)
    TextView tv_page_num;
    @BindView(R.id.vp_answer)
    MyViewPager vp_answer;
    @BindView(R.id.tv_question)
    TextView tv_question;
    @BindView(R.id.fl_question)
    FrameLayout fl_question;
    @BindView(R.id.sl_pic)
    SquareLayout_height sl_pic;
    @BindView(R.id.iv_question)
    RoundedImageView iv_question;
    @BindView(R.id.fl_audio)
    LinearLayout fl_audio;
    @BindView(R.id.jz_video)
    JzvdStd mJzvdStd;
    @BindView(R.id.iv_audio)
    ImageView iv_audio;
    @BindView(R.id.gif_audio)
    GifImageView gif_audio;
    @BindView(R.id.tv_audio)
    TextView tv_audio;
    @BindView(R.id.ll_commit)
    LinearLayout ll_commit;
    @BindView(R.id.fl_video)
    FrameLayout fl_video;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.rl_title)
    FrameLayout rl_title;
    @BindView(R.id.iv_next_page)
    ImageView iv_next_page;

    @BindView(R.id.ll_content)
    FrameLayout ll_content;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.ll_error)
    LinearLayout ll_error;
    /**
     * Commit stage used by the confirm button: 1 means use time must be recorded first, 2 is set
     * while the current page's answer still has to be sent, and 3 is set once the whole-task
     * submit has been requested.
     */
    private int error_code = 1;

    private List<HomeworkExerciseBean.ListBean> exerciseBeans;
    private int item_id;
    private HomeworkPresenter homeworkPresenter;
    /**
     * Index into exerciseBeans and the pager position; it only grows through next_page or the
     * resume search, and both keep it below the list size.
     */
    private int current_page = 0;
    private Typeface font;

    // 提交当前页的
    public SavePageOptionBean savePageOptionBean;

    private MyPagerHomeworkExerciseAdapter mAdapter;

    private Animation shakeAnimation;
    private CycleInterpolator cycleInterpolator;
    private Vibrator shakeVibrator;
    /**
     * True while the audio engine is meant to play the question's own clip, so playView toggles
     * the question icon; when false, play and pause are passed to the current answer fragment
     * instead.
     */
    public Boolean play_question = true;

    private Dialog dialog_back;
    private Dialog dialog_submit_task_item;

    /**
     * Set when the question list arrives and passed to the presenter's recordUseTime on every exit
     * or commit path.
     */
    private Date startTime;
    /**
     * Read by the recordUseTime callback: true means just close the screen, false means carry on
     * to submit the answer or the task.
     */
    private boolean direct_finish = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homework_exercise;
    }

    @Override
    protected void initView() {
        StatusBarUtil.showBar(getWindow(), true);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Falls back to 1 when the launching intent carries no id.
        item_id = getIntent().getIntExtra("item_id", 1);

        // 出错震动
        shakeVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Moves the answer pager 10 px sideways over 500 ms; the CycleInterpolator(4) below turns
        // this into four back-and-forth swings for a wrong answer.
        shakeAnimation = new TranslateAnimation(0, 10, 0, 0);
        shakeAnimation.setDuration(500);
        cycleInterpolator = new CycleInterpolator(4);
        shakeAnimation.setInterpolator(cycleInterpolator);

        setViewParams();

        font = ResourcesCompat.getFont(App.mContext, R.font.hkhbw12);
        // Shows the page label as 0 of 0 until the list arrives and setContentView fills in real
        // numbers.
        tv_page_num.setText(getString(R.string.page_num,0,0));
    }

    /**
     * Scales each margin and height from a 375 x 812 design size against the real window,
     * multiplying before dividing to keep integer precision; on a window 1624 high the title's top
     * margin is 1624*54/812 = 108. The casts require each view's parent to be the layout type
     * named.
     */
    private void setViewParams(){
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_title.getLayoutParams();
        layoutParams.topMargin = DisplayUtil.getWindowHeight() * 54 / 812;
        rl_title.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) vp_answer.getLayoutParams();
        linearLayoutParams.topMargin = DisplayUtil.getWindowHeight() * 11 / 812;
        linearLayoutParams.leftMargin = DisplayUtil.getWindowWidth() * 15 / 375;
        linearLayoutParams.rightMargin = DisplayUtil.getWindowWidth() * 15 / 375;
        linearLayoutParams.bottomMargin = DisplayUtil.getWindowHeight() * 13 / 812;
        vp_answer.setLayoutParams(linearLayoutParams);

        LinearLayout.LayoutParams linearLayoutParams1 = (LinearLayout.LayoutParams) fl_question.getLayoutParams();
        linearLayoutParams1.height = DisplayUtil.getWindowHeight() * 165 / 812;
        linearLayoutParams1.topMargin = DisplayUtil.getWindowHeight() * 10 / 812;
        linearLayoutParams1.bottomMargin = DisplayUtil.getWindowHeight() * 10 / 812;
        fl_question.setLayoutParams(linearLayoutParams1);

        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) fl_audio.getLayoutParams();
        frameLayoutParams.height = DisplayUtil.getWindowHeight() * 49 / 812;
        frameLayoutParams.topMargin = DisplayUtil.getWindowHeight() * 6 / 812;
        fl_audio.setLayoutParams(frameLayoutParams);

        FrameLayout.LayoutParams frameLayoutParams1 = (FrameLayout.LayoutParams) fl_video.getLayoutParams();
        // Width is taken from the window height, not the width, so the video frame keeps its
        // proportion to the height-scaled question area.
        frameLayoutParams1.width = DisplayUtil.getWindowHeight() * 294 / 812;
        fl_video.setLayoutParams(frameLayoutParams1);

        LinearLayout.LayoutParams linearLayoutParams2 = (LinearLayout.LayoutParams) ll_bottom.getLayoutParams();
        linearLayoutParams2.height = DisplayUtil.getWindowHeight() * 34 / 812;
        linearLayoutParams2.leftMargin = DisplayUtil.getWindowWidth() * 16 / 375;
        linearLayoutParams2.rightMargin = DisplayUtil.getWindowWidth() * 16 / 375;
        linearLayoutParams2.bottomMargin = DisplayUtil.getWindowHeight() * 19 / 812;
        ll_bottom.setLayoutParams(linearLayoutParams2);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        homeworkPresenter = new HomeworkPresenter(this, this);
        // The list arrives in setHomeworkExerciseInfo; a failure arrives in getError.
        homeworkPresenter.getHomeworkExercise(item_id);
    }

    @OnClick({R.id.iv_back, R.id.iv_next_page, R.id.fl_audio, R.id.fl_video, R.id.ll_commit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                back();
                break;
            case R.id.fl_audio:
                // 正在播放点击停止
                if (MusicPlayEngine.getInstance().isPlaying() || MusicPlayEngine.getInstance().getMusicPlayerState() == 1) {
                    MusicPlayEngine.getInstance().stopMusic();
                    if (!play_question){
                        play_question = true;
                        MusicPlayEngine.getInstance().playVoice(exerciseBeans.get(current_page).getAccessory(), this, this);
                    }
                }else {
                    play_question = true;
                    MusicPlayEngine.getInstance().playVoice(exerciseBeans.get(current_page).getAccessory(), this, this);
                }
                break;
            case R.id.fl_video:
                stopMusic();
                break;
            case R.id.iv_next_page:
                // Only a chosen answer can be sent; on success the presenter calls
                // submitTaskItemResult, which moves to the next page.
                if (savePageOptionBean != null) {
                    homeworkPresenter.submitTasExercise(savePageOptionBean);
                } else {
                    ToastUtils.show(R.string.not_do_homework);
                }
                break;
            case R.id.ll_commit:
                // 提交作业
                if (savePageOptionBean != null) {
                    // Builds the confirm dialog; both of its buttons use this listener, so their
                    // taps come back through the btn_dialog_left and btn_dialog_right cases.
                    View view = LayoutInflater.from(this).inflate(R.layout.dialog_bg_white, null);
                    TextView tv_dialog_title = view.findViewById(R.id.tv_dialog_title);
                    TextView tv_dialog_content = view.findViewById(R.id.tv_dialog_content);
                    Button btn_dialog_left = view.findViewById(R.id.btn_dialog_left);
                    Button btn_dialog_right = view.findViewById(R.id.btn_dialog_right);
                    tv_dialog_title.setTypeface(font);
                    tv_dialog_title.setText(R.string.commit_task);
                    tv_dialog_content.setText(R.string.commit_task_content);
                    tv_dialog_title.setTextColor(getColor(R.color.yellow_eba12b));
                    tv_dialog_content.setTextColor(getColor(R.color.yellow_eba12b));
                    btn_dialog_left.setBackgroundResource(R.mipmap.btn_blue);
                    btn_dialog_right.setBackgroundResource(R.mipmap.btn_yellow);
                    btn_dialog_left.setText(R.string.cancel);
                    btn_dialog_right.setText(R.string.confirm);
                    btn_dialog_left.setOnClickListener(this);
                    btn_dialog_right.setOnClickListener(this);
                    dialog_submit_task_item = DialogUtils.dialog_base(this, view);
                    dialog_submit_task_item.show();
                } else {
                    ToastUtils.show(R.string.not_do_homework);
                }
                break;
            case R.id.btn_dialog_left:
                dialog_submit_task_item.dismiss();
                break;
            case R.id.btn_dialog_right:
                // The null check covers a confirm tap reaching here without the dialog having been
                // built.
                if (dialog_submit_task_item != null){
                    dialog_submit_task_item.dismiss();
                }
                // 正常的返回
                if (error_code == 1){
                    direct_finish = false;
                    homeworkPresenter.recordUseTime(item_id,startTime);
                    return;
                }
                // 当没有提交该页的时候提交
                if (error_code == 2){
                    homeworkPresenter.submitTasExercise(savePageOptionBean);
                    return;
                }
                // 只是点了最后一题的提交
                homeworkPresenter.submitTask(item_id);
                break;
            case R.id.ll_error:
                // The retry tap restores the content area and reloads the list from the start.
                ll_content.setVisibility(View.VISIBLE);
                ll_error.setVisibility(View.GONE);
                homeworkPresenter.getHomeworkExercise(item_id);
                break;
            case R.id.btn_no_back:
                dialog_back.dismiss();
                break;
            case R.id.btn_back:
                // direct_finish true makes the recordUseTime callback close the screen once the
                // time is stored.
                dialog_back.dismiss();
                direct_finish = true;
                homeworkPresenter.recordUseTime(item_id,startTime);
                break;
        }
    }

    /**
     * Advances only if a later question exists, so on the last page it does nothing. The pending
     * answer is cleared so the next button needs a fresh choice.
     */
    private void next_page() {
        // 还能还条目
        if (current_page + 1 < exerciseBeans.size()) {
            resetPlay();
            current_page ++;
            // 重置条目
            savePageOptionBean = null;
            setContentView();
        }
    }

    private void stopMusic() {
        if (MusicPlayEngine.getInstance().isPlaying() || MusicPlayEngine.getInstance().getMusicPlayerState() == 1) {
            MusicPlayEngine.getInstance().stopMusic();
        }
    }

    /**
     * Stops audio and pauses video from the previous page, clears the pending answer and scrolls
     * the pager. Only the last page shows commit instead of the next arrow: with 5 questions and
     * current_page 4 the label reads 5 of 5 and commit appears.
     */
    private void setContentView() {
        resetPlay();
        savePageOptionBean = null;
        vp_answer.setCurrentItem(current_page, true);

        if (current_page + 1 == exerciseBeans.size()) {
            ll_commit.setVisibility(View.VISIBLE);
            iv_next_page.setVisibility(View.GONE);
        } else {
            ll_commit.setVisibility(View.INVISIBLE);
            iv_next_page.setVisibility(View.VISIBLE);
        }
        tv_page_num.setText(getString(R.string.page_num,current_page + 1,exerciseBeans.size()));


        // Prefixes the text with its 1-based number, e.g. page index 2 gives "3." plus the
        // question.
        tv_question.setText(current_page + 1 + "." + exerciseBeans.get(current_page).getQuestion());
        // Type codes 0 to 3 choose which media block shows; any other code leaves the previous
        // page's visibility in place.
        if (exerciseBeans.get(current_page).getType() == 0) {
            // 文本单选题
            setQuestionType(4, 4, 4, 0);
        } else if (exerciseBeans.get(current_page).getType() == 1) {
            // 视频题
            setQuestionType(4, 4, 0, 0);
            Jzvd.NORMAL_ORIENTATION = 0;
            mJzvdStd.setUp(exerciseBeans.get(current_page).getAccessory(), "", 0);
        } else if (exerciseBeans.get(current_page).getType() == 2) {
            // 图片单选题
            setQuestionType(0, 4, 4, 0);
            AppImageLoader.LoadImage(exerciseBeans.get(current_page).getAccessory(), iv_question);
        } else if (exerciseBeans.get(current_page).getType() == 3) {
            // 音频单选题
            setQuestionType(4, 0, 4, 0);
            // The duration label is worked out from the attachment address each time the page is
            // shown.
            String audioLong = StringUtil.getMusicDuration(exerciseBeans.get(current_page).getAccessory());
            tv_audio.setText(audioLong);
        }


    }

    /**
     * Arguments are View visibility constants (0 VISIBLE, 4 INVISIBLE, 8 GONE); parameter names
     * shadow the fields, hence the this. prefixes. The question text is hidden when GONE is asked
     * for or when its text is empty, whatever was requested.
     */
    private void setQuestionType(int iv_question, int fl_audio, int fl_video, int tv_question) {
        sl_pic.setVisibility(iv_question);
        this.fl_audio.setVisibility(fl_audio);
        this.fl_video.setVisibility(fl_video);
        if (tv_question == View.GONE || exerciseBeans.get(current_page).getQuestion().isEmpty()) {
            this.tv_question.setVisibility(View.GONE);
        } else {
            this.tv_question.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void setHomeworkInfo(DoHomeWorkBean doHomeWorkBean) {

    }

    @Override
    public void setHomeworkExerciseInfo(HomeworkExerciseBean homeworkExerciseBean) {
        // Use time is counted from when the questions arrive, not from when the screen opened.
        startTime = new Date();
        // A null list leaves the screen as it is; an empty list shows the empty view and builds no
        // pager.
        if (homeworkExerciseBean.getList() != null) {
            exerciseBeans = homeworkExerciseBean.getList();

            if (exerciseBeans.size() > 1) {
                iv_next_page.setVisibility(View.VISIBLE);
            }
            if (exerciseBeans.size() <= 0) {
                ll_content.setVisibility(View.INVISIBLE);
                ll_empty.setVisibility(View.VISIBLE);
                return;
            }

            mAdapter = new MyPagerHomeworkExerciseAdapter(getSupportFragmentManager(), exerciseBeans);
            vp_answer.setAdapter(mAdapter);
            // Swiping is off so pages change only after a successful submit. The offscreen limit
            // equals the list size so every answer page stays attached, which lets playView reach
            // the current fragment.
            vp_answer.setCanScroll(false);
            vp_answer.setOffscreenPageLimit(exerciseBeans.size());
            // Resumes after the last answered question: with 5 questions, a match at index 2 gives
            // page 3, while a match at the last index 4 stays on 4. With no match the page stays
            // at its current value.
            for (int i = 0; i < exerciseBeans.size(); i++) {
                // 找到上次做完的,从下一页开始
                if (homeworkExerciseBean.getLast_do_id() == exerciseBeans.get(i).getId()) {
                    if (i + 1 > exerciseBeans.size() - 1) {
                        current_page = i;
                    } else {
                        current_page = i + 1;
                    }
                    break;
                }
            }
            setContentView();

        }
    }

    @Override
    public void setHomeworkWordViewInfo(WordPreviewListBean wordPreviewListBean) {

    }

    @Override
    public void getEmpty() {

    }

    /**
     * Called once the presenter accepts a page answer. It posts the finish event; on the last page
     * it moves to stage 3 and submits the whole task, and otherwise it moves to the next question.
     */
    @Override
    public void submitTaskItemResult() {
        EventBus.getDefault().post(new EventReadBookFinishBean(true));
        if (current_page + 1 == exerciseBeans.size()) {
            error_code = 3;
            homeworkPresenter.submitTask(item_id);
            return;
        }
        next_page();
    }

    @Override
    public void submitTaskResult(SubmitTaskResultBean resultBean) {
        // Hands the result, work id and an origin tag to the share screen and then closes this
        // one, so going back does not return to the finished quiz.
        Intent intent = new Intent(this, ShareTaskActivity.class);
        intent.putExtra("resultBean",resultBean);
        intent.putExtra("item_id",item_id);
        intent.putExtra("whereCome","exercise");
        startActivity(intent);
        EventBus.getDefault().post(new EventReadBookFinishBean(true));
        finish();
    }

    @Override
    public void shareToTaskShowSuccess() {

    }

    @Override
    public void recordUseTime() {
        // direct_finish false means the commit flow is running. If a choice is still pending it is
        // sent first (stage 2), and on the last page submitTaskItemResult then submits the task.
        // With nothing pending the task is submitted at once (stage 3).
        if (!direct_finish){
              // 当前页未提交
            if (savePageOptionBean != null){
                error_code = 2;
                homeworkPresenter.submitTasExercise(savePageOptionBean);
                return;
            } else {  // 当前页已提交
                error_code = 3;
                homeworkPresenter.submitTask(item_id);
                return;
            }
        } else {
            finish();
        }
    }

    @Override
    public void getError(String error) {
        // Hides the content and makes the error area tappable; its tap reaches the ll_error case,
        // which retries the load.
        ll_content.setVisibility(View.INVISIBLE);
        ll_error.setVisibility(View.VISIBLE);
        ll_error.setOnClickListener(this);
    }

    /**
     * Stops any active audio and resets its indicator through playView(1), then pauses whatever
     * video is playing, so nothing carries over to another page.
     */
    private void resetPlay() {
        if (MusicPlayEngine.getInstance().isPlaying() || MusicPlayEngine.getInstance().getMusicPlayerState() == 1) {
            MusicPlayEngine.getInstance().stopMusic();
            playView(1);
        }
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void playVoiceBegin() {
        // Playback start maps to state 0; pause, failure, finish and prepare errors all map to
        // state 1, and a successful prepare changes nothing.
        playView(0);
    }

    @Override
    public void playVoicePause() {
        playView(1);
    }

    @Override
    public void playVoiceFail() {
        playView(1);
    }

    @Override
    public void playVoiceFinish() {
        playView(1);
    }

    @Override
    public void playVoicePrepared() {

    }

    @Override
    public void playVoicePreparedError() {
        playView(1);
    }

    /**
     * State 0 shows playing and state 1 shows stopped, either on the question's icon and animation
     * or through the current fragment's startPlay and pausePlay. It needs the pager adapter, so it
     * only works once the list has loaded.
     */
    public void playView(int state) {

        HomeworkExerciseFragment fragment = (HomeworkExerciseFragment) vp_answer.getAdapter().instantiateItem(vp_answer, current_page);

        if (state == 0) {
            if (play_question){
                iv_audio.setVisibility(View.INVISIBLE);
                gif_audio.setVisibility(View.VISIBLE);
            } else {
                fragment.startPlay();
            }
        } else if (state == 1) {
            if (play_question){
                iv_audio.setVisibility(View.VISIBLE);
                gif_audio.setVisibility(View.INVISIBLE);
            } else {
                fragment.pausePlay();
            }
        }
    }

    /**
     * Replaces any unsent choice for the current question, so only the last tap on a page is
     * submitted.
     */
    public void saveOption(int option_id) {
        savePageOptionBean = new SavePageOptionBean();
        savePageOptionBean.setQuestion_id(exerciseBeans.get(current_page).getId());
        savePageOptionBean.setOption_id(option_id);
    }

    public void shake() {
        vp_answer.startAnimation(shakeAnimation);
        // Pattern {0, 500} starts at once, vibrates for 500 ms and, with repeat index -1, does not
        // repeat.
        shakeVibrator.vibrate(new long[]{0, 500}, -1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onBackPressed() {
        // The video player gets the back key first; only if it does not use it does the quiz exit
        // flow run.
        if (Jzvd.backPress()) {
            return;
        }
        back();
    }

    /**
     * With no pending answer the screen records use time and closes at once. Otherwise it asks for
     * confirmation, and that dialog's btn_no_back and btn_back buttons return through onClick.
     */
    private void back() {
        direct_finish = true;
        // 还未做题,直接返回
        if (savePageOptionBean == null) {
            direct_finish = true;
            homeworkPresenter.recordUseTime(item_id,startTime);
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_book, null);
        TextView tv_look_out = view.findViewById(R.id.tv_look_out);
        tv_look_out.setTypeface(font);
        TextView tv_dialog_content = view.findViewById(R.id.tv_dialog_content);
        tv_dialog_content.setText(getString(R.string.book_back_1));
        view.findViewById(R.id.btn_no_back).setOnClickListener(this);
        view.findViewById(R.id.btn_back).setOnClickListener(this);
        dialog_back = DialogUtils.dialog_base(this, view);
        dialog_back.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared audio engine, cancels the shake and vibration, dismisses any open
        // dialog so no window outlives the activity, and frees all video players.
        MusicPlayEngine.Destroy();
        if (shakeAnimation != null) {
            shakeAnimation.cancel();
            shakeAnimation = null;
        }
        if (shakeVibrator != null) {
            shakeVibrator.cancel();
            shakeVibrator = null;
        }
        if (dialog_back != null) {
            dialog_back.dismiss();
        }
        if (dialog_submit_task_item != null) {
            dialog_submit_task_item.dismiss();
        }
        Jzvd.releaseAllVideos();
    }
}
