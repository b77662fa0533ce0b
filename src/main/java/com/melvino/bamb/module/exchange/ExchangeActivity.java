/*
 * Runs the exchange screen, which swaps two fragments in one container using the iv_change button.
 * When index is 0 the container shows ExchangeFragment, and when it is 1 it shows
 * MineExchangeFragment. initView sizes the button from the window width, shows page 0 through
 * setTabSelection, and may play sound 11. Each click changes or resets index and calls
 * setTabSelection again. That method hides every fragment already created, then adds or shows the
 * chosen one in a single transaction.
 */
package com.melvino.bamb.module.exchange;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvino.bamb.R;
import com.melvino.bamb.base.BaseMusicActivity;
import com.melvino.bamb.module.music.MusicActivity;
import com.melvino.bamb.play.soundpool.SoundPoolEngine;
import com.melvino.bamb.utils.AudioManagerUtils;
import com.melvino.bamb.utils.DisplayUtil;
import com.melvino.bamb.utils.double_click.AntiShake;

public class ExchangeActivity extends BaseMusicActivity {

    @BindView(R.id.frame_layout)
    FrameLayout frame_layout;

    @BindView(R.id.iv_change)
    ImageView iv_change;

    /**
     * Index of the selected page. Only 0 and 1 are ever assigned: iv_change flips between them and
     * iv_back resets to 0. setTabSelection reads it to choose the fragment and the button icon.
     */
    int index = 0;

    /**
     * Each fragment is created on its first selection and then kept, so later switches only hide
     * and show the same instance instead of adding another.
     */
    private ExchangeFragment exchangeFragment;
    private MineExchangeFragment mineExchangeFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange;
    }

    @Override
    protected void initView() {
        super.initView();
        // Sizes the toggle from the window width with integer math. At 1624 px wide the width is
        // 1624*134/812 = 268, the height is 268*91/134 = 182, and the right margin is 1624*22/812
        // = 44.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv_change.getLayoutParams();
        int width = DisplayUtil.getWindowWidth() * 134 / 812;
        params.width = DisplayUtil.getWindowWidth() * 134 / 812;
        params.height = width * 91 / 134;
        params.rightMargin = DisplayUtil.getWindowWidth() * 22 / 812;
        iv_change.setLayoutParams(params);

        // Shows page 0 once the button has its size; on this first call the fragment is added to
        // frame_layout.
        setTabSelection();

        //播放音效
        if (AudioManagerUtils.getInstance().getStreamVolume_Music() > 0) {
            // The effect plays only when the music stream volume is above zero and either no audio
            // service binder exists, or it is not playing and its player state is not 1.
            if (MusicActivity.mAudioServiceBinder == null || (!MusicActivity.mAudioServiceBinder.isPlaying() && MusicActivity.mAudioServiceBinder.getMusicPlayerState() != 1)) {
                SoundPoolEngine.getInstance().play(11);
            }
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.iv_back, R.id.iv_change})
    public void onClick(View view) {
        // A repeat tap on the same view id within the AntiShake window is dropped here.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                // Back first returns from the second page to the first; the activity closes only
                // when back is pressed on page 0.
                if (index == 0) {
                    finish();
                } else {
                    index = 0;
                    setTabSelection();
                }
                break;
            case R.id.iv_change:
                index = index == 0 ? 1 : 0;
                setTabSelection();
                break;
            default:
                break;
        }
    }

    private void setTabSelection() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Hides whichever fragments already exist before adding or showing one, so only the
        // selected fragment stays visible in the shared container.
        hideFragment(transaction);

        switch (index) {
            case 0:
                iv_change.setImageResource(R.mipmap.icon_change_mine);
                // On first selection the fragment is created and added; after that the held
                // instance is only shown again.
                if (exchangeFragment == null) {
                    exchangeFragment = new ExchangeFragment();
                    transaction.add(R.id.frame_layout, exchangeFragment);
                } else {
                    transaction.show(exchangeFragment);
                }
                break;
            case 1:
                iv_change.setImageResource(R.mipmap.icon_change_money);
                if (mineExchangeFragment == null) {
                    mineExchangeFragment = new MineExchangeFragment();
                    transaction.add(R.id.frame_layout, mineExchangeFragment);
                } else {
                    transaction.show(mineExchangeFragment);
                }
                break;
            default:
                break;
        }
        // The hide, add and show steps are applied together; commit schedules the transaction
        // rather than running it at once.
        transaction.commit();
    }

    /**
     * 隐藏所有Fragment
     *
     * @param transaction transaction
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (exchangeFragment != null) {
            transaction.hide(exchangeFragment);
        }
        if (mineExchangeFragment != null) {
            transaction.hide(mineExchangeFragment);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the shared SoundPoolEngine to pause all sounds once the activity is destroyed.
        SoundPoolEngine.getInstance().pauseAll();
    }
}
