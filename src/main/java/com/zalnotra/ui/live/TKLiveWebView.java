/*
 * Shows a web form inside a rounded white panel with an empty header slot, and passes JSON
 * messages both ways between the page and native code. Native code talks to the page through
 * native2WebFormAction, which runs window.nativeToWebFormAction with a JSON object after a 500 ms
 * delay. The page talks back by calling webFormAction on the JSWhitePadInterface bridge, and the
 * message's type picks the branch. The field answerData holds the last saved draft: a save message
 * stores it, a ready message sends it back so a reloaded form can resume, and the owner can read
 * or clear it. Submit, close and error messages go on to the registered OnLiveFormListener.
 */
package com.zalnotra.ui.live;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.talmeno.utils.TKLog;
import com.zalnotra.R;

import org.json.JSONException;
import org.json.JSONObject;

public class TKLiveWebView extends LinearLayout {
    /**
     * Used to build the SSL alert dialog and read its strings, so it must be a context that can
     * host a dialog.
     */
    public Context mContext;
    public WebView mWebView;
    public FrameLayout mHeaderContainerFl;
    public WebSettings webSetting;

    public OnLiveFormListener onLiveFormListener;
    public JSONObject answerData;

    public TKLiveWebView(Context context) {
        this(context, null);
    }

    public TKLiveWebView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TKLiveWebView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView must run before initWebView, because mWebView only exists once the layout is
        // inflated and looked up.
        mContext = context;
        initView(context);
        initWebView();
    }

    private void initView(Context context) {
        // Inflates with this view as the root, so the header container and WebView become children
        // of this LinearLayout.
        View.inflate(context, R.layout.tk_layout_live_webview, this);
        setBackgroundResource(R.drawable.bg_white_r12);
        mHeaderContainerFl = findViewById(R.id.fl_wv_header_container);
        mWebView = findViewById(R.id.wv_live);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);//支持JS
        webSetting.setUseWideViewPort(true);//手机提示网页进行缩放
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);//缓存
        mWebView.setVerticalScrollBarEnabled(false);//垂直
        mWebView.setHorizontalScrollBarEnabled(false);//水平
        // Every navigation is loaded inside this same WebView, and returning true stops the system
        // from handing the link to another app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler,
                                           SslError error) {
                // The page load waits until the handler gets proceed or cancel; the positive
                // button, the negative button and the back-key path each call exactly one of them.
                new AlertDialog.Builder(mContext)
                        .setMessage(mContext.getResources().getString(com.talmeno.R.string.ssl_fail))
                        .setPositiveButton(mContext.getResources().getString(com.talmeno.R.string.ssl_continue),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        handler.proceed();
                                    }
                                })
                        .setNegativeButton(mContext.getResources().getString(com.talmeno.R.string.cancel),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        handler.cancel();
                                    }
                                })
                        .setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode,
                                                 KeyEvent event) {
                                // Only the release of the back key is handled: it cancels the load
                                // and closes the dialog, and returning true consumes the event;
                                // every other key returns false and keeps its default handling.
                                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                                    handler.cancel();
                                    dialog.dismiss();
                                    return true;
                                }
                                return false;
                            }
                        }).create().show();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient());
        // Exposes this object to page scripts as JSWhitePadInterface; of the methods in this
        // class, only webFormAction carries @JavascriptInterface and can be called from the page.
        mWebView.addJavascriptInterface(this, "JSWhitePadInterface");
    }

    public void loadUrl(String url) {
        // mWebView is assigned in the constructor, so this guard only matters if the inflated
        // layout has no wv_live view.
        if (mWebView == null) return;
        mWebView.loadUrl(url);
    }

    public JSONObject getAnswerData(){
        return answerData;
    }

    /**
     * Asks the page to submit right away; any outcome comes back later as a webFormAction message,
     * for example a submit.
     */
    public void endQuestionnaire(){
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("type", "webFormAction_forceSubmit");
            TKLog.d("goyw"," jsonObj ： "+jsonObj);
            native2WebFormAction(jsonObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs when the page reports ready. If answerData is null, JSONObject.put with a null value
     * leaves out the data key, and the message carries only its type.
     */
    private  void readyQuestionnaire(){
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("type", "webFormAction_continue");
            jsonObj.put("data", answerData);
            TKLog.d("goyw"," jsonObj ： "+jsonObj);
            native2WebFormAction(jsonObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void native2WebFormAction(final JSONObject jsonObj) {
        // postDelayed runs the script on the UI thread 500 ms later. jsonObj is turned into text
        // only when the Runnable runs, so the object is pasted in as a JavaScript object literal,
        // e.g. {"type":"webFormAction_forceSubmit"} becomes
        // javascript:window.nativeToWebFormAction({"type":"webFormAction_forceSubmit"}).
        mWebView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl("javascript:window.nativeToWebFormAction(" + jsonObj + ")");
            }
        }, 500);
    }

    @JavascriptInterface
    public void webFormAction(String data) {
        TKLog.d("goyw"," data : "+data);
        try {
            // Malformed JSON is caught and only printed; a message with no type key is ignored
            // without any reply.
            JSONObject jsonObj = new JSONObject(data);
            if (jsonObj.has("type")){
                String type = jsonObj.getString("type");
                switch (type){
                    case "webFormAction_submit"://提交成功回调
                        if (onLiveFormListener != null){
                            onLiveFormListener.onSubmitListener();
                        }
                        break;
                    case "webFormAction_save"://保存草稿回调,刷新重新加载获取草稿
                        // getJSONObject throws when data is missing or is not an object, so in
                        // that case the stored draft stays as it was.
                        JSONObject dataJson = jsonObj.getJSONObject("data");
                        // The inner assignment and the setter both store the same object, so
                        // answerData ends up as dataJson.
                        setAnswerData(answerData = dataJson);
                        break;
                    case "webFormAction_close":
                        if (onLiveFormListener != null){
                            onLiveFormListener.onCloseListener();
                        }
                        break;
                    case "webFormAction_ready"://表单准备就绪
                        readyQuestionnaire();
                        break;
                    case "webFormAction_error"://错误回调
                        if (onLiveFormListener != null){
                            // getJSONObject throws when data is missing, and then the listener is
                            // not called at all; if data has no message key, an empty string is
                            // passed on.
                            JSONObject errorJson = jsonObj.getJSONObject("data");
                            String errorMsg = "";
                            if (errorJson != null && errorJson.has("message")){
                                errorMsg = errorJson.getString("message");
                            }
                            onLiveFormListener.onErrorListener(errorMsg);
                        }
                        break;
                    default:break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    public FrameLayout getHeaderLayout(){
        return mHeaderContainerFl;
    }

    /**
     * Only the first group is added; later calls are ignored while the container already holds a
     * child, and nothing is added if the container is missing.
     */
    public void setHeaderLayout(ViewGroup group) {
        if (mHeaderContainerFl != null && mHeaderContainerFl.getChildCount() == 0){
            mHeaderContainerFl.addView(group);
        }
    }

    public void setOnLiveFormListener(OnLiveFormListener onLiveFormListener) {
        this.onLiveFormListener = onLiveFormListener;
    }

    public void setAnswerData(JSONObject answerData) {
        this.answerData = answerData;
    }

    /**
     * Clears the cache (true includes disk files) and the history, then blanks the page. The
     * WebView itself is not destroyed, so a later loadUrl still works.
     */
    public void onDestroy() {
        if (mWebView != null) {
            mWebView.clearCache(true);
            mWebView.clearHistory();
            mWebView.loadUrl("about:blank");
        }
    }


    /**
     * All three callbacks come from webFormAction, so they run on the JavaScript bridge thread.
     */
    public interface OnLiveFormListener{
        void onCloseListener();
        void onSubmitListener();
        void onErrorListener(String errorMsg);
    }



}
