package com.melvino.bamb.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.melvino.bamb.model.SignInBean;
import com.melvino.bamb.model.event.EventSignInBean;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.entity.UMessage;
import com.umeng.message.tag.TagManager;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Umeng push set-up. The device token from registration is kept in SP "deviceToken", which
 * SplashPresenter.postUmengToken sends after login. The device carries one tag, the grade id that
 * login stores in SP "grade_id", so pushes can target a grade. The daily sign-in comes as a custom
 * message whose text is a SignInBean; it is posted sticky as an EventSignInBean for the home screen.
 */
public class UmHelper {

    private static final String TAG = "UmHelper";
    private static final String UMENG_APPKEY = "YOUR_UMENG_APPKEY";
    private static final String UMENG_MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";
    private static final String CHANNEL = "Umeng";

    private static UmHelper instance;
    private Context context;

    public static UmHelper getInstance() {
        if (instance == null) {
            synchronized (UmHelper.class) {
                if (instance == null) {
                    instance = new UmHelper();
                }
            }
        }
        return instance;
    }

    public void umInit(Application application) {
        context = application;
        UMConfigure.init(application, UMENG_APPKEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, UMENG_MESSAGE_SECRET);
        PushAgent.getInstance(application).setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithCustomMessage(Context context, UMessage msg) {
                SignInBean signIn = new Gson().fromJson(msg.custom, SignInBean.class);
                EventBus.getDefault().postSticky(new EventSignInBean(signIn.getLogin_days(), signIn.getFlower_num()));
            }
        });
        register(application);
    }

    /**
     * Registers again from the main screen, so a token the push service has changed since start-up
     * is the one stored.
     */
    public void setPermission(Activity activity) {
        register(activity);
    }

    private void register(Context context) {
        PushAgent.getInstance(context).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.i(TAG, "register success, deviceToken=" + deviceToken);
                SPUtils.getInstance().put("deviceToken", deviceToken);
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                Log.e(TAG, "register failure: " + errCode + " " + errDesc);
            }
        });
    }

    /**
     * Adds the stored grade id as a tag. Nothing is added before a grade is stored.
     */
    public void umengAddTags() {
        int gradeId = SPUtils.getInstance().getInt("grade_id", 0);
        if (gradeId == 0) {
            return;
        }
        PushAgent.getInstance(context).getTagManager().addTags(new TagManager.TCallBack() {
            @Override
            public void onMessage(boolean isSuccess, ITagManager.Result result) {
                Log.i(TAG, "addTags " + isSuccess + " " + result);
            }
        }, String.valueOf(gradeId));
    }

    /**
     * Logs the tags the device carries now.
     */
    public void umengGetTags() {
        PushAgent.getInstance(context).getTagManager().getTags(new TagManager.TagListCallBack() {
            @Override
            public void onMessage(boolean isSuccess, List<String> result) {
                Log.i(TAG, "getTags " + isSuccess + " " + result);
            }
        });
    }

    /**
     * Removes every tag the device carries (the old grade after a grade change, all of them on
     * logout).
     */
    public void umengDeleteTags() {
        final TagManager tagManager = PushAgent.getInstance(context).getTagManager();
        tagManager.getTags(new TagManager.TagListCallBack() {
            @Override
            public void onMessage(boolean isSuccess, List<String> result) {
                if (!isSuccess || result == null || result.isEmpty()) {
                    return;
                }
                tagManager.deleteTags(new TagManager.TCallBack() {
                    @Override
                    public void onMessage(boolean isSuccess, ITagManager.Result result) {
                        Log.i(TAG, "deleteTags " + isSuccess + " " + result);
                    }
                }, result.toArray(new String[0]));
            }
        });
    }
}
