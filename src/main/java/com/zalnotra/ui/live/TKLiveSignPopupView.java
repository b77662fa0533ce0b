/*
 * Full-screen sign-in popup with a countdown arc and a sign-in button. setSignData must be called
 * before show and before the button is used: it supplies the model that requestSignIn reads and
 * builds the timer that show starts. The popup closes either when the sign-in request succeeds or
 * when the countdown ends, and both paths go through dismissPopup, which also stops the timer.
 */
package com.zalnotra.ui.live;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalnotra.R;
import com.zalnotra.tools.ScreenScale;
import com.zalnotra.tools.TKToast;
import com.zalnotra.ui.live.helper.TKBaseResponseCallBack;
import com.zalnotra.ui.live.helper.TKLiveApi;
import com.zalnotra.ui.live.helper.TKLiveSignalingApi;
import com.zalnotra.ui.live.model.TKSignInModel;
import com.zalnotra.utils.SharePreferenceUtil;

public class TKLiveSignPopupView extends PopupWindow {

    public Context mContext;
    public TKSignInModel model;

    public View mView;
    public TextView mSignBtn;
    public TKArcProgress mProgressView;
    public TextView mDescTv;

    public CountDownTimer mCountDownTimer;

    /**
     * True while a sign-in request is in flight. Both callbacks reset it, so a failed request lets
     * the user tap again.
     */
    public boolean isSigning;

    public TKLiveSignPopupView(Context context) {
        super(context);
        mContext = context;
        initView();
        initWindowView();
        initListener();
    }

    private void initListener() {
        mSignBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that arrive while a request is pending are dropped, so at most one request
                // runs at a time.
                if (isSigning) {
                    return;
                }
                isSigning = true;
                requestSignIn();
            }
        });
    }

    private void initView() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.tk_layout_live_signin, null);
        mSignBtn = mView.findViewById(R.id.tv_live_sign_btn);
        mProgressView = mView.findViewById(R.id.progress_live_sign);
        mDescTv = mView.findViewById(R.id.tv_live_sign_desc);
    }

    private void initWindowView() {
        setContentView(mView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // Semi-transparent black backdrop behind the full-screen content.
        setBackgroundDrawable(new ColorDrawable(0x99000000));
        setOutsideTouchable(false);
    }

    /**
     * Called from both the success path and the countdown's onFinish. It checks isShowing before
     * dismissing and cancels the timer if one exists.
     */
    public void dismissPopup() {
        if (isShowing())
            dismiss();
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
    }

    public void requestSignIn() {
        TKLiveApi.getInstance().requestSignIn(model.getSigninid(),
                new TKBaseResponseCallBack() {
                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        isSigning = false;
                        TKToast.showToast(mContext, mContext.getString(R.string.request_failed));
                    }

                    @Override
                    public void onSuccess(String json) {
                        isSigning = false;
                        SharePreferenceUtil.saveLiveRoomSignInInfo(mContext, true);
                        TKLiveSignalingApi.getInstance().sendSignalingSignIn();
                        dismissPopup();
                        TKToast.showImageToast(mContext, mContext.getString(R.string.sign_in_success), R.drawable.tk_ic_signin_success);
                    }
                });
    }

    public void setSignData(TKSignInModel model) {
        this.model = model;
        mDescTv.setText(model.getPrompt());
        // The extra 50 ms is one tick interval. For example, a timer of 10000 ms gives 10050 ms,
        // the arc maximum becomes 10050 / 1000 = 10, and the first progress value is about 10.05
        // seconds, counting down.
        long signTimer = model.getTimer() + 50;
        mProgressView.setMax((int) (signTimer / 1000));
        // Every 50 ms the arc is set to the remaining time in seconds, as a float, so it moves
        // smoothly between whole seconds.
        mCountDownTimer = new CountDownTimer(signTimer, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                mProgressView.setProgress((float) millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                dismissPopup();
                TKToast.showImageToast(mContext, mContext.getString(R.string.sign_in_end), R.drawable.tk_ic_signin_end);
            }
        };
    }

    public void show(View v) {
        if (isShowing()) {
            return;
        }
        // The Context must be an Activity for this cast. The popup is not shown while that
        // Activity is finishing.
        if (mContext != null && !((Activity) mContext).isFinishing()) {
            // The offsets center the popup using the screen size minus the popup's own width and
            // height.
            int xOffset = getWidth() < 0 ? 0 : (ScreenScale.getScreenWidth() - getWidth()) / 2;
            int yOffset = getHeight() < 0 ? 0 : (ScreenScale.getScreenHeight() - getHeight()) / 2;
            showAtLocation(v, Gravity.NO_GRAVITY, xOffset, yOffset);
        }
        // The countdown starts here rather than in setSignData, so the time allowed is measured
        // from when show is called.
        if (mCountDownTimer != null && isShowing())
            mCountDownTimer.start();
    }

}
