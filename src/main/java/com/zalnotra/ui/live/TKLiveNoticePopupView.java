/*
 * Shows a notice text in a popup anchored below a view, and the popup's button closes it. The
 * popup is positioned after the anchor has been laid out, so the anchor's measured width can be
 * used to center it.
 */
package com.zalnotra.ui.live;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvino.bamb.utils.DisplayUtil;
import com.talmeno.tools.ScreenScale;
import com.zalnotra.R;

import org.jetbrains.annotations.NotNull;

public class TKLiveNoticePopupView extends PopupWindow {

    public Context mContext;
    public View mView;
    public TextView mContentTv;
    public TextView mNoticeBtn;

    public String mContent;

    public TKLiveNoticePopupView(Context context) {
        super(context);
        mContext = context;
        initView();
        initWindowView();
    }

    private void initView() {
        // The layout is inflated without a parent and scaled before its children are looked up.
        mView = LayoutInflater.from(mContext).inflate(R.layout.tk_layout_live_notice, null);
        ScreenScale.scaleView(mView);
        mContentTv = mView.findViewById(R.id.tv_live_notice_content);
        mNoticeBtn = mView.findViewById(R.id.tv_live_notice_btn);
        mNoticeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void initWindowView() {
        setContentView(mView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With outside touches turned off, the button is the way this code closes the popup.
        setOutsideTouchable(false);
    }

    public void setNoticeContent(@NotNull String content) {
        mContent = content;
        mContentTv.setText(content);
    }

    /**
     * Posting the work to the anchor delays it until the anchor has been measured; before that,
     * v.getWidth() could still be 0.
     */
    public void show(final View v) {
        v.post(new Runnable() {
            @Override
            public void run() {
                // offsetX is half of the scaled 340 width minus half of the anchor width. For
                // example, 340 scaled to 340 and a 100 px anchor give 170 - 50 = 120, and the
                // popup is shifted left by 120.
                int scaleWidth = ScreenScale.getScaleValueByWidth(340) / 2;
                int offsetX = scaleWidth - v.getWidth() / 2;
                // The popup is pulled up by 10 dp so that it overlaps the anchor's bottom edge.
                int offsetY = DisplayUtil.dip2px(10.0F);
                // The check runs inside the posted runnable, so repeated show calls made before it
                // runs still open only one popup.
                if (!isShowing()) {
                    showAsDropDown(v, -offsetX, -offsetY, Gravity.CENTER);
                }
            }
        });
    }
}
