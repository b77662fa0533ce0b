/*
 * Links GifDialogActivity's gifQuestionMark field to the view with id gif_question_mark, looked up
 * from the window's decor view, and clears it again on unbind.
 */
package com.melvino.bamb.module.comment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvino.bamb.R;

import pl.droidsonroids.gif.GifImageView;

public class GifDialogActivity_ViewBinding implements Unbinder {
    private GifDialogActivity target;

    public GifDialogActivity_ViewBinding(GifDialogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GifDialogActivity_ViewBinding(GifDialogActivity target, View source) {
        this.target = target;

        // Throws if the layout lacks the id or if the view is not a GifImageView.
        target.gifQuestionMark = Utils.findRequiredViewAsType(source, R.id.gif_question_mark, "field 'gifQuestionMark'", GifImageView.class);
    }

    @Override
    public void unbind() {
        GifDialogActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gifQuestionMark = null;
    }
}
