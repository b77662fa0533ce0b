/*
 * Styles a classroom screen from the room's skin settings in RoomInfo: a background image or
 * colour, plus a dark or light icon set chosen by isDeepColorMode. setBackgroundUI(holder) runs
 * the background, top-bar clock, speed-mode and top-right steps in turn. Each step reads RoomInfo
 * again, so calling it again after the settings or RoomSession.isClassBegin change restyles the
 * screen. A second setBackgroundUI overload paints any root view and image view the same way
 * without a holder.
 */
package com.zalnotra.skin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.talmeno.utils.TKLog;
import com.zalnotra.R;
import com.zalnotra.room.RoomInfo;
import com.zalnotra.room.RoomSession;
import com.zalnotra.ui.holder.TKBaseRootHolder;

public class SkinUtil {

    public String TAG = SkinUtil.class.getSimpleName();
    /**
     * Shared instance, created on the first getInstance call and kept for the life of the process.
     */
    public static SkinUtil mInstance;
    public DownloadCallBack downloadCallBack;

    /**
     * Takes the class lock on every call, not only the first, so two threads can never create two
     * instances.
     */
    public static SkinUtil getInstance() {
        synchronized (SkinUtil.class) {
            if (mInstance == null) {
                mInstance = new SkinUtil();
            }
            return mInstance;
        }
    }

    /**
     * 获取背景颜色
     *
     * @return
     */
    public String getBackgroundColor() {
        // Falls back to black when the room has no colour set. A set value is returned unchanged,
        // so it must be in a form Color.parseColor accepts, such as "#RRGGBB".
        return TextUtils.isEmpty(RoomInfo.getInstance().getBackgroundcolor()) ? "#000000" : RoomInfo.getInstance().getBackgroundcolor();
    }

    /**
     * 获取是否是深色模式
     *
     * @return
     */
    public boolean isDeepColorMode() {
        // With neither a background image nor a colour configured the room uses its default dark
        // look, so the dark (white-icon) set is chosen without looking at shadeicon.
        if (TextUtils.isEmpty(RoomInfo.getInstance().getBackgroundimg()) && TextUtils.isEmpty(RoomInfo.getInstance().getBackgroundcolor())) {
            return true;
        }
        try {
            // shadeicon "0" gives true and "1" gives false. A null or non-numeric value makes
            // parseInt throw, and the catch below then falls back to dark mode.
            return Integer.parseInt(RoomInfo.getInstance().getShadeicon()) == 0;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * 设置背景和UI
     *
     * @param holder
     */
    public void setBackgroundUI(TKBaseRootHolder holder) {
        // Each step paints its own views and calls isDeepColorMode separately, so the order
        // matters only for which views are painted first.
        setClassBackground(holder);
        setTopBarTimeUi(holder);
        setSpeedModeUI(holder);
        setTopRightUI(holder);
    }

    /**
     * 设置背景
     *
     * @param holder
     */
    public void setClassBackground(TKBaseRootHolder holder) {
        final String backgroundimg = RoomInfo.getInstance().getBackgroundimg();
        if (TextUtils.isEmpty(backgroundimg)) {
            TKLog.d(TAG, "setBackgroundColor:");
            // With no image configured, only the colour is applied, and any image already on the
            // view is left in place.
            holder.iv_root_bg.setBackgroundColor(Color.parseColor(getBackgroundColor()));
        } else {
            TKLog.d(TAG, "setBackgroundImage:" + backgroundimg);
            RequestManager requestManager = Glide.with(holder.iv_root_bg);
            RequestOptions requestOptions = new RequestOptions().centerCrop();
            // Default options on this manager apply to requests it builds afterwards, which is why
            // they are set before load, so the image is centre-cropped.
            synchronized (requestManager) {
                requestManager.setDefaultRequestOptions(requestOptions);
            }
            RequestBuilder<Drawable> requestBuilder = requestManager.load(backgroundimg);
            // Both callbacks return false, so Glide still places the loaded image or handles the
            // failure itself. The listener only observes the load.
            requestBuilder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            });
            requestBuilder.into(holder.iv_root_bg);
        }
    }

    public void setDownloadCallBack(DownloadCallBack downloadCallBack) {
        this.downloadCallBack = downloadCallBack;
    }

    public interface DownloadCallBack {
        void onSuccess();
    }

    public void setSpeedModeUI(TKBaseRootHolder holder) {
        // The plain drawable goes with dark mode and the "_black" drawable with light mode,
        // matching the icon sets in setTopRightUI.
        if (isDeepColorMode()) {
            holder.cb_speed_mode.setBackgroundResource(R.drawable.tk_select_speed);
        } else {
            holder.cb_speed_mode.setBackgroundResource(R.drawable.tk_select_speed_black);
        }
    }

    /**
     * 设置是否显示时间
     *
     * @param holder
     * @param visibility
     */
    public void setTimeVisibility(TKBaseRootHolder holder, int visibility) {
        // Applies one visibility to the hour, minute and second fields and to the txt_mao_01 and
        // txt_mao_02 views between them, so the clock shows or hides as one unit.
        holder.txt_hour.setVisibility(visibility);
        holder.txt_mao_01.setVisibility(visibility);
        holder.txt_min.setVisibility(visibility);
        holder.txt_mao_02.setVisibility(visibility);
        holder.txt_ss.setVisibility(visibility);
    }

    private void setTimeTextColor() {

    }

    /**
     * 设置顶部时间，上课，下课，时间显示
     *
     * @param holder
     */
    public void setTopBarTimeUi(TKBaseRootHolder holder) {
        // Used only to resolve the light-mode text colour resource.
        Context context = holder.tv_statue.getContext();
        if (isDeepColorMode()) {
            // Dark mode, class running: the clock digits replace the status text and turn white.
            if (RoomSession.isClassBegin) {
                setTimeVisibility(holder, View.VISIBLE);
                holder.tv_statue.setVisibility(View.GONE);
                holder.view_statue.setBackgroundResource(R.drawable.tk_classing_clock);
                holder.txt_hour.setTextColor(Color.WHITE);
                holder.txt_mao_01.setTextColor(Color.WHITE);
                holder.txt_min.setTextColor(Color.WHITE);
                holder.txt_mao_02.setTextColor(Color.WHITE);
                holder.txt_ss.setTextColor(Color.WHITE);
            } else {
                // Dark mode, before class: the digits are hidden. The status text is shown again
                // in white, with the grey icon.
                setTimeVisibility(holder, View.GONE);
                holder.tv_statue.setVisibility(View.VISIBLE);
                holder.tv_statue.setTextColor(Color.WHITE);
                holder.view_statue.setBackgroundResource(R.drawable.tk_classing_clock_gray);
            }
        } else {
            // Light mode mirrors the dark branches, with the color_ff232325 resource for text and
            // green or red clock icons.
            if (RoomSession.isClassBegin) {
                setTimeVisibility(holder, View.VISIBLE);
                holder.tv_statue.setVisibility(View.GONE);
                holder.view_statue.setBackgroundResource(R.drawable.tk_classing_clock_green);
                holder.txt_hour.setTextColor(context.getColor(R.color.color_ff232325));
                holder.txt_mao_01.setTextColor(context.getColor(R.color.color_ff232325));
                holder.txt_min.setTextColor(context.getColor(R.color.color_ff232325));
                holder.txt_mao_02.setTextColor(context.getColor(R.color.color_ff232325));
                holder.txt_ss.setTextColor(context.getColor(R.color.color_ff232325));
            } else {
                setTimeVisibility(holder, View.GONE);
                holder.tv_statue.setVisibility(View.VISIBLE);
                holder.tv_statue.setTextColor(context.getColor(R.color.color_ff232325));
                holder.view_statue.setBackgroundResource(R.drawable.tk_classing_clock_red);
            }
        }
    }


    public void setTopRightUI(TKBaseRootHolder holder) {
        // Dark mode uses the plain drawables and light mode the "_black" ones for every top-right
        // button, the back arrow and the camera flip icon.
        if (isDeepColorMode()) {
            holder.cb_member_list.setBackgroundResource(R.drawable.tk_selector_member_list);
            holder.cb_file_person_media_list.setBackgroundResource(R.drawable.tk_selector_file_person_media_list);
            holder.share.setBackgroundResource(R.drawable.tk_selector_share);
            holder.cb_tool_case.setBackgroundResource(R.drawable.tk_selector_tool_case);
            holder.cb_control.setBackgroundResource(R.drawable.tk_selector_control);
            holder.cb_choose_photo.setBackgroundResource(R.drawable.tk_selector_choose_photo);
            holder.eye_protection.setBackgroundResource(R.drawable.tk_selector_eye_protection);
            holder.cb_setting.setBackgroundResource(R.drawable.tk_selector_setting_protection);
            holder.img_back.setImageResource(R.drawable.icon_back_white);
            holder.flipCamera.setImageResource(R.drawable.tk_flip_camera);
            holder.playBackList.setBackgroundResource(R.drawable.tk_selector_playback_list);
        } else {
            holder.cb_member_list.setBackgroundResource(R.drawable.tk_selector_member_list_black);
            holder.cb_file_person_media_list.setBackgroundResource(R.drawable.tk_selector_file_person_media_list_black);
            holder.share.setBackgroundResource(R.drawable.tk_selector_share_black);
            holder.cb_tool_case.setBackgroundResource(R.drawable.tk_selector_tool_case_black);
            holder.cb_control.setBackgroundResource(R.drawable.tk_selector_control_black);
            holder.cb_choose_photo.setBackgroundResource(R.drawable.tk_selector_choose_photo_black);
            holder.eye_protection.setBackgroundResource(R.drawable.tk_selector_eye_protection_black);
            holder.cb_setting.setBackgroundResource(R.drawable.tk_selector_setting_protection_black);
            holder.img_back.setImageResource(R.drawable.icon_back_black);
            holder.flipCamera.setImageResource(R.drawable.tk_flip_camera_black);
            holder.playBackList.setBackgroundResource(R.drawable.tk_selector_playback_list_black);
        }
    }

    /**
     * Here the colour goes to rootView while the image goes into backgroundImg, so with no image
     * configured the ImageView is left untouched.
     */
    public void setBackgroundUI(View rootView, ImageView backgroundImg) {
        if (TextUtils.isEmpty(RoomInfo.getInstance().getBackgroundimg())) {
            rootView.setBackgroundColor(Color.parseColor(getBackgroundColor()));
        } else {
            RequestManager requestManager = Glide.with(backgroundImg);
            RequestOptions requestOptions = new RequestOptions().centerCrop();
            synchronized (requestManager) {
                requestManager.setDefaultRequestOptions(requestOptions);
            }
            // Uses the same centre-crop default as setClassBackground, but no listener is
            // attached.
            requestManager.load(RoomInfo.getInstance().getBackgroundimg()).into(backgroundImg);
        }
    }


}
