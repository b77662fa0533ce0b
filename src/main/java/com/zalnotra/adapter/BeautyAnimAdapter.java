/*
 * Binds beauty options to rows, each showing either a name-and-icon layout or an image-backed
 * layout, and highlights one selected index. Three child views get their position as a tag and
 * this adapter as click handler, so taps reach the base onClick and the item listener with that
 * position.
 */
package com.zalnotra.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;

import com.zalnotra.R;
import com.zalnotra.entity.BeautyAnimBean;

import java.util.List;

/**
 * 美颜
 */
public class BeautyAnimAdapter extends BaseRecyclerViewAdapter<BeautyAnimBean> {

    /**
     * Starts at 0, so the first item is highlighted until setSelectPosition changes it.
     */
    public int SelectPosition = 0;
    public boolean isBeauty;
    public BeautyAnimAdapter(Context context, List<BeautyAnimBean> data) {
        super(context, data, R.layout.tk_layout_beauty_item);
    }

    public void setBeauty(boolean mBeauty) {
        isBeauty = mBeauty;
    }

    @Override
    public void onBindData(RecyclerViewHolder holder, BeautyAnimBean bean, int position) {
        holder.getView(R.id.tk_rl_anim).setTag(position);
        holder.getView(R.id.tk_rl_beauty).setTag(position);
        holder.getView(R.id.tk_iv_download_beauty).setTag(position);
        holder.getView(R.id.tk_rl_beauty).setOnClickListener(this);
        holder.getView(R.id.tk_rl_anim).setOnClickListener(this);
        holder.getView(R.id.tk_iv_download_beauty).setOnClickListener(this);
        // The download icon appears only for items not yet downloaded.
        holder.getView(R.id.tk_iv_download_beauty).setVisibility(bean.isDownload()? View.GONE:View.VISIBLE);
        // Position 0 always uses the name-and-icon layout; other rows switch to the image layout
        // only when isBeauty is true, e.g. with isBeauty true, position 2 shows tk_rl_anim and
        // hides tk_rl_beauty.
        if (isBeauty&&position>0){
            holder.getView(R.id.tk_rl_anim).setVisibility(View.VISIBLE);
            holder.getView(R.id.tk_rl_beauty).setVisibility(View.GONE);
            Glide.with(mContext)
                    .load(bean.getImgUrl())
                    .into(holder.getImageView(R.id.tk_ic_anim_bg));

        }else {
            holder.getView(R.id.tk_rl_anim).setVisibility(View.GONE);
            holder.getView(R.id.tk_rl_beauty).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_beauty_name).setText(bean.getBeautyName());
            holder.getImageView(R.id.tk_beauty_ic).setImageResource(bean.getImgResDefault());
        }
        if (SelectPosition == position) {
            holder.getTextView(R.id.tv_beauty_name).setTextColor(mContext.getResources().getColor(R.color.speaker_frame));
            holder.getImageView(R.id.tk_beauty_ic).setImageResource(bean.getImgResSelect());
            holder.getView(R.id.tk_rl_anim).setBackgroundResource(R.drawable.bg_beauty_select);

        } else {
            // Reset colours and backgrounds explicitly because rows are recycled and may still
            // show a previous selection.
            holder.getTextView(R.id.tv_beauty_name).setTextColor(mContext.getResources().getColor(R.color.white));
            holder.getView(R.id.tk_beauty_ic).setBackground(null);
            holder.getView(R.id.tk_rl_anim).setBackground(null);
        }
    }

    /**
     * Does not refresh the list; callers must notify the adapter for the new highlight to appear.
     */
    public void setSelectPosition(int pos) {
        SelectPosition = pos;
    }
}
