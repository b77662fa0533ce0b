/*
 * Looks up the picture-book screen's views in a view hierarchy, assigns them to
 * PictureBookActivity's fields, and sends clicks on the menu, reset, back and menu-level views to
 * target.onViewClicked. The views that carry listeners are kept in this binding so unbind can
 * detach the listeners. unbind then clears the activity's view fields and this binding's view
 * fields. Binding is done once per instance, and a second unbind throws.
 */
package com.melvino.bamb.module.pic_book;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvino.bamb.R;
import com.melvino.bamb.base.BaseMusicActivity_ViewBinding;

public class PictureBookActivity_ViewBinding extends BaseMusicActivity_ViewBinding {
    private PictureBookActivity target;

    /**
     * Kept only so unbind can remove the click listeners. The back view has no field on the
     * activity, so this is its only reference.
     */
    private View ivMenuClickView;
    private View ivBackClickView;
    private View ivResetClickView;
    private View tvMenuLevelClickView;

    @UiThread
    public PictureBookActivity_ViewBinding(PictureBookActivity target) {
        // With no explicit source, the activity's whole window decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PictureBookActivity_ViewBinding(PictureBookActivity target, View source) {
        // The base class binds its own views first, and this class unbinds its own views before
        // calling the base class.
        super(target, source);

        this.target = target;

        View view;
        // A missing id makes the lookup throw, and the quoted description names the field in that
        // error.
        target.rvPicBook = Utils.findRequiredViewAsType(source, R.id.rv_pic_book, "field 'rvPicBook'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_menu, "field 'iv_menu' and method 'onViewClicked'");
        target.iv_menu = Utils.castView(view, R.id.iv_menu, "field 'iv_menu'", ImageView.class);
        ivMenuClickView = view;
        // The debouncing listener drops a repeat click that arrives before the first has been
        // handled, so onViewClicked does not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.view_menu = Utils.findRequiredView(source, R.id.view_menu, "field 'view_menu'");
        target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_reset, "field 'iv_reset' and method 'onViewClicked'");
        target.iv_reset = Utils.castView(view, R.id.iv_reset, "field 'iv_reset'", ImageView.class);
        ivResetClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only the listener is bound here, because the activity declares no field for the back
        // button.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_menu_level, "field 'tvMenuLevel' and method 'onViewClicked'");
        target.tvMenuLevel = Utils.castView(view, R.id.tv_menu_level, "field 'tvMenuLevel'", TextView.class);
        tvMenuLevelClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PictureBookActivity target = this.target;
        // target is nulled just below, so a second call to unbind reaches this check and fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPicBook = null;
        target.iv_menu = null;
        target.view_menu = null;
        target.rl_content = null;
        target.iv_reset = null;
        target.tvMenuLevel = null;

        // Each anonymous listener captures the activity, so removing it stops the views from
        // holding the activity after unbind.
        ivMenuClickView.setOnClickListener(null);
        ivMenuClickView = null;
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
        ivResetClickView.setOnClickListener(null);
        ivResetClickView = null;
        tvMenuLevelClickView.setOnClickListener(null);
        tvMenuLevelClickView = null;

        // Runs last so the base class clears its bindings after this subclass has cleared its own.
        super.unbind();
    }
}
