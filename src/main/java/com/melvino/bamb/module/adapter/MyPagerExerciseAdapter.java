/*
 * Supplies ExerciseFragment pages for a ViewPager. The page count comes from mIndex, each page is
 * built from the ExerciseBean at the same position, and the page title is the mIndex entry as
 * text.
 */
package com.melvino.bamb.module.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.melvino.bamb.model.ExerciseBean;
import com.melvino.bamb.module.pic_book.word_preview.ExerciseFragment;

import java.util.List;

public class MyPagerExerciseAdapter extends FragmentStatePagerAdapter {

    /**
     * The count is taken from mIndex while getItem indexes exerciseBeans, so exerciseBeans must
     * not be shorter than mIndex.
     */
    private List<Integer> mIndex;
    private List<ExerciseBean> exerciseBeans;

    public MyPagerExerciseAdapter(FragmentManager mFragmentManager, List<Integer> mIndex,List<ExerciseBean> exerciseBeans) {
        super(mFragmentManager);
        this.mIndex = mIndex;
        this.exerciseBeans = exerciseBeans;
    }

    /**
     * With both lists left null, getCount returns 0 and the pager asks for no pages.
     */
    public MyPagerExerciseAdapter(FragmentManager mFragmentManager) {
        super(mFragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        return ExerciseFragment.newInstance(position,exerciseBeans.get(position));
    }

    @Override
    public int getCount() {
        return mIndex  == null ? 0 : mIndex.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // An index entry such as 5 becomes the title "5".
        return mIndex.get(position) + "";
    }

}
