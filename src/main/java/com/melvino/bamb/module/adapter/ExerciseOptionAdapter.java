/*
 * Renders an exercise's answer options with the layout picked by each option's type. Types 1 and 4
 * use the text layout, type 2 a picture and type 3 an audio row with a play-state indicator. After
 * the type-specific binding, every row gets a selection marker. Once setSelect_position stores a
 * choice and refreshes the list, the correct option shows a right mark and a chosen wrong option
 * shows an error mark. Audio rows follow each option's status string, and picture rows size
 * themselves from the window height on non-pad devices.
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
import com.melvino.bamb.model.ExerciseBean;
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
public class ExerciseOptionAdapter extends BaseMultiItemQuickAdapter<ExerciseBean.OptionBean, BaseViewHolder> {

    /**
     * Used to read dimension resources in the picture case and in getWidth.
     */
    private Context context;
    /**
     * A value of -1 means nothing is chosen yet, so every row keeps the unchecked box. Any value
     * of 0 or more reveals correctness.
     */
    private int select_position=-1;


    public ExerciseOptionAdapter(Context context, List<ExerciseBean.OptionBean> optionList){
        super(optionList);
        this.context=context;

        // The item type of each bean selects one of these layouts. Type 4 reuses the text layout,
        // so mixed options render the same way as type 1.
        addItemType(1, R.layout.adapter_exercise_option_char);
        addItemType(2, R.layout.adapter_exercise_option_pic);
        addItemType(3, R.layout.adapter_exercise_option_audio);
        addItemType(4, R.layout.adapter_exercise_option_char);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExerciseBean.OptionBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_item_option, item.getContent());
                break;

            case 2:

                Log.i("dimen","pad == "+DisplayUtil.isPad());
                // On devices that are not pads, the picture frame height is half of the window
                // height minus the dp_100 size. For example, an 800 px window with a 200 px dp_100
                // gives 300 px; pads keep the layout's height.
                if (!DisplayUtil.isPad()){
                    FrameLayout fl_item_pic = helper.getView(R.id.fl_item_pic);
                    ViewGroup.LayoutParams layoutParams = fl_item_pic.getLayoutParams();
                    int height_value =   (DisplayUtil.getWindowHeight()-context.getResources().getDimensionPixelSize(R.dimen.dp_100))/2;
                    layoutParams.height = height_value;
                    fl_item_pic.setLayoutParams(layoutParams);
                }
                AppImageLoader.LoadImage(item.getContent(), (ImageView) helper.getView(R.id.iv_item_option));

                break;
            case 3:
                // The duration label is derived from the option content by
                // StringUtil.getMusicDuration.
                helper.setText(R.id.tv_item_audio, StringUtil.getMusicDuration(item.getContent()));

                ImageView iv_item_audio = helper.getView(R.id.iv_item_audio);
                pl.droidsonroids.gif.GifImageView gif_item_audio = helper.getView(R.id.gif_item_audio);
                ProgressBar progress_bar = helper.getView(R.id.progress_bar);
                // All three indicators are hidden first because recycled holders keep their old
                // visibility. Exactly one is then shown: the gif for "play", the static icon for
                // "stop", and the progress bar for any other status, including null.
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
        // Reset on every bind because views are recycled; without this a mark from an earlier row
        // could stay visible.
        iv_item_select.setImageResource(android.R.drawable.checkbox_off_background);
        if (select_position>=0){

            // The item's index in the data list is compared with the chosen position. The correct
            // option is marked right whether or not it was chosen. For example, with the choice at
            // 2 and the answer at 0, row 0 shows right, row 2 shows error and the others stay
            // unchecked.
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
     * Scales a design length so that the dp_812 resource stands for the full window width: value *
     * windowWidth / that pixel size.
     */
    private int getWidth(int value) {
        int max_width = context.getResources().getDimensionPixelSize(R.dimen.dp_812);//UI设计图宽度
        return value * DisplayUtil.getWindowWidth() / max_width;
    }


    /**
     * notifyDataSetChanged rebinds every row, so all markers update together after a choice.
     */
    public void setSelect_position(int select_position) {
        this.select_position = select_position;
        notifyDataSetChanged();
    }
}
