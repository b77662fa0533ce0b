package com.melvino.bamb.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.melvino.bamb.R;
import com.melvino.bamb.app.App;
import com.melvino.bamb.app.GlobalConstants;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * Shares to WeChat through App.mWxApi. scene 0 sends to a chat, 1 to Moments. WeChat's answer
 * comes back to the app's WeChat callback activity, not here.
 */
public class ShareUtils {

    private static final int THUMB_SIZE = 120;

    private Activity activity;
    /**
     * What is shared: 0 a picture-book reading (its link carries result_id), 2 a task or course
     * result, 3 a level test.
     */
    private int type;
    /**
     * 1 for a link (shareRequest), 2 for a picture (shareImg). It travels in the link as share_type.
     */
    private int shareType;
    private int result_id;

    public ShareUtils(Activity activity, int type, int shareType) {
        this.activity = activity;
        this.type = type;
        this.shareType = shareType;
    }

    public void setResult_id(int result_id) {
        this.result_id = result_id;
    }

    /**
     * Shares the share page as a link: SHARE_BOOK_URL with the reading's result_id for a picture
     * book, SHARE_URL otherwise. The app's name is the title and its icon the thumbnail.
     */
    public void shareRequest(int scene) {
        if (!isWxInstalled()) {
            return;
        }
        String url;
        if (type == 0) {
            url = GlobalConstants.SHARE_BOOK_URL + "?type=" + type + "&share_type=" + shareType + "&result_id=" + result_id;
        } else {
            url = GlobalConstants.SHARE_URL + "?type=" + type + "&share_type=" + shareType;
        }
        WXWebpageObject webpage = new WXWebpageObject(url);
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = activity.getString(R.string.app_name);
        msg.setThumbImage(getAppIcon());
        send("webpage", msg, scene);
    }

    /**
     * Shares the bitmap itself as a picture.
     */
    public void shareImg(int scene, Bitmap bitmap) {
        if (!isWxInstalled()) {
            return;
        }
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage(imageObject);
        int thumbHeight = Math.max(1, THUMB_SIZE * bitmap.getHeight() / bitmap.getWidth());
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, thumbHeight, true);
        msg.setThumbImage(thumb);
        send("img", msg, scene);
    }

    private boolean isWxInstalled() {
        if (!App.mWxApi.isWXAppInstalled()) {
            ToastUtils.show(R.string.install_wx);
            return false;
        }
        return true;
    }

    private void send(String kind, WXMediaMessage msg, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = kind + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        App.mWxApi.sendReq(req);
    }

    private Bitmap getAppIcon() {
        Drawable icon = activity.getApplicationInfo().loadIcon(activity.getPackageManager());
        Bitmap bitmap = Bitmap.createBitmap(THUMB_SIZE, THUMB_SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        icon.setBounds(0, 0, THUMB_SIZE, THUMB_SIZE);
        icon.draw(canvas);
        return bitmap;
    }
}
