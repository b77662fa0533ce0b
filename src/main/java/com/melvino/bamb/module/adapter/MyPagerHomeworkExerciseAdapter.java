/*
 * Supplies a ViewPager with one HomeworkExerciseFragment per exercise in the list and titles each
 * page with its one-based number. As a FragmentStatePagerAdapter it builds pages on demand through
 * getItem.
 */
package com.melvino.bamb.module.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.melvino.bamb.model.HomeworkExerciseBean;
import com.melvino.bamb.module.myclass.task.HomeworkExerciseFragment;

import java.util.List;

public class MyPagerHomeworkExerciseAdapter extends FragmentStatePagerAdapter {
    private List<HomeworkExerciseBean.ListBean> exerciseBeans;

    public MyPagerHomeworkExerciseAdapter(FragmentManager fm, List<HomeworkExerciseBean.ListBean> exerciseBeans) {
        super(fm);
        this.exerciseBeans = exerciseBeans;
    }

    /**
     * Leaves the exercise list null, so getCount reports 0 pages.
     */
    public MyPagerHomeworkExerciseAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return HomeworkExerciseFragment.newInstance(position, exerciseBeans.get(position));
    }


    @Override
    public int getCount() {
        return exerciseBeans == null ? 0 : exerciseBeans.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are one-based: position 0 is titled "1" and position 4 is titled "5".
        return String.valueOf(position + 1);
    }
}
