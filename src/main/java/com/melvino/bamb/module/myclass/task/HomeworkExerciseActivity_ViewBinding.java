/*
 * Wires the homework exercise screen to its layout. The constructor looks up each view by id,
 * stores it in the activity's fields, and gives five of them a click listener that forwards to
 * target.onClick; unbind undoes all of this. Views with a listener are also kept in fields here,
 * because unbind nulls the activity's fields first and still needs these views to remove the
 * listeners. The binding must be built after the content view is set, and unbind can run only
 * once.
 */
package com.melvino.bamb.module.myclass.task;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.melvino.bamb.R;
import com.melvino.bamb.views.MyViewPager;
import com.melvino.bamb.views.SquareLayout_height;
import com.makeramen.roundedimageview.RoundedImageView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Binds the activity's views and sends taps on iv_back, iv_next_page, fl_audio, fl_video and
 * ll_commit to target.onClick; unbind reverses it.
 */
public class HomeworkExerciseActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value afterwards marks the binding as
     * cleared.
     */
    private HomeworkExerciseActivity target;

    /**
     * Held only so unbind can detach the listeners. iv_back has no activity field, so ivBackView
     * is the only reference to it here.
     */
    private View ivBackView;
    private View ivNextPageView;
    private View flAudioView;
    private View flVideoView;
    private View llCommitView;

    /**
     * Searches the whole window's decor view, so setContentView must already have run, or every
     * required lookup fails.
     */
    public HomeworkExerciseActivity_ViewBinding(HomeworkExerciseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HomeworkExerciseActivity_ViewBinding(final HomeworkExerciseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an IllegalStateException if the id is missing from the
        // layout or the view is not of the given class. The quoted text names the field in that
        // message, so a layout change shows up at bind time rather than as a later null.
        target.tv_page_num = Utils.findRequiredViewAsType(source, R.id.tv_page_num, "field 'tv_page_num'", TextView.class);
        target.vp_answer = Utils.findRequiredViewAsType(source, R.id.vp_answer, "field 'vp_answer'", MyViewPager.class);
        target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
        target.fl_question = Utils.findRequiredViewAsType(source, R.id.fl_question, "field 'fl_question'", FrameLayout.class);
        target.sl_pic = Utils.findRequiredViewAsType(source, R.id.sl_pic, "field 'sl_pic'", SquareLayout_height.class);
        target.iv_question = Utils.findRequiredViewAsType(source, R.id.iv_question, "field 'iv_question'", RoundedImageView.class);
        // Views that also take taps are looked up with findRequiredView and then cast, so the same
        // View can be kept in flAudioView and given a listener.
        view = Utils.findRequiredView(source, R.id.fl_audio, "field 'fl_audio' and method 'onClick'");
        target.fl_audio = Utils.castView(view, R.id.fl_audio, "field 'fl_audio'", LinearLayout.class);
        flAudioView = view;
        // DebouncingOnClickListener drops a tap that arrives while an earlier one is still being
        // handled, so a quick double tap reaches onClick once. Every bound view calls the same
        // onClick, which receives the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The view's id is jz_video but it lands in mJzvdStd; the quoted name in the error text
        // follows the field, not the id.
        target.mJzvdStd = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'mJzvdStd'", JzvdStd.class);
        target.iv_audio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'iv_audio'", ImageView.class);
        target.gif_audio = Utils.findRequiredViewAsType(source, R.id.gif_audio, "field 'gif_audio'", GifImageView.class);
        target.tv_audio = Utils.findRequiredViewAsType(source, R.id.tv_audio, "field 'tv_audio'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_commit, "field 'll_commit' and method 'onClick'");
        target.ll_commit = Utils.castView(view, R.id.ll_commit, "field 'll_commit'", LinearLayout.class);
        llCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_video, "field 'fl_video' and method 'onClick'");
        target.fl_video = Utils.castView(view, R.id.fl_video, "field 'fl_video'", FrameLayout.class);
        flVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_next_page, "field 'iv_next_page' and method 'onClick'");
        target.iv_next_page = Utils.castView(view, R.id.iv_next_page, "field 'iv_next_page'", ImageView.class);
        ivNextPageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", FrameLayout.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'll_error'", LinearLayout.class);
        // iv_back is bound only for its click; the message text names no field, since the activity
        // keeps none.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local before being cleared, so the rest of unbind still works
        // on the activity while a second call already sees null.
        HomeworkExerciseActivity target = this.target;
        // A second unbind stops here instead of calling setOnClickListener on views that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's hold on its views, so they can be freed even
        // while the activity object is still referenced.
        target.tv_page_num = null;
        target.vp_answer = null;
        target.tv_question = null;
        target.fl_question = null;
        target.sl_pic = null;
        target.iv_question = null;
        target.fl_audio = null;
        target.mJzvdStd = null;
        target.iv_audio = null;
        target.gif_audio = null;
        target.tv_audio = null;
        target.ll_commit = null;
        target.fl_video = null;
        target.ll_bottom = null;
        target.rl_title = null;
        target.iv_next_page = null;
        target.ll_content = null;
        target.ll_empty = null;
        target.ll_error = null;

        // Each anonymous listener holds target, so it is removed from the view before the view
        // reference is dropped.
        flAudioView.setOnClickListener(null);
        flAudioView = null;
        llCommitView.setOnClickListener(null);
        llCommitView = null;
        flVideoView.setOnClickListener(null);
        flVideoView = null;
        ivNextPageView.setOnClickListener(null);
        ivNextPageView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
