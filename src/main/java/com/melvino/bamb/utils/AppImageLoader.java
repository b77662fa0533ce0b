/*
 * Thin wrappers over Glide that load any model Glide accepts into an ImageView, scaled with
 * fitCenter, skipping the memory cache and with no transition animation. Each overload does
 * nothing unless called on the main thread, so calls from other threads are silently dropped. The
 * overloads differ in what the request is bound to, either the context in App.mContext or a
 * Fragment whose lifecycle pauses and clears the load. They also differ in the placeholder and
 * error images: none, the default square mipmaps, or resource ids passed in by the caller.
 */
package com.melvino.bamb.utils;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.melvino.bamb.R;
import com.melvino.bamb.app.App;
import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;

public class AppImageLoader {


    /**
     * 图片加载
     */
    public static void LoadImage_no(Object url, ImageView imageView) {
        // Glide's into must run on the main thread. Off it, this method returns without loading
        // anything.
        if (Util.isOnMainThread()) {
            // skipMemoryCache(true) makes each load decode again rather than reuse a bitmap held
            // in memory, trading speed for lower memory use.
            Glide.with(App.mContext)
                    .load(url)
                    .fitCenter()
                    .skipMemoryCache(true)
                    .dontAnimate()
                    .into(imageView);
        }
    }

    /**
     * 图片加载
     */
    public static void LoadImage(Object url, ImageView imageView) {
        if (Util.isOnMainThread()) {
            // The placeholder shows while loading. The error image shows when the load fails, and
            // also when url is null, because no fallback is set.
            Glide.with(App.mContext)
                    .load(url)
                    .fitCenter()
                    .skipMemoryCache(true)
                    .placeholder(R.mipmap.default_square)
                    .error(R.mipmap.default_square_error)
                    .dontAnimate()
                    .into(imageView);
        }
    }

    public static void LoadImage(final Fragment fragment, Object url, ImageView imageView) {
        if (Util.isOnMainThread()) {
            // Binding to the fragment lets Glide pause loads when it stops and clear them when it
            // is destroyed. Glide.with(fragment) requires the fragment to be attached.
            Glide.with(fragment)
                    .load(url)
                    .fitCenter()
                    .skipMemoryCache(true)
                    .placeholder(R.mipmap.default_square)
                    .error(R.mipmap.default_square_error)
                    .dontAnimate()
                    .into(imageView);
        }
    }

    /**
     * 图片加载
     */
    public static void LoadImage(Object url, int placeResId, int errorResId, ImageView imageView) {
        // placeResId and errorResId are drawable resource ids, used in place of the default square
        // mipmaps.
        if (Util.isOnMainThread()) {
            Glide.with(App.mContext)
                    .load(url)
                    .fitCenter()
                    .skipMemoryCache(true)
                    .placeholder(placeResId)
                    .error(errorResId)
                    .dontAnimate()
                    .into(imageView);
        }
    }

    public static void LoadImage(final Fragment fragment, Object url, int placeResId, int errorResId, ImageView imageView) {
        if (Util.isOnMainThread()) {
            Glide.with(fragment)
                    .load(url)
                    .fitCenter()
                    .skipMemoryCache(true)
                    .placeholder(placeResId)
                    .error(errorResId)
                    .dontAnimate()
                    .into(imageView);
        }
    }

}
