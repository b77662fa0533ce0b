/*
 * Shows one exercise question with its answer options and routes taps to audio, video and
 * answer-saving code. The arguments from newInstance are read in initViewAndListener, which also
 * fills the title views and builds the option list. initData then picks which question media to
 * show and restores a stored answer from the host ExerciseActivity. Audio for the question and for
 * each option goes through the shared MusicPlayEngine singleton. play_question and music_position
 * record which of them is current, so startPlay and pausePlay update only that one's icon or row
 * status.
 */
package com.melvino.bamb.module.pic_book.word_preview;

import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.melvino.bamb.R;
import com.melvino.bamb.base.BaseFragment;
import com.melvino.bamb.model.ExerciseBean;
import com.melvino.bamb.module.adapter.ExerciseOptionAdapter;
import com.melvino.bamb.play.music.MusicPlayEngine;
import com.melvino.bamb.utils.AppImageLoader;
import com.melvino.bamb.utils.DisplayUtil;
import com.melvino.bamb.utils.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import pl.droidsonroids.gif.GifImageView;

public class ExerciseFragment extends BaseFragment {

    @BindView(R.id.rv_option)
    RecyclerView rv_option;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_question)
    ImageView iv_question;
    @BindView(R.id.iv_audio)
    ImageView iv_audio;
    @BindView(R.id.gif_audio)
    GifImageView gif_audio;
    @BindView(R.id.tv_audio)
    TextView tv_audio;
    @BindView(R.id.fl_video)
    FrameLayout fl_video;
    @BindView(R.id.fl_audio)
    LinearLayout fl_audio;
    @BindView(R.id.jz_video)
    JzvdStd mJzvdStd;
    @BindView(R.id.sl_pic)
    FrameLayout sl_pic;
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.ll_title_content)
    LinearLayout ll_title_content;
    @BindView(R.id.tv_title_num)
    TextView tv_title_num;
    @BindView(R.id.tv_title_content_num)
    TextView tv_title_content_num;

    private ExerciseOptionAdapter optionAdapter;
    private ExerciseBean listBean;
    /**
     * Host activity; its savePageRecords map, keyed by fragment_position, marks a page as already
     * answered.
     */
    private ExerciseActivity activity;
    private int fragment_position;
    /**
     * Index into the option list of the option whose audio was last started; it starts at 0, so
     * the audio checks read option 0's status before any option has been tapped.
     */
    private int music_position = 0;
    /**
     * True while the question's own audio is the current track, false once an option's audio has
     * taken over.
     */
    private Boolean play_question = true;

    /**
     * Packs the page index and the question into the arguments bundle under the keys read back in
     * initViewAndListener; a fragment built without these arguments leaves listBean null and fails
     * there.
     */
    public static ExerciseFragment newInstance(int position, ExerciseBean listBean) {
        ExerciseFragment fragment = new ExerciseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fragment_position", position);
        bundle.putSerializable("exercise_list", listBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exercise;
    }

    @Override
    protected String getChildName() {
        return null;
    }

    /**
     * Reads the arguments, fills both title blocks with the question text and its 1-based page
     * number, and builds the option adapter; the fields set here are used by initData and by every
     * click handler.
     */
    @Override
    protected void initViewAndListener() {

        activity = (ExerciseActivity) getActivity();
        if (getArguments() != null) {
            fragment_position = getArguments().getInt("fragment_position");
            listBean = (ExerciseBean) getArguments().getSerializable("exercise_list");
        }
        tv_title.setText(listBean.getQuestion());
        tv_title_num.setText(getString(R.string.num, fragment_position + 1));
        tv_title_center.setText(listBean.getQuestion());
        tv_title_content_num.setText(getString(R.string.num, fragment_position + 1));
        // Questions of 15 or more characters get a smaller centered font; for example a
        // 20-character question on a phone is set to 28sp, and a 10-character one to 33sp.
        int length = listBean.getQuestion().length();
        if (length >= 15) {
            if (DisplayUtil.isPad()){
                tv_title_center.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                tv_title_content_num.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            }else {
                tv_title_center.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
                tv_title_content_num.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
            }
        } else {
            if (DisplayUtil.isPad()){
                tv_title_center.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
                tv_title_content_num.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
            }else{
                tv_title_center.setTextSize(TypedValue.COMPLEX_UNIT_SP, 33);
                tv_title_content_num.setTextSize(TypedValue.COMPLEX_UNIT_SP, 33);
            }
        }
        optionAdapter = new ExerciseOptionAdapter(getContext(), listBean.getOption());
        // The first option's answer_type decides the layout for all options: types 1 and 3 give a
        // single column, 2 and 4 a two-column grid, and any other value leaves no layout manager
        // set. The option list needs at least one entry here.
        int answer_type = listBean.getOption().get(0).getAnswer_type();
        if (answer_type == 1 || answer_type == 3) {
            rv_option.setLayoutManager(new LinearLayoutManager(activity));
        } else if (answer_type == 2 || answer_type == 4) {
            rv_option.setLayoutManager(new GridLayoutManager(activity, 2));
        }
        rv_option.setAdapter(optionAdapter);
        initListener();
        initVideoView();
    }

    private void initVideoView() {
        //设置move_video_view
        Jzvd.setVideoImageDisplayType(0);
    }

    /**
     * Uses activity, optionAdapter and listBean set in initViewAndListener, so it has to run after
     * it.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // A stored record means this page was answered earlier, so its chosen option is shown as
        // selected again.
        if (activity.savePageRecords.containsKey(fragment_position)){
            optionAdapter.setSelect_position(activity.savePageRecords.get(fragment_position).getOption_index());
        }
        if (listBean.getType() == 0) { //文字题目
            setQuestionType(4, 4, 4, 8, 0);
        } else if (listBean.getType() == 1) {//视频题目
            // Sizes scale with the window; with a 750px-high, 1624px-wide window, height is
            // 190*750/375 = 380, width 380*295/190 = 590, bottom margin 20 and side margins
            // 1624*10/812 = 20, all with integer division.
            int max_height = getHeight(190);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fl_video.getLayoutParams();
            params.height = max_height;
            params.width = (max_height * 295) / 190;
            params.bottomMargin = getHeight(10);
            params.leftMargin = (DisplayUtil.getWindowWidth() * 10) / 812;
            params.rightMargin = (DisplayUtil.getWindowWidth() * 10) / 812;
            fl_video.setLayoutParams(params);
            setQuestionType(4, 4, 0, 0, 4);
            //横屏播放
            Jzvd.NORMAL_ORIENTATION = 0;
            mJzvdStd.setUp(listBean.getAccessory(), "", 0);
        } else if (listBean.getType() == 2) {//图片题目
            setQuestionType(0, 4, 4, 0, 4);
            AppImageLoader.LoadImage(listBean.getAccessory(), iv_question);
        } else if (listBean.getType() == 3) {//音频题目
            setQuestionType(4, 0, 4, 0, 4);
            String music_duration = StringUtil.getMusicDuration(listBean.getAccessory());
            tv_audio.setText(music_duration);
        }
    }

    /**
     * Scales num by window height over 375 with integer division, so 10 on a 750px-high window
     * gives 20.
     */
    private int getHeight(int num) {
        return (num * DisplayUtil.getWindowHeight()) / 375;
    }

    /**
     * Arguments are View visibility codes (0 VISIBLE, 4 INVISIBLE, 8 GONE) for the picture, audio,
     * video and the two title blocks.
     */
    private void setQuestionType(int sl_pic_visible, int audio_visible, int move_video_visible, int title_visible, int title_content_visible) {
        sl_pic.setVisibility(sl_pic_visible);
        fl_audio.setVisibility(audio_visible);
        fl_video.setVisibility(move_video_visible);
        // The upper title row is gone when 8 is passed or when the question text is empty; any
        // other value makes it VISIBLE rather than applying the value passed.
        if (title_visible == 8 || listBean.getQuestion().isEmpty()) {
            ll_title.setVisibility(View.GONE);
        } else {
            ll_title.setVisibility(View.VISIBLE);
        }
        ll_title_content.setVisibility(title_content_visible);
    }

    private void initListener() {
        // Both the option body and its select button report clicks through one listener, told
        // apart by view id.
        optionAdapter.addChildClickViewIds(R.id.iv_item_select, R.id.fl_item_option);
        optionAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.fl_item_option: // option音频播放
                        ExerciseBean.OptionBean item = listBean.getOption().get(position);
                        Log.i("play_music", "mp3 == " + item.getContent());
                        Jzvd.goOnPlayOnPause();
                        // Switching from the question audio to an option stops the question track
                        // first and clears the flag, so later status updates go to option rows.
                        if (play_question) {
                            stopMusic();
                            play_question = false;
                        }
                        // Tapping the current option toggles it: it starts only when the engine is
                        // idle and the row is not already preparing, otherwise it stops and the
                        // row returns to "stop".
                        if (music_position == position) {
                            if (!(MusicPlayEngine.getInstance().isPlaying()) && !("prepare".equals(item.getStatus()))) {
                                MusicPlayEngine.getInstance().playVoice(item.getContent(), activity, activity);
                                prepareMusicView();
                            } else {
                                MusicPlayEngine.getInstance().stopMusic();
                                pausePlay();
                            }
                        } else {
                            // pausePlay runs before music_position changes, so the previously
                            // played row is the one set to "stop"; with option 0 current, tapping
                            // option 2 stops row 0, starts option 2 and marks row 2 "prepare".
                            pausePlay();
                            MusicPlayEngine.getInstance().playVoice(item.getContent(), activity, activity);
                            music_position = position;
                            prepareMusicView();
                        }
                        break;
                    case R.id.iv_item_select: //选择答案
                        // An answer can be chosen only once per page; once saveOption has stored a
                        // record for this page, further taps on select buttons do nothing.
                        if (!activity.savePageRecords.containsKey(fragment_position)) {
                            stopMusic();
                            Jzvd.goOnPlayOnPause();
                            optionAdapter.setSelect_position(position);
                            activity.saveOption(listBean.getOption().get(position).getId(), position);
                            // Choosing an option with is_answer 0 triggers the activity's shake.
                            if (listBean.getOption().get(position).getIs_answer() == 0) {//去震动
                                activity.shake();
                            }
                        }
                        break;
                }
            }
        });
    }

    @OnClick({R.id.fl_audio, R.id.fl_video})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_audio://audio播放
                // Starts the question audio only when the engine is not playing, not in state 1,
                // and the current option row is not preparing. Otherwise it stops whatever is
                // current; if an option was current the question audio then starts, and if the
                // question itself was playing the tap just stops it.
                if (!(MusicPlayEngine.getInstance().isPlaying()) && !(MusicPlayEngine.getInstance().getMusicPlayerState() == 1) && !("prepare".equals(listBean.getOption().get(music_position).getStatus()))) {
                    MusicPlayEngine.getInstance().playVoice(listBean.getAccessory(), activity, activity);
                    play_question = true;
                } else {
                    MusicPlayEngine.getInstance().stopMusic();
                    pausePlay();
                    if (!play_question) {
                        MusicPlayEngine.getInstance().playVoice(listBean.getAccessory(), activity, activity);
                        play_question = true;
                    }
                }
                break;
            case R.id.fl_video://视频播放
                stopMusic();
                break;
        }
    }

    /**
     * Stops the engine only when something is playing, starting up or in state 1, then resets the
     * current icon or row; it does nothing when already idle.
     */
    private void stopMusic() {
        if (MusicPlayEngine.getInstance().isPlaying() || MusicPlayEngine.getInstance().getMusicPlayerState() == 1 || "prepare".equals(listBean.getOption().get(music_position).getStatus())) {
            MusicPlayEngine.getInstance().stopMusic();
            pausePlay();
        }
    }

    /**
     * Marks the current option row "prepare"; the row keeps that status until startPlay or
     * pausePlay changes it.
     */
    private void prepareMusicView() {
        optionAdapter.getItem(music_position).setStatus("prepare");
        optionAdapter.notifyItemChanged(music_position);
    }

    /**
     * Shows the animated icon for the question audio, or sets the current option row to "play",
     * depending on which track play_question says is current.
     */
    public void startPlay() {
        Log.i("play_music", "play_question == " + play_question);
        if (play_question) {
            iv_audio.setVisibility(View.INVISIBLE);
            gif_audio.setVisibility(View.VISIBLE);
        } else {
            optionAdapter.getItem(music_position).setStatus("play");
            optionAdapter.notifyItemChanged(music_position);
        }
    }

    /**
     * Reverse of startPlay: restores the static question icon, or sets the current option row to
     * "stop".
     */
    public void pausePlay() {
        if (play_question) {
            iv_audio.setVisibility(View.VISIBLE);
            gif_audio.setVisibility(View.INVISIBLE);
        } else {
            optionAdapter.getItem(music_position).setStatus("stop");
            optionAdapter.notifyItemChanged(music_position);
        }
    }

}
