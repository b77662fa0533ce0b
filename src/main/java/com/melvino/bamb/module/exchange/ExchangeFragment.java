/*
 * Shows the goods that can be exchanged in one category at a time, in a four-column grid, with a
 * wheel to pick the category, the user's points, and a dialog to order a quantity. initData asks
 * the presenter for categories, and setGoodsClassList fills the wheel and requests page 1 of the
 * first category. Wheel changes, pull-to-refresh and load-more all call getExchange, sharing
 * pageNum, category_id and isLoadMore. setExchange, getEmpty or getError then replace or extend
 * the list depending on isLoadMore. After a successful exchange the balance and the item's stock
 * are updated locally instead of reloaded.
 */
package com.melvino.bamb.module.exchange;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvino.bamb.R;
import com.melvino.bamb.base.BaseFragment;
import com.melvino.bamb.model.ExchangeBean;
import com.melvino.bamb.model.ExchangeSuccessBean;
import com.melvino.bamb.model.GoodsClassBean;
import com.melvino.bamb.module.adapter.ExchangeAdapter;
import com.melvino.bamb.utils.AppImageLoader;
import com.melvino.bamb.utils.DialogUtils;
import com.melvino.bamb.utils.DisplayUtil;
import com.melvino.bamb.utils.EmptyListUtils;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class ExchangeFragment extends BaseFragment implements ExchangeContract.IExchangeView, View.OnClickListener {
    /**
     * Rows requested per page; a page that returns fewer rows than this ends load-more in
     * setExchange.
     */
    private static final int PAGE_SIZE = 10;

    private ExchangePresenter presenter;

    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    @BindView(R.id.iv_top)
    ImageView iv_top;

    //分类选择
    @BindView(R.id.wheelView)
    WheelView wheelView;
    @BindView(R.id.ll_class)
    LinearLayout ll_class;
    private ExchangeAdapter adapter;

    //我的积分
    @BindView(R.id.tv_my_coin)
    TextView tv_my_coin;

    //商品列表
    @BindView(R.id.rv_change)
    RecyclerView rvChange;

    //下拉刷新
    @BindView(R.id.sl_pull)
    SwipeRefreshLayout sl_pull;
    /**
     * Points balance taken from the last setExchange and lowered locally after each exchange; the
     * iv_change case checks the order's cost against it.
     */
    private int myCoin;

    /**
     * Page counter starting at 1. Refresh, a category change and the error retry reset it to 1;
     * onLoadMore increments it, and a failed load-more takes the increment back.
     */
    private int pageNum = 1;

    //是否加载更多
    private boolean isLoadMore;
    /**
     * Categories in wheel order, so a wheel index maps straight to an entry here; the entry's id
     * becomes category_id, which every getExchange call sends.
     */
    private List<GoodsClassBean> goodsClassList;
    private int category_id;

    //发送请求加载
    @BindView(R.id.ll_loading)
    LinearLayout ll_loading;

    //数量
    private TextView tv_num;
    /**
     * Quantity in the open dialog; the item click resets it to 1 and the +/- buttons keep it
     * between 1 and the item's stock.
     */
    private int goodsNum = 1;

    /**
     * The item whose dialog is open; onClick and exchangeGoodsSuccess read its price, stock and id
     * after the item click handler has set it.
     */
    private ExchangeBean.ListBean item;
    //兑换商品的ui
    private LinearLayout ll_exchange_goods;
    //兑换成功的ui
    private LinearLayout ll_exchange_success;
    //兑换成功的提示
    private TextView tv_exchange_success_tip;

    private Dialog dialog_exchange;

    //列表兑换成功后对应修改adapter
    private int click_position;

    /**
     * Last wheel index handled; it starts at 0 to match the first category loaded by
     * setGoodsClassList, so selecting index 0 again does not reload.
     */
    private int wheel_view_index = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exchange;
    }

    @Override
    protected String getChildName() {
        return null;
    }

    @Override
    protected void initViewAndListener() {
        // Margins scale with window width through getWidthDimen; at 1624 px wide the left margin
        // is 108*1624/812 = 216.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fl_content.getLayoutParams();
        params.leftMargin = getWidthDimen(108);
        params.rightMargin = getWidthDimen(96);
        params.topMargin = getWidthDimen(67);
        params.bottomMargin = getWidthDimen(16);
        fl_content.setLayoutParams(params);

        params = (RelativeLayout.LayoutParams) iv_top.getLayoutParams();
        params.height = getWidthDimen(159);
        params.leftMargin = getWidthDimen(44);
        params.rightMargin = getWidthDimen(33);
        iv_top.setLayoutParams(params);

        initPicker();

        params = (RelativeLayout.LayoutParams) ll_class.getLayoutParams();
        params.width = getWidthDimen(91);
        // Height keeps a 96:91 ratio to the width, so a width of 182 gives 182*96/91 = 192.
        params.height = params.width * 96 / 91;
        params.leftMargin = getWidthDimen(9);
        params.bottomMargin = getWidthDimen(16);
        ll_class.setLayoutParams(params);

        params = (RelativeLayout.LayoutParams) tv_my_coin.getLayoutParams();
        params.width = getWidthDimen(64);
        params.height = params.width * 73 / 64;
        params.leftMargin = getWidthDimen(25);
        tv_my_coin.setLayoutParams(params);
        initPicker();

        adapter = new ExchangeAdapter(getActivity(), null);
        // Four columns; the adapter starts with no data until the first page arrives.
        rvChange.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvChange.setAdapter(adapter);
        setListener();
    }

    /**
     * Multiplying before dividing keeps small values: at 1080 px, 9 gives 9*1080/812 = 11, while
     * dividing first would give 9*(1080/812) = 9.
     */
    private int getWidthDimen(int i) {
        return i * DisplayUtil.getWindowWidth() / 812;
    }

    private void initPicker() {
        wheelView.setCyclic(false);
        wheelView.setTextSize(18);
        wheelView.setTextColorCenter(getActivity().getColor(R.color.yellow_ac4f03));
        wheelView.setTextColorOut(getActivity().getColor(R.color.grey_f4));
        wheelView.setDividerColor(getActivity().getColor(R.color.transparent));
        wheelView.setLineSpacingMultiplier(1.6f);
        wheelView.setTypeface(Typeface.DEFAULT_BOLD);

        // An empty adapter gives the wheel data to draw before setGoodsClassList supplies the
        // category names.
        wheelView.setAdapter(new ArrayWheelAdapter(new ArrayList()));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new ExchangePresenter(getActivity(), this);
        // The loading overlay stays up until one of the result callbacks hides it.
        ll_loading.setVisibility(View.VISIBLE);
        presenter.getGoodsClassList();
    }

    private void setListener() {
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (sl_pull != null) {
                    // Refresh is turned off while a page is appended; setExchange, getEmpty or the
                    // load-more branch of getError turns it back on.
                    sl_pull.setEnabled(false);
                }
                pageNum++;
                isLoadMore = true;
                presenter.getExchange(category_id, pageNum, PAGE_SIZE);
            }
        });

        sl_pull.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 and turns off load-more, so the footer cannot ask for
                // page 2 during the reload; the replace branch of setExchange turns load-more back
                // on.
                pageNum = 1;
                isLoadMore = false;
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                presenter.getExchange(category_id, pageNum, PAGE_SIZE);
            }
        });
        sl_pull.setColorSchemeResources(R.color.yellow_ff9c00, R.color.yellow_ffd769, R.color.yellow_ffe09d);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped item and its position go into fields because the dialog's buttons are
                // handled later, in onClick.
                item = ExchangeFragment.this.adapter.getItem(position);
                click_position = position;

                // A fresh dialog layout is inflated on each tap, so tv_num, the two panels and the
                // tip field always point at the latest dialog.
                View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_exchange, null);

                ImageView iv_dialog_icon = contentView.findViewById(R.id.iv_dialog_icon);
                TextView tv_goods_name = contentView.findViewById(R.id.tv_goods_name);
                TextView tv_goods_points = contentView.findViewById(R.id.tv_goods_points);

                TextView tv_goods_num = contentView.findViewById(R.id.tv_goods_num);
                tv_num = contentView.findViewById(R.id.tv_num);
                tv_exchange_success_tip = contentView.findViewById(R.id.tv_exchange_success_tip);

                ll_exchange_goods = contentView.findViewById(R.id.ll_exchange_goods);
                ll_exchange_success = contentView.findViewById(R.id.ll_exchange_success);

                AppImageLoader.LoadImage(item.getCover_img(), iv_dialog_icon);
                tv_goods_name.setText(item.getName());
                // getCoin is a String, shown as-is here and parsed to an int when the cost is
                // checked and when the balance is reduced.
                tv_goods_points.setText(item.getCoin());
                tv_goods_num.setText(String.valueOf(item.getStock()));

                //每次打开弹窗数量从1开始
                goodsNum = 1;
                tv_num.setText(String.valueOf(goodsNum));

                // All four dialog buttons go to this fragment's onClick, which tells them apart by
                // view id.
                contentView.findViewById(R.id.iv_sub).setOnClickListener(ExchangeFragment.this);
                contentView.findViewById(R.id.iv_add).setOnClickListener(ExchangeFragment.this);
                contentView.findViewById(R.id.iv_change).setOnClickListener(ExchangeFragment.this);
                contentView.findViewById(R.id.iv_dialog_close).setOnClickListener(ExchangeFragment.this);

                // dialog的自定义布局
                dialog_exchange = DialogUtils.dialog_dis(getActivity(), contentView);
                dialog_exchange.show();
            }
        });

        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Ignores a re-selection of the current index; any other index clears the grid,
                // shows the loading state and fetches page 1 of that category.
                if (wheel_view_index != index) {
                    wheel_view_index = index;

                    adapter.setList(null);
                    EmptyListUtils.setAdapterLoading(adapter);
                    category_id = goodsClassList.get(index).getId();
                    //切换分类从第一页加载
                    pageNum = 1;
                    isLoadMore = false;
                    presenter.getExchange(category_id, pageNum, PAGE_SIZE);
                }
            }
        });
    }

    @OnClick(R.id.tv_my_coin)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                //商品加减
                if (goodsNum < item.getStock()) {
                    goodsNum++;
                    tv_num.setText(String.valueOf(goodsNum));
                }
                break;

            case R.id.iv_sub:
                if (goodsNum > 1) {
                    goodsNum--;
                    tv_num.setText(String.valueOf(goodsNum));
                }
                break;

            case R.id.iv_dialog_close:
                dialog_exchange.dismiss();
                break;

            case R.id.iv_change:
                // The cost is the unit price times the quantity: a price of "50" with goodsNum 3
                // needs 150, so a balance of 120 shows the toast and sends no request.
                if (myCoin < Integer.valueOf(item.getCoin()) * goodsNum) {
                    ToastUtils.showShort(R.string.no_points);
                    ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.transparent_black_c));
                    return;
                }
                presenter.exchangeGoods(item.getId(), goodsNum);
                break;

            case R.id.tv_my_coin:
                ToastUtils.showLong(R.string.exchange_my_coin);
                ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.transparent_black_c));
                // Places the balance hint at the left edge, centred vertically and moved in by
                // dp_50.
                ToastUtils.getDefaultMaker().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL, getResources().getDimensionPixelSize(R.dimen.dp_50), 0);
                break;
        }
    }

    /**
     * 商品分类
     *
     * @param goodsClassList list
     */
    @Override
    public void setGoodsClassList(List<GoodsClassBean> goodsClassList) {
        ll_loading.setVisibility(View.GONE);
        this.goodsClassList = goodsClassList;

        if (sl_pull != null) {
            // Pull-to-refresh stays off until the first page arrives; setExchange turns it back
            // on.
            sl_pull.setEnabled(false);
            sl_pull.setRefreshing(false);
        }

        List<String> list = new ArrayList<>();
        // Labels keep list order, so wheel index i always names goodsClassList entry i.
        for (GoodsClassBean bean : goodsClassList) {
            list.add(bean.getCategory_name());
        }
        wheelView.setAdapter(new ArrayWheelAdapter(list));

        //设置刷新动画
        adapter.setList(null);
        EmptyListUtils.setAdapterLoading(adapter);
        //加载列表
        category_id = goodsClassList.get(0).getId();
        presenter.getExchange(category_id, pageNum, PAGE_SIZE);
    }

    @Override
    public void setGoodsClassListError(String error) {
        ll_loading.setVisibility(View.GONE);

        if (sl_pull != null) {
            sl_pull.setEnabled(false);
            sl_pull.setRefreshing(false);
        }

        adapter.setList(null);
        // The error view's retry asks for the categories again, because no category has been
        // chosen yet at this point.
        EmptyListUtils.setAdapterError(adapter, error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_loading.setVisibility(View.VISIBLE);
                presenter.getGoodsClassList();
            }
        });
    }

    @Override
    public void setExchange(ExchangeBean exchangeBean) {
        ll_loading.setVisibility(View.GONE);
        //积分
        myCoin = exchangeBean.getMycoin();
        adapter.setMyCoin(exchangeBean.getMycoin());
        tv_my_coin.setText(String.valueOf(myCoin));

        if (sl_pull != null) {
            sl_pull.setEnabled(true);
        }
        //列表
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

        // Load-more ends when a page is short or the adapter holds count items. With count 25,
        // pages of 10, 10 and 5 end on the third; with count 20, the second full page ends it
        // through the count test.
        if (exchangeBean.getList().size() < PAGE_SIZE || adapter.getData().size() == exchangeBean.getCount()) {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void exchangeGoodsSuccess(ExchangeSuccessBean exchangeSuccessBean) {
        // The same dialog switches from the order panel to the success panel instead of closing.
        ll_exchange_goods.setVisibility(View.GONE);
        ll_exchange_success.setVisibility(View.VISIBLE);
        tv_exchange_success_tip.setText(getString(R.string.exchange_tip, exchangeSuccessBean.getGoods_name(), exchangeSuccessBean.getGoods_num()));

        //积分
        myCoin = myCoin - Integer.parseInt(item.getCoin()) * Integer.parseInt(exchangeSuccessBean.getGoods_num());
        tv_my_coin.setText(String.valueOf(myCoin));
        adapter.setMyCoin(myCoin);

        //刷新库存剩余数量
        adapter.getItem(click_position).setStock(item.getStock() - Integer.parseInt(exchangeSuccessBean.getGoods_num()));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getEmpty() {
        ll_loading.setVisibility(View.GONE);

        if (sl_pull != null) {
            sl_pull.setEnabled(true);
        }
        // An empty load-more result only ends the footer and keeps the rows; an empty first page
        // or refresh replaces the list with the empty view.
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
    public void getError(String error) {
        if (sl_pull != null) {
            // Refresh stays off when the error replaces the list, so the error view's tap is left
            // as the way to reload.
            sl_pull.setEnabled(false);
        }
        if (isLoadMore) {
            // Marks the failed page in the load-more footer; the rows already shown stay.
            pageNum--;
            if (sl_pull != null) {
                sl_pull.setEnabled(true);
            }
            adapter.getLoadMoreModule().loadMoreFail();
            return;
        } else {
            if (sl_pull != null) {
                sl_pull.setRefreshing(false);
            }
        }

        adapter.setList(null);
        EmptyListUtils.setAdapterError(adapter, error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry starts over at page 1 of the current category_id as a fresh load, not an
                // append.
                pageNum = 1;
                isLoadMore = false;

                adapter.setList(null);
                EmptyListUtils.setAdapterLoading(adapter);
                presenter.getExchange(category_id, pageNum, PAGE_SIZE);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes the exchange dialog when the fragment stops; the field still holds the last
        // dialog created, even after it was closed.
        if (dialog_exchange != null) {
            dialog_exchange.dismiss();
        }
    }
}
