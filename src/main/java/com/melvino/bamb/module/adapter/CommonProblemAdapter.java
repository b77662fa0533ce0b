package com.melvino.bamb.module.adapter;

import com.melvino.bamb.R;
import com.melvino.bamb.model.CommentProblemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CommonProblemAdapter extends BaseQuickAdapter<CommentProblemBean, BaseViewHolder> {

    public CommonProblemAdapter(List<CommentProblemBean> data) {
        super(R.layout.adapter_common_problem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentProblemBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_item_num, String.valueOf(helper.getLayoutPosition() + 1));
        // Odd positions, meaning the second, fourth and later rows, get the yellow background;
        // even rows are reset, as a recycled row may come from an odd one.
        if (helper.getLayoutPosition() % 2 != 0) {
            helper.setBackgroundResource(R.id.ll_item, R.color.yellow_fff9f4);
        } else {
            helper.setBackgroundResource(R.id.ll_item, R.color.transparent);
        }
    }

}
