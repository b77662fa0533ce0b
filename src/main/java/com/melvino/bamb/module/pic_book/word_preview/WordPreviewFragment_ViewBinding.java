/*
 * Binds WordPreviewFragment's six annotated view fields to views under a root view and routes
 * clicks on five of them to the fragment's onClick. It has the form ButterKnife uses for @BindView
 * and @OnClick. The constructor does every lookup at once. unbind reverses it by nulling the
 * fragment's fields and detaching each listener it attached, so the fragment's view fields are
 * null after unbind.
 */
package com.melvino.bamb.module.pic_book.word_preview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvino.bamb.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.skyfishjy.library.RippleBackground;

import pl.droidsonroids.gif.GifImageView;

public class WordPreviewFragment_ViewBinding implements Unbinder {
    private WordPreviewFragment target;

    /**
     * Kept only so unbind can clear the click listeners set on these views; iv_book has no click
     * handler and so has no field here.
     */
    private View tvWordView;
    private View rippleBackgroundView;
    private View gifRepeatAfterView;
    private View tvPlayRecordView;
    private View gifPlayRecordView;

    public WordPreviewFragment_ViewBinding(final WordPreviewFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description when the layout lacks the id, so renaming a
        // field or id in the fragment means changing it here too.
        view = Utils.findRequiredView(source, R.id.tv_word, "field 'tv_word' and method 'onClick'");
        target.tv_word = Utils.castView(view, R.id.tv_word, "field 'tv_word'", TextView.class);
        tvWordView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled. It then forwards the clicked view to onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_book has no click handler, so it is looked up and cast in one step and not kept.
        target.iv_book = Utils.findRequiredViewAsType(source, R.id.iv_book, "field 'iv_book'", RoundedImageView.class);
        view = Utils.findRequiredView(source, R.id.rippleBackground, "field 'rippleBackground' and method 'onClick'");
        target.rippleBackground = Utils.castView(view, R.id.rippleBackground, "field 'rippleBackground'", RippleBackground.class);
        rippleBackgroundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.gif_repeat_after, "field 'gif_repeat_after' and method 'onClick'");
        target.gif_repeat_after = Utils.castView(view, R.id.gif_repeat_after, "field 'gif_repeat_after'", GifImageView.class);
        gifRepeatAfterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_play_record, "field 'tv_play_record' and method 'onClick'");
        target.tv_play_record = Utils.castView(view, R.id.tv_play_record, "field 'tv_play_record'", TextView.class);
        tvPlayRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.gif_play_record, "field 'gif_play_record' and method 'onClick'");
        target.gif_play_record = Utils.castView(view, R.id.gif_play_record, "field 'gif_play_record'", GifImageView.class);
        gifPlayRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WordPreviewFragment target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_word = null;
        target.iv_book = null;
        target.rippleBackground = null;
        target.gif_repeat_after = null;
        target.tv_play_record = null;
        target.gif_play_record = null;

        // Each anonymous listener captures the fragment, so leaving the listeners set would keep
        // the fragment reachable from these views.
        tvWordView.setOnClickListener(null);
        tvWordView = null;
        rippleBackgroundView.setOnClickListener(null);
        rippleBackgroundView = null;
        gifRepeatAfterView.setOnClickListener(null);
        gifRepeatAfterView = null;
        tvPlayRecordView.setOnClickListener(null);
        tvPlayRecordView = null;
        gifPlayRecordView.setOnClickListener(null);
        gifPlayRecordView = null;
    }
}
