/*
 * Keeps a single shared cache of WebRTC SurfaceViewRenderer views, each mapped to the peer it
 * currently shows, so video views are reused rather than recreated. getRenderer returns a renderer
 * already bound to the requested peer or one marked free, detaches it from its old parent and
 * makes it visible, creating and initialising a new one only when none fits. The local user's peer
 * id is always stored as "main". onClearSurfaceViewPeerid hands a renderer back to the free pool,
 * or drops it from the cache and releases it when paging is on, and onSetRadius clips a view to a rounded outline.
 */
package com.zalnotra.tools;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import com.zalnotra.ui.view.videoViewPage.VideoViewPagerManager;
import com.velmeren.room.TKRoomManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.tkwebrtc.EglBase;
import org.tkwebrtc.RendererCommon;
import org.tkwebrtc.SurfaceViewRenderer;

/**
 * 音视频工具类缓存音视频
 *
 */

public class TkVideoViewCatchUtils {
    public static TkVideoViewCatchUtils mInstance;
    /**
     * Value per renderer: a peer id, "main" for the local user, or an empty string meaning free
     * for reuse.
     */
    public HashMap<SurfaceViewRenderer, String> rendererArrayList = new HashMap<>();//缓存

    private EglBase mRootEglBase;

    /**
     * Created lazily under the class lock, so concurrent first calls share one instance.
     */
    public static TkVideoViewCatchUtils getmInstance() {
        synchronized (TkVideoViewCatchUtils.class) {
            if (mInstance == null) {
                mInstance = new TkVideoViewCatchUtils();
            }
        }
        return mInstance;
    }

    /**
     * Every renderer shares one lazily created EglBase context and is built on the application
     * context rather than the caller's, scaled to fit while keeping aspect ratio.
     */
    private SurfaceViewRenderer onCreateSurfaceView(Context context) {
        SurfaceViewRenderer render = new SurfaceViewRenderer(context.getApplicationContext());
        if (mRootEglBase == null) {
            mRootEglBase = EglBase.create();
        }
        render.init(mRootEglBase.getEglBaseContext(), null);
        render.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
        return render;
    }

    public SurfaceViewRenderer getRenderer(Context context, String peerId) {
        synchronized (this) {
            // Maps the local user to "main" so lookups match the entries onPutPerrid and earlier
            // calls stored for them.
            if (peerId.equals(TKRoomManager.getInstance().getMySelf().peerId)) {
                peerId = "main";
            }
            if (rendererArrayList.size() > 0) {//个数
                Iterator iter = rendererArrayList.keySet().iterator();
                while (iter.hasNext()) {
                    SurfaceViewRenderer key = (SurfaceViewRenderer) iter.next();
                    // A free entry is only taken when no renderer is already bound to the peer;
                    // TextUtils.isEmpty also accepts null values. With {A:"", B:"p2"}
                    // and peer "p2", B is returned. Changing the value of an
                    // existing key is not a structural change, so it doesn't disturb the iterator.
                    if (key != null && ((TextUtils.isEmpty(rendererArrayList.get(key)) && !rendererArrayList.containsValue(peerId)) || peerId.equals(rendererArrayList.get(key)))) {
                        rendererArrayList.put(key, peerId);
                        // Detaching lets the caller add the view to a new parent; adding a view
                        // that already has a parent throws IllegalStateException.
                        removeSelfFromParent(key);
                        if (key.getVisibility() != View.VISIBLE) {
                            key.setVisibility(View.VISIBLE);
                        }
                        return key;
                    }
                }
                // 没有空闲或同一用户的缓存时新建
                SurfaceViewRenderer render = onCreateSurfaceView(context);
                rendererArrayList.put(render, peerId);
                if (render.getVisibility() != View.VISIBLE) {
                    render.setVisibility(View.VISIBLE);
                }
                return render;

            } else {//个数
                SurfaceViewRenderer render = onCreateSurfaceView(context);
                rendererArrayList.put(render, peerId);
                if (render.getVisibility() != View.VISIBLE) {
                    render.setVisibility(View.VISIBLE);
                }
                return render;
            }
        }
    }

    /**
     * Same lookup as the overload above, but every returned renderer, reused or new, is also
     * clipped to a rounded outline of the given radius.
     */
    public SurfaceViewRenderer getRenderer(Context context, String peerId, float radius) {
        synchronized (this) {
            if (peerId.equals(TKRoomManager.getInstance().getMySelf().peerId)) {
                peerId = "main";
            }
            if (rendererArrayList.size() > 0) {//个数
                Iterator iter = rendererArrayList.keySet().iterator();
                while (iter.hasNext()) {
                    SurfaceViewRenderer key = (SurfaceViewRenderer) iter.next();
                    if (key != null && ((TextUtils.isEmpty(rendererArrayList.get(key)) && !rendererArrayList.containsValue(peerId)) || peerId.equals(rendererArrayList.get(key)))) {
                        rendererArrayList.put(key, peerId);
                        removeSelfFromParent(key);
                        if (key.getVisibility() != View.VISIBLE) {
                            key.setVisibility(View.VISIBLE);
                        }
                        onSetRadius(key, radius);
                        return key;
                    }
                }
                // 没有空闲或同一用户的缓存时新建
                SurfaceViewRenderer render = onCreateSurfaceView(context);
                rendererArrayList.put(render, peerId);
                if (render.getVisibility() != View.VISIBLE) {
                    render.setVisibility(View.VISIBLE);
                }
                onSetRadius(render, radius);
                return render;

            } else {//个数
                SurfaceViewRenderer render = onCreateSurfaceView(context);
                rendererArrayList.put(render, peerId);
                if (render.getVisibility() != View.VISIBLE) {
                    render.setVisibility(View.VISIBLE);
                }
                onSetRadius(render, radius);
                return render;
            }
        }
    }

    /**
     * 清除缓存
     */
    public void onClearAllSurfaceViewPeerid() {
        // 遍历副本, 分页时会从缓存中移除
        Iterator iterator = new ArrayList<>(rendererArrayList.keySet()).iterator();
        while (iterator.hasNext()){
          SurfaceViewRenderer mRenderer= (SurfaceViewRenderer) iterator.next();
          onClearSurfaceViewPeerid(mRenderer);
        }
    }

    /**
     * @param mRenderer SurfaceViewRenderer
     */
    public void onClearSurfaceViewPeerid(SurfaceViewRenderer mRenderer) {
        if (mRenderer != null) {
            //边框 需更新圆角
            mRenderer.setClipToOutline(false);
            mRenderer.setOutlineProvider(null);
            // In paging mode the renderer is removed from the cache instead of marked free, which
            // is why onClearAllSurfaceViewPeerid walks a copy of the keys.
            if (VideoViewPagerManager.getInstance().isOpenViewPager()) {//开启分页时
                rendererArrayList.remove(mRenderer);
                mRenderer.release();
                return;
            }
            // The local user's renderer keeps its binding and its parent.
            if (rendererArrayList.get(mRenderer).equals("main")) {
                return;
            }
            // An empty string marks the renderer free for getRenderer to hand out.
            rendererArrayList.put(mRenderer,"");
            if(mRenderer.getParent()!=null) {
                removeSelfFromParent(mRenderer);
            }
        }
    }


    /**
     * 将talkingWindowView 与 peerid 放入缓存, 自己记为 main
     *
     * @param talkingWindowView
     * @param peerid
     */
    public void onPutPerrid(SurfaceViewRenderer talkingWindowView, String peerid) {
        // Registers or rebinds a renderer created elsewhere, replacing any previous peer stored
        // for that view.
        if (peerid.equals(TKRoomManager.getInstance().getMySelf().peerId)) {
            peerid = "main";
        }
        rendererArrayList.put(talkingWindowView, peerid);
    }

    /**
     * The outline is recomputed whenever the view asks for it, using the view's full width and
     * height at origin 0,0: a 320x180 view gives a rounded rect
     * (0,0)-(320,180).
     */
    public void onSetRadius(final View view, final float radius) {
        //边框 需更新圆角
        view.setClipToOutline(true);
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                Rect rect1 = new Rect(0, 0, view.getWidth(), view.getHeight());
                outline.setRoundRect(rect1, radius);
            }
        });
    }

    /**
     * Does nothing when the view is null or has no parent.
     */
    public void removeSelfFromParent(View v) {
        if (v != null) {
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null) {
                parent.removeView(v);
            }
        }
    }
}
