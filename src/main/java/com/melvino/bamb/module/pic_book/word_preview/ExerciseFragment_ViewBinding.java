/*
 * Connects the views of an ExerciseFragment's layout to its fields and click handler. The
 * constructor looks each view up by id in source, checks its type and assigns it into the target;
 * fl_video and fl_audio also get click listeners that forward to target.onClick. unbind reverses
 * all of this once, dropping the view references and detaching the two listeners, and a second
 * call throws.
 */
package com.melvino.bamb.module.pic_book.word_preview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.melvino.bamb.R;

import pl.droidsonroids.gif.GifImageView;

public class ExerciseFragment_ViewBinding implements Unbinder {
    private ExerciseFragment target;

    /**
     * The two clickable views are kept so unbind can remove their listeners after the target's
     * fields are cleared.
     */
    private View view7f0900eb;
    private View view7f0900cf;

    public ExerciseFragment_ViewBinding(final ExerciseFragment target, View source) {
        this.target = target;

        // Each lookup raises an error naming the quoted field when the id is not found in source
        // or the view has a different type, so a missing view fails here rather than later in the
        // fragment.
        target.rv_option = Utils.findRequiredViewAsType(source, R.id.rv_option, "field 'rv_option'", RecyclerView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_question = Utils.findRequiredViewAsType(source, R.id.iv_question, "field 'iv_question'", ImageView.class);
        target.iv_audio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'iv_audio'", ImageView.class);
        target.gif_audio = Utils.findRequiredViewAsType(source, R.id.gif_audio, "field 'gif_audio'", GifImageView.class);
        target.tv_audio = Utils.findRequiredViewAsType(source, R.id.tv_audio, "field 'tv_audio'", TextView.class);
        // The view is looked up once, then both assigned to the field and given the listener, so
        // the field and the click handler share the same instance.
        view7f0900eb = Utils.findRequiredView(source, R.id.fl_video, "field 'fl_video' and method 'onClick'");
        target.fl_video = Utils.castView(view7f0900eb, R.id.fl_video, "field 'fl_video'", FrameLayout.class);
        // The debouncing listener filters rapid repeat clicks before calling onClick, so a double
        // tap does not toggle audio twice.
        view7f0900eb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view7f0900cf = Utils.findRequiredView(source, R.id.fl_audio, "field 'fl_audio' and method 'onClick'");
        target.fl_audio = Utils.castView(view7f0900cf, R.id.fl_audio, "field 'fl_audio'", LinearLayout.class);
        view7f0900cf.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mJzvdStd = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'mJzvdStd'", JzvdStd.class);
        target.sl_pic = Utils.findRequiredViewAsType(source, R.id.sl_pic, "field 'sl_pic'", FrameLayout.class);
        target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
        target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
        target.ll_title_content = Utils.findRequiredViewAsType(source, R.id.ll_title_content, "field 'll_title_content'", LinearLayout.class);
        target.tv_title_num = Utils.findRequiredViewAsType(source, R.id.tv_title_num, "field 'tv_title_num'", TextView.class);
        target.tv_title_content_num = Utils.findRequiredViewAsType(source, R.id.tv_title_content_num, "field 'tv_title_content_num'", TextView.class);
    }

    @Override
    public void unbind() {
        ExerciseFragment target = this.target;
        // Clearing target first makes any later call hit this check instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_option = null;
        target.tv_title = null;
        target.iv_question = null;
        target.iv_audio = null;
        target.gif_audio = null;
        target.tv_audio = null;
        target.fl_video = null;
        target.fl_audio = null;
        target.mJzvdStd = null;
        target.sl_pic = null;
        target.tv_title_center = null;
        target.ll_title = null;
        target.ll_title_content = null;
        target.tv_title_num = null;
        target.tv_title_content_num = null;

        // Detaching the listeners drops their references to the fragment held through target.
        view7f0900eb.setOnClickListener(null);
        view7f0900eb = null;
        view7f0900cf.setOnClickListener(null);
        view7f0900cf = null;

    }
}
