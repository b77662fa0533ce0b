/*
 * Feeds shelf cells, one per task entry, each showing a cover, an optional title, a name, a flower
 * button and a delete button. Cell size comes from the height of the show_line bitmap, scaled by
 * fixed ratios. The canDelete flag drives the delete button, and taps on either button reach
 * ShelfAdapterListener with the cell position. The mutators call notifyDataSetChanged so cells are
 * rebuilt.
 */
package com.melvino.bamb.module.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvino.bamb.R;
import com.melvino.bamb.model.TaskShowListBean;
import com.melvino.bamb.module.interfaces.ShelfAdapterListener;
import com.melvino.bamb.utils.AppImageLoader;
import com.melvino.bamb.utils.double_click.AntiShake;

import java.util.List;

public class ShelfAdapter extends BaseAdapter {

    private List<TaskShowListBean.ListBean> listBeans;
    private Context context;
    private boolean canDelete;
    private ShelfAdapterListener adapterListener;

    public boolean isCanDelete() {
        return canDelete;
    }

    public ShelfAdapter(Context context, List<TaskShowListBean.ListBean> listBeans, ShelfAdapterListener adapterListener) {
        this.context = context;
        this.listBeans = listBeans;
        this.adapterListener = adapterListener;
    }

    @Override
    public int getCount() {
        // A null or empty list gives 0 cells.
        return listBeans != null && listBeans.size() > 0 ? listBeans.size() : 0;
    }

    @Override
    public TaskShowListBean.ListBean getItem(int position) {
        return listBeans != null && listBeans.size() > 0 ? listBeans.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0.
        return 00;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.adapter_task_show, null);
        FrameLayout flItem = view.findViewById(R.id.fl_item);
        FrameLayout flBook = view.findViewById(R.id.fl_book);
        ImageView ivBook = view.findViewById(R.id.iv_book);
        TextView tvItemTitle = view.findViewById(R.id.tv_item_title);
        TextView tvItemName = view.findViewById(R.id.tv_item_name);
        ImageView btnGiveFlower = view.findViewById(R.id.btn_give_flower);
        ImageView btnDeleteItem = view.findViewById(R.id.iv_item_delete);

        // The cover width and bottom margin are 136 and 35 parts out of a 206-part reference
        // height.
        int pictureWidth = 136;
        int columnMargin = 35;

        if (listBeans.size() > position) {
            //  显示内容
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.show_line);
            int height = bitmap.getHeight();
            // Integer division truncates: with a bitmap height of 300, width is 300 * 136 / 206 =
            // 198 and margin is 300 * 35 / 206 = 50.
            int width = height * pictureWidth / 206;
            int margin = height * columnMargin / 206;
            // init
            RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) flBook.getLayoutParams();
            // The book frame takes the bitmap's full height, and the cover frame inside it gets
            // the scaled width and bottom margin.
            mLayoutParams.height = height;
            flBook.setLayoutParams(mLayoutParams);

            FrameLayout.LayoutParams mFrameLayoutParams = (FrameLayout.LayoutParams) flItem.getLayoutParams();
            mFrameLayoutParams.bottomMargin = margin;
            mFrameLayoutParams.width = width;
            flItem.setLayoutParams(mFrameLayoutParams);
            // bg
            AppImageLoader.LoadImage(listBeans.get(position).getCover_img(), R.mipmap.iv_pic_book_default, R.mipmap.iv_pic_book_default, ivBook);
            // title
            if (TextUtils.isEmpty(listBeans.get(position).getTitle()) || listBeans.get(position).getTitle() == null) {
                tvItemTitle.setVisibility(View.GONE);
            } else {
                tvItemTitle.setVisibility(View.VISIBLE);
                tvItemTitle.setText(listBeans.get(position).getTitle());
            }
            // name
            tvItemName.setText(listBeans.get(position).getName());
            // 编辑
            if (isCanDelete()) {
                btnDeleteItem.setVisibility(View.VISIBLE);
            } else {
                btnDeleteItem.setVisibility(View.INVISIBLE);
            }
            // 送花
            if (listBeans.get(position).getGive_flower_num() > 0) {
                btnGiveFlower.setImageResource(R.mipmap.btn_show_flower);
            } else {
                btnGiveFlower.setImageResource(R.mipmap.btn_send_flower);
            }
            // 按钮
            btnGiveFlower.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(AntiShake.check(v.getId())) return;
                    adapterListener.onSendFlowersListener(position);
                }
            });
            btnDeleteItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(AntiShake.check(v.getId())) return;
                    adapterListener.onDeleteItemClick(position);
                }
            });
        } else {
            // Positions at or past the list size keep their slot but show nothing and take no
            // clicks.
            flItem.setClickable(false);
            flItem.setVisibility(View.INVISIBLE);
        }

        return view;
    }

    /**
     * Changing the mode redraws all cells so the delete buttons appear or hide at once.
     */
    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
        notifyDataSetChanged();
    }

    public void deleteItem(int position) {
        // Does nothing when the list is null or shorter than position + 1, for example position 5
        // on a five-entry list.
        if (listBeans != null && listBeans.size() >= position + 1) {
            listBeans.remove(position);
            notifyDataSetChanged();
        }
    }

    public void setListBeans(List<TaskShowListBean.ListBean> listBeans) {
        // Keeps the given list itself rather than a copy, so later deletes and additions change
        // that list.
        this.listBeans = listBeans;
        notifyDataSetChanged();
    }

    public void addItems(List<TaskShowListBean.ListBean> listBeans) {
        // Needs a non-null current list that supports addAll; the new entries go after the
        // existing ones.
        this.listBeans.addAll(listBeans);
        notifyDataSetChanged();
    }
}
