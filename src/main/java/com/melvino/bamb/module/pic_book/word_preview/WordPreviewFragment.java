/*
 * Shows one word of a picture-book word preview page: its text in a bundled font, its picture, and
 * the score of the user's saved recording when one exists. A tap on the word plays the word's
 * audio, and a tap on the score replays the user's recording. A tap on the ripple checks
 * microphone permission and then starts recording. All three use the singleton MusicPlayEngine and
 * RecordUtils, and the two playback taps refuse to act while a recording is running. The public
 * methods from finishPlay onward only update views from the playback and recording state, and
 * onClick reuses recordStop itself.
 */
package com.melvino.bamb.module.pic_book.word_preview;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvino.bamb.R;
import com.melvino.bamb.app.App;
import com.melvino.bamb.base.BaseFragment;
import com.melvino.bamb.model.WordPreviewListBean;
import com.melvino.bamb.play.music.MusicPlayEngine;
import com.melvino.bamb.play.record.RecordUtils;
import com.melvino.bamb.utils.AppImageLoader;
import com.melvino.bamb.utils.permission.PermissionUtil;
import com.hjq.toast.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.skyfishjy.library.RippleBackground;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import pl.droidsonroids.gif.GifImageView;

public class WordPreviewFragment extends BaseFragment {
    @BindView(R.id.tv_word)
    TextView tv_word;
    @BindView(R.id.iv_book)
    RoundedImageView iv_book;
    @BindView(R.id.rippleBackground)
    RippleBackground rippleBackground;
    @BindView(R.id.gif_repeat_after)
    GifImageView gif_repeat_after;
    @BindView(R.id.tv_play_record)
    TextView tv_play_record;
    @BindView(R.id.gif_play_record)
    GifImageView gif_play_record;
    /**
     * Host activity, cast in initViewAndListener, so this fragment only works inside
     * WordPreviewActivity. The fragment reads the activity's savePageRecords map, keyed by word
     * id, and its viewPager.
     */
    private WordPreviewActivity activity;
    private WordPreviewListBean.ListBean listBean;
    /**
     * Records which audio the shared engine last loaded for this fragment: true for the word's own
     * mp3, false for the user's recording. onClick uses it to choose between loading a new source
     * and toggling the current one, and finishPlay and startPlay use it to pick which views to
     * update. It starts true, so the first tap on the score always loads the recording.
     */
    private boolean play_mp3 = true;
    private PermissionUtil permissionUtil;

    /**
     * Packs the page position and the serializable word entry into the arguments bundle. initData
     * reads the entry back by the same key string, so the two keys must stay in sync.
     */
    public static WordPreviewFragment newInstance(int position, WordPreviewListBean.ListBean data) {
        WordPreviewFragment wordPreviewFragment = new WordPreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fragment_position", position);
        bundle.putSerializable("word_preview_list", data);
        wordPreviewFragment.setArguments(bundle);
        return wordPreviewFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_word_preview;
    }

    @Override
    protected String getChildName() {
        return null;
    }

    @Override
    protected void initViewAndListener() {
        permissionUtil = new PermissionUtil(getActivity());
        // initData dereferences activity, so this assignment has to happen before it runs.
        activity = (WordPreviewActivity) getActivity();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            listBean = (WordPreviewListBean.ListBean) getArguments().getSerializable("word_preview_list");
            tv_word.setText(listBean.getText());
            Typeface openTypeface = ResourcesCompat.getFont(App.mContext, R.font.fangzhengcuyuan);
            tv_word.setTypeface(openTypeface);
            AppImageLoader.LoadImage(listBean.getFile_path(), iv_book);
            // A score is shown only when the host holds a saved record for this word's id;
            // otherwise the play-record text keeps its layout value.
            if (activity.savePageRecords != null && activity.savePageRecords.size() > 0) {
                if (activity.savePageRecords.containsKey(listBean.getId())) {
                    tv_play_record.setText(String.valueOf(activity.savePageRecords.get(listBean.getId()).getScore()));
                }
            }
        }
    }

    @OnClick({R.id.tv_word, R.id.rippleBackground, R.id.tv_play_record, R.id.gif_play_record, R.id.gif_repeat_after})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_word:
                // Playback is refused while a recording runs; the same guard appears before
                // replaying the user's recording.
                if (RecordUtils.getInstance().isRecording()) {
                    ToastUtils.show(R.string.recoding);
                    return;
                }
                rippleBackground.stopRippleAnimation();
                // Start the word's own audio unless it is already loaded, in which case toggle it
                if (!play_mp3 || MusicPlayEngine.getInstance().getMusicPlayerState() == 0) {
                    // Pauses whatever the engine is playing, possibly the user's recording, before
                    // loading the word's mp3 into it.
                    if (MusicPlayEngine.getInstance().isPlaying()) {
                        MusicPlayEngine.getInstance().pause();
                    }
                    play_mp3 = true;
                    MusicPlayEngine.getInstance().playVoice(listBean.getMp3(), activity, activity);
                    prepareMusicView();
                } else {
                    // Example: after the recording was replayed, play_mp3 is false, so a tap here
                    // reloads the word audio. On the next tap play_mp3 is true and the state is
                    // nonzero, so state 3 resumes and any other state pauses.
                    if (MusicPlayEngine.getInstance().getMusicPlayerState() == 3) {
                        MusicPlayEngine.getInstance().start();
                    } else {
                        MusicPlayEngine.getInstance().pause();
                    }
                }
                break;
            case R.id.tv_play_record:
                if (activity.savePageRecords != null && activity.savePageRecords.size() > 0
                        && activity.savePageRecords.containsKey(listBean.getId())) {
                    if (RecordUtils.getInstance().isRecording()) {
                        ToastUtils.show(R.string.recoding);
                        return;
                    }
                    rippleBackground.stopRippleAnimation();
                    // Play the user's recording, or resume it if it is already loaded
                    if (play_mp3 || MusicPlayEngine.getInstance().getMusicPlayerState() == 0) {
                        if (MusicPlayEngine.getInstance().isPlaying()) {
                            MusicPlayEngine.getInstance().pause();
                        }
                        play_mp3 = false;
                        MusicPlayEngine.getInstance().playVoice(activity.savePageRecords.get(listBean.getId()).getMp3(), activity, activity);
                        prepareMusicView();
                    } else {
                        MusicPlayEngine.getInstance().start();
                    }
                } else {
                    ToastUtils.show(R.string.not_record);
                }
                break;
            case R.id.rippleBackground:
                if (listBean != null && !TextUtils.isEmpty(listBean.getText())) {
                    // Without microphone permission this only requests it and returns; the user
                    // has to tap again once it is granted.
                    if (!AndPermission.hasPermissions(this, Permission.Group.MICROPHONE)) {
                        permissionUtil.getMicroPhonePermission();
                        return;
                    }
                    // Playback is paused and the views are swapped to the recording animation
                    // before the recorder starts.
                    if (MusicPlayEngine.getInstance().isPlaying()) {
                        MusicPlayEngine.getInstance().pause();
                    }
                    rippleBackground.stopRippleAnimation();
                    rippleBackground.setVisibility(View.GONE);
                    gif_repeat_after.setVisibility(View.VISIBLE);
                    // Paging is locked for the length of the recording; recordStop unlocks it.
                    activity.viewPager.setCanScroll(false);
                    RecordUtils.getInstance().startRecord(listBean.getText(), 1);
                } else {
                    ToastUtils.show(R.string.course_no_music);
                }
                break;
            case R.id.gif_repeat_after:
                // Views and paging are restored before the recorder is told to stop.
                recordStop();
                RecordUtils.getInstance().stopRecord(true);
                break;
            case R.id.gif_play_record:
                // This branch only pauses the engine; pausePlay is what swaps the animation back
                // to the score text.
                MusicPlayEngine.getInstance().pause();
                break;
        }
    }

    /**
     * After the word audio ends, this restarts the ripple as a prompt only if the word has no
     * saved record. After the recording ends, it swaps the animation back to the score text.
     */
    public void finishPlay() {
        if (play_mp3) {
            if (activity.savePageRecords.size() == 0 || !activity.savePageRecords.containsKey(listBean.getId())) {
                rippleBackground.startRippleAnimation();
            }
        } else {
            tv_play_record.setVisibility(View.VISIBLE);
            gif_play_record.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the playing animation in place of the score only while the user's recording is the
     * loaded source.
     */
    public void startPlay() {
        if (!play_mp3) {
            tv_play_record.setVisibility(View.GONE);
            gif_play_record.setVisibility(View.VISIBLE);
        }
    }

    public void pausePlay() {
        tv_play_record.setVisibility(View.VISIBLE);
        gif_play_record.setVisibility(View.GONE);
    }

    public void recordStart() {
        rippleBackground.setVisibility(View.GONE);
        gif_repeat_after.setVisibility(View.VISIBLE);
    }

    public void recordStop() {
        activity.viewPager.setCanScroll(true);
        rippleBackground.setVisibility(View.VISIBLE);
        gif_repeat_after.setVisibility(View.GONE);
    }

    /**
     * Shows the new score as text only; savePageRecords is not touched here, so the score tap
     * still depends on the host's map.
     */
    public void recordFinish(int score) {
        tv_play_record.setText(String.valueOf(score));
    }

    private void prepareMusicView() {
    }

    public void stopRippleAnim() {
        rippleBackground.stopRippleAnimation();
    }
}
