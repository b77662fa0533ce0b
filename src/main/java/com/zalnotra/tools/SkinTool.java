/*
 * Keeps one shared loading-image source and shows it in an ImageView, using the bundled
 * tk_loadingpad drawable when no source is set; the text of the source decides which of two
 * request chains is built.
 */
package com.zalnotra.tools;

import android.content.Context;
import android.widget.ImageView;

import c.e.a.b;
import c.e.a.e_2;
import c.e.a.j.q.k_2;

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
       b.f(context).i();
   }

    public Object getLoadingImg() {
        return loadingImg;
    }

    public void setLoadingImg(Object loadingImg) {
        this.loadingImg = loadingImg;
    }

    public void setLoadingSkin(Context context, int resId, ImageView imageView){
        b.f(context).d().A(resId).y(imageView);
    }

    public void setLoadingSkin(Context context, ImageView imageView){
        // With no context nothing is loaded and the view keeps its image.
        if (context == null) {
            return;
        }
        if (getLoadingImg() == null || "".equals(getLoadingImg())) {
            b.f(context).d().A(R.drawable.tk_loadingpad).y(imageView);
        } else {
            // Matches anywhere in toString, so "a.gif?x=1" also takes this branch.
            if (getLoadingImg().toString().contains(".gif")) {
                e_2 request = b.f(context).d();
                request.B(getLoadingImg());
                ((e_2) ((e_2) request.p(true)).d(k_2.a)).y(imageView);
            } else {
                ((e_2) ((e_2) b.f(context).g(getLoadingImg())
                        .p(true))
                        .d(k_2.a)).y(imageView);
            }

        }
    }

}
