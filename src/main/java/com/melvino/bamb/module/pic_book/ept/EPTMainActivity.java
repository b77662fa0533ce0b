/*
 * Entry screen for the EPT exercises. The user picks warm-up or learning in a radio group, and for
 * learning chooses an age level from a dropdown. Tapping next stores the level and replaces the
 * main panel with a one-shot countdown GIF, which has a CountdownFinishListener built with this
 * activity. startExercise and the agree button both open EPTActivity with the same extras. Going
 * back, stopping or destroying the screen returns to the main panel and releases the GIF.
 */
package com.melvino.bamb.module.pic_book.ept;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvino.bamb.R;
import com.melvino.bamb.app.App;
import com.melvino.bamb.base.BaseActivity;
import com.melvino.bamb.utils.DialogUtils;
import com.melvino.bamb.utils.double_click.AntiShake;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.IOException;
import java.util.ArrayList;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class EPTMainActivity extends BaseActivity {

    @BindView(R.id.tvTip)
    public TextView tvTip;
    @BindView(R.id.tvSelectAge)
    public TextView tvSelectAge;
    @BindView(R.id.rgLearnEnglish)
    public RadioGroup rgLearnEnglish;
    @BindView(R.id.ll_ept_main)
    public LinearLayout ll_ept_main;
    @BindView(R.id.tv_next)
    public TextView tv_next;
    @BindView(R.id.ll_warm_up_countdown)
    public LinearLayout ll_warm_up_countdown;
    @BindView(R.id.tv_warm_up)
    public TextView tv_warm_up;
    @BindView(R.id.gif_countdown)
    public GifImageView gif_countdown;

    /**
     * 0 until a radio button is checked, 1 for learning and 2 for warm-up. Only 2 changes what
     * tapping next stores.
     */
    public int englishType = 0;
    /**
     * Saved to SPUtils under english_level when next is tapped; this class only ever sets it to 0.
     */
    public int englishLevel = 0;
    public BaseQuickAdapter levelAdapter;
    public RecyclerView ageList;
    public PopupWindow agePopup;
    public GifDrawable countdownDrawable;


    @Override
    public void initView() {
        Typeface t = ResourcesCompat.getFont(App.mContext, R.font.djb_qxs);
        tvTip.setTypeface(t);
        tv_warm_up.setTypeface(t);
    }

    @Override
    public void initListener() {
        // Warm-up enables next at once. Learning enables it only when tvSelectAge no longer shows
        // the select_age_level prompt text.
        rgLearnEnglish.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbWarmUp:
                    englishType = 2;
                    tv_next.setEnabled(true);
                    break;
                case R.id.rbLearn:
                    englishType = 1;
                    if (tvSelectAge.getText().toString().equals(getString(R.string.select_age_level))) {
                        tv_next.setEnabled(false);
                    } else {
                        tv_next.setEnabled(true);
                    }
                    break;
            }
        });
    }

    @OnClick({R.id.back, R.id.tvSelectAge, R.id.tv_next, R.id.btnAgree})
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.back:
                handleBack();
                break;
            case R.id.btnAgree:
                // Opens EPTActivity directly with the same extras as startExercise, without the
                // countdown.
                Intent intent = new Intent(this, EPTActivity.class);
                intent.putExtra("is_do_exercise", true);
                intent.putExtra("id_warmUp", 1);
                startActivity(intent);
                break;
            case R.id.tvSelectAge:
                // The popup is built once and then reused. The list is inset by dp_10 on each
                // side, and the dropdown is shifted right by the same amount. For example, a 300px
                // selector with a 10px offset gives a 280px list shown 10px in from its left edge.
                // The width is read only on first open.
                float leftOffsetPx = getResources().getDimension(R.dimen.dp_10);
                if (agePopup == null) {
                    View popupView = LayoutInflater.from(this).inflate(R.layout.age_level_list, null, false);
                    // List width is the selector's width minus the offset on both sides
                    ageList = popupView.findViewById(R.id.rvAgeLevel);
                    ViewGroup.LayoutParams lp = ageList.getLayoutParams();
                    lp.width = (int) (tvSelectAge.getWidth() - 2 * leftOffsetPx);
                    ageList.setLayoutParams(lp);
                    ageList.setLayoutManager(new LinearLayoutManager(this));
                    // The same four labels go to both the adapter and the click listener, so both
                    // see them in the same order.
                    ArrayList<String> actualLevels = new ArrayList<String>();
                    actualLevels.add("年龄4-6 level1");
                    actualLevels.add("年龄4-6 level2");
                    actualLevels.add("年龄6-7 level3");
                    actualLevels.add("年龄6-8 level4");
                    levelAdapter = new AgeLevelAdapter(this, R.layout.item_age, actualLevels);
                    ageList.setAdapter(levelAdapter);
                    levelAdapter.setOnItemClickListener(new AgeLevelClickListener(this, actualLevels));
                    agePopup = DialogUtils.initTaskShowPop(this, popupView);
                }
                agePopup.showAsDropDown(tvSelectAge, (int) leftOffsetPx, 0);
                break;
            case R.id.tv_next:
                // Warm-up always stores level 0, whatever level was picked earlier in learning
                // mode.
                if (englishType == 2) {
                    englishLevel = 0;
                }
                SPUtils.getInstance().put("english_level", englishLevel);
                ll_ept_main.setVisibility(View.INVISIBLE);
                ll_warm_up_countdown.setVisibility(View.VISIBLE);
                // The GIF is decoded once and kept until releaseCountdown. A loop count of 1 plays
                // it a single time. If decoding fails, only the stack trace is printed, and the
                // countdown panel stays shown because visibility was already switched.
                try {
                    if (countdownDrawable == null) {
                        countdownDrawable= new GifDrawable(getResources(),R.drawable.gif_countdown);
                    }
                    countdownDrawable.setLoopCount(1);
                    gif_countdown.setImageDrawable(countdownDrawable);
                    countdownDrawable.addAnimationListener(new CountdownFinishListener(this));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Static helper that opens EPTActivity from the given activity with the same extras as the
     * btnAgree tap.
     */
    public static void startExercise(EPTMainActivity eptMainActivity) {
        Intent intent = new Intent(eptMainActivity, EPTActivity.class);
        intent.putExtra("is_do_exercise", true);
        intent.putExtra("id_warmUp", 1);
        eptMainActivity.startActivity(intent);
    }

    /**
     * Two-step back: from the main panel it finishes the activity; from the countdown it returns
     * to the main panel and releases the GIF.
     */
    public final void handleBack() {
        if(ll_ept_main.getVisibility() == View.VISIBLE){
            finish();
        }else{
            ll_ept_main.setVisibility(View.VISIBLE);
            ll_warm_up_countdown.setVisibility(View.INVISIBLE);
            releaseCountdown();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ept_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (agePopup != null) {
            agePopup.dismiss();
        }
        releaseCountdown();
    }

    /**
     * Stops and rewinds the GIF and drops the reference, so the next tap on next decodes a fresh
     * drawable. It does nothing when the GIF is already released.
     */
    public final void releaseCountdown(){
        if(countdownDrawable != null){
            countdownDrawable.stop();
            countdownDrawable.reset();
            countdownDrawable = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        ll_ept_main.setVisibility(View.VISIBLE);
        ll_warm_up_countdown.setVisibility(View.INVISIBLE);
        releaseCountdown();
    }
}
