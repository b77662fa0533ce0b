/*
 * Pages through five fixed tab images in a ViewPager. Each page is inflated on demand, its image
 * width is scaled to the screen, and a click is passed to the listener with the page position
 * unless AntiShake filters it. Pages are added to and removed from the container directly.
 * getItemPosition returns POSITION_NONE, so notifyDataSetChanged rebuilds every page.
 */
package com.melvino.bamb.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.melvino.bamb.R;
import com.melvino.bamb.utils.DisplayUtil;
import com.melvino.bamb.utils.double_click.AntiShake;

public class HorizontalPagerAdapter extends PagerAdapter {

    /**
     * The array order is the page order; getCount returns its length, so positions 0 to 4 index
     * into it.
     */
    private int[] icons = new int[]{R.mipmap.tab_1,R.mipmap.tab_2,R.mipmap.tab_3,R.mipmap.tab_4,R.mipmap.tab_5};

    private LayoutInflater mLayoutInflater;
    private OnClickItemListener onClickItemListener;

    public HorizontalPagerAdapter(Context context,OnClickItemListener onClickItemListener) {
        // Cache the LayoutInflater
        mLayoutInflater = LayoutInflater.from(context);
        this.onClickItemListener = onClickItemListener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mLayoutInflater.inflate(R.layout.item, container, false);
        ImageView imageView = view.findViewById(R.id.iv_model);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        // The image width is 389/812 of the window width. On a 1080 px screen that is 420120/812 =
        // 517 px.
        layoutParams.width = DisplayUtil.getWindowWidth()*389/812;
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(icons[position]);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When AntiShake.check returns true for this view id, the click is dropped and the
                // listener is not called.
                if (AntiShake.check(v.getId())) {  //判断是否多次点击
                    return;
                }
                // Uses the position passed to instantiateItem. The listener given to the
                // constructor is called without a null check.
                onClickItemListener.onClickItem(position);
            }
        });
        // Adding the view here and removing it in destroyItem go together. The returned view is
        // the key object that isViewFromObject later matches.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return icons.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself, so the key and the view are the same
        // object.
        return view.equals(o);
    }

    /**
     * 返回POSITION_NONE，notifyDataSetChanged()时重建所有页面
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public interface OnClickItemListener{
        void onClickItem(int position);
    }
}
