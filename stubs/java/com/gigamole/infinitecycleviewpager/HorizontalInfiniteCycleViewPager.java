// Stand-in for InfiniteCycleViewPager (com.gigamole.infinitecycleviewpager), which no registry
// here serves. A ViewPager that pages round its adapter's pages without end: it shows the adapter
// through a wrapper with many rounds of the same pages and starts in the middle round.
// getRealItem() is the adapter position of the current page.
package com.gigamole.infinitecycleviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class HorizontalInfiniteCycleViewPager extends ViewPager {

    /** How many times the adapter's pages are laid out one after another. */
    private static final int ROUNDS = 1000;
    /** Fewer pages than this are shown once, since they can't stand on both sides of the current one. */
    private static final int MIN_CYCLE = 3;

    private PagerAdapter realAdapter;

    public HorizontalInfiniteCycleViewPager(Context context) {
        super(context);
    }

    public HorizontalInfiniteCycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        realAdapter = adapter;
        if (adapter == null) {
            super.setAdapter(null);
            return;
        }
        super.setAdapter(new CycleAdapter(adapter));
        int count = adapter.getCount();
        if (count >= MIN_CYCLE) {
            setCurrentItem(count * (ROUNDS / 2), false);
        }
    }

    /** The adapter position of the current page; 0 when there is none. */
    public int getRealItem() {
        int count = realAdapter == null ? 0 : realAdapter.getCount();
        return count == 0 ? 0 : getCurrentItem() % count;
    }

    private static final class CycleAdapter extends PagerAdapter {

        private final PagerAdapter real;

        CycleAdapter(PagerAdapter real) {
            this.real = real;
            real.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        private int realPosition(int position) {
            return position % real.getCount();
        }

        @Override
        public int getCount() {
            int count = real.getCount();
            return count < MIN_CYCLE ? count : count * ROUNDS;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return real.instantiateItem(container, realPosition(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            real.destroyItem(container, realPosition(position), object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            real.setPrimaryItem(container, realPosition(position), object);
        }

        @Override
        public void startUpdate(ViewGroup container) {
            real.startUpdate(container);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            real.finishUpdate(container);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return real.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(Object object) {
            int position = real.getItemPosition(object);
            return position == POSITION_NONE ? POSITION_NONE : POSITION_UNCHANGED;
        }

        @Override
        public Parcelable saveState() {
            return real.saveState();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            real.restoreState(state, loader);
        }
    }
}
