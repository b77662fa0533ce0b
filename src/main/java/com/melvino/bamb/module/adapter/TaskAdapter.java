/*
 * Binds tasks into a load-more list of cards whose cover height is scaled from the RecyclerView's
 * measured width. Each card shows a deadline, an optional title, a cover image and a status icon.
 * The icon is chosen from the finish status and, for status 3, the teacher comment type.
 */
package com.melvino.bamb.module.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvino.bamb.R;
import com.melvino.bamb.model.TaskListBean;
import com.melvino.bamb.utils.AppImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class TaskAdapter extends BaseQuickAdapter<TaskListBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    private Context context;
    private RecyclerView recyclerView;

    public TaskAdapter(Context context, RecyclerView recyclerView, List<TaskListBean.ListBean> list) {
        super(R.layout.adapter_task_list, list);
        this.context = context;
        this.recyclerView = recyclerView;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TaskListBean.ListBean listBean) {

        int defaultWidth = context.getResources().getDimensionPixelSize(R.dimen.dp_114);
        int defaultHeight = context.getResources().getDimensionPixelSize(R.dimen.dp_136);
        int defaultMargin = context.getResources().getDimensionPixelSize(R.dimen.dp_8);
        // margin holds the cover width, a quarter of the list width minus two dp_8 margins, and
        // relies on the RecyclerView already having a measured width.
        int margin = recyclerView.getMeasuredWidth() / 4 - 2 * defaultMargin;
        ImageView imageView = holder.getView(R.id.iv_icon);
        ViewGroup.LayoutParams mLayoutParams = imageView.getLayoutParams();
        // The height keeps the dp_136 to dp_114 ratio: with pixel values 272, 228 and 16 and a
        // width of 1080, margin is 270 - 32 = 238 and height is 272 * 238 / 228 = 283 after
        // truncation.
        mLayoutParams.height = defaultHeight * margin / defaultWidth;
        imageView.setLayoutParams(mLayoutParams);

        holder.setText(R.id.tv_time, listBean.getDeadline());

        TextView tvTitle = holder.getView(R.id.tv_title);
        // An empty or null title removes the title view from the layout.
        if (TextUtils.isEmpty(listBean.getTitle()) || listBean.getTitle() == null) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(listBean.getTitle());
        }

        AppImageLoader.LoadImage(listBean.getCover_img(), R.mipmap.iv_pic_book_default, R.mipmap.iv_pic_book_default, holder.getView(R.id.iv_icon));

        // Statuses 1 and 2 map straight to icons; status 3 shows the completed icon when
        // teacher_comment_type is 0 and the process icon otherwise; any other status leaves
        // iv_status as it was.
        if (listBean.getFinish_status() == 1)
            holder.setImageResource(R.id.iv_status, R.mipmap.icon_class_underway);
        else if (listBean.getFinish_status() == 2)
            holder.setImageResource(R.id.iv_status, R.mipmap.icon_class_overtime);
        else if (listBean.getFinish_status() == 3) {
            if (listBean.getTeacher_comment_type() == 0)
                holder.setImageResource(R.id.iv_status, R.mipmap.icon_class_completed);
            else
                holder.setImageResource(R.id.iv_status, R.mipmap.icon_class_process);
        }
    }
}
