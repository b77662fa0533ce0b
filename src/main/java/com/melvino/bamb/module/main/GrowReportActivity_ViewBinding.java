/*
 * Looks up every view that GrowReportActivity needs from its layout, stores each one in the
 * activity's fields, and sends clicks on four of them to the activity's single onClick method. The
 * constructor first lets BaseMusicActivity_ViewBinding bind its own views, then finds this class's
 * views; a missing id or a view of the wrong type stops binding with an exception. unbind reverses
 * the process: it nulls the activity's fields, detaches the four click listeners, and then lets
 * the base class clear its own bindings. unbind may run only once per instance.
 */
package com.melvino.bamb.module.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvino.bamb.R;
import com.melvino.bamb.base.BaseMusicActivity_ViewBinding;
import com.melvino.bamb.views.BubbleView;

public class GrowReportActivity_ViewBinding extends BaseMusicActivity_ViewBinding {
    /**
     * Activity being bound; set in the constructor and cleared by unbind, which uses the null
     * value to detect a second call.
     */
    private GrowReportActivity target;

    /**
     * Clickable views are kept here, even when the activity has a field for them, so unbind can
     * detach their listeners; iv_back and toolbar_right are reachable only through these fields.
     */
    private View llErrorView;
    private View ivSwitchoverView;
    private View ivBackView;
    private View toolbarRightView;

    /**
     * Uses the window's decor view as the search root, so it should only run after the activity
     * has set its content view, or the required lookups below find nothing and throw.
     */
    public GrowReportActivity_ViewBinding(GrowReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Butter Knife's Utils calls throw IllegalStateException, with the quoted description in the
     * message, when a required id is missing or the view has the wrong type.
     */
    public GrowReportActivity_ViewBinding(final GrowReportActivity target, View source) {
        // The base binding runs first, so views and listeners owned by the music base activity are
        // in place before this class's own fields are set.
        super(target, source);

        this.target = target;

        // The through and learning containers are bound as plain fields; the activity decides
        // which of them is shown.
        target.rl_content_through = Utils.findRequiredViewAsType(source, R.id.rl_content_through, "field 'rl_content_through'", RelativeLayout.class);
        target.rl_content_learning = Utils.findRequiredViewAsType(source, R.id.rl_content_learning, "field 'rl_content_learning'", RelativeLayout.class);
        // ll_error needs both a field and a listener, so it is found once as a plain View, then
        // cast for the field, and the same instance gets the listener.
        llErrorView = Utils.findRequiredView(source, R.id.ll_error, "field 'll_error' and method 'onClick'");
        target.ll_error = Utils.castView(llErrorView, R.id.ll_error, "field 'll_error'", LinearLayout.class);
        // The debouncing listener drops a rapid repeat click before it reaches onClick, so a
        // double tap on the error view triggers one retry rather than two.
        llErrorView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // All four clickable views share target.onClick, so the activity must tell them apart by
        // the view's id.
        ivSwitchoverView = Utils.findRequiredView(source, R.id.iv_switchover, "field 'iv_switchover' and method 'onClick'");
        target.iv_switchover = Utils.castView(ivSwitchoverView, R.id.iv_switchover, "field 'iv_switchover'", ImageView.class);
        ivSwitchoverView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The three aurora images are bound only as fields; they get no listener.
        target.iv_aurora_1 = Utils.findRequiredViewAsType(source, R.id.iv_aurora_1, "field 'iv_aurora_1'", ImageView.class);
        target.iv_aurora_2 = Utils.findRequiredViewAsType(source, R.id.iv_aurora_2, "field 'iv_aurora_2'", ImageView.class);
        target.iv_aurora_3 = Utils.findRequiredViewAsType(source, R.id.iv_aurora_3, "field 'iv_aurora_3'", ImageView.class);
        // Each report metric follows the same pattern: a FrameLayout container, a TextView, and a
        // BubbleView. There are eight metrics, from through_books down to learning_time, so this
        // block sets 24 fields. A new metric needs a matching set here and matching null
        // assignments in unbind.
        target.fl_report_through_books = Utils.findRequiredViewAsType(source, R.id.fl_report_through_books, "field 'fl_report_through_books'", FrameLayout.class);
        target.tv_report_through_books = Utils.findRequiredViewAsType(source, R.id.tv_report_through_books, "field 'tv_report_through_books'", TextView.class);
        target.bv_report_through_books = Utils.findRequiredViewAsType(source, R.id.bv_report_through_books, "field 'bv_report_through_books'", BubbleView.class);
        target.fl_report_complete_words = Utils.findRequiredViewAsType(source, R.id.fl_report_complete_words, "field 'fl_report_complete_words'", FrameLayout.class);
        target.tv_report_complete_words = Utils.findRequiredViewAsType(source, R.id.tv_report_complete_words, "field 'tv_report_complete_words'", TextView.class);
        target.bv_report_complete_words = Utils.findRequiredViewAsType(source, R.id.bv_report_complete_words, "field 'bv_report_complete_words'", BubbleView.class);
        target.fl_report_lexile = Utils.findRequiredViewAsType(source, R.id.fl_report_lexile, "field 'fl_report_lexile'", FrameLayout.class);
        target.tv_report_lexile = Utils.findRequiredViewAsType(source, R.id.tv_report_lexile, "field 'tv_report_lexile'", TextView.class);
        target.bv_report_lexile = Utils.findRequiredViewAsType(source, R.id.bv_report_lexile, "field 'bv_report_lexile'", BubbleView.class);
        target.fl_report_supreme_grade = Utils.findRequiredViewAsType(source, R.id.fl_report_supreme_grade, "field 'fl_report_supreme_grade'", FrameLayout.class);
        target.tv_report_supreme_grade = Utils.findRequiredViewAsType(source, R.id.tv_report_supreme_grade, "field 'tv_report_supreme_grade'", TextView.class);
        target.bv_report_supreme_grade = Utils.findRequiredViewAsType(source, R.id.bv_report_supreme_grade, "field 'bv_report_supreme_grade'", BubbleView.class);
        target.fl_report_complete_task = Utils.findRequiredViewAsType(source, R.id.fl_report_complete_task, "field 'fl_report_complete_task'", FrameLayout.class);
        target.tv_report_complete_task = Utils.findRequiredViewAsType(source, R.id.tv_report_complete_task, "field 'tv_report_complete_task'", TextView.class);
        target.bv_report_complete_task = Utils.findRequiredViewAsType(source, R.id.bv_report_complete_task, "field 'bv_report_complete_task'", BubbleView.class);
        target.fl_report_flower = Utils.findRequiredViewAsType(source, R.id.fl_report_flower, "field 'fl_report_flower'", FrameLayout.class);
        target.tv_report_flower = Utils.findRequiredViewAsType(source, R.id.tv_report_flower, "field 'tv_report_flower'", TextView.class);
        target.bv_report_flower = Utils.findRequiredViewAsType(source, R.id.bv_report_flower, "field 'bv_report_flower'", BubbleView.class);
        target.fl_report_get_flower = Utils.findRequiredViewAsType(source, R.id.fl_report_get_flower, "field 'fl_report_get_flower'", FrameLayout.class);
        target.tv_report_get_flower = Utils.findRequiredViewAsType(source, R.id.tv_report_get_flower, "field 'tv_report_get_flower'", TextView.class);
        target.bv_report_get_flower = Utils.findRequiredViewAsType(source, R.id.bv_report_get_flower, "field 'bv_report_get_flower'", BubbleView.class);
        target.fl_report_learning_time = Utils.findRequiredViewAsType(source, R.id.fl_report_learning_time, "field 'fl_report_learning_time'", FrameLayout.class);
        target.tv_report_learning_time = Utils.findRequiredViewAsType(source, R.id.tv_report_learning_time, "field 'tv_report_learning_time'", TextView.class);
        target.bv_report_learning_time = Utils.findRequiredViewAsType(source, R.id.bv_report_learning_time, "field 'bv_report_learning_time'", BubbleView.class);
        // Bound for its click only; the activity has no field for the back button.
        ivBackView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        toolbarRightView = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onClick'");
        toolbarRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local and cleared before any other work, so a second unbind
        // call reaches the null check and throws instead of clearing twice.
        GrowReportActivity target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling every field set in the constructor drops the activity's references to the views
        // so they can be released with the layout; the list must stay in step with the
        // constructor.
        target.rl_content_through = null;
        target.rl_content_learning = null;
        target.ll_error = null;
        target.iv_switchover = null;
        target.iv_aurora_1 = null;
        target.iv_aurora_2 = null;
        target.iv_aurora_3 = null;
        target.fl_report_through_books = null;
        target.tv_report_through_books = null;
        target.bv_report_through_books = null;
        target.fl_report_complete_words = null;
        target.tv_report_complete_words = null;
        target.bv_report_complete_words = null;
        target.fl_report_lexile = null;
        target.tv_report_lexile = null;
        target.bv_report_lexile = null;
        target.fl_report_supreme_grade = null;
        target.tv_report_supreme_grade = null;
        target.bv_report_supreme_grade = null;
        target.fl_report_complete_task = null;
        target.tv_report_complete_task = null;
        target.bv_report_complete_task = null;
        target.fl_report_flower = null;
        target.tv_report_flower = null;
        target.bv_report_flower = null;
        target.fl_report_get_flower = null;
        target.tv_report_get_flower = null;
        target.bv_report_get_flower = null;
        target.fl_report_learning_time = null;
        target.tv_report_learning_time = null;
        target.bv_report_learning_time = null;

        // Removing the listeners breaks the path from each view back to the activity through its
        // anonymous listener.
        llErrorView.setOnClickListener(null);
        llErrorView = null;
        ivSwitchoverView.setOnClickListener(null);
        ivSwitchoverView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;

        // The base class is cleared last, the reverse of the constructor, where it was bound
        // first.
        super.unbind();
    }
}
