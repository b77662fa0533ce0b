/*
 * Fetches goods categories, exchange-center pages and the user's own exchange records, and submits
 * exchanges, passing each result to the view it was built with. Each method builds a parameter map
 * and issues the request through OkGoUtils with the view and a Gson-parsing callback tied to the
 * activity. The callback then picks which view method to call. Missing or empty data goes to
 * getEmpty and failures go to getError, except category failures, which go to
 * setGoodsClassListError.
 */
package com.melvino.bamb.module.exchange;

import android.app.Activity;

import com.melvino.bamb.R;
import com.melvino.bamb.app.GlobalConstants;
import com.melvino.bamb.http.OkGoUtils;
import com.melvino.bamb.http.callback.GsonCallback;
import com.melvino.bamb.http.callback.GsonDialogCallback;
import com.melvino.bamb.http.related.Results;
import com.melvino.bamb.model.ExchangeBean;
import com.melvino.bamb.model.ExchangeSuccessBean;
import com.melvino.bamb.model.GoodsClassBean;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ExchangePresenter implements ExchangeContract.IExchangePresenter {

    private ExchangeContract.IExchangeView iExchangeView;
    private Activity activity;

    public ExchangePresenter(Activity activity, ExchangeContract.IExchangeView iExchangeView) {
        this.activity = activity;
        this.iExchangeView = iExchangeView;
    }

    /**
     * 获取商品分类列表
     */
    @Override
    public void getGoodsClassList() {
        // No parameters are sent; a null body or an empty list is reported as empty rather than
        // passed to setGoodsClassList.
        OkGoUtils.get(iExchangeView, GlobalConstants.GOODS_CLASS_LIST_URL, null, new GsonCallback<Results<List<GoodsClassBean>>>(activity) {
            @Override
            public void onSuccess(Response<Results<List<GoodsClassBean>>> response) {
                if (response.body().getData() != null && response.body().getData().size() > 0) {
                    iExchangeView.setGoodsClassList(response.body().getData());
                } else {
                    iExchangeView.getEmpty();
                }
            }

            @Override
            public void onError(Response<Results<List<GoodsClassBean>>> response) {
                // Category failures use their own view callback, so a view can handle them apart
                // from list errors; the exception's message becomes the error text.
                iExchangeView.setGoodsClassListError(response.getException().getMessage());
            }
        });
    }

    /**
     * 兑换中心列表
     *
     * @param pageNo   页码
     * @param pageSize 页码大小
     */
    @Override
    public void getExchange(int categoryId, int pageNo, int pageSize) {
        // Keys are the parameter names sent with the request, with the category narrowing the page
        // of goods.
        Map<String, Object> params = new HashMap<>();
        params.put("category_id", categoryId);
        params.put("page", pageNo);
        params.put("page_size", pageSize);
        OkGoUtils.get(iExchangeView, GlobalConstants.EXCHANGE_CENTER_URL, params, new GsonCallback<Results<ExchangeBean>>(activity) {
            @Override
            public void onSuccess(Response<Results<ExchangeBean>> response) {
                // Emptiness is judged by the total count the server reports, not by the size of
                // the returned page, so a count of zero shows the empty state.
                if (response.body().getData() != null && response.body().getData().getCount() > 0) {
                    iExchangeView.setExchange(response.body().getData());
                } else {
                    iExchangeView.getEmpty();
                }
            }

            @Override
            public void onError(Response<Results<ExchangeBean>> response) {
                iExchangeView.getError(response.getException().getMessage());
            }
        });
    }

    /**
     * 兑换中心--我的兑换列表
     * @param pageNo   页码
     * @param pageSize 页码大小
     */
    @Override
    public void getMineExchange(int pageNo, int pageSize) {
        // Same paging parameters as getExchange but with no category; the fragment that calls this
        // starts pageNo at 1 and raises it by one for each load-more.
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        params.put("page_size", pageSize);
        OkGoUtils.get(iExchangeView, GlobalConstants.EXCHANGE_MINE_URL, params, new GsonCallback<Results<ExchangeBean>>(activity) {
            @Override
            public void onSuccess(Response<Results<ExchangeBean>> response) {
                // Results go to the same setExchange and getEmpty as getExchange, so the view
                // decides how to use them from its own paging state.
                if (response.body().getData() != null && response.body().getData().getCount() > 0) {
                    iExchangeView.setExchange(response.body().getData());
                } else {
                    iExchangeView.getEmpty();
                }
            }

            @Override
            public void onError(Response<Results<ExchangeBean>> response) {
                iExchangeView.getError(response.getException().getMessage());
            }
        });
    }

    /**
     * 兑换
     *
     * @param goodsId  商品id
     * @param goodsNum 商品数量
     */
    @Override
    public void exchangeGoods(int goodsId, int goodsNum) {
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", goodsId);
        params.put("goods_num", goodsNum);
        // A POST with the goods id and quantity; the callback also gets the activity, false and
        // the loading string, and only onSuccess is overridden, passing the returned data straight
        // to exchangeGoodsSuccess.
        OkGoUtils.post(iExchangeView, GlobalConstants.EXCHANGE_GOODS_URL, params, new GsonDialogCallback<Results<ExchangeSuccessBean>>(activity, false, activity.getString(R.string.loading)) {
            @Override
            public void onSuccess(Response<Results<ExchangeSuccessBean>> response) {
                iExchangeView.exchangeGoodsSuccess(response.body().getData());
            }
        });

    }


}
