/*
 * Shows the user's exchange records in a two-column grid with pull-to-refresh and paged load-more.
 * initViewAndListener sizes the frame and top image from the screen width and wires the adapter,
 * then initData creates the presenter and asks for page 1. The presenter answers through
 * setExchange, getEmpty or getError, which read the shared pageNum and isLoadMore to decide
 * whether to append or replace the list and whether to undo a page step. Refresh and load-more
 * switch each other off while a request runs, and each of those three replies switches
 * swipe-to-refresh back on.
 */
package com.melvino.bamb.module.exchange;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.melvino.bamb.R;
import com.melvino.bamb.base.BaseFragment;
import com.melvino.bamb.model.ExchangeBean;
import com.melvino.bamb.model.ExchangeSuccessBean;
import com.melvino.bamb.model.GoodsClassBean;
import com.melvino.bamb.module.adapter.ExchangeMineAdapter;
import com.melvino.bamb.utils.DisplayUtil;
import com.melvino.bamb.utils.EmptyListUtils;
import com.melvino.bamb.utils.double_click.AntiShake;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.List;

public class MineExchangeFragment extends BaseFragment implements ExchangeContract.IExchangeView {

    /**
     * Page size sent to the server; a page shorter than this is taken as the last one.
     */
    private static final int PAGE_SIZE = 10;


    @BindView(R.id.rv_change)
    RecyclerView rvChange;
    @BindView(R.id.sl_pull)
    SwipeRefreshLayout sl_pull;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.iv_top)
    ImageView iv_top;

    private ExchangePresenter presenter;
    /**
     * 1-based page of the latest request; load-more raises it before asking, and a failed
     * load-more lowers it back.
     */
    private int pageNum = 1;
    /**
     * True while the latest request is a load-more, which makes replies append to the list instead
     * of replacing it.
     */
    private boolean isLoadMore;
    private ExchangeMineAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_exchange;
    }

    @Override
    protected String getChildName() {
        return null;
    }

    @Override
    protected void initViewAndListener() {
        // Margins are scaled from design values by screen width, so the frame keeps its
        // proportions across displays.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fl_content.getLayoutParams();
        layoutParams.leftMargin = getWidthDimen(108);
        layoutParams.rightMargin = getWidthDimen(96);
        layoutParams.topMargin = getWidthDimen(67);
        layoutParams.bottomMargin = getWidthDimen(16);
        fl_content.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) iv_top.getLayoutParams();
        layoutParams1.height = getWidthDimen(159);
        layoutParams1.leftMargin = getWidthDimen(44);
        layoutParams1.rightMargin = getWidthDimen(33);
        iv_top.setLayoutParams(layoutParams1);

        // Starts with no data; rows arrive only through setExchange.
        adapter = new ExchangeMineAdapter(null);
        rvChange.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvChange.setAdapter(adapter);

        initListener();
    }

    /**
     * 宽度适配
     */
    private int getWidthDimen(int designWith) {
        // Scales a length from a design width of 812 to the window width, multiplying first so
        // integer division loses less; for example 108 on a 1080-pixel-wide window gives 116640 /
        // 812 = 143.
        return designWith * DisplayUtil.getWindowWidth() / 812;
    }

    /**
     * 高度适配
     */
    private int getHeightDimen(int designHeight) {
        return designHeight * DisplayUtil.getWindowHeight() / 375;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new ExchangePresenter(getActivity(), this);
        // Shows the loading state in the adapter until the first reply replaces it.
        EmptyListUtils.setAdapterLoading(adapter);
        presenter.getMineExchange(pageNum, PAGE_SIZE);
    }

    private void initListener() {
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Swipe-to-refresh is switched off during a load-more so a refresh cannot reset
                // pageNum while the page request is still running.
                if (sl_pull != null) {
                    sl_pull.setEnabled(false);
                }
                pageNum++;
                isLoadMore = true;
                presenter.getMineExchange(pageNum, PAGE_SIZE);
            }
        });
        sl_pull.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                isLoadMore = false;
                // Load-more stays off while the first page reloads; setExchange turns it on again.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                presenter.getMineExchange(pageNum, PAGE_SIZE);
            }
        });
        sl_pull.setColorSchemeResources(R.color.yellow_ff9c00, R.color.yellow_ffd769, R.color.yellow_ffe09d);
    }

    @Override
    public void setExchange(ExchangeBean exchangeBean) {
        if (sl_pull != null) {
            sl_pull.setEnabled(true);
        }
        if (isLoadMore) {
            adapter.addData(exchangeBean.getList());
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            if (sl_pull != null) {
                sl_pull.setRefreshing(false);
            }
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.setList(exchangeBean.getList());
        }
        // Stops further load-more when the page came back short or the list now holds the reported
        // total. With a total of 20, the second page brings the list to 20 and ends it without
        // another request, while with 25 the third page of 5 ends it.
        if (exchangeBean.getList().size() < PAGE_SIZE || adapter.getData().size() == exchangeBean.getCount()) {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void getEmpty() {
        if (sl_pull != null) {
            sl_pull.setEnabled(true);
        }
        if (isLoadMore) {
            // An empty load-more page only marks the end, keeping the rows already shown.
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            if (sl_pull != null) {
                sl_pull.setRefreshing(false);
            }
            // On a first-page or refresh reply, the list is cleared and the empty view is shown.
            adapter.setList(null);
            EmptyListUtils.setAdapterEmpty(adapter);
        }
    }

    @Override
    public void getError(String error) {
        if (sl_pull != null) {
            sl_pull.setEnabled(true);
        }
        if (isLoadMore) {
            // Undoes the increment made in onLoadMore so a retry asks for the same page again.
            pageNum--;
            adapter.getLoadMoreModule().loadMoreFail();
            return;
        } else {
            if (sl_pull != null) {
                sl_pull.setRefreshing(false);
            }
        }
        // Reached only for a first-page or refresh failure: the list is cleared and an error view
        // is shown whose click restarts from page 1 with the loading state.
        adapter.setList(null);
        EmptyListUtils.setAdapterError(adapter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) {   //判断是否多次点击
                    return;
                }
                pageNum = 1;
                isLoadMore = false;
                adapter.setList(null);
                EmptyListUtils.setAdapterLoading(adapter);
                presenter.getMineExchange(pageNum, PAGE_SIZE);
            }
        });
    }

    @Override
    public void setGoodsClassList(List<GoodsClassBean> goodsClassBeans) {

    }

    @Override
    public void setGoodsClassListError(String error) {

    }

    @Override
    public void exchangeGoodsSuccess(ExchangeSuccessBean exchangeSuccessBean) {

    }
}
