package com.melvino.bamb.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melvino.bamb.app.App;
import com.melvino.bamb.module.music.Constant;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's screens. onCreate puts the activity on App's stack, calls beforeSetView, sets
 * the layout, binds the views and then runs init, initView, initListener and initData in that
 * order. After that it registers EventBus when isHasEvent is true, and a receiver that passes
 * AudioPlayService's broadcasts to the music hooks. onDestroy undoes all of it.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;
    private MusicReceiver musicReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.addActivity(this);
        beforeSetView();
        // Screens give their layout through getLayoutId; a few use getLayoutResId instead.
        setContentView(getLayoutId() != 0 ? getLayoutId() : getLayoutResId());
        setupStatusBar();
        unbinder = ButterKnife.bind(this);
        init();
        initView();
        initListener();
        initData(savedInstanceState);
        if (isHasEvent()) {
            EventBus.getDefault().register(this);
        }
        registerMusicReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(musicReceiver);
        if (isHasEvent()) {
            EventBus.getDefault().unregister(this);
        }
        // Bound view fields are null from here on.
        unbinder.unbind();
        App.removeActivity(this);
    }

    private void registerMusicReceiver() {
        musicReceiver = new MusicReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Constant.ACTION_LOADING);
        filter.addAction(Constant.ACTION_START);
        filter.addAction(Constant.ACTION_NOTIFY_PREPARES);
        filter.addAction(Constant.ACTION_PRE_NEXT);
        filter.addAction(Constant.ACTION_COMPLETION);
        filter.addAction(Constant.ACTION_ERROR);
        filter.addAction(Constant.ACTION_UPDATE_PLAY_BUTTON);
        registerReceiver(musicReceiver, filter);
    }

    protected int getLayoutId() {
        return 0;
    }

    protected int getLayoutResId() {
        return 0;
    }

    /**
     * Runs right after the layout is set.
     */
    protected void setupStatusBar() {
    }

    /**
     * Runs before the layout is set, e.g. for window flags.
     */
    protected void beforeSetView() {
    }

    /**
     * Runs after the views are bound and before initView.
     */
    protected void init() {
    }

    protected abstract void initView();

    protected void initListener() {
    }

    protected abstract void initData(Bundle savedInstanceState);

    /**
     * True registers this activity with EventBus for its @Subscribe methods.
     */
    protected boolean isHasEvent() {
        return false;
    }

    /**
     * ACTION_LOADING: a track is loading.
     */
    protected void musicLoading(Intent intent) {
    }

    /**
     * ACTION_START: playback started or resumed.
     */
    protected void musicStart(Intent intent) {
    }

    /**
     * ACTION_NOTIFY_PREPARES: a track is prepared and playing.
     */
    protected void musicPrepares(Intent intent) {
    }

    /**
     * ACTION_COMPLETION: the last track of the current book finished.
     */
    protected void musicCompletion(Intent intent) {
    }

    /**
     * ACTION_ERROR: playback failed; the intent carries "error_message".
     */
    protected void musicError(Intent intent) {
    }

    /**
     * ACTION_PRE_NEXT: the service moved to the previous or next book.
     */
    protected void musicPreOrNext() {
    }

    /**
     * ACTION_UPDATE_PLAY_BUTTON: the play state changed; the intent may carry "click".
     */
    protected void updatePlayBg(Intent intent) {
    }

    private class MusicReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the registered actions arrive here, so the action is never null.
            switch (intent.getAction()) {
                case Constant.ACTION_LOADING:
                    musicLoading(intent);
                    break;
                case Constant.ACTION_START:
                    musicStart(intent);
                    break;
                case Constant.ACTION_NOTIFY_PREPARES:
                    musicPrepares(intent);
                    break;
                case Constant.ACTION_PRE_NEXT:
                    musicPreOrNext();
                    break;
                case Constant.ACTION_COMPLETION:
                    musicCompletion(intent);
                    break;
                case Constant.ACTION_ERROR:
                    musicError(intent);
                    break;
                case Constant.ACTION_UPDATE_PLAY_BUTTON:
                    updatePlayBg(intent);
                    break;
            }
        }
    }
}
