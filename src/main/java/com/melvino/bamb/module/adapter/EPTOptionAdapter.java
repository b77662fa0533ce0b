/*
 * Lists the options of one EPT question with a layout for each option type and marks the answer
 * once a choice exists. Types 1 and 4 show text, type 2 shows a tappable image of fixed height,
 * and type 3 shows an audio row. showAnswer stores the chosen position and rebinds rows, and
 * convert then reads selectedPosition to draw the right or error marks.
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
 * EPT 题目选项列表，按选项类型(文字、图片、音频)使用不同布局
 */
public class EPTOptionAdapter extends BaseMultiItemQuickAdapter<ExerciseBean.OptionBean, BaseViewHolder> {

    /**
     * -1 means no choice yet, and while it is negative convert draws no result marks.
     */
    public int selectedPosition = -1;

    /**
     * This is the same list given to the base adapter, kept so showAnswer can search it for the
     * correct option.
     */
    public List<ExerciseBean.OptionBean> options;

    public EPTOptionAdapter(Context context, List<ExerciseBean.OptionBean> options) {
        super(options);
        this.options = options;

        // Type 4 reuses the text layout of type 1.
        addItemType(1, R.layout.layout_item_eptoption_type_one);
        addItemType(2, R.layout.layout_item_eptoption_type_two);
        addItemType(3, R.layout.layout_item_eptoption_type_three);
        addItemType(4, R.layout.layout_item_eptoption_type_one);
    }

    /**
     * @param isUserSelected 是否是用户直接选择的选项，false表示用户不选择，系统显示正确答案
     * @param selectedPosition 选择的答案位置
     */
    public void showAnswer(boolean isUserSelected, int selectedPosition) {

        // Only the selected row is rebound here, and for a system reveal also the first correct
        // row. Other rows keep their marks until they are redrawn.
        this.selectedPosition = selectedPosition;
        notifyItemChanged(selectedPosition);

        // A user pick stops here, so the correct row is not rebound at this point.
        if(isUserSelected) return;

        for (int i = 0; i < options.size(); i++) {
            ExerciseBean.OptionBean item = options.get(i);
            if(item.getIs_answer() == 1) {
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void convert(BaseViewHolder helper, ExerciseBean.OptionBean item) {

        ExerciseBean.OptionBean optionBean = (ExerciseBean.OptionBean) item;

        switch (helper.getItemViewType()) {
            case 1:

            // Case 1 has no body and falls through, so types 1 and 4 bind the same way.
            case 4:
                helper.setText(R.id.text_content_txt, optionBean.getContent());
                break;

            case 2:
                Log.i("dimen", "pad == " + DisplayUtil.isPad());
                FrameLayout imageLayout = (FrameLayout) helper.getView(R.id.image_layout);
                ViewGroup.LayoutParams layoutParams = imageLayout.getLayoutParams();
                // The integer math takes half of the window height that is left after removing
                // 136/375 of it. For example, 750 gives 750*136/375 = 272 and (750-272)/2 = 239.
                int height = (DisplayUtil.getWindowHeight() - DisplayUtil.getWindowHeight() * 136 / 375) / 2;
                layoutParams.height = height;
                imageLayout.setLayoutParams(layoutParams);
                AppImageLoader.LoadImage(optionBean.getContent(),
                        R.drawable.image_option_bg,
                        R.drawable.image_option_error_bg,
                        (ImageView) helper.getView(R.id.image_content));
                // Tapping a non-answer image records it as the user's pick at its current adapter
                // position. Tapping the correct image does not call showAnswer.
                helper.getView(R.id.image_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(optionBean.getIs_answer() != 1)
                            showAnswer(true, helper.getAdapterPosition());
                    }
                });
                break;

            case 3:
                helper.setText(R.id.music_duration_txt, StringUtil.getMusicDuration(optionBean.getContent()));
                ImageView staticImgBtn = (ImageView) helper.getView(R.id.static_img_btn);
                ImageView playingImgBtn = (GifImageView) helper.getView(R.id.playing_img_btn);
                ProgressBar progressBar = (ProgressBar) helper.getView(R.id.progressBar);
                // All three indicators are hidden first so that a recycled row shows exactly one:
                // the GIF for "play", the static image for "stop", and the progress bar for any
                // other status, including null.
                staticImgBtn.setVisibility(View.GONE);
                playingImgBtn.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);

                if("play".equals(optionBean.getStatus())) {
                    playingImgBtn.setVisibility(View.VISIBLE);
                }else if ("stop".equals(optionBean.getStatus())) {
                    staticImgBtn.setVisibility(View.VISIBLE);
                }else {
                    progressBar.setVisibility(View.VISIBLE);
                }
                break;
        }

        ImageView optionResultImg = (ImageView) helper.getView(R.id.result_img);

        // Before any selection, the result image stays empty.
        optionResultImg.setImageDrawable(null);
        if(selectedPosition < 0) return;
        int position = getItemPosition(optionBean);

        // The correct option always gets the right icon. A wrong option gets the error icon only
        // at the selected position.
        if(optionBean.getIs_answer() == 1) {
            optionResultImg.setImageResource(R.drawable.icon_option_right);
        }else if(selectedPosition == position) {
            optionResultImg.setImageResource(R.drawable.icon_option_error);
        }
    }
}
