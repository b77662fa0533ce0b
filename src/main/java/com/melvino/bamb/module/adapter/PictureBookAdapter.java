/*
 * Binds picture-book entries into a load-more list whose row layout is chosen by item type, with
 * types 1 to 7 each mapped to their own layout. Each row loads a cover and marks three star icons
 * from the entry's read, word and exercise flags. It also shows a lock overlay that depends on the
 * entry's star count and the count of the entry before it.
 */
package com.melvino.bamb.module.adapter;

import android.widget.ImageView;

import com.melvino.bamb.R;
import com.melvino.bamb.model.PicBookListBean;
import com.melvino.bamb.utils.AppImageLoader;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class PictureBookAdapter extends BaseMultiItemQuickAdapter<PicBookListBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    public PictureBookAdapter(List<PicBookListBean.ListBean> list) {
        super(list);
        // convert uses riv_book, the three star icons and rl_lock on every row, so each of these
        // seven layouts needs those views.
        addItemType(1, R.layout.adapter_pic_book_1);
        addItemType(2, R.layout.adapter_pic_book_2);
        addItemType(3, R.layout.adapter_pic_book_3);
        addItemType(4, R.layout.adapter_pic_book_4);
        addItemType(5, R.layout.adapter_pic_book_5);
        addItemType(6, R.layout.adapter_pic_book_6);
        addItemType(7, R.layout.adapter_pic_book_7);
    }

    @Override
    protected void convert(BaseViewHolder holder, PicBookListBean.ListBean listBean) {
        AppImageLoader.LoadImage(listBean.getCover_img(), R.mipmap.iv_pic_book_default, R.mipmap.iv_pic_book_default, holder.getView(R.id.riv_book));
        // Stars are reset to unselected before the flags are applied because holders are reused;
        // otherwise a selected star could carry over to a row whose flag is false.
        holder.setImageResource(R.id.iv_star_1, R.mipmap.icon_pic_star_big);
        holder.setImageResource(R.id.iv_star_2, R.mipmap.icon_pic_star_small);
        holder.setImageResource(R.id.iv_star_3, R.mipmap.icon_pic_star_small);

        if (listBean.isRead_star()) {
            holder.setImageResource(R.id.iv_star_1, R.mipmap.icon_pic_star_select_big);
        }
        if (listBean.isWord_star()) {
            holder.setImageResource(R.id.iv_star_2, R.mipmap.icon_pic_star_select_small);
        }
        if (listBean.isExercise_star()) {
            holder.setImageResource(R.id.iv_star_3, R.mipmap.icon_pic_star_select_small);
        }

        // A book with no stars is unlocked only if it is first, or if the previous book has stars.
        // The previous-book check applies to lists of any length.
        if (listBean.getStar() <= 0) {
            // For example, a row at position 2 with 0 stars is unlocked when the row at position 1
            // has 2 stars, and locked when that row has 0.
            if (holder.getLayoutPosition() == 0 || getItem(holder.getLayoutPosition() - 1).getStar() > 0) {
                holder.setVisible(R.id.rl_lock, false);
            } else {
                holder.setVisible(R.id.rl_lock, true);
            }
        } else {
            holder.setVisible(R.id.rl_lock, false);
        }
    }
}
