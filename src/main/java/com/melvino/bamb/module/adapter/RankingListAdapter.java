/*
 * Binds ranked entries into a load-more list, showing a one-based rank from the layout position, a
 * description, a name and an avatar. Entries with no head image URL show a gender-based default
 * avatar. The same avatar serves as placeholder and error image when a URL is loaded.
 */
package com.melvino.bamb.module.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.melvino.bamb.R;
import com.melvino.bamb.model.TalentRankBean;
import com.melvino.bamb.utils.AppImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class RankingListAdapter extends BaseQuickAdapter<TalentRankBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    private Context context;


    public RankingListAdapter(Context context, List<TalentRankBean.ListBean> list) {
        super(R.layout.adapter_badge_rank, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, TalentRankBean.ListBean listBean) {
        // Layout position 0 shows rank 1; the rank follows the row's place in the list, not a
        // value from the entry.
        holder.setText(R.id.tv_ranking, String.valueOf(holder.getLayoutPosition() + 1))
                .setText(R.id.tv_child_learn_time, listBean.getDesc())
                .setText(R.id.tv_child_name, listBean.getName());

        ImageView imageView = holder.getView(R.id.iv_icon);
        if (TextUtils.isEmpty(listBean.getHead_img()) || listBean.getHead_img() == null) {
            imageView.setImageResource(setHeadImg(listBean));
        } else {
            AppImageLoader.LoadImage(listBean.getHead_img(), setHeadImg(listBean), setHeadImg(listBean), holder.getView(R.id.iv_icon));
        }
    }

    /**
     * 设置头像
     */
    private int setHeadImg(TalentRankBean.ListBean listBean) {
        // Gender 1 gives the boy avatar and any other value gives the girl avatar.
        return listBean.getGender() == 1 ?
                R.mipmap.panda_boy : R.mipmap.panda_girl;
    }

}
