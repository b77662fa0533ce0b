/*
 * Shows one grid cell per saved EPT answer, with a two-digit question number and an icon for right
 * or wrong. The cells follow the order of the list passed in.
 */
package com.melvino.bamb.module.adapter;

import com.melvino.bamb.R;
import com.melvino.bamb.model.SaveEPTOptionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class EPTReportAdapter extends BaseQuickAdapter<SaveEPTOptionBean, BaseViewHolder> {

    public EPTReportAdapter(List<SaveEPTOptionBean> eptOptionBeans) {
        super(R.layout.layout_item_report_grid, eptOptionBeans);
    }

    @Override
    public void convert(BaseViewHolder helper, SaveEPTOptionBean item) {

        // Positions 0 to 8 are padded to "01" through "09", and position 9 shows "10".
        helper.setText(R.id.index_txt, helper.getLayoutPosition() + 1 < 10 ?
                "0" + (helper.getLayoutPosition() + 1) : String.valueOf((helper.getLayoutPosition() + 1)));

        // An is_correct of 1 shows the right icon, and any other value shows the error icon.
        helper.setImageResource(R.id.right_flag_img, item.getIs_correct() == 1 ?
                R.drawable.icon_report_right : R.drawable.icon_report_error);
    }
}
