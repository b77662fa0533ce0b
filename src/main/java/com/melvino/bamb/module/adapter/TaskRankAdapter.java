package com.melvino.bamb.module.adapter;

import android.content.Context;
import android.text.Html;

import com.melvino.bamb.R;
import com.melvino.bamb.model.TaskRankBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Rank list rows. Rows 0 to 2 get medal images, and odd rows get a white background.
 */
public class TaskRankAdapter extends BaseQuickAdapter<TaskRankBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    private Context context;
    private boolean isDay = true;

    public TaskRankAdapter(Context context, List<TaskRankBean.ListBean> data) {
        super(R.layout.adapter_task_rank, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskRankBean.ListBean item) {
        // The first three rows show a medal background on tv_num instead of a number. From row 3
        // on, the rank is position + 1, so row 3 reads "4". Both are set on every row, as a
        // recycled row may come from the other kind.
        if(helper.getLayoutPosition() == 0){
            helper.setBackgroundResource(R.id.tv_num, R.mipmap.icon_class_rank_1).setText(R.id.tv_num, "");
        }else if(helper.getLayoutPosition() == 1){
            helper.setBackgroundResource(R.id.tv_num, R.mipmap.icon_class_rank_2).setText(R.id.tv_num, "");
        }else if(helper.getLayoutPosition() == 2){
            helper.setBackgroundResource(R.id.tv_num, R.mipmap.icon_class_rank_3).setText(R.id.tv_num, "");
        }else {
            helper.setBackgroundResource(R.id.tv_num, 0).setText(R.id.tv_num, String.valueOf(helper.getLayoutPosition() + 1));
        }
        // Odd positions (1, 3, 5…) get a white row background, which gives alternating stripes;
        // even rows get the layout's own background back, as a recycled row may come from an odd one.
        if (helper.getLayoutPosition() % 2 != 0) {
            helper.setBackgroundResource(R.id.ll_item, R.color.white);
        } else {
            helper.setBackgroundResource(R.id.ll_item, R.color.yellow_fff3d6);
        }
        // Score and time go through Html.fromHtml, so the format strings may contain markup.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_grade, Html.fromHtml(context.getString(R.string.task_ranking_item_grade,
                        item.getTotal_score())));
        helper.setText(R.id.tv_time, Html.fromHtml(context.getString(R.string.task_ranking_item_time,
                item.getTotal_time())));
    }

    public void setDay(boolean day) {
        isDay = day;
    }
}
