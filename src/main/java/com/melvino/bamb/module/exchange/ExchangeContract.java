/*
 * Pairs the exchange screen's presenter requests with the view callbacks that deliver their
 * results; ExchangeFragment implements the view side. Paged requests take a page number and a page
 * size, and ExchangeFragment counts pages from 1.
 */
package com.melvino.bamb.module.exchange;

import com.melvino.bamb.base.BaseView;
import com.melvino.bamb.model.ExchangeBean;
import com.melvino.bamb.model.ExchangeSuccessBean;
import com.melvino.bamb.model.GoodsClassBean;

import java.util.List;

class ExchangeContract {

    interface IExchangePresenter {
        void getGoodsClassList();

        void getExchange(int category_id, int pageNum, int pageSize);

        void exchangeGoods(int goods_id, int num);

        void getMineExchange(int pageNum, int pageSize);
    }

    interface IExchangeView extends BaseView {
        void setGoodsClassList(List<GoodsClassBean> goodsClassList);

        void setGoodsClassListError(String errorMsg);

        void setExchange(ExchangeBean exchangeBean);

        void exchangeGoodsSuccess(ExchangeSuccessBean exchangeSuccessBean);

        void getEmpty();
    }
}
