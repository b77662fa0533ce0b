/*
 * Binds the views of the course detail layout to fields on a CourseDetailActivity and sends their
 * clicks to the activity's single onClick method. The constructor looks up each required view by
 * id under a root view and casts it to the field's type. For each clickable view it keeps the view
 * in a private field and attaches a debounced listener. unbind reverses this once: it nulls the
 * activity's fields, then detaches every listener, and a second call throws.
 */
package com.melvino.bamb.module.course.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvino.bamb.R;
import com.melvino.bamb.module.pageview.ClickViewDoHomework;
import com.skyfishjy.library.RippleBackground;

import pl.droidsonroids.gif.GifImageView;

/**
 * Holds, besides the activity, every view that got a click listener, so unbind can detach the
 * listeners without looking the views up again.
 */
public class CourseDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first thing in unbind, so a null value marks bindings
     * that are already cleared.
     */
    private CourseDetailActivity target;

    /**
     * Each of these fields holds the same view instance that received a listener below, and unbind
     * calls setOnClickListener(null) on it.
     */
    private View llCommitClickTarget;
    private View ivPrePageClickTarget;
    private View ivNextPageClickTarget;
    private View llErrorClickTarget;
    private View rippleBackgroundClickTarget;
    private View ivPlayMp3ClickTarget;
    private View gifPlayMp3ClickTarget;
    private View gifRepeatAfterClickTarget;
    private View gifPlayRecordClickTarget;
    private View tvPlayRecordClickTarget;
    private View ivBackClickTarget;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set before this constructor runs, or the required lookups find nothing.
     */
    public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
        this.target = target;

        // Views that take no clicks are found and cast in one step and get no stored reference
        // here.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_page_num = Utils.findRequiredViewAsType(source, R.id.tv_page_num, "field 'tv_page_num'", TextView.class);
        target.iv_book = Utils.findRequiredViewAsType(source, R.id.iv_book, "field 'iv_book'", ClickViewDoHomework.class);
        // Reused for each clickable view: it is first fetched as a plain View so that the same
        // instance can be cast into the field, saved for unbinding and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_commit, "field 'll_commit' and method 'onClick'");
        target.ll_commit = Utils.castView(view, R.id.ll_commit, "field 'll_commit'", LinearLayout.class);
        llCommitClickTarget = view;
        // The debouncing listener suppresses a rapid repeat tap, so one burst of taps reaches
        // onClick once instead of several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor calls the same onClick, so the activity must
                // tell the sources apart by the clicked view's id. The anonymous class captures
                // target, which is why unbind detaches these listeners.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pre_page, "field 'iv_pre_page' and method 'onClick'");
        target.iv_pre_page = Utils.castView(view, R.id.iv_pre_page, "field 'iv_pre_page'", ImageView.class);
        ivPrePageClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_next_page, "field 'iv_next_page' and method 'onClick'");
        target.iv_next_page = Utils.castView(view, R.id.iv_next_page, "field 'iv_next_page'", ImageView.class);
        ivNextPageClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The scroll view and the empty and book containers are bound only as fields, not as click
        // sources.
        target.sv_book_content = Utils.findRequiredViewAsType(source, R.id.sv_book_content, "field 'sv_book_content'", ScrollView.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_error, "field 'll_error' and method 'onClick'");
        target.ll_error = Utils.castView(view, R.id.ll_error, "field 'll_error'", LinearLayout.class);
        llErrorClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll_book = Utils.findRequiredViewAsType(source, R.id.ll_book, "field 'll_book'", LinearLayout.class);
        // The ripple background is both a field and a click source, so its taps go through the
        // shared onClick like the buttons.
        view = Utils.findRequiredView(source, R.id.rippleBackground, "field 'rippleBackground' and method 'onClick'");
        target.rippleBackground = Utils.castView(view, R.id.rippleBackground, "field 'rippleBackground'", RippleBackground.class);
        rippleBackgroundClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_play_mp3, "field 'iv_play_mp3' and method 'onClick'");
        target.iv_play_mp3 = Utils.castView(view, R.id.iv_play_mp3, "field 'iv_play_mp3'", ImageView.class);
        ivPlayMp3ClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.gif_play_mp3, "field 'gif_play_mp3' and method 'onClick'");
        target.gif_play_mp3 = Utils.castView(view, R.id.gif_play_mp3, "field 'gif_play_mp3'", GifImageView.class);
        gifPlayMp3ClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.gif_repeat_after, "field 'gif_repeat_after' and method 'onClick'");
        target.gif_repeat_after = Utils.castView(view, R.id.gif_repeat_after, "field 'gif_repeat_after'", GifImageView.class);
        gifRepeatAfterClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.gif_play_record, "field 'gif_play_record' and method 'onClick'");
        target.gif_play_record = Utils.castView(view, R.id.gif_play_record, "field 'gif_play_record'", GifImageView.class);
        gifPlayRecordClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The record content, dialog score and repeat-after text views take no clicks.
        target.tv_record_content = Utils.findRequiredViewAsType(source, R.id.tv_record_content, "field 'tv_record_content'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_play_record, "field 'tv_play_record' and method 'onClick'");
        target.tv_play_record = Utils.castView(view, R.id.tv_play_record, "field 'tv_play_record'", TextView.class);
        tvPlayRecordClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_dialog_score = Utils.findRequiredViewAsType(source, R.id.tv_dialog_score, "field 'tv_dialog_score'", TextView.class);
        target.tv_repeat_after = Utils.findRequiredViewAsType(source, R.id.tv_repeat_after, "field 'tv_repeat_after'", TextView.class);
        // iv_back is bound only for its click and has no activity field, so unbind clears its
        // listener but has no field of its own to null.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the field to a local before clearing it, so the nulling below can still reach the
        // activity after this binding has given it up.
        CourseDetailActivity target = this.target;
        // A second unbind, or one after the target was cleared, fails here before any field is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each view field on the activity so it no longer points at the bound views.
        target.tvTitle = null;
        target.tv_page_num = null;
        target.iv_book = null;
        target.ll_commit = null;
        target.iv_pre_page = null;
        target.iv_next_page = null;
        target.sv_book_content = null;
        target.ll_empty = null;
        target.ll_error = null;
        target.ll_book = null;
        target.rippleBackground = null;
        target.iv_play_mp3 = null;
        target.gif_play_mp3 = null;
        target.gif_repeat_after = null;
        target.gif_play_record = null;
        target.tv_record_content = null;
        target.tv_play_record = null;
        target.tv_dialog_score = null;
        target.tv_repeat_after = null;

        // Removing the listeners breaks the path from each view back to the activity through the
        // captured target, then the stored references are dropped too.
        llCommitClickTarget.setOnClickListener(null);
        llCommitClickTarget = null;
        ivPrePageClickTarget.setOnClickListener(null);
        ivPrePageClickTarget = null;
        ivNextPageClickTarget.setOnClickListener(null);
        ivNextPageClickTarget = null;
        llErrorClickTarget.setOnClickListener(null);
        llErrorClickTarget = null;
        rippleBackgroundClickTarget.setOnClickListener(null);
        rippleBackgroundClickTarget = null;
        ivPlayMp3ClickTarget.setOnClickListener(null);
        ivPlayMp3ClickTarget = null;
        gifPlayMp3ClickTarget.setOnClickListener(null);
        gifPlayMp3ClickTarget = null;
        gifRepeatAfterClickTarget.setOnClickListener(null);
        gifRepeatAfterClickTarget = null;
        gifPlayRecordClickTarget.setOnClickListener(null);
        gifPlayRecordClickTarget = null;
        tvPlayRecordClickTarget.setOnClickListener(null);
        tvPlayRecordClickTarget = null;
        ivBackClickTarget.setOnClickListener(null);
        ivBackClickTarget = null;
    }
}
