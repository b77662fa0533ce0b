/*
 * Shows a paged, four-column grid of classroom videos and opens ClassroomVideoActivity for the
 * tapped item. initData creates the presenter and requests page 1 with a page size of 10.
 * Pull-to-refresh resets to page 1, and the adapter's load-more callback requests the next page.
 * The presenter answers through the ClassroomReplayView callbacks, which read the shared
 * loadingMore flag to decide whether to append the result or replace the list.
 */
package com.melvino.bamb.module.classroom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import com.app.mvp.presenter.classroom.ClassroomReplayPresenter;
import com.app.mvp.presenter.classroom.ClassroomReplayView;
import com.melvino.bamb.R;
import com.melvino.bamb.base.BaseActivity;
import com.melvino.bamb.model.ClassroomBean;
import com.melvino.bamb.model.ClassroomVideoListBean;
import com.melvino.bamb.model.PlaybackBean;
import com.melvino.bamb.module.adapter.ClassroomVideoListAdapter;
import com.melvino.bamb.utils.EmptyListUtils;
import com.melvino.bamb.utils.double_click.AntiShake;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;

import java.io.Serializable;
import java.util.List;

public class ClassroomVideoListActivity extends BaseActivity implements ClassroomReplayView {

    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.sl_pull)
    public SwipeRefreshLayout sl_pull;
    @BindView(R.id.rv_class)
    public RecyclerView rv_class;

    public ClassroomReplayPresenter presenter;
    /**
     * Number of the last page requested, starting at 1. The load-more callback increments it
     * before each request, a failed next page takes it back, and refresh or retry resets it to 1.
     */
    public int page = 1;
    /**
     * True while a next-page request is pending; refresh and retry set it back to false.
     */
    public boolean loadingMore;

    public ClassroomVideoListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_classroom_video_list;
    }

    @Override
    public void initView() {
        tv_title.setText(R.string.course_video);
        adapter = new ClassroomVideoListAdapter();
        rv_class.setLayoutManager(new GridLayoutManager(this, 4));
        rv_class.setAdapter(adapter);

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
        presenter.getVideoList(page, 10);
    }

    @Override
    public void initListener() {
        com.chad.library.adapter.base.module.BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
        // 上拉加载下一页
        loadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (sl_pull != null) {
                    // Pull-to-refresh is disabled while a next page loads, so a refresh and a page
                    // request do not run at the same time; onVideoListSuccess and onDataEmpty turn
                    // it back on.
                    sl_pull.setEnabled(false);
                }
                // This is a pre-increment, so after the first page the request is for page 2.
                int p = ++page;
                loadingMore = true;
                presenter.getVideoList(p, 10);
            }
        });
        loadMoreModule.setEnableLoadMore(true);
        sl_pull.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadingMore = false;
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                presenter.getVideoList(page, 10);
            }
        });
        sl_pull.setColorSchemeResources(R.color.colorPrimary, R.color.course_primary_blue, R.color.course_work_primary_orange_690);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(ClassroomVideoListActivity.this, ClassroomVideoActivity.class);
                // The tapped item is passed as a Serializable extra; ClassroomVideoActivity reads
                // it back under the same "video_bean" key.
                intent.putExtra("video_bean", (Serializable) ClassroomVideoListActivity.this.adapter.getItem(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onVideoListSuccess(ClassroomVideoListBean classroomVideoBean) {
        if (sl_pull != null) sl_pull.setEnabled(true);
        if (loadingMore) {
            // During load-more the new page is appended to the existing items; otherwise the whole
            // list is replaced below.
            adapter.addData(classroomVideoBean.getList());
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            if (sl_pull != null) sl_pull.setRefreshing(false);
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.setList(classroomVideoBean.getList());
        }
        // 不足一页或已全部加载时结束加载更多
        if (classroomVideoBean.getList().size() < 10 || adapter.getData().size() == classroomVideoBean.getCount()) {
            // With a count of 25, for example, pages of 10 and 10 bring the data to 20, and the
            // third page returns 5, which is under 10, so this runs. It also runs when a full page
            // makes the data size equal the count, as when a second page brings it to 20 of 20.
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }


    @Override
    public void onDataEmpty() {
        if (sl_pull != null)
            sl_pull.setEnabled(true);
        if (loadingMore) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            if (sl_pull != null)
                sl_pull.setRefreshing(false);
            // An empty refresh clears the list before the empty view is shown, whereas an empty
            // next page keeps the items already loaded.
            adapter.setList(null);
            EmptyListUtils.setAdapterEmpty(adapter);
        }
    }

    @Override
    public void onError(String errorInfo) {
        ToastUtils.show(errorInfo);
        if (sl_pull != null)
            sl_pull.setEnabled(true);
        if (loadingMore) {
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
            return;
        } else {
            if (sl_pull != null)
                sl_pull.setRefreshing(false);
        }
        adapter.setList(null);
        // The error view's retry repeats the first request from scratch: page back to 1,
        // loadingMore off, the list cleared and the loading view shown.
        EmptyListUtils.setAdapterError(adapter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AntiShake.check(view)) return;
                page = 1;
                loadingMore = false;
                adapter.setList(null);
                EmptyListUtils.setAdapterLoading(adapter);
                presenter.getVideoList(page, 10);
            }
        });
    }

    @Override
    public void onClassroomSuccess(ClassroomBean classroomBean) {

    }

    @Override
    public void onPlaybackListSuccess(List<PlaybackBean.RecordlistBean> recordlistBeanList) {

    }

}
