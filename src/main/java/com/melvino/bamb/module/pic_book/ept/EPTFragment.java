/*
 * Shows one EPT exercise question. initData reads the question index and ExerciseBean from the
 * fragment arguments and fills both title rows. It uses the exercise type to choose which media
 * area is visible (picture, audio, video or title only), then loads the options into rv_option.
 * Option child taps go to an EPTOptionClickListener built with this fragment. Question audio runs
 * through the single MusicPlayEngine instance, so a tap first stops whatever is playing.
 * restoreAnswerState needs initData to have run first, because it reads activity, exercise and
 * optionAdapter.
 */
package com.melvino.bamb.module.pic_book.ept;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.melvino.bamb.model.SaveEPTOptionBean;
import com.melvino.bamb.module.adapter.EPTOptionAdapter;
import com.melvino.bamb.play.music.MusicPlayEngine;
import com.melvino.bamb.utils.AppImageLoader;
import com.melvino.bamb.utils.DisplayUtil;
import com.melvino.bamb.utils.StringUtil;
import com.melvino.bamb.utils.double_click.AntiShake;
import com.melvino.bamb.views.MaxHeightScrollView2;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class EPTFragment extends BaseFragment {

    @BindView(R.id.rv_option)
    public RecyclerView rv_option;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_question)
    public ImageView iv_question;
    @BindView(R.id.iv_audio)
    public ImageView iv_audio;
    @BindView(R.id.gif_audio)
    public GifImageView gif_audio;
    @BindView(R.id.tv_audio)
    public TextView tv_audio;
    @BindView(R.id.fl_video)
    public FrameLayout fl_video;
    @BindView(R.id.fl_audio)
    public LinearLayout fl_audio;
    @BindView(R.id.mJzvdStd)
    public JzvdStd mJzvdStd;
    @BindView(R.id.sl_pic)
    public FrameLayout sl_pic;
    @BindView(R.id.tv_title_center)
    public TextView tv_title_center;
    @BindView(R.id.ll_title)
    public LinearLayout ll_title;
    @BindView(R.id.tv_title_num)
    public TextView tv_title_num;
    @BindView(R.id.tv_title_content_num)
    public TextView tv_title_content_num;
    @BindView(R.id.sv_question)
    public MaxHeightScrollView2 sv_question;
    @BindView(R.id.sv_title_content)
    public ScrollView sv_title_content;

    /**
     * Index into exercise.getOption() of the option whose audio state is tracked. It is read by
     * setCurrentOptionPrepared, resetAudioIcon and the busy checks, but this class never changes
     * it.
     */
    public int currentOption = 0;
    /**
     * Zero-based question index taken from the arguments. It is shown to the user as position + 1
     * and picks this question's entry in activity.saveOptions.
     */
    public int position;
    public EPTOptionAdapter optionAdapter;
    public ExerciseBean exercise;
    public EPTActivity activity;
    /**
     * This class only ever assigns true. When true, resetAudioIcon restores the still
     * question-audio icon; when false, it marks the current option as stopped instead.
     */
    public Boolean audioPlaying = true;

    @Override
    public void initData() {
        // The host must be an EPTActivity, or this cast fails; restoreAnswerState later reads its
        // saveOptions.
        activity = ((EPTActivity) getActivity());
        // Arguments must carry fragment_position and exercise_list, because every later step reads
        // exercise, which stays null when no arguments are set.
        if (getArguments() != null) {
            position = getArguments().getInt("fragment_position");
            exercise = (ExerciseBean) getArguments().getSerializable("exercise_list");
        }

        // The question scroll area gets a fixed height: 40 of 375 on pads and 45 of 375 on phones,
        // of the screen width. Its parent must be a
        // LinearLayout for this cast.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) sv_question.getLayoutParams();
        if (DisplayUtil.isPad()){
            layoutParams.height = DisplayUtil.getWindowWidth() * 40 / 375;
        }else {
            layoutParams.height = DisplayUtil.getWindowWidth() * 45 / 375;
        }

        sv_question.setLayoutParams(layoutParams);
        tv_title.setText(exercise.getQuestion());
        // Both title rows show the same question and its one-based number; for example, position 0
        // is formatted as 1 through R.string.title_index. updateVisibility decides which row is
        // visible.
        tv_title_num.setText(getString(R.string.title_index, position + 1));
        tv_title_center.setText(exercise.getQuestion());
        tv_title_content_num.setText(getString(R.string.title_index, position + 1));

        // Questions of 15 or more characters use 24sp in the centred title on every device.
        // Shorter ones get 33sp on pads and 30sp on phones, so a 14-character question on a phone
        // shows at 30sp.
        if (exercise.getQuestion().length() >= 15) {
            tv_title_center.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            tv_title_content_num.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        } else {
            if (DisplayUtil.isPad()){
                tv_title_center.setTextSize(TypedValue.COMPLEX_UNIT_SP, 33);
                tv_title_content_num.setTextSize(TypedValue.COMPLEX_UNIT_SP, 33);
            }else {
                tv_title_center.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                tv_title_content_num.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            }
        }

        // Type 0 shows only the centred title scroll, 1 the video, 2 the picture and 3 the audio
        // bar. Types 1 to 3 keep the top title row and hide the centred scroll. Any other type
        // leaves visibility as the layout sets it.
        if (exercise.getType() == 0) {
            updateVisibility(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.GONE, View.VISIBLE);
        } else if (exercise.getType() == 1) {
            // If w comes back as 330, h = 330 * 294 / 165 = 588; height then gets 330 and width
            // 588, a 294:165 shape. Multiplying before dividing keeps the integer result exact for
            // such values. The parent must be a RelativeLayout.
            int w = DisplayUtil.getWindowWidth() * 165 / 375;
            int h = w * 294 / 165;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fl_video.getLayoutParams();
            params.height = w;
            params.width = h;
            fl_video.setLayoutParams(params);
            updateVisibility(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE);
            // NORMAL_ORIENTATION is a static field, so this value applies to every Jzvd player in
            // the process, not only this one.
            Jzvd.NORMAL_ORIENTATION = 0;
            mJzvdStd.setUp(exercise.getAccessory(), "" , 0);
        } else if (exercise.getType() == 2) {
            updateVisibility(View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
            AppImageLoader.LoadImage(exercise.getAccessory(), R.mipmap.default_rect, R.mipmap.default_rect_error, iv_question);
        } else if (exercise.getType() == 3) {
            updateVisibility(View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE);

            // Only the duration label is filled here; playback starts when fl_audio is tapped.
            String audio = exercise.getAccessory();
            String musicDuration = StringUtil.getMusicDuration(audio);
            tv_audio.setText(musicDuration);
        }

        // The first option's answer_type sets the layout for all options. Types 1 and 3 give one
        // column, 2 and 4 a two-column grid, and any other value sets no layout manager here. The
        // option list must not be empty, because get(0) is read.
        optionAdapter = new EPTOptionAdapter(getContext(), exercise.getOption());
        switch (exercise.getOption().get(0).getAnswer_type()) {
            case 1:
            case 3:
                rv_option.setLayoutManager(new LinearLayoutManager(activity));
                break;
            case 2:
            case 4:
                rv_option.setLayoutManager(new GridLayoutManager(activity, 2));
                break;
        }
        rv_option.setAdapter(optionAdapter);

        // Taps on these two child views inside an option item are passed to the
        // EPTOptionClickListener holding this fragment.
        optionAdapter.addChildClickViewIds(R.id.ll_fill_18_item, R.id.fl_fill_34_item);
        optionAdapter.setOnItemChildClickListener(new EPTOptionClickListener(this));

        // Also a static Jzvd setting, shared by every player.
        Jzvd.setVideoImageDisplayType(0);
    }

    @Override
    public void restoreAnswerState(Bundle savedInstanceState) {
        // The size check keeps get(position) in range; for example, position 2 needs at least 3
        // entries. A null entry means this question has no saved answer.
        List<SaveEPTOptionBean> saveOptions = activity.saveOptions;
        if (saveOptions != null && saveOptions.size() >= position + 1) {
            SaveEPTOptionBean saveEPTOptionBean = saveOptions.get(position);
            if (saveEPTOptionBean != null) {
                int oldAnswer = saveEPTOptionBean.getChoose_answer();
                // choose_answer is an index into this exercise's options. showAnswer receives that
                // index and whether the chosen option is marked correct (is_answer == 1).
                optionAdapter.showAnswer(exercise.getOption().get(oldAnswer).getIs_answer() == 1, oldAnswer);
            }
        }
    }

    /**
     * Sets the current option's status to "prepare" and redraws only that row. toggleAudioPlayback
     * and the fl_audio tap treat this status as audio still in progress.
     */
    public static void setCurrentOptionPrepared(EPTFragment eptFragment) {
        ((ExerciseBean.OptionBean) eptFragment.optionAdapter.getItem(eptFragment.currentOption)).setStatus("prepare");
        eptFragment.optionAdapter.notifyItemChanged(eptFragment.currentOption);
    }

    public void resetAudioIcon() {
        // If the question audio is the one playing, swap the gif back to the still icon.
        // Otherwise, set the option row at currentOption to "stop" and redraw it.
        if (audioPlaying) {
            iv_audio.setVisibility(View.VISIBLE);
            gif_audio.setVisibility(View.INVISIBLE);
        } else {
            ((ExerciseBean.OptionBean) optionAdapter.getItem(currentOption)).setStatus("stop");
            optionAdapter.notifyItemChanged(currentOption);
        }
    }

    /**
     * The arguments are the visibilities of the picture, audio and video areas, the top title row
     * and the centred title scroll. The title row is hidden when contentVisibility is GONE or the
     * question is empty; any other value, including INVISIBLE, shows it.
     */
    public final void updateVisibility(int pic, int audio, int video, int contentVisibility, int scrollVisibility) {
        sl_pic.setVisibility(pic);
        fl_audio.setVisibility(audio);
        fl_video.setVisibility(video);
        if(contentVisibility == View.GONE || exercise.getQuestion().isEmpty()){
            ll_title.setVisibility(View.GONE);
        }else{
            ll_title.setVisibility(View.VISIBLE);
        }

        sv_title_content.setVisibility(scrollVisibility);
    }

    /**
     * Never starts playback. If the player is playing, its playState is 1, or the current option
     * is in "prepare", it stops the player and resets the icons; otherwise it does nothing.
     */
    public final void toggleAudioPlayback() {
        if (MusicPlayEngine.getInstance().isPlaying() || MusicPlayEngine.getInstance().getMusicPlayerState() == 1
                || "prepare".equals(((ExerciseBean.OptionBean) exercise.getOption()
                .get(currentOption)).getStatus())) {
            MusicPlayEngine.getInstance().stopMusic();
            resetAudioIcon();
        }
    }

    @OnClick({R.id.fl_video, R.id.fl_audio, R.id.iv_question})
    public void onClick(View view) {
        // Repeated taps inside AntiShake's window are dropped before any audio state
        // changes.
        if (AntiShake.check(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.fl_video:
                // Tapping the video frame stops any audio still running on this page.
                toggleAudioPlayback();
                break;
            case R.id.fl_audio:
                // Same busy check as toggleAudioPlayback. If busy, the tap stops playback and
                // restarts the question audio only when audioPlaying was false, meaning
                // resetAudioIcon took its option branch. If idle, the question audio starts. Both
                // playing paths set audioPlaying true, so a second tap on a playing question only
                // stops it.
                if (MusicPlayEngine.getInstance().isPlaying() || MusicPlayEngine.getInstance().getMusicPlayerState() == 1
                        || "prepare".equals(((ExerciseBean.OptionBean) exercise.getOption()
                        .get(currentOption)).getStatus())) {
                    MusicPlayEngine.getInstance().stopMusic();
                    resetAudioIcon();
                    if (!audioPlaying) {
                        MusicPlayEngine.getInstance().playVoice(exercise.getAccessory(), activity, activity);
                        audioPlaying = true;
                    }
                } else {
                    MusicPlayEngine.getInstance().playVoice(exercise.getAccessory(), activity, activity);
                    audioPlaying = true;
                }
                break;
            case R.id.iv_question:
                // Tapping the picture loads the accessory image again with the same arguments as
                // initData.
                AppImageLoader.LoadImage(exercise.getAccessory(), R.mipmap.default_rect, R.mipmap.default_rect_error, iv_question);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ept_fragment;
    }
}
