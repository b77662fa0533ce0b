/*
 * Runs a page-by-page read-along screen for a list of book pages passed in the intent, where each
 * page holds text items that carry reference audio and evaluation text. Tapping an item on the
 * page image plays its audio through the shared MusicPlayEngine singleton. Tapping the ripple starts
 * a recording through the RecordUtils singleton, and the evaluation callback turns the score
 * into a SaveClickLearnBean stored per page in allRecords. The fields pageIndex, itemIndex, mode,
 * evaluating and recognizing are shared by the click handlers and callbacks, and isBusy uses them
 * to block navigation while recording or evaluating. Collected records are committed through the
 * presenter from the last-page button or the exit dialog, and a successful share event closes the
 * screen.
 */
package com.melvino.bamb.module.course.detail;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvino.bamb.R;
import com.melvino.bamb.module.pageview.OnItemSelectListener;
import com.melvino.bamb.play.music.MusicPlayEngine;
import com.melvino.bamb.play.music.VoicePlayerInterface;
import com.melvino.bamb.play.record.RecordInterface;
import com.melvino.bamb.play.record.RecordUtils;
import com.melvino.bamb.play.soundpool.SoundPoolEngine;
import com.melvino.bamb.views.MyDialogCancelListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.melvino.bamb.utils.double_click.AntiShake;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import com.melvino.bamb.app.App;
import com.melvino.bamb.base.BaseActivity;
import com.melvino.bamb.model.BookInfoBean;
import com.melvino.bamb.model.SaveClickLearnBean;
import com.melvino.bamb.model.event.EventShareBean;
import com.melvino.bamb.module.pageview.ClickViewDoHomework;
import com.melvino.bamb.utils.AppImageLoader;
import com.melvino.bamb.utils.DialogUtils;
import com.melvino.bamb.utils.DisplayUtil;
import com.melvino.bamb.utils.ShareUtils;
import com.melvino.bamb.utils.StatusBarUtil;
import com.melvino.bamb.utils.permission.PermissionUtil;
import com.melvino.bamb.views.FallingView;
import com.skyfishjy.library.RippleBackground;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.hjq.toast.ToastUtils;
import com.tencent.taisdk.TAIOralEvaluationRet;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

/**
 * AI指导
 */
public class ReadingAidActivity extends BaseActivity implements CourseDetailContract.ICourseDetailView, RecordInterface, OnItemSelectListener, VoicePlayerInterface, View.OnClickListener {

    /**
     * Outer key is the page id from bookPages, inner key is the item id. After the first score on
     * a page, the inner map is the same object as pageScores, so later writes through pageScores
     * show up here; countRecords sums the inner sizes and commits send the whole map.
     */
    public HashMap<Integer, HashMap<Integer, SaveClickLearnBean>> allRecords = new HashMap<>();
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;//无数据显示部分
    @BindView(R.id.sv_book_content)
    public ScrollView sv_book_content;

    @BindView(R.id.loading_view)
    public AVLoadingIndicatorView loading_view;
    @BindView(R.id.tv_page_num)
    public TextView tv_page_num;
    @BindView(R.id.iv_next_page)
    public ImageView iv_next_page;
    @BindView(R.id.iv_pre_page)
    public ImageView iv_pre_page;//上一页
    @BindView(R.id.tv_repeat_after)
    public TextView tv_repeat_after;//跟我读
    @BindView(R.id.tv_record_content)
    public TextView tv_record_content;//录音内容
    @BindView(R.id.gif_play_mp3)
    public FrameLayout gif_play_mp3;//播放音频
    @BindView(R.id.gif_play_record)
    public FrameLayout gif_play_record;//播放录音
    @BindView(R.id.tv_play_record)
    public TextView tv_play_record;
    @BindView(R.id.iv_book)
    public ClickViewDoHomework iv_book;//书本图
    @BindView(R.id.ll_commit)
    public LinearLayout ll_commit;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.iv_play_mp3)
    public ImageView iv_play_mp3;
    @BindView(R.id.gif_repeat_after)
    public GifImageView gif_repeat_after;
    @BindView(R.id.rippleBackground)
    public RippleBackground rippleBackground;//动画
    @BindView(R.id.tv_dialog_score)
    public TextView tv_dialog_score;
    /**
     * Index into bookPages, starting from the "page" extra; the previous and next handlers keep it
     * within 0 to size minus 1.
     */
    public int pageIndex = 0;
    /**
     * Reset to 0 by loadCurrentPage and set by onItemSelect; every item lookup reads currentItems
     * at this index.
     */
    public int itemIndex = 0;//当前条目
    /**
     * Counted once in initView across all pages; only the commit handler reads it, to tell an
     * empty book apart from a book with no recordings.
     */
    public int totalItemCount = 0;//总条目
    /**
     * Switching between 1 and 2 in playItemAudio or onItemSelect stops the player, so the next
     * play starts fresh instead of resuming the other source.
     */
    public int mode = 1;//默认播放原音,2为好声音
    public int courseId; //课程ID
    /**
     * Set by beginEvaluation and cleared by onEvaluationData or onErrorRecord; while it is
     * set, item taps, the ripple and isBusy are refused.
     */
    public boolean evaluating = false;
    /**
     * Set when the ripple starts a recording so repeated ripple taps are ignored, and cleared when
     * evaluation begins or ends.
     */
    public boolean recognizing = false;
    public Dialog loadingDialog, scoreDialog, exitDialog, messageDialog, shareDialog;
    public Typeface typeface;
    public PermissionUtil permissionUtil;
    public TextView scoreText;
    public CourseDetailPresenter presenter;
    public List<BookInfoBean> bookPages;
    public List<BookInfoBean.ItemBean> currentItems;
    public ImageView firstStar, secondStar, thirdStar;
    /**
     * Scores for the current page keyed by item id. It is a fresh empty map for pages with no
     * stored records and only enters allRecords when the first score on that page is saved.
     */
    public HashMap<Integer, SaveClickLearnBean> pageScores;
    public ObjectAnimator rotateAnimator;
    public FallingView fallingView;

    /**
     * Created without a looper, so it runs on the thread that builds the activity. On a message it
     * loads the current page as a bitmap to learn its real size. It reads pageIndex when the
     * message is handled, not when it was sent.
     */
    public Handler imageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {

            RequestBuilder<Bitmap> requestBuilder = Glide.with(App.mContext).asBitmap().load(bookPages.get(pageIndex).getFile_path()).skipMemoryCache(true);
            requestBuilder.into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                    int imgWidth = resource.getWidth();
                    int imgHeight = resource.getHeight();
                    int dw = DisplayUtil.getWindowWidth();
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_book.getLayoutParams();
                    // Keeps the page aspect ratio at full window width; for example, a 1080-pixel
                    // window and an 800x600 image give 1080*600/800 = 810. Multiplying before
                    // dividing avoids losing the fraction to integer division.
                    layoutParams.height = dw * imgHeight / imgWidth;
                    iv_book.setLayoutParams(layoutParams);
                    // Passes the image's own pixel size together with the item list, so iv_book
                    // can scale item rectangles from image coordinates to its resized layout.
                    iv_book.post(() -> { if (bookPages.get(pageIndex).getItem() != null) iv_book.setRect(bookPages.get(pageIndex).getItem(), imgWidth, imgHeight); });
                }
            });
            // Returning false lets the Handler fall through to its own handleMessage, which does
            // nothing extra here.
            return false;
        }
    });

    @Override
    public int getLayoutResId() {
        return R.layout.activity_reading_aid;
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();

        StatusBarUtil.showBar(getWindow(), true);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        // Keeps the screen awake while the learner listens and records.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        permissionUtil = new PermissionUtil(ReadingAidActivity.this);

        // Wires the speech singleton to the application context and this activity as listener
        // before any recording can start; onDestroy releases it again.
        RecordUtils.getInstance().init(getApplicationContext(), this);
        presenter = new CourseDetailPresenter(this, ReadingAidActivity.this);
        typeface = ResourcesCompat.getFont(App.mContext, R.font.pingfang_bold);

        tvTitle.setText(getIntent().getStringExtra("unit_name"));
        tvTitle.setSelected(true);

        pageIndex = getIntent().getIntExtra("page", 0);
        bookPages = (List<BookInfoBean>) getIntent().getSerializableExtra("ExcellentCoursePage");

        //课程ID
        courseId = getIntent().getIntExtra("course_id", 1);

        // With a missing or empty page list, only the empty view is shown and loadCurrentPage
        // never runs, so currentItems and pageScores stay null; the click handlers check for that.
        if (bookPages != null && bookPages.size() > 0) {
            tv_page_num.setText(getString(R.string.page_num, pageIndex + 1, bookPages.size()));

            if (bookPages.size() > 1) {
                iv_next_page.setVisibility(View.VISIBLE);
            }
            if (pageIndex > 0) {
                iv_pre_page.setVisibility(View.VISIBLE);
            }
            // Adds one per item on every page, which gives the same result as summing the item
            // list sizes.
            for (int i = 0; i < bookPages.size(); i++) {
                List<BookInfoBean.ItemBean> items = bookPages.get(i).getItem();
                for (int j = 0; items != null && j < items.size(); j++) {
                    totalItemCount++;
                }
            }
            loadCurrentPage();
        } else {
            sv_book_content.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        }
        // Item taps on the page image arrive in onItemSelect.
        iv_book.setOnItemSelectListener(ReadingAidActivity.this);
        // Built once here and reused; beginEvaluation shows it and the evaluation callbacks
        // dismiss it.
        loadingDialog = DialogUtils.dialog_loading(ReadingAidActivity.this, getString(R.string.scoring));
    }

    /**
     * 加载当前页
     */
    public final void loadCurrentPage() {
        // Stops any audio from the previous page before its items are replaced, so the old clip
        // does not keep playing over the new page.
        stopPlayback();

        iv_book.clearRect();

        rippleBackground.stopRippleAnimation();
        // Reset before refreshItemViews, which reads currentItems at itemIndex on the new page.
        itemIndex = 0;

        currentItems = bookPages.get(pageIndex).getItem();
        tv_page_num.setText(getString(R.string.page_num, pageIndex + 1, bookPages.size()));
        // Reuses the stored score map so items scored earlier on this page keep their scores after
        // navigating away and back.
        if (allRecords.containsKey(bookPages.get(pageIndex).getId())) {
            pageScores = allRecords.get(bookPages.get(pageIndex).getId());
        } else {
            pageScores = new HashMap<>();
        }
        // With 3 pages, pageIndex 2 gives 2 + 1 == 3, so the commit button replaces the next arrow
        // only on the last page.
        if ((pageIndex + 1) == bookPages.size()) {
            ll_commit.setVisibility(View.VISIBLE);
            iv_next_page.setVisibility(View.GONE);
        } else {
            ll_commit.setVisibility(View.GONE);
            iv_next_page.setVisibility(View.VISIBLE);
        }
        // Runs after currentItems and pageScores are assigned, because loadPageImage hands both to
        // iv_book.setCompleteMusic.
        loadPageImage();
        refreshItemViews();
    }

    /**
     * 刷新条目相关view
     */
    public final void refreshItemViews() {
        // Assumes itemIndex is within the current item list; onItemSelect and loadCurrentPage are
        // the only places that set it.
        if (currentItems != null && currentItems.size() > 0) {
            // Texts of 30 or more characters drop from 24sp to 18sp so longer sentences fit.
            if (currentItems.get(itemIndex).getText().length() >= 30) {
                tv_record_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            } else {
                tv_record_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            }
            tv_record_content.setText(currentItems.get(itemIndex).getText());
            // A scored item shows its saved score and the repeat prompt with the already-read
            // text; an unscored item shows 0.
            if (pageScores.containsKey(currentItems.get(itemIndex).getId())) {
                tv_play_record.setText(pageScores.get(currentItems.get(itemIndex).getId()).getScore() + "");
                tv_dialog_score.setText(R.string.play);
                tv_repeat_after.setText(R.string.read_repeat_after_again);
            } else {
                tv_play_record.setText(0 + "");
                tv_dialog_score.setText(R.string.reading_no_score);
                tv_repeat_after.setText(R.string.read_repeat_after);
            }
        } else {
            // A page without items shows a placeholder text and resets the score views to their
            // zero state.
            tv_record_content.setText(R.string.course_no_music);
            tv_play_record.setText(0 + "");
            tv_dialog_score.setText(R.string.reading_no_score);
            tv_repeat_after.setText(R.string.read_repeat_after);
        }
    }

    /**
     * 加载当前页图片
     */
    public final void loadPageImage() {
        // The page image is loaded twice: once through AppImageLoader and once through Glide with
        // a listener, which drives sizing and the enabled state.
        AppImageLoader.LoadImage(bookPages.get(pageIndex).getFile_path(), R.mipmap.default_rect, R.mipmap.default_square_error, iv_book);

        RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(bookPages.get(pageIndex).getFile_path());
        requestBuilder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                // Leaves iv_book enabled after a failed load, so tapping it reaches the iv_book
                // case in onClick, which calls this method again as a retry.
                iv_book.setEnabled(true);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // After a successful load, iv_book is disabled and imageHandler is asked to
                // measure the bitmap and lay out the item rectangles.
                iv_book.setEnabled(false);
                imageHandler.sendEmptyMessage(1);
                // Returning false from both listener methods lets Glide go on with its normal
                // handling of the target.
                return false;
            }
        });
        requestBuilder.fitCenter().skipMemoryCache(true).error(R.mipmap.default_square_error).dontAnimate().into(iv_book);

        // Guarded because a page can yield a null item list; setCompleteMusic receives the current
        // scores so it can reflect which items are done.
        if (currentItems != null && pageScores != null) {
            iv_book.setCompleteMusic(currentItems, pageScores);
        }
    }

    @Override
    @OnClick({R.id.iv_back, R.id.iv_pre_page, R.id.iv_next_page, R.id.ll_commit, 2131362504,
            R.id.iv_play_mp3, R.id.gif_play_mp3, R.id.rippleBackground, R.id.gif_repeat_after, R.id.gif_play_record, R.id.tv_play_record, R.id.iv_book})
    public void onClick(View view) {
        // Returns early whenever AntiShake.check reports the view as not clickable now. The
        // switch covers both the views bound by @OnClick and dialog buttons wired with
        // setOnClickListener(this).
        if (AntiShake.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.iv_book:
                loadPageImage();
                break;
            case R.id.iv_back:
                confirmExit();
                break;
            case R.id.iv_play_mp3:
                if (currentItems == null || currentItems.size() <= 0) {
                    showMessageDialog(getString(R.string.course_no_music));
                    return;
                }
                // Checked after the content check, so an empty page shows its message even while
                // busy.
                if (isBusy()) return;

                rippleBackground.stopRippleAnimation();
                // false selects mode 1, the item's reference audio; a second tap in the same mode
                // resumes playback rather than restarting it.
                playItemAudio(false, currentItems.get(itemIndex).getMp3());
                break;
            case R.id.gif_play_mp3:
            // Both animated playing indicators act as pause buttons for whichever source is
            // playing.
            case R.id.gif_play_record:
                MusicPlayEngine.getInstance().pause();
                break;
            case R.id.gif_repeat_after:
                // Tapping the recording animation ends the recording early and starts evaluation.
                beginEvaluation();
                break;
            case R.id.rippleBackground:
                // Ignored while a recording is already starting. Without microphone permission, it
                // requests it and returns, so the learner must tap again after granting.
                if (!recognizing) {
                    if (currentItems == null || currentItems.size() <= 0) {
                        showMessageDialog(getString(R.string.course_no_music));
                        return;
                    }
                    if (evaluating) {
                        ToastUtils.show(R.string.reading_scoring_wait);
                        return;
                    }
                    if (!AndPermission.hasPermissions(ReadingAidActivity.this, Permission.Group.MICROPHONE)) {
                        permissionUtil.getMicroPhonePermission();
                        return;
                    }
                    // Audio is stopped before recording so the reference clip is not captured by
                    // the microphone.
                    stopPlayback();
                    recognizing = true;

                    rippleBackground.stopRippleAnimation();
                    loading_view.setVisibility(View.VISIBLE);
                    rippleBackground.setVisibility(View.INVISIBLE);
                    tv_repeat_after.setText(R.string.reading_record_starting);
                    // Starts recording with the item's text and evaluation mode; startRecord later
                    // swaps the loading view for the recording animation, and the result returns
                    // through onEvaluationData.
                    RecordUtils.getInstance().startRecord(currentItems.get(itemIndex).getText(), currentItems.get(itemIndex).getEval_mode());
                }
                break;
            case R.id.iv_pre_page:
                if (isBusy()) return;

                if (pageIndex > 0) {
                    pageIndex--;
                    // Restores the next arrow when leaving the last page, and the first page hides
                    // the previous arrow after loading.
                    if (iv_next_page.getVisibility() == View.INVISIBLE) {
                        iv_next_page.setVisibility(View.VISIBLE);
                    }
                    loadCurrentPage();
                    if (pageIndex == 0) {
                        iv_pre_page.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case R.id.iv_next_page:
                if (isBusy()) return;

                // Does nothing on the last page, where the next arrow is hidden anyway.
                if (pageIndex + 1 < bookPages.size()) {
                    pageIndex++;
                    if (iv_pre_page.getVisibility() == View.INVISIBLE) {
                        iv_pre_page.setVisibility(View.VISIBLE);
                    }
                    loadCurrentPage();
                }
                break;
            case R.id.ll_commit:
                if (isBusy()) return;

                // Three outcomes: a book with no items shows a message, a book with items but no
                // recordings shows a toast, otherwise all records are committed.
                if (totalItemCount > 0) {

                    stopPlayback();
                    rippleBackground.stopRippleAnimation();
                    if (countRecords() > 0) {
                        presenter.submitCourse(courseId, allRecords);
                    } else {
                        ToastUtils.show(R.string.not_record);
                    }
                } else {
                    showMessageDialog(getString(R.string.course_no_music));
                }

                break;
            case R.id.tv_play_record:
                if (currentItems == null || currentItems.size() <= 0) {
                    showMessageDialog(getString(R.string.course_no_music));
                    return;
                }
                if (isBusy()) return;

                // Plays the learner's own recording for the current item in mode 2; both a page
                // without scores and an unscored item show the same toast.
                if (pageScores != null && pageScores.size() > 0) {

                    if (pageScores.containsKey(currentItems.get(itemIndex).getId())) {
                        playItemAudio(true, pageScores.get(currentItems.get(itemIndex).getId()).getMp3());
                    } else {
                        ToastUtils.show(R.string.not_record);
                    }
                } else {
                    ToastUtils.show(R.string.not_record);
                }
                break;
            case R.id.btn_dialog_commit:
                // Share dialog close button: stops the falling animation and closes the screen.
                if (shareDialog != null) {
                    shareDialog.dismiss();
                    fallingView.setCancelAnimal(true);
                }
                finish();
                break;
            case R.id.btn_dialog_score_commit:
                // Score dialog button: closes the dialog, stops its light and pauses the effect
                // sound played with the score.
                if (scoreDialog != null) {
                    if (rotateAnimator != null) rotateAnimator.cancel();
                    scoreDialog.dismiss();
                }
                SoundPoolEngine.getInstance().pauseAll();
                break;
            case R.id.btn_exit_reading_leave:
                // Exit dialog buttons: this one leaves without committing, the next commits all
                // records, and the last only closes the dialog.
                if (exitDialog != null) {
                    exitDialog.dismiss();
                }
                finish();
                break;
            case R.id.btn_notice_clear:
                if (messageDialog != null) {
                    messageDialog.dismiss();
                }
                break;
            case R.id.btn_exit_reading_commit:
                if (exitDialog != null) {
                    exitDialog.dismiss();
                }
                presenter.submitCourse(courseId, allRecords);
                break;
            case R.id.btn_exit_reading_stay:
                if (exitDialog != null) {
                    exitDialog.dismiss();
                }
                break;
            case R.id.iv_dialog_share_wx_friends:
                // Both share buttons build a ShareUtils with the same arguments and differ only in
                // the value passed to shareRequest.
                new ShareUtils(this, 3, 1).shareRequest(1);
                break;
            case R.id.iv_dialog_share_wx:
                new ShareUtils(this, 3, 1).shareRequest(0);
                break;
        }
    }

    /**
     * 确认退出
     */
    public final void confirmExit() {
        // Exit is refused while recording or evaluating, so a pending result is never lost to a
        // closed screen.
        if (isBusy()) return;
        stopPlayback();

        rippleBackground.stopRippleAnimation();
        // Leaves at once when nothing has been recorded, because there is nothing to lose.
        if (countRecords() == 0) {
            finish();
        } else {
            // The exit dialog is inflated and wired once and then reused on later back presses.
            if (exitDialog == null) {
                View dialog = LayoutInflater.from(ReadingAidActivity.this).inflate(R.layout.dialog_confirm_exit_reading, null);
                TextView tv_exit_title = dialog.findViewById(R.id.tv_exit_title);
                tv_exit_title.setTypeface(typeface);
                ((TextView) dialog.findViewById(R.id.tv_exit_reading_msg)).setText(getString(R.string.book_back_2));
                dialog.findViewById(R.id.btn_exit_reading_leave).setOnClickListener(this);
                dialog.findViewById(R.id.btn_exit_reading_commit).setOnClickListener(this);
                dialog.findViewById(R.id.btn_exit_reading_stay).setOnClickListener(this);
                exitDialog = DialogUtils.dialog_base(ReadingAidActivity.this, dialog);
            }
            exitDialog.show();
        }
    }

    /**
     * 判断当前忙不忙
     */
    public final boolean isBusy() {
        // Recording is checked first, so while both are true the learner sees the stop-reading
        // message.
        if (RecordUtils.getInstance().isRecording()) {
            ToastUtils.show(R.string.recoding);
            return true;
        } else if (evaluating) {
            ToastUtils.show(R.string.reading_scoring_wait);
            return true;
        } else {
            return false;
        }
    }


    /**
     * 播放条目音频
     */
    public final void playItemAudio(boolean isMode, String audioUrl) {
        // true means the learner's recording (mode 2), false means reference audio (mode 1); a
        // mode change stops the player so its state returns to 0.
        if (isMode) {
            if (mode != 2) {
                mode = 2;
                MusicPlayEngine.getInstance().stopMusic();
            }
        } else {
            if (mode != 1) {
                mode = 1;
                MusicPlayEngine.getInstance().stopMusic();
            }
        }
        // Only state 0 starts a new clip with this activity as listener; any other state resumes,
        // and audioUrl is then not used. For example, pausing item audio and tapping play again
        // continues where it stopped.
        if (MusicPlayEngine.getInstance().getMusicPlayerState() == 0) {
            MusicPlayEngine.getInstance().playVoice(audioUrl, ReadingAidActivity.this, ReadingAidActivity.this);
        } else {
            MusicPlayEngine.getInstance().start();
        }
    }

    /**
     * 停止播放
     */
    public final void stopPlayback() {
        // Stops only when the player is not already at state 0.
        if (MusicPlayEngine.getInstance().getMusicPlayerState() != 0) {
            MusicPlayEngine.getInstance().stopMusic();
        }
    }

    /**
     * 统计已录制几条条目
     */
    public final int countRecords() {
        // Sums scored items across all pages; for example, pages with 2 and 3 scored items give 5.
        int count = 0;
        for (Map.Entry<Integer, HashMap<Integer, SaveClickLearnBean>> entry : allRecords.entrySet()) {
            count += entry.getValue().size();
        }

        return count;
    }

    public final void showMessageDialog(String msg) {
        // The dialog, including its message text, is built only on the first call; later calls
        // show the existing dialog as it is.
        if (messageDialog == null) {
            View contentView = LayoutInflater.from(ReadingAidActivity.this).inflate(R.layout.dialog_cus_notice, null);
            TextView tv_dialog_msg = contentView.findViewById(R.id.tvTitle);
            Button btn_clear = contentView.findViewById(R.id.btn_notice_clear);
            Button btn_cancel = contentView.findViewById(R.id.btn_notice_cancel);
            tv_dialog_msg.setText(msg);
            tv_dialog_msg.setTypeface(typeface);
            btn_cancel.setVisibility(View.GONE);
            btn_clear.setText(R.string.confirm);
            btn_clear.setOnClickListener(ReadingAidActivity.this);
            messageDialog = DialogUtils.dialog_base(ReadingAidActivity.this, contentView);
        }
        messageDialog.show();
    }

    /**
     * 开始评估
     */
    public final void beginEvaluation() {
        // Flags are set before the recording stops, so taps that arrive before the result are
        // refused by isBusy and onItemSelect.
        evaluating = true;
        recognizing = false;

        // Item selection on the page image is turned off until a result or finish callback turns
        // it back on.
        iv_book.setIs_select(false);
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        RecordUtils.getInstance().stopRecord(true);
    }

    /**
     * Arguments are visibilities in order: play button, reference playing indicator, recording
     * score button, recording playing indicator.
     */
    public final void setControlVisibility(int play_mp3_js, int play_mp3_j, int play_record_js, int play_record_j) {

        iv_play_mp3.setVisibility(play_mp3_js);
        gif_play_mp3.setVisibility(play_mp3_j);
        tv_play_record.setVisibility(play_record_js);
        gif_play_record.setVisibility(play_record_j);
    }

    @Override
    public void getError(String text) {
    }

    @Override
    public void onVolumeChanged() {
    }

    @Override
    public void onErrorRecord() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        evaluating = false;
        recognizing = false;
        iv_book.setIs_select(true);
        showIdleRecordUi();
        ToastUtils.show(R.string.record_error);
    }

    /**
     * 显示录音结束界面
     */
    public final void showIdleRecordUi() {
        // Hides the recording animation and loading view and brings back the ripple button with
        // the already-read prompt.
        gif_repeat_after.setVisibility(View.INVISIBLE);
        rippleBackground.setVisibility(View.VISIBLE);
        loading_view.setVisibility(View.INVISIBLE);
        tv_repeat_after.setText(getString(R.string.read_repeat_after_again));
    }

    @Override
    public void stopRecord(boolean success) {
        showIdleRecordUi();
        if (!success) {
            ToastUtils.show(R.string.record_stop);
        }
    }

    /**
     * 显示播放控制按钮
     */
    @Override
    public void playVoicePause() {
        setControlVisibility(View.VISIBLE, View.GONE, View.VISIBLE, View.GONE);
    }

    @Override
    public void playVoiceBegin() {
        // Mode 1 shows the reference playing indicator next to the score button; mode 2 shows the
        // play button with the recording indicator.
        if (mode == 1) {
            setControlVisibility(View.GONE, View.VISIBLE, View.VISIBLE, View.GONE);
        } else {
            setControlVisibility(View.VISIBLE, View.GONE, View.GONE, View.VISIBLE);
        }
    }

    @Override
    public void playVoicePrepared() {
        // Uses the same visibility choice as playVoiceBegin.
        if (mode == 1) {
            setControlVisibility(View.GONE, View.VISIBLE, View.VISIBLE, View.GONE);
        } else {
            setControlVisibility(View.VISIBLE, View.GONE, View.GONE, View.VISIBLE);
        }
    }

    @Override
    public void onEvaluationData(TAIOralEvaluationRet result) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Clearing the flags here lets isBusy and item taps work again once a score arrives.
        evaluating = false;
        recognizing = false;

        iv_book.setIs_select(true);

        //显示星星评分
        int score = (int) result.suggestedScore;
        if (score >= 98) score = 100;
        //最低显示分数
        if (score < 30) score = 30;

        if (currentItems != null) {
            SaveClickLearnBean book = new SaveClickLearnBean();
            book.setCourse_item_id(currentItems.get(itemIndex).getId());
            book.setScore(score);
            book.setMp3(result.audioUrl);
            pageScores.put(currentItems.get(itemIndex).getId(), book);
            // Putting pageScores under the page id registers this page's map in allRecords; later
            // scores go into the same map object.
            allRecords.put(bookPages.get(pageIndex).getId(), pageScores);

            // Updates iv_book with the new score set so the page reflects the newly completed
            // item.
            iv_book.setCompleteMusic(currentItems, pageScores);
        }

        tv_play_record.setText(String.valueOf(score));
        tv_dialog_score.setText(getString(R.string.play));
        // The score dialog, its star views and the endless rotation animator are built once;
        // cancelling the dialog stops the rotation.
        if (scoreDialog == null) {
            View scoreDialogView = LayoutInflater.from(ReadingAidActivity.this).inflate(R.layout.dialog_score, null);
            secondStar = scoreDialogView.findViewById(R.id.iv_star_2);
            firstStar = scoreDialogView.findViewById(R.id.iv_star_1);
            thirdStar = scoreDialogView.findViewById(R.id.iv_star_3);
            TextView tv_de_score = scoreDialogView.findViewById(R.id.tv_1);
            TextView tv_score_hint = scoreDialogView.findViewById(R.id.tv_2);
            scoreText = scoreDialogView.findViewById(R.id.tv_dialog_score_df);
            ImageView iv_dialog_ray = scoreDialogView.findViewById(R.id.iv_dialog_light);

            rotateAnimator = ObjectAnimator.ofFloat(iv_dialog_ray, "rotation", 0f, 360.0f);
            rotateAnimator.setDuration(10000);//设置动画时间
            rotateAnimator.setInterpolator(new LinearInterpolator());//动画时间线性渐变
            rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);//无限循环
            rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
            rotateAnimator.start();

            tv_de_score.setTypeface(typeface);
            tv_score_hint.setTypeface(typeface);
            scoreDialogView.findViewById(R.id.btn_dialog_score_commit).setOnClickListener(ReadingAidActivity.this);
            scoreDialog = DialogUtils.dialog_dis(ReadingAidActivity.this, scoreDialogView);
            scoreDialog.setOnCancelListener(MyDialogCancelListener.wrap(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    if (rotateAnimator != null) rotateAnimator.cancel();
                }
            }));
        }

        scoreText.setText(String.valueOf(score));
        secondStar.setImageResource(R.mipmap.icon_pic_star_big);
        thirdStar.setImageResource(R.mipmap.icon_pic_star_small);
        // Up to 60 gives one star and effect 5, 61 to 85 gives two stars and effect 6, above 85
        // gives three stars and effect 7.
        if (score <= 60) {
            SoundPoolEngine.getInstance().play(5);
            firstStar.setImageResource(R.mipmap.dialog_score_select_star_1);
        } else if (score > 60 && score <= 85) {
            SoundPoolEngine.getInstance().play(6);
            firstStar.setImageResource(R.mipmap.dialog_score_select_star_1);
            secondStar.setImageResource(R.mipmap.dialog_score_select_star_2);
        } else if (score > 85) {
            SoundPoolEngine.getInstance().play(7);
            firstStar.setImageResource(R.mipmap.dialog_score_select_star_1);
            secondStar.setImageResource(R.mipmap.dialog_score_select_star_2);
            thirdStar.setImageResource(R.mipmap.dialog_score_select_star_3);
        }
        if (!rotateAnimator.isStarted()) rotateAnimator.start();
        scoreDialog.show();
    }

    @Override
    public void playVoicePreparedError() {
        // Restores the idle control set so the learner can retry.
        ToastUtils.show(R.string.music_error);
        setControlVisibility(View.VISIBLE, View.GONE, View.VISIBLE, View.GONE);
    }

    @Override
    public void playVoiceFail() {
        // Same idle control set as after an evaluation error.
        ToastUtils.show(R.string.music_error);
        setControlVisibility(View.VISIBLE, View.GONE, View.VISIBLE, View.GONE);
    }

    @Override
    public void playVoiceFinish() {
        setControlVisibility(View.VISIBLE, View.GONE, View.VISIBLE, View.GONE);
        // The ripple only pulses in reference mode and only for an item that has no score yet.
        if (mode == 1 && rippleBackground != null) {
            if (pageScores.size() == 0 || !pageScores.containsKey(currentItems.get(itemIndex).getId())) {
                rippleBackground.startRippleAnimation();
            }
        }
    }

    @Override
    public void startRecord() {
        // Called once recording is under way; replaces the loading indicator with the recording
        // animation and the stop prompt.
        loading_view.setVisibility(View.INVISIBLE);
        gif_repeat_after.setVisibility(View.VISIBLE);
        tv_repeat_after.setText(R.string.recoding);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same busy check and exit dialog as the back button.
        confirmExit();
    }

    @Override
    public void setCourseInfo(List<BookInfoBean> bookInfoBeans) {

    }

    @Override
    public void onDestroy() {
        // Dialogs are dismissed here so none stays attached to a destroyed window.
        super.onDestroy();

        //销毁dialog
        if (exitDialog != null)
            exitDialog.dismiss();
        if (loadingDialog != null)
            loadingDialog.dismiss();
        if (scoreDialog != null)
            scoreDialog.dismiss();
        if (messageDialog != null)
            messageDialog.dismiss();
        if (shareDialog != null) {
            shareDialog.dismiss();
            fallingView.setCancelAnimal(true);
        }

        if (rotateAnimator != null) {
            // Resumed and then cancelled, so the animator is cancelled even while paused.
            rotateAnimator.resume();
            rotateAnimator.cancel();
        }

        // Releases the shared audio and speech singletons this screen configured and used.
        MusicPlayEngine.Destroy();
        RecordUtils.Destroy();
    }

    @Override
    public void onItemSelect(int index) {
        // Refused while evaluating. A tap on the playing item in mode 1 toggles pause (states 1
        // and 2) and resume (any other non-zero state).
        if (evaluating) {
            ToastUtils.show(R.string.reading_scoring_wait);
            return;
        }
        rippleBackground.stopRippleAnimation();
        if (mode == 1 && MusicPlayEngine.getInstance().getMusicPlayerState() != 0 && itemIndex == index) {
            if (MusicPlayEngine.getInstance().getMusicPlayerState() == 2 || MusicPlayEngine.getInstance().getMusicPlayerState() == 1) {
                MusicPlayEngine.getInstance().pause();
            } else {
                MusicPlayEngine.getInstance().start();
            }
        } else {
            // Any other tap stops playback, switches to reference mode, selects the item and plays
            // it from the start; for example, tapping item 2 while item 0 plays starts item 2.
            MusicPlayEngine.getInstance().stopMusic();
            mode = 1;
            itemIndex = index;
            refreshItemViews();
            String audio = currentItems.get(itemIndex).getMp3();
            MusicPlayEngine.getInstance().playVoice(audio, ReadingAidActivity.this, ReadingAidActivity.this);
        }
    }

    @Override
    public void onEndOfSpeech() {
        // The speech listener may be called off the main thread, so evaluation is started through
        // runOnUiThread because it touches views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                beginEvaluation();
            }
        });
    }

    @Override
    protected boolean isHasEvent() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShare(EventShareBean bean) {
        // Delivered on the main thread; only a successful share closes the dialog, stops the
        // falling animation and finishes the screen.
        if (bean.isShareSuccess()) {
            if (shareDialog != null) {
                shareDialog.dismiss();
                fallingView.setCancelAnimal(true);
            }
            finish();
        }
    }

    /**
     * 分享
     */
    @Override
    public void submitSuccess() {
        // Built once: the falling view gets four colours, four drawables and addFallObject(5), and
        // its buttons are routed to onClick.
        if (shareDialog == null) {
            //加载分享弹框
            View share_dialog_view = LayoutInflater.from(this).inflate(R.layout.dialog_course_finish, null);
            TextView tv_exit_msg = share_dialog_view.findViewById(R.id.tv_dialog_finish_title);
            tv_exit_msg.setTypeface(typeface);

            fallingView = share_dialog_view.findViewById(R.id.falling_view);
            fallingView.addColor(getColor(R.color.yellow_ff9c00), getColor(R.color.yellow_e89d4d), getColor(R.color.blue_2ba9eb), getColor(R.color.blue_b1e8ff));
            fallingView.addDrawable(getDrawable(R.mipmap.icon_1), getDrawable(R.mipmap.icon_2), getDrawable(R.mipmap.icon_3), getDrawable(R.mipmap.icon_4));
            fallingView.addFallObject(5);

            share_dialog_view.findViewById(R.id.btn_dialog_commit).setOnClickListener(this);
            share_dialog_view.findViewById(R.id.iv_dialog_share_wx).setOnClickListener(this);
            share_dialog_view.findViewById(R.id.iv_dialog_share_wx_friends).setOnClickListener(this);

            shareDialog = DialogUtils.dialog_base(this, share_dialog_view);
        }
        shareDialog.show();
    }
}
