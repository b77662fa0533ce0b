/*
 * Connects HomeworkExerciseFragment's rv_option field to the RecyclerView with id rv_option under
 * the given root view, and clears it on unbind. A second unbind throws IllegalStateException,
 * because the first one sets target to null before clearing the field.
 */
package com.melvino.bamb.module.myclass.task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvino.bamb.R;

/**
 * Binds the option list of HomeworkExerciseFragment.
 */
public class HomeworkExerciseFragment_ViewBinding implements Unbinder {
    private HomeworkExerciseFragment target;

    public HomeworkExerciseFragment_ViewBinding(HomeworkExerciseFragment target, View source) {
        this.target = target;

        target.rv_option = Utils.findRequiredViewAsType(source, R.id.rv_option, "field 'rv_option'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomeworkExerciseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_option = null;
    }
}
