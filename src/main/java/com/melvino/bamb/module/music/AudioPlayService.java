/*
 * Plays picture-book audio as a bound, restartable Android service: a list of books (mArrayList,
 * position mCurrentPosition) is read from SPUtil, and the track list of the current book
 * (detailListBeans, detail_list_index) is requested through MusicPresenter, whose setListen,
 * setEmpty and getError callbacks arrive back on this class. Clients drive playback through the
 * static AudioServiceBinder, which the service also calls internally, for example from
 * MediaPlayer's onPrepared. musicPlayerState holds 0 after stop or before any play, 1 while
 * preparing, 2 while playing and 3 while paused. UI parts learn of changes through broadcasts
 * named by action strings, and a foreground notification is re-posted through sendNotification.
 */
package com.melvino.bamb.module.music;

import android.app.Service;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.IBinder;

import com.melvino.bamb.R;
import com.melvino.bamb.app.App;
import com.melvino.bamb.http.OkGoUtils;
import com.melvino.bamb.model.PlayDetailListBean;
import com.melvino.bamb.model.PlayListBean;
import com.melvino.bamb.model.event.EventNet;
import com.melvino.bamb.module.comment.CommonMethod;
import com.melvino.bamb.play.AudioFocusManager;
import com.melvino.bamb.receiver.HeadsetReceiver;
import com.melvino.bamb.receiver.NetWorkStateReceiver;
import com.melvino.bamb.utils.SPUtil;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.danikula.videocache.HttpProxyCacheServer;
import com.hjq.toast.ToastUtils;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 音频播放服务
 */
public class AudioPlayService extends Service implements MusicContract.IMusicView {
    /**
     * Read back from "playmode.cfg" on each onStartCommand; only MODE_SINGLE_REPEAT and
     * MODE_ALL_REPEAT have branches in the completion switch and in switchPlayMode.
     */
    private int playMode = Constant.MODE_ALL_REPEAT;//播放模式：全局变量
    /**
     * Taken from SPUtils on each onStartCommand, default 0, and used as the prefix of the
     * "_sp_book_id" and "_sp_music_id" keys, so saved positions are kept per user.
     */
    private int user_id;
    private MediaPlayer mMediaPlayer;
    private LockReceiver lockReceiver;
    private HttpProxyCacheServer musicProxy;
    /**
     * Created in onCreate and handed out unchanged by onBind, so every client and the service's
     * own callbacks share this one instance.
     */
    public static AudioServiceBinder mAudioServiceBinder;
    /**
     * Reset to 0 by setData before each track-list request, advanced by the completion listener,
     * and moved to the saved track by setListen or setCurrentDetailListIndex.
     */
    private int detail_list_index;//从0开始的下标
    /**
     * Filled asynchronously by the Glide target in notificationView and passed to each
     * notification; it can still hold an earlier cover, or null, while a load is running.
     */
    private Bitmap icon_bitmap;
    private NetWorkStateReceiver netWorkStateReceiver;
    private HeadsetReceiver headsetReceiver;
    private SharedPreferences sp_mode;
    /**
     * These three keys are only compared with equals in setNetCheck and setOperation; a different
     * string reaches no branch.
     */
    private final String OPERATION_START_OR_PAUSE = "operation_startOrPause";
    private final String OPERATION_PRE = "operation_pre";
    private final String OPERATION_NEXT = "operation_next";
    /**
     * Overwritten by each start intent; getStringExtra gives null when the extra is absent, and a
     * null value matches none of the three branches in onStartCommand.
     */
    private String whereFromToMusic = "other";//启动来源： other main notification
    private MusicPresenter musicPresenter;
    private ArrayList<PlayListBean> mArrayList;
    private ArrayList<PlayDetailListBean> detailListBeans;
    /**
     * Index into mArrayList; playPre and playNext wrap it around the list, and
     * setCurrentPlayListIndex sets it from a book id.
     */
    private int mCurrentPosition;//当前绘本的索引
    /**
     * State 1 is set by playAudio, 2 by start and by startOrPause resuming, 3 by pause and
     * startOrPause pausing, and 0 by stop after a reset.
     */
    private int musicPlayerState;
    private AudioFocusManager audioFocusManager;
    /**
     * Keeps focus requests and releases paired: release only runs when this is false and sets it,
     * and a new request only runs when it is true and clears it.
     */
    private boolean isReleaseAudioFocusManager = false;
    //playMusic 请求恢复已保存的音频
    private boolean restoreSavedTrack = false;
    /**
     * Attached as the "error_message" extra only to ACTION_ERROR broadcasts.
     */
    private String errorMessage;

    /**
     * 服务创建后的回调
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // EventBus registration must be undone in onDestroy; the netEvent method below gives this
        // class the subscriber method that EventBus requires at registration.
        EventBus.getDefault().register(this);
        mAudioServiceBinder = new AudioServiceBinder();
        // Private preferences file that holds only the "playMode" int written by savePlayModeToSp.
        sp_mode = getSharedPreferences("playmode.cfg", Context.MODE_PRIVATE);
        // The presenter reports back through this service as its view, so its results come in
        // through setListen, setEmpty and getError.
        musicPresenter = new MusicPresenter(this, this);
        // The first call creates the shared focus manager and requests focus; later calls only
        // re-request focus after a release.
        initAudioFocusManager();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind returns the same binder.
        return mAudioServiceBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning true asks Android to call onRebind when clients bind again after all have
        // unbound.
        return true;
    }

    /**
     * 开启服务
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The three register methods below return early once their receiver exists, so repeated
        // start commands don't register a receiver twice.
        user_id = SPUtils.getInstance().getInt("user_id", 0);
        // With a null intent, as a sticky restart can deliver, the previous whereFromToMusic value
        // is kept.
        if (intent != null)
            whereFromToMusic = intent.getStringExtra("whereFromToMusic");
        //记录播放模式
        playMode = getPlayModeFromSp();
        //注册灭屏广播接收者
        registerLockReceiver();
        //注册网络状态广播接受者
        registerNetReceiver();
        //注册耳机状态广播接受者
        registerHeadsetReceiver();

        // Dispatches on where the start came from; each branch ends in a network check or a
        // hand-off to netWorkStateReceiver rather than playing at once.
        if ("notification".equals(whereFromToMusic)) {//notification
            setNotification(intent);
        } else if ("main".equals(whereFromToMusic)) {//main
            // The "main" start reloads the saved book list and takes the chosen book index from
            // the "currentPosition" extra, default 0.
            ArrayList<PlayListBean> arrayList = (ArrayList) SPUtil.getPlayList();
            mArrayList = arrayList;
            if (arrayList != null && arrayList.size() > 0) {
                // This relies on a non-null intent with extras whenever the origin is "main".
                mCurrentPosition = intent.getExtras().getInt("currentPosition", 0);
                setMain(intent);
            } else {
                ToastUtils.show(R.string.data_empty_03);
            }
        } else if ("other".equals(whereFromToMusic)) {
            setOther();
        }
        // START_STICKY lets Android recreate the service after it is killed, calling
        // onStartCommand again, possibly with a null intent.
        return START_STICKY;
    }

    /**
     * 首次来自notification
     */
    private void setNotification(Intent intent) {
        //初始化音频焦点管理器
        initAudioFocusManager();

        // A missing extra gives -1, which matches no case, so the intent is ignored.
        int notificationView = intent.getIntExtra("notification_view", -1);
        switch (notificationView) {
            case Constant.VIEW_PRE://上一首
                setNetCheck(OPERATION_PRE);
                break;
            case Constant.VIEW_PLAY://播放暂停按钮
                setNetCheck(OPERATION_START_OR_PAUSE);
                break;
            case Constant.VIEW_NEXT://下一首
                setNetCheck(OPERATION_NEXT);
                break;
            case Constant.VIEW_CONTAINER://通知条目
                setOther();
                break;
            case Constant.VIEW_CLOSE://关闭通知
                // notifyComplete true makes pause call stopForeground(true), removing the
                // notification without posting a new one.
                mAudioServiceBinder.pause(true, true);
                break;
        }
    }

    //首次网络异常判断
    private void setNetCheck(final String operation) {
        // With App.mStack empty the operation runs here after a network check; otherwise it is
        // passed to netWorkStateReceiver with a tag pair for the chosen operation.
        if (App.mStack.empty()) {
            // On Wi-Fi the operation always runs.
            if (NetworkUtils.isWifiConnected()) {
                setOperation(operation);
            } else {
                // isConnected covers any connection, so this branch is a non-Wi-Fi link; it runs
                // only when "sp_is_show" is set and otherwise shows the mobile-data tip.
                if (NetworkUtils.isConnected() || NetworkUtils.is4G()) {
                    if (SPUtils.getInstance().getBoolean("sp_is_show")) {
                        setOperation(operation);
                    } else {
                        ToastUtils.show(R.string.net_mobile_tip_2);
                    }
                } else {
                    // With no connection the operation runs only when "sp_is_show" is set;
                    // otherwise nothing happens and no tip is shown.
                    if (SPUtils.getInstance().getBoolean("sp_is_show")) {
                        setOperation(operation);
                    }
                }
            }
        } else {
            // An operation string other than the three keys reaches no branch here.
            if (operation.equals(OPERATION_START_OR_PAUSE)) {//播放暂停按钮
                netWorkStateReceiver.setNetStateClick("play_activity", AudioPlayService.this, "music");
            } else if (operation.equals(OPERATION_PRE)) {//上一首
                netWorkStateReceiver.setNetStateClick("pre_activity", AudioPlayService.this, "music_pre");
            } else if (operation.equals(OPERATION_NEXT)) {//下一首
                netWorkStateReceiver.setNetStateClick("next_activity", AudioPlayService.this, "music_next");
            }
        }
    }

    //操作相应方法
    private void setOperation(String operation) {
        // Maps an operation key to the binder call; any other string is ignored.
        if (operation.equals(OPERATION_START_OR_PAUSE)) {//播放暂停按钮
            mAudioServiceBinder.startOrPause();
        } else if (operation.equals(OPERATION_PRE)) {//上一首
            mAudioServiceBinder.playPre();
        } else if (operation.equals(OPERATION_NEXT)) {//下一首
            mAudioServiceBinder.playNext();
        }
    }

    /**
     * 首次来自main
     */
    private void setMain(Intent intent) {
        netWorkStateReceiver.setNetStateClick("first_service_main",
                AudioPlayService.this, "music_first_service_main");
    }

    /**
     * 首次来自other
     */
    private void setOther() {
        netWorkStateReceiver.setNetStateClick("first_service_other",
                AudioPlayService.this, "music_first_service_other");
    }

    /**
     * 设置播放器
     */
    private void setMediaPlayer() {
        // The player is reused when present, but playAudio releases and nulls it first, so on that
        // path a fresh player is created and the listeners are attached to it.
        if (mMediaPlayer == null) mMediaPlayer = new MediaPlayer();
        // When this fires musicPlayerState is 1, so start skips its playAudio branch, calls
        // MediaPlayer.start and sets state 2.
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                //MediaPlayer准备完成,开始播放
                mAudioServiceBinder.start();
                //更新按钮
                notifyListener("ACTION_NOTIFY_PREPARES");
                //发送通知,用于更新通知栏
                sendNotification();
            }
        });

        // A state other than 2 when playback completes means the user paused or stopped, so only
        // the play button is refreshed.
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                //仅在播放状态下切换
                if (musicPlayerState == 2) {
                    notifyListener("ACTION_LOADING", true);
                    // Example: with three tracks at indices 0 to 2, finishing track 1 moves to 2
                    // and plays it; finishing track 2 broadcasts ACTION_COMPLETION and lets
                    // playMode choose what follows.
                    if (detail_list_index < detailListBeans.size() - 1) {
                        //播放当前绘本的下一个音频
                        detail_list_index++;
                        mAudioServiceBinder.playAudio();
                    } else {
                        //当前绘本播放完成,发出通知
                        notifyListener("ACTION_COMPLETION");
                        //根据播放模式，处理不同的下一首播放过程
                        switch (playMode) {
                            // setData reloads the same book, resets the track index to 0 and
                            // requests its track list again, whose arrival in setListen starts
                            // playback.
                            case Constant.MODE_SINGLE_REPEAT://重新播放当前绘本
                                setData("ACTION_LOADING");
                                break;
                            // Moves to the next book, wrapping from the last to the first.
                            case Constant.MODE_ALL_REPEAT://播放下一本
                                mAudioServiceBinder.playNext();
                                break;
                        }
                    }
                } else {
                    notifyListener("ACTION_UPDATE_PLAY_BUTTON", true);//为了播放按钮状态 图片的正常显示
                }
            }
        });

        // With a connection the error is broadcast, focus is released and the player is reset to
        // idle; without one only a toast and a button refresh follow.
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // 播放错误，停止播放
                if (NetworkUtils.isConnected()) {
                    errorMessage = "播放错误,即将切换到下一首";
                    notifyListener("ACTION_ERROR");
                    setReleaseAudioFocusManager();
                    mMediaPlayer.reset();
                } else {
                    ToastUtils.show(R.string.net_disconnect);
                    notifyListener("ACTION_UPDATE_PLAY_BUTTON", true);//为了播放按钮状态 图片的正常显示
                }
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener.
                return true;
            }
        });
    }

    /**
     * 从网络加载
     */
    private void setData(String action) {
        // mArrayList must be non-null here; the saved book id is stored even when action is empty,
        // but an empty action sends no broadcast and makes no request.
        if (mArrayList.size() > 0) {
            SPUtils.getInstance().put(user_id + "_sp_book_id", mArrayList.get(mCurrentPosition).getPicture_book_id());
            // ACTION_LOADING goes through the two-argument notifyListener with click true; any
            // other action uses the one-argument form, which attaches the current track.
            if (!"".equals(action)) {
                if (action.equals("ACTION_LOADING")) {
                    notifyListener(action, true);
                } else {
                    notifyListener(action);
                }
                // Without a connection the broadcast is still sent but no request is made, so
                // setListen is not called.
                if (NetworkUtils.isConnected()) {
                    // isLoading is set after notifyListener because the one-argument form clears
                    // it for any action other than ACTION_LOADING.
                    detail_list_index = 0;
                    isLoading = true;
                    musicPresenter.getListenDetailBean(mArrayList.get(mCurrentPosition).getPicture_book_id());
                }
            }
        }
    }

    /**
     * 断点存储播放模式
     */
    private void savePlayModeToSp() {
        // commit writes synchronously, so the mode is on disk before switchPlayMode returns.
        sp_mode.edit().putInt("playMode", playMode).commit();
    }

    /**
     * 获取播放模式
     */
    private int getPlayModeFromSp() {
        // An absent key gives MODE_ALL_REPEAT.
        return sp_mode.getInt("playMode", Constant.MODE_ALL_REPEAT);
    }

    /**
     * 发送通知,用于更新通知栏面板
     */
    private void sendNotification() {
        // Notification id 1 is reused, so each call replaces the same notification. Without a book
        // list there is nothing to show.
        if (mArrayList == null || mArrayList.size() == 0) return;
        startForeground(1, new NotifyCompat(this, mAudioServiceBinder).getNotification(mArrayList.get(mCurrentPosition), icon_bitmap));
    }

    /**
     * 发送通知,更新按钮状态
     */
    private void notifyListener(String action) {
        // Both notifyListener forms send a plain broadcast carrying only the action string, so any
        // receiver registered for that action gets it.
        Intent intent = new Intent(action);
        // The track is attached only when a track list is loaded; with a loaded list
        // detail_list_index must be a valid index.
        intent.putExtra("audioItem", detailListBeans != null ? (Serializable) detailListBeans.get(detail_list_index) : null);
        if (action.equals("ACTION_ERROR")) {
            intent.putExtra("error_message", errorMessage);
        }
        sendBroadcast(intent);
        // isLoading ends up true only for ACTION_LOADING; every other action clears it.
        if (action.equals("ACTION_LOADING")) {
            isLoading = true;
        } else {
            isLoading = false;
        }
    }

    //是否获取了数据
    private boolean isLoading = false;
    //根据播放暂停按钮点击显示加载进度背景
    private void notifyListener(String action, boolean click) {
        // Records whether the current change came from a play/pause tap; the value is read by
        // getPauseForClick and first_main.
        this.click_pause = click;
        Intent intent = new Intent(action);
        // This form attaches only the click flag, not the current track.
        intent.putExtra("click", click);
        sendBroadcast(intent);
        if (action.equals("ACTION_LOADING")) {
            isLoading = true;
        } else {
            isLoading = false;
        }
    }

    //播放暂停按钮是否点击
    private boolean click_pause = false;

    /**
     * 注册一个锁屏广播接收者，用于在锁屏时只在有播放的情况下接收广播
     */
    private void registerLockReceiver() {
        // The receiver is created and registered once, on the first onStartCommand.
        if (lockReceiver != null) return;
        lockReceiver = new LockReceiver();
        //创建意图过滤器，添加屏幕“灭屏”事件，并且注册广播接收者
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        registerReceiver(lockReceiver, filter);
    }

    /**
     * 注册一个网络广播接收者，用于在断网情况下的各种常规操作
     */
    private void registerNetReceiver() {
        // Listens for CONNECTIVITY_ACTION; the same receiver also handles the start-up and button
        // hand-offs made through setNetStateClick.
        if (netWorkStateReceiver != null) return;
        netWorkStateReceiver = new NetWorkStateReceiver();
        //创建意图过滤器，添加当前网络改变的广播，并注册广播接收者
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netWorkStateReceiver, filter);
    }

    /**
     * 注册一个耳机广播接收者，用于监听耳机状态变化
     */
    private void registerHeadsetReceiver() {
        if (headsetReceiver != null) return;
        // Covers wired headset plugging, Bluetooth headset connection changes and the
        // audio-becoming-noisy broadcast; what each does is up to HeadsetReceiver.
        headsetReceiver = new HeadsetReceiver(this);
        //创建意图过滤器，添加耳机插入的广播，并注册广播接收者
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        registerReceiver(headsetReceiver, filter);
    }

    //初始化音频焦点管理器并申请焦点
    private void initAudioFocusManager() {
        // onCreate makes the first call, so the call from setNotification takes the else branch
        // and only re-requests focus after a release.
        if (audioFocusManager == null) {
            audioFocusManager = AudioFocusManager.getInstance(App.getInstance().getApplicationContext());
            audioFocusManager.requestFocus();//申请焦点
        } else {
            setAudioFocusManager();
        }
    }

    //重新获取焦点
    private void setAudioFocusManager() {
        // Only re-requests after a release; repeated calls while focus is held do nothing.
        if (isReleaseAudioFocusManager) {
            if (audioFocusManager != null) {
                isReleaseAudioFocusManager = false;
                audioFocusManager.requestFocus();//再申请焦点
            }
        }
    }

    //释放焦点
    private void setReleaseAudioFocusManager() {
        // Releases once; repeated calls after a release do nothing until focus is requested again.
        if (!isReleaseAudioFocusManager) {
            if (audioFocusManager != null) {
                isReleaseAudioFocusManager = true;
                audioFocusManager.releaseAudioFocus();//释放焦点
            }
        }
    }

    /**
     * 服务销毁后的回调
     */
    @Override
    public void onDestroy() {
        // All three receivers are expected to be registered by then, which happens on the first
        // onStartCommand.
        super.onDestroy();
        //销毁时释放焦点
        setReleaseAudioFocusManager();
        //注销广播接收者
        unregisterReceiver(lockReceiver);
        unregisterReceiver(netWorkStateReceiver);
        unregisterReceiver(headsetReceiver);
        //停止播放并释放资源
        mAudioServiceBinder.stop(true, false);
        // Frees the native player and nulls the field, so later binder calls see no player.
        mAudioServiceBinder.release();
        //注销 EventBus
        EventBus.getDefault().unregister(this);
        stopSelf();//停止自己服务
    }

    /**
     * 自定义 Binder，用于操作音频
     */
    public class AudioServiceBinder extends Binder implements IMusic {
        /**
         * 播放指定音频
         */
        @Override
        public void playAudio() {
            CommonMethod.setReceiver(false, false, true, false);
            //避免List<PlayListBean>为空导致空异常情况
            if (mArrayList == null || mArrayList.size() == 0) return;
            //释放以避免下一首时第一首未结束
            if (mMediaPlayer != null) {
                // The old player is released rather than reused so a previous track can't keep
                // playing; setMediaPlayer then creates a new one.
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            //获取指定位置的音频实体类
            PlayDetailListBean audioItem = detailListBeans.get(detail_list_index);
            //保存当前播放音频的信息，用于恢复
            SPUtils.getInstance().put(user_id + "_sp_music_id", audioItem.getId());
            // State 1 lasts until onPrepared calls start; pause and startOrPause treat this state
            // as a request to stop.
            musicPlayerState = 1;
            // The order matters: setMediaPlayer attaches the listeners before setDataSource and
            // prepareAsync run.
            try {
                //按照初始化->设置声音文件->准备的顺序
                setMediaPlayer();
                musicProxy = App.getMusicProxy(AudioPlayService.this);
                // The URL is routed through the local HttpProxyCacheServer, so the MP3 is fetched
                // and cached by the proxy rather than read directly by MediaPlayer.
                String proxyUrl = musicProxy.getProxyUrl(audioItem.getMp3());
                mMediaPlayer.setDataSource(proxyUrl);
                // prepareAsync returns at once; playback begins only when onPrepared fires.
                mMediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * 播放音频
         */
        @Override
        public void start() {
            // From state 0 a fresh track is prepared and click_pause is cleared; any other state
            // resumes the existing player.
            if (musicPlayerState == 0) {
                click_pause = false;
                //播放指定音频
                playAudio();
            } else {
                // Focus is requested again only if a pause or stop released it.
                setAudioFocusManager();
                CommonMethod.setReceiver(false, false, true, false);
                if (mMediaPlayer != null) {
                    // State 2 is set only when a player exists, but the broadcasts and
                    // notification below are sent either way.
                    musicPlayerState = 2;
                    mMediaPlayer.start();
                }
                //发送播放通知
                notifyListener("ACTION_START");
                // click false tells receivers this start did not come from a play/pause tap.
                notifyListener("ACTION_UPDATE_PLAY_BUTTON", false);
                sendNotification();
            }
        }

        /**
         * 音频暂停
         */
        @Override
        public void pause(boolean notifyComplete, boolean click) {
            // Cancels any pending request tagged "iMusicView", so a track list arriving after the
            // pause can't start playback.
            OkGoUtils.cancel("iMusicView");//防见缝插针的情况
            // While preparing, pausing becomes a stop, which resets the player and leaves state 0.
            if (musicPlayerState == 1) {
                //停止
                stop(notifyComplete, click);
            } else {
                // Focus is released before pausing, and start or startOrPause requests it again.
                setReleaseAudioFocusManager();
                if (mMediaPlayer != null) {
                    // State 3 is set only when a player exists; without one the call still
                    // refreshes the button and foreground state.
                    musicPlayerState = 3;
                    mMediaPlayer.pause();
                }
                // The click flag is passed through to receivers and stored in click_pause.
                notifyListener("ACTION_UPDATE_PLAY_BUTTON", click);
                //退出前台服务状态
                stopForeground(notifyComplete);
                // With notifyComplete false the notification is posted again after stopForeground,
                // keeping the panel up to date.
                if (!notifyComplete) {
                    sendNotification();
                }
            }
        }

        /**
         * 音频停止
         */
        @Override
        public void stop(boolean notifyComplete, boolean click) {
            // Focus is released before the player stops.
            setReleaseAudioFocusManager();
            // The pending track-list request is cancelled here too, so a stop can't be undone by a
            // late response.
            OkGoUtils.cancel("iMusicView");//防见缝插针的情况
            if (mMediaPlayer != null) {
                //需要具备的条件：prepared、start、pause、stop、playbackcompleted的状态
                mMediaPlayer.stop();
                mMediaPlayer.reset();
                // State 0 makes the next start or startOrPause prepare the track from scratch.
                musicPlayerState = 0;
            }
            // The button refresh and notification handling below run even when there is no player.
            notifyListener("ACTION_UPDATE_PLAY_BUTTON", click);
            //退出前台服务状态
            stopForeground(notifyComplete);
            // As in pause, notifyComplete true leaves the notification removed; false posts it
            // again.
            if (!notifyComplete) {
                sendNotification();
            }
        }

        /**
         * Toggles by state: preparing stops, stopped prepares the current track with click_pause
         * set, and otherwise the player is paused or resumed.
         */
        @Override
        public void startOrPause() {
            // A tap while preparing stops rather than pauses, with click true and the notification
            // kept.
            if (musicPlayerState == 1) {
                stop(false, true);
            } else if (musicPlayerState == 0) {
                click_pause = true;
                playAudio();
            } else {
                setAudioFocusManager();
                CommonMethod.setReceiver(false, false, true, false);
                if (mMediaPlayer != null) {
                    // A pending load counts as playing, so a tap during loading pauses and cancels
                    // the request instead of starting.
                    if (isPlaying() || musicPlayerState == 2 || isLoading) {
                        //暂停标识
                        musicPlayerState = 3;
                        //取消请求
                        OkGoUtils.cancel("iMusicView");//防见缝插针的情况
                        mMediaPlayer.pause();
                    } else {
                        musicPlayerState = 2;
                        mMediaPlayer.start();
                    }
                }
                //发送播放通知
                notifyListener("ACTION_UPDATE_PLAY_BUTTON", true);
                sendNotification();
            }
        }

        @Override//用于区分两者状态避免挂起加载引起数据命中
        public boolean getPauseForClick() {
            return AudioPlayService.this.click_pause;
        }

        @Override
        public int getMusicPlayerState() {
            return musicPlayerState;
        }

        /**
         * Moves one book back and loads it, wrapping from the first book to the last; with no
         * connection it pauses, drops the notification and shows a toast.
         */
        @Override
        public void playPre() {
            // The order below is pause, notification, focus, loading broadcast, index change and
            // then setData; mArrayList must be non-null because its size is read first.
            if (NetworkUtils.isConnected()) {
                if (mArrayList.size() > 0) {
                    // pause with notifyComplete false keeps the notification while the next book
                    // loads.
                    pause(false, false);
                    //发送播放通知
                    sendNotification();
                    setAudioFocusManager();
                    //发送加载通知
                    notifyListener("ACTION_LOADING", true);
                    //当前绘本的索引-1
                    if (mCurrentPosition > 0) {
                        // Example: with five books at position 3 this gives 2; from 0 the else
                        // branch wraps to 4.
                        mCurrentPosition--;
                    } else if (mCurrentPosition == 0) {
                        mCurrentPosition = mArrayList.size() - 1;
                    }
                    //播放音频
                    String info = "ACTION_PRE_NEXT";
                    // "ACTION_PRE_NEXT" is broadcast through the one-argument notifyListener, so
                    // receivers get the track that was playing, and setData then resets the track
                    // index and requests the new book.
                    setData(info);
                } else {
                    ToastUtils.show(getString(R.string.music_list_empty_tip_2));
                }
            } else {
                // Dropping the notification and showing a toast is all that happens without a
                // connection; the position is not changed.
                pause(true, true);
                ToastUtils.show(R.string.net_disconnect);
            }
        }

        /**
         * Same as playPre in the other direction, except that pause and the focus request run
         * before the list is checked for being empty.
         */
        @Override
        public void playNext() {
            if (NetworkUtils.isConnected()) {
                // mArrayList must be non-null here, because its size is read right after the
                // pause.
                pause(false, false);
                setAudioFocusManager();
                if (mArrayList.size() > 0) {
                    //发送加载通知
                    notifyListener("ACTION_LOADING", true);
                    //当前绘本索引+1
                    if (mCurrentPosition < mArrayList.size() - 1) {
                        mCurrentPosition++;
                    } else if (mCurrentPosition == mArrayList.size() - 1) {
                        // Example: with five books at position 4 this wraps to 0; from position 2
                        // the branch above gives 3.
                        mCurrentPosition = 0;
                    }
                    //播放音频
                    String info = "ACTION_PRE_NEXT";
                    // Also reached from the completion listener in MODE_ALL_REPEAT, so at the end
                    // of the last book playback continues with the first.
                    setData(info);
                } else {
                    ToastUtils.show(getString(R.string.music_list_empty_tip_2));
                }
            } else {
                pause(true, true);
                ToastUtils.show(R.string.net_disconnect);
            }
        }

        /**
         * Resumes the saved book and track: the book list is reloaded, the saved book id selects
         * the position, and setListen later restores the saved track from the fresh list.
         */
        @Override
        public void playMusic() {
            // A null or empty list only shows a toast.
            ArrayList<PlayListBean> arrayList = (ArrayList) SPUtil.getPlayList();//缓存播放数据列表
            mArrayList = arrayList;
            if (arrayList != null && arrayList.size() > 0) {
                // The ids come from the per-user keys that setData and playAudio write.
                int book_id = SPUtils.getInstance().getInt(user_id + "_sp_book_id");//播放数据绘本ID
                int music_id = SPUtils.getInstance().getInt(user_id + "_sp_music_id");//播放绘本数据音频ID
                // A saved id that matches no book leaves mCurrentPosition unchanged.
                setCurrentPlayListIndex(book_id);
                //设置当前绘本内点击音频所处下标
                setCurrentDetailListIndex(music_id);
                // Needed because setData resets detail_list_index to 0, so without this flag
                // setListen would start the book at its first track.
                restoreSavedTrack = true;
                //加载当前绘本并播放
                setData("ACTION_LOADING");
            } else {
                ToastUtils.show(R.string.music_list_empty_tip_2);
            }
        }

        /**
         * 释放资源，用于销毁前完全停止
         */
        @Override
        public void release() {
            // Safe to call repeatedly: the player is nulled after release, so a second call does
            // nothing.
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        }

        /**
         * 音频是否在播放
         */
        @Override
        public boolean isPlaying() {
            // false without a player, so callers need no null check.
            return (mMediaPlayer != null ? mMediaPlayer.isPlaying() : false);
        }

        /**
         * 切换播放模式
         */
        @Override
        public void switchPlayMode() {
            // Any value other than the two modes stays unchanged but is still saved.
            switch (playMode) {
                case Constant.MODE_SINGLE_REPEAT:
                    playMode = Constant.MODE_ALL_REPEAT;
                    break;
                case Constant.MODE_ALL_REPEAT:
                    playMode = Constant.MODE_SINGLE_REPEAT;
                    break;
            }
            // The new mode is read by the completion listener at the end of the next book.
            savePlayModeToSp();//断点存储播放模式 保留
        }

        /**
         * 返回当前播放模式
         *
         * @return int
         */
        @Override
        public int getPlayMode() {
            return playMode;
        }

        /**
         * 点击列表
         */
        @Override
        public void clickList(int current) {
            // Pauses while keeping the notification, then starts loading the chosen book.
            pause(false, false);
            // The argument is matched against picture_book_id, so despite its name it must be a
            // book id, not a list index.
            setCurrentPlayListIndex(current);
            setData("ACTION_LOADING");
        }

        /**
         * 播放音频长度
         */
        @Override
        public long getDuration() {
            // MediaPlayer reports milliseconds; 0 is returned when there is no player.
            return mMediaPlayer != null ? mMediaPlayer.getDuration() : 0;
        }

        //获取绘本
        @Override
        public PlayListBean getPlayListItem() {
            // Assumes mArrayList is set and mCurrentPosition is within it.
            return mArrayList.get(mCurrentPosition);
        }

        //获取音频
        @Override//避免空异常导致的Crash发生
        public PlayDetailListBean getDetailListItem() {
            return detailListBeans != null && detailListBeans.size() > 0 ?
                    detailListBeans.get(detail_list_index) : null;
        }

        @Override
        public void setPlayList(ArrayList<PlayListBean> list) {
            mArrayList = list;
        }

        @Override
        public void setDetailList(ArrayList<PlayDetailListBean> list) {
            detailListBeans = list;
        }

        @Override
        public int getPlayListSize() {
            return mArrayList == null ? 0 : mArrayList.size();
        }

        @Override
        public int getDetailListSize() {
            return detailListBeans == null ? 0 : detailListBeans.size();
        }

        @Override
        public void setCurrentPlayListIndex(int book_id) {
            // Linear scan where the last matching book wins; no match leaves mCurrentPosition
            // unchanged, and mArrayList must be non-null.
            for (int i = 0; i < mArrayList.size(); i++) {
                if (book_id == mArrayList.get(i).getPicture_book_id()) {
                    mCurrentPosition = i;
                }
            }
        }

        @Override
        public void setCurrentPosition(int current) {
            mCurrentPosition = current;
        }

        @Override
        public int getCurrentPlayListIndex() {
            return mCurrentPosition;
        }

        @Override
        public void setCurrentDetailListIndex(int music_id) {
            // Works on the currently loaded detail list, if any. The last match wins, and no match
            // leaves the index unchanged.
            for (int i = 0; i < getDetailListSize(); i++) {
                if (music_id == detailListBeans.get(i).getId()) {
                    detail_list_index = i;
                }
            }
        }

        @Override
        public int getCurrentDetailListIndex() {
            return detail_list_index;
        }

        //网络状态
        @Override
        public NetWorkStateReceiver getNetWorkStateReceiver() {
            return netWorkStateReceiver;
        }

        /**
         * 首次来自main
         */
        @Override
        public void first_main() {
            //服务中的播放器尚未创建
            if (mMediaPlayer == null) {
                // Without a player the current book's track list is requested directly, without
                // setData, so detail_list_index keeps its value and setListen can restore the
                // track.
                if (NetworkUtils.isConnected()) {
                    notifyListener("ACTION_LOADING", false);
                    // mArrayList and mCurrentPosition are expected to be set by onStartCommand's
                    // "main" branch.
                    musicPresenter.getListenDetailBean(mArrayList.get(mCurrentPosition).getPicture_book_id());
                } else {
                    ToastUtils.show(getString(R.string.net_disconnect));
                }
            } else {
                // If the last change was a tap and the player is paused or stopped, the book is
                // reloaded; while preparing or playing nothing happens.
                if (click_pause) {
                    // State 3 also reloads the list here, and setListen then resumes the paused
                    // player when the saved track is found.
                    if (musicPlayerState == 3 ||
                            musicPlayerState == 0) {
                        notifyListener("ACTION_LOADING", false);
                        musicPresenter.getListenDetailBean(mArrayList.get(mCurrentPosition).getPicture_book_id());
                    }
                } else {
                    // Without a tap the player state decides through startMusic.
                    startMusic();
                }
            }
        }

        /**
         * 首次来自other
         */
        @Override
        public void first_other() {
            // Without a player the saved book and track are restored through playMusic, but only
            // when connected.
            if (mMediaPlayer == null) {//服务中的播放器没有被创建
                if (NetworkUtils.isConnected()) playMusic();
                else ToastUtils.show(getString(R.string.net_disconnect));
            } else {//服务中的播放器已经被创建
                // An existing player is resumed or restarted according to its state.
                startMusic();
            }
        }

        //根据播放器状态继续播放
        private void startMusic() {
            // Resuming from pause; state 0 restores the saved track instead, and states 1 and 2
            // only repeat the start broadcasts so the UI catches up.
            if (musicPlayerState == 3) {//暂停状态下继续播放
                start();
            } else if (musicPlayerState == 0) {//播放结束或初始状态下点击播放暂停
                playMusic();
            } else {
                // click false marks these broadcasts as not coming from a tap.
                notifyListener("ACTION_START");
                notifyListener("ACTION_UPDATE_PLAY_BUTTON", false);
            }
        }

        /**
         * 返回 MediaPlayer 对象
         *
         * @return MediaPlayer
         */
        @Override
        public MediaPlayer getMediaPlayer() {
            return mMediaPlayer;
        }

        /**
         * 关闭通知
         */
        @Override
        public void stopMusicForeground() {
            // Removes the notification along with the foreground state without touching playback.
            stopForeground(true);
        }
    }

    /**
     * Called with a book's track list; it saves the list, chooses which track to play and starts
     * or resumes playback through the binder.
     */
    @Override
    public void setListen(ArrayList<PlayDetailListBean> playDetailListBeans) {
        detailListBeans = playDetailListBeans;
        // setData resets the index to 0 before its request. A value above zero therefore only
        // survives a request issued without setData, as first_main does. It is then matched
        // against the saved track id, as is every list requested by playMusic.
        boolean restore = restoreSavedTrack;
        restoreSavedTrack = false;
        // The saved track is looked up only when a restore was asked for or the index was already
        // past 0; otherwise the book starts at its first track through notificationView.
        if (detail_list_index > 0 || restore) {
            //如果已保存的音频ID在列表中，就复位到该ID对应的音频下标
            int music_id = SPUtils.getInstance().getInt(user_id + "_sp_music_id", -1);
            // A saved id below 0 falls back to the first track.
            if (music_id >= 0) {
                boolean isSetDetail = false;
                // The first matching track wins because of the break below.
                for (int i = 0; i < detailListBeans.size(); i++) {
                    if (music_id == detailListBeans.get(i).getId()) {
                        isSetDetail = true;
                        detail_list_index = i;
                        // Example: with a saved id 42 at index 3 and the player stopped, a restore
                        // from playMusic loads the cover and plays track 3, a first_main request
                        // plays it directly, and a paused player resumes instead.
                        if (!mAudioServiceBinder.isPlaying()) {
                            if (musicPlayerState == 3) {
                                mAudioServiceBinder.start();
                            } else if (musicPlayerState == 0) {
                                // Only a restore reloads the cover image; a first_main request
                                // goes straight to playAudio.
                                if (restore) notificationView(); else mAudioServiceBinder.playAudio();
                            }
                            // States 1 and 2 without audible playback only get this button
                            // refresh.
                            notifyListener("ACTION_UPDATE_PLAY_BUTTON", true);
                        } else {
                            notifyListener("ACTION_UPDATE_PLAY_BUTTON", false);
                        }
                        break;
                    }
                }
                // A saved track that is no longer in the list falls back to the first track.
                if (!isSetDetail) {
                    detail_list_index = 0;
                    notificationView();
                }
            } else {
                // The saved id is below 0 here, so the first track plays.
                detail_list_index = 0;
                notificationView();
            }
        } else {
            // The plain path, for example after setData, plays the track at index 0.
            notificationView();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void netEvent(EventNet eventNet) {

    }

    @Override
    public void setListenList(ArrayList<PlayListBean> demoDataList) {
        //暂时不用
    }

    @Override
    public void setEmpty() {// 为空默认显示图片 播放无效
        // The broadcast also clears isLoading and carries the current track if a list is loaded.
        errorMessage = getString(R.string.music_list_empty_tip);
        notifyListener("ACTION_ERROR");
    }

    @Override
    public void getError(String error) {// 错误默认显示图片 播放无效
        // The broadcast carries this fixed text, not the error argument.
        errorMessage = "数据加载失败,即将切换到下一首";
        notifyListener("ACTION_ERROR");
    }

    /**
     * Loads the cover of the current book and starts the current track; playback does not wait for
     * the image.
     */
    private void notificationView() {
        // The placeholder and error images are only shown by the target's own callbacks;
        // icon_bitmap changes only on success, so a failed load keeps the previous cover.
        Glide.with(this).asBitmap()
                .load(mArrayList.get(mCurrentPosition).getCover_img())
                .apply(new RequestOptions().placeholder(R.mipmap.icon_logo).error(R.mipmap.icon_logo))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The bitmap is used the next time sendNotification runs, for example when
                        // the track is prepared.
                        icon_bitmap = resource;
                    }
                });
        //播放当前音频
        mAudioServiceBinder.playAudio();
    }

    /**
     * Opens LockActivity when the screen turns off while audio is playing; a paused or stopped
     * player is left alone.
     */
    class LockReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //如果监听到的是屏幕灭屏事件
            if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                //判断如果正在播放
                if (mAudioServiceBinder.isPlaying()) {
                    //如果在播放时，锁住屏幕，就跳转到锁屏的 Activity
                    Intent lockIntent = new Intent(AudioPlayService.this, LockActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a
                    // service context rather than from an activity.
                    lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(lockIntent);
                }
            }
        }
    }
}
