/*
 * Connects HomeworkWordPreviewActivity to its layout. The constructor looks up each required view
 * by id and stores it in the activity's fields. It attaches click listeners that all forward to
 * the activity's single onClick method, and unbind later reverses all of this. The binder keeps
 * its own references to every clickable view, so it can still detach their listeners after the
 * activity's fields are cleared. Construction must come after the layout is set, and unbind may
 * run only once.
 */
package com.melvino.bamb.module.myclass.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvino.bamb.R;
import com.skyfishjy.library.RippleBackground;
import com.youth.banner.Banner;

import pl.droidsonroids.gif.GifImageView;

public class HomeworkWordPreviewActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity only between construction and unbind; a null target marks a binder that
     * has already been released.
     */
    private HomeworkWordPreviewActivity target;

    /**
     * These clickable views are kept apart from the activity's fields; iv_back has no activity
     * field at all, so this reference is the only handle for removing its listener.
     */
    private View ivBackView;
    private View llCommitView;
    private View ivNextPageView;
    private View rippleBackgroundView;
    private View ivPlayMp3View;
    private View gifPlayMp3View;
    private View gifRepeatAfterView;
    private View gifPlayRecordView;
    private View tvPlayRecordView;

    /**
     * Uses the window's decor view as the search root, so every id below must exist in the
     * activity's current content view; call this only after the layout has been set.
     */
    public HomeworkWordPreviewActivity_ViewBinding(HomeworkWordPreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is missing from source or the view is not of the stated class,
     * and the quoted text names the field or method in the error. A layout change that drops or
     * retypes one of these views therefore fails here, not later.
     */
    public HomeworkWordPreviewActivity_ViewBinding(final HomeworkWordPreviewActivity target, View source) {
        this.target = target;

        View view;
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_page_num = Utils.findRequiredViewAsType(source, R.id.tv_page_num, "field 'tv_page_num'", TextView.class);
        // Clickable views are found as plain views first and then cast, so the same View object
        // can be kept in llCommitView for listener removal.
        view = Utils.findRequiredView(source, R.id.ll_commit, "field 'll_commit' and method 'onClick'");
        target.ll_commit = Utils.castView(view, R.id.ll_commit, "field 'll_commit'", LinearLayout.class);
        llCommitView = view;
        // The debouncing listener drops repeated taps in quick succession; the activity tells the
        // nine clickable views apart by the id of clickedView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_next_page, "field 'iv_next_page' and method 'onClick'");
        target.iv_next_page = Utils.castView(view, R.id.iv_next_page, "field 'iv_next_page'", ImageView.class);
        ivNextPageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Display-only containers are bound without listeners, so unbind only nulls their fields.
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'll_error'", LinearLayout.class);
        target.ll_book = Utils.findRequiredViewAsType(source, R.id.ll_book, "field 'll_book'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rippleBackground, "field 'rippleBackground' and method 'onClick'");
        target.rippleBackground = Utils.castView(view, R.id.rippleBackground, "field 'rippleBackground'", RippleBackground.class);
        rippleBackgroundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_play_mp3, "field 'iv_play_mp3' and method 'onClick'");
        target.iv_play_mp3 = Utils.castView(view, R.id.iv_play_mp3, "field 'iv_play_mp3'", ImageView.class);
        ivPlayMp3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.gif_play_mp3, "field 'gif_play_mp3' and method 'onClick'");
        target.gif_play_mp3 = Utils.castView(view, R.id.gif_play_mp3, "field 'gif_play_mp3'", GifImageView.class);
        gifPlayMp3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.gif_repeat_after, "field 'gif_repeat_after' and method 'onClick'");
        target.gif_repeat_after = Utils.castView(view, R.id.gif_repeat_after, "field 'gif_repeat_after'", GifImageView.class);
        gifRepeatAfterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.gif_play_record, "field 'gif_play_record' and method 'onClick'");
        target.gif_play_record = Utils.castView(view, R.id.gif_play_record, "field 'gif_play_record'", GifImageView.class);
        gifPlayRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_play_record, "field 'tv_play_record' and method 'onClick'");
        target.tv_play_record = Utils.castView(view, R.id.tv_play_record, "field 'tv_play_record'", TextView.class);
        tvPlayRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // These two text views are also display-only and have no listener to detach later.
        target.tv_dialog_score = Utils.findRequiredViewAsType(source, R.id.tv_dialog_score, "field 'tv_dialog_score'", TextView.class);
        target.tv_repeat_after = Utils.findRequiredViewAsType(source, R.id.tv_repeat_after, "field 'tv_repeat_after'", TextView.class);
        // The back arrow is bound for its click only; the activity never gets a field for it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Calling this a second time throws IllegalStateException, because target is already null by
     * then.
     */
    @Override
    public void unbind() {
        HomeworkWordPreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the remaining steps makes any later call fail at the check above.
        this.target = null;

        // After this, any activity code that reads these view fields sees null.
        target.banner = null;
        target.tv_content = null;
        target.tv_page_num = null;
        target.ll_commit = null;
        target.iv_next_page = null;
        target.ll_empty = null;
        target.ll_error = null;
        target.ll_book = null;
        target.rippleBackground = null;
        target.iv_play_mp3 = null;
        target.gif_play_mp3 = null;
        target.gif_repeat_after = null;
        target.gif_play_record = null;
        target.tv_play_record = null;
        target.tv_dialog_score = null;
        target.tv_repeat_after = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // capture the activity through target; without this the view hierarchy would keep the
        // activity reachable.
        llCommitView.setOnClickListener(null);
        llCommitView = null;
        ivNextPageView.setOnClickListener(null);
        ivNextPageView = null;
        rippleBackgroundView.setOnClickListener(null);
        rippleBackgroundView = null;
        ivPlayMp3View.setOnClickListener(null);
        ivPlayMp3View = null;
        gifPlayMp3View.setOnClickListener(null);
        gifPlayMp3View = null;
        gifRepeatAfterView.setOnClickListener(null);
        gifRepeatAfterView = null;
        gifPlayRecordView.setOnClickListener(null);
        gifPlayRecordView = null;
        tvPlayRecordView.setOnClickListener(null);
        tvPlayRecordView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
