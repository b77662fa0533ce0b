/*
 * Binds course unit items. Each row's image is sized from the window width, the unit name is
 * filled in, and the image is loaded with square and book placeholders.
 */
package com.melvino.bamb.module.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melvino.bamb.R;
import com.melvino.bamb.model.CourseBean;
import com.melvino.bamb.utils.AppImageLoader;
import com.melvino.bamb.utils.DisplayUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CourseUnitAdapter extends BaseQuickAdapter<CourseBean.ListBean, BaseViewHolder> implements LoadMoreModule {


    public CourseUnitAdapter(List<CourseBean.ListBean> mList) {
        super(R.layout.adapter_course_unit, mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean.ListBean item) {
        //图片宽度
        int img_width = DisplayUtil.getWindowWidth() * 108 / 812;
        // The width was just set to 108/812 of the window width. On a 1080 px screen that is
        // 116640/812 = 143 px after truncation.
        ImageView imageView = helper.getView(R.id.iv_unit_img);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = img_width;
        // The height follows a 127:108 ratio to the width. For example, 143*127/108 = 18161/108 =
        // 168 px.
        layoutParams.height = img_width * 127 / 108;
        imageView.setLayoutParams(layoutParams);

        helper.setText(R.id.tv_unit_name, item.getName());

        //图片显示
        AppImageLoader.LoadImage(item.getImg(), R.mipmap.default_square, R.mipmap.iv_pic_book_default, helper.getView(R.id.iv_unit_img));

    }
}
