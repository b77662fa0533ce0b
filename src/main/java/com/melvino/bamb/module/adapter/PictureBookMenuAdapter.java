/*
 * Binds book categories into a list whose rows show the category name in a custom font on
 * alternating yellow backgrounds.
 */
package com.melvino.bamb.module.adapter;

import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.melvino.bamb.R;
import com.melvino.bamb.app.App;
import com.melvino.bamb.model.PicBookCategoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class PictureBookMenuAdapter extends BaseQuickAdapter<PicBookCategoryBean, BaseViewHolder> {
    public PictureBookMenuAdapter(List<PicBookCategoryBean> list) {
        super(R.layout.adapter_menu_list_2, list);

    }

    @Override
    protected void convert(BaseViewHolder holder, PicBookCategoryBean listBean) {
        // Even layout positions, starting at 0, get yellow_ffe09d and odd ones get yellow_ffcf4a,
        // so the colours alternate row by row.
        if (holder.getLayoutPosition() % 2 != 0) {
            holder.setBackgroundResource(R.id.tv_item, R.color.yellow_ffcf4a);
        } else {
            holder.setBackgroundResource(R.id.tv_item, R.color.yellow_ffe09d);
        }
        holder.setText(R.id.tv_item, listBean.getName());
        TextView textView = holder.getView(R.id.tv_item);
        // The font is loaded through the application context on every bind.
        textView.setTypeface(ResourcesCompat.getFont(App.mContext,R.font.hkhbw12));
    }
}
