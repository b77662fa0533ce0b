/*
 * Keeps one shared loading-image source and shows it in an ImageView, using the bundled
 * tk_loadingpad drawable when no source is set; the text of the source decides which of two
 * request chains is built.
 */
package com.zalnotra.tools;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.zalnotra.R;

public class SkinTool {

    /**
     * Stays null until setLoadingImg is called; null or an empty string selects the bundled
     * drawable.
     */
    public Object loadingImg = null;

    public static SkinTool mInstance;

    public static SkinTool getmInstance() {
        // Checking and creating under the class lock gives concurrent first callers the same
        // instance.
        synchronized (SkinTool.class) {
            if (mInstance == null) {
                mInstance = new SkinTool();
            }
            return mInstance;
        }
    }

   public void destroyGlide(Context context){
       Glide.with(context).pauseRequests();
   }

    public Object getLoadingImg() {
        return loadingImg;
    }

    public void setLoadingImg(Object loadingImg) {
        this.loadingImg = loadingImg;
    }

    public void setLoadingSkin(Context context, int resId, ImageView imageView){
        Glide.with(context).asGif().load(resId).into(imageView);
    }

    public void setLoadingSkin(Context context, ImageView imageView){
        // With no context nothing is loaded and the view keeps its image.
        if (context == null) {
            return;
        }
        if (getLoadingImg() == null || "".equals(getLoadingImg())) {
            Glide.with(context).asGif().load(R.drawable.tk_loadingpad).into(imageView);
        } else {
            // Matches anywhere in toString, so "a.gif?x=1" also takes this branch.
            if (getLoadingImg().toString().contains(".gif")) {
                RequestBuilder request = Glide.with(context).asGif();
                request = request.load(getLoadingImg());
                ((RequestBuilder) ((RequestBuilder) request.skipMemoryCache(true)).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
            } else {
                ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(getLoadingImg())
                        .skipMemoryCache(true))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
            }

        }
    }

}
