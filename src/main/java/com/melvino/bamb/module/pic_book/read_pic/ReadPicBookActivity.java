/*
 * Runs a picture-book reading session: pages go into a flip view, each page holds audio items, and
 * the user plays an item, records themselves repeating it and receives an evaluator score. Scores
 * are kept in a two-level map: page id to a map of item id to record. The map for the current page
 * is the same object stored for that page once its first item is scored. Book audio and the user's
 * own recording share one player, so the isPlayingRecord flag decides how each player callback
 * updates the screen. When every item in the book is scored, the finish button sends all records
 * through the presenter, and the reply opens a celebration dialog with sharing.
 */
package com.melvino.bamb.module.pic_book.read_pic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvino.bamb.R;
import com.melvino.bamb.app.App;
import com.melvino.bamb.base.BaseActivity;
import com.melvino.bamb.model.BookInfoBean;
import com.melvino.bamb.model.PicRankingBean;
import com.melvino.bamb.model.SaveClickLearnBean;
import com.melvino.bamb.model.SubmitTaskResultBean;
import com.melvino.bamb.model.event.EventReadBookFinishBean;
import com.melvino.bamb.model.event.EventShareBean;
import com.melvino.bamb.module.comment.ScoreDialogActivity;
import com.melvino.bamb.module.interfaces.FlipAdapterListener;
import com.melvino.bamb.module.main.GrowReportActivity;
import com.melvino.bamb.module.pageview.FlipAdapter;
import com.melvino.bamb.module.pageview.PageConfig;
import com.melvino.bamb.play.music.MusicPlayEngine;
import com.melvino.bamb.play.music.VoicePlayerInterface;
import com.melvino.bamb.play.record.RecordInterface;
import com.melvino.bamb.play.record.RecordUtils;
import com.melvino.bamb.play.soundpool.SoundPoolEngine;
import com.melvino.bamb.utils.AudioManagerUtils;
import com.melvino.bamb.utils.DialogUtils;
import com.melvino.bamb.utils.DisplayUtil;
import com.melvino.bamb.utils.ShareUtils;
import com.melvino.bamb.utils.double_click.AntiShake;
import com.melvino.bamb.utils.permission.PermissionUtil;
import com.melvino.bamb.views.FallingView;
import com.melvino.bamb.views.flipview.FlipView;
import com.melvino.bamb.views.flipview.OverFlipMode;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.model.Progress;
import com.skyfishjy.library.RippleBackground;
import com.tencent.taisdk.TAIOralEvaluationRet;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.itangqi.waveloadingview.WaveLoadingView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

/**
 * Serves as the presenter's view and as the listener for the player, the recorder, the page
 * adapter and the flip view. It also handles clicks for both the bound views and the buttons
 * inside dialogs it inflates.
 */
public class ReadPicBookActivity extends BaseActivity
        implements ReadPicBookContract.IReadPicBookView, VoicePlayerInterface, FlipAdapterListener, FlipView.OnFlipListener, FlipView.OnOverFlipListener, RecordInterface, View.OnClickListener {
    /**
     * One of two flip views; initView uses only one of them, through flipView, depending on
     * show_vertical.
     */
    @BindView(R.id.flip_view_1)
    FlipView flip_view_1;
    @BindView(R.id.flip_view_2)
    FlipView flip_view_2;
    @BindView(R.id.iv_flip_1)
    ImageView iv_flip_1;
    @BindView(R.id.iv_flip_2)
    ImageView iv_flip_2;
    @BindView(R.id.rippleBackground)
    RippleBackground rippleBackground;
    @BindView(R.id.iv_repeat_after)
    ImageView iv_repeat_after;
    @BindView(R.id.ll_play_recode)
    LinearLayout ll_play_recode;
    @BindView(R.id.gif_play_recode)
    GifImageView gif_play_recode;
    @BindView(R.id.iv_play_recode)
    ImageView iv_play_recode;
    @BindView(R.id.ll_repeat_after)
    LinearLayout ll_repeat_after;
    @BindView(R.id.gif_repeat_after)
    GifImageView gif_repeat_after;
    @BindView(R.id.tv_repeat_after)
    TextView tv_repeat_after;
    @BindView(R.id.tv_book_content)
    TextView tv_book_content;
    @BindView(R.id.ll_score)
    LinearLayout ll_score;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.waveLoadingView)
    WaveLoadingView waveLoadingView;
    @BindView(R.id.tv_page_music_num)
    TextView tv_page_music_num;
    @BindView(R.id.iv_finish)
    ImageView iv_finish;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    @BindView(R.id.rl_flip_1)
    RelativeLayout rl_flip_1;
    @BindView(R.id.rl_flip_2)
    RelativeLayout rl_flip_2;
    /**
     * Alias for whichever flip view show_vertical selects; every later page call goes through it.
     */
    private FlipView flipView;
    private FlipAdapter adapter;

    private Dialog dialog_back;
    private Dialog dialog_read_finish;

    private int item_id;
    private int menu_index;
    private boolean show_vertical;
    private Typeface font;
    /**
     * Outer key is the page id from adapter.getItem(page).getId(); inner key is the item id.
     */
    private HashMap<Integer, HashMap<Integer, SaveClickLearnBean>> saveRecords = new HashMap<>();//保存跟读所有页的数据
    /**
     * Starts as null and is replaced with a fresh map for each page that has items. A page's map
     * is stored in saveRecords only after its first successful evaluation.
     */
    private HashMap<Integer, SaveClickLearnBean> savePageRecords;//保存跟读单页的数据

    private List<BookInfoBean.ItemBean> musicItems;//音频内容
    /**
     * Index into musicItems of the current page, reset to 0 on every flip.
     */
    private int music_position = 0;//当前音频位置
    /**
     * Item count summed over all pages; the denominator for the progress wave and the test for
     * book completion.
     */
    private int total_music = 0;//总音频的数量

    private ReadPicBookPresenter presenter;
    private PermissionUtil permissionUtil;
    private FallingView falling_view;
    /**
     * True while the shared player is playing the user's own recording rather than book audio.
     */
    private boolean isPlayingRecord = false;
    private ShareUtils shareUtils;
    private Dialog dialog_loading;
    /**
     * Identifies the ScoreDialogActivity result in onActivityResult.
     */
    private final int REQUEST_CODE = 1002;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_read_pic_book;
    }

    @Override
    protected boolean isHasEvent() {
        return true;
    }

    @Override
    protected void initView() {
        // Keeps the screen on for the whole session, including long recordings.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        permissionUtil = new PermissionUtil(this);
        // Registers this activity with the recorder singleton so startRecord, stopRecord,
        // onEvaluationData and onErrorRecord come back here.
        RecordUtils.getInstance().init(this, this);
        item_id = getIntent().getIntExtra("item_id", 0);
        menu_index = getIntent().getIntExtra("menu_index", 0);
        show_vertical = getIntent().getBooleanExtra("show_vertical", false);
        // Must run before initData, which attaches the adapter and listeners to flipView.
        flipView = show_vertical ? flip_view_2 : flip_view_1;
        setFlipView();
        setContentBack();
        font = ResourcesCompat.getFont(App.mContext,R.font.hkhbw12);
        tv_score.setTypeface(font);
        tv_score.setText(getString(R.string.score, 0));
        tv_page_music_num.setText(getString(R.string.record_num, 0,0));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        waveLoadingView.setAnimDuration(5000);
        waveLoadingView.setCenterTitle(getString(R.string.record_num, 0, 0));
        waveLoadingView.setProgressValue(0);

        // The adapter has to exist before setBookInfo below, which adds pages to it.
        flipView.setAdapter(adapter = new FlipAdapter(this, this, show_vertical));
        flipView.setOnFlipListener(this);
        flipView.setOnOverFlipListener(this);
        flipView.setOverFlipMode(OverFlipMode.RUBBER_BAND);
        flipView.setmIsFlippingEnabled(true);

        // Book pages arrive from the caller as a serialized list; setBookInfo reads the first
        // page, so the list must not be empty.
        setBookInfo((List<BookInfoBean>) getIntent().getSerializableExtra("info_list"));

        shareUtils = new ShareUtils(this, 0, 1);
        presenter = new ReadPicBookPresenter(this, this);
    }

    /**
     * Picks one of seven backgrounds, cycling with menu_index modulo 7. For example, menu_index 0
     * matches (0+7)%7 and gets bg_class_task_1; menu_index 8 matches (8+6)%7 and gets
     * bg_class_task_2.
     */
    private void setContentBack() {
        if ((menu_index + 7) % 7 == 0) {
            rl_content.setBackgroundResource(R.mipmap.bg_class_task_1);
        } else if ((menu_index + 6) % 7 == 0) {
            rl_content.setBackgroundResource(R.mipmap.bg_class_task_2);
        } else if ((menu_index + 5) % 7 == 0) {
            rl_content.setBackgroundResource(R.mipmap.bg_class_task_3);
        } else if ((menu_index + 4) % 7 == 0) {
            rl_content.setBackgroundResource(R.mipmap.bg_class_task_4);
        } else if ((menu_index + 3) % 7 == 0) {
            rl_content.setBackgroundResource(R.mipmap.bg_class_task_5);
        } else if ((menu_index + 2) % 7 == 0) {
            rl_content.setBackgroundResource(R.mipmap.bg_class_task_6);
        } else if ((menu_index + 1) % 7 == 0) {
            rl_content.setBackgroundResource(R.mipmap.bg_class_task_7);
        }
    }

    /**
     * Sizes the active flip view and its matching image to one fixed aspect ratio. In vertical
     * mode the height is the window height minus two margins, and the width follows, e.g. 900 px
     * high gives 900*500/333 = 1351 px wide. Otherwise the width comes from the window width minus
     * margins, which differ for pads, e.g. 990 px wide gives 990*232/495 = 464 px high.
     */
    private void setFlipView() {
        if (show_vertical) {
            rl_flip_1.setVisibility(View.GONE);
            rl_flip_2.setVisibility(View.VISIBLE);
            int height = DisplayUtil.getWindowHeight() - getDimenSize(R.dimen.dp_28) - getDimenSize(R.dimen.dp_40);
            int width = height * 500 / 333;
            setFlip_view_1(flip_view_2, width, height);
            setFlip_view_1(iv_flip_2, width, height);
        } else {
            rl_flip_1.setVisibility(View.VISIBLE);
            rl_flip_2.setVisibility(View.GONE);
            int width;
            if (DisplayUtil.isPad()) {
                width = (DisplayUtil.getWindowWidth() - getDimenSize(R.dimen.dp_40)) - getDimenSize(R.dimen.dp_70);
            } else {
                width = (DisplayUtil.getWindowWidth() - getDimenSize(R.dimen.dp_50)) - getDimenSize(R.dimen.dp_80);
            }
            int height = width * 232 / 495;
            setFlip_view_1(flip_view_1, width, height);
            setFlip_view_1(iv_flip_1, width, height);
        }
    }

    /**
     * The cast requires the view's parent to be a RelativeLayout; any other parent throws
     * ClassCastException.
     */
    private void setFlip_view_1(View view, int width, int height) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    private int getDimenSize(int id) {
        return getResources().getDimensionPixelSize(id);
    }

    @Override
    @OnClick({R.id.iv_back, R.id.iv_repeat_after, R.id.gif_play_recode, R.id.iv_play_recode, R.id.gif_repeat_after,
            R.id.iv_finish, R.id.rippleBackground})
    public void onClick(View view) {
        // Any click that AntiShake.check flags for this view id is dropped before any case runs.
        if (AntiShake.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.iv_back:
                back();
                break;
            case R.id.iv_repeat_after:
            case R.id.rippleBackground:
                // Stops any book or recording playback so it does not overlap the recording.
                resetMusic();
                rippleBackground.stopRippleAnimation();
                // Without microphone permission the tap only asks for it, so the user must tap
                // again to start recording.
                if (!AndPermission.hasPermissions(this, Permission.Group.MICROPHONE)) {
                    permissionUtil.getMicroPhonePermission();
                } else {
                    // The evaluator receives the current item's text and evaluation mode.
                    RecordUtils.getInstance().startRecord(musicItems.get(music_position).getText(), musicItems.get(music_position).getEval_mode());
                }
                break;
            case R.id.gif_play_recode:
                // Pauses only in player states 1 and 2, the same states onMusicItemClick treats as
                // pausable.
                if (MusicPlayEngine.getInstance().getMusicPlayerState() == 2
                        || MusicPlayEngine.getInstance().getMusicPlayerState() == 1) {
                    //暂停
                    MusicPlayEngine.getInstance().pause();
                }
                break;
            case R.id.iv_play_recode:
                // Playing back a recording is refused while a new one is being made.
                if (RecordUtils.getInstance().isRecording()) {
                    ToastUtils.show(R.string.recoding);
                    return;
                }
                rippleBackground.stopRippleAnimation();
                // A recording playback that is paused (state not 0) resumes from where it stopped
                // instead of restarting.
                if (isPlayingRecord && MusicPlayEngine.getInstance().getMusicPlayerState() != 0) {
                    //继续播放暂停中的录音
                    MusicPlayEngine.getInstance().start();
                } else {
                    setMusicPause(false);//停止教材播放
                    // The flag is set before playVoice so the begin, pause and finish callbacks
                    // take their recording branch.
                    isPlayingRecord = true;
                    // Relies on the current item already having a record. This button is shown
                    // only by onFlippedToPage, onMusicItemClick and onActivityResult, and each
                    // does so only after a record exists.
                    MusicPlayEngine.getInstance().playVoice(savePageRecords.get(musicItems.get(music_position).getId()).getMp3(), this, this);
                }
                break;
            case R.id.gif_repeat_after:
                // A tap on the recording animation ends recording by hand. The UI is restored
                // first; stopRecord(true) then asks for a score, which arrives in
                // onEvaluationData.
                recordFinish();
                RecordUtils.getInstance().stopRecord(true);
                break;
            case R.id.iv_finish:
                // Sends every page's records; the reply arrives in postRecordRead.
                presenter.postRecordRead(item_id, saveRecords);
                break;
            // These ids belong to dialogs inflated in back() and postRecordRead, which set this
            // activity as their listener; they are not in the @OnClick list.
            case R.id.btn_no_back:
                dialog_back.dismiss();
                break;
            case R.id.btn_back:
                dialog_back.dismiss();
                finish();
                break;
            case R.id.btn_dialog_finish:
                // Passes false so dismissDialog does not finish; the report starts first and
                // finish follows.
                dismissDialog(false);
                startActivity(new Intent(this, GrowReportActivity.class));
                finish();
                break;
            case R.id.iv_dialog_close:
                dismissDialog(true);
                break;
            case R.id.iv_dialog_share_wx:
                // Pauses sound-pool effects, such as the finish sound, before sharing; 0 and 1
                // tell the two share buttons apart.
                SoundPoolEngine.getInstance().pauseAll();
                shareUtils.shareRequest(0);
                break;
            case R.id.iv_dialog_share_wx_friends:
                SoundPoolEngine.getInstance().pauseAll();
                shareUtils.shareRequest(1);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Refused while recording. With no records the screen closes at once; otherwise a confirm
     * dialog appears before records that were never submitted are discarded.
     */
    private void back() {
        if (RecordUtils.getInstance().isRecording()) {
            ToastUtils.show(R.string.recoding);
            return;
        }
        rippleBackground.stopRippleAnimation();
        resetMusic();
        if (getRecordNum() == 0) {
            finish();
        } else {
            View dialogBuilder = LayoutInflater.from(this).inflate(R.layout.dialog_book, null);
            TextView tv_look_out = dialogBuilder.findViewById(R.id.tv_look_out);
            tv_look_out.setTypeface(font);
            dialogBuilder.findViewById(R.id.btn_no_back).setOnClickListener(this);
            dialogBuilder.findViewById(R.id.btn_back).setOnClickListener(this);
            dialog_back = DialogUtils.dialog_base(this, dialogBuilder);
            dialog_back.show();
        }
    }

    @Override
    public void setBookInfo(List<BookInfoBean> info_list) {
        adapter.addItems(info_list);
        flipView.peakNext(true);
        flipView.setMotionEventSplittingEnabled(true);

        for (int page = 0; page < info_list.size(); page++) {
            for (int item = 0; item < info_list.get(page).getItem().size(); item++) {
                total_music++;
            }
        }
        if (waveLoadingView != null) {
            waveLoadingView.setCenterTitle(getString(R.string.record_num, 0, total_music));
        }

        // music_position is still 0 here, so this loads the first page's items.
        musicItems = info_list.get(music_position).getItem();
        // The view null checks guard against this being called before views are bound.
        if (ll_repeat_after != null) {
            setFlipViewIsEmpty();
        }
    }

    @Override
    public void setEmpty() {
    }

    @Override
    public void postRecordRead(SubmitTaskResultBean results) {
        // The result id is kept so a later share request can refer to this submission.
        shareUtils.setResult_id(results.getResult_id());

        EventReadBookFinishBean eventRead = new EventReadBookFinishBean(true);
        eventRead.setRead_star(true);
        EventBus.getDefault().post(eventRead);

        View dialogBuilder = LayoutInflater.from(this).inflate(R.layout.dialog_book_finish, null);

        TextView tv_dialog_finish_title = dialogBuilder.findViewById(R.id.tv_dialog_finish_title);
        tv_dialog_finish_title.setTypeface(font);

        falling_view = dialogBuilder.findViewById(R.id.falling_view);
        falling_view.addColor(getColor(R.color.yellow_ff9c00), getColor(R.color.yellow_e89d4d),
                getColor(R.color.blue_2ba9eb), getColor(R.color.blue_b1e8ff));
        falling_view.addDrawable(getDrawable(R.mipmap.icon_1), getDrawable(R.mipmap.icon_2), getDrawable(R.mipmap.icon_3), getDrawable(R.mipmap.icon_4));
        falling_view.addFallObject(5);

        dialogBuilder.findViewById(R.id.btn_dialog_finish).setOnClickListener(this);
        dialogBuilder.findViewById(R.id.iv_dialog_share_wx).setOnClickListener(this);
        dialogBuilder.findViewById(R.id.iv_dialog_share_wx_friends).setOnClickListener(this);
        dialogBuilder.findViewById(R.id.iv_dialog_close).setOnClickListener(this);

        // The dialog's buttons route back to onClick through the listeners set above.
        dialog_read_finish = DialogUtils.initDialog_custom_2(this, dialogBuilder);
        dialog_read_finish.show();
        // The finish sound plays only when the music stream volume is above zero.
        if (AudioManagerUtils.getInstance().getStreamVolume_Music() > 0) {
            SoundPoolEngine.getInstance().play(4);
        }
    }

    /**
     * Resets the controls for the current page. A page with items starts with an empty record map;
     * onFlippedToPage then swaps in the stored map if the page already has records. A page with no
     * items hides the recording controls and checks whether the book is finished.
     */
    private void setFlipViewIsEmpty() {
        if (musicItems != null && musicItems.size() > 0) {
            ll_repeat_after.setVisibility(View.VISIBLE);
            ll_play_recode.setVisibility(View.GONE);
            rippleBackground.setVisibility(View.VISIBLE);
            iv_repeat_after.setVisibility(View.GONE);

            ll_score.setVisibility(View.VISIBLE);
            waveLoadingView.setVisibility(View.VISIBLE);

            // Not yet in saveRecords; onEvaluationData stores it there after the first score on
            // this page.
            savePageRecords = new HashMap<>();
            tv_repeat_after.setText(getString(R.string.read_repeat_after));
            tv_score.setText(getString(R.string.score, 0));
            tv_book_content.setText(musicItems.get(music_position).getText());
            tv_book_content.setVisibility(View.VISIBLE);
            tv_page_music_num.setVisibility(View.VISIBLE);

            tv_page_music_num.setText(getString(R.string.record_num, 0, musicItems.size()));
        } else {
            ll_repeat_after.setVisibility(View.GONE);
            ll_score.setVisibility(View.GONE);
            ll_play_recode.setVisibility(View.GONE);
            tv_book_content.setVisibility(View.INVISIBLE);
            tv_page_music_num.setVisibility(View.INVISIBLE);
            finishPage();
        }
    }

    @Override
    public void onFlippedToPage(FlipView v, int position, long id) {
        rippleBackground.stopRippleAnimation();
        resetMusic();
        PageConfig.click_index = -1;
        music_position = 0;
        musicItems = adapter.getItem(position).getItem();
        setFlipViewIsEmpty();
        finishPage();
        // Unlike finishPage, this shows the finish button on any page once the whole book is
        // recorded.
        if (getRecordNum() == total_music) {
            waveLoadingView.setVisibility(View.GONE);
            iv_finish.setVisibility(View.VISIBLE);
        }

        if (saveRecords.containsKey(adapter.getItem(position).getId())) {
            savePageRecords = saveRecords.get(adapter.getItem(position).getId());
            tv_page_music_num.setText(getString(R.string.record_num, savePageRecords.size(), musicItems.size()));

            // Only the first item is checked, because music_position was just reset to 0.
            if (savePageRecords.containsKey(musicItems.get(music_position).getId())) {
                ll_play_recode.setVisibility(View.VISIBLE);
                rippleBackground.setVisibility(View.GONE);
                iv_repeat_after.setVisibility(View.VISIBLE);

                tv_repeat_after.setText(getString(R.string.read_repeat_after_again));
                tv_score.setText(getString(R.string.score, savePageRecords.get(musicItems.get(music_position).getId()).getScore()));
            }
        }

        // getPosition maps page 0 to child 0 and any later page to child 1.
        adapter.setClickViewComplete(flipView.getChildAt(getPosition()), musicItems, savePageRecords);
    }

    @Override
    public void onOverFlip(FlipView v, OverFlipMode overFlipMode, boolean overFlippingPrevious, float overFlipDistance, float flipDistancePerPage) {
        // Toasts only when flipping past the first or last page.
        if (overFlippingPrevious && flipView.getCurrentPage() == 0) {
            ToastUtils.show(R.string.pre_page_tip);
        } else if (!overFlippingPrevious && flipView.getCurrentPage() == flipView.getPageCount() - 1) {
            ToastUtils.show(R.string.next_page_tip);
        }
    }

    @Override
    public void onMusicItemClick(int position) {
        rippleBackground.stopRippleAnimation();
        tv_book_content.setText(musicItems.get(position).getText());
        if ((isPlayingRecord || MusicPlayEngine.getInstance().getMusicPlayerState() == 0) || music_position != position) {
            MusicPlayEngine.getInstance().pause();//暂停之前的音频
            isPlayingRecord = false;
            music_position = position;
            String voice_url = musicItems.get(position).getMp3();//播放新的音频
            // Marks the tapped item; onFlippedToPage resets it to -1.
            PageConfig.click_index = position;
            MusicPlayEngine.getInstance().playVoice(voice_url, this, this);
        } else if (music_position == position) {//如果点击的音频和之前已经定位的音频一致的话
            if (MusicPlayEngine.getInstance().getMusicPlayerState() == 2 || MusicPlayEngine.getInstance().getMusicPlayerState() == 1) {
                MusicPlayEngine.getInstance().pause();
            } else {
                MusicPlayEngine.getInstance().start();
            }
        }
        // The null check covers taps on a page before any record map exists.
        if (savePageRecords != null && savePageRecords.containsKey(musicItems.get(music_position).getId())) {
            tv_repeat_after.setText(getString(R.string.read_repeat_after_again));
            tv_score.setText(getString(R.string.score, savePageRecords.get(musicItems.get(music_position).getId()).getScore()));

            ll_play_recode.setVisibility(View.VISIBLE);
            rippleBackground.setVisibility(View.GONE);
            iv_repeat_after.setVisibility(View.VISIBLE);
        } else {
            tv_repeat_after.setText(getString(R.string.read_repeat_after));
            tv_score.setText(getString(R.string.score, 0));

            ll_play_recode.setVisibility(View.GONE);
            rippleBackground.setVisibility(View.VISIBLE);
            iv_repeat_after.setVisibility(View.GONE);
        }

    }

    @Override
    public void onEvaluationData(TAIOralEvaluationRet suggestedResult) {
        if (dialog_loading != null) {
            dialog_loading.dismiss();
        }
        int suggestedScore = (int) suggestedResult.suggestedScore;
        if (suggestedScore >= 98) {
            suggestedScore = 100;
        }

        if (suggestedScore == 0) {
            ToastUtils.show(R.string.recoding_end_of_speech);
            return;
        }

        SaveClickLearnBean record = new SaveClickLearnBean();
        record.setPicture_book_item_id(musicItems.get(music_position).getId());
        record.setScore(suggestedScore);
        record.setMp3(suggestedResult.audioUrl);

        // An item recorded again replaces its earlier record, so the page count stays the same.
        savePageRecords.put(musicItems.get(music_position).getId(), record);
        tv_page_music_num.setText(getString(R.string.record_num, savePageRecords.size(), musicItems.size()));
        // Re-puts the same map object on each score; only the first put on a page adds a new
        // entry.
        saveRecords.put(adapter.getItem(flipView.getCurrentPage()).getId(), savePageRecords);

        adapter.setClickViewComplete(flipView.getChildAt(getPosition()), musicItems, savePageRecords);

        Intent intent = new Intent(this, ScoreDialogActivity.class);
        intent.putExtra("suggestedScore", suggestedScore);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onVolumeChanged() {

    }

    @Override
    public void onErrorRecord() {
        if (dialog_loading != null) {
            dialog_loading.dismiss();
        }
        recordFinish();
        ToastUtils.show(R.string.record_error);
    }

    @Override
    public void onEndOfSpeech() {
        RecordUtils.getInstance().stopRecord(true);
    }

    @Override
    public void startRecord() {
        flipView.setmIsFlippingEnabled(false);
        rippleBackground.setVisibility(View.GONE);
        gif_repeat_after.setVisibility(View.VISIBLE);
        tv_repeat_after.setText(R.string.recoding);
    }

    @Override
    public void stopRecord(boolean autoScore) {
        recordFinish();
        if (autoScore) {
            dialog_loading = DialogUtils.dialog_loading(this, getString(R.string.scoring));
            dialog_loading.show();
        } else {
            ToastUtils.show(R.string.record_stop);
        }
    }

    /**
     * Whether the play-recording row is visible decides between the record-again button and the
     * ripple prompt.
     */
    private void recordFinish() {
        flipView.setmIsFlippingEnabled(true);
        if (ll_play_recode.getVisibility() == View.VISIBLE) {
            rippleBackground.setVisibility(View.GONE);
            iv_repeat_after.setVisibility(View.VISIBLE);
        } else {
            rippleBackground.setVisibility(View.VISIBLE);
            iv_repeat_after.setVisibility(View.GONE);
        }
        gif_repeat_after.setVisibility(View.GONE);
        tv_repeat_after.setText(getString(R.string.read_repeat_after_again));
    }

    /**
     * Sums record counts over all pages, e.g. page maps of size 2 and 3 give 5; with no records it
     * returns 0.
     */
    private int getRecordNum() {
        int record_num = 0;
        Set set = saveRecords.entrySet();
        for (Object aSet : set) {
            Map.Entry entry = (Map.Entry) aSet;
            HashMap<Integer, SaveClickLearnBean> savePageRecords = (HashMap<Integer, SaveClickLearnBean>) entry.getValue();
            record_num += savePageRecords.size();
        }

        return record_num;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            int suggestedScore = data.getIntExtra("suggestedScore", 0);
            tv_score.setText(getString(R.string.score, suggestedScore));
            ll_play_recode.setVisibility(View.VISIBLE);
            rippleBackground.setVisibility(View.GONE);
            iv_repeat_after.setVisibility(View.VISIBLE);
            waveLoadingView.setCenterTitle(getString(R.string.record_num, getRecordNum(), total_music));
            if (getRecordNum() == total_music) {
                waveLoadingView.setProgressValue(100);
            } else {
                waveLoadingView.setProgressValue(getRecordNum() * 100 / total_music);
            }
            // A fully recorded page lets the user move to the next page.
            if (savePageRecords.size() == musicItems.size()) {
                flipView.peakNext(true);
                finishPage();
            }
        }
    }

    /**
     * Shows the finish button only on the last page and only when every item in the book has a
     * record. For example, with 4 pages, current page 3 passes the page test because 3+1 equals 4.
     */
    private void finishPage() {
        if ((flipView.getCurrentPage() + 1) == adapter.getCount() && getRecordNum() == total_music) {
            iv_finish.setVisibility(View.VISIBLE);
            waveLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void playVoicePrepared() {

    }

    @Override
    public void playVoicePreparedError() {

    }

    @Override
    public void playVoiceBegin() {
        if (isPlayingRecord) {
            iv_play_recode.setVisibility(View.GONE);
            gif_play_recode.setVisibility(View.VISIBLE);
        } else {
            setMusicPause(true);
        }
    }

    @Override
    public void playVoicePause() {
        // Recording playback restores its static icon; book audio resets the playing mark only if
        // it is still set.
        if (isPlayingRecord) {
            gif_play_recode.setVisibility(View.GONE);
            iv_play_recode.setVisibility(View.VISIBLE);
        } else {
            if (PageConfig.isPlayCoordinatesMusic) {//如果有播放音频，未来防止两次进行coordinates的暂停导致给的默认值颠倒
                setMusicPause(false);
            }
        }
    }

    @Override
    public void playVoiceFail() {
        if (isPlayingRecord) {
            gif_play_recode.setVisibility(View.GONE);
            iv_play_recode.setVisibility(View.VISIBLE);
        } else {
            setMusicPause(false);
        }
    }

    @Override
    public void playVoiceFinish() {
        if (isPlayingRecord) {
            iv_play_recode.setVisibility(View.VISIBLE);
            gif_play_recode.setVisibility(View.GONE);
        } else {
            setMusicPause(false);
            if (savePageRecords.size() > 0) {
                if (!savePageRecords.containsKey(musicItems.get(music_position).getId())) {
                    rippleBackground.startRippleAnimation();
                }
            } else {
                rippleBackground.startRippleAnimation();
            }
        }
    }

    /**
     * Resets the recording-playback icon, then stops the player whenever its state is not 0, which
     * also clears isPlayingRecord and the adapter's playing mark.
     */
    private void resetMusic() {
        if (ll_play_recode.getVisibility() == View.VISIBLE && isPlayingRecord) {
            gif_play_recode.setVisibility(View.GONE);
            iv_play_recode.setVisibility(View.VISIBLE);
        }
        if (MusicPlayEngine.getInstance().getMusicPlayerState() != 0) {
            isPlayingRecord = false;
            MusicPlayEngine.getInstance().stopMusic();
            setMusicPause(false);
        }
    }

    /**
     * Sets the shared playing flag and has the adapter refresh the current page's child view.
     */
    private void setMusicPause(boolean isShow) {
        PageConfig.isPlayCoordinatesMusic = isShow;
        adapter.setClickViewPause(flipView.getChildAt(getPosition()));
    }

    /**
     * Returns 0 on the first page and 1 on any later page, e.g. page 5 gives 1.
     */
    private int getPosition() {
        return flipView.getCurrentPage() < 1 ? flipView.getCurrentPage() : 1;
    }


    /**
     * A successful share closes the finish dialog and the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShare(EventShareBean share) {
        if (share.isShareSuccess()) {
            dismissDialog(true);
        }
    }

    /**
     * Pauses sound-pool effects and, if the finish dialog was created, dismisses it and stops its
     * falling animation; finishes the activity only when asked.
     */
    private void dismissDialog(boolean isFinishActivity) {
        SoundPoolEngine.getInstance().pauseAll();
        if (dialog_read_finish != null) {
            dialog_read_finish.dismiss();
            falling_view.setCancelAnimal(true);
        }
        if (isFinishActivity) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog_loading!=null){
            dialog_loading.dismiss();
        }
        dismissDialog(false);
        MusicPlayEngine.Destroy();
        RecordUtils.Destroy();
    }

    @Override
    public void downloadFail() {

    }

    @Override
    public void getError(String error) {

    }

    @Override
    public void downloadSuccess(Progress progress) {

    }

    @Override
    public void setPicRanking(PicRankingBean data) {

    }
}
