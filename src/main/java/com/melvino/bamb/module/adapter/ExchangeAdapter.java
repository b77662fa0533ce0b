/*
 * Lists exchangeable goods with their name, point cost and cover image. The button icon changes
 * depending on whether the user's coin balance covers the cost. The balance comes from setMyCoin,
 * and convert compares each item's cost against it.
 */
package com.melvino.bamb.module.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.melvino.bamb.R;
import com.melvino.bamb.model.ExchangeBean;
import com.melvino.bamb.utils.AppImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ExchangeAdapter extends BaseQuickAdapter<ExchangeBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    private Context context;
    /**
     * Starts at 0, so until setMyCoin is called every item with a positive cost shows the
     * cannot-exchange icon.
     */
    private int myCoin=0;

    public ExchangeAdapter(Context context, List<ExchangeBean.ListBean> mList) {
        super(R.layout.adapter_exchange_list, mList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeBean.ListBean item) {
        helper.setText(R.id.tv_good_name, item.getName())
                .setText(R.id.tv_item_points, context.getString(R.string.exchange_points, item.getCoin()));
        AppImageLoader.LoadImage(item.getCover_img(), (ImageView) helper.getView(R.id.iv_item_icon));

        // The cost string is parsed as an integer, and a non-numeric value throws
        // NumberFormatException. A balance equal to the cost counts as enough: with 100 coins and
        // a cost of 100 the normal exchange icon is shown.
        if (myCoin<Integer.valueOf(item.getCoin())){
            helper.setImageResource(R.id.iv_btn,R.mipmap.icon_change_can_not);
        }else {
            helper.setImageResource(R.id.iv_btn,R.mipmap.icon_change);
        }
    }

    /**
     * This only stores the value. Rows that are already bound keep their icon until they are
     * rebound, for example after notifyDataSetChanged.
     */
    public void setMyCoin(int myCoin) {
        this.myCoin = myCoin;
    }
}
