/*
 * Shows a paged list of messages, always requested with type 0, with pull-to-refresh and
 * load-more. initData shows a loading view and requests page 1; load-more advances pageNum, and
 * refresh resets it to 1. The presenter replies through setMessageList, setEmpty or getError,
 * which use isLoadMore to choose between appending and replacing rows. Every error is also shown
 * as a toast.
 */
package com.melvino.bamb.module.message;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvino.bamb.R;
import com.melvino.bamb.app.App;
import com.melvino.bamb.base.BaseMusicActivity;
import com.melvino.bamb.model.MessageListBean;
import com.melvino.bamb.module.adapter.ClassBulletinAdapter;
import com.melvino.bamb.utils.EmptyListUtils;
import com.melvino.bamb.utils.double_click.AntiShake;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.hjq.toast.ToastUtils;

/**
 * Description : 消息列表
 */
public class MessageActivity extends BaseMusicActivity implements MessageContract.IMessageView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.sl_pull)
    SwipeRefreshLayout sl_pull;

    private static final int PAGE_SIZE = 10;
    private int pageNum = 1;
    private MessagePresenter presenter;
    private ClassBulletinAdapter adapter;
    private boolean isLoadMore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        super.initView();
        Typeface typeFace = ResourcesCompat.getFont(App.mContext, R.font.hkhbw12);
        // The title text comes from a string resource; the custom font is loaded through the
        // application context.
        tvTitle.setText(R.string.message);
        tvTitle.setTypeface(typeFace);
        adapter = new ClassBulletinAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new MessagePresenter(this, this);
        //显示加载视图
        EmptyListUtils.setAdapterLoading(adapter);
        // Sends type 0 as the "type" query value, with the page to load.
        presenter.getMessageList(0, pageNum, PAGE_SIZE);
    }

    @Override
    protected void initListener() {
        //加载更多
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (sl_pull != null) {
                    sl_pull.setEnabled(false);
                }
                // The page is raised before the request and lowered in getError if it fails, so a
                // retry asks for the same page.
                pageNum++;
                isLoadMore = true;
                presenter.getMessageList(0, pageNum, PAGE_SIZE);
            }
        });
        //刷新
        sl_pull.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                isLoadMore = false;
                // The footer is off during a refresh so a page-2 request cannot overlap page 1;
                // setMessageList turns it back on.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                presenter.getMessageList(0, pageNum, PAGE_SIZE);
            }
        });
        sl_pull.setColorSchemeResources(R.color.yellow_ff9c00,
                R.color.yellow_ffd769,
                R.color.yellow_ffe09d);
    }


    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) {  //判断是否多次点击
            return;
        }
        if (view.getId() == R.id.iv_back) { //返回
            finish();
        }
    }


    @Override
    public void setMessageList(MessageListBean bean) {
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
        //数据全部加载完毕
        if (bean.getList().size() < PAGE_SIZE
                || adapter.getData().size() == bean.getCount()) {
            adapter.getLoadMoreModule().loadMoreEnd();
        }

    }

    @Override
    public void setEmpty() {
        if (sl_pull != null ) {
            sl_pull.setEnabled(true);
        }
        if (isLoadMore) {
            //没有更多数据了
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            if (sl_pull != null) {
                sl_pull.setRefreshing(false);
            }
            adapter.setList(null);
            EmptyListUtils.setAdapterEmpty_message(adapter);
        }

    }

    @Override
    public void getError(String error) {
        ToastUtils.show(error);
        if (sl_pull != null) {
            // Refresh stays off after a first-page error, so recovery goes through the error view's
            // click.
            sl_pull.setEnabled(false);
        }
        if (isLoadMore) {
            //加载更多失败
            pageNum--;
            // Load-more failures turn refresh back on after the line above turned it off; only
            // first-page failures leave it off.
            sl_pull.setEnabled(true);
            adapter.getLoadMoreModule().loadMoreFail();
            return;
        } else {
            if (sl_pull != null) {
                sl_pull.setRefreshing(false);
            }
        }
        adapter.setList(null);
        // Retrying from the error view resets to page 1 in replace mode and shows the loading view
        // again.
        EmptyListUtils.setAdapterError(adapter)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AntiShake.check(v.getId())) {  //判断是否多次点击
                            return;
                        }
                        pageNum = 1;
                        isLoadMore = false;
                        adapter.setList(null);
                        EmptyListUtils.setAdapterLoading(adapter);
                        presenter.getMessageList(0, pageNum, PAGE_SIZE);
                    }
                });
    }

}
