/*
 * Screen that loads the exercises for one item and shows one exercise per ViewPager page, with a
 * numbered tab for each. It records the chosen option for each page and submits all answers once
 * every page has one. initView reads the intent extras, picks a background and prepares the shake
 * effect. initData asks WordPreviewPresenter for the list, and its answer arrives in
 * setExerciseList, setEmpty or getError. default_tab is the shared current-page index, kept in
 * step by the pager and tab listeners and read by setTabLayout, playView and saveOption.
 * savePageRecords, keyed by page index, drives both tab styling and the submit decision.
 * MusicPlayEngine callbacks are mirrored onto the current page's ExerciseFragment.
 */
package com.melvino.bamb.module.pic_book.word_preview;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.melvino.bamb.base.BaseActivity;
import com.melvino.bamb.model.ExerciseBean;
import com.melvino.bamb.model.SavePageOptionBean;
import com.melvino.bamb.model.WordPreviewListBean;
import com.melvino.bamb.model.event.EventReadBookFinishBean;
import com.melvino.bamb.module.adapter.MyPagerExerciseAdapter;
import com.melvino.bamb.play.music.MusicPlayEngine;
import com.melvino.bamb.play.music.VoicePlayerInterface;
import com.melvino.bamb.utils.DialogUtils;
import com.melvino.bamb.utils.permission.PermissionUtil;
import com.melvino.bamb.views.MyViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExerciseActivity extends BaseActivity implements WordPreviewContract.IWordPreviewView, VoicePlayerInterface, View.OnClickListener {

    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    @BindView(R.id.tl_page)
    TabLayout tabLayout;
    @BindView(R.id.vp_content)
    MyViewPager viewPager;
    @BindView(R.id.fl_tab_layout)
    FrameLayout fl_tab_layout;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.ll_error)
    LinearLayout ll_error;

    private WordPreviewPresenter previewPresenter;
    /**
     * menu_index only selects the background; default_tab is the zero-based current page, and it
     * starts at 0 for the first page.
     */
    private int menu_index, default_tab = 0;
    private int item_id;
    /**
     * Holds the 1-based page labels handed to the adapter.
     */
    private List<Integer> mIndex = new ArrayList<>();
    /**
     * Holds the chosen answer per zero-based page index. It is null until setExerciseList runs,
     * and a size equal to the exercise count triggers submission.
     */
    public HashMap<Integer, SavePageOptionBean> savePageRecords;
    private Dialog dialog_back, dialog_commit_error, dialog_commit_success;
    private Typeface font;
    private Vibrator shakeVibrator;
    private Animation shakeAnimation;
    private CycleInterpolator cycleInterpolator;
    private MyPagerExerciseAdapter mAdapter;
    private List<ExerciseBean> exerciseBeans;
    /**
     * Set to false while a delayed auto-advance is pending so that tab taps are ignored.
     */
    private boolean canClickTabLayout = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_word_preview;
    }

    @Override
    protected void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        new PermissionUtil(this).getSDPermission(2);
        font = ResourcesCompat.getFont(App.mContext, R.font.hkhbw12);
        // If an extra is absent, item_id defaults to 1 and menu_index to 0.
        item_id = getIntent().getIntExtra("item_id", 1);
        menu_index = getIntent().getIntExtra("menu_index", 0);
        // Picks one of seven backgrounds by menu_index mod 7: remainder r selects
        // bg_class_task_(r+1). For example, menu_index 9 gives 9+5=14, so bg_class_task_3.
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
        shakeVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);//获得系统振动服务
        // A 10-pixel horizontal move over 500 ms; CycleInterpolator(4) turns it into four
        // back-and-forth swings.
        shakeAnimation = new TranslateAnimation(0, 10, 0, 0);
        shakeAnimation.setDuration(500);
        cycleInterpolator = new CycleInterpolator(4f);
        shakeAnimation.setInterpolator(cycleInterpolator);
    }

    @Override
    protected void initData(Bundle bundle) {
        previewPresenter = new WordPreviewPresenter(this, this);

        // The reply arrives in setExerciseList, setEmpty or getError.
        previewPresenter.getExerciseList(item_id);
    }

    @OnClick(R.id.iv_back)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                backExercise();
                break;
            case R.id.ll_error:
                // Retry: restores the content views, hides the error view and requests the list
                // again.
                fl_tab_layout.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.VISIBLE);
                ll_error.setVisibility(View.GONE);
                previewPresenter.getExerciseList(item_id);
                break;
            //确认返回
            case R.id.btn_dialog_left:
                // btn_dialog_left and btn_dialog_right belong to the submit-failure dialog: one
                // closes the screen, the other resubmits the same answers.
                dialog_commit_error.dismiss();
                finish();
                break;
            //重新提交
            case R.id.btn_dialog_right:
                dialog_commit_error.dismiss();
                previewPresenter.postExercise(item_id, savePageRecords);
                break;
            case R.id.btn_confirm:
                dialog_commit_success.dismiss();
                finish();
                break;
            case R.id.btn_back:
                dialog_back.dismiss();
                finish();
                break;
            case R.id.btn_no_back:
                dialog_back.dismiss();
                break;

        }
    }

    /**
     * This screen shows exercises only, so a word-preview list is ignored.
     */
    @Override
    public void setWordPreviewList(WordPreviewListBean wordPreviewListBean) {

    }

    @Override
    public void setExerciseList(List<ExerciseBean> exerciseBeans) {
        this.exerciseBeans = exerciseBeans;
        ll_error.setVisibility(View.GONE);
        ll_empty.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        fl_tab_layout.setVisibility(View.VISIBLE);
        // Each successful load starts with an empty answer map.
        savePageRecords = new HashMap<>();
        for (int i = 0; i < this.exerciseBeans.size(); i++) {
            mIndex.add(i + 1);
        }
        mAdapter = new MyPagerExerciseAdapter(getSupportFragmentManager(), mIndex, this.exerciseBeans);
        viewPager.setAdapter(mAdapter);
        // A limit equal to the page count keeps every page's fragment alive instead of destroying
        // it when it scrolls away.
        viewPager.setOffscreenPageLimit(mIndex.size());
        // Tabs are built after the adapter is set and savePageRecords exists, because setTabLayout
        // reads both.
        setTabs(exerciseBeans.size());
    }

    @Override
    public void postWordPreview(boolean isSuccess) {
        // On success, an EventReadBookFinishBean with the exercise star is posted to EventBus, and
        // a dialog is shown whose confirm button closes the screen.
        if (isSuccess) {
            EventReadBookFinishBean eventReadBookFinishBean = new EventReadBookFinishBean(true);
            eventReadBookFinishBean.setExercise_star(true);
            EventBus.getDefault().post(eventReadBookFinishBean);
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_exercise_success, null);
            TextView tv_title = inflate.findViewById(R.id.tv_title);
            tv_title.setTypeface(font);
            inflate.findViewById(R.id.btn_confirm).setOnClickListener(this);
            dialog_commit_success = DialogUtils.dialog_base(this, inflate);
            dialog_commit_success.show();
        } else {
            // On failure, a two-button dialog is shown; both buttons are widened to dp_85 and
            // handled by onClick.
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_bg_white, null);
            TextView tv_dialog_title = inflate.findViewById(R.id.tv_dialog_title);
            Button btn_dialog_left = inflate.findViewById(R.id.btn_dialog_left);
            Button btn_dialog_right = inflate.findViewById(R.id.btn_dialog_right);
            tv_dialog_title.setTypeface(font);
            btn_dialog_left.setOnClickListener(this);
            btn_dialog_right.setOnClickListener(this);
            ViewGroup.LayoutParams lp_left = btn_dialog_left.getLayoutParams();
            lp_left.width = getResources().getDimensionPixelSize(R.dimen.dp_85);
            btn_dialog_left.setLayoutParams(lp_left);
            ViewGroup.LayoutParams lp_right = btn_dialog_right.getLayoutParams();
            lp_right.width = getResources().getDimensionPixelSize(R.dimen.dp_85);
            btn_dialog_right.setLayoutParams(lp_right);
            dialog_commit_error = DialogUtils.dialog_base(this, inflate);
            dialog_commit_error.show();
        }
    }

    @Override
    public void setEmpty() {
        // INVISIBLE keeps the tab strip's space in the layout, while the pager is removed with
        // GONE.
        fl_tab_layout.setVisibility(View.INVISIBLE);
        viewPager.setVisibility(View.GONE);
        ll_empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void getError(String msg) {
        fl_tab_layout.setVisibility(View.INVISIBLE);
        viewPager.setVisibility(View.GONE);
        ll_error.setVisibility(View.VISIBLE);
        // The listener is attached here so that a tap on the error view reaches the retry case in
        // onClick.
        ll_error.setOnClickListener(this);
    }

    /**
     * Adds one custom tab per exercise, labelled 1 to eachNum, highlights the tab at default_tab,
     * and links the pager and tab strip through listeners so that either one can change the page.
     */
    private void setTabs(int eachNum) {
        tabLayout.removeAllTabs();
        for (int i = 0; i < eachNum; i++) {
            View view = View.inflate(this, R.layout.layout_word_tab, null);
            TextView tv_word = view.findViewById(R.id.tv_word);
            tv_word.setText(String.valueOf(i + 1));
            tabLayout.addTab(tabLayout.newTab().setCustomView(view));
        }
        // Highlighted style is 20 text size with a dp_32 square; normal style is 16 with dp_26.
        // The first drawable is used when the page is answered, the second when it is not.
        setTabLayout(20, R.dimen.dp_32, R.drawable.shape_word_preview_tab_select_1, R.drawable.shape_word_preview_tab_select);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The guard skips work when the index already matches, for example when a tab tap
                // has set default_tab before calling setCurrentItem. The order matters: the old
                // tab is shrunk while default_tab still points at it, then the index moves and the
                // new tab is enlarged.
                if (default_tab != i) {
                    resetPlay();
                    setTabLayout(16, R.dimen.dp_26, R.drawable.shape_word_preview_tab_no_select_1, R.drawable.shape_word_preview_tab_no_select);
                    default_tab = i;
                    // select() fires onTabSelected, but default_tab already equals that position,
                    // so the tab listener does nothing.
                    tabLayout.getTabAt(default_tab).select();
                    setTabLayout(20, R.dimen.dp_32, R.drawable.shape_word_preview_tab_select_1, R.drawable.shape_word_preview_tab_select);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // Audio and video stop as soon as a drag starts, before any page change.
                if (i == ViewPager.SCROLL_STATE_DRAGGING) {
                    resetPlay();
                }
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Ignored while an auto-advance is pending.
                if (canClickTabLayout) {
                    if (default_tab != tab.getPosition()) {
                        resetPlay();
                        setTabLayout(16, R.dimen.dp_26, R.drawable.shape_word_preview_tab_no_select_1, R.drawable.shape_word_preview_tab_no_select);
                        default_tab = tab.getPosition();
                        setTabLayout(20, R.dimen.dp_32, R.drawable.shape_word_preview_tab_select_1, R.drawable.shape_word_preview_tab_select);
                        // Jumps without animation; the resulting onPageSelected sees the same
                        // index and returns early.
                        viewPager.setCurrentItem(default_tab, false);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Styles only the tab at default_tab, so callers run it once before changing the index (normal
     * style) and once after (highlighted style). For example, leaving answered page 2 gives it
     * size 16, dp_26 and the shape_word_preview_tab_no_select_1 background.
     */
    private void setTabLayout(int textSize, int dpSize, int shapeSelect, int shapeUnSelect) {
        TextView tabView = tabLayout.getTabAt(default_tab).getCustomView().findViewById(R.id.tv_word);
        tabView.setTextSize(textSize);
        if (savePageRecords.containsKey(default_tab)) {
            tabView.setBackgroundResource(shapeSelect);
        } else {
            tabView.setBackgroundResource(shapeUnSelect);
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
        layoutParams.width = getResources().getDimensionPixelSize(dpSize);
        layoutParams.height = getResources().getDimensionPixelSize(dpSize);
        tabView.setLayoutParams(layoutParams);
    }

    private void resetPlay() {
        // Stops the engine if it is playing or reports state 1, then switches the current page's
        // control to paused via playView(1).
        if (MusicPlayEngine.getInstance().isPlaying() || MusicPlayEngine.getInstance().getMusicPlayerState() == 1) {
            MusicPlayEngine.getInstance().stopMusic();
            playView(1);
        }
        // Pauses any video player as well.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void playVoiceBegin() {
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
     * 播放
     */
    public void playView(int playState) {
        // Gets the fragment at default_tab through instantiateItem; the cast requires every page
        // to be an ExerciseFragment. A playState other than 0 or 1 does nothing.
        ExerciseFragment mExerciseFragment =
                (ExerciseFragment) viewPager.getAdapter().instantiateItem(viewPager, default_tab);
        if (playState == 0) {
            mExerciseFragment.startPlay();
        } else if (playState == 1) {
            mExerciseFragment.pausePlay();
        }
    }

    /**
     * 保存答案
     */
    public void saveOption(int option_id, int option_index) {
        // A new answer replaces any earlier one for the same page, so re-answering never grows the
        // map.
        SavePageOptionBean savePageOptionBean = new SavePageOptionBean();
        savePageOptionBean.setOption_id(option_id);
        savePageOptionBean.setOption_index(option_index);
        savePageRecords.put(default_tab, savePageOptionBean);
        setTabLayout(20, R.dimen.dp_32, R.drawable.shape_word_preview_tab_select_1, R.drawable.shape_word_preview_tab_select);
        //暂时锁定翻页，延时后自动跳到下一题
        if ((default_tab + 1) < exerciseBeans.size()) {
            // The lock applies only when a next page exists; answering the last page locks
            // nothing.
            viewPager.setCanScroll(false);
            canClickTabLayout = false;
            // The message's what value is not read by the handler; only the 800 ms delay matters.
            handler.sendMessageDelayed(handler.obtainMessage(-1), 800);
        }
        // Submits once every page index has an answer, for example 5 keys for 5 exercises. This
        // can happen on any page, even while an auto-advance is still pending.
        if (savePageRecords != null && savePageRecords.size() == exerciseBeans.size()) {
            resetPlay();
            previewPresenter.postExercise(item_id, savePageRecords);
        }
    }

    /**
     * Runs on the thread that created the activity. It moves one page past default_tab, clears any
     * other queued messages and re-enables swiping and tab taps.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The page change fires onPageSelected, which updates default_tab and restyles the
            // tabs.
            viewPager.setCurrentItem(default_tab + 1, true);
            handler.removeCallbacksAndMessages(null);
            viewPager.setCanScroll(true);
            canClickTabLayout = true;
        }
    };

    public void shake() {
        viewPager.startAnimation(shakeAnimation);
        // Pattern {0, 500} means no delay and then 500 ms of vibration; -1 means it does not
        // repeat.
        shakeVibrator.vibrate(new long[]{0, 500}, -1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes and pauses the video player together with the activity's lifecycle.
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onBackPressed() {
        // A true result means the video player consumed the back press.
        if (Jzvd.backPress()) {
            return;
        }
        backExercise();
    }

    private void backExercise() {
        // With no answers, the screen closes at once; otherwise a confirm dialog lets btn_back
        // leave or btn_no_back stay. The map is null if the list never loaded.
        if (savePageRecords == null || savePageRecords.size() == 0) {
            finish();
        } else {
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_book, null);
            TextView tv_look_out = inflate.findViewById(R.id.tv_look_out);
            TextView tv_dialog_content = inflate.findViewById(R.id.tv_dialog_content);
            tv_look_out.setTypeface(font);
            tv_dialog_content.setText(R.string.exercise_back);
            inflate.findViewById(R.id.btn_no_back).setOnClickListener(this);
            inflate.findViewById(R.id.btn_back).setOnClickListener(this);
            dialog_back = DialogUtils.dialog_base(this, inflate);
            dialog_back.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MusicPlayEngine.Destroy();
        if (shakeAnimation != null) {
            shakeAnimation.cancel();
            shakeAnimation = null;
        }
        if (shakeVibrator != null) {
            shakeVibrator.cancel();
            shakeVibrator = null;
        }
        if (dialog_back != null)
            dialog_back.dismiss();

        if (dialog_commit_error != null)
            dialog_commit_error.dismiss();

        if (dialog_commit_success != null)
            dialog_commit_success.dismiss();

        // Dropping pending messages stops a delayed auto-advance from touching the pager after
        // destroy.
        handler.removeCallbacksAndMessages(null);
        Jzvd.releaseAllVideos();
    }

}
