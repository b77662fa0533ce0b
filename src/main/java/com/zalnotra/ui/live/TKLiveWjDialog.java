/*
 * Shows a questionnaire form as a centred, fixed-size dialog around a TKLiveWebView. The
 * constructor sizes the window, finds the web view, sets the language, reads the cached form
 * version and then refreshes it from the server, and wires up the form listener. Callers set the
 * form id and number, then call loadUrl. loadUrl drops the stored draft if either value changed,
 * asks the server whether this user may write or only preview, and loads the matching form URL.
 * endQuestionnaire forces the page to submit, and if the dialog is hidden it also posts the stored
 * draft to the server directly.
 */
package com.zalnotra.ui.live;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.talmeno.utils.SoftKeyBoardListener;
import com.talmeno.utils.TKLog;
import com.zalnotra.R;
import com.zalnotra.tools.AnimationUtil;
import com.zalnotra.tools.GetSystenLanguageUtil;
import com.zalnotra.tools.KeyBoardUtil;
import com.zalnotra.tools.ScreenScale;
import com.zalnotra.tools.TKToast;
import com.zalnotra.ui.live.helper.TKBaseResponseCallBack;
import com.zalnotra.ui.live.helper.TKLiveApi;
import com.zalnotra.ui.live.helper.TKLiveConstants;
import com.zalnotra.utils.SharePreferenceUtil;
import com.velmeren.room.TKRoomManager;

import org.json.JSONException;
import org.json.JSONObject;

public class TKLiveWjDialog extends Dialog {
    public TKLiveWebView mWjWebView;
    public View mView;
    public Context mContext;
    public static final String FORM_TYPE = "qa";
    /**
     * Overwritten by requestAnswerReview whenever its response parses, so a value passed to
     * setMode only lasts if that parse fails.
     */
    public String mode = "write";
    public String formId,formNum;
    public boolean isPreFormId,isPreFormNum;
    /**
     * Default used until initData replaces it with the value stored in preferences.
     */
    public String webFormVersion = "frame_form_1.0.0.11";
    public String lang = "en_us";
    /**
     * Set by endQuestionnaire so that the submit callback after a forced submit shows no success
     * toast.
     */
    public boolean isEndQuestionnaire = false;

    public TKLiveWjDialog(Context context) {
        this(context, R.style.TKLiveFormDialog);
    }

    public TKLiveWjDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        // Order matters: initWindowView inflates mView, initView looks up the web view inside it,
        // and initListener needs that web view.
        initWindowView();
        initView();
        initData();
        initListener();
    }

    private void getInPutHight() {
        SoftKeyBoardListener.setListener((Activity) mContext, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                TKLog.d("goyw", " keyBoardShow : " + height);
                AnimationUtil.getInstance(mContext).rolemoveUpView(mView, KeyBoardUtil.px2dp(mContext,height)-50);
            }

            @Override
            public void keyBoardHide(int height) {
                TKLog.d("goyw", " keyBoardHide : " + height);
                AnimationUtil.getInstance(mContext).roleBackView(mView);
            }
        });

    }

    private void initListener() {
        mWjWebView.setOnLiveFormListener(new TKLiveWebView.OnLiveFormListener() {
            @Override
            public void onCloseListener() {
                dismiss();
            }

            @Override
            public void onSubmitListener() {
                // The toast is skipped only for a forced submit; the flag is then reset so a later
                // normal submit shows it again.
                if (!isEndQuestionnaire){
                    TKToast.showToast(mContext,"提交成功");
                }
                isEndQuestionnaire = false;
                dismiss();
            }

            @Override
            public void onErrorListener(String errorMsg) {
                if (!TextUtils.isEmpty(errorMsg)){
                    TKToast.showToast(mContext,errorMsg);
                }
            }
        });
    }

    private void getWebFormVersion() {
        // Runs asynchronously and expects a body like {"data": "<version>"}. On success the value
        // is used now and saved for later dialogs; on failure or bad JSON the cached value stays.
        TKLiveApi.getInstance().getWebFormVersion(new TKBaseResponseCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    webFormVersion = jsonObject.getString("data");
                    SharePreferenceUtil.saveLiveRoomWebFormVersion(mContext,webFormVersion);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        });
    }

    private void initData() {
        // The lower-cased system language goes into both the form URL and every API request.
        lang = GetSystenLanguageUtil.getSysytemLanguage(mContext).toLowerCase();
        webFormVersion = SharePreferenceUtil.getLiveRoomWebFormVersion(mContext);
        // The reply may arrive after loadUrl has already built its URL, and in that case that load
        // used the cached version.
        getWebFormVersion();
    }

    private void initView() {
        mWjWebView = mView.findViewById(R.id.wv_live_wj);
    }


    private void initWindowView() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.tk_layout_live_wj, null);
        setContentView(mView);
        // Height is 680/768 of the screen and width keeps a 633:680 ratio, using integer maths.
        // For example, a 1080 px screen gives 1080*680/768 = 956 high and 956*633/680 = 889 wide.
        int height = ScreenScale.getScreenHeight() * 680 / 768;
        int width = height * 633 / 680;

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        // Taps outside the dialog do not close it; it closes through the form's close or submit
        // messages.
        setCanceledOnTouchOutside(false);

    }

    public TKLiveWjDialog setFormId(String formId) {
        // True only when the same id was set before. The first call compares against null, so it
        // gives false; a null argument throws NullPointerException.
        isPreFormId = formId.equals(this.formId);
        this.formId = formId;
        return this;
    }

    public TKLiveWjDialog setFormNum(String formNum) {
        isPreFormNum = formNum.equals(this.formNum);
        this.formNum = formNum;
        return this;
    }

    public TKLiveWjDialog setMode(String mode) {
        this.mode = mode;
        return this;
    }

    public void loadUrl() {
        // The draft survives only when both the form id and the form number match the previous
        // setter calls.
        if (!isPreFormId || !isPreFormNum){
            mWjWebView.setAnswerData(null);
        }
        requestAnswerReview();
    }
    /**
     * 答后查看 以及 权限设置
     * */
    private void requestAnswerReview() {
        // The form URL loads only from onSuccess; if the request fails, nothing is loaded and the
        // web view keeps its previous page.
        TKLiveApi.getInstance().requestAnswerReview(formId, formNum, lang, new TKBaseResponseCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject dataJson = jsonObject.getJSONObject("data");
                    String publishStatus = dataJson.getString("publish_status");
                    String hasAnswer = dataJson.getString("has_answer");
                    // Preview is chosen when publish_status is "2", has_answer is "1", or the
                    // local user's role is 4; otherwise the form opens in write mode. A missing
                    // key throws, mode keeps its previous value, and the URL still loads.
                    if ("2".equals(publishStatus) || "1".equals(hasAnswer) ||  TKRoomManager.getInstance().getMySelf().role == 4) {
                        mode = "preview";
                    } else {
                        mode = "write";
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String liveFormUrl = TKLiveConstants.getLiveFormUrl(webFormVersion, mode, formId, formNum, FORM_TYPE, lang);
                TKLog.d("goyw", "url :" + liveFormUrl);
                mWjWebView.loadUrl(liveFormUrl);
            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        });
    }

    /**
     * 结束问卷
     */
    public void endQuestionnaire(){
        isEndQuestionnaire = true;
        TKToast.showToast(mContext,R.string.stop_answering);
        if (mWjWebView != null){
            // The force-submit reaches the page 500 ms later, and its submit reply goes through
            // onSubmitListener, which checks isEndQuestionnaire.
            mWjWebView.endQuestionnaire();
            // While the dialog is hidden, the stored draft is also sent to the server directly,
            // but only if a save message has stored one.
            if (!isShowing()){//结束问卷，提交草稿
                JSONObject jsonObject = mWjWebView.getAnswerData();
                if (jsonObject != null){
                    requestSubmitForm(jsonObject);
                }
            }
        }

    }

    private void requestSubmitForm(JSONObject data) {

        // The result is only logged; neither success nor failure changes any state in the dialog.
        TKLiveApi.getInstance().requestSubmitForm(formId, formNum, lang,data, new TKBaseResponseCallBack() {
            @Override
            public void onSuccess(String response) {
                TKLog.d("goyw", "response : " + response);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                TKLog.d("goyw", "onFailure : " + errorCode);

            }
        });

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Runs each time the dialog window is detached, blanking the page. Calling loadUrl again
        // on the same instance loads the form afresh.
        if (mWjWebView != null){
            mWjWebView.onDestroy();
        }
    }
}
