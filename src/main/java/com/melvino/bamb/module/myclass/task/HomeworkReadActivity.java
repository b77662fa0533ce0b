/*
 * Runs a picture-book reading homework, one page at a time. The presenter loads the pages into
 * setHomeworkInfo, and setClickView then shows the current page's image and its tappable items.
 * For each item, the student can play the reference audio, record their own reading and get a
 * score from the oral evaluation callback. Scores go into savePageRecords, the same map object
 * that saveRecords holds for that page id. The next arrow submits a page once every item has a
 * score; the last page submits the whole task and opens the share screen. isPlayMusic, music_index
 * and current_page are shared by the click handler, the player callbacks and the recorder
 * callbacks.
 */
package com.melvino.bamb.module.myclass.task;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvino.bamb.R;
import com.melvino.bamb.app.App;
import com.melvino.bamb.base.BaseActivity;
import com.melvino.bamb.model.BookInfoBean;
import com.melvino.bamb.model.DoHomeWorkBean;
import com.melvino.bamb.model.HomeworkExerciseBean;
import com.melvino.bamb.model.SaveClickLearnBean;
import com.melvino.bamb.model.SubmitTaskResultBean;
import com.melvino.bamb.model.WordPreviewListBean;
import com.melvino.bamb.model.event.EventReadBookFinishBean;
import com.melvino.bamb.module.pageview.ClickViewDoHomework;
import com.melvino.bamb.module.pageview.OnItemSelectListener;
import com.melvino.bamb.play.music.MusicPlayEngine;
import com.melvino.bamb.play.music.VoicePlayerInterface;
import com.melvino.bamb.play.record.RecordInterface;
import com.melvino.bamb.play.record.RecordUtils;
import com.melvino.bamb.play.soundpool.SoundPoolEngine;
import com.melvino.bamb.utils.AppImageLoader;
import com.melvino.bamb.utils.DialogUtils;
import com.melvino.bamb.utils.DisplayUtil;
import com.melvino.bamb.utils.StatusBarUtil;
import com.melvino.bamb.utils.double_click.AntiShake;
import com.melvino.bamb.utils.permission.PermissionUtil;
import com.melvino.bamb.views.MyDialogCancelListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.toast.ToastUtils;
import com.skyfishjy.library.RippleBackground;
import com.tencent.taisdk.TAIOralEvaluationRet;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifImageView;

/**
 * Receives presenter results through IHomeworkView, item taps from the book view, player events
 * through VoicePlayerInterface and recorder events through RecordInterface; all of them update the
 * same fields.
 */
public class HomeworkReadActivity extends BaseActivity implements HomeworkContract.IHomeworkView, OnItemSelectListener,
        VoicePlayerInterface, RecordInterface, View.OnClickListener {
    @BindView(R.id.gif_play_mp3)
    GifImageView gif_play_mp3;
    @BindView(R.id.gif_play_record)
    GifImageView gif_play_record;
    @BindView(R.id.gif_repeat_after)
    GifImageView gif_repeat_after;
    @BindView(R.id.iv_book)
    ClickViewDoHomework iv_book;
    @BindView(R.id.iv_next_page)
    ImageView iv_next_page;
    @BindView(R.id.iv_play_mp3)
    ImageView iv_play_mp3;
    @BindView(R.id.iv_pre_page)
    ImageView iv_pre_page;
    @BindView(R.id.ll_book)
    LinearLayout ll_book;
    @BindView(R.id.ll_commit)
    LinearLayout ll_commit;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.ll_error)
    LinearLayout ll_error;
    @BindView(R.id.rippleBackground)
    RippleBackground rippleBackground;
    @BindView(R.id.sv_book_content)
    ScrollView sv_book_content;
    @BindView(R.id.tv_dialog_score)
    TextView tv_dialog_score;
    @BindView(R.id.tv_page_num)
    TextView tv_page_num;
    @BindView(R.id.tv_play_record)
    TextView tv_play_record;
    @BindView(R.id.tv_record_content)
    TextView tv_record_content;
    @BindView(R.id.tv_repeat_after)
    TextView tv_repeat_after;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Confirmation shown by back() when leaving a page that has records; its buttons route to
     * onClick.
     */
    private Dialog dialog_back;
    private Dialog dialog_loading;
    /**
     * Score dialog built per evaluation in onEvaluationData; closed by its own button or by
     * cancelling.
     */
    private Dialog dialog_score;
    /**
     * Confirmation for submitting the whole task; its right button also serves as the retry step
     * chosen by error_code.
     */
    private Dialog dialog_submit_task_item;
    private Typeface font;
    private HomeworkPresenter presenter;
    /**
     * Set when the homework info arrives and passed to recordUseTime, so elapsed time counts from
     * the first successful load.
     */
    private Date startTime;
    /**
     * Zero-based index into infoBeanList of the page on screen.
     */
    private int current_page = 0;
    /**
     * Records keyed by page id, then by item id; holds the pages restored on load plus every page
     * scored in this session.
     */
    private HashMap<Integer, HashMap<Integer, SaveClickLearnBean>> saveRecords = new HashMap<>();
    /**
     * Records of the page on screen keyed by item id; a page counts as done only when its size
     * equals musicItems.size().
     */
    private HashMap<Integer, SaveClickLearnBean> savePageRecords = new HashMap<>();
    /**
     * Index into musicItems of the selected item; reset to 0 on every page change.
     */
    private int music_index = 0;
    /**
     * Which audio the player holds: 1 for the item's reference mp3, 2 for the student's recording;
     * it picks which play button pair the player callbacks update.
     */
    private int isPlayMusic = 1;
    /**
     * True once a new non-zero score has been saved on the current page; the next arrow then
     * submits the page instead of only moving on.
     */
    private boolean isRecord = false;
    /**
     * Ids of pages left through the previous arrow with new scores not yet submitted.
     */
    private HashSet<Integer> recordedPages = new HashSet<>();
    /**
     * Homework id from the intent, 1 if absent; used for loading, timing and final submission.
     */
    private int item_id;
    /**
     * Chooses what the recordUseTime callback does: true finishes the screen, false goes on to
     * submit the page and the task.
     */
    private boolean direct_finish = true;
    private PermissionUtil permissionUtil;
    /**
     * 确认按钮重试的步骤：
     * 1   记录用时
     * 2   提交当前页
     * 3   提交作业
     */
    private int error_code = 1;
    /**
     * Pages of the homework; null until setHomeworkInfo runs, so page navigation depends on a
     * successful load.
     */
    private List<BookInfoBean> infoBeanList;

    /**
     * Items of the current page, taken from infoBeanList in setClickView.
     */
    private List<BookInfoBean.ItemBean> musicItems;
    /**
     * Spins the light image in the score dialog; cancelled on dialog close, on cancel and on
     * destroy.
     */
    private ObjectAnimator objectAnimator;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homework_read;
    }

    /**
     * Sets up the window, the recorder and the book area before any data arrives.
     */
    @Override
    protected void initView() {
        StatusBarUtil.showBar(this.getWindow(), true);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        // Keeps the screen on during reading and recording.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        permissionUtil = new PermissionUtil(this);
        // Registers this activity as the recorder's context and callback receiver, so startRecord,
        // stopRecord and the evaluation results arrive here.
        RecordUtils.getInstance().init(this, this);


        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ll_book.getLayoutParams();
        // Book area height is 63/50 of the window width, e.g. 1080 px wide gives 1080*63/50 = 1360
        // px after integer division. The handler later replaces the image height with the bitmap's
        // real aspect.
        layoutParams.height = DisplayUtil.getWindowWidth() * 63 / 50;
        ll_book.setLayoutParams(layoutParams);
        iv_book.setMaxHeight(DisplayUtil.getWindowWidth() * 63 / 50);


        font = ResourcesCompat.getFont(App.mContext, R.font.hkhbw12);
        tv_page_num.setText(getString(R.string.page_num, 0, 0));

        // Read before initData, which uses item_id for the first request.
        item_id = getIntent().getIntExtra("item_id", 1);
        String item_name = getIntent().getStringExtra("item_title");
        tv_title.setText(item_name);

        iv_book.setOnItemSelectListener(this);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Loading starts here; the result comes back in setHomeworkInfo, or in getError on
        // failure.
        presenter = new HomeworkPresenter(this, this);
        presenter.getHomeworkInfo(item_id);
    }

    /**
     * Handles the bound views and also the buttons of the inflated dialogs, whose listeners are
     * set to this.
     */
    @Override
    @OnClick({R.id.gif_repeat_after, R.id.ll_commit, R.id.tv_play_record, R.id.rippleBackground,
            R.id.iv_pre_page, R.id.iv_next_page, R.id.gif_play_record,
            R.id.gif_play_mp3, R.id.iv_play_mp3, R.id.iv_back, R.id.ll_error})
    public void onClick(View view) {
        // The body runs only when AntiShake.check returns false for this view id.
        if (!AntiShake.check(view.getId())) {        //判断是否多次点击
            int viewId = view.getId();
            if (viewId == R.id.iv_back) {
                back();
            } else if (viewId == R.id.btn_back) {
                // Confirmed leaving: with direct_finish true, the recordUseTime callback finishes
                // the screen once the time is logged.
                dialog_back.dismiss();
                direct_finish = true;
                presenter.recordUseTime(item_id, startTime);
            } else if (viewId == R.id.btn_no_back) {
                dialog_back.dismiss();
            } else if (viewId == R.id.iv_next_page) {
                // Page changes are refused while recording, so a score cannot land on the wrong
                // page.
                if (RecordUtils.getInstance().isRecording()) {
                    ToastUtils.show(R.string.recoding);
                    return;
                }
                // Every item needs a record first, e.g. a page with 3 items and 2 records shows
                // the not-done toast.
                if (savePageRecords.size() == musicItems.size()) {
                    // With new scores, the page is submitted first and submitTaskItemResult moves
                    // on; without them, as on a restored page, it moves on directly.
                    if (isRecord) {
                        resetMusic();
                        presenter.submitTaskReadItem(infoBeanList.get(current_page).getId(), savePageRecords);

                    } else {
                        nextPage();
                    }
                } else {
                    ToastUtils.show(R.string.not_do_homework);
                }
            } else if (viewId == R.id.iv_pre_page) {
                if (RecordUtils.getInstance().isRecording()) {
                    ToastUtils.show(R.string.recoding);
                    return;
                }
                if (current_page > 0) {
                    if (isRecord) {
                        // The page being left keeps its unsubmitted flag in recordedPages, so
                        // setClickView restores isRecord when the student comes back.
                        recordedPages.add(infoBeanList.get(current_page).getId());
                    }
                    current_page = current_page - 1;
                    if (iv_next_page.getVisibility() == View.INVISIBLE) {
                        iv_next_page.setVisibility(View.VISIBLE);
                    }
                    setClickView();
                    // The previous arrow hides on the first page; nextPage shows it again.
                    if (current_page == 0) {
                        iv_pre_page.setVisibility(View.INVISIBLE);
                    }
                }
            } else if (viewId == R.id.btn_dialog_right) {
                if (dialog_submit_task_item != null) {
                    dialog_submit_task_item.dismiss();
                }
                // Retries the step that error_code names. Step 1 logs time with direct_finish
                // false, so recordUseTime then goes on to submit the page and the task.
                if (error_code == 1) {
                    direct_finish = false;
                    presenter.recordUseTime(item_id, startTime);
                } else if (error_code == 2) {
                    //下一页
                    presenter.submitTaskReadItem(infoBeanList.get(current_page).getId(), savePageRecords);
                } else {
                    presenter.submitTask(item_id);
                }
            } else if (viewId == R.id.btn_dialog_left) {
                dialog_submit_task_item.dismiss();
            } else if (viewId == R.id.ll_error) {
                // Hides the error view and loads the homework again.
                ll_error.setVisibility(View.GONE);
                presenter.getHomeworkInfo(item_id);
            } else if (viewId == R.id.gif_repeat_after) {
                // Tapping the recording animation ends recording early; passing true asks for a
                // score, which arrives in onEvaluationData.
                recordFinish();
                RecordUtils.getInstance().stopRecord(true);
            } else if (viewId == R.id.ll_commit) {
                // Commit is only shown on the last page and needs the same complete set of records
                // as the next arrow; the dialog's buttons come back to onClick.
                if (savePageRecords.size() == musicItems.size()) {
                    View layout = LayoutInflater.from(this).inflate(R.layout.dialog_bg_white, null);
                    TextView tv_title = layout.findViewById(R.id.tv_dialog_title);
                    TextView tv_content = layout.findViewById(R.id.tv_dialog_content);
                    Button btn_left = layout.findViewById(R.id.btn_dialog_left);
                    Button btn_right = layout.findViewById(R.id.btn_dialog_right);

                    tv_title.setTypeface(font);
                    tv_title.setText(R.string.commit_task);
                    tv_content.setText(R.string.commit_task_content);
                    tv_title.setTextColor(getColor(R.color.yellow_eba12b));
                    tv_content.setTextColor(getColor(R.color.yellow_eba12b));
                    btn_left.setBackgroundResource(R.mipmap.btn_blue);
                    btn_right.setBackgroundResource(R.mipmap.btn_yellow);

                    btn_left.setText(R.string.cancel);
                    btn_right.setText(R.string.confirm);

                    btn_left.setOnClickListener(this);
                    btn_right.setOnClickListener(this);
                    dialog_submit_task_item = DialogUtils.dialog_base(this, layout);
                    dialog_submit_task_item.show();
                } else {
                    ToastUtils.show(R.string.not_do_homework);
                }

            } else if (viewId == R.id.btn_dialog_score_commit) {
                // Closing the score dialog also silences the sound pool and stops the spinning
                // light.
                SoundPoolEngine.getInstance().pauseAll();
                if (objectAnimator != null) {
                    objectAnimator.cancel();
                }
                dialog_score.dismiss();
            } else if (viewId == R.id.rippleBackground) {
                if (musicItems != null && musicItems.size() > 0) {
                    // Without microphone permission, it requests it and returns; the student has
                    // to tap again once permission is granted.
                    if (!AndPermission.hasPermissions(this, Permission.Group.MICROPHONE)) {
                        permissionUtil.getMicroPhonePermission();
                        return;
                    }
                    // Stops playback so the reference audio is not captured, then swaps the ripple
                    // for the recording animation and records against the item's text and eval
                    // mode.
                    resetMusic();
                    rippleBackground.stopRippleAnimation();
                    rippleBackground.setVisibility(View.GONE);
                    gif_repeat_after.setVisibility(View.VISIBLE);
                    RecordUtils.getInstance().startRecord(musicItems.get(music_index).getText(), musicItems.get(music_index).getEval_mode());
                } else {
                    ToastUtils.show(R.string.course_no_music);
                }
            } else if (viewId == R.id.tv_play_record) {
                if (musicItems != null && musicItems.size() > 0) {

                    // The student's own recording plays only if the selected item has a saved
                    // record, whose mp3 comes from evaluation or from restored data.
                    if (savePageRecords != null && savePageRecords.size() > 0) {
                        if (savePageRecords.containsKey(musicItems.get(music_index).getId())) {
                            playMusic(true, savePageRecords.get(musicItems.get(music_index).getId()).getMp3());
                        } else {
                            ToastUtils.show(R.string.not_record);
                        }
                    } else {
                        ToastUtils.show(R.string.not_record);
                    }
                } else {
                    ToastUtils.show(R.string.course_no_music);
                }
            } else if (viewId == R.id.iv_play_mp3) {
                if (musicItems != null && musicItems.size() > 0) {
                    // Stops the record prompt ripple while the reference audio plays.
                    rippleBackground.stopRippleAnimation();
                    playMusic(false, musicItems.get(music_index).getMp3());
                } else {
                    ToastUtils.show(R.string.course_no_music);
                }
            } else if (viewId == R.id.gif_play_mp3 || viewId == R.id.gif_play_record) {
                // Tapping either playing animation pauses the player; playVoicePause then restores
                // the matching idle icon.
                MusicPlayEngine.getInstance().pause();

            }
        }
    }


    /**
     * Stops the player before switching between own audio and recording, and restores the other
     * source's play icon. State 0 is treated as idle and gets a fresh
     * load; any other state is resumed with start().
     */
    private void playMusic(boolean isRecord, String url) {
        // Playback is refused during recording.
        if (RecordUtils.getInstance().isRecording()) {
            ToastUtils.show(R.string.recoding);
            return;
        }
        // Switching source stops the player and resets the other source's button. A repeat tap on
        // the same source skips this, so start() below resumes whatever is already loaded and url
        // is not used.
        if (isRecord) {
            if (isPlayMusic != 2) {
                isPlayMusic = 2;
                MusicPlayEngine.getInstance().stopMusic();
                setPlayOrPauseMp3View(View.VISIBLE, View.GONE);

            }
            setPlayOrPauseRecordView(View.GONE, View.VISIBLE);
        } else {
            if (isPlayMusic != 1) {
                isPlayMusic = 1;
                MusicPlayEngine.getInstance().stopMusic();
                setPlayOrPauseRecordView(View.VISIBLE, View.GONE);
            }
            setPlayOrPauseMp3View(View.GONE, View.VISIBLE);
        }

        if (MusicPlayEngine.getInstance().getMusicPlayerState() == 0) {
            MusicPlayEngine.getInstance().playVoice(url, this, this);
        } else {
            MusicPlayEngine.getInstance().start();
        }
    }


    @Override
    public void setHomeworkInfo(DoHomeWorkBean homeWorkBean) {
        // Session timing starts from the moment the content arrives.
        startTime = new Date();
        infoBeanList = homeWorkBean.getList();
        ll_book.setVisibility(View.VISIBLE);
        sv_book_content.setVisibility(View.VISIBLE);
        // An empty page list shows the empty view, and setClickView is never called.
        if (infoBeanList.size() <= 0) {
            sv_book_content.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
            return;
        }
        // Finds the page last done and resumes on the page after it, or stays on it when it is the
        // last page.
        boolean isFound = false;
        boolean isNextPage = false;
        int next_page = 0;
        for (int i = 0; i < infoBeanList.size(); i++) {
            if (homeWorkBean.getLast_do_id() == infoBeanList.get(i).getId()) {
                isFound = true;
                isNextPage = true;
                next_page = i + 1;
                // Example with 5 pages: a match at index 2 gives next_page 3; a match at index 4
                // would give 5, which is past the end, so it stays at 4 with isNextPage false.
                if (next_page > infoBeanList.size() - 1) {
                    isNextPage = false;
                    next_page = i;
                }
                break;
            }
        }
        // No match leaves current_page at 0 with nothing restored. With a match, the pages before
        // current_page are restored, plus current_page itself when resuming on the done last page;
        // e.g. a match at index 4 of 5 restores indexes 0 to 4, so commit is allowed at once.
        if (isFound) {
            current_page = next_page;
            // restore the saved results of the pages already done
            for (int j = 0; j < (isNextPage ? next_page : next_page + 1); j++) {
                // Pages without items get no saveRecords entry.
                if (infoBeanList.get(j).getItem().size() > 0) {
                    HashMap<Integer, SaveClickLearnBean> savePageRecord = new HashMap<>();
                    for (int k = 0; k < infoBeanList.get(j).getItem().size(); k++) {
                        BookInfoBean.ItemBean item = infoBeanList.get(j).getItem().get(k);
                        SaveClickLearnBean clickLearnBean = new SaveClickLearnBean();
                        clickLearnBean.setCourse_item_id(item.getId());
                        clickLearnBean.setScore(item.getStudent_score());
                        clickLearnBean.setMp3(item.getStudent_mp3());
                        savePageRecord.put(item.getId(), clickLearnBean);
                    }
                    saveRecords.put(infoBeanList.get(j).getId(), savePageRecord);
                }
            }
        }
        setClickView();
    }

    @Override
    public void setHomeworkExerciseInfo(HomeworkExerciseBean result) {

    }

    @Override
    public void setHomeworkWordViewInfo(WordPreviewListBean wordPreviewListBean) {

    }

    @Override
    public void shareToTaskShowSuccess() {

    }

    /**
     * Called after a page submission succeeds. On the last page, error_code becomes 3 so a retry
     * resubmits the task, and the task is submitted; otherwise the next page opens.
     */
    @Override
    public void submitTaskItemResult() {
        EventBus.getDefault().post(new EventReadBookFinishBean(true));
        if (current_page + 1 == infoBeanList.size()) {
            error_code = 3;
            presenter.submitTask(item_id);
        } else {
            nextPage();
        }
    }

    /**
     * Does nothing on the last page. Otherwise it advances, shows the previous arrow and rebuilds
     * the page view.
     */
    private void nextPage() {
        if (current_page + 1 < infoBeanList.size()) {
            current_page = current_page + 1;
            iv_pre_page.setVisibility(View.VISIBLE);
            setClickView();
        }
    }

    /**
     * Task submitted: opens the share screen with the result and this homework's id, tells
     * listeners reading is done, and closes this screen.
     */
    @Override
    public void submitTaskResult(SubmitTaskResultBean result) {
        Intent intent = new Intent(this, ShareTaskActivity.class);
        intent.putExtra("resultBean", result);
        intent.putExtra("item_id", item_id);
        intent.putExtra("whereCome", "read");
        startActivity(intent);
        EventBus.getDefault().post(new EventReadBookFinishBean(true));
        finish();
    }

    /**
     * Called after time logging succeeds. From back() it closes the screen. From the commit
     * confirmation it submits the current page (error_code 2), or the task directly (error_code 3)
     * when the page has no items.
     */
    @Override
    public void recordUseTime() {
        if (!direct_finish) {
            if (musicItems != null && musicItems.size() > 0) {
                error_code = 2;
                presenter.submitTaskReadItem(infoBeanList.get(current_page).getId(), savePageRecords);
            } else {
                error_code = 3;
                presenter.submitTask(item_id);
            }

        } else {
            finish();
        }
    }

    /**
     * Hides the book and shows the error view, whose click reloads through onClick.
     */
    @Override
    public void getError(String error) {
        ll_book.setVisibility(View.INVISIBLE);
        ll_error.setVisibility(View.VISIBLE);
        ll_error.setOnClickListener(this);
    }

    @Override
    public void getEmpty() {

    }

    @Override
    public void onItemSelect(int selectIndex) {
        rippleBackground.stopRippleAnimation();
        if (isPlayMusic == 1 && MusicPlayEngine.getInstance().getMusicPlayerState() != 0) {
            // A second tap on the item that is already loaded toggles playback. States 1 and 2 are
            // treated as playing and get paused, and any other non-idle state is resumed. Tapping
            // another item, or any item while the player is idle or holds the recording, switches to
            // it and plays it from the start.
            if (music_index == selectIndex) {
                if (music_index == selectIndex) {
                    if (MusicPlayEngine.getInstance().getMusicPlayerState() != 2 &&
                            MusicPlayEngine.getInstance().getMusicPlayerState() != 1) {
                        MusicPlayEngine.getInstance().start();
                    } else {
                        MusicPlayEngine.getInstance().pause();
                    }
                }
                return;
            }

        }
        // Leaving the recording for the reference audio resets the score button's icon.
        if (isPlayMusic == 2) {
            setPlayOrPauseRecordView(View.VISIBLE, View.GONE);
        }
        // Switches to the tapped item, refreshes its texts and plays its reference mp3 from the
        // start.
        isPlayMusic = 1;
        music_index = selectIndex;
        setItemView();
        String url = musicItems.get(music_index).getMp3();
        MusicPlayEngine.getInstance().playVoice(url, this, this);
    }

    /**
     * Labels reflect whether the selected item has a record: its score and the again prompt when
     * it does, and 0 with the first-try prompts when it does not or when the page has no items.
     */
    private void setItemView() {
        if (musicItems != null && musicItems.size() > 0) {
            tv_record_content.setText(musicItems.get(music_index).getText());
            if (savePageRecords.containsKey(musicItems.get(music_index).getId())) {
                tv_play_record.setText(String.valueOf(savePageRecords.get(musicItems.get(music_index).getId()).getScore()));
                tv_dialog_score.setText(R.string.play);
                tv_repeat_after.setText(R.string.read_repeat_after_again);
            } else {
                tv_play_record.setText(String.valueOf(0));
                tv_dialog_score.setText(R.string.score_tip);
                tv_repeat_after.setText(R.string.read_repeat_after);
            }
        } else {
            tv_record_content.setText(R.string.no_mp3);
            tv_play_record.setText(String.valueOf(0));
            tv_dialog_score.setText(R.string.score_tip);
            tv_repeat_after.setText(R.string.read_repeat_after);
        }
    }

    /**
     * Rebuilds everything for current_page: stops playback, restores the page's unsubmitted flag and
     * selects the first item. savePageRecords is the same map object stored in saveRecords, so new
     * scores written to it also land in saveRecords.
     */
    private void setClickView() {
        resetMusic();
        // remove returns true only if the page was left with new scores, so isRecord is restored
        // and the entry cleared in one step; e.g. leaving page id 7 backwards after scoring, then
        // returning, sets isRecord to true.
        isRecord = recordedPages.remove(infoBeanList.get(current_page).getId());
        rippleBackground.stopRippleAnimation();
        music_index = 0;
        musicItems = infoBeanList.get(current_page).getItem();
        tv_page_num.setText(getString(R.string.page_num, current_page + 1, infoBeanList.size()));
        // Reusing the stored map means scores saved now also update saveRecords; a fresh map is
        // only stored once the first score on the page is saved.
        if (saveRecords.containsKey(infoBeanList.get(current_page).getId())) {
            savePageRecords = saveRecords.get(infoBeanList.get(current_page).getId());
        } else {
            savePageRecords = new HashMap<Integer, SaveClickLearnBean>();
        }

        // The last page offers commit in place of the next arrow.
        if (current_page + 1 == infoBeanList.size()) {
            ll_commit.setVisibility(View.VISIBLE);
            iv_next_page.setVisibility(View.GONE);
        } else {
            ll_commit.setVisibility(View.GONE);
            iv_next_page.setVisibility(View.VISIBLE);
        }


        // Loads the page image through the app loader first; the Glide request below targets the
        // same view and adds a ready listener.
        AppImageLoader.LoadImage(infoBeanList.get(current_page).getFile_path(), 0, R.mipmap.default_square_error, iv_book);

        Glide.with(this)
                .load(infoBeanList.get(current_page).getFile_path())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on to show the error drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Once the image is ready, the handler measures the bitmap to size the
                        // view and place the item areas.
                        handler.sendEmptyMessage(1);
                        return false;
                    }
                })
                .fitCenter()
                .skipMemoryCache(true)
                .error(R.mipmap.iv_pic_book_default)
                .dontAnimate()
                .into(iv_book);
        // Texts and completion marks are refreshed for item 0 of the new page.
        setItemView();
        iv_book.setCompleteMusic(musicItems, savePageRecords);
    }


    /**
     * Handles any message by loading the current page image again as a bitmap to read its pixel
     * size. The view height becomes windowWidth*height/width, e.g. 1080 wide with an 800x1000
     * bitmap gives 1350. current_page is read when the message is handled, not when it was sent.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            Glide.with(App.mContext)
                    .asBitmap()
                    .load(infoBeanList.get(current_page).getFile_path())
                    .skipMemoryCache(true)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            int bitmapWidth = resource.getWidth();
                            int bitmapHeight = resource.getHeight();
                            int windowWidth = DisplayUtil.getWindowWidth();
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_book.getLayoutParams();
                            layoutParams.height = windowWidth * bitmapHeight / bitmapWidth;
                            iv_book.setLayoutParams(layoutParams);

                            // Posted so the item areas are set after the new height has been laid
                            // out, using the bitmap's own size.
                            iv_book.post(() -> iv_book.setRect(infoBeanList.get(current_page).getItem(), bitmapWidth, bitmapHeight));
                        }
                    });
            return false;
        }
    });

    @Override
    public void onVolumeChanged() {

    }

    /**
     * Called with the evaluation result after a scored recording; the loading dialog from
     * stopRecord is dismissed first.
     */
    @Override
    public void onEvaluationData(TAIOralEvaluationRet result) {
        if (dialog_loading != null) {
            dialog_loading.dismiss();
        }
        // The suggested score is truncated to int and 98 or above counts as 100, e.g. 98.6 becomes
        // 100 while 97.9 becomes 97.
        int record_score = (int) (result.suggestedScore);
        if (record_score >= 98) {
            record_score = 100;
        }
        // A score of 0 saves nothing and only shows the end-of-speech toast, so the item stays
        // undone.
        if (record_score == 0) {
            ToastUtils.show(R.string.recoding_end_of_speech);
        } else {
            // The new record replaces any earlier one for this item. Putting the map again keeps
            // saveRecords pointing at it even for a page scored for the first time.
            isRecord = true;
            SaveClickLearnBean clickLearnBean = new SaveClickLearnBean();
            clickLearnBean.setCourse_item_id(musicItems.get(music_index).getId());
            clickLearnBean.setScore(record_score);
            clickLearnBean.setMp3(result.audioUrl);
            savePageRecords.put(musicItems.get(music_index).getId(), clickLearnBean);
            saveRecords.put(infoBeanList.get(current_page).getId(), savePageRecords);
            // Refreshes the book view's completion marks with the updated records.
            iv_book.setCompleteMusic(musicItems, savePageRecords);
            tv_play_record.setText(String.valueOf(record_score));
            tv_dialog_score.setText(getString(R.string.play));

            View layout = LayoutInflater.from(this).inflate(R.layout.dialog_score, null);
            ImageView iv_star_2 = layout.findViewById(R.id.iv_star_2);
            ImageView iv_star_1 = layout.findViewById(R.id.iv_star_1);
            ImageView iv_star_3 = layout.findViewById(R.id.iv_star_3);
            TextView tv_1 = layout.findViewById(R.id.tv_1);
            TextView tv_2 = layout.findViewById(R.id.tv_2);
            TextView tv_score = layout.findViewById(R.id.tv_dialog_score_df);
            ImageView iv_dialog_light = layout.findViewById(R.id.iv_dialog_light);

            // The light behind the score turns once every 10 seconds without end, until the dialog
            // is closed or the activity is destroyed.
            if (objectAnimator != null) {
                objectAnimator.cancel();
            }
            objectAnimator = ObjectAnimator.ofFloat(iv_dialog_light, "rotation", 0f, 360f);
            objectAnimator.setDuration(10000);
            objectAnimator.setInterpolator(new LinearInterpolator());
            objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
            objectAnimator.setRepeatMode(ValueAnimator.RESTART);
            objectAnimator.start();

            tv_1.setTypeface(font);
            tv_2.setTypeface(font);
            tv_score.setTypeface(font);
            tv_score.setText(String.valueOf(record_score));
            // 60 or below gives one star, 61 to 85 two and above 85 three, each with its own sound
            // pool id.
            if (record_score <= 60) {
                SoundPoolEngine.getInstance().play(5);
                iv_star_1.setImageResource(R.mipmap.dialog_score_select_star_1);
            } else if (record_score > 60 && record_score <= 85) {
                SoundPoolEngine.getInstance().play(6);
                iv_star_1.setImageResource(R.mipmap.dialog_score_select_star_1);
                iv_star_2.setImageResource(R.mipmap.dialog_score_select_star_2);
            } else if (record_score > 85) {
                SoundPoolEngine.getInstance().play(7);
                iv_star_1.setImageResource(R.mipmap.dialog_score_select_star_1);
                iv_star_2.setImageResource(R.mipmap.dialog_score_select_star_2);
                iv_star_3.setImageResource(R.mipmap.dialog_score_select_star_3);
            }
            layout.findViewById(R.id.btn_dialog_score_commit).setOnClickListener(this);
            // The close button is routed to onClick, which stops sounds and the light.
            dialog_score = DialogUtils.dialog_dis(this, layout);
            dialog_score.show();

            MyDialogCancelListener listener = MyDialogCancelListener.wrap(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (objectAnimator != null) {
                        objectAnimator.cancel();
                    }
                }
            });
            // Cancelling the dialog without the button still stops the light animation.
            dialog_score.setOnCancelListener(listener);
        }
    }

    /**
     * Recorder callback that does UI work, so it runs on the UI thread; it ends recording the same
     * way as tapping the recording animation.
     */
    @Override
    public void onEndOfSpeech() {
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
        rippleBackground.setVisibility(View.GONE);
        gif_repeat_after.setVisibility(View.VISIBLE);
        tv_repeat_after.setText(R.string.recoding);
    }

    /**
     * needScore true shows a loading dialog until onEvaluationData or onErrorRecord dismisses it;
     * false only shows a stopped toast.
     */
    @Override
    public void stopRecord(boolean needScore) {
        recordFinish();
        if (needScore) {
            dialog_loading = DialogUtils.dialog_loading(this, getString(R.string.scoring));
            dialog_loading.show();
        } else {
            ToastUtils.show(R.string.record_stop);
        }
    }

    @Override
    public void onErrorRecord() {
        if (dialog_loading != null) {
            dialog_loading.dismiss();
        }
        ToastUtils.show(R.string.record_error);
    }

    /**
     * Puts the recording controls back to their idle look with the record-again label.
     */
    private void recordFinish() {
        rippleBackground.setVisibility(View.VISIBLE);
        gif_repeat_after.setVisibility(View.GONE);
        tv_repeat_after.setText(getString(R.string.read_repeat_after_again));
    }

    /**
     * isPlayMusic tells which button pair shows the playing animation.
     */
    @Override
    public void playVoiceBegin() {
        if (isPlayMusic == 1) {
            setPlayOrPauseMp3View(View.GONE, View.VISIBLE);
        } else {
            setPlayOrPauseRecordView(View.GONE, View.VISIBLE);
        }
    }

    @Override
    public void playVoicePause() {
        if (isPlayMusic == 2) {
            setPlayOrPauseRecordView(View.VISIBLE, View.GONE);
        } else if (isPlayMusic == 1) {
            setPlayOrPauseMp3View(View.VISIBLE, View.GONE);
        }
    }

    @Override
    public void playVoiceFail() {
        ToastUtils.show(R.string.music_error);
        if (isPlayMusic == 2) {
            setPlayOrPauseRecordView(View.VISIBLE, View.GONE);
        } else if (isPlayMusic == 1) {
            setPlayOrPauseMp3View(View.VISIBLE, View.GONE);
        }
    }

    /**
     * When the reference audio ends on an unrecorded item, the ripple starts as a prompt to
     * record.
     */
    @Override
    public void playVoiceFinish() {
        if (isPlayMusic == 2) {
            setPlayOrPauseRecordView(View.VISIBLE, View.GONE);
        } else if (isPlayMusic == 1) {
            setPlayOrPauseMp3View(View.VISIBLE, View.GONE);
            if (savePageRecords.size() == 0 || !savePageRecords.containsKey(musicItems.get(music_index).getId())) {
                rippleBackground.startRippleAnimation();
            }
        }
    }

    @Override
    public void playVoicePrepared() {
        if (isPlayMusic == 1) {
            setPlayOrPauseMp3View(View.GONE, View.VISIBLE);
        } else {
            setPlayOrPauseRecordView(View.GONE, View.VISIBLE);
        }
    }

    @Override
    public void playVoicePreparedError() {
        ToastUtils.show(R.string.music_error);
        if (isPlayMusic == 2) {
            setPlayOrPauseRecordView(View.VISIBLE, View.GONE);
        } else if (isPlayMusic == 1) {
            setPlayOrPauseMp3View(View.VISIBLE, View.GONE);
        }
    }

    /**
     * First argument goes to the score text, second to its playing animation; e.g. (VISIBLE, GONE)
     * shows the idle state.
     */
    private void setPlayOrPauseRecordView(int gone, int visible) {
        tv_play_record.setVisibility(gone);
        gif_play_record.setVisibility(visible);
    }

    /**
     * Same pattern for the reference audio button and its playing animation.
     */
    private void setPlayOrPauseMp3View(int gone, int visible) {
        iv_play_mp3.setVisibility(gone);
        gif_play_mp3.setVisibility(visible);
    }

    /**
     * Stops only a non-idle player and restores the idle icon of the source it held.
     */
    private void resetMusic() {
        if (MusicPlayEngine.getInstance().getMusicPlayerState() != 0) {
            MusicPlayEngine.getInstance().stopMusic();
            if (isPlayMusic == 2) {
                setPlayOrPauseRecordView(View.VISIBLE, View.GONE);
            } else {
                setPlayOrPauseMp3View(View.VISIBLE, View.GONE);
            }
        }
    }


    @Override
    public void onBackPressed() {
        back();
    }


    /**
     * Leaving is blocked while recording. On the first page, or on a page with no records, time is
     * logged and the screen closes right away; otherwise a confirmation opens.
     */
    private void back() {
        direct_finish = true;
        if (RecordUtils.getInstance().isRecording()) {
            ToastUtils.show(R.string.recoding);
            return;
        }
        resetMusic();
        rippleBackground.stopRippleAnimation();
        if (current_page == 0 || savePageRecords.size() == 0) {
            // direct_finish true makes the recordUseTime callback close the screen.
            direct_finish = true;
            presenter.recordUseTime(item_id, startTime);
            return;
        }

        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_book, null);
        TextView tv_1 = layout.findViewById(R.id.tv_look_out);
        TextView tv_2 = layout.findViewById(R.id.tv_dialog_content);
        tv_1.setTypeface(font);
        tv_2.setText(getString(R.string.book_back_1));
        layout.findViewById(R.id.btn_no_back).setOnClickListener(this);
        layout.findViewById(R.id.btn_back).setOnClickListener(this);

        dialog_back = DialogUtils.dialog_base(this, layout);
        dialog_back.show();
    }

    /**
     * Dismisses any open dialog, stops the light animation and tears down the recorder and player
     * instances.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog_back != null) {
            dialog_back.dismiss();
        }
        if (dialog_loading != null) {
            dialog_loading.dismiss();
        }
        if (dialog_submit_task_item != null) {
            dialog_submit_task_item.dismiss();
        }
        if (dialog_score != null) {
            dialog_score.dismiss();
        }
        if (objectAnimator != null) {
            objectAnimator.resume();
            objectAnimator.cancel();
        }
        RecordUtils.Destroy();
        MusicPlayEngine.Destroy();
    }
}
