/*
 * Binds course items into the adapter_course row layout. On each bind, convert sizes the cover
 * image and its frame from one dimension resource and then loads the cover with a default book
 * placeholder. The context given to the constructor or to setContext is read on every bind to look
 * up that resource.
 */
package com.melvino.bamb.module.adapter;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melvino.bamb.R;
import com.melvino.bamb.model.CourseBean;
import com.melvino.bamb.utils.AppImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CourseAdapter extends BaseQuickAdapter<CourseBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * convert dereferences this on every bind to read dp_127, so it must be non-null before the
     * list is shown; setContext can swap it later.
     */
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public CourseAdapter(Context context, List<CourseBean.ListBean> mList) {
        super(R.layout.adapter_course, mList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean.ListBean item) {
        ImageView iv_book = helper.getView(R.id.iv_book);
        FrameLayout fl_book = helper.getView(R.id.fl_book);

        int height_value = context.getResources().getDimensionPixelSize(R.dimen.dp_127);
        // Width keeps a 250:333 ratio to the height using integer math. For example, a height of
        // 254 px gives 250*254/333 = 63500/333 = 190 px.
        int width_value = 250*height_value/333;

        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) iv_book.getLayoutParams();
        layoutParams1.height = height_value;
        layoutParams1.width = width_value;
        iv_book.setLayoutParams(layoutParams1);

        // Only the frame's height is set, so it matches the image; its width stays as the layout
        // defines it.
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) fl_book.getLayoutParams();
        layoutParams2.height = height_value;
        fl_book.setLayoutParams(layoutParams2);



        //图片显示
        AppImageLoader.LoadImage(item.getCover_img(),R.mipmap.iv_pic_book_default,R.mipmap.iv_pic_book_default,iv_book);

    }
}
