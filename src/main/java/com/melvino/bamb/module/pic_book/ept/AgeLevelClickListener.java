package com.melvino.bamb.module.pic_book.ept;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

/**
 * Picking an age level in EPTMainActivity's popup: the selector shows the label, the level is the
 * row's place counted from 1, next is enabled while learning is checked, and the popup closes.
 */
public class AgeLevelClickListener implements OnItemClickListener {

    private final EPTMainActivity activity;
    private final List<String> levels;

    public AgeLevelClickListener(EPTMainActivity activity, List<String> levels) {
        this.activity = activity;
        this.levels = levels;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        activity.tvSelectAge.setText(levels.get(position));
        activity.englishLevel = position + 1;
        if (activity.englishType == 1) {
            activity.tv_next.setEnabled(true);
        }
        activity.agePopup.dismiss();
    }
}
