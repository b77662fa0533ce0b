/*
 * Q&A panel with a ViewPager of question-list fragments and, for one user role, two tabs. Each tab
 * has a count label and a dot. Tab selection can come from a tap or a swipe, and both paths end in
 * setTabStatus. The fragments call back into this view through setTabPositionDot and
 * setTabPositionCount. The panel reports its dot state to TKLiveChatQAContainer only by sending
 * broadcasts, so the two views need not hold a reference to each other.
 */
package com.zalnotra.ui.live;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalnotra.R;
import com.zalnotra.ui.live.fragment.TKMyQuestionFragment;
import com.velmeren.room.TKRoomManager;

import java.util.ArrayList;
import java.util.List;

public class TKLiveQAView extends LinearLayout implements View.OnClickListener {

    public Context mContext;
    public ViewPager mViewPager;
    public RelativeLayout mMyQaRl, mPublishedQaRl;
    public TextView mMyQaTv, mPublishedQaTv;
    public ImageView mMyQaIv, mPublishedQaIv;
    public LinearLayout mLiveQaLl;

    public List<Fragment> fragmentList;
    public int mCurrentPosition = 0;

    /**
     * These defaults are replaced in initData by the qa_sub_title resource array. That array must
     * hold at least two entries, because indexes 0 and 1 are read.
     */
    public String[] titleArr = new String[]{"我的", "已公布"};

    public TKLiveQAView(Context context) {
        this(context, null);
    }

    public TKLiveQAView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initData must run before initListener, because the adapter's getCount reads fragmentList.
     */
    public TKLiveQAView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
        initData();
        initListener();
    }

    private void initView() {
        inflate(mContext, R.layout.tk_layout_live_qa, this);
        mViewPager = findViewById(R.id.viewpager_live_qa);
        mMyQaRl = findViewById(R.id.rl_my_qa);
        mPublishedQaRl = findViewById(R.id.rl_published_qa);
        mMyQaTv = findViewById(R.id.tv_my_qa);
        mPublishedQaTv = findViewById(R.id.tv_published_qa);
        mMyQaIv = findViewById(R.id.iv_my_qa);
        mPublishedQaIv = findViewById(R.id.iv_published_qa);
        mLiveQaLl = findViewById(R.id.ll_live_qa);
    }

    private void initData() {
        titleArr = mContext.getResources().getStringArray(R.array.qa_sub_title);
        mMyQaTv.setText(titleArr[0]);
        mPublishedQaTv.setText(titleArr[1]);
        // Tab 0 is selected first. If both dots are GONE at this point, a hide broadcast is
        // already sent here.
        setTabStatus(0);

        fragmentList = new ArrayList<>();
        // The role value decides the page set. Role 98 gets two pages with this view as the
        // callback and a visible tab bar. Role 4 gets a single page with no callback and a hidden
        // tab bar. Any other role leaves the list empty, so the pager has no pages.
        if (TKRoomManager.getInstance().getMySelf().role == 98) { // 学生
            fragmentList.add(TKMyQuestionFragment.newInstance("type_my_question", this));
            fragmentList.add(TKMyQuestionFragment.newInstance("type_published_question", this));
            mLiveQaLl.setVisibility(VISIBLE);
        } else if (TKRoomManager.getInstance().getMySelf().role == 4) { // 老师
            fragmentList.add(TKMyQuestionFragment.newInstance("type_all_question", null));
            mLiveQaLl.setVisibility(GONE);
        }
    }

    private void initListener() {
        mMyQaRl.setOnClickListener(this);
        mPublishedQaRl.setOnClickListener(this);

        // The cast requires the Context to be a FragmentActivity; any other Context throws
        // ClassCastException.
        mViewPager.setAdapter(new FragmentPagerAdapter(((FragmentActivity) mContext).getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                setTabStatus(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Selecting a tab clears that tab's dot. Once both tab dots are GONE, a hide broadcast is
     * sent. The container acts on it only while its Q&A tab is open.
     */
    private void setTabStatus(int position) {
        mMyQaRl.setSelected(position == 0);
        mPublishedQaRl.setSelected(position == 1);
        if (mMyQaIv.getVisibility() == VISIBLE && position == 0) {
            mMyQaIv.setVisibility(GONE);
        }
        if (mPublishedQaIv.getVisibility() == VISIBLE && position == 1) {
            mPublishedQaIv.setVisibility(GONE);
        }

        if (mPublishedQaIv.getVisibility() == GONE && mMyQaIv.getVisibility() == GONE) {
            Intent intent = new Intent(TKLiveChatQAContainer.TYPE_LIVE_DOT_HIDE);
            mContext.sendBroadcast(intent);
        }
    }

    /**
     * The dot on the current tab is always cleared, and the other tab gets a dot only if the event
     * type belongs to it. The show broadcast is sent in every case, even when no tab dot changed.
     */
    public void setTabPositionDot(String type) {
        if (mCurrentPosition == 0) {
            mMyQaIv.setVisibility(GONE);
            if (type.equals("type_published_question")) {
                mPublishedQaIv.setVisibility(VISIBLE);
            }
        } else {
            mPublishedQaIv.setVisibility(GONE);
            if (type.equals("type_my_question")) {
                mMyQaIv.setVisibility(VISIBLE);
            }
        }
        Intent intent = new Intent(TKLiveChatQAContainer.TYPE_LIVE_DOT_SHOW);
        mContext.sendBroadcast(intent);
    }

    @Override
    public void onClick(View view) {
        // Any view other than rl_my_qa goes to page 1; only the two tab rows are registered for
        // clicks. setTabStatus is also called directly, because setCurrentItem to the page already
        // shown does not fire onPageSelected.
        if (view.getId() == R.id.rl_my_qa) {
            mViewPager.setCurrentItem(0);
            setTabStatus(0);
        } else {
            mViewPager.setCurrentItem(1);
            setTabStatus(1);
        }
    }

    public void setTabPositionCount(String type, int count) {
        // A count of 0 shows the bare title, and any other count is appended after a space. For
        // example, a count of 3 on the first tab gives titleArr[0] + " 3". Any type other than
        // type_my_question updates the second tab.
        String countStr = count == 0 ? "" : (" " + count);
        if (type.equals("type_my_question")) {
            mMyQaTv.setText(titleArr[0] + countStr);
        } else {
            mPublishedQaTv.setText(titleArr[1] + countStr);
        }
    }

}
