/*
 * Shows the words of one course item as pages of a ViewPager, one WordPreviewFragment per word,
 * with a numbered tab strip kept in step with the pager through the shared default_tab index. The
 * presenter delivers the list to setWordPreviewList, which builds the pages and tabs and restores
 * earlier recordings. Recording callbacks drive the current page's fragment. An evaluation result
 * is scored and posted through the presenter. On success, postWordPreview marks the tab,
 * broadcasts a star event and opens a score dialog whose OK result advances to the next word.
 * Playback callbacks update the current page the same way.
 */
package com.melvino.bamb.module.pic_book.word_preview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvino.bamb.R;
import com.melvino.bamb.base.BaseActivity;
import com.melvino.bamb.model.ExerciseBean;
import com.melvino.bamb.model.SaveClickLearnBean;
import com.melvino.bamb.model.WordPreviewListBean;
import com.melvino.bamb.model.event.EventReadBookFinishBean;
import com.melvino.bamb.module.adapter.MyPagerAdapter;
import com.melvino.bamb.module.comment.ScoreDialogActivity;
import com.melvino.bamb.play.music.MusicPlayEngine;
import com.melvino.bamb.play.music.VoicePlayerInterface;
import com.melvino.bamb.play.record.RecordInterface;
import com.melvino.bamb.play.record.RecordUtils;
import com.melvino.bamb.utils.DialogUtils;
import com.melvino.bamb.utils.permission.PermissionUtil;
import com.melvino.bamb.views.MyViewPager;
import com.google.android.material.tabs.TabLayout;
import com.hjq.toast.ToastUtils;
import com.tencent.taisdk.TAIOralEvaluationRet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WordPreviewActivity extends BaseActivity implements WordPreviewContract.IWordPreviewView,
        VoicePlayerInterface, RecordInterface, View.OnClickListener {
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

    // 语音文件
    private String audioUrl;
    private Dialog dialog_loading;
    /**
     * Ties the score dialog started in postWordPreview to the result check in onActivityResult.
     */
    private final int REQUEST_CODE = 1004;

    private WordPreviewPresenter previewPresenter;
    private List<WordPreviewListBean.ListBean> wordPreviewList;
    private int item_id;
    /**
     * Zero-based page positions of words that already have a recording; setTabs and setTabLayout
     * read it to pick the recorded backgrounds.
     */
    private List<Integer> recordList;
    /**
     * One-based page numbers handed to the adapter, one entry appended per word.
     */
    private List<Integer> mIndex = new ArrayList<>();
    // 建议分数
    private int suggestedScore;
    /**
     * Index of the current page. The tab listener, the pager listener, setTabLayout and every
     * fragment lookup all read it, so it must be updated only after the old page has been reset
     * and restyled.
     */
    private int default_tab = 0;
    // 逐条评测信息
    public HashMap<Integer, SaveClickLearnBean> savePageRecords;
    private int menu_index;

    @Override
    protected void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 权限申请
        PermissionUtil permission = new PermissionUtil(this);
        permission.getSDPermission(2);

        // Registers this activity as both the context and the RecordInterface callback target for
        // recording events.
        RecordUtils.getInstance().init(this, this);

        // Missing extras fall back to item 1 and menu 0; this item_id is the one initData
        // requests.
        item_id = getIntent().getIntExtra("item_id", 1);
        menu_index = getIntent().getIntExtra("menu_index",0);
        Log.i("word_preview", "item_id == " + item_id);

        // 设置背景
        int bg_index = menu_index;
        // Picks one of seven backgrounds by menu_index modulo 7: 0, 7, 14 give task_1, and
        // menu_index 9 gives (9+5)%7 == 0, so task_3.
        if ((bg_index + 7) % 7 == 0) {
            rl_content.setBackgroundResource(R.mipmap.bg_class_task_1);
        } else if ((bg_index + 6) % 7 == 0) {
            rl_content.setBackgroundResource(R.mipmap.bg_class_task_2);
        } else if ((bg_index + 5) % 7 == 0) {
            rl_content.setBackgroundResource(R.mipmap.bg_class_task_3);
        } else if ((bg_index + 4) % 7 == 0) {
            rl_content.setBackgroundResource(R.mipmap.bg_class_task_4);
        } else if ((bg_index + 3) % 7 == 0) {
            rl_content.setBackgroundResource(R.mipmap.bg_class_task_5);
        } else if ((bg_index + 2) % 7 == 0) {
            rl_content.setBackgroundResource(R.mipmap.bg_class_task_6);
        } else if ((bg_index + 1) % 7 == 0) {
            rl_content.setBackgroundResource(R.mipmap.bg_class_task_7);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_word_preview;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        previewPresenter = new WordPreviewPresenter(this, this);
        previewPresenter.getWordPreviewList(item_id);
    }

    /**
     * Only iv_back is bound by the annotation; ll_error clicks reach this method through the
     * listener set in getError.
     */
    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Retry restores the tab strip and pager and reloads the same item.
            case R.id.ll_error:
                fl_tab_layout.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.VISIBLE);
                ll_error.setVisibility(View.GONE);
                previewPresenter.getWordPreviewList(item_id);
                break;
            default:
                break;
        }
    }

    @Override
    public void setWordPreviewList(WordPreviewListBean bean) {
        wordPreviewList = bean.getList();
        // record is left out while no word is recorded
        recordList = bean.getRecord() != null ? bean.getRecord() : new ArrayList<Integer>();

        ll_error.setVisibility(View.GONE);
        ll_empty.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        fl_tab_layout.setVisibility(View.VISIBLE);

        // 保存历史记录
        savePageRecords = new HashMap<Integer, SaveClickLearnBean>();
        // Each recorded entry is a page position, so it indexes wordPreviewList to find the word;
        // setFirst(true) is set only on records loaded here, not on those made in postWordPreview.
        if (recordList != null && recordList.size() > 0) {
            for (int i = 0; i < recordList.size(); i++) {
                WordPreviewListBean.ListBean listBean = wordPreviewList.get(recordList.get(i));
                SaveClickLearnBean savePage = new SaveClickLearnBean();

                // 保存用户的语音
                savePage.setMp3(listBean.getUser_mp3());
                savePage.setScore(listBean.getUser_score());
                savePage.setCourse_item_id(listBean.getId());
                savePage.setFirst(true);
                savePageRecords.put(listBean.getId(), savePage);
            }
        }

        // Numbers pages from 1, e.g. three words give 1, 2, 3.
        for (int i = 0; i < wordPreviewList.size(); i++) {
            mIndex.add(i + 1);
        }
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mIndex, wordPreviewList);
        viewPager.setAdapter(mAdapter);
        viewPager.setOffscreenPageLimit(1);
        // Runs after recordList is assigned because setTabs colours recorded tabs from it.
        setTabs(wordPreviewList.size());
    }

    @Override
    public void setExerciseList(List<ExerciseBean> exerciseList) {
        // TODO:设置习题list
    }


    @Override
    public void postWordPreview(boolean status) {
        // True when the presenter's submission succeeded; false only shows a toast.
        if (status) {
            // 发送事件，主页亮星
            EventReadBookFinishBean eventReadBookFinishBean = new EventReadBookFinishBean(true);
            eventReadBookFinishBean.setWord_star(true);
            EventBus.getDefault().post(eventReadBookFinishBean);

            // 记录并更新标签显示
            if (!recordList.contains(default_tab)) {
                recordList.add(default_tab);
                setTabLayout(20, R.dimen.dp_32, R.drawable.shape_word_preview_tab_select_1, R.drawable.shape_word_preview_tab_select);
            }

            // 保存历史记录
            SaveClickLearnBean save = new SaveClickLearnBean();
            save.setCourse_item_id(wordPreviewList.get(default_tab).getId());
            save.setScore(suggestedScore);
            save.setMp3(audioUrl);
            savePageRecords.put(wordPreviewList.get(default_tab).getId(), save);

            // Shows the score on the current page before the score dialog opens.
            recordView(2, suggestedScore); // 跟新录音显示
            Intent intent = new Intent(WordPreviewActivity.this, ScoreDialogActivity.class);
            intent.putExtra("suggestedScore", suggestedScore);
            startActivityForResult(intent, REQUEST_CODE);
        } else {
            ToastUtils.show(R.string.recoding_end_of_speech);
        }
    }

    @Override
    public void setEmpty() {
        fl_tab_layout.setVisibility(View.INVISIBLE);
        viewPager.setVisibility(View.GONE);
        ll_empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void getError(String msg) {
        fl_tab_layout.setVisibility(View.INVISIBLE);
        viewPager.setVisibility(View.GONE);
        ll_error.setVisibility(View.VISIBLE);
        ll_error.setOnClickListener(this);
    }

    /**
     * Rebuilds one tab per word, then attaches listeners that keep the pager and the tabs in step.
     */
    private void setTabs(int size) {
        tabLayout.removeAllTabs();
        for (int i = 0; i < size; i++) {
            View view = View.inflate(this, R.layout.layout_word_tab, null);
            TextView tv_word = view.findViewById(R.id.tv_word);
            tv_word.setText(String.valueOf(i + 1));
            if (recordList.contains(i)) {
                tv_word.setBackgroundResource(R.drawable.shape_word_preview_tab_no_select_1);
            }
            // 设置tab页面
            tabLayout.addTab(tabLayout.newTab().setCustomView(view));
        }
        // Styles the starting tab (default_tab) as selected.
        setTabLayout(20, R.dimen.dp_32, R.drawable.shape_word_preview_tab_select_1, R.drawable.shape_word_preview_tab_select);

        // 监听页卡移动事件，选中对应标签事件
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // default_tab is updated before select(), so the resulting onTabSelected sees an
                // equal position and does not call setCurrentItem again.
                if (default_tab != position) {
                    resetPlay();

                    setTabLayout(16, R.dimen.dp_26,
                            R.drawable.shape_word_preview_tab_no_select_1, R.drawable.shape_word_preview_tab_no_select);

                    default_tab = position;
                    tabLayout.getTabAt(default_tab).select();

                    setTabLayout(20, R.dimen.dp_32,
                            R.drawable.shape_word_preview_tab_select_1, R.drawable.shape_word_preview_tab_select);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 1 is ViewPager's dragging state; a drag stops audio and recording on the
                // page being left.
                if (state == 1) { // 滚动
                    resetPlay();
                }
            }
        });

        //选中监听
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 判断录音
                if (RecordUtils.getInstance().isRecording()) {
                    if (default_tab != tab.getPosition()) {
                        ToastUtils.show(R.string.recoding);
                        tabLayout.getTabAt(default_tab).select();
                    }
                } else {
                    if (default_tab != tab.getPosition()) {
                        resetPlay();
                        setTabLayout(16, R.dimen.dp_26,
                                R.drawable.shape_word_preview_tab_no_select_1, R.drawable.shape_word_preview_tab_no_select);//取消之前的选择

                        default_tab = tab.getPosition();//选中当前
                        setTabLayout(20, R.dimen.dp_32,
                                R.drawable.shape_word_preview_tab_select_1,R.drawable.shape_word_preview_tab_select);

                        // The onPageSelected this triggers finds default_tab already equal and
                        // returns.
                        viewPager.setCurrentItem(default_tab, false);   // 切换fragment，false 不平滑滚动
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
     * Restyles only the tab at default_tab: size_scale is the text size and size a dimension
     * resource used for both width and height. The select drawable is used when the position is
     * recorded, otherwise noSelect. Callers use 16/dp_26 to deselect the old tab, then 20/dp_32
     * after moving default_tab.
     */
    private void setTabLayout(int size_scale, int size, int select, int noSelect) {
        //数字
        TextView tv_word = tabLayout.getTabAt(default_tab).getCustomView().findViewById(R.id.tv_word);
        tv_word.setTextSize(size_scale);
        if (recordList.contains(default_tab)) { // 背景
            tv_word.setBackgroundResource(select);
        } else {
            tv_word.setBackgroundResource(noSelect);
        }

        //大小
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_word.getLayoutParams();
        params.width = getResources().getDimensionPixelSize(size);
        params.height = getResources().getDimensionPixelSize(size);
        tv_word.setLayoutParams(params);
    }

    /**
     * Called before default_tab changes, so it stops playback, recording and the ripple animation
     * on the page being left.
     */
    private void resetPlay() {
        // 播放音频
        if (MusicPlayEngine.getInstance().isPlaying()) {
            MusicPlayEngine.getInstance().stopMusic();
            playView(1); // 暂停播放
        }
        // 录音
        if (RecordUtils.getInstance().isRecording()) {
            RecordUtils.getInstance().stopRecord(false);
        }

        // 停止波纹动画
        WordPreviewFragment fragment = (WordPreviewFragment) viewPager.getAdapter().instantiateItem(viewPager, default_tab);
        fragment.stopRippleAnim();
    }

    @Override
    public void onEvaluationData(TAIOralEvaluationRet ret) {
        if (dialog_loading != null) {
            dialog_loading.dismiss();
        }
        // The score is truncated to an int and 98 or above counts as 100: 97.6 gives 97, 98.2
        // gives 100.
        suggestedScore = (int) ret.suggestedScore;
        audioUrl = ret.audioUrl;

        // 98分及以上按满分计
        if (suggestedScore >= 98) {
            suggestedScore = 100;
        }

        // A zero score is treated as no speech and nothing is posted.
        if (suggestedScore == 0) {
            ToastUtils.show(R.string.recoding_end_of_speech);
        } else {
            previewPresenter.postWordPreview(wordPreviewList.get(default_tab).getId(), String.valueOf(suggestedScore), ret.audioUrl);
        }
    }


    @Override
    public void onVolumeChanged() {
    }

    @Override
    public void onEndOfSpeech() {
        // The body updates views, so it is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                recordView(1, null);
                RecordUtils.getInstance().stopRecord(true);
            }
        });
    }


    @Override
    public void startRecord() {
        recordView(0, null);
    }

    /**
     * A normal end (status true) shows the scoring dialog, which onEvaluationData or onErrorRecord
     * dismisses.
     */
    @Override
    public void stopRecord(boolean status) {
        recordView(1, null);
        // 正常结束则显示评分加载框
        if (status) {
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
     * @param type 0-录音开始，1-录音结束，2-录音评分
     * @param obj  评分，type 为 2 时使用
     */
    public void recordView(int type, Object obj) {
        WordPreviewFragment fragment = (WordPreviewFragment) viewPager.getAdapter().instantiateItem(viewPager, default_tab);
        if (type == 0) {
            fragment.recordStart();
        } else if (type == 1) {
            fragment.recordStop();
        } else {
            // For type 2, obj must be an Integer or the cast throws.
            fragment.recordFinish((Integer) obj);
        }
    }


    /**
     * 音频播放回调
     */
    @Override
    public void playVoiceBegin() {
        playView(0); // 开始播放
    }

    @Override
    public void playVoicePrepared() {
        // TODO: 已播放就绪
    }

    @Override
    public void playVoicePause() {
        playView(1); // 正在播放，点击了暂停
    }

    @Override
    public void playVoiceFail() {
        playView(1); // 播放失败
    }

    @Override
    public void playVoiceFinish() {
        playView(2); // 开始播放，完成
    }

    @Override
    public void playVoicePreparedError() {
        playView(1); // 开始播放，出错
    }

    /**
     * Forwards to the current page's fragment; any type other than 0 or 1 means finished.
     */
    public void playView(int type) {
        //0 开始播放，1 暂停播放，2 播放完成
        WordPreviewFragment fragment = (WordPreviewFragment) viewPager.getAdapter().instantiateItem(viewPager, default_tab);
        if (type == 0) {
            fragment.startPlay();
        } else if (type == 1) {
            fragment.pausePlay();
        } else {
            fragment.finishPlay();
        }
    }

    private MyPagerAdapter mAdapter;


    /**
     * 自动滚动
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            viewPager.setCurrentItem(default_tab + 1, true);
            handler.removeCallbacksAndMessages(null);
            viewPager.setCanScroll(true);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == REQUEST_CODE) && (resultCode == Activity.RESULT_OK)) {
            // Swiping is blocked until the delayed message advances the page 500 ms later.
            viewPager.setCanScroll(false);
            handler.sendMessageDelayed(handler.obtainMessage(-1), 500);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog_loading != null) {
            dialog_loading.dismiss();
        }
        RecordUtils.Destroy();
        MusicPlayEngine.Destroy();
        // Removes the delayed advance so it cannot touch the pager after destruction.
        handler.removeCallbacksAndMessages(null);
    }

}
