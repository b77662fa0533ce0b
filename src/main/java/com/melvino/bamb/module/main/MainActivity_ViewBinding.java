/*
 * Binds MainActivity's views from the layout into its fields and routes clicks on nine views to
 * the activity's onClick. Unlike the grow report binding, it has no base binding, so it implements
 * Unbinder directly and does all of its binding and cleanup itself. The constructor fills the
 * fields and sets the listeners, and unbind nulls the fields and detaches the listeners, throwing
 * if it runs a second time.
 */
package com.melvino.bamb.module.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvino.bamb.R;
import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;
import com.makeramen.roundedimageview.RoundedImageView;

import pl.droidsonroids.gif.GifImageView;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; a null value marks a binding that has already been cleared.
     */
    private MainActivity target;

    /**
     * Only the clickable views are kept, so unbind can remove their listeners; six of them have no
     * activity field and exist only here.
     */
    private View ivChildIconView;
    private View ivUserMessageView;
    private View ivPlayMusicView;
    private View tvSchoolView;
    private View tvLearningReportView;
    private View tvAchievementView;
    private View tvRankingListView;
    private View tvMessageView;
    private View ivSettingView;

    /**
     * Searches the window's decor view, so the activity's content view must already be set or the
     * required lookups throw.
     */
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any missing id or wrong view type makes a Utils call throw IllegalStateException, naming the
     * field or method in its message.
     */
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
        target.tvFlower = Utils.findRequiredViewAsType(source, R.id.tv_flower, "field 'tvFlower'", TextView.class);
        // The child icon is found once as a View, cast to RoundedImageView for the field, and that
        // same view gets the click listener.
        ivChildIconView = Utils.findRequiredView(source, R.id.iv_child_icon, "field 'iv_child_icon' and method 'onClick'");
        target.iv_child_icon = Utils.castView(ivChildIconView, R.id.iv_child_icon, "field 'iv_child_icon'", RoundedImageView.class);
        ivChildIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_error is only a field here; unlike the grow report screen, it has no click listener
        // in this binding.
        target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
        target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'll_error'", LinearLayout.class);
        // The pager is looked up by the id hicvp but stored in horizontalInfiniteCycleViewPager.
        target.horizontalInfiniteCycleViewPager = Utils.findRequiredViewAsType(source, R.id.hicvp, "field 'horizontalInfiniteCycleViewPager'", HorizontalInfiniteCycleViewPager.class);
        target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
        target.gif_panda_move = Utils.findRequiredViewAsType(source, R.id.gif_panda_move, "field 'gif_panda_move'", GifImageView.class);
        ivUserMessageView = Utils.findRequiredView(source, R.id.iv_user_message, "field 'iv_user_message' and method 'onClick'");
        target.iv_user_message = Utils.castView(ivUserMessageView, R.id.iv_user_message, "field 'iv_user_message'", GifImageView.class);
        ivUserMessageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ivPlayMusicView = Utils.findRequiredView(source, R.id.iv_play_music, "field 'iv_play_music' and method 'onClick'");
        target.iv_play_music = Utils.castView(ivPlayMusicView, R.id.iv_play_music, "field 'iv_play_music'", GifImageView.class);
        ivPlayMusicView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The five views from tv_school through iv_setting act only as click targets, and every
        // listener forwards to the same target.onClick, so the activity dispatches on the view id.
        tvSchoolView = Utils.findRequiredView(source, R.id.tv_school, "method 'onClick'");
        tvSchoolView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        tvLearningReportView = Utils.findRequiredView(source, R.id.tv_learning_report, "method 'onClick'");
        tvLearningReportView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        tvAchievementView = Utils.findRequiredView(source, R.id.tv_achievement, "method 'onClick'");
        tvAchievementView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        tvRankingListView = Utils.findRequiredView(source, R.id.tv_ranking_list, "method 'onClick'");
        tvRankingListView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        tvMessageView = Utils.findRequiredView(source, R.id.tv_message, "method 'onClick'");
        tvMessageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ivSettingView = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
        ivSettingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second call finds target already null and throws, because the field is cleared right
        // after this check.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // These field assignments must mirror the ten fields set in the constructor.
        target.tvStar = null;
        target.tvFlower = null;
        target.iv_child_icon = null;
        target.rl_main = null;
        target.ll_error = null;
        target.horizontalInfiniteCycleViewPager = null;
        target.ll_main = null;
        target.gif_panda_move = null;
        target.iv_user_message = null;
        target.iv_play_music = null;

        // The nine listener removals match the nine listeners set in the constructor; each
        // listener holds the activity through target.
        ivChildIconView.setOnClickListener(null);
        ivChildIconView = null;
        ivUserMessageView.setOnClickListener(null);
        ivUserMessageView = null;
        ivPlayMusicView.setOnClickListener(null);
        ivPlayMusicView = null;
        tvSchoolView.setOnClickListener(null);
        tvSchoolView = null;
        tvLearningReportView.setOnClickListener(null);
        tvLearningReportView = null;
        tvAchievementView.setOnClickListener(null);
        tvAchievementView = null;
        tvRankingListView.setOnClickListener(null);
        tvRankingListView = null;
        tvMessageView.setOnClickListener(null);
        tvMessageView = null;
        ivSettingView.setOnClickListener(null);
        ivSettingView = null;
    }
}
