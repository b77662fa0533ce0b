/*
 * Factory methods that build Dialog and PopupWindow objects around a caller-supplied or freshly
 * inflated view. They differ in theme, in whether outside touches and the back key close the
 * window, and in gravity, size and window animation. Each returns the object unshown, so the
 * caller must show and later dismiss it. initmPopupWindowView also dims the host Activity window
 * and restores it when the popup is dismissed, and both steps go through setBackgroundAlpha, which
 * changes the window's alpha attribute.
 */
package com.melvino.bamb.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvino.bamb.R;

/**
 * @Describe 弹窗工具类
 */
public class DialogUtils {

    /**
     * 轮子转动loading
     */
    public static Dialog dialog_loading(Context mContext,String content) {
        // Inflated with a null parent, so the root's layout attributes are dropped; dialog_base
        // supplies wrap-content params in their place.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.toast_loading, null);
        ImageView message = mView.findViewById(R.id.iv_dialog_anim);
        TextView message1 = mView.findViewById(R.id.toast_message);
        // Null or empty content hides the text line and leaves only the animated image.
        if (TextUtils.isEmpty(content)) {
            message1.setVisibility(View.GONE);
        } else {
            message1.setVisibility(View.VISIBLE);
            message1.setText(content);
        }
        Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.dialog_loading_anim);
        LinearInterpolator lin = new LinearInterpolator();
        // A linear interpolator runs the animation at an even rate, so repeated cycles join
        // without easing at their ends.
        operatingAnim.setInterpolator(lin);
        message.startAnimation(operatingAnim);
        // The result ignores both the back key and outside touches, so the caller must dismiss it
        // when loading ends.
        return dialog_base(mContext,mView);
    }

    /**
     * 通用loading
     */
    public static Dialog dialog_loading(Context mContext) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.layout_loading, null);
        // Goes through dialog_transparent, so this loading dialog also cannot be closed by the
        // user.
        return dialog_transparent(mContext,mView);
    }

    //默认dialog
    public static Dialog dialog_base(Context mContext, View mView) {
        Dialog dialog = new Dialog(mContext, R.style.MyDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(mView, new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return dialog;
    }

    //默认触摸关闭dialog
    public static Dialog dialog_dis(Context mContext,View mView){
        Dialog dialog =new Dialog(mContext,R.style.MyDialog);
        // Same content sizing as dialog_base; only the two cancel flags differ, letting outside
        // touches and the back key close it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(mView, new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return dialog;

    }

    //默认透明底色，触摸关闭dialog
    public static Dialog dialog_transparent_black(Context mContext,View mView) {
        Dialog dialog = new Dialog(mContext, R.style.dialog_transparent_black);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Unlike the other helpers, height is MATCH_PARENT, so the content stretches to the
        // window's full height while width still wraps.
        dialog.setContentView(mView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        return dialog;
    }

    //默认透明底色，不可触摸关闭dialog
    public static Dialog dialog_transparent(Context mContext,View mView){
        // Same non-cancelable behaviour as dialog_base; only the theme differs.
        Dialog dialog =new Dialog(mContext,R.style.dialog_transparent);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(mView, new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return dialog;
    }


    /**
     * 封装初始化dialog
     */
    public static Dialog initDialog_custom(Context mContext, View view) {
        // 初始化一个自定义Dialog
        Dialog dialog = new Dialog(mContext,R.style.MyDialog_Fullscreen);
        // Full-screen and non-cancelable, so the supplied view must offer its own way to dismiss
        // the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        // Content is set on the Window, and setLayout afterwards overrides whatever size the theme
        // gives, making the dialog fill the screen.
        window.setContentView(view);
        // 设置好布局后，设置dialog的大小
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return dialog;
    }
    /**
     * 封装初始化dialog
     */
    public static Dialog initDialog_custom_2(Context mContext, View view) {
        // 初始化一个自定义Dialog
        Dialog dialog = new Dialog(mContext,R.style.MyDialog);
        // Identical to initDialog_custom except that it uses the MyDialog theme in place of the
        // fullscreen one; it is still MATCH_PARENT in both directions and non-cancelable.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setContentView(view);
        // 设置好布局后，设置dialog的大小
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return dialog;
    }




    /**
     * 封装初始化dialog
     */
    public static Dialog initDialog(Context mContext, boolean isTransparent, View view) {
        // 初始化一个自定义Dialog
        Dialog dialog = null;
        // isTransparent only chooses between the two bottom themes; gravity, animation, size and
        // cancel behaviour are shared.
        if (isTransparent) {
            dialog = new Dialog(mContext, R.style.dialog_bottom_full_transparent);//透明遮罩
        } else {
            dialog = new Dialog(mContext, R.style.dialog_bottom_full);
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        // Bottom gravity with full width and wrap-content height gives a bottom panel that enters
        // and leaves with dialog_bottom_anim_style.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_bottom_anim_style);
        window.setContentView(view);
        // 设置好布局后，设置dialog的大小
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        return dialog;
    }

    public static Dialog initDialog_2(Context mContext, boolean isTransparent, View view) {
        // 初始化一个自定义Dialog
        Dialog dialog = null;
        if (isTransparent) {
            dialog = new Dialog(mContext, R.style.dialog_bottom_full_transparent);//透明遮罩
        } else {
            dialog = new Dialog(mContext, R.style.dialog_bottom_full);
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        // Anchored bottom-left and wrap-content in both directions, so the view keeps its own
        // width instead of spanning the screen as initDialog does.
        window.setGravity(Gravity.BOTTOM|Gravity.LEFT);
        window.setWindowAnimations(R.style.dialog_bottom_anim_style);
        window.setContentView(view);
        // 设置好布局后，设置dialog的大小
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        return dialog;
    }

    /**
     * 封装初始化dialog  不可触摸关闭
     */
    public static Dialog initDialog_dis(Context mContext, boolean isTransparent, View view) {
        // 初始化一个自定义Dialog
        Dialog dialog = null;
        if (isTransparent) {
            dialog = new Dialog(mContext, R.style.dialog_bottom_full_transparent);//透明遮罩
        } else {
            dialog = new Dialog(mContext, R.style.dialog_bottom_full);
        }
        // The only difference from initDialog: outside touches and the back key do not close this
        // dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_bottom_anim_style);
        window.setContentView(view);
        // 设置好布局后，设置dialog的大小
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        return dialog;
    }

    /**
     * 初始化popupwindow
     * @param context 当前页面
     * @param contentView popwindow 内容
     */
    public static PopupWindow initmPopupWindowView(Activity context,View contentView) {
        //创建一个PopupWindow
        // 参数2,3：指的是PopupWindow的宽度和高度-->设置真实大小
        final PopupWindow mPopWindow;
        // Both dimensions wrap the content, so contentView alone decides the popup's size.
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        //点击外部可关闭popupWindow
        mPopWindow.setOutsideTouchable(true);
        // Dims the host window to 0.7 when the popup is built, not when it is shown; only the
        // dismiss listener below restores full opacity.
        setBackgroundAlpha(0.7f, context);
        // A background drawable is set so that outside touches can dismiss the popup; PopupWindow
        // requires it for that on older platform levels.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置pop获取焦点，如果为false点击返回按钮会退出当前Activity，
        // 如果pop中有Editor的话，focusable必须要为true
        mPopWindow.setFocusable(true);
        mPopWindow.setAnimationStyle(R.style.popup_animation);
        // Restoring alpha depends on this listener. A caller that sets another dismiss listener
        // replaces it, and then the window stays dimmed after dismissal.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //关闭时恢复窗口透明度
                setBackgroundAlpha(1f, context);
            }
        });
        return mPopWindow;
    }

    /**
     *@Describe: 设置屏幕透明度
     */
    public static void setBackgroundAlpha(float bgAlpha, Activity activity) {
        // Alpha applies to the whole Activity window, content included: 1f is opaque, and lower
        // values let what lies behind show through.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }


    /**
     * 初始化任务完成提示popupwindow
     * @param context 当前页面
     * @param contentView popwindow 内容
     */
    public static PopupWindow initTaskShowPop(Activity context,View contentView) {
        PopupWindow mPopWindow;
        // Same popup setup as initmPopupWindowView but without dimming or a dismiss listener, so
        // the host window's alpha is never touched.
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setFocusable(true);
        mPopWindow.setAnimationStyle(R.style.popup_animation);
        return mPopWindow;
    }

}
