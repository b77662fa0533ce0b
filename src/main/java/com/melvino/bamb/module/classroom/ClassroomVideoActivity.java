/*
 * Plays one classroom video, passed in the launching intent under "video_bean", in a
 * MyVideoViewClassroom player. initView reads the bean and sets Jzvd's display type and landscape
 * orientation before initData sets up the player, so that order matters. initData returns without
 * touching the player when the bean is missing or its video path is empty. Back, pause and destroy
 * hand playback control to Jzvd's static methods.
 */
package com.melvino.bamb.module.classroom;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.melvino.bamb.R;
import com.melvino.bamb.base.BaseActivity;
import com.melvino.bamb.model.ClassroomVideoListBean;
import com.melvino.bamb.views.MyVideoViewClassroom;

/**
 * 课堂视频
 */
public class ClassroomVideoActivity extends BaseActivity {
    @BindView(R.id.jzvd_std)
    public MyVideoViewClassroom mJzvdStd;

    public ClassroomVideoListBean.ListBean videoBean;


    @Override
    public int getLayoutId() {
        return R.layout.activity_classroom_video;
    }

    @Override
    public void initView() {
        // 清除屏幕亮灭
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        videoBean = (ClassroomVideoListBean.ListBean) getIntent().getSerializableExtra("video_bean");

        Jzvd.setVideoImageDisplayType(0);
        // This is a static field on Jzvd, so it applies to every player created afterwards, not
        // only this screen's.
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onBackPressed() {
        // Videos are released before finish, so playback stops at once; onDestroy releases again,
        // which covers exits that do not pass through this method.
        Jzvd.releaseAllVideos();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        if (videoBean == null || TextUtils.isEmpty(videoBean.getVideo_path())) return;
        mJzvdStd.setUp(videoBean.getVideo_path(), "", Jzvd.SCREEN_NORMAL);
        // 隐藏全屏按钮
        mJzvdStd.fullscreenButton.setVisibility(View.INVISIBLE);
        // 设置视频名
        mJzvdStd.titleTextView.setText(videoBean.getTitle());
        // 自动播放
        mJzvdStd.startVideo();
    }

    @Override
    public void initListener() {
        mJzvdStd.setOnVideoClickBackListener(new MyVideoViewClassroom.OnVideoClickBackListener() {

        });
    }
}
