package com.melvino.bamb.module.pic_book.ept;

import android.view.View;

import androidx.annotation.NonNull;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.melvino.bamb.R;
import com.melvino.bamb.model.ExerciseBean;
import com.melvino.bamb.model.SaveEPTOptionBean;
import com.melvino.bamb.play.music.MusicPlayEngine;

/**
 * Taps on an option of one EPTFragment. A text option answers the question, once: the answer is
 * saved at the question's place in activity.saveOptions, a right one raises activity.score, a
 * wrong one shakes the page, and after 800 ms the activity moves on (message 1) or, after the last
 * question, ends the run (message 2). An audio option plays its clip, or stops it when it is the
 * one playing.
 */
public class EPTOptionClickListener implements OnItemChildClickListener {

    private final EPTFragment fragment;

    public EPTOptionClickListener(EPTFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        EPTActivity activity = fragment.activity;
        ExerciseBean.OptionBean option = fragment.exercise.getOption().get(position);
        if (view.getId() == R.id.fl_fill_34_item) {
            boolean playing = !fragment.audioPlaying && fragment.currentOption == position
                    && !"stop".equals(option.getStatus());
            fragment.toggleAudioPlayback();
            if (!playing) {
                fragment.audioPlaying = false;
                fragment.currentOption = position;
                EPTFragment.setCurrentOptionPrepared(fragment);
                MusicPlayEngine.getInstance().playVoice(option.getContent(), activity, activity);
            }
            return;
        }
        if (!activity.doExercise || activity.saveOptions.size() > fragment.position) {
            return;
        }
        fragment.toggleAudioPlayback();
        Jzvd.goOnPlayOnPause();
        boolean right = option.getIs_answer() == 1;
        SaveEPTOptionBean answer = new SaveEPTOptionBean();
        answer.setQuestion_id(fragment.exercise.getId());
        answer.setChoose_answer(position);
        answer.setIs_correct(right ? 1 : 0);
        activity.saveOptions.add(answer);
        fragment.optionAdapter.showAnswer(right, position);
        if (right) {
            activity.score++;
        } else {
            activity.viewPager.startAnimation(activity.shakeAnimation);
            activity.vibrator.vibrate(500);
        }
        activity.messageHandler.sendEmptyMessageDelayed(
                activity.saveOptions.size() < activity.exercises.size() ? 1 : 2, 800);
    }
}
