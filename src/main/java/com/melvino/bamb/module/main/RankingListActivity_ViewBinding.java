/*
 * Butter Knife binding for the ranking screen. The constructor looks up each view the activity
 * needs under the source root and stores it in the matching field. It also routes taps on the back
 * button to the activity's onClick. unbind reverses this: it clears every field and detaches the
 * listener, and it may run only once per binding.
 */
package com.melvino.bamb.module.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvino.bamb.R;
import com.melvino.bamb.base.BaseMusicActivity_ViewBinding;

public class RankingListActivity_ViewBinding extends BaseMusicActivity_ViewBinding {
    private RankingListActivity target;

    private View ivBackView;

    public RankingListActivity_ViewBinding(RankingListActivity target) {
        // With only the activity given, the window's decor view is the root used for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public RankingListActivity_ViewBinding(RankingListActivity target, View source) {
        super(target, source);

        this.target = target;

        target.rv_details = Utils.findRequiredViewAsType(source, R.id.rv_details, "field 'rv_details'", RecyclerView.class);
        target.sl_pull = Utils.findRequiredViewAsType(source, R.id.sl_pull, "field 'sl_pull'", SwipeRefreshLayout.class);
        target.tv_go_on = Utils.findRequiredViewAsType(source, R.id.tv_go_on, "field 'tv_go_on'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);

        // Each lookup is required, so a missing view throws rather than leaving a gap. Argument
        // order fixes index 0 as rank 1, matching the loop in setGrades.
        target.ivGrades = Utils.arrayFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.iv_grade_1, "field 'ivGrades'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_grade_2, "field 'ivGrades'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_grade_3, "field 'ivGrades'", ImageView.class));
        target.tvGrades = Utils.arrayFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv_grade_1, "field 'tvGrades'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_grade_2, "field 'tvGrades'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_grade_3, "field 'tvGrades'", TextView.class));
        target.tvFlowerNum = Utils.arrayFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv_rank_number_1, "field 'tvFlowerNum'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_rank_number_2, "field 'tvFlowerNum'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_rank_number_3, "field 'tvFlowerNum'", TextView.class));
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        // The debouncing listener drops rapid repeat taps before calling onClick, which then runs
        // its own AntiShake check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RankingListActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of touching the activity
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_details = null;
        target.sl_pull = null;
        target.tv_go_on = null;
        target.tv_title = null;
        target.ivGrades = null;
        target.tvGrades = null;
        target.tvFlowerNum = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;

        // The base binding is cleared after this class's own fields and listener.
        super.unbind();
    }
}
