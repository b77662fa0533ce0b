/*
 * Keeps process-wide state for the app: a static instance and context, a main-thread Handler, a
 * stack of live activities, the WeChat API and two lazily built media cache proxies. onCreate runs
 * setup in a fixed order: utility libraries, the OkGo HTTP client, WeChat, UmHelper, and finally
 * lifecycle callbacks that count started activities to detect foreground and background switches.
 * Activities must be pushed with addActivity before the other stack helpers are used, because
 * those helpers read mStack directly. The video and music proxies share one MD5-based file naming
 * scheme but use separate directories and limits.
 */
package com.melvino.bamb.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.melvino.bamb.config.FileConfig;
import com.melvino.bamb.http.OkGoUtils;
import com.melvino.bamb.module.comment.CommonMethod;
import com.melvino.bamb.play.CommonFunction;
import com.melvino.bamb.utils.UmHelper;
import com.melvino.bamb.utils.double_click.AntiShake;
import com.melvino.bamb.views.AlertWindow;
import com.melvino.bamb.views.LauncherView;
import com.blankj.utilcode.util.Utils;
import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.ProxyCacheUtils;
import com.danikula.videocache.file.FileNameGenerator;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Stack;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class App extends Application {

    /**
     * Set at the very start of onCreate, before the package-name check, so getInstance returns
     * this object even when the rest of setup is skipped.
     */
    private static App _instance;

    //上下文
    public static Context mContext;

    //存放Activity栈
    public static Stack<Activity> mStack;

    //handler
    public static Handler handler;

    /**
     * Built on first use by getVideoProxy and reused afterwards; musicProxy is a separate audio
     * cache built the same way.
     */
    private HttpProxyCacheServer proxy;
    private HttpProxyCacheServer musicProxy;

    //    微信分享
    public static IWXAPI mWxApi;

    private boolean initialised;
    private boolean initialisedInUiThread;

    /**
     * Number of activities that are started but not yet stopped, kept by the lifecycle callbacks;
     * 0 means no activity is visible.
     */
    public int count = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        _instance = this;
        // When CommonFunction.GetPackageName returns empty, onCreate stops here and mContext,
        // handler, the HTTP client, WeChat API and lifecycle callbacks stay unset; GlobalConstants
        // reads mContext while its class initializes, so it cannot load in that case.
        if (CommonFunction.isEmpty(CommonFunction.GetPackageName())) {
            return;
        }
        initialised = false;
        initialisedInUiThread = false;
        mContext = this;
        // Handler() with no arguments binds to the calling thread's looper, and onCreate runs on
        // the main thread.
        handler = new Handler();
        otherInit();
        initHttp();
        wxInit();
        UmHelper.getInstance().umInit(this);
        this.registerActivityLifecycleCallbacks(callbacks);
    }

    private void wxInit() {
        // The third argument turns on the WeChat SDK signature check; registerApp must be given
        // the same app id.
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true); // weixin的初始化，将APP_ID替换成你的微信APP_ID
        mWxApi.registerApp("YOUR_WX_APP_ID");
    }

    private void otherInit() {
        Utils.init(this);
        ToastUtils.init(this);
    }

    public static App getInstance() {
        return _instance;
    }

    /**
     * 初始化 OkGo
     */
    private void initHttp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        // BODY level logs headers and full request and response bodies under the OkGo tag; this is
        // the only interceptor on the client.
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(loggingInterceptor);

        // NO_CACHE sends every request to the network, so the cache time of -1 has no effect here;
        // a retry count of 0 means a failed request is not sent again.
        OkGo.getInstance().init(this)                       //必须调用初始化
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)        //全局统一缓存模式
                .setCacheTime(-1)               //全局统一缓存时间
                .setRetryCount(0);              //全局统一超时重连次数
    }

    /**
     * 显示启动弹窗
     */
    public void showLauncherView() {
        AlertWindow alertWindow = new AlertWindow(this);
        LauncherView view = new LauncherView(this);
        view.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is dropped whenever AntiShake.check returns true for this view's id;
                // otherwise the window is dismissed.
                if (AntiShake.check(view.getId())) return;
                alertWindow.dismiss();
            }
        });
        alertWindow.setContentView(view);
        alertWindow.show();
    }

    /**
     * 添加Activity
     */
    public static void addActivity(Activity activity) {
        if (mStack == null) {
            mStack = new Stack<Activity>();
        }
        mStack.add(activity);
    }

    /**
     * 获取当前Activity
     */
    public static Activity currentActivity() {
        // The top of the stack is the activity added most recently; on an empty stack lastElement
        // throws NoSuchElementException.
        Activity activity = mStack.lastElement();

        return activity;
    }

    /**
     * 结束当前Activity
     */
    public static void finishActivity() {
        Activity activity = mStack.lastElement();
        finishActivity(activity);
    }

    /**
     * 结束指定Activity
     */
    public static void finishActivity(Activity activity) {
        if (activity != null) {
            // Removed from the stack before finish, because finish only requests destruction and
            // the stack should stop listing it at once.
            mStack.remove(activity);
            activity.finish();
        }
    }

    public static void removeActivity(Activity activity){
        if (activity!=null){
            // Only unlinks the activity from the stack; it is not finished.
            mStack.remove(activity);
        }

    }
    //结束某一类的界面

    /**
     * 结束指定的Activity
     */
    public static void finishActivity(Class<?> cls) {
        Activity act = null;
        // act is overwritten on each match, so when several instances of cls are stacked only the
        // topmost one is finished; with no match act stays null and nothing happens.
        for (Activity activity : mStack) {
            if (activity.getClass().equals(cls)) {
                act = activity;
            }
        }
        finishActivity(act);
    }

    /**
     * 结束指定的Activity
     * @param cls
     */
    public static void finishActivity(ArrayList<Class<?>> cls) {
        // Matches are collected first and removed after the loop, since removing from mStack while
        // iterating it would throw ConcurrentModificationException. isHere returns the bottom-most
        // instance per class: classes [A, B] with stack [A1, B1, A2] finish A1 and B1 and leave
        // A2.
        ArrayList<Activity> needToFinish = new ArrayList<>();
        for (Class<?> aCls : cls) {
            Activity isHere = isHere(aCls);
            if (isHere != null) {
                needToFinish.add(isHere);
            }
        }

        for (Activity activity : needToFinish) {
            activity.finish();
        }
        mStack.removeAll(needToFinish);
        needToFinish.clear();
    }

    //结束所有界面

    /**
     * 结束所有Activity
     */
    public static void finishAllActivity() {
        OkGoUtils.cancelAll();
        // Reversing makes the loop finish the newest activity first; the changed order is
        // irrelevant afterwards because the stack is cleared.
        Collections.reverse(mStack);
        for (Activity activity : mStack) {
            LogUtils.e(activity.getClass().getName());
            activity.finish();
        }
        mStack.clear();
    }

    public static Activity isHere(Class<?> cls) {
        // Scans from the bottom and returns the oldest instance whose class equals cls exactly, so
        // subclasses do not match; null when none is found.
        for (Activity activity : mStack) {
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 退出应用程序
     */
    public static void appExit(Context context) {
        // An exception in any step skips the remaining steps and is not reported; System.exit(0)
        // ends the process.
        try {
            finishAllActivity();
            ActivityManager activityMgr = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            if (activityMgr != null) {
                activityMgr.killBackgroundProcesses(context
                        .getPackageName());
            }
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception ignored) {
        }
    }


    public static HttpProxyCacheServer getVideoProxy(Context context) {
        // The cast succeeds only when the application object is App; the proxy is built on the
        // first call and the same instance is returned afterwards.
        App app = (App) context.getApplicationContext();
        HttpProxyCacheServer proxy = app.proxy;
        if (proxy == null) {
            proxy = app.newVideoProxy();
            app.proxy = proxy;
        }
        return proxy;
    }

    public static HttpProxyCacheServer getMusicProxy(Context context) {
        App app = (App) context.getApplicationContext();
        HttpProxyCacheServer proxy = app.musicProxy;
        if (proxy == null) {
            proxy = app.newMusicProxy();
            app.musicProxy = proxy;
        }
        return proxy;
    }

    // 缓存 500m
    private HttpProxyCacheServer newVideoProxy() {
        // 1024 * 1024 * 500 evaluates to 524,288,000 in int arithmetic without overflow.
        return new HttpProxyCacheServer.Builder(this)
                .maxCacheSize(1024 * 1024 * 500)
                .maxCacheFilesCount(50)
                .cacheDirectory(getVideoCacheDirectory())
                .fileNameGenerator(new Md5FileNameGenerator())
                .build();
    }

    // 缓存 1G
    private HttpProxyCacheServer newMusicProxy() {
        // The long literal makes the product 1,073,741,824 computed as a long.
        return new HttpProxyCacheServer.Builder(this)
                .maxCacheSize(1024L * 1024 * 1024)
                .maxCacheFilesCount(100)
                .cacheDirectory(getMusicCacheDirectory())
                .fileNameGenerator(new Md5FileNameGenerator())
                .build();
    }

    private File getVideoCacheDirectory() {
        // java.io.File treats the child's leading slash as a separator, so this resolves to a
        // video_cache folder inside FileConfig.URL_CACHE; mkdirs also creates missing parents.
        File file = new File(FileConfig.URL_CACHE, "/video_cache");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    private File getMusicCacheDirectory() {
        File file = new File(FileConfig.URL_CACHE, "/audio_cache");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Cache file names are the MD5 of the full URL; when the URL ends in a short extension the
     * suffix .cache is appended instead of that extension, otherwise the bare hash is used.
     */
    public class Md5FileNameGenerator implements FileNameGenerator {

        private static final int MAX_EXTENSION_LENGTH = 4;

        @Override
        public String generate(String url) {
            String extension = getExtension(url);
            String name = ProxyCacheUtils.computeMD5(url);
            return TextUtils.isEmpty(extension) ? name : name + "." + "cache";
        }

        private String getExtension(String url) {
            String extension;
            int dotIndex = url.lastIndexOf('.');
            int slashIndex = url.lastIndexOf('/');
            // The dot must follow the last slash and leave at most 4 characters after it, because
            // dotIndex + 6 > length. For a path ending in song.mp3 the 3-character tail passes and
            // mp3 is returned; page.html5 leaves 5 characters and yields empty; a dot only in the
            // host precedes the last slash and also yields empty.
            if (dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + MAX_EXTENSION_LENGTH > url.length()) {
                extension = url.substring(dotIndex + 1, url.length());
            } else {
                extension = "";
            }
            return extension;
        }
    }

    Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            // The step from 0 to 1 marks the app coming to the foreground.
            if (count == 0) {
                Log.v("danxx",">>>>>>>>>>>>>>>>>>>App切到前台");
            }
            count++;
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            // When the last started activity stops, count returns to 0, the app is treated as
            // backgrounded and CommonMethod.setReceiver is called with false, true, true, true.
            count--;
            if (count == 0) {
               Log.v("danxx",">>>>>>>>>>>>>>>>>>>App切到后台");
                CommonMethod.setReceiver(false,true,true,true);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

}
