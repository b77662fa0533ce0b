/*
 * Binds ClassroomActivity's four annotated view fields, sends taps on the back, settings and
 * video-list buttons to its onClick, and undoes both in unbind. The constructor looks up each id
 * in the source view and fails if one is missing. It keeps the three clickable views so unbind can
 * detach their listeners.
 */
package com.melvino.bamb.module.classroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotra.R;

public class ClassroomActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind finds null and throws IllegalStateException.
     */
    public ClassroomActivity target;

    public View backView;
    public View settingsView;
    public View videoListView;

    @UiThread
    public ClassroomActivity_ViewBinding(final ClassroomActivity target, View source) {
        this.target = target;

        View view;
        target.re_loading = Utils.findRequiredViewAsType(source, R.id.re_loading, "field 're_loading'", RelativeLayout.class);
        target.loadingImageView = Utils.findRequiredViewAsType(source, R.id.loadingImageView, "field 'loadingImageView'", ImageView.class);
        target.sl_pull = Utils.findRequiredViewAsType(source, R.id.sl_pull, "field 'sl_pull'", SwipeRefreshLayout.class);
        target.rv_class = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rv_class'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
        backView = view;
        // The debouncing listener filters repeated taps before doClick forwards to the activity.
        // tv_enter and tv_sure are not bound here; the activity wires them itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_settings, "method 'onClick'");
        settingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_video_list, "method 'onClick'");
        videoListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassroomActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the view fields so the activity no longer holds these views after unbinding.
        target.re_loading = null;
        target.loadingImageView = null;
        target.sl_pull = null;
        target.rv_class = null;

        // Each stored view loses its listener and is then dropped.
        backView.setOnClickListener(null);
        backView = null;
        settingsView.setOnClickListener(null);
        settingsView = null;
        videoListView.setOnClickListener(null);
        videoListView = null;
    }
}
