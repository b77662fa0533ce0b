/*
 * Shows a full-screen player over the lock screen, with a clock that refreshes itself, the current
 * track's cover, name and blurred background, and the text of the current detail item. Every piece
 * of track data is read from AudioPlayService.mAudioServiceBinder, which must already be set when
 * the activity starts. The previous, play and next buttons go through the binder's
 * NetWorkStateReceiver via setNetStateClick, and swiping the root layout closes the activity. A
 * Handler keeps reposting the clock runnable until onDestroy removes it.
 */
package com.melvino.bamb.module.music;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvino.bamb.R;
import com.melvino.bamb.app.App;
import com.melvino.bamb.base.BaseActivity;
import com.melvino.bamb.model.PlayDetailListBean;
import com.melvino.bamb.model.PlayListBean;
import com.melvino.bamb.utils.AppImageLoader;
import com.melvino.bamb.views.SlidingFinishLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class LockActivity extends BaseActivity {

    @BindView(R.id.lock_time)
    TextView mTime;
    @BindView(R.id.lock_date)
    TextView mDate;
    @BindView(R.id.lock_music_play)
    ImageView play;
    @BindView(R.id.lock_music_name)
    TextView mMusicName;
    @BindView(R.id.lock_music_lrc)
    TextView mLrc;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.lock_root)
    SlidingFinishLayout mView;
    @BindView(R.id.sv_lrc)
    ScrollView sv_lrc;

    private Handler mHandlerTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock;
    }

    @Override
    protected void beforeSetView() {
        super.beforeSetView();
        // The fullscreen and layout flags let the content cover the status bar area, and
        // SHOW_WHEN_LOCKED with DISMISS_KEYGUARD lets the window appear above the keyguard.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams
                .FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams
                .FLAG_DISMISS_KEYGUARD);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // setSystemUiVisibility replaces its flags rather than adding to them, so this call
        // overrides the one before; HIDE_NAVIGATION is repeated here to keep the navigation bar
        // hidden.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View
                .SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View
                .SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View
                .SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The clock starts first, then the detail text and play icon are filled in, then the cover
        // and track name.
        mHandlerTime = HandlerUtil.getInstance(this);
        mHandlerTime.post(updateRunnable);
        setLockContent();
        musicPreOrNext();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mView.setOnSlidingFinishListener(new SlidingFinishLayout.OnSlidingFinishListener() {
            @Override
            public void onSlidingFinish() {
                App.finishActivity(LockActivity.this);
            }
        });
        mView.setTouchView(getWindow().getDecorView());
    }

    @OnClick({R.id.lock_music_pre, R.id.lock_music_play, R.id.lock_music_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lock_music_pre:
                AudioPlayService.mAudioServiceBinder.getNetWorkStateReceiver().setNetStateClick("pre_activity",this,"music_pre");
                break;
            case R.id.lock_music_play:
                // The play icon is refreshed at once from the binder's current state instead of
                // relying on whatever receives the broadcast.
                AudioPlayService.mAudioServiceBinder.getNetWorkStateReceiver().setNetStateClick("play_activity",this,"music");
                Intent local = new Intent(Constant.ACTION_UPDATE_PLAY_BUTTON);
                sendBroadcast(local);

                updatePlayBg(local);
                break;
            case R.id.lock_music_next:
                AudioPlayService.mAudioServiceBinder.getNetWorkStateReceiver().setNetStateClick("next_activity",this,"music_next");
                break;
        }
    }

    @Override
    protected void musicPrepares(Intent intent) {
        setLockContent();
    }

    @Override
    protected void musicPreOrNext() {
        // Assumes the binder and its current play-list item are non-null. The cover is loaded
        // twice: sharp into iv_pic with icon_logo passed as its fallback images, and blurred into
        // iv_bg with radius 25 and sampling 10.
        PlayListBean playListItem = AudioPlayService.mAudioServiceBinder.getPlayListItem();
        AppImageLoader.LoadImage(playListItem.getCover_img(), R.mipmap.icon_logo, R.mipmap
                .icon_logo, iv_pic);
        mMusicName.setText(playListItem.getContent_name());

        Glide.with(LockActivity.this)
                .load(playListItem.getCover_img())
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 10)))
                .into(iv_bg);
    }

    @Override
    protected void updatePlayBg(Intent intent) {
        if (AudioPlayService.mAudioServiceBinder != null) {
            // Treats preparing like playing, so a track that is still loading already shows
            // icon_play; any other state shows icon_play_pause.
            play.setImageResource(AudioPlayService.mAudioServiceBinder.isPlaying() || AudioPlayService.mAudioServiceBinder.getMusicPlayerState() == Constant.preparing ? R.mipmap
                    .icon_play : R.mipmap
                    .icon_play_pause);
        }
    }

    private void setLockContent() {
        PlayDetailListBean detailListItem = AudioPlayService.mAudioServiceBinder.getDetailListItem();
        sv_lrc.setVisibility(View.VISIBLE);
        // Turns carriage returns into newlines, so "a\r\nb" and "a\rb" both become "a\nb". Null
        // text throws here.
        mLrc.setText(detailListItem.getText().replace("\r\n", "\n").replace("\r", "\n"));
        // Unlike updatePlayBg, this checks only isPlaying, so a player that is still preparing
        // shows icon_play_pause.
        if (AudioPlayService.mAudioServiceBinder.isPlaying()) {
            play.setImageResource(R.mipmap.icon_play);
        } else {
            play.setImageResource(R.mipmap.icon_play_pause);
        }
    }

    Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            // The null check ends the loop once the bound views have been cleared.
            if (mTime != null && mDate != null) {
                // Example: at 14:05 on 9 March the pattern gives "02:05-03月09日 " followed by the
                // weekday, and splitting on '-' puts "02:05" in the time view and the date with
                // weekday in the date view; hh is a 12-hour clock with no AM/PM marker.
                SimpleDateFormat format = new SimpleDateFormat("hh:mm-MM月dd日 E", Locale.CHINESE);
                String[] split = format.format(new Date()).split("-");
                mTime.setText(split[0]);
                mDate.setText(split[1]);
                // 60 * 5L is 300 milliseconds, so the clock text is rebuilt about three times a
                // second.
                mHandlerTime.postDelayed(updateRunnable, 60 * 5L);
            }
        }
    };


    @Override
    protected void onDestroy() {
        // removeCallbacksAndMessages(null) drops everything still queued on this handler, so no
        // clock update runs after the views are gone.
        mHandlerTime.removeCallbacks(updateRunnable);
        mHandlerTime.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
