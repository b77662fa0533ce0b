/*
 * Binds each classroom entry to a layout_item_classroom row by filling three text views from the
 * bean. The base adapter owns the data list and calls convert for each row it shows.
 */
package com.melvino.bamb.module.adapter;

import com.melvino.bamb.R;
import com.melvino.bamb.model.ClassroomBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ClassroomListAdapter extends BaseQuickAdapter<ClassroomBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    public ClassroomListAdapter() {
        super(R.layout.layout_item_classroom);
    }

    @Override
    public void convert(BaseViewHolder helper, ClassroomBean.ListBean item) {
        // The getter values are shown unchanged, so the start time appears in whatever string form
        // the bean holds.
        helper.setText(R.id.classroom_name_txt, item.getRoomname())
                .setText(R.id.teacher_name_txt, item.getTeacher_name())
                .setText(R.id.start_time_txt, item.getStarttime());
    }
}
