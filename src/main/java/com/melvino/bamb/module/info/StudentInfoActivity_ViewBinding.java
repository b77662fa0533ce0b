/*
 * Connects StudentInfoActivity's fields to the views in its window and sends clicks on five of
 * those views to the activity's single onClick. The constructor looks up each id under the source
 * view and assigns it to a field of the activity. It also keeps its own references to the
 * clickable views. unbind undoes all of this in reverse: it clears the activity's view fields,
 * detaches the click listeners and then lets the base binding clear its part. It may run only once
 * per binding.
 */
package com.melvino.bamb.module.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvino.bamb.R;
import com.melvino.bamb.base.BaseMusicActivity_ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

public class StudentInfoActivity_ViewBinding extends BaseMusicActivity_ViewBinding {
    /**
     * Activity whose fields are filled in. unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    private StudentInfoActivity target;
    /**
     * Views that carry click listeners are kept here only so unbind can detach those listeners.
     * iv_back and tv_change_icon have no field in the activity, so these fields are their only
     * references.
     */
    private View tvStudentNameView;
    private View tvStudentBirthView;
    private View ivStudentIconView;
    private View ivBackView;
    private View tvChangeIconView;

    public StudentInfoActivity_ViewBinding(StudentInfoActivity target) {
        // Uses the window's decor view as the search root, so every id below must exist somewhere
        // in the activity's window hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public StudentInfoActivity_ViewBinding(StudentInfoActivity target, View source) {
        super(target, source);
        this.target = target;
        // Each required lookup throws an exception naming the field if the id is absent or the
        // view has another type. A layout change that drops or retypes one of these ids therefore
        // breaks the screen as soon as binding runs.
        target.tv_title = Utils.findRequiredViewAsType(source,
                R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tvStar = Utils.findRequiredViewAsType(source,
                R.id.tv_star, "field 'tvStar'", TextView.class);
        target.tvFlower = Utils.findRequiredViewAsType(source,
                R.id.tv_flower, "field 'tvFlower'", TextView.class);
        // A view that is both a field and a click target is found once as a plain View. It is then
        // cast for the field and kept in the local variable, so the same instance receives the
        // listener.
        View view = Utils.findRequiredView(source, R.id.tv_student_name, "field 'tvStudentName' and method 'onClick'");
        target.tvStudentName = Utils.castView(view,
                R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
        tvStudentNameView = view;
        // Every listener forwards to the one target.onClick, which must tell the views apart by
        // id. The debouncing base class guards against rapid repeated clicks. Because the listener
        // captures target, unbind must remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_student_birth, "field 'tvStudentBirth' and method 'onClick'");
        target.tvStudentBirth = Utils.castView(view,
                R.id.tv_student_birth, "field 'tvStudentBirth'", TextView.class);
        tvStudentBirthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvStudentClass = Utils.findRequiredViewAsType(source,
                R.id.tv_student_class, "field 'tvStudentClass'", TextView.class);
        target.tvStudentPhone = Utils.findRequiredViewAsType(source,
                R.id.tv_student_phone, "field 'tvStudentPhone'", TextView.class);
        target.tvStudentTime = Utils.findRequiredViewAsType(source,
                R.id.tv_student_time, "field 'tvStudentTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_student_icon, "field 'iv_student_icon' and method 'onClick'");
        target.iv_student_icon = Utils.castView(view,
                R.id.iv_student_icon, "field 'iv_student_icon'", RoundedImageView.class);
        ivStudentIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.rg_sex = Utils.findRequiredViewAsType(source,
                R.id.rg_sex, "field 'rg_sex'", RadioGroup.class);
        target.rb_boy = Utils.findRequiredViewAsType(source,
                R.id.rb_boy, "field 'rb_boy'", RadioButton.class);
        target.rb_girl = Utils.findRequiredViewAsType(source,
                R.id.rb_girl, "field 'rb_girl'", RadioButton.class);
        target.tv_error_upload = Utils.findRequiredViewAsType(source,
                R.id.tv_error_upload, "field 'tv_error_upload'", TextView.class);
        target.update_seek_progress = Utils.findRequiredViewAsType(source,
                R.id.update_seek_progress, "field 'update_seek_progress'", SeekBar.class);
        target.iv_panda = Utils.findRequiredViewAsType(source,
                R.id.iv_panda, "field 'iv_panda'", ImageView.class);
        // iv_back and tv_change_icon are only click targets, so they are looked up without a type
        // cast and are held only by this binding.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_icon, "method 'onClick'");
        tvChangeIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing this.target before anything else makes a second unbind call throw instead of
        // running on already-nulled fields.
        StudentInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls every field the constructor set, so the activity keeps no view references after
        // unbind.
        target.tv_title = null;
        target.tvStar = null;
        target.tvFlower = null;
        target.tvStudentName = null;
        target.tvStudentBirth = null;
        target.tvStudentClass = null;
        target.tvStudentPhone = null;
        target.tvStudentTime = null;
        target.iv_student_icon = null;
        target.rg_sex = null;
        target.rb_boy = null;
        target.rb_girl = null;
        target.tv_error_upload = null;
        target.update_seek_progress = null;
        target.iv_panda = null;

        // Detaching the listeners drops the anonymous listeners that capture the activity, so the
        // views stop referencing it.
        tvStudentNameView.setOnClickListener(null);
        tvStudentNameView = null;
        tvStudentBirthView.setOnClickListener(null);
        tvStudentBirthView = null;
        ivStudentIconView.setOnClickListener(null);
        ivStudentIconView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvChangeIconView.setOnClickListener(null);
        tvChangeIconView = null;

        // The base bindings are cleared last, after this class's own fields and listeners.
        super.unbind();
    }
}
