/*
 * Binds ranking entries into rows of a load-more list, showing avatar, name, time, score, play
 * count and a rank taken from the item's index. Ranks 1 to 3 get a rank image, and later ranks
 * switch to a layout showing the number. A status string picks which of the play, stop or progress
 * views is visible. setHeadImg supplies a gender-based default avatar.
 */
package com.melvino.bamb.module.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.melvino.bamb.R;
import com.melvino.bamb.model.PicRankingBean;
import com.melvino.bamb.utils.AppImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class PicRankingAdapter extends BaseQuickAdapter<PicRankingBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    private Context context;

    public PicRankingAdapter(Context context, List<PicRankingBean.ListBean> list) {
        super(R.layout.adapter_pic_ranking, list);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PicRankingBean.ListBean listBean) {
        // With no head image URL the gender default is shown directly; otherwise it also serves as
        // the loader's placeholder and error image.
        if (TextUtils.isEmpty(listBean.getHead_img()) || listBean.getHead_img() == null) {
            holder.setImageResource(R.id.iv_icon, setHeadImg(listBean));
        } else {
            AppImageLoader.LoadImage(listBean.getHead_img(), setHeadImg(listBean), setHeadImg(listBean), holder.getView(R.id.iv_icon));
        }
        holder.setText(R.id.tv_name, listBean.getName())
                .setText(R.id.tv_time, listBean.getCreate_time())
                .setText(R.id.tv_score, context.getString(R.string.score_s, listBean.getScore()))
                .setText(R.id.tv_play_num, String.valueOf(listBean.getPlay_times()))
                .setText(R.id.tv_ranking, String.valueOf(getItemPosition(listBean) + 1));

        ImageView ivRanking = holder.getView(R.id.iv_ranking);
        LinearLayout llRanking = holder.getView(R.id.ll_ranking);

        // Both visibilities are reset on every bind because holders are reused, so a row does not
        // keep the visibility set for its previous item.
        ivRanking.setVisibility(View.VISIBLE);
        llRanking.setVisibility(View.GONE);
        if (getItemPosition(listBean) == 0)
            ivRanking.setImageResource(R.mipmap.pic_rank_1);
        else if (getItemPosition(listBean) == 1)
            ivRanking.setImageResource(R.mipmap.pic_rank_2);
        else if (getItemPosition(listBean) == 2)
            ivRanking.setImageResource(R.mipmap.pic_rank_3);
        else {
            ivRanking.setVisibility(View.GONE);
            llRanking.setVisibility(View.VISIBLE);
        }


        ImageView ivPlay = holder.getView(R.id.iv_play);
        ImageView ivStop = holder.getView(R.id.iv_stop);
        ProgressBar progressBar = holder.getView(R.id.progress_bar);

        // Putting the literal first means a null status does not throw; null or any value other
        // than "play" or "stop" shows the progress bar.
        if ("play".equals(listBean.getStatus())) {
            ivPlay.setVisibility(View.VISIBLE);
            ivStop.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        } else if ("stop".equals(listBean.getStatus())) {
            ivPlay.setVisibility(View.GONE);
            ivStop.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {
            ivPlay.setVisibility(View.GONE);
            ivStop.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置头像
     */
    private int setHeadImg(PicRankingBean.ListBean listBean) {
        // Gender 1 maps to the boy avatar; every other value, including 0, maps to the girl
        // avatar.
        return listBean.getGender() == 1 ?
                R.mipmap.panda_boy : R.mipmap.panda_girl;

    }
}
