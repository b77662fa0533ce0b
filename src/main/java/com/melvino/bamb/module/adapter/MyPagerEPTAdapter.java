/*
 * Pages EPT exercises by creating an EPTFragment for each position and titling each page with its
 * page number. The page count comes from pageNumbers, but each fragment's content comes from
 * exercises at the same index, so the two lists must line up.
 */
package com.melvino.bamb.module.adapter;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.melvino.bamb.model.ExerciseBean;
import com.melvino.bamb.module.pic_book.ept.EPTFragment;

import java.util.List;

public class MyPagerEPTAdapter extends FragmentStatePagerAdapter {

    public List<Integer> pageNumbers;
    public List<ExerciseBean> exercises;

    public MyPagerEPTAdapter(FragmentManager fm, List<Integer> pageNumbers, List<ExerciseBean> exercises) {
        super(fm);
        this.pageNumbers = pageNumbers;
        this.exercises = exercises;
    }

    @Override
    public int getCount() {
        // A null pageNumbers list gives zero pages, so getItem is never asked for a page.
        return pageNumbers == null ? 0 : pageNumbers.size();
    }

    @Override
    public Fragment getItem(int position) {

        // If exercises is shorter than pageNumbers, this lookup throws for the extra pages.
        ExerciseBean exerciseBean = exercises.get(position);

        // A new fragment is built each time the pager asks for one. Its arguments carry the
        // position and a single ExerciseBean, even though the key is named "exercise_list".
        Fragment fragment = new EPTFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fragment_position", position);
        bundle.putSerializable("exercise_list", exerciseBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The title is the stored page number as text, not the position.
        return String.valueOf(pageNumbers.get(position));
    }
}
