/*
 * Renders a homework question's answer options with the layout picked by option type. Types 1 and
 * 4 show text, type 2 a square picture and type 3 an audio row whose indicator follows the
 * option's status string. Picture rows take the smaller of half the usable window width and a
 * fraction of the window height, so the tile fits either way. After binding, setSelect_position
 * reveals the right answer and a wrongly chosen option across all rows.
 */
package com.melvino.bamb.module.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.melvino.bamb.R;
import com.melvino.bamb.model.HomeworkExerciseBean;
import com.melvino.bamb.utils.AppImageLoader;
import com.melvino.bamb.utils.DisplayUtil;
import com.melvino.bamb.utils.StringUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 *
 * 描述：题库类型：1-文字，2-图片，3-音频，4-混合
 */
public class HomeworkExerciseAdapter extends BaseMultiItemQuickAdapter<HomeworkExerciseBean.ListBean.OptionBean, BaseViewHolder> {

    /**
     * Stored from the constructor; it is not read in this class.
     */
    private Context context;
    /**
     * A value of -1 means no answer is chosen and every row shows the unchecked box. Values of 0
     * or more switch on the right and error marks.
     */
    private int select_position=-1;


    public HomeworkExerciseAdapter(Context context, List<HomeworkExerciseBean.ListBean.OptionBean> optionList){
        super(optionList);
        this.context=context;

        // The item type of each bean picks the layout, and type 4 shares the text layout with type
        // 1.
        addItemType(1, R.layout.adapter_exercise_char_homework);
        addItemType(2, R.layout.adapter_exercise_pic_homework);
        addItemType(3, R.layout.adapter_exercise_audio_homework);
        addItemType(4, R.layout.adapter_exercise_char_homework);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeworkExerciseBean.ListBean.OptionBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_item_option, item.getContent());
                break;

            case 2:

                FrameLayout fl_item_pic = helper.getView(R.id.fl_item_pic);
                ViewGroup.LayoutParams layoutParams = fl_item_pic.getLayoutParams();

                // width_value is half of the window width after two side margins of 15/375 of the
                // width. On a 1080 px screen the margins total 86 px, so it is (1080-86)/2 = 497.
                // height_value is 146/812 of the window height; for 2340 px that is 420.
                int width_value =   (DisplayUtil.getWindowWidth()-DisplayUtil.getWindowWidth()*15*2/375)/2;
                int height_value =   DisplayUtil.getWindowHeight()*146/812;

                Log.i("homework_exerice","width_ave == "+width_value);
                Log.i("homework_exerice","width_img == "+height_value);
                // The smaller of the two sizes wins. In the example, 420 < 497, so the frame is
                // 420 px high; on a short, wide window the width-based value would be used
                // instead.
                if (width_value<height_value){
                    layoutParams.height = width_value;
                }else {
                    layoutParams.height = DisplayUtil.getWindowHeight()*146/812;
                }


                fl_item_pic.setLayoutParams(layoutParams);

                // The image is made square with the same smaller size, so the picture fills the
                // frame height.
                ImageView iv_item_option = helper.getView(R.id.iv_item_option);
                FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) iv_item_option.getLayoutParams();
                if (width_value<height_value){
                    layoutParams1.width = width_value;
                    layoutParams1.height = width_value;
                }else {
                    layoutParams1.width = DisplayUtil.getWindowHeight()*146/812;
                    layoutParams1.height = DisplayUtil.getWindowHeight()*146/812;
                }
                // Each margin is 5/812 of the window height, for example 11700/812 = 14 px on a
                // 2340 px tall window.
                layoutParams1.rightMargin = DisplayUtil.getWindowHeight()*5/812;
                layoutParams1.leftMargin = DisplayUtil.getWindowHeight()*5/812;
                layoutParams1.topMargin = DisplayUtil.getWindowHeight()*5/812;
                layoutParams1.bottomMargin = DisplayUtil.getWindowHeight()*5/812;
                iv_item_option.setLayoutParams(layoutParams1);

                AppImageLoader.LoadImage(item.getContent(), (ImageView) helper.getView(R.id.iv_item_option));

                break;
            case 3:

                // The duration label comes from the option content through
                // StringUtil.getMusicDuration.
                helper.setText(R.id.tv_item_audio, StringUtil.getMusicDuration(item.getContent()));

                ImageView iv_item_audio = helper.getView(R.id.iv_item_audio);
                pl.droidsonroids.gif.GifImageView gif_item_audio = helper.getView(R.id.gif_item_audio);
                ProgressBar progress_bar = helper.getView(R.id.progress_bar);

                // Every indicator is cleared before one is shown, because recycled holders keep
                // their old visibility. The gif shows for "play", the static icon for "stop", and
                // the progress bar for any other status or null.
                iv_item_audio.setVisibility(View.GONE);
                gif_item_audio.setVisibility(View.GONE);
                progress_bar.setVisibility(View.GONE);
                if ("play".equals(item.getStatus())){
                    gif_item_audio.setVisibility(View.VISIBLE);
                }else if ("stop".equals(item.getStatus())){
                    iv_item_audio.setVisibility(View.VISIBLE);
                }else {
                    progress_bar.setVisibility(View.VISIBLE);
                }

                break;
            case 4:

                helper.setText(R.id.tv_item_option, item.getContent());//混合题型;


                break;

        }

        ImageView iv_item_select = helper.getView(R.id.iv_item_select);
        // Reset on every bind so a recycled row never keeps a right or error mark from an earlier
        // item.
        iv_item_select.setImageResource(android.R.drawable.checkbox_off_background);
        if (select_position>=0){

            // The item's list index is compared with the chosen position. The option with
            // is_answer 1 always gets the right mark, and only the chosen row among the others
            // gets the error mark; the rest stay unchecked.
            int item_position = getItemPosition(item);
            if (1==item.getIs_answer()){
                iv_item_select.setImageResource(R.mipmap.icon_option_right);
            }else {
                if (select_position==item_position){
                    iv_item_select.setImageResource(R.mipmap.icon_option_error);
                }
            }
        }
    }



    /**
     * Stores the choice and refreshes every row so that all markers are redrawn at once.
     */
    public void setSelect_position(int select_position) {
        this.select_position = select_position;
        notifyDataSetChanged();
    }
}
