/*
 * Runs a picture-book reading lesson: the learner pages through course pages, plays each item's
 * course audio, records themselves reading the item's text for a spoken score, and submits all
 * scores at the end. Pages come either from a single BookInfoBean passed in the intent or from the
 * presenter through setCourseInfo, and setClickView then loads the current page. Tapping an item
 * on the book view goes to onItemSelect, which sets music_index. The ripple button starts
 * RecordUtils, and onEvaluationData stores the score and audio URL per item id in savePageRecords,
 * which is kept in saveRecords under the page id. isPlayMusic tells the player callbacks which of
 * the two play buttons to toggle.
 */
package com.melvino.bamb.module.course.detail;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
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
import com.melvino.bamb.app.App;
import com.melvino.bamb.base.BaseActivity;
import com.melvino.bamb.model.BookInfoBean;
import com.melvino.bamb.model.SaveClickLearnBean;
import com.melvino.bamb.model.SubmitTaskResultBean;
import com.melvino.bamb.model.event.EventShareBean;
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
import com.melvino.bamb.utils.ShareUtils;
import com.melvino.bamb.utils.StatusBarUtil;
import com.melvino.bamb.utils.double_click.AntiShake;
import com.melvino.bamb.utils.permission.PermissionUtil;
import com.melvino.bamb.views.FallingView;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

public class CourseDetailActivity extends BaseActivity implements CourseDetailContract.ICourseDetailView, OnItemSelectListener, RecordInterface, VoicePlayerInterface, View.OnClickListener {
    @BindView(R.id.sv_book_content)
    ScrollView sv_book_content;
    @BindView(R.id.ll_commit)
    LinearLayout ll_commit;
    @BindView(R.id.ll_error)
    LinearLayout ll_error;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_book)
    ClickViewDoHomework iv_book;
    @BindView(R.id.tv_play_record)
    TextView tv_play_record;
    @BindView(R.id.tv_dialog_score)
    TextView tv_dialog_score;
    @BindView(R.id.rippleBackground)
    RippleBackground rippleBackground;
    @BindView(R.id.iv_pre_page)
    ImageView iv_pre_page;
    @BindView(R.id.iv_next_page)
    ImageView iv_next_page;
    @BindView(R.id.tv_page_num)
    TextView tv_page_num;
    @BindView(R.id.iv_play_mp3)
    ImageView iv_play_mp3;
    @BindView(R.id.ll_book)
    LinearLayout ll_book;
    @BindView(R.id.gif_repeat_after)
    GifImageView gif_repeat_after;
    @BindView(R.id.gif_play_record)
    GifImageView gif_play_record;
    @BindView(R.id.gif_play_mp3)
    GifImageView gif_play_mp3;
    @BindView(R.id.tv_repeat_after)
    TextView tv_repeat_after;
    @BindView(R.id.tv_record_content)
    TextView tv_record_content;
    /**
     * Read from the intent with a default of 1; used both for submitting and for reloading after
     * an error.
     */
    private int course_id;
    private int lesson_id;
    private CourseDetailPresenter presenter;
    private Dialog dialog_loading;
    private PermissionUtil permissionUtil;
    private Typeface font;
    private Dialog dialog_score;
    private Dialog dialog_course_finish;
    private ObjectAnimator objectAnimator;
    private FallingView falling_view;
    private Dialog dialog_back;
    private SubmitTaskResultBean resultBean;
    /**
     * Index into infoBeanList; only the page arrows change it, and each change reloads the page
     * through setClickView.
     */
    private int current_page = 0;
    private List<BookInfoBean> infoBeanList;
    /**
     * Items of the current page; music_index indexes this list, and it may be null when the page
     * has no items.
     */
    private List<BookInfoBean.ItemBean> musicItems;
    /**
     * Item id to saved score for the current page; once a page has a score, this is the same map
     * object that saveRecords holds for it.
     */
    private HashMap<Integer, SaveClickLearnBean> savePageRecords;
    /**
     * Page id to that page's item map; getRecordNum sums the sizes of the inner maps.
     */
    private HashMap<Integer, HashMap<Integer, SaveClickLearnBean>> saveRecords = new HashMap<>();
    private int music_index = 0;
    /**
     * Number of items over all loaded pages; the commit button compares the stored score count
     * against it.
     */
    private int total_music = 0;
    // 1: the course audio is the active player, 2: the own recording is
    private int isPlayMusic = 1;
    /**
     * True when the intent carries one ready page instead of a lesson to fetch from the server.
     */
    private boolean isTheLastCategory;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homework_read;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        //沉浸式
        StatusBarUtil.showBar(getWindow(), true);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        //不锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        permissionUtil = new PermissionUtil(this);
        // The recorder singleton gets this activity as its callback receiver, so startRecord,
        // stopRecord, onEvaluationData, onEndOfSpeech and onErrorRecord below are called from it.
        RecordUtils.getInstance().init(this, this);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ll_book.getLayoutParams();
        // The book area is sized to 63/50 of the screen width before any image loads; e.g. a 1080
        // px wide screen gives 1080 * 63 / 50 = 1360 px after integer division.
        layoutParams.height = DisplayUtil.getWindowWidth() * 63 / 50;
        ll_book.setLayoutParams(layoutParams);
        iv_book.setMaxHeight(DisplayUtil.getWindowWidth() * 63 / 50);
        font = ResourcesCompat.getFont(App.mContext, R.font.hkhbw12);
        tvTitle.setText(getIntent().getStringExtra("unit_name"));
        // The page counter reads 0 of 0 until a page is loaded.
        tv_page_num.setText(getString(R.string.page_num, 0, 0));
        isTheLastCategory = getIntent().getBooleanExtra("isTheLastCategory", false);
        // In this mode a single page comes from the intent. Only the else branch loads pages from
        // the server; both submit through the presenter.
        presenter = new CourseDetailPresenter(this, this);
        if (isTheLastCategory) {
            // The extra is cast straight to BookInfoBean; its item list may be null, which the
            // loop condition below checks on every pass.
            BookInfoBean serializableExtra = (BookInfoBean) getIntent().getSerializableExtra("ExcellentCoursePage");
            if (infoBeanList == null) {
                infoBeanList = new ArrayList<>();
            }
            infoBeanList.add(serializableExtra);
            // Adds one per item, the same as adding the item list size; a null list adds nothing.
            for (int i = 0; serializableExtra.getItem() != null && i < serializableExtra.getItem().size(); i++) {
                total_music++;
            }
            setClickView();
        } else {
            // Missing extras fall back to 1 for both ids.
            course_id = getIntent().getIntExtra("course_id", 1);
            lesson_id = getIntent().getIntExtra("lesson_id", 1);
            presenter.getCourseInfo(lesson_id, course_id);
        }
        // Item taps on the book view arrive in onItemSelect.
        iv_book.setOnItemSelectListener(this);
    }

    @OnClick({R.id.iv_back, R.id.iv_pre_page, R.id.iv_next_page, R.id.ll_commit, R.id.ll_error, R.id.iv_play_mp3, R.id.gif_play_mp3,
            R.id.rippleBackground, R.id.gif_repeat_after, R.id.gif_play_record, R.id.tv_play_record})
    @Override
    public void onClick(View view) {
        // A true result from AntiShake.check for this view id drops the tap entirely, before any
        // case runs.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_play_record:
                // Plays the learner's own recording for the selected item, but only when the
                // page's map has an entry for that item id; otherwise a toast says nothing was
                // recorded.
                if (musicItems != null && musicItems.size() > 0) {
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

                break;
            case R.id.ll_commit:
                // Submitting needs one stored score per item over all pages; e.g. pages with 2, 4
                // and 0 items need 6. Re-recording an item replaces its entry, so it is never
                // counted twice.
                if (getRecordNum() == total_music) {
                    presenter.submitCourse(course_id, saveRecords);
                } else {
                    ToastUtils.show(R.string.also_audio_not_recorded);
                }
                break;

            case R.id.iv_back:
                back();
                break;


            case R.id.iv_pre_page:
                // Paging is refused while recording, since setClickView replaces musicItems and
                // music_index, which onEvaluationData uses to store the pending score.
                if (RecordUtils.getInstance().isRecording()) {
                    ToastUtils.show(R.string.recoding);
                    return;
                }
                // Going back shows the next arrow again and hides the previous arrow on the first
                // page.
                if (current_page > 0) {
                    current_page = current_page - 1;
                    if (iv_next_page.getVisibility() == View.INVISIBLE) {
                        iv_next_page.setVisibility(View.VISIBLE);
                    }
                    setClickView();
                    if (current_page == 0) {
                        iv_pre_page.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case R.id.iv_next_page:
                if (RecordUtils.getInstance().isRecording()) {
                    ToastUtils.show(R.string.recoding);
                    return;
                }
                // Moves forward only while a next page exists; setClickView hides the next arrow
                // on the last page.
                if ((current_page + 1) < infoBeanList.size()) {
                    current_page++;
                    if (iv_pre_page.getVisibility() == View.INVISIBLE) {
                        iv_pre_page.setVisibility(View.VISIBLE);
                    }
                    setClickView();
                }
                break;
            case R.id.iv_play_mp3:
                if (musicItems != null && musicItems.size() > 0) {
                    playMusic(false, musicItems.get(music_index).getMp3());
                } else {
                    ToastUtils.show(R.string.course_no_music);
                }
                break;

            // These share buttons exist only in the finish dialog built by submitSuccess; the two
            // differ only in the argument passed to shareRequest.
            case R.id.iv_dialog_share_wx_friends:
                new ShareUtils(this, 2, 1).shareRequest(1);
                break;
            case R.id.iv_dialog_share_wx:
                new ShareUtils(this, 2, 1).shareRequest(0);
                break;
            case R.id.btn_no_back:
                dialog_back.dismiss();
                break;
            case R.id.btn_back:
                dialog_back.dismiss();
                finish();
                break;
            case R.id.gif_play_record:
            // Tapping the animated icon of either source pauses the one shared player;
            // playVoicePause then shows the static button again.
            case R.id.gif_play_mp3:
                MusicPlayEngine.getInstance().pause();
                break;
            case R.id.ll_error:
                // Retry from the error panel: shows the content again and repeats the server
                // request with the same ids.
                ll_error.setVisibility(View.GONE);
                sv_book_content.setVisibility(View.VISIBLE);
                presenter.getCourseInfo(lesson_id, course_id);
                break;
            case R.id.btn_dialog_score_commit:
                // Closing the score dialog stops its sound and the spinning light before
                // dismissing it.
                SoundPoolEngine.getInstance().pauseAll();
                if (objectAnimator != null) {
                    objectAnimator.cancel();
                }
                dialog_score.dismiss();
                break;
            case R.id.rippleBackground:
                if (musicItems != null && musicItems.size() > 0) {
                    // Without microphone permission, the tap only asks for it, and the learner has
                    // to tap again after granting.
                    if (!AndPermission.hasPermissions(this, Permission.Group.MICROPHONE)) {
                        permissionUtil.getMicroPhonePermission();
                        return;
                    }
                    // Stops any playback so it does not overlap the recording, then swaps the
                    // ripple button for the recording animation.
                    resetMusic();
                    rippleBackground.stopRippleAnimation();
                    rippleBackground.setVisibility(View.GONE);
                    gif_repeat_after.setVisibility(View.VISIBLE);
                    // Shows the idle play button of the active source; this also covers an idle
                    // player, where resetMusic changes nothing.
                    if (isPlayMusic == 2) {
                        setPlayOrPauseRecordView(View.VISIBLE, View.GONE);
                    }
                    if (isPlayMusic == 1) {
                        setPlayOrPauseMp3View(View.VISIBLE, View.GONE);
                    }
                    // The item's text and eval mode go to the recorder; the score comes back
                    // through onEvaluationData.
                    RecordUtils.getInstance().startRecord(musicItems.get(music_index).getText(), musicItems.get(music_index).getEval_mode());
                } else {
                    ToastUtils.show(R.string.course_no_music);
                }

                break;

            case R.id.gif_repeat_after:
                // The stop button restores the record button first, then stops the recorder with
                // true, as onEndOfSpeech does.
                recordFinish();
                RecordUtils.getInstance().stopRecord(true);
                break;
            case R.id.btn_dialog_commit:
                dialog_course_finish.dismiss();
                falling_view.setCancelAnimal(true);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Plays the learner's recording when isRecord is true, otherwise course audio, and is refused
     * while recording. Switching source stops the player first, so the state check below sees the
     * stopped state.
     */
    private void playMusic(boolean isRecord, String path) {
        if (RecordUtils.getInstance().isRecording()) {
            ToastUtils.show(R.string.recoding);
            return;
        }
        if (isRecord) {
            // Switching source stops playback and resets the other source's button. Only one
            // source plays and shows its animation at a time.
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
        // Only in player state 0 is path loaded through playVoice; any other state calls start(),
        // which resumes whatever the engine already holds and ignores path.
        if (MusicPlayEngine.getInstance().getMusicPlayerState() == 0) {
            MusicPlayEngine.getInstance().playVoice(path, this, this);
        } else {
            MusicPlayEngine.getInstance().start();
        }
    }

    /**
     * Receives the fetched pages from the presenter; an empty or null list shows the empty panel
     * instead of the book.
     */
    @Override
    public void setCourseInfo(List<BookInfoBean> infoBeanList) {
        // If a bound view is null, the call returns before any field or view is touched.
        if (ll_commit == null) {
            return;
        }
        if (ll_empty == null) {
            return;
        }
        if (infoBeanList != null && infoBeanList.size() > 0) {
            this.infoBeanList = infoBeanList;
            if (infoBeanList.size() > 1) {
                iv_next_page.setVisibility(View.VISIBLE);
            }
            // Adds up the items of every page; e.g. pages with 3 items, a null list and 2 items
            // give 5. The total is added to total_music, not assigned.
            for (int i = 0; i < this.infoBeanList.size(); i++) {
                for (int j = 0; this.infoBeanList.get(i).getItem() != null && j < this.infoBeanList.get(i).getItem().size(); j++) {
                    total_music++;
                }
            }
            setClickView();
        } else {
            sv_book_content.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Called after the presenter's submit succeeds. It builds the finish dialog with falling
     * decorations, and its commit and share buttons are handled in onClick.
     */
    @Override
    public void submitSuccess() {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.dialog_course_finish, null);
        TextView tv_dialog_finish_title = view.findViewById(R.id.tv_dialog_finish_title);
        tv_dialog_finish_title.setTypeface(font);
        falling_view = view.findViewById(R.id.falling_view);
        falling_view.addColor(
                getColor(R.color.yellow_ff9c00)
                , getColor(R.color.yellow_e89d4d)
                , getColor(R.color.blue_2ba9eb)
                , getColor(R.color.blue_b1e8ff)
        );
        falling_view.addDrawable(
                getDrawable(R.mipmap.icon_1)
                , getDrawable(R.mipmap.icon_2)
                , getDrawable(R.mipmap.icon_3)
                , getDrawable(R.mipmap.icon_4)
        );
        falling_view.addFallObject(5);
        view.findViewById(R.id.btn_dialog_commit).setOnClickListener(this);
        view.findViewById(R.id.iv_dialog_share_wx).setOnClickListener(this);
        view.findViewById(R.id.iv_dialog_share_wx_friends).setOnClickListener(this);
        dialog_course_finish = DialogUtils.dialog_base(this, view);
        dialog_course_finish.show();
    }

    /**
     * Any load error hides the book and shows the error panel, whose tap retries through onClick.
     */
    @Override
    public void getError(String error) {
        sv_book_content.setVisibility(View.GONE);
        ll_error.setVisibility(View.VISIBLE);
    }

    /**
     * Tapping the item already loaded toggles playback: player states 1 and 2 pause, any other
     * non-idle state resumes. Tapping another item, or any tap while idle or while the learner's
     * recording is loaded, loads and plays that item's course audio.
     */
    @Override
    public void onItemSelect(int music_index) {
        rippleBackground.stopRippleAnimation();
        if (isPlayMusic == 1 && MusicPlayEngine.getInstance().getMusicPlayerState() != 0) {
            if (this.music_index == music_index) {
                if (this.music_index == music_index) {
                    if (MusicPlayEngine.getInstance().getMusicPlayerState() != 2) {
                        if (MusicPlayEngine.getInstance().getMusicPlayerState() != 1) {
                            MusicPlayEngine.getInstance().start();
                            return;
                        }
                    }
                    MusicPlayEngine.getInstance().pause();
                }
                return;
            }
        }
        if (isPlayMusic == 2) {
            setPlayOrPauseRecordView(View.VISIBLE, View.GONE);
        }
        // Every path past the toggle makes course audio the active source and selects the item, so
        // the text and labels refresh before that item's mp3 is loaded.
        isPlayMusic = 1;
        this.music_index = music_index;
        setItemView();
        String mp3 = musicItems.get(this.music_index).getMp3();
        MusicPlayEngine.getInstance().playVoice(mp3, this, this);
    }

    /**
     * Fills the text and labels for musicItems[music_index]: the saved score and replay prompts if
     * the item is recorded, otherwise 0 and first-try prompts.
     */
    private void setItemView() {
        if (musicItems != null && musicItems.size() > 0) {
            // Texts of 30 or more characters use 18sp and shorter ones 24sp; e.g. a 30-character
            // sentence gets 18sp.
            if (musicItems.get(music_index).getText().length() >= 30) {
                tv_record_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            } else {
                tv_record_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            }
            tv_record_content.setText(musicItems.get(music_index).getText());
            // savePageRecords is never null here, because setClickView always sets it before
            // calling this method.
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
     * Loads page current_page. It stops any audio, selects the first item, picks the page's score
     * map and loads the page image, and the image's size later drives the item layout through the
     * handler.
     */
    private void setClickView() {
        Log.i("click_view", "current_page == " + current_page);
        resetMusic();
        rippleBackground.stopRippleAnimation();
        music_index = 0;
        musicItems = infoBeanList.get(current_page).getItem();
        tv_page_num.setText(getString(R.string.page_num, current_page + 1, infoBeanList.size()));
        // A page that has scores reuses its stored map, so scores survive paging. A new map stays
        // out of saveRecords until onEvaluationData puts it there with the first score.
        if (saveRecords.containsKey(infoBeanList.get(current_page).getId())) {
            savePageRecords = saveRecords.get(infoBeanList.get(current_page).getId());
        } else {
            savePageRecords = new HashMap<>();
        }
        // Only the last page shows the commit button and hides the next arrow.
        if ((current_page + 1) == infoBeanList.size()) {
            ll_commit.setVisibility(View.VISIBLE);
            iv_next_page.setVisibility(View.GONE);
        } else {
            ll_commit.setVisibility(View.GONE);
            iv_next_page.setVisibility(View.VISIBLE);
        }
        AppImageLoader.LoadImage(infoBeanList.get(current_page).getFile_path(), 0, R.mipmap.default_square_error, iv_book);
        Glide.with(CourseDetailActivity.this).load(infoBeanList.get(current_page).getFile_path()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Only a successful load sends a message; the handler then reloads the same image
                // as a bitmap to read its pixel size.
                handler.sendEmptyMessage(1);
                return false;
            }
        })
                .fitCenter()
                .skipMemoryCache(true)
                .error(R.mipmap.iv_pic_book_default)
                .dontAnimate()
                .into(iv_book);
        setItemView();
        // Gives the book view the page items and their saved scores.
        iv_book.setCompleteMusic(musicItems, savePageRecords);
    }

    /**
     * The handler is created with the activity, so messages run on the main thread; handleMessage
     * ignores msg.what.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            Glide.with(App.mContext)
                    .asBitmap() // 必须写
                    .load(infoBeanList.get(current_page).getFile_path())
                    .skipMemoryCache(true)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            //获取图片的宽和高
                            int photoWidth = resource.getWidth();
                            int photoHeight = resource.getHeight();
                            int maxWidth = DisplayUtil.getWindowWidth();
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_book.getLayoutParams();
                            // Fits the image to the screen width while keeping its shape; e.g. a
                            // 750x1000 image on a 1080 px screen gives 1080 * 1000 / 750 = 1440
                            // px.
                            layoutParams.height = maxWidth * photoHeight / photoWidth;
                            iv_book.setLayoutParams(layoutParams);

                            // Runs after the new layout params are applied, and gives the view the
                            // page items with the bitmap's own width and height. current_page is
                            // read at run time, not at load time.
                            iv_book.post(() -> { if (infoBeanList.get(current_page).getItem() != null) iv_book.setRect(infoBeanList.get(current_page).getItem(), photoWidth, photoHeight); });
                        }
                    });
            return false;
        }
    });

    /**
     * Scoring result for the selected item. It closes the scoring dialog, stores the result and
     * shows the score dialog.
     */
    @Override
    public void onEvaluationData(TAIOralEvaluationRet ret) {
        if (dialog_loading != null) {
            dialog_loading.dismiss();
        }
        // suggestedScore is truncated to an int, and 98 or more becomes 100; e.g. 97.9 gives 97
        // and 98.3 gives 100.
        int areNuShu = (int) ret.suggestedScore;
        if (areNuShu >= 98) {
            areNuShu = 100;
        }
        // A score of 0 counts as no speech: a toast shows, and nothing is stored or shown.
        if (areNuShu == 0) {
            ToastUtils.show(R.string.recoding_end_of_speech);
            return;
        }

        // Stores the score and the audio URL under the item id, replacing any earlier try, then
        // registers the page map under the page id so getRecordNum counts it.
        SaveClickLearnBean bean = new SaveClickLearnBean();
        bean.setCourse_item_id(musicItems.get(music_index).getId());
        bean.setScore(areNuShu);
        bean.setMp3(ret.audioUrl);
        savePageRecords.put(musicItems.get(music_index).getId(), bean);
        saveRecords.put(infoBeanList.get(current_page).getId(), savePageRecords);
        iv_book.setCompleteMusic(musicItems, savePageRecords);
        tv_play_record.setText(String.valueOf(areNuShu));
        tv_dialog_score.setText(CourseDetailActivity.this.getString(R.string.play));
        @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.dialog_score, null);
        ImageView iv_star_2 = view.findViewById(R.id.iv_star_2);
        ImageView iv_star_1 = view.findViewById(R.id.iv_star_1);
        ImageView iv_star_3 = view.findViewById(R.id.iv_star_3);
        ImageView iv_dialog_light = view.findViewById(R.id.iv_dialog_light);
        TextView tv_1 = view.findViewById(R.id.tv_1);
        TextView tv_2 = view.findViewById(R.id.tv_2);
        TextView tv_dialog_score_df = view.findViewById(R.id.tv_dialog_score_df);

        // The light behind the score spins one full turn every 10 s without end. It is cancelled
        // when the dialog is closed or the screen is destroyed.
        objectAnimator = ObjectAnimator.ofFloat(iv_dialog_light, "rotation", 0f, 360f);
        objectAnimator.setDuration(10000);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setRepeatMode(ValueAnimator.RESTART);
        objectAnimator.start();

        tv_1.setTypeface(font);
        tv_2.setTypeface(font);
        tv_dialog_score_df.setTypeface(font);
        tv_dialog_score_df.setText(String.valueOf(areNuShu));
        // Score tiers: 60 or less gives one star and sound 5, 61 to 85 gives two stars and sound
        // 6, and above 85 gives three stars and sound 7; e.g. 85 gets two stars and 86 gets three.
        if (areNuShu <= 60) {
            SoundPoolEngine.getInstance().play(5);
            iv_star_1.setImageResource(R.mipmap.dialog_score_select_star_1);
        } else if (areNuShu > 60 && areNuShu <= 85) {
            SoundPoolEngine.getInstance().play(6);
            iv_star_1.setImageResource(R.mipmap.dialog_score_select_star_1);
            iv_star_2.setImageResource(R.mipmap.dialog_score_select_star_2);
        } else if (areNuShu > 85) {
            SoundPoolEngine.getInstance().play(7);
            iv_star_1.setImageResource(R.mipmap.dialog_score_select_star_1);
            iv_star_2.setImageResource(R.mipmap.dialog_score_select_star_2);
            iv_star_3.setImageResource(R.mipmap.dialog_score_select_star_3);
        }
        view.findViewById(R.id.btn_dialog_score_commit).setOnClickListener(this);
        dialog_score = DialogUtils.dialog_dis(this, view);
        dialog_score.show();
        // Cancelling the dialog stops the light animation; the commit button does the same in
        // onClick.
        MyDialogCancelListener myDialogCancelListener = MyDialogCancelListener.wrap(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (objectAnimator != null) {
                    objectAnimator.cancel();
                }
            }
        });
        dialog_score.setOnCancelListener(myDialogCancelListener);
    }

    @Override
    public void onVolumeChanged() {

    }

    /**
     * The view and recorder calls are moved to the UI thread, because this callback touches views.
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
     * When the recording stops, true shows the scoring dialog, which onEvaluationData or
     * onErrorRecord dismisses; false only shows a toast.
     */
    @Override
    public void stopRecord(boolean isEndOfSpeech) {
        recordFinish();
        if (isEndOfSpeech) {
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

    private void recordFinish() {
        rippleBackground.setVisibility(View.VISIBLE);
        gif_repeat_after.setVisibility(View.GONE);
        tv_repeat_after.setText(getString(R.string.read_repeat_after_again));
    }

    /**
     * Total stored scores over all pages; e.g. one page with 2 scored items and another with 1
     * gives 3.
     */
    private int getRecordNum() {
        int s = 0;
        for (Map.Entry<Integer, HashMap<Integer, SaveClickLearnBean>>
                entry : saveRecords.entrySet()) {
            s += entry.getValue().size();
        }
        return s;
    }

    /**
     * This callback and the four after it follow one rule: isPlayMusic 1 toggles the course audio
     * button, and any other value toggles the recording button.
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
        if (isPlayMusic == 1) {
            setPlayOrPauseMp3View(View.VISIBLE, View.GONE);
        } else {
            setPlayOrPauseRecordView(View.VISIBLE, View.GONE);
        }
    }

    @Override
    public void playVoiceFail() {
        ToastUtils.show(R.string.music_error);
        if (isPlayMusic == 1) {
            setPlayOrPauseMp3View(View.VISIBLE, View.GONE);
        } else {
            setPlayOrPauseRecordView(View.VISIBLE, View.GONE);
        }
    }

    @Override
    public void playVoiceFinish() {
        if (isPlayMusic == 2) {
            setPlayOrPauseRecordView(View.VISIBLE, View.GONE);
        } else if (isPlayMusic == 1) {
            setPlayOrPauseMp3View(View.VISIBLE, View.GONE);
            // After the course audio of an item without a score ends, the record button starts to
            // pulse.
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
        if (isPlayMusic == 1) {
            setPlayOrPauseMp3View(View.VISIBLE, View.GONE);
        } else {
            setPlayOrPauseRecordView(View.VISIBLE, View.GONE);
        }
    }

    /**
     * The first argument sets the static button and the second its animation; callers pass VISIBLE
     * and GONE for idle, and GONE and VISIBLE for playing.
     */
    private void setPlayOrPauseRecordView(int tv, int gif) {
        tv_play_record.setVisibility(tv);
        gif_play_record.setVisibility(gif);
    }

    private void setPlayOrPauseMp3View(int iv, int gif) {
        iv_play_mp3.setVisibility(iv);
        gif_play_mp3.setVisibility(gif);
    }

    /**
     * Stops only a non-idle player, and first resets the button of whichever source was active.
     */
    private void resetMusic() {
        if (MusicPlayEngine.getInstance().getMusicPlayerState() != 0) {
            if (isPlayMusic == 2) {
                setPlayOrPauseRecordView(View.VISIBLE, View.GONE);
            } else {
                setPlayOrPauseMp3View(View.VISIBLE, View.GONE);
            }
            MusicPlayEngine.getInstance().stopMusic();
        }
    }

    @Override
    protected boolean isHasEvent() {
        return true;
    }

    /**
     * Runs on the main thread. A successful share closes the finish dialog and leaves the screen;
     * falling_view was set when that dialog was built.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShare(EventShareBean event) {
        if (event.isShareSuccess()) {
            if (dialog_course_finish != null) {
                dialog_course_finish.dismiss();
            }
            falling_view.setCancelAnimal(true);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }


    /**
     * Refused while recording. It stops audio, then leaves at once if nothing was recorded, or
     * else asks in a dialog whose buttons are handled in onClick.
     */
    private void back() {
        if (RecordUtils.getInstance().isRecording()) {
            ToastUtils.show(R.string.recoding);
            return;
        }
        resetMusic();
        rippleBackground.stopRippleAnimation();
        if (getRecordNum() == 0) {
            finish();
        } else {
            @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.dialog_book, null);
            TextView tv_look_out = view.findViewById(R.id.tv_look_out);
            tv_look_out.setTypeface(font);
            TextView tv_dialog_content = view.findViewById(R.id.tv_dialog_content);
            tv_dialog_content.setText(getString(R.string.book_back_2));
            view.findViewById(R.id.btn_no_back).setOnClickListener(this);
            view.findViewById(R.id.btn_back).setOnClickListener(this);
            dialog_back = DialogUtils.dialog_base(this, view);
            dialog_back.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes every open dialog and the light animation so none outlive the screen.
        if (dialog_back != null) {
            dialog_back.dismiss();
        }
        if (dialog_loading != null) {
            dialog_loading.dismiss();
        }
        if (dialog_score != null) {
            dialog_score.dismiss();
        }
        if (dialog_course_finish != null) {
            dialog_course_finish.dismiss();
            falling_view.setCancelAnimal(true);
        }
        if (objectAnimator != null) {
            objectAnimator.resume();
            objectAnimator.cancel();
        }
        // Tears down the shared player and recorder through their static Destroy methods.
        MusicPlayEngine.Destroy();
        RecordUtils.Destroy();
    }
}
