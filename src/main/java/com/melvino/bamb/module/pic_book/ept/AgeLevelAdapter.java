/*
 * Fills each row of layoutResId with one level string in tv_age_level. The row's position is what
 * AgeLevelClickListener turns into the level number.
 */
package com.melvino.bamb.module.pic_book.ept;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvino.bamb.R;

import java.util.List;

/**
 * The age levels of EPTMainActivity's popup, one label a row.
 */
public class AgeLevelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AgeLevelAdapter(EPTMainActivity activity, int layoutResId, List<String> levels) {
        super(layoutResId, levels);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_age_level, item);
    }
}
