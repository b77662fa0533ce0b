/*
 * Connects MusicActivity's annotated fields to their views in the given root and routes seven
 * clickable views to its single onClick through debouncing listeners. The views that get listeners
 * are kept in fields so unbind can detach them and clear the activity's references; unbind works
 * once only.
 */
package com.melvino.bamb.module.music;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvino.bamb.R;

import pl.droidsonroids.gif.GifImageView;

public class MusicActivity_ViewBinding implements Unbinder {
    private MusicActivity target;

    /**
     * Each field holds a view that got a click listener, kept so unbind can remove that listener.
     */
    private View view7f09014d;
    private View view7f090154;
    private View view7f090158;
    private View view7f090157;
    private View view7f0902b8;
    private View view7f090149;
    private View view7f09011a;

    /**
     * Uses the window's decor view as the root for every lookup.
     */
    public MusicActivity_ViewBinding(MusicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MusicActivity_ViewBinding(final MusicActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, with a message naming the field and method
        // that needed it.
        view = Utils.findRequiredView(source, R.id.iv_open_list, "field 'iv_open_list' and method 'onClick'");
        target.iv_open_list = Utils.castView(view, R.id.iv_open_list, "field 'iv_open_list'", ImageView.class);
        view7f09014d = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before
        // calling onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'onClick'");
        target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
        view7f090154 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_play_pre, "field 'iv_play_pre' and method 'onClick'");
        target.iv_play_pre = Utils.castView(view, R.id.iv_play_pre, "field 'iv_play_pre'", ImageView.class);
        view7f090158 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_play_next, "field 'iv_play_next' and method 'onClick'");
        target.iv_play_next = Utils.castView(view, R.id.iv_play_next, "field 'iv_play_next'", ImageView.class);
        view7f090157 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Views without click handling are only looked up and cast.
        target.gif_music = Utils.findRequiredViewAsType(source, R.id.gif_music, "field 'gif_music'", GifImageView.class);

        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_error, "field 'tv_error' and method 'onClick'");
        target.tv_error = Utils.castView(view, R.id.tv_error, "field 'tv_error'", TextView.class);
        view7f0902b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_model, "field 'iv_model' and method 'onClick'");
        target.iv_model = Utils.castView(view, R.id.iv_model, "field 'iv_model'", ImageView.class);
        view7f090149 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
        target.tv_music_content = Utils.findRequiredViewAsType(source, R.id.tv_music_content, "field 'tv_music_content'", TextView.class);
        target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);

        // The back button has no field; it only gets the listener.
        view7f09011a = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f09011a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MusicActivity target = this.target;
        // A second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's view fields so it stops holding the layout.
        target.iv_open_list = null;
        target.iv_play = null;
        target.iv_play_pre = null;
        target.iv_play_next = null;
        target.gif_music = null;
        target.tv_empty = null;
        target.tv_error = null;
        target.iv_model = null;
        target.rl_content = null;
        target.tv_music_content = null;
        target.progress_bar = null;

        // Detaches each listener so the views no longer call into the activity.
        view7f09014d.setOnClickListener(null);
        view7f09014d = null;
        view7f090154.setOnClickListener(null);
        view7f090154 = null;
        view7f090158.setOnClickListener(null);
        view7f090158 = null;
        view7f090157.setOnClickListener(null);
        view7f090157 = null;
        view7f0902b8.setOnClickListener(null);
        view7f0902b8 = null;
        view7f090149.setOnClickListener(null);
        view7f090149 = null;
        view7f09011a.setOnClickListener(null);
        view7f09011a = null;
    }
}
