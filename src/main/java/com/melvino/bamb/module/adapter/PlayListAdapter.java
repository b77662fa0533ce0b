/*
 * Lists playback entries as numbered titles, colouring the checked entry red and the rest white.
 */
package com.melvino.bamb.module.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melvino.bamb.R;
import com.melvino.bamb.model.PlayListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class PlayListAdapter extends BaseQuickAdapter<PlayListBean, BaseViewHolder> {


    private Context context;

    public PlayListAdapter(Context context, List<PlayListBean> playListBeans) {
        super(R.layout.adapter_play_list, playListBeans);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PlayListBean playListBean) {
        TextView textView = holder.getView(R.id.tv_play_title);
        // The int additions run before the string join, so layout position 0 with the name Intro
        // yields "1.Intro".
        textView.setText(String.valueOf(holder.getLayoutPosition() + 1 + "." + playListBean.getContent_name()));
        // Both branches set a colour because holders are reused, so a row that was checked does
        // not stay red.
        if (playListBean.isCheck())
            textView.setTextColor(context.getColor(R.color.red_f24e4c));
        else
            textView.setTextColor(context.getColor(R.color.white));
    }
}
