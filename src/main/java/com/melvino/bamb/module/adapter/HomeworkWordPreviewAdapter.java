/*
 * Feeds a banner with word preview pages. onCreateHolder inflates adapter_homework_word_preview,
 * and onBindView sizes the page frame and its image from the window size in design units (375
 * wide, 812 high) before loading the page's file image. The holder looks up its two views once so
 * each bind only adjusts and loads them.
 */
package com.melvino.bamb.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.melvino.bamb.R;
import com.melvino.bamb.model.WordPreviewListBean;
import com.melvino.bamb.utils.AppImageLoader;
import com.melvino.bamb.utils.DisplayUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HomeworkWordPreviewAdapter extends BannerAdapter<WordPreviewListBean.ListBean, HomeworkWordPreviewAdapter.WordPreviewHolder> {

    /**
     * Only used to get a LayoutInflater when holders are created.
     */
    private Context context;

    public HomeworkWordPreviewAdapter(Context context, List<WordPreviewListBean.ListBean> wordPreviewListBeans) {
        super(wordPreviewListBeans);
        this.context = context;
    }

    @Override
    public WordPreviewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_homework_word_preview, parent, false);
        return new WordPreviewHolder(view);
    }

    @Override
    public void onBindView(WordPreviewHolder holder, WordPreviewListBean.ListBean data, int position, int size) {

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.fl_item.getLayoutParams();
        // Both frame sides scale from the window width, so the 282:373 shape holds on any screen.
        // On a 1080 px screen the frame is 812 x 1074 px.
        layoutParams.width = DisplayUtil.getWindowWidth() * 282 / 375;
        layoutParams.height = DisplayUtil.getWindowWidth() * 373 / 375;
        holder.fl_item.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) holder.iv_item_content.getLayoutParams();
        // The side margins scale with the width (20/375), while the bottom margin scales with the
        // height (11/812).
        layoutParams1.leftMargin = DisplayUtil.getWindowWidth() * 20 / 375;
        layoutParams1.rightMargin = DisplayUtil.getWindowWidth() * 20 / 375;
        layoutParams1.bottomMargin = DisplayUtil.getWindowHeight() * 11 / 812;

        holder.iv_item_content.setLayoutParams(layoutParams1);

        holder.iv_item_content.setMaxWidth(DisplayUtil.getWindowWidth() * 222 / 375);
        // The image height is capped at the frame height minus 51/812 of the window height. Its
        // width is capped at 222/375 of the window width, which is narrower than the frame.
        holder.iv_item_content.setMaxHeight(DisplayUtil.getWindowWidth() * 373 / 375 - DisplayUtil.getWindowHeight() * 51 / 812);

        AppImageLoader.LoadImage(data.getFile_path(), holder.iv_item_content);

    }


    /**
     * Caches the image and frame views found at creation time, so binding does no lookups.
     */
    public class WordPreviewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_item_content;
        public FrameLayout fl_item;

        public WordPreviewHolder(View view) {
            super(view);
            iv_item_content = view.findViewById(R.id.iv_item_content);
            fl_item = view.findViewById(R.id.fl_item);
        }
    }

}
