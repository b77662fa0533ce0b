/*
 * Supplies WordPreviewFragment pages for a ViewPager. The page count comes from mIndex, each page
 * is built from the bean at the same position, and the page title is the mIndex entry as text.
 */
package com.melvino.bamb.module.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.melvino.bamb.model.WordPreviewListBean;
import com.melvino.bamb.module.pic_book.word_preview.WordPreviewFragment;

import java.util.List;

public class MyPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * getCount reads mIndex but getItem reads wordPreviewList at the same position, so
     * wordPreviewList must have at least as many entries as mIndex.
     */
    private List<Integer> mIndex;
    private List<WordPreviewListBean.ListBean> wordPreviewList;

    public MyPagerAdapter(FragmentManager mFragmentManager, List<Integer> mIndex, List<WordPreviewListBean.ListBean> wordPreviewList) {
        super(mFragmentManager);
        this.mIndex = mIndex;
        this.wordPreviewList = wordPreviewList;
    }

    /**
     * Leaves both lists null, so getCount returns 0 and no pages or titles are requested.
     */
    public MyPagerAdapter(FragmentManager mFragmentManager) {
        super(mFragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        return WordPreviewFragment.newInstance(position,wordPreviewList.get(position));
    }

    @Override
    public int getCount() {
        return mIndex  == null ? 0 : mIndex.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // An index entry of 3 gives the title "3".
        return mIndex.get(position) + "";
    }

}
