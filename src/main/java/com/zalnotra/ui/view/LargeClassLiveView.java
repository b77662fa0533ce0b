/*
 * Plays a live class stream inside a RelativeLayout. An IjkMediaPlayer renders a network stream
 * into a SurfaceView, while the surrounding views show a loading spinner, a status text, a
 * placeholder board and an IM/chat area. setActivity must be called first, because it inflates the
 * layout and looks up every child view that the other public methods use. Sizes are derived from
 * the screen as a 16:9 video box plus side panels, then recomputed once the real width is
 * measured. onPlayLive and the player callbacks share the isPlay, isPause and isDelClassBegin
 * flags, which prevent double starts and drive retries after errors.
 */
package com.zalnotra.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talmeno.tools.ScreenScale;
import com.zalnotra.R;
import com.zalnotra.room.RoomControler;
import com.zalnotra.room.RoomInfo;
import com.zalnotra.room.RoomSession;
import com.zalnotra.tools.NavigationBarHeightUtil;
import com.zalnotra.tools.SkinTool;
import com.zalnotra.tools.Tools;
import com.zalnotra.ui.activity.LargeClassRoomActivity;
import com.zalnotra.ui.live.TKLiveChatQAContainer;
import com.velmeren.room.TKRoomManager;

import java.io.IOException;

import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class LargeClassLiveView extends RelativeLayout implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnErrorListener {

    public Context mContext;
    /**
     * Width in pixels of the 16:9 video box computed in initView(int); the IM panel, the board and
     * the status centering are all derived from it.
     */
    public int mVideoWid;
    public SurfaceView surfaceView;
    public LinearLayout llLiveStatus;
    public TextView tvLiveStatus;
    public ImageView loadingImageView;
    public TextView tv_load;
    public RelativeLayout rl_loadding;
    public View contentView;
    public RelativeLayout rlIm;
    public RelativeLayout rlLiveTeabg;
    public View v_bg;
    public ImageView ivTeaBg;
    /**
     * Set by setActivity. Values 2 and 4 put the IM panel on the left, hide the board background
     * and center the status across the whole video; any other value aligns the IM panel right.
     */
    public int mLayoutState;
    /**
     * Reset to zero when onInfo sees what == 3; nothing else in this class changes it.
     */
    public int connectionCount;
    /**
     * Becomes true after onStatus(false); while it is true, later onStatus calls return
     * immediately until onPlayLive resets it.
     */
    public boolean isDelClassBegin;
    public boolean isTeaClassBegin;
    /**
     * True while a player is being started, so a second onPlayLive is ignored until onInfo,
     * onError, onPauseLive or onRelease clears it.
     */
    public boolean isPlay;
    public boolean isPause;
    public LargeClassRoomActivity largeClassRoomActivity;
    /**
     * Delay in milliseconds before the next reconnect in onError; it cycles 1000, 2000, 4000, then
     * back to 1000.
     */
    public int delayMillis = 1000;
    public IjkMediaPlayer mMediaPlayer;
    /**
     * One-shot flag: onError consumes it for an immediate retry and then clears it.
     */
    public boolean isClickClassbegin;
    public int toolBarHeight;
    public int wid, hid;
    public int xmHei;
    public TKLiveChatQAContainer container;
    private SurfaceHolder.Callback mSurfaceCallback;

    public LargeClassLiveView(Context context) {
        this(context, null);
    }

    public LargeClassLiveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only sets full-size layout params; inflation waits for setActivity so that mLayoutState is
     * known before the first layout pass.
     */
    public LargeClassLiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.setLayoutParams(layoutParams);
        this.mContext = context;
    }

    private void initView(Context context) {
        // Inflating with this as the root attaches the layout directly as children of this view.
        contentView = LayoutInflater.from(context).inflate(R.layout.tk_layout_large_class_live, this);
        surfaceView = (SurfaceView) contentView.findViewById(R.id.sv_live);
        v_bg = contentView.findViewById(R.id.v_bg);
        ivTeaBg = (ImageView) contentView.findViewById(R.id.iv_live_teabg);
        rlLiveTeabg = (RelativeLayout) contentView.findViewById(R.id.rl_live_teabg);
        llLiveStatus = (LinearLayout) contentView.findViewById(R.id.ll_live_status);
        tvLiveStatus = (TextView) contentView.findViewById(R.id.tv_live_status);
        loadingImageView = (ImageView) contentView.findViewById(R.id.loadingImageView);
        SkinTool.getmInstance().setLoadingSkin(mContext, loadingImageView);
        tv_load = (TextView) contentView.findViewById(R.id.tv_load);
        rlIm = (RelativeLayout)contentView.findViewById(R.id.rl_im);
        rl_loadding = (RelativeLayout)contentView.findViewById(R.id.rl_loadding);

        // Posting defers the size calculation to the message queue so it runs after this call
        // returns; the screen width is only a first estimate that is corrected later.
        rl_loadding.post(new Runnable() {
            @Override
            public void run() {
                initView(ScreenScale.getScreenWidth());
            }
        });

        //设置SurfaceView透明
        surfaceView.getHolder().setFormat(PixelFormat.TRANSPARENT);
        //将SurfaceView置于顶层
        surfaceView.setZOrderMediaOverlay(true);
        // Initial state: the status text reads as if the teacher has opened the class, the video
        // surface is hidden and the placeholders are shown.
        onStatus(true);
        onLiveViewState(false);
    }

    /**
     * 刷新界面尺寸
     * @param wid
     */
    private void initView(int wid) {
        // Worked example for a 1920x1080 screen: toolBarHeight 102, mVideoWid 1738, free_wid 91,
        // video height 977, free_hid 0.
        this.wid = wid;
        hid = ScreenScale.getScreenHeight();
        // On this one model, the height is adjusted by a fixed amount and by the current
        // navigation bar height.
        if(("MI PAD 4").equals(Build.MODEL)){//针对小米平板特殊情况，去掉下方虚拟键部分
            xmHei = NavigationBarHeightUtil.getCurrentNavigationBarHeight((Activity) mContext);
            hid += 96;
            hid = hid - xmHei;
        }
        // Integer steps for width 1920: 1920/7=274, *3=822, /4=205, *0.5=102.5, which truncates to
        // 102.
        toolBarHeight = (int)(wid/7*3 / 4 * 0.5);//toolbar 高度
        // Widest 16:9 box that fits the height left under the toolbar, capped at the screen width:
        // (1080-102)*16/9=1738, which is below 1920.
        int new_wid = (hid - toolBarHeight) * 16 / 9 > wid ? wid : (hid - toolBarHeight) * 16 / 9;
        int free_wid = (wid - new_wid) / 2;
        mVideoWid = (hid - toolBarHeight) * 16 / 9 > wid ? wid :(hid - toolBarHeight) * 16 / 9;
        //IM 区域按比例缩放
        int wid_im = mVideoWid / 4;
        // The IM panel is a quarter of the video width, and its top part follows the room's
        // height/width ratio; with a 3:4 ratio, 434 gives 3*434/4=325.
        int hid_im = RoomInfo.getInstance().getHid_ratio() * wid_im / RoomInfo.getInstance().getWid_ratio();

        //直播视频尺寸
        RelativeLayout.LayoutParams surViewParams = (RelativeLayout.LayoutParams) surfaceView.getLayoutParams();
        surViewParams.width = mVideoWid;
        surViewParams.height = mVideoWid * 9 /16;
        surfaceView.setLayoutParams(surViewParams);

        //直播背景
        RelativeLayout.LayoutParams vBgParams = (RelativeLayout.LayoutParams) v_bg.getLayoutParams();
        vBgParams.width = mVideoWid;
        vBgParams.height = mVideoWid * 9 /16;
        v_bg.setLayoutParams(vBgParams);

        //工具条top
        int free_hid = ((hid - toolBarHeight)* 16 / 9 > wid) ? (hid - toolBarHeight - surViewParams.height) / 2 : 0;


        //IM
        RelativeLayout.LayoutParams imParams = (RelativeLayout.LayoutParams) rlIm.getLayoutParams();
        imParams.width = mVideoWid/4;
        // The IM panel fills the rest of the video height below the ratio-sized top strip, e.g.
        // 977-325=652 high with a 325 top margin.
        imParams.height = surViewParams.height - hid_im;
        imParams.topMargin =hid_im + free_hid;
        imParams.rightMargin = free_wid;
        // In layouts 2 and 4 the IM panel sits on the left with no background, and the board is
        // hidden.
        if (mLayoutState == 4 || mLayoutState == 2) {
            rlIm.setBackground(null);
            rlLiveTeabg.setVisibility(View.GONE);
            imParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else {
            imParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        rlIm.setLayoutParams(imParams);

        //老师布局黑板背景
        RelativeLayout.LayoutParams rlTeaBgParams = (RelativeLayout.LayoutParams) rlLiveTeabg.getLayoutParams();
        // The board occupies the right quarter column above the IM panel; its left margin is
        // 434*3+91=1393 in the 1920 example.
        rlTeaBgParams.width = imParams.width ;
        rlTeaBgParams.height = hid_im;
        rlTeaBgParams.rightMargin = free_wid;
        rlTeaBgParams.leftMargin = mVideoWid/4 * 3 + free_wid;
        rlTeaBgParams.topMargin = free_hid;

        //黑板上的占位图
        RelativeLayout.LayoutParams ivtTeabgParams = (RelativeLayout.LayoutParams) ivTeaBg.getLayoutParams();
        ivtTeabgParams.width = imParams.width;
        ivtTeabgParams.height = hid_im*3/5;

        final int finalFree_wid1 = free_wid;
        // Posted again so that getMeasuredWidth of the status and loading views is available when
        // centering them.
        llLiveStatus.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams statuParams = (RelativeLayout.LayoutParams) llLiveStatus.getLayoutParams();
                RelativeLayout.LayoutParams loadParams = (RelativeLayout.LayoutParams) rl_loadding.getLayoutParams();

                // Centers on the middle of the video in layouts 2 and 4; otherwise centers on
                // three eighths of its width, the middle of the area left of the IM column.
                if (mLayoutState == 4 || mLayoutState == 2) {
                    //状态信息
                    statuParams.leftMargin = finalFree_wid1 + mVideoWid / 2 - llLiveStatus.getMeasuredWidth() / 2;
                    //loading菊花
                    loadParams.leftMargin = finalFree_wid1 + mVideoWid / 2 - rl_loadding.getMeasuredWidth() / 2;
                } else {
                    //状态信息
                    statuParams.leftMargin = finalFree_wid1 + mVideoWid / 8 * 3 - llLiveStatus.getMeasuredWidth() / 2;
                    //loading菊花
                    loadParams.leftMargin = finalFree_wid1 + mVideoWid / 8 * 3 - rl_loadding.getMeasuredWidth() / 2;
                }

                llLiveStatus.setLayoutParams(statuParams);
                rl_loadding.setLayoutParams(loadParams);

                // If the measured width differs from the estimate by more than 10px, the layout is
                // recomputed with the real width; this repeats until the two agree.
                if(contentView.getWidth() > 100 && Math.abs(wid - contentView.getWidth()) >10){
                    initView(contentView.getWidth());
                }
            }
        });
    }

    /**
     * 正在加载中
     */
    public void isVideoLoadding(boolean is) {
        // While loading, the status text hides and the spinner shows; the board is shown with it
        // except in layout 4.
        rl_loadding.setVisibility(is ? View.VISIBLE : View.GONE);
        rlLiveTeabg.setVisibility(is && mLayoutState  != 4 ? View.VISIBLE : View.GONE);
        tvLiveStatus.setVisibility(is ?  View.GONE : View.VISIBLE);
    }

    /**
     * 直播状态显示
     */
    public void liveStatus(boolean isVisible){
        llLiveStatus.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * 课程开始结束响应的操作
     *
     * @param isTeacherOpen
     */
    public void onStatus(boolean isTeacherOpen) {
        // Once the class has been marked as ended, this method does nothing until onPlayLive
        // resets isDelClassBegin.
        if (isDelClassBegin) {
            return;
        }
        isDelClassBegin = !isTeacherOpen;
        if (isDelClassBegin) {
            surfaceView.setVisibility(View.GONE);
        }
        tvLiveStatus.setText(mContext.getString(isTeacherOpen ? R.string.live_statue1 : R.string.live_statue2));
    }

    /**
     * Must be called before any other method, because it stores the layout mode and then inflates
     * and looks up all child views.
     */
    public void setActivity(LargeClassRoomActivity largeClassRoomActivity, int mLayoutState){
        this.largeClassRoomActivity = largeClassRoomActivity;
        this.mLayoutState = mLayoutState;
        initView(mContext);
    }

    /**
     * 当前视频的状态
     * @param state
     */
    public void onLiveViewState(boolean state) {
        // True shows the video surface and hides every placeholder; false reverses this, but the
        // board stays hidden in layouts 2 and 4.
        surfaceView.setVisibility(state ? View.VISIBLE : View.GONE);
        rlLiveTeabg.setVisibility(state || mLayoutState == 4  || mLayoutState == 2 ? View.GONE : View.VISIBLE);
        ivTeaBg.setVisibility(state ? View.GONE : View.VISIBLE);
        v_bg.setVisibility(state ? View.GONE : View.VISIBLE);
        llLiveStatus.setVisibility(state ? View.GONE : View.VISIBLE);
    }

    /**
     * 老师开始上课,学生点击了上课
     */
    public void setOnClickClassBegin(boolean isClassBegin) {
        isClickClassbegin = isClassBegin;
    }

    public void onPlayLive(final String uri, boolean isTeacherOpen) {
        // An empty or null URI leaves the current state untouched.
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        try {
            if (isPlay) {
                return;
            }
            // Starting playback clears the ended flag so that onStatus can react again.
            isDelClassBegin = false;//不是结束直播状态
            isPlay = true;
            //上课中提示信息
            tv_load.setText(mContext.getResources().getString(isTeacherOpen ? R.string.help_loading : R.string.please_be_patient));
            isVideoLoadding(true);//菊花转起来
            liveStatus(false);
            // A new player is created on every start; all options are set before prepareAsync.
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
            }
            mMediaPlayer = new IjkMediaPlayer();
            IjkMediaPlayer.native_setLogLevel(3);
            mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0);
            mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1);
            mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 1);
            mMediaPlayer.setOption(4, "start-on-prepared", 0);
            mMediaPlayer.setOption(1, "http-detect-range-support", 0);
            mMediaPlayer.setOption(2, "skip_loop_filter", 48);
            mMediaPlayer.setOption(2, "skip_loop_filter", 8);
            mMediaPlayer.setOption(1, "analyzemaxduration", 100L);
            mMediaPlayer.setOption(1, "probesize", 10240L);
            mMediaPlayer.setOption(1, "flush_packets", 1L);
            mMediaPlayer.setOption(4, "packet-buffering", 0L);
            mMediaPlayer.setOption(4, "framedrop", 1L);

            mMediaPlayer.setOnPreparedListener(this);//如下函数onPrepared，准备完毕调用
            mMediaPlayer.setOnInfoListener(this);//如下函数onInfo,播放状态改变
            mMediaPlayer.setOnErrorListener(this);//如下函数onError,遇到异常。
            mMediaPlayer.setDisplay(surfaceView.getHolder());//将视频播放控件和播放器对接
            // When the surface is recreated or resized, it is rebound to the current player so
            // rendering continues on the new holder.
            if (mSurfaceCallback != null) {
                surfaceView.getHolder().removeCallback(mSurfaceCallback);
            }
            mSurfaceCallback = new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder surfaceHolder) {
                }

                @Override
                public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
                    if (mMediaPlayer != null) {
                        mMediaPlayer.setDisplay(surfaceHolder);
                    }
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                }
            };
            surfaceView.getHolder().addCallback(mSurfaceCallback);
            mMediaPlayer.setDataSource(mContext, Uri.parse(uri), null);
            // Returns at once; onPrepared, onInfo or onError reports the outcome later on this
            // listener.
            mMediaPlayer.prepareAsync();//异步准备
        } catch (IOException e) {
            e.printStackTrace();
            isPlay = false;
            isVideoLoadding(false);
        }
    }

    public void onPauseLive() {
        // Releases the player and drops the surface below other overlays, so resume has to build a
        // new player.
        isPause = true;
        isPlay = false;
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        surfaceView.setZOrderMediaOverlay(false);//将surfaceView不置于顶层
        surfaceView.setVisibility(View.GONE);
    }

    public void onResumeLive() {
        // A new stream is only started if onPauseLive ran before; otherwise only the surface is
        // made visible again.
        if (isPause) {
            onPlayLive(RoomInfo.getInstance().getLiveRtmp(), false);
        }
        surfaceView.setVisibility(View.VISIBLE);
        surfaceView.setZOrderMediaOverlay(true);//将surfaceView置于顶层
        isPause = false;
    }

    /**
     * 准备完毕调用
     * @param iMediaPlayer
     */
    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // Playback is started explicitly here, which matches start-on-prepared being set to 0 in
        // onPlayLive.
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
        rl_loadding.setVisibility(GONE);//打开播放器了，就关闭特效菊花
    }

    /**
     * 播放状态改变
     *
     * @param iMediaPlayer
     * @param what 3,准备开始了，这时当然可以关闭loading
     * @param i1
     * @return
     */
    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int i1) {
        // Only what == 3 switches from the loading view to the live video and clears isPlay and
        // the reconnect counter.
        if (what == 3) {
            isVideoLoadding(false);
            onLiveViewState(true);
            isPlay = false;
            connectionCount = 0;
        }
        return false;
    }

    /**
     * 遇到异常。
     * @param iMediaPlayer
     * @param what
     * @param i1
     * @return
     */
    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int i1) {
        // Clearing isPlay first is what lets the onPlayLive retries below get past their guard.
        isPlay = false;
        isVideoLoadding(false);
        onLiveViewState(false);
        // A student-initiated class start is retried once, immediately, whatever the error.
        if (isClickClassbegin) {//无论时什么原因，如果是学生主动点击了上课按钮，那么久继续尝试上课
            onPlayLive(RoomInfo.getInstance().getLiveRtmp(), false);
            isClickClassbegin = false;
        }
        // For this error code, the status depends on whether the network is reachable.
        if (what == -10000) {
            if (Tools.isNetworkAvailable(mContext)) {
                onStatus(!isTeaClassBegin);//嗯，有网络
                onLiveViewState(false);
                //如果正在上课，延时后重新拉流
                if (RoomSession.isClassBegin) {
                    rl_loadding.setVisibility(View.VISIBLE);
                    llLiveStatus.setVisibility(View.GONE);
                    rl_loadding.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The retry is skipped if the Activity is finishing; the cast assumes
                            // this view was created with an Activity context.
                            if (mContext != null && !((Activity) mContext).isFinishing()) {
                                onPlayLive(RoomInfo.getInstance().getLiveRtmp(), false);
                                // The delay is advanced after the retry runs, so successive
                                // failures wait 1000, 2000, 4000, then 1000 ms again.
                                delayMillis = (delayMillis == 1000) ? 2000 : (delayMillis == 2000) ? 4000 : 1000;
                            }
                        }
                    }, delayMillis);
                }
            } else {
                //没网络，显示网络错误提示
                onLiveViewState(false);
                // With no network, the status text shows the network error message.
                tvLiveStatus.setText(mContext.getString(R.string.live_statue3));
            }
        }
        return false;
    }

    public void onRelease() {
        // Releases the player, clears isPlay so a later onPlayLive can start, and hides the
        // spinner.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        isPlay = false;
        isVideoLoadding(false);
    }

    /**
     * IM 区域显示
     * @param im
     */
    public void setImView(RelativeLayout im) {
        // Nothing is attached when the room does not show the IM list.
        if (! RoomControler.isShowImList())
            return;

        // The view is detached from its current parent first, because a view can only have one
        // parent when it is added.
        ViewParent parent = im.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            viewGroup.removeView(im);
        }

        JSONObject roomProperties = TKRoomManager.getInstance().getRoomProperties();
        // Room layout 3 wraps the chat in a shared chat/QA container, which is added to rlIm only
        // while rlIm is empty.
        if (roomProperties != null && 3 == roomProperties.optInt("roomlayout")) {
            if (container == null) {
                container = new TKLiveChatQAContainer(mContext);
            }
            container.setChatView(im);
            if (rlIm != null && rlIm.getChildCount() == 0) {
                rlIm.addView(container);
            }
        } else  {
            // Other layouts place the chat view directly in the IM panel.
            rlIm.addView(im);
        }
    }

    public void setLeftChatQAContainer(RelativeLayout parent, RelativeLayout chatView) {
        // The chat view is first detached from its current parent; it is only placed into the
        // container when the container is first created here.
        ViewParent parentMain = chatView.getParent();
        if (parentMain != null && parentMain instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parentMain;
            viewGroup.removeView(chatView);
        }

        if (container == null) {
            container = new TKLiveChatQAContainer(mContext);
            container.setChatView(chatView);
        }

        parent.addView(container);
        // The container fills the given parent.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        container.setLayoutParams(params);
    }
}
