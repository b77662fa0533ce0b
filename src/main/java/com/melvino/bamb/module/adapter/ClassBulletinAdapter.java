/*
 * Binds class message entries into a single row layout, showing each title and creation time as
 * text and the content in an ExpandableTextView; implementing LoadMoreModule lets the list use the
 * library's load-more support.
 */
package com.melvino.bamb.module.adapter;

import com.melvino.bamb.R;
import com.melvino.bamb.model.MessageListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.util.List;

public class ClassBulletinAdapter extends BaseQuickAdapter<MessageListBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    public ClassBulletinAdapter(List<MessageListBean.ListBean> data) {
        super(R.layout.adapter_class_builletin, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getCreate_time());
        // Content is set on every bind, so a recycled row shows the current item's text.
        ExpandableTextView expand_text_view = helper.getView(R.id.expand_text_view);
        expand_text_view.setText(item.getContent());

    }
}
