/*
 * Lists the recorded replays of one class and enters the playback room for the tapped recording.
 * The class name and serial arrive in the intent, and initData asks the presenter for that
 * serial's recordings. The presenter answers through the ClassroomReplayView callbacks: success
 * fills the list, while an empty result or an error replaces it with the matching view. Tapping a
 * row shows the loading overlay and calls RoomClient.joinPlayBackRoom, and onStop hides the
 * overlay again.
 */
package com.melvino.bamb.module.classroom;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.app.mvp.presenter.classroom.ClassroomReplayPresenter;
import com.app.mvp.presenter.classroom.ClassroomReplayView;
import com.melvino.bamb.R;
import com.melvino.bamb.base.BaseActivity;
import com.melvino.bamb.model.ClassroomBean;
import com.melvino.bamb.model.ClassroomVideoListBean;
import com.melvino.bamb.model.PlaybackBean;
import com.melvino.bamb.module.adapter.ClassroomPlaybackAdapter;
import com.melvino.bamb.utils.EmptyListUtils;
import com.melvino.bamb.utils.double_click.AntiShake;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmeno.tools.ScreenScale;
import com.zalnotra.room.RoomClient;
import com.zalnotra.tools.SkinTool;

import java.util.HashMap;
import java.util.List;

public class PlaybackActivity extends BaseActivity implements ClassroomReplayView {

    @BindView(R.id.re_loading)
    public RelativeLayout re_loading;
    @BindView(R.id.loadingImageView)
    public ImageView loadingImageView;
    @BindView(R.id.tv_load)
    public TextView tv_load;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.sl_pull)
    public SwipeRefreshLayout sl_pull;
    @BindView(R.id.rv_playback_video)
    public RecyclerView rv_playback_video;

    /**
     * Read from the intent under "serial". The list request and the playback room parameters both
     * use it, so they refer to the same class.
     */
    public String serialNo;

    public ClassroomPlaybackAdapter adapter;

    public ClassroomReplayPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_playback;
    }

    @Override
    public void initView() {
        // Only the overlay's text is hidden here; the overlay itself is made visible only when a
        // recording is tapped.
        tv_load.setVisibility(View.GONE);
        ScreenScale.scaleView(re_loading, "playback_activity");
        SkinTool.getmInstance().setLoadingSkin(this, loadingImageView);
        String name = getIntent().getStringExtra("class_name");
        serialNo = getIntent().getStringExtra("serial");
        tv_title.setText(name);

        adapter = new ClassroomPlaybackAdapter();
        rv_playback_video.setLayoutManager(new LinearLayoutManager(this));
        rv_playback_video.setAdapter(adapter);
    }

    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        if (AntiShake.check(view)) return;
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter = new ClassroomReplayPresenter(this, this);
        EmptyListUtils.setAdapterLoading(adapter);
        presenter.getPlaybackList(serialNo);
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The loading skin is applied again right before the overlay is shown, not only
                // once in initView.
                SkinTool.getmInstance().setLoadingSkin(PlaybackActivity.this, loadingImageView);
                re_loading.setVisibility(View.VISIBLE);
                // 进入回放房间
                HashMap<String, Object> params = new HashMap<>();
                params.put("host", RoomClient.webServer);
                params.put("domain", "www");
                params.put("path", PlaybackActivity.this.adapter.getItem(position).getPlaypath());
                params.put("type", 3);
                params.put("serial", serialNo);
                params.put("recordtitle", PlaybackActivity.this.adapter.getItem(position).getRecordtitle());
                RoomClient.getInstance().joinPlayBackRoom(PlaybackActivity.this, params);
            }
        });
    }

    @Override
    public void onPlaybackListSuccess(List<PlaybackBean.RecordlistBean> recordlistBeanList) {
        if (sl_pull != null)
            sl_pull.setRefreshing(false);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // Replaces any previous list with the full result, because this screen requests no further
        // pages.
        adapter.setList(recordlistBeanList);
    }

    @Override
    public void onDataEmpty() {
        if (sl_pull != null)
            sl_pull.setRefreshing(false);
        adapter.setList(null);
        EmptyListUtils.setAdapterEmpty(adapter);
    }

    @Override
    public void onError(String errorInfo) {
        if (sl_pull != null)
            sl_pull.setRefreshing(false);
        adapter.setList(null);
        EmptyListUtils.setAdapterError(adapter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AntiShake.check(view)) return;
                // Retry shows the loading view and requests the same serial's list again; unlike
                // the video grid, there is no page state to reset.
                EmptyListUtils.setAdapterLoading(adapter);
                presenter.getPlaybackList(serialNo);
            }
        });
    }

    @Override
    public void onClassroomSuccess(ClassroomBean classroomBean) {

    }

    @Override
    public void onVideoListSuccess(ClassroomVideoListBean classroomVideoBean) {

    }

    @Override
    public void onStop() {
        super.onStop();
        if (re_loading != null) {
            // Hides the overlay shown by a row tap once the screen stops, so it is not still
            // visible when the screen returns.
            re_loading.setVisibility(View.GONE);
        }
    }
}
