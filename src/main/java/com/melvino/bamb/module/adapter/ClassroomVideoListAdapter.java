/*
 * Draws each classroom video as a grid cell that shows its title and loads its cover image into a
 * rounded image view. The base adapter calls convert for every cell it binds.
 */
package com.melvino.bamb.module.adapter;

import com.melvino.bamb.R;
import com.melvino.bamb.model.ClassroomVideoListBean;
import com.melvino.bamb.utils.AppImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class ClassroomVideoListAdapter extends BaseQuickAdapter<ClassroomVideoListBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    public ClassroomVideoListAdapter() {
        super(R.layout.layout_grid_item_video);
    }

    @Override
    public void convert(BaseViewHolder helper, ClassroomVideoListBean.ListBean item) {
        helper.setText(R.id.video_name_txt, item.getTitle());

        // The cover view in layout_grid_item_video must be a RoundedImageView, or this cast
        // throws.
        RoundedImageView imageView = (RoundedImageView) helper.getView(R.id.cover_img_ing);
        // The same default_ticket_round drawable is passed in both drawable slots, so one fallback
        // image covers every case that uses them.
        AppImageLoader.LoadImage(item.getCover_img(), 
                R.drawable.default_ticket_round, R.drawable.default_ticket_round, imageView);
    }
}
