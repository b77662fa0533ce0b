/*
 * Runs a word-reading homework item one word at a time: it loads the word list through
 * HomeworkPresenter, shows the current word in a banner the user cannot swipe, and plays its model
 * mp3. It then records the student reading it through RecordUtils, turns the evaluation result
 * into a scored result with a star dialog, and submits that result before moving to the next word.
 * Presenter callbacks drive the sequence: after an item is saved the page advances, and after the
 * last one the whole task is submitted and ShareTaskActivity opens. current_page,
 * saveClickLearnBean, isPlayMusic, error_code and direct_finish are shared state that tells each
 * callback what to do next. The mp3, record and next-page actions index wordPreviewList, which is
 * only set once setHomeworkWordViewInfo has run.
 */
package com.melvino.bamb.module.myclass.task;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvino.bamb.R;
import com.melvino.bamb.app.App;
import com.melvino.bamb.base.BaseActivity;
import com.melvino.bamb.model.DoHomeWorkBean;
import com.melvino.bamb.model.HomeworkExerciseBean;
import com.melvino.bamb.model.SaveClickLearnBean;
import com.melvino.bamb.model.SubmitTaskResultBean;
import com.melvino.bamb.model.WordPreviewListBean;
import com.melvino.bamb.model.event.EventReadBookFinishBean;
import com.melvino.bamb.module.adapter.HomeworkWordPreviewAdapter;
import com.melvino.bamb.play.music.MusicPlayEngine;
import com.melvino.bamb.play.music.VoicePlayerInterface;
import com.melvino.bamb.play.record.RecordInterface;
import com.melvino.bamb.play.record.RecordUtils;
import com.melvino.bamb.play.soundpool.SoundPoolEngine;
import com.melvino.bamb.utils.DialogUtils;
import com.melvino.bamb.utils.StatusBarUtil;
import com.melvino.bamb.utils.permission.PermissionUtil;
import com.melvino.bamb.views.MyDialogCancelListener;
import com.hjq.toast.ToastUtils;
import com.skyfishjy.library.RippleBackground;
import com.tencent.taisdk.TAIOralEvaluationRet;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifImageView;

/**
 * Acts as the presenter's view, the player's and recorder's callback target, and the click handler
 * for both the bound views and the dialog buttons it inflates.
 */
public class HomeworkWordPreviewActivity extends BaseActivity implements HomeworkContract.IHomeworkView, VoicePlayerInterface, RecordInterface, View.OnClickListener {

    @BindView(R.id.iv_play_mp3)             ImageView iv_play_mp3;
    @BindView(R.id.gif_play_mp3)            GifImageView gif_play_mp3;
    @BindView(R.id.tv_play_record)          TextView tv_play_record;
    @BindView(R.id.gif_play_record)         GifImageView gif_play_record;

    @BindView(R.id.tv_content)              TextView    tv_content;
    @BindView(R.id.tv_dialog_score)         TextView    tv_dialog_score;
    @BindView(R.id.tv_repeat_after)         TextView    tv_repeat_after;
    @BindView(R.id.tv_page_num)             TextView    tv_page_num;
    @BindView(R.id.gif_repeat_after)        GifImageView    gif_repeat_after;
    @BindView(R.id.rippleBackground)        RippleBackground    rippleBackground;

    @BindView(R.id.ll_commit)               LinearLayout    ll_commit;
    @BindView(R.id.iv_next_page)            ImageView   iv_next_page;
    @BindView(R.id.banner)                  Banner    banner;
    @BindView(R.id.ll_empty)                LinearLayout    ll_empty;
    @BindView(R.id.ll_error)                LinearLayout    ll_error;
    @BindView(R.id.ll_book)                 LinearLayout ll_book;

    /**
     * Step the submit confirmation resumes from: 1 uploads the use time first, 2 resubmits the
     * current item, any other value submits the whole task. recordUseTime and submitTaskItemResult
     * move it to 2 or 3, so pressing confirm again does not repeat steps already done.
     */
    private int error_code = 1;
    /**
     * Chooses which play/pause pair the MusicPlayEngine callbacks update, because both sounds
     * share one player.
     */
    private int isPlayMusic = 1; // 当前播放类型 1 mp3 2 录音
    private PermissionUtil permissionUtil;
    private Dialog dialog_loading, dialog_back, dialog_score, dialog_submit_task_item;
    private Typeface font;
    private ObjectAnimator objectAnimator;
    /**
     * Zero-based index into wordPreviewList; the page counter shows it plus one.
     */
    private int current_page = 0;
    private List<WordPreviewListBean.ListBean> wordPreviewList;
    /**
     * Scored result for the current word. It stays null until a non-zero evaluation arrives and is
     * cleared on every page change. It gates playing the recording, next page, the commit dialog,
     * the leave dialog and the ripple prompt.
     */
    private SaveClickLearnBean saveClickLearnBean;
    private int item_id;
    /**
     * Set when the word list arrives and passed to every recordUseTime call, so the reported time
     * starts at loading rather than at creation.
     */
    private Date startTime;

    /**
     * Read by the recordUseTime callback: when true it finishes, and when false it goes on to
     * submit the item or the task.
     */
    private boolean direct_finish = true; // 上传完上传时间后 是否直接finish掉

    private HomeworkPresenter previewPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homework_word_preview;
    }

    @Override
    protected void initView() {
        StatusBarUtil.showBar(getWindow(), true);
        StatusBarUtil.setImmersiveStatusBar(HomeworkWordPreviewActivity.this, true);

        // Keeps the screen awake while this window is shown, so listening and recording are not
        // cut off by the display timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        permissionUtil = new PermissionUtil(this);

        permissionUtil.getSDPermission(2);
        // Registers this activity as the recorder's callback target, so startRecord, stopRecord,
        // onEvaluationData, onEndOfSpeech and onErrorRecord arrive here.
        RecordUtils.getInstance().init(HomeworkWordPreviewActivity.this, this);
        // Falls back to item 1 when the intent carries no item_id.
        item_id = getIntent().getIntExtra("item_id", 1);
        font = ResourcesCompat.getFont(App.mContext, R.font.hkhbw12);
        // Shows a 0/0 counter until setContentView writes the real position.
        tv_page_num.setText(getString(R.string.page_num, 0, 0));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        previewPresenter =  new HomeworkPresenter(HomeworkWordPreviewActivity.this, this);
        // The response arrives in setHomeworkWordViewInfo, or in getError on failure.
        previewPresenter.getHomeworkWord(item_id);
        // The adapter starts without data; setHomeworkWordViewInfo fills it with setDatas. Swiping
        // is disabled, so only setCurrentItem in setContentView changes the page. The page
        // listener only logs.
        banner.setAdapter(new HomeworkWordPreviewAdapter(this, null), false)
                .setIndicator(new CircleIndicator(this), false)
                .isAutoLoop(false)
                .setUserInputEnabled(false) // 开启或禁用轮播 false 不允许滑动
                .setBannerGalleryEffect(20, 30, 0.95f)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        Log.i("homework_word_preview", "---------------onPageScrolled-------------position == "+position+"   positionOffset == "+positionOffset+"   positionOffsetPixels == "+positionOffsetPixels);
                    }

                    @Override
                    public void onPageSelected(int position) {
                        Log.i("homework_word_preview", "---------------onPageSelected-------------position == "+position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        Log.i("homework_word_preview", "---------------onPageScrollStateChanged-------------state == "+state);
                    }
                });

    }

    /**
     * Dialog buttons and ll_error are not in the annotation; they reach this method because
     * setOnClickListener(this) is called on them when their views are inflated or the error panel
     * appears.
     */
    @OnClick({R.id.iv_next_page, R.id.iv_play_mp3, R.id.gif_repeat_after, R.id.gif_play_mp3, R.id.tv_play_record, R.id.gif_play_record, R.id.iv_back, R.id.rippleBackground, R.id.ll_commit})
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.iv_back:
                back();
                break;
            case R.id.tv_play_record:
                if (saveClickLearnBean != null)
                {
                    playMusic(true, saveClickLearnBean.getMp3());
                }else
                {
                    ToastUtils.show(R.string.not_record);
                }
                break;
            case R.id.iv_play_mp3:
                // Stops the record prompt while the model audio plays; playVoiceFinish restarts it
                // if no result exists yet.
                rippleBackground.stopRippleAnimation();
                playMusic(false, wordPreviewList.get(current_page).getMp3());
                break;
            // Tapping the animated icon pauses the shared player; the playVoicePause callback then
            // swaps the static icon back.
            case R.id.gif_play_mp3:
            case R.id.gif_play_record:
                MusicPlayEngine.getInstance().pause();
                break;
            case R.id.ll_error:
                //重新请求数据
                ll_error.setVisibility(View.GONE);
                previewPresenter.getHomeworkWord(item_id);
                break;
            // The gif only shows during recording. Stopping with true asks for scoring, so the
            // stopRecord callback opens the loading dialog until the evaluation arrives.
            case R.id.gif_repeat_after:
                recordFinish();
                RecordUtils.getInstance().stopRecord(true);
                break;
            case R.id.ll_commit:
                if (saveClickLearnBean != null)
                {
                    //提交任务弹窗
                    View view_word_commit_dialog = LayoutInflater.from(HomeworkWordPreviewActivity.this).inflate(R.layout.dialog_bg_white, null);
                    TextView tv_dialog_title            = view_word_commit_dialog.findViewById(R.id.tv_dialog_title);
                    TextView tv_dialog_content          = view_word_commit_dialog.findViewById(R.id.tv_dialog_content);
                    Button btn_dialog_left              = view_word_commit_dialog.findViewById(R.id.btn_dialog_left);
                    Button btn_dialog_right             = view_word_commit_dialog.findViewById(R.id.btn_dialog_right);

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
                    dialog_submit_task_item = DialogUtils.dialog_base(HomeworkWordPreviewActivity.this, view_word_commit_dialog);
                    dialog_submit_task_item.show();
                }else
                {
                    ToastUtils.show(R.string.not_do_homework);
                }

                break;
            // Does not advance by itself: it saves the current result, and submitTaskItemResult
            // moves to the next page once the presenter confirms.
            case R.id.iv_next_page:
                if (RecordUtils.getInstance().isRecording())
                {
                    ToastUtils.show(R.string.recoding);
                    return;
                }
                if (saveClickLearnBean != null)
                {
                    previewPresenter.submitTaskWordView(saveClickLearnBean);
                }else
                {
                    ToastUtils.show(R.string.not_do_homework);
                }
                break;
            case R.id.rippleBackground:
                // Without microphone permission it only requests it; the user has to tap again
                // once permission is granted.
                if (!AndPermission.hasPermissions(HomeworkWordPreviewActivity.this, Permission.Group.MICROPHONE))
                {
                    permissionUtil.getMicroPhonePermission();
                    return;
                }
                // Stops any playback first so the player is not running during the recording.
                resetMusic();
                rippleBackground.stopRippleAnimation();
                rippleBackground.setVisibility(View.GONE);
                gif_repeat_after.setVisibility(View.VISIBLE);
                // Records against the current word's text, which the evaluator scores.
                RecordUtils.getInstance().startRecord(wordPreviewList.get(current_page).getText(), 1);
                break;
            case R.id.btn_dialog_right:
                if (dialog_submit_task_item != null) dialog_submit_task_item.dismiss();
                // Example with error_code 1: confirm uploads the time with direct_finish false.
                // recordUseTime then sets 2 and submits the item, and submitTaskItemResult on the
                // last page sets 3 and submits the task, which ends in submitTaskResult.
                if (error_code == 1)
                {
                    direct_finish = false;
                    previewPresenter.recordUseTime(item_id, startTime);
                }else if (error_code == 2)
                {
                    previewPresenter.submitTaskWordView(saveClickLearnBean);
                }else
                {
                    previewPresenter.submitTask(item_id);
                }

                break;
            case R.id.btn_dialog_left:
                dialog_submit_task_item.dismiss();
                break;
            case R.id.btn_dialog_score_commit:
                // Closing the score dialog also stops the result sound and the rotating light
                // started in onEvaluationData.
                SoundPoolEngine.getInstance().pauseAll();
                if (objectAnimator != null) objectAnimator.cancel();
                dialog_score.dismiss();
                break;
            case R.id.btn_back:// 离开
                dialog_back.dismiss();
                // Leaving uploads the use time; because direct_finish is true, the recordUseTime
                // callback then finishes the activity.
                direct_finish = true;
                previewPresenter.recordUseTime(item_id, startTime);
                break;
            case R.id.btn_no_back:
                dialog_back.dismiss();
                break;
        }
    }

    /**
     * Plays either the model mp3 (play_record false) or the student's recording (true) through the
     * one shared player, and refuses while recording. The stop-and-reset step runs unless the same
     * kind was last played and the player reports state 0. After that, state 0 starts playVoice on
     * play_url, while any other state calls start() to resume.
     */
    private void playMusic(boolean play_record, String play_url)
    {
        if (RecordUtils.getInstance().isRecording())
        {
            ToastUtils.show(R.string.recoding);
            return;
        }

        if (play_record)//播放录音
        {   //重复播放
            if (!(isPlayMusic == 2 && MusicPlayEngine.getInstance().getMusicPlayerState() == 0))
            {
                isPlayMusic = 2;
                MusicPlayEngine.getInstance().stopMusic();
                // Switching to the recording puts the mp3 control back to its play icon, because
                // that sound is being stopped.
                setPlayOrPauseMp3View(View.VISIBLE, View.GONE);
            }
            setPlayOrPauseRecordView(View.GONE, View.VISIBLE);
        }else{//播放音频
            if (!(isPlayMusic == 1 && MusicPlayEngine.getInstance().getMusicPlayerState() == 0))
            {
                isPlayMusic = 1;
                MusicPlayEngine.getInstance().stopMusic();
                setPlayOrPauseRecordView(View.VISIBLE, View.GONE);
            }
            setPlayOrPauseMp3View(View.GONE, View.VISIBLE);
        }

        // State 0 means a new playVoice call with this activity as context and listener; any other
        // state resumes the loaded source.
        if (MusicPlayEngine.getInstance().getMusicPlayerState() == 0)
            MusicPlayEngine.getInstance().playVoice(play_url, this, this);
        else{
            MusicPlayEngine.getInstance().start();
        }
    }

    @Override
    public void setHomeworkExerciseInfo(HomeworkExerciseBean homeworkExerciseBean) {

    }

    @Override
    public void setHomeworkInfo(DoHomeWorkBean homeworkBean) {

    }

    @Override
    public void setHomeworkWordViewInfo(WordPreviewListBean wordPreviewListBean) {
        // The use-time clock starts when the list arrives.
        startTime = new Date();
        wordPreviewList = wordPreviewListBean.getList();
        ll_book.setVisibility(View.VISIBLE);
        // 没有数据
        if (wordPreviewList.size() <= 0){
            ll_book.setVisibility(View.INVISIBLE);
            ll_empty.setVisibility(View.VISIBLE);
            return;
        }


        banner.setDatas(wordPreviewList);
        // Resumes after the last word done. With ids [11,12,13] and last_do_id 12 (i=1), the page
        // becomes 2. With last_do_id 13 (i=2), i+1 is 3 and exceeds 2, so it stays on 2, the last
        // word. With no match, current_page keeps its value, 0 on first load.
        for (int i = 0; i < wordPreviewList.size(); i++) {
            if (wordPreviewListBean.getLast_do_id() == wordPreviewList.get(i).getId()) {
                int current = i + 1;
                if (current > wordPreviewList.size() - 1) {
                    current_page = i;
                }else{
                    current_page = current;
                }
                break;
            }
        }
        setContentView();
    }

    /**
     * A no-argument method, separate from the framework's setContentView overloads. It redraws
     * everything for current_page: stops audio, drops the previous result, moves the banner and
     * resets the score and record labels.
     */
    private void setContentView(){
        resetMusic();
        saveClickLearnBean = null;
        rippleBackground.stopRippleAnimation();

        tv_page_num.setText(getString(R.string.page_num, current_page + 1, wordPreviewList.size()));
        banner.setCurrentItem(current_page);
        // The last word shows the commit button instead of the next arrow; with 3 words, page 2
        // shows 3/3 and commit.
        if (current_page + 1 == wordPreviewList.size()){
            ll_commit.setVisibility(View.VISIBLE);
            iv_next_page.setVisibility(View.GONE);
        }else{
            ll_commit.setVisibility(View.GONE);
            iv_next_page.setVisibility(View.VISIBLE);
        }
        tv_content.setText(wordPreviewList.get(current_page).getText());
        tv_play_record.setText(String.valueOf(0));
        tv_dialog_score.setText(R.string.score_tip);
        tv_repeat_after.setText(R.string.read_repeat_after);
    }

    @Override
    public void shareToTaskShowSuccess() {

    }

    /**
     * Presenter callback after an item result is saved. It posts a finish event, then either
     * submits the whole task on the last page, with error_code 3 so a later confirm skips to that
     * step, or advances.
     */
    @Override
    public void submitTaskItemResult() {
        EventBus.getDefault().post(new EventReadBookFinishBean(true));
        if ((current_page + 1) == wordPreviewList.size()){
            error_code = 3;
            previewPresenter.submitTask(item_id);
        }else {
            nextPage();
        }
    }

    private void nextPage(){
        // The bounds check keeps current_page within the list even if this is reached on the last
        // page.
        if (current_page + 1 < wordPreviewList.size()){
            ++current_page;
            saveClickLearnBean = null;
            setContentView();
        }
    }

    /**
     * Called once the whole task is accepted: opens the share screen with the result, the item and
     * the word source tag, posts the finish event and closes this screen.
     */
    @Override
    public void submitTaskResult(SubmitTaskResultBean submitTaskResultBean) {
        Intent intent = new Intent(this, ShareTaskActivity.class);
        intent.putExtra("resultBean", submitTaskResultBean);
        intent.putExtra("item_id", item_id);
        intent.putExtra("whereCome", "word");
        startActivity(intent);

        EventBus.getDefault().post(new EventReadBookFinishBean(true));

        finish();
    }

    @Override
    public void recordUseTime() {
        // Continues the submit chain started by the confirm button, or finishes when the time was
        // uploaded on leaving. Without a result it goes straight to the task submission.
        if (!direct_finish)
        {
            if (saveClickLearnBean != null)
            {
                error_code = 2;
                previewPresenter.submitTaskWordView(saveClickLearnBean);
            }else
            {
                error_code = 3;
                previewPresenter.submitTask(item_id);
            }

        }else{
            finish();
        }


    }

    @Override
    public void getEmpty() {

    }

    @Override
    public void getError(String error_message) {
        // Hides the book and shows the error panel. The listener is set here so that tapping the
        // panel reaches the ll_error case in onClick, which requests the list again.
        ll_book.setVisibility(View.INVISIBLE);
        ll_error.setVisibility(View.VISIBLE);
        ll_error.setOnClickListener(this);
    }

    @Override
    public void onVolumeChanged() {

    }

    @Override
    public void onEvaluationData(TAIOralEvaluationRet result) {
        if (dialog_loading != null) dialog_loading.dismiss();
        // The cast truncates the suggested score; for example, 97.6 becomes 97 and 98.2 becomes
        // 98, which is then raised to 100.
        int score = (int) result.suggestedScore;
        if (score >= 98) {
            score = 100;
        }
        // A zero score is treated as no speech: only a toast, no result is saved and the page
        // stays unscored.
        if (score == 0)
        {
            ToastUtils.show(R.string.recoding_end_of_speech);
        }else
        {
            // The result ties the score and the recording's audio URL to the current word's id.
            // That recording is what tv_play_record plays and what submitTaskWordView sends.
            saveClickLearnBean = new SaveClickLearnBean();
            saveClickLearnBean.setId(wordPreviewList.get(current_page).getId());
            saveClickLearnBean.setScore(score);
            saveClickLearnBean.setMp3(result.audioUrl);
            tv_play_record.setText(String.valueOf(score));
            tv_dialog_score.setText(getString(R.string.play));

            // 结算弹窗
            View dialog_view = LayoutInflater.from(HomeworkWordPreviewActivity.this).inflate(R.layout.dialog_score, null);
            ImageView    iv_star_2               = dialog_view.findViewById(R.id.iv_star_2);
            ImageView    iv_star_1               = dialog_view.findViewById(R.id.iv_star_1);
            ImageView    iv_star_3               = dialog_view.findViewById(R.id.iv_star_3);
            TextView     tv_1                    = dialog_view.findViewById(R.id.tv_1);
            TextView     tv_2                    = dialog_view.findViewById(R.id.tv_2);
            TextView     tv_dialog_score_df      = dialog_view.findViewById(R.id.tv_dialog_score_df);
            ImageView    iv_dialog_light         = dialog_view.findViewById(R.id.iv_dialog_light);

            // Spins the light image once every 10 seconds with no end. It is cancelled by the
            // dialog button, the cancel listener, or onDestroy.
            objectAnimator = ObjectAnimator.
                    ofFloat(iv_dialog_light, "rotation", 0f, 360f);
            objectAnimator.setDuration(10 * 1000);
            objectAnimator.setInterpolator(new LinearInterpolator());
            objectAnimator.setRepeatCount(ValueAnimator.INFINITE);  //动画次数 ，无限次为：ObjectAnimator.INFINITE 。
            objectAnimator.setRepeatMode(ValueAnimator.RESTART); //设置动画重复模式：循环、重新开始。
            objectAnimator.start();
            tv_1.setTypeface(font);
            tv_2.setTypeface(font);
            tv_dialog_score_df.setTypeface(font);
            tv_dialog_score_df.setText(String.valueOf(score));

            // Stars and sound follow the score: 60 or less gives one star and sound 5, 61 to 85
            // gives two and sound 6, above 85 gives three and sound 7. For example, 72 shows two
            // stars.
            if (score <= 60)
            {
                SoundPoolEngine.getInstance().play(5);
                iv_star_1.setImageResource(R.mipmap.dialog_score_select_star_1);
            }else if (score > 60 && score <= 85)
            {
                SoundPoolEngine.getInstance().play(6);
                iv_star_1.setImageResource(R.mipmap.dialog_score_select_star_1);
                iv_star_2.setImageResource(R.mipmap.dialog_score_select_star_2);
            }else if (score > 85)
            {
                SoundPoolEngine.getInstance().play(7);
                iv_star_1.setImageResource(R.mipmap.dialog_score_select_star_1);
                iv_star_2.setImageResource(R.mipmap.dialog_score_select_star_2);
                iv_star_3.setImageResource(R.mipmap.dialog_score_select_star_3);
            }

            dialog_view.findViewById(R.id.btn_dialog_score_commit).setOnClickListener(this);

            dialog_score = DialogUtils.dialog_dis(HomeworkWordPreviewActivity.this, dialog_view);
            dialog_score.show();

            // Cancelling the dialog by back or outside touch also stops the endless rotation,
            // which the commit button otherwise handles.
            dialog_score.setOnCancelListener(MyDialogCancelListener.wrap(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (objectAnimator != null) objectAnimator.cancel();
                }
            }));
        }
    }

    @Override
    public void onEndOfSpeech() {
        // Posted to the UI thread because it changes views; it stops with scoring, the same as
        // tapping the recording gif.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                recordFinish();
                RecordUtils.getInstance().stopRecord(true);
            }
        });
    }

    @Override
    public void startRecord() {
        // Switches to the recording state: hides the ripple button, shows the gif and labels it as
        // recording.
        rippleBackground.setVisibility(View.GONE);
        gif_repeat_after.setVisibility(View.VISIBLE);
        tv_repeat_after.setText(R.string.recoding);
    }

    @Override
    public void stopRecord(boolean needScore) {
        // The loading dialog shown for scoring stays up until onEvaluationData or onErrorRecord
        // dismisses it.
        recordFinish();
        if (needScore)
        {
            dialog_loading = DialogUtils.dialog_loading(HomeworkWordPreviewActivity.this, getString(R.string.scoring));
            dialog_loading.show();
        }else
        {
            ToastUtils.show(R.string.record_stop);
        }
    }

    @Override
    public void onErrorRecord() {
        if (dialog_loading != null) dialog_loading.dismiss();
        ToastUtils.show(R.string.record_error);
    }

    /**
     * Restores the ripple button and offers to read again; called on stop, end of speech and the
     * stop tap.
     */
    private void recordFinish(){
        rippleBackground.setVisibility(View.VISIBLE);
        gif_repeat_after.setVisibility(View.GONE);
        tv_repeat_after.setText(getString(R.string.read_repeat_after_again));
    }

    @Override
    public void playVoiceBegin() {
        // Begin and prepared both show the animated icon for whichever sound isPlayMusic says is
        // playing.
        if (isPlayMusic == 1)
        {
            setPlayOrPauseMp3View(View.GONE, View.VISIBLE);
        }else{
            setPlayOrPauseRecordView(View.GONE, View.VISIBLE);
        }
    }

    @Override
    public void playVoicePause() {
        if (isPlayMusic == 2)
        {
            setPlayOrPauseRecordView(View.VISIBLE, View.GONE);
        }else if (isPlayMusic == 1)
        {
            setPlayOrPauseMp3View(View.VISIBLE, View.GONE);
        }
    }

    @Override
    public void playVoiceFail() {
        ToastUtils.show(R.string.music_error);
        if (isPlayMusic == 2)
        {
            setPlayOrPauseRecordView(View.VISIBLE, View.GONE);
        }else if (isPlayMusic == 1)
        {
            setPlayOrPauseMp3View(View.VISIBLE, View.GONE);
        }
    }

    @Override
    public void playVoiceFinish() {
        // Once either sound ends, its play icon comes back. After the model mp3 ends with no
        // result yet, the ripple animates to prompt recording.
        if (isPlayMusic == 2)
        {
            setPlayOrPauseRecordView(View.VISIBLE, View.GONE);
        }else if (isPlayMusic == 1)
        {
            setPlayOrPauseMp3View(View.VISIBLE, View.GONE);
            if (saveClickLearnBean == null) rippleBackground.startRippleAnimation();
        }
    }

    @Override
    public void playVoicePrepared() {
        if (isPlayMusic == 1)
        {
            setPlayOrPauseMp3View(View.GONE, View.VISIBLE);
        }else{
            setPlayOrPauseRecordView(View.GONE, View.VISIBLE);
        }
    }

    @Override
    public void playVoicePreparedError() {
        // A prepare failure shows the same toast and icon reset as a playback failure.
        ToastUtils.show(R.string.music_error);
        if (isPlayMusic == 2)
        {
            setPlayOrPauseRecordView(View.VISIBLE, View.GONE);
        }else if (isPlayMusic == 1)
        {
            setPlayOrPauseMp3View(View.VISIBLE, View.GONE);
        }
    }



    /**
     * The first argument is the static play control's visibility and the second is the animated
     * gif's; callers pass VISIBLE/GONE pairs so only one shows.
     */
    private void setPlayOrPauseRecordView(int isPlay, int isPause){
        tv_play_record.setVisibility(isPlay);
        gif_play_record.setVisibility(isPause);
    }

    private void setPlayOrPauseMp3View(int isPlay, int isPause){
        iv_play_mp3.setVisibility(isPlay);
        gif_play_mp3.setVisibility(isPause);
    }

    private void resetMusic(){
        // Only acts when the player is not in state 0, and restores the icon of whichever sound
        // was last played.
        if (MusicPlayEngine.getInstance().getMusicPlayerState() != 0)
        {
            MusicPlayEngine.getInstance().stopMusic();
            if (isPlayMusic == 2)
            {
                setPlayOrPauseRecordView(View.VISIBLE, View.GONE);
            }else
            {
                setPlayOrPauseMp3View(View.VISIBLE, View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {

        back();
    }

    /**
     * Leaving is refused while recording. With no result on this page it uploads the time and
     * finishes through the recordUseTime callback; otherwise it asks first, with btn_back leaving
     * and btn_no_back staying.
     */
    private void back(){
        direct_finish = true;
        if (RecordUtils.getInstance().isRecording())
        {
            ToastUtils.show(R.string.recoding);
            return;
        }

        resetMusic();
        rippleBackground.stopRippleAnimation();


        if (saveClickLearnBean == null)
        {
            direct_finish = true;
            previewPresenter.recordUseTime(item_id, startTime);
        }else{

            int commitBook = R.string.book_back_1;

            //离开弹窗
            View dialog_view = LayoutInflater.from(HomeworkWordPreviewActivity.this).inflate(R.layout.dialog_book, null);
            TextView tv_look_out            = (TextView) dialog_view.findViewById(R.id.tv_look_out);
            TextView tv_dialog_content      = (TextView) dialog_view.findViewById(R.id.tv_dialog_content);

            tv_look_out.setTypeface(font);
            tv_dialog_content.setText(getString(commitBook));
            dialog_view.findViewById(R.id.btn_no_back).setOnClickListener(HomeworkWordPreviewActivity.this);
            dialog_view.findViewById(R.id.btn_back).setOnClickListener(HomeworkWordPreviewActivity.this);
            dialog_back = DialogUtils.dialog_base(HomeworkWordPreviewActivity.this, dialog_view);
            dialog_back.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any open dialog so none stays attached to the destroyed window.
        if (dialog_back != null) dialog_back.dismiss();
        if (dialog_loading != null) dialog_loading.dismiss();
        if (dialog_score != null) dialog_score.dismiss();
        if (dialog_submit_task_item != null) dialog_submit_task_item.dismiss();

        if (objectAnimator != null){
            // Resumes before cancelling so a paused rotation is ended too.
            objectAnimator.resume();
            objectAnimator.cancel();
        }

        // Releases the shared recorder and player instances this screen started.
        RecordUtils.Destroy();
        MusicPlayEngine.Destroy();
    }
}
