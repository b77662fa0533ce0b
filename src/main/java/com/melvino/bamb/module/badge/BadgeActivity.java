/*
 * Shows one of two badge fragments, picture-book or learning, in a single frame, and switches
 * between them each time iv_change is tapped. Each fragment is created only the first time it is
 * needed. After that, both are kept and only hidden or shown, so a list that has loaded stays
 * loaded across switches. The header title shows a count that the fragments push back through
 * setBambBadge, and fl_bamb_badge opens a popup. AntiShake filters every click before it is
 * dispatched, and all sound effects are paused when the screen is destroyed.
 */
package com.melvino.bamb.module.badge;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvino.bamb.R;
import com.melvino.bamb.base.BaseMusicActivity;
import com.melvino.bamb.play.soundpool.SoundPoolEngine;
import com.melvino.bamb.utils.DisplayUtil;
import com.melvino.bamb.utils.double_click.AntiShake;
import com.melvino.bamb.views.TextStrokeView;
import com.zyyoona7.popup.EasyPopup;

public class BadgeActivity extends BaseMusicActivity implements View.OnClickListener {

    @BindView(R.id.iv_change)
    ImageView iv_change;
    @BindView(R.id.tv_bamb_badge)
    TextStrokeView tv_bamb_badge;
    /**
     * Both fragments stay null until their tab is first selected, and are then kept for the life
     * of the activity so later selections can reuse them.
     */
    private BadgeFragment picBookFragment;
    private BadgeFragment learningFragment;
    private static final int BADGE_PIC = 1;
    private static final int BADGE_LEARNING = 2;
    /**
     * Only ever holds BADGE_PIC or BADGE_LEARNING, and it starts on BADGE_PIC, so the picture-book
     * fragment is the first one shown.
     */
    int index = BADGE_PIC;
    private EasyPopup mRvPop;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_badge;
    }

    @Override
    protected void initView() {
        super.initView();
        // 调整Toolbar中 音乐图标位置
        LinearLayout.LayoutParams rightMusicLayoutParams = (LinearLayout.LayoutParams) toolbar_right_music.getLayoutParams();
        // Sets the margin to a fixed share of the window width, multiplying before dividing so
        // integer division does not truncate the share to 0. For example, a width of 1624 px gives
        // 1624 * 110 / 812 = 220 px.
        rightMusicLayoutParams.rightMargin = DisplayUtil.getWindowWidth() * 110 / 812;
        toolbar_right_music.setLayoutParams(rightMusicLayoutParams);
        // Starts the title at a count of 0. It changes only when a fragment's loaded list reports
        // a positive count.
        tv_bamb_badge.setTitle(getString(R.string.bamb_badge, 0));
        initPop();
        // Must run after initPop and with index already set, because it commits the first fragment
        // transaction.
        setTabSelection();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    private void initPop() {
        mRvPop = EasyPopup.create()
                .setContext(this)
                .setContentView(R.layout.dialog_badge_bamb)
                .setAnimationStyle(R.style.RightTopPopAnim)
                .setFocusAndOutsideEnable(true)
                .apply();
    }

    @OnClick({R.id.iv_back, R.id.fl_bamb_badge, R.id.iv_change})
    @Override
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) { //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.fl_bamb_badge:
                // The popup is anchored to the window's top-right corner, not to the tapped view's
                // position.
                mRvPop.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, 0, 0);
                break;
            case R.id.iv_change:
                // Toggles between the two tab constants, and setTabSelection then swaps the
                // visible fragment and the switch icon.
                if (index == BADGE_PIC) {
                    index = BADGE_LEARNING;
                } else {
                    index = BADGE_PIC;
                }
                setTabSelection();
                break;
        }
    }

    /**
     * Hides whichever fragments exist, then adds or shows the selected one, all in one
     * transaction. Only one fragment is visible after the commit. The index constant is passed to
     * newInstance, so each fragment's badge_type is 1 or 2.
     */
    private void setTabSelection() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        //设置隐藏所有的Fragment
        hideFragment(transaction);
        switch (index) {
            case BADGE_PIC://绘本点击
                iv_change.setImageResource(R.mipmap.change_pic_book);
                //第一次加载的时候  绘本的fragment还是空的  执行添加操作
                if (picBookFragment == null) {
                    picBookFragment = BadgeFragment.newInstance(BADGE_PIC);
                    //加入到Activity布局文件控件中
                    transaction.add(R.id.frame_layout, picBookFragment);
                } else {
                    //执行显示操作
                    transaction.show(picBookFragment);
                }
                break;
            case BADGE_LEARNING: //学习点击
                iv_change.setImageResource(R.mipmap.change_learning);
                if (learningFragment == null) {
                    learningFragment = BadgeFragment.newInstance(BADGE_LEARNING);
                    //加入到Activity布局文件控件中
                    transaction.add(R.id.frame_layout, learningFragment);
                } else {
                    transaction.show(learningFragment);
                }
                break;
        }
        //最后commit提交操作
        transaction.commit();
    }

    //隐藏所有的Fragment
    private void hideFragment(FragmentTransaction transaction) {
        //把所有的Fragment都隐藏，也就是把屏幕清理干净，当需要显示某个Fragment的时候就显示。
        if (picBookFragment != null) {
            // Null checks are needed because a fragment that has never been selected has not been
            // created yet.
            transaction.hide(picBookFragment);
        }
        if (learningFragment != null) {
            transaction.hide(learningFragment);
        }
    }

    /**
     * Called by a fragment once its badge list has loaded. Both fragments write to the same title,
     * so the most recent positive count is the one shown.
     */
    public void setBambBadge(int count) {
        tv_bamb_badge.setTitle(getString(R.string.bamb_badge, count));
    }

    @Override
    protected void onDestroy() {
        // Pauses effects started by the fragments, for example the sound played when a new badge
        // is opened, so they do not keep playing after the screen closes.
        super.onDestroy();
        // 暂停所有音效
        SoundPoolEngine.getInstance().pauseAll();
    }
}
