/*
 * Shows the answer options of one homework question in a list and handles two taps per row: one
 * plays or stops that option's audio, the other records it as the answer. The question arrives
 * through the arguments Bundle built by newInstance and is read in initViewAndListener, which also
 * picks a one-column or two-column layout. Audio goes through the shared MusicPlayEngine with the
 * activity as its listener. music_position names the row whose status the fragment marks
 * "prepare", "play" or "stop", and the adapter redraws only that row.
 */
package com.melvino.bamb.module.myclass.task;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.melvino.bamb.R;
import com.melvino.bamb.base.BaseFragment;
import com.melvino.bamb.model.HomeworkExerciseBean;
import com.melvino.bamb.module.adapter.HomeworkExerciseAdapter;
import com.melvino.bamb.play.music.MusicPlayEngine;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * The options of one homework question. The question itself (text, picture, audio, video) is
 * shown by HomeworkExerciseActivity; this page plays option audio and takes the answer, once.
 * The activity's play_question tells whether the question audio (true) or an option (false) owns
 * the player; the activity hands start/stop of an option back through startPlay/pausePlay.
 */
public class HomeworkExerciseFragment extends BaseFragment {

    @BindView(R.id.rv_option)
    RecyclerView rv_option;

    private HomeworkExerciseAdapter optionAdapter;
    private HomeworkExerciseBean.ListBean listBean;
    private HomeworkExerciseActivity activity;
    /**
     * Row whose audio was last started. It starts at 0, so before any tap the first option counts
     * as current, and stopMusic reads that row's status.
     */
    private int music_position = 0;

    /**
     * Packs the position and question into the arguments Bundle rather than constructor
     * parameters, so the system can rebuild the fragment with the same data. putSerializable needs
     * the question to be Serializable, which ListBean is.
     */
    public static HomeworkExerciseFragment newInstance(int position, HomeworkExerciseBean.ListBean listBean) {
        HomeworkExerciseFragment fragment = new HomeworkExerciseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fragment_position", position);
        bundle.putSerializable("exercise_list", listBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homework_exercise;
    }

    @Override
    protected String getChildName() {
        return null;
    }

    @Override
    protected void initViewAndListener() {
        // Cast without a check: this fragment only works inside HomeworkExerciseActivity, whose
        // fields and methods it uses directly.
        activity = (HomeworkExerciseActivity) getActivity();
        if (getArguments() != null) {
            listBean = (HomeworkExerciseBean.ListBean) getArguments().getSerializable("exercise_list");
        }
        optionAdapter = new HomeworkExerciseAdapter(getContext(), listBean.getOption());
        // 1 文字、3 音频一列，2 图片、4 混合两列
        int answer_type = listBean.getOption().get(0).getAnswer_type();
        // Only the first option is read, so every option on the page gets that option's layout. An
        // empty option list throws on the get(0) above.
        if (answer_type == 1 || answer_type == 3) {
            rv_option.setLayoutManager(new LinearLayoutManager(activity));
        } else if (answer_type == 2 || answer_type == 4) {
            rv_option.setLayoutManager(new GridLayoutManager(activity, 2));
        }
        rv_option.setAdapter(optionAdapter);
        initListener();
    }

    private void initListener() {
        // Only these two child views raise onItemChildClick; a tap elsewhere on the row does
        // nothing here.
        optionAdapter.addChildClickViewIds(R.id.iv_item_select, R.id.fl_item_option);
        optionAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.fl_item_option: // option音频播放
                        HomeworkExerciseBean.ListBean.OptionBean item = listBean.getOption().get(position);
                        // Pauses any playing video first, so video and option audio do not run
                        // together.
                        Jzvd.goOnPlayOnPause();
                        // The question audio stops first, while play_question still points the
                        // activity at the question icon.
                        if (activity.play_question) {
                            stopMusic();
                            activity.play_question = false;
                        }
                        // Same row tapped again: if nothing plays and the row is not still
                        // loading, the audio starts; otherwise the tap stops it. For example,
                        // tapping row 0 while it shows "prepare" stops it rather than starting a
                        // second load.
                        if (music_position == position) {
                            if (!(MusicPlayEngine.getInstance().isPlaying()) && !("prepare".equals(item.getStatus()))) {
                                MusicPlayEngine.getInstance().playVoice(item.getContent(), activity, activity);
                                prepareMusicView();
                            } else {
                                MusicPlayEngine.getInstance().stopMusic();
                                pausePlay();
                            }
                        } else {
                            // New row: pausePlay runs while music_position still names the old
                            // row, so that row returns to "stop" before the index moves. For
                            // example, going from row 0 to row 2 resets row 0, starts row 2 and
                            // shows it as "prepare".
                            pausePlay();
                            MusicPlayEngine.getInstance().playVoice(item.getContent(), activity, activity);
                            music_position = position;
                            prepareMusicView();
                        }
                        break;
                    case R.id.iv_item_select: //选择答案
                        // One answer per page: once it is saved, further taps are ignored.
                        if (activity.savePageOptionBean == null) {
                            // Any option or question audio and any video stop before the choice is
                            // stored.
                            stopMusic();
                            Jzvd.goOnPlayOnPause();
                            // The row is marked as chosen in the adapter, and then the option's
                            // id, not its row index, goes to the activity.
                            optionAdapter.setSelect_position(position);
                            activity.saveOption(listBean.getOption().get(position).getId());
                            // A wrong option (is_answer 0) makes the activity shake; a right one
                            // only shows the selection.
                            if (listBean.getOption().get(position).getIs_answer() == 0) {//去震动
                                activity.shake();
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Stops whatever plays (question or option) and lets the activity reset its view.
     */
    private void stopMusic() {
        // Three cases count as playing: the engine reports playing, its player state is 1, or the
        // current row is still loading. In each case the audio stops and playView(1) is called on
        // the activity.
        if (MusicPlayEngine.getInstance().isPlaying() || MusicPlayEngine.getInstance().getMusicPlayerState() == 1 || "prepare".equals(listBean.getOption().get(music_position).getStatus())) {
            MusicPlayEngine.getInstance().stopMusic();
            activity.playView(1);
        }
    }

    /**
     * Marks the row as loading until startPlay sets "play".
     */
    private void prepareMusicView() {
        optionAdapter.getItem(music_position).setStatus("prepare");
        // notifyItemChanged rebinds just this row, so its icon follows the new status without
        // redrawing the list.
        optionAdapter.notifyItemChanged(music_position);
    }

    /**
     * Marks the current row "play". It acts on music_position, so a call that arrives late changes
     * whichever row is current at that moment.
     */
    public void startPlay() {
        optionAdapter.getItem(music_position).setStatus("play");
        optionAdapter.notifyItemChanged(music_position);
    }

    /**
     * Sets the current row back to "stop". It runs both when a tap stops that row and before
     * music_position moves to a new row.
     */
    public void pausePlay() {
        optionAdapter.getItem(music_position).setStatus("stop");
        optionAdapter.notifyItemChanged(music_position);
    }
}
