/*
 * Lists the user's exchange records. Each bind scales the content box and the status badge from
 * 812-unit design sizes to the window width through getWidth. It then fills in the goods name,
 * points and time and loads the cover. The record's status picks the badge image and whether the
 * quantity is shown.
 */
package com.melvino.bamb.module.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melvino.bamb.R;
import com.melvino.bamb.model.ExchangeBean;
import com.melvino.bamb.utils.AppImageLoader;
import com.melvino.bamb.utils.DisplayUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ExchangeMineAdapter extends BaseQuickAdapter<ExchangeBean.ListBean, BaseViewHolder> implements LoadMoreModule {


    public ExchangeMineAdapter(List<ExchangeBean.ListBean> mList) {
        super(R.layout.adapter_exchange_mine_list, mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeBean.ListBean item) {

        // The content box is a square of 99 design units. On a 1080 px wide screen that is
        // 99*1080/812 = 131 px.
        FrameLayout ll_content = helper.getView(R.id.ll_content);
        ViewGroup.LayoutParams layoutParams = ll_content.getLayoutParams();
        layoutParams.width = getWidth(99);
        layoutParams.height = getWidth(99);
        ll_content.setLayoutParams(layoutParams);

        ImageView iv_status = helper.getView(R.id.iv_status);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) iv_status.getLayoutParams();
        // The badge is 116 units wide with a 116:90 aspect and an 84-unit left margin. At 1080 px
        // this gives a width of 154, a height of 154*90/116 = 119 and a margin of 111.
        layoutParams1.width = getWidth(116);
        layoutParams1.height = getWidth(116) * 90 / 116;
        layoutParams1.leftMargin = getWidth(84);
        iv_status.setLayoutParams(layoutParams1);


        helper.setText(R.id.tv_good_name, item.getGoods_name())
                .setText(R.id.tv_points, item.getCoin())
                .setText(R.id.tv_exchange_time, item.getCreate_time());


        AppImageLoader.LoadImage(item.getCover_img(), (ImageView) helper.getView(R.id.iv_item_icon));

        // Status 0 shows the to-receive badge and hides the count. Any other value shows the
        // received badge together with goods_num.
        if (item.getStatus()==0){
            helper.setImageResource(R.id.iv_status,R.mipmap.icon_change_to_receive)
                    .setVisible(R.id.tv_num,false);
        }else {
            helper.setImageResource(R.id.iv_status,R.mipmap.icon_change_already_received)
                    .setVisible(R.id.tv_num,true)
                    .setText(R.id.tv_num,String.valueOf(item.getGoods_num()));
        }

    }

    /**
     * Converts a length from an 812-unit-wide design to window pixels. The multiply comes before
     * the divide, so only the final result is truncated.
     */
    private int getWidth(int value) {
        int windowWidth = DisplayUtil.getWindowWidth();//屏幕宽度
        int max_width = 812;//UI设计图宽度
        return value * windowWidth / max_width;
    }

    /**
     * Applies the same proportional scaling against the window height, with 375 design units
     * standing for the full height.
     */
    private int getHeight(int value) {
        int windowWidth = DisplayUtil.getWindowHeight();//屏幕高度
        int max_width = 375;//UI设计图高度
        return value * windowWidth / max_width;
    }
}
