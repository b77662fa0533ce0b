package com.melvino.bamb.base;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melvino.bamb.R;
import com.melvino.bamb.module.comment.CommonMethod;
import com.melvino.bamb.module.music.AudioPlayService;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Screen with a toolbar that carries a right-hand text button and the music icon. The icon is
 * shown and animated while AudioPlayService plays or prepares, hidden otherwise, and opens
 * MusicActivity when tapped.
 */
public abstract class BaseMusicActivity extends BaseActivity {

    @BindView(R.id.toolbar_right)
    protected TextView toolbar_right;
    @BindView(R.id.toolbar_right_music)
    protected GifImageView toolbar_right_music;

    private GifDrawable musicGif;

    @Override
    protected void initView() {
        // Sets the icon's GIF, its first visibility and its click to MusicActivity.
        musicGif = CommonMethod.setGifImage(this, toolbar_right_music);
    }

    @Override
    protected void updatePlayBg(Intent intent) {
        super.updatePlayBg(intent);
        // setGifImage returns null when the GIF cannot be decoded; the icon still shows or hides.
        if (AudioPlayService.mAudioServiceBinder != null && (AudioPlayService.mAudioServiceBinder.isPlaying()
                || AudioPlayService.mAudioServiceBinder.getMusicPlayerState() == 1)) {
            if (musicGif != null) {
                musicGif.start();
            }
            toolbar_right_music.setVisibility(View.VISIBLE);
        } else {
            if (musicGif != null) {
                musicGif.stop();
            }
            toolbar_right_music.setVisibility(View.GONE);
        }
    }
}
