/*
 * Sets up a help web page on a screen. Depending on the room's help type, it shows either an entry
 * layout or a floating help button, sizes them for phone or tablet, loads the help address and
 * registers a JavaScript bridge. When a page finishes loading, layout sizes and the local user's
 * room details are pushed into it through its setLayout and setInfo functions. The click listener
 * built here is also handed to the bridge singleton, which then holds the same views. SSL errors
 * ask the user whether to continue, and JavaScript dialogs show a toast before the default
 * handling runs.
 */
package com.zalnotra.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnotra.R;
import com.zalnotra.interfaces.JSWhitePadInterface;
import com.zalnotra.room.RoomInfo;
import com.zalnotra.ui.view.X5HelpWebView;
import com.zalnotra.utils.AliYunBuryingPoint;
import com.velmeren.room.TKRoomManager;

import org.json.JSONException;
import org.json.JSONObject;

public class HelpWebviewUtil {

    public static void onHelpWebInit(final Activity activity,final LinearLayout layout, final TextView tv_help, final X5HelpWebView x5HelpWebView, View helpBtn, JSWhitePadInterface.IWBCallback iwbCallback){
        x5HelpWebView.getSettings().setJavaScriptEnabled(true);
        x5HelpWebView.setBackgroundColor(0);
        WebView.setWebContentsDebuggingEnabled(true);
        // Returns early while the web view is visible, so repeated taps neither reload the page
        // nor record another tracking event.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(x5HelpWebView.getVisibility() == View.VISIBLE){
                  return;
                }
                AliYunBuryingPoint.BuryingPointEvent("android_tool_001");
                tv_help.setVisibility(View.VISIBLE);
                x5HelpWebView.loadUrl(RoomInfo.getInstance().getHelpaddress());
                x5HelpWebView.setVisibility(View.VISIBLE);
                v.setFocusable(false);
            }
        };
        // When getHelpaType() is true, the layout is shown and the web view starts hidden until
        // the layout is tapped. When it is false, the help button and web view are shown at once.
        x5HelpWebView.setClickView(RoomInfo.getInstance().getHelpaType() ? layout : helpBtn);
        layout.setVisibility(RoomInfo.getInstance().getHelpaType() ? View.VISIBLE : View.GONE);
        // A z of 100 draws the layout and web view above sibling views with lower z.
        layout.setZ(100);
        x5HelpWebView.setZ(100);
        helpBtn.setVisibility(RoomInfo.getInstance().getHelpaType() ? View.GONE : View.VISIBLE);
        x5HelpWebView.setVisibility(RoomInfo.getInstance().getHelpaType()?View.GONE:View.VISIBLE);
         if(RoomInfo.getInstance().getHelpaType()){
             x5HelpWebView.setFocusable(true);
         }
        layout.setOnClickListener(onClickListener);
        // The cast requires helpBtn's parent to be a RelativeLayout, otherwise it throws
        // ClassCastException. The button becomes 50 dp square with 46 dp right and bottom margins.
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) helpBtn.getLayoutParams();
        layoutParams1.height = KeyBoardUtil.dp2px(activity,50);
        layoutParams1.width = KeyBoardUtil.dp2px(activity,50);
        layoutParams1.setMargins(0,0,KeyBoardUtil.dp2px(activity,46),KeyBoardUtil.dp2px(activity,46));
        helpBtn.setLayoutParams(layoutParams1);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) x5HelpWebView.getLayoutParams();
        // The panel is 480 dp wide on tablets and 300 dp otherwise, as decided by Tools.isPad.
        layoutParams2.width = KeyBoardUtil.dp2px(activity, Tools.isPad(activity)?480:300);
        x5HelpWebView.setLayoutParams(layoutParams2);
        // Runs before addJavascriptInterface and the final loadUrl, so the bridge already holds
        // these views and the listener when the page starts calling it.
        JSWhitePadInterface.getInstance().setCallBack(iwbCallback, x5HelpWebView, layout, onClickListener, tv_help);
        // Page script reaches this object as the global JSWhitePadInterface.
        x5HelpWebView.addJavascriptInterface(JSWhitePadInterface.getInstance(), "JSWhitePadInterface");
        x5HelpWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                JSONObject json = new JSONObject();
                JSONObject jsonSize = new JSONObject();
                JSONObject jsonText = new JSONObject();
                try {
                    // serial is added only when room properties exist. If any put throws, the
                    // catch only logs it, and both objects are still sent with the fields added
                    // before the failure.
                    if(TKRoomManager.getInstance().getRoomProperties()!=null){
                        json.put("serial",TKRoomManager.getInstance().getRoomProperties().optString("serial"));
                    }
                    json.put("id",TKRoomManager.getInstance().getMySelf().peerId);
                    json.put("nickname",TKRoomManager.getInstance().getMySelf().nickName);
                    json.put("role",TKRoomManager.getInstance().getMySelf().role);
                    // jsonSize ends up as
                    // {"width":50,"height":50,"text":{"help":...,"loading":...}} and is inlined as
                    // a literal argument in the javascript: URL below.
                    jsonSize.put("width",50);
                    jsonSize.put("height",50);
                    jsonText.put("help","求助1");
                    jsonText.put("loading",activity.getString(R.string.help_loading));
                    jsonSize.put("text",jsonText);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // setLayout is called before setInfo. Both are javascript: URLs evaluated in the
                // loaded page, so they only take effect if the page defines those window
                // functions.
                x5HelpWebView.loadUrl("javascript:window.setLayout("+jsonSize.toString()+")");
                x5HelpWebView.loadUrl("javascript:window.setInfo("+json.toString()+")");
            }
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(activity.getResources().getString(R.string.ssl_fail));
                builder.setPositiveButton(activity.getResources().getString(R.string.ssl_continue),new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.proceed();
                    }
                });
                builder.setNegativeButton(activity.getResources().getString(R.string.cancel),new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Only the key-up of back is handled, so cancel and dismiss run once per
                        // press rather than on both down and up.
                        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                            handler.cancel();
                            dialog.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                final AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
        x5HelpWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {
                // Each of the three dialog hooks only shows a toast, then returns the base class
                // result, which leaves the dialog itself to the WebView.
                TKToast.showToast(activity,"注意! onJsAlert",Toast.LENGTH_LONG);
                return super.onJsAlert(view, url, message, result);
            }
            @Override
            public boolean onJsConfirm(WebView view, String url, String message,
                                       JsResult result) {
                TKToast.showToast(activity,"注意! onJsConfirm" ,Toast.LENGTH_LONG);
                return super.onJsConfirm(view, url, message, result);
            }
            @Override
            public boolean onJsPrompt(WebView view, String url, String message,
                                      String defaultValue, JsPromptResult result) {
                TKToast.showToast(activity,"注意! onJsPrompt",Toast.LENGTH_LONG );
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        });
        // Loads the help address now, even when the web view starts hidden. The click listener
        // loads the same address again when it opens the view.
        x5HelpWebView.loadUrl(RoomInfo.getInstance().getHelpaddress());
    }
}
