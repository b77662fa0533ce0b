/*
 * Binds badge entries into a list that uses two row layouts, keyed by item type 1 or 2. For each
 * row, convert sizes the inner bubble frame for its type, then setBadgeView sizes and places the
 * big and small bubbles from a thirteen-slot pattern chosen by row position, and finally the
 * visible parts are picked from the badge state. The final row shows the stay-tuned text and
 * ignores its item. The touch listener and finish_num are adapter-wide state set from outside that
 * take effect on rows bound after they are set.
 */
package com.melvino.bamb.module.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.melvino.bamb.R;
import com.melvino.bamb.app.App;
import com.melvino.bamb.model.BadgeListBean;
import com.melvino.bamb.utils.AppImageLoader;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class BadgeAdapter extends BaseMultiItemQuickAdapter<BadgeListBean.BadgeBean, BaseViewHolder> {

    private Context context;
    /**
     * Attached to each row's big bubble during convert, so a listener set after rows are bound
     * reaches them only when they are bound again.
     */
    private View.OnTouchListener mOnTouchListener;
    /**
     * Overwritten on every convert call, so after binding it refers to the big bubble of whichever
     * row was bound last.
     */
    private FrameLayout fl_big_bubble;
    /**
     * One value shared by all rows: showBadge prints it as the finished count beside each badge's
     * own total.
     */
    private int finish_num;

    public void setFinish_num(int finish_num) {
        this.finish_num = finish_num;
    }

    public BadgeAdapter(Context context, List<BadgeListBean.BadgeBean> data) {
        super(data);
        this.context = context;
        addItemType(1, R.layout.adapter_badge_pic);
        addItemType(2, R.layout.adapter_badge);
    }

    @Override
    protected void convert(BaseViewHolder helper, BadgeListBean.BadgeBean item) {
        fl_big_bubble = helper.getView(R.id.fl_big_bubble); // 大气泡 单击事件点击
        ImageView iv_small_bubble = helper.getView(R.id.iv_small_bubble); // 小气泡
        ImageView iv_new = helper.getView(R.id.iv_new);
        ImageView iv_badge = helper.getView(R.id.iv_badge);
        ImageView iv_bubble = helper.getView(R.id.iv_bubble);
        TextView tv_new = helper.getView(R.id.tv_new);
        TextView tv_proportion = helper.getView(R.id.tv_proportion);
        TextView tv_title = helper.getView(R.id.tv_title);
        LinearLayout ll_text = helper.getView(R.id.ll_text);

        Typeface font = ResourcesCompat.getFont(App.mContext, R.font.hkhbw12);
        tv_new.setTypeface(font);
        tv_title.setTypeface(font);

        fl_big_bubble.setOnTouchListener(mOnTouchListener);

        // Type 1 sizes its inner frame as dp_114 scaled against dp_129, type 2 as dp_120 against
        // dp_123; each then passes its own base height to setBadgeView, dp_129 or dp_139.
        switch (helper.getItemViewType()) {
            case 1:  // 第一种
                FrameLayout fl_big_bubble_1 = helper.getView(R.id.fl_big_bubble_114);
                ViewGroup.LayoutParams layoutParams = fl_big_bubble_1.getLayoutParams();
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
                params.width = getWidth(R.dimen.dp_114, R.dimen.dp_129);
                params.height = getDimen(R.dimen.dp_129);
                fl_big_bubble_1.setLayoutParams(params);

                // setBadgeView casts the big and small bubbles' params to
                // LinearLayout.LayoutParams, so in both layouts these two views must be direct
                // children of a LinearLayout.
                setBadgeView(helper, fl_big_bubble, iv_small_bubble, R.dimen.dp_129);
                break;
            case 2:  // 第二种
                FrameLayout fl_big_bubble_2 = helper.getView(R.id.fl_big_bubble_123);

                FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) fl_big_bubble_2.getLayoutParams();
                params2.width = getWidth(R.dimen.dp_120, R.dimen.dp_123);
                params2.height = getDimen(R.dimen.dp_123);
                fl_big_bubble_2.setLayoutParams(params2);

                setBadgeView(helper, fl_big_bubble, iv_small_bubble, R.dimen.dp_139);
                break;
        }

        // Hidden first because rows are recycled; only an obtained badge whose status is not 1
        // shows it again below.
        iv_new.setVisibility(View.GONE);
        // True only for the row at the last adapter position; with 5 rows, position 4 gives 4 + 1
        // == 5 and shows the stay-tuned text instead of its badge.
        if (helper.getLayoutPosition() + 1 == getItemCount()) {
            ll_text.setVisibility(View.VISIBLE);
            tv_proportion.setVisibility(View.GONE);

            tv_new.setText(context.getString(R.string.stay_tuned_for));
            iv_bubble.setVisibility(View.VISIBLE);
            iv_badge.setVisibility(View.GONE);
            tv_title.setVisibility(View.GONE);

        } else {
            // TextUtils.isEmpty covers both null and empty logo paths, and the image is hidden in
            // either case.
            if (TextUtils.isEmpty(item.getItem_logo())) {
                iv_badge.setVisibility(View.GONE);
            } else {
                iv_badge.setVisibility(View.VISIBLE);
                AppImageLoader.LoadImage_no(item.getItem_logo(), iv_badge);
            }

            // Three outcomes: obtained with status 1 shows only the title, obtained with another
            // status shows the bubble plus the new marker, and not obtained shows the bubble
            // without the marker.
            if (item.isIs_get_badge()) {
                if (item.getStatus() == 1) {
                    ll_text.setVisibility(View.GONE);
                    iv_bubble.setVisibility(View.GONE);
                    iv_new.setVisibility(View.GONE);
                    tv_title.setVisibility(View.VISIBLE);
                    tv_title.setText(item.getItem_name());

                } else {
                    iv_new.setVisibility(View.VISIBLE);
                    showBadge(iv_bubble, ll_text, tv_new, tv_title, tv_proportion, item);

                }
            } else {
                showBadge(iv_bubble, ll_text, tv_new, tv_title, tv_proportion, item);

            }
        }
    }

    /**
     * Shows the bubble and text block and puts the badge name in tv_new; the ratio line uses
     * finish_num over the item's total, so finish_num 3 and total 10 fill record_num with 3 and
     * 10.
     */
    private void showBadge(ImageView iv_bubble, LinearLayout ll_text, TextView tv_new, TextView tv_title,
                           TextView tv_proportion, BadgeListBean.BadgeBean item) {
        iv_bubble.setVisibility(View.VISIBLE);
        ll_text.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.GONE);
        tv_new.setText(item.getItem_name());
        if (item.getTotal_num() == 0) {  // 判断总数量
            tv_proportion.setVisibility(View.GONE);
        } else {
            tv_proportion.setVisibility(View.VISIBLE);
            tv_proportion.setText(context.getString(R.string.record_num, finish_num, item.getTotal_num()));
        }
    }

    /**
     * Sets both views to shared defaults, then overrides only the margins that differ for the
     * row's slot; the defaults are applied on every call because a recycled row keeps the params
     * from its previous position.
     */
    private void setBadgeView(BaseViewHolder helper, FrameLayout fl_big_bubble, ImageView iv_small_bubble, int baseDimen) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fl_big_bubble.getLayoutParams();
        params.width = getWidth(R.dimen.dp_120, baseDimen);
        params.height = getDimen(baseDimen);
        params.leftMargin = getDimen(R.dimen.dp_0);

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) iv_small_bubble.getLayoutParams();
        params1.width = getWidth(R.dimen.dp_20, R.dimen.dp_17);
        params1.height = getDimen(R.dimen.dp_17);
        params1.leftMargin = getDimen(R.dimen.dp_65);
        params1.rightMargin = getDimen(R.dimen.dp_65);
        // Adding 13 before the modulo leaves any non-negative position's slot unchanged, e.g.
        // position 14 gives 27 % 13 = 1, while a position of -1 maps to slot 12.
        switch ((helper.getLayoutPosition() + 13) % 13) {
            case 0:
                // Slot 0 is the only one that moves the big bubble sideways; every other slot
                // keeps the dp_0 left margin set above.
                params.leftMargin = getDimen(R.dimen.dp_35);
                params.topMargin = getDimen(R.dimen.dp_152);
                params1.topMargin = getDimen(R.dimen.dp_268);
                break;
            case 1:
                params.topMargin = getDimen(R.dimen.dp_162);
                params1.topMargin = getDimen(R.dimen.dp_272);
                break;
            case 2:
                params.topMargin = getDimen(R.dimen.dp_182);
                params1.topMargin = getDimen(R.dimen.dp_276);
                break;
            case 3:
                params.topMargin = getDimen(R.dimen.dp_201);
                params1.topMargin = getDimen(R.dimen.dp_265);
                break;
            case 4:
                params.topMargin = getDimen(R.dimen.dp_136);
                params1.topMargin = getDimen(R.dimen.dp_187);
                break;
            case 5:
                params.topMargin = getDimen(R.dimen.dp_40);
                params1.topMargin = getDimen(R.dimen.dp_103);
                break;
            case 6:
                params.topMargin = getDimen(R.dimen.dp_49);
                params1.leftMargin = getDimen(R.dimen.dp_64);
                params1.rightMargin = getDimen(R.dimen.dp_66);
                params1.topMargin = getDimen(R.dimen.dp_170);
                break;
            case 7:
                params.topMargin = getDimen(R.dimen.dp_110);
                params1.leftMargin = getDimen(R.dimen.dp_64);
                params1.rightMargin = getDimen(R.dimen.dp_66);
                params1.topMargin = getDimen(R.dimen.dp_178);
                break;
            case 8:
                params.topMargin = getDimen(R.dimen.dp_74);
                params1.topMargin = getDimen(R.dimen.dp_172);
                break;
            case 9:
                params.topMargin = getDimen(R.dimen.dp_91);
                params1.leftMargin = getDimen(R.dimen.dp_64);
                params1.rightMargin = getDimen(R.dimen.dp_66);
                params1.topMargin = getDimen(R.dimen.dp_187);
                break;
            case 10:
                params.topMargin = getDimen(R.dimen.dp_71);
                params1.topMargin = getDimen(R.dimen.dp_164);
                break;
            case 11:
                params.topMargin = getDimen(R.dimen.dp_57);
                params1.topMargin = getDimen(R.dimen.dp_128);
                break;
            case 12:
                params.topMargin = getDimen(R.dimen.dp_66);
                params1.topMargin = getDimen(R.dimen.dp_184);
                params1.rightMargin = getDimen(R.dimen.dp_143_5);
                break;
        }
        fl_big_bubble.setLayoutParams(params);
        iv_small_bubble.setLayoutParams(params1);
    }

    /**
     * Scales dimen by the ratio of baseDimen's rounded pixel size to its truncated pixel offset,
     * then rounds: if baseDimen gives 130 px and 129 px and dimen gives 114 px, the result is
     * round(114 * 130 / 129) = round(114.88) = 115. The float cast keeps the division from
     * truncating.
     */
    private int getWidth(int dimen, int baseDimen) {
        int width1 = getDimen(baseDimen);
        int width = context.getResources().getDimensionPixelOffset(dimen);
        int width0 = context.getResources().getDimensionPixelOffset(baseDimen);
        return Math.round((float) width * width1 / width0); // 四舍五入
    }

    /**
     * getDimensionPixelSize rounds to the nearest pixel and never returns 0 for a non-zero
     * dimension, unlike the truncating getDimensionPixelOffset used in getWidth.
     */
    private int getDimen(int id) {
        return context.getResources().getDimensionPixelSize(id);
    }


    public void setOnTouchListener(View.OnTouchListener mOnTouchListener) {
        this.mOnTouchListener = mOnTouchListener;
    }

}
