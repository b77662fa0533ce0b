/*
 * Shows a paged ranking list that switches between a daily and a total ranking, requesting pages
 * of 10 through MyClassPresenter and receiving results through the view callbacks.
 * Pull-to-refresh, the load-more footer, tab taps and the error view's retry all set isDay,
 * pageNum and isLoadMore before calling getTaskRanking. The callbacks read isLoadMore to either
 * append to the adapter or replace its list. They also turn pull-to-refresh back on after load
 * more has switched it off.
 */
package com.melvino.bamb.module.myclass;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvino.bamb.R;
import com.melvino.bamb.base.BaseMusicActivity;
import com.melvino.bamb.model.TaskListBean;
import com.melvino.bamb.model.TaskRankBean;
import com.melvino.bamb.module.adapter.TaskRankAdapter;
import com.melvino.bamb.utils.EmptyListUtils;
import com.melvino.bamb.utils.double_click.AntiShake;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class TaskRankActivity extends BaseMusicActivity implements MyClassContract.IMyClassView {

    /**
     * Page size sent with each request, and also the threshold for spotting the last page.
     */
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.iv_day_select_no)
    ImageView ivDaySelectNo;
    @BindView(R.id.iv_total_select_no)
    ImageView ivTotalSelectNo;
    @BindView(R.id.rv_ranking)
    RecyclerView rvRanking;
    @BindView(R.id.sl_pull)
    SwipeRefreshLayout sl_pull;
    @BindView(R.id.iv_day_select)
    ImageView ivDaySelect;
    @BindView(R.id.iv_total_select)
    ImageView ivTotalSelect;
    private MyClassPresenter presenter;
    /**
     * true requests the daily ranking and false the total one; only the tab taps change it.
     */
    private boolean isDay = true;
    /**
     * 1-based page number; refresh, tab switch and error retry reset it to 1.
     */
    private int pageNum = 1;
    TaskRankAdapter adapter;
    /**
     * Set to true only by onLoadMore; the result callbacks use it to append rather than replace.
     */
    private boolean isLoadMore;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_rank;
    }

    @Override
    protected void initView() {
        super.initView();
        // The adapter starts with no data; initData and initListener both use it, so it must exist
        // before they run.
        adapter = new TaskRankAdapter(this, null);
        rvRanking.setLayoutManager(new LinearLayoutManager(this));
        rvRanking.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new MyClassPresenter(this, this);
        EmptyListUtils.setAdapterLoading(adapter);
        presenter.getTaskRanking(isDay, pageNum, PAGE_SIZE);
    }

    @Override
    protected void initListener() {
        // Pull-to-refresh is turned off during a page load so a refresh cannot reset pageNum while
        // that page is in flight. The callbacks turn it back on.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (sl_pull != null) {
                    sl_pull.setEnabled(false);
                }
                pageNum++;
                isLoadMore = true;
                presenter.getTaskRanking(isDay, pageNum, PAGE_SIZE);
            }
        });
        sl_pull.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                isLoadMore = false;
                // Load more is switched off while page 1 reloads. setTaskRanking switches it back
                // on once the fresh list arrives.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                presenter.getTaskRanking(isDay, pageNum, PAGE_SIZE);
            }
        });
        sl_pull.setColorSchemeResources(
                R.color.yellow_ff9c00, R.color.yellow_ffd769, R.color.yellow_ffe09d);
    }

    @OnClick({R.id.iv_back, R.id.iv_day_select_no, R.id.iv_day_select, R.id.iv_total_select_no, R.id.iv_total_select})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        // iv_day_select and iv_total_select are bound to this method but have no case here, so
        // tapping the tab already shown does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_day_select_no:
                ivDaySelect.setVisibility(View.VISIBLE);
                ivDaySelectNo.setVisibility(View.GONE);
                ivTotalSelect.setVisibility(View.GONE);
                ivTotalSelectNo.setVisibility(View.VISIBLE);
                isDay = true;
                getData();
                break;
            case R.id.iv_total_select_no:
                ivDaySelect.setVisibility(View.GONE);
                ivDaySelectNo.setVisibility(View.VISIBLE);
                ivTotalSelect.setVisibility(View.VISIBLE);
                ivTotalSelectNo.setVisibility(View.GONE);
                isDay = false;
                getData();
                break;
        }
    }

    private void getData() {
        pageNum = 1;
        isLoadMore = false;
        // The old list is cleared before the loading view appears, so rows of the other ranking do
        // not stay visible while the new one loads.
        adapter.setList(null);
        EmptyListUtils.setAdapterLoading(adapter);
        presenter.getTaskRanking(isDay, pageNum, PAGE_SIZE);
    }

    @Override
    public void setTaskList(TaskListBean bean) {

    }

    @Override
    public void setTaskRanking(TaskRankBean bean, boolean isDay1) {
        // The display mode follows the flag delivered with the result, not the current isDay
        // field.
        adapter.setDay(isDay1);
        if (sl_pull != null) {
            sl_pull.setEnabled(true);
        }
        if (isLoadMore) {
            adapter.addData(bean.getList());
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            if (sl_pull != null) {
                sl_pull.setRefreshing(false);
            }
            adapter.getLoadMoreModule().setEnableLoadMore(true);

            adapter.setList(bean.getList());
        }
        // With a count of 20, the second page of 10 brings the adapter to 20 items, so paging ends
        // without asking for an empty third page. With a count of 23, the third page returns 3
        // items, fewer than 10, and that ends paging.
        if (bean.getList().size() < PAGE_SIZE || adapter.getData().size() == bean.getCount()) {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void getEmpty() {
        if (sl_pull != null) {
            sl_pull.setEnabled(true);
        }
        // An empty page during load more only ends paging; an empty first page replaces the list
        // with the empty view.
        if (isLoadMore) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            if (sl_pull != null) {
                sl_pull.setRefreshing(false);
            }
            adapter.setList(null);
            EmptyListUtils.setAdapterEmpty(adapter);
        }
    }

    @Override
    public void getError(String msg) {
        // After a first-page error, pull-to-refresh stays off, so tapping the error view is the
        // way to retry.
        if (sl_pull != null) {
            sl_pull.setEnabled(false);
        }
        if (isLoadMore) {
            adapter.getLoadMoreModule().loadMoreFail();
            // The footer retry calls onLoadMore again, which advances the page once more.
            pageNum--;
            sl_pull.setEnabled(true);
            return;
        } else {
            if (sl_pull != null) {
                sl_pull.setRefreshing(false);
            }
        }
        adapter.setList(null);
        // The retry handler resets to page 1 and requests again, the same steps getData takes.
        EmptyListUtils.setAdapterError(adapter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AntiShake.check(view.getId())) {
                    return;
                }
                pageNum = 1;
                isLoadMore = false;
                adapter.setList(null);
                EmptyListUtils.setAdapterLoading(adapter);
                presenter.getTaskRanking(isDay, pageNum, PAGE_SIZE);
            }
        });
    }
}
