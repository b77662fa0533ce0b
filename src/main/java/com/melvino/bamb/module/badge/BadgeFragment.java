/*
 * Shows one badge category as a horizontal list laid over a looping background list, which scrolls
 * along with it. The category comes from the fragment arguments, and the presenter loads the list.
 * When the result arrives, the fragment tags every item with the category, appends one blank
 * trailing item and reports the count to BadgeActivity. Tapping a newly earned badge posts its
 * status and then plays a sound and an explosion. Tapping any other badge opens a popup near the
 * touch point. A failed load shows an error layer that retries the load when tapped.
 */
package com.melvino.bamb.module.badge;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melvino.bamb.R;
import com.melvino.bamb.base.BaseFragment;
import com.melvino.bamb.model.BadgeListBean;
import com.melvino.bamb.module.adapter.BadgeAdapter;
import com.melvino.bamb.module.adapter.BadgeBgAdapter;
import com.melvino.bamb.play.soundpool.SoundPoolEngine;
import com.melvino.bamb.utils.AudioManagerUtils;
import com.melvino.bamb.utils.EmptyListUtils;
import com.melvino.bamb.views.LooperLayoutManager;
import com.melvino.bamb.views.explosion.ExplosionField;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hjq.toast.ToastUtils;
import com.zyyoona7.popup.EasyPopup;

import java.util.List;

/**
 * 成就  绘本 和 学习
 */
public class BadgeFragment extends BaseFragment implements BadgeContract.IBadgeView {
    @BindView(R.id.rv_bg)
    RecyclerView rv_bg;
    @BindView(R.id.rv_badge)
    RecyclerView rv_badge;
    @BindView(R.id.fl_error)
    FrameLayout fl_error;
    private int badge_type;
    private List<BadgeListBean.BadgeBean> listBeans;
    /**
     * Raw screen coordinates of the last ACTION_DOWN on the list. They are read later to place the
     * detail popup where the finger was.
     */
    private float mLastX;
    private float mLastY;
    private BadgeAdapter badgeAdapter;
    private EasyPopup mRvPop;
    private TextView tv_get_time;
    private TextView tv_get_condition;
    /**
     * Remember which item and view were tapped, so postUpStatusSuccess, which arrives after the
     * network request, knows which item to animate and update.
     */
    private int mPosition;
    private View adapter_click_view;
    private BadgePresenter badgePresenter;
    private BadgeActivity activity;

    public static BadgeFragment newInstance(int badge_type) {
        BadgeFragment fragment = new BadgeFragment();
        Bundle args = new Bundle();
        args.putInt("badge_type", badge_type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_badge;
    }

    @Override
    protected String getChildName() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        badgePresenter = new BadgePresenter(this, getActivity());
        if (getArguments() != null) {
            // Falls back to 1 (the picture-book type) if the key is absent. newInstance always
            // sets it.
            badge_type = getArguments().getInt("badge_type", 1);
            badgePresenter.getBadgeBean(badge_type);
        }
    }

    @Override
    protected void initViewAndListener() {
        // Assumes the host is BadgeActivity, because setBadgeList later calls setBambBadge on it;
        // any other host would throw ClassCastException here.
        activity = (BadgeActivity) getActivity();
        rv_bg.setAdapter(new BadgeBgAdapter());
        LooperLayoutManager layoutManager = new LooperLayoutManager();
        layoutManager.canScrollHorizontally();
        rv_bg.setLayoutManager(layoutManager);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_badge.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data until setBadgeList supplies the list.
        badgeAdapter = new BadgeAdapter(getActivity(), null);
        rv_badge.setAdapter(badgeAdapter);
        initPop();
        initListener();
    }

    private void initPop() {
        mRvPop = EasyPopup.create()
                .setContext(getActivity())
                .setContentView(R.layout.dialog_badge)
                .setAnimationStyle(R.style.RightTopPopAnim)
                .setFocusAndOutsideEnable(true)
                .apply();
        // These popup views are looked up once and then reused for every tap.
        tv_get_condition = mRvPop.findViewById(R.id.tv_get_condition);
        tv_get_time = mRvPop.findViewById(R.id.tv_get_time);
    }

    private void initListener() {
        rv_badge.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 背景跟随勋章列表一起滚动
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rv_bg.scrollBy(dx, dy);
                }
            }
        });
        // 获取按下时的X,Y;
        badgeAdapter.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mLastX = event.getRawX();
                    mLastY = event.getRawY();
                }

                // Returning false leaves the event unconsumed, so the item child click still fires
                // after the coordinates are stored.
                return false;
            }
        });

        badgeAdapter.addChildClickViewIds(R.id.fl_big_bubble);
        badgeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                adapter_click_view = view;
                mPosition = position;
                // The last item is the blank one appended in setBadgeList, so taps on it are
                // ignored. For example, with 5 badges plus the blank there are 6 items, and a tap
                // at position 5 does nothing.
                if (position + 1 != badgeAdapter.getItemCount()) {
                    // 点击事件
                    BadgeListBean.BadgeBean bean = (BadgeListBean.BadgeBean) badgeAdapter.getItem(position);
                    // An earned badge with status 0 has not been opened yet, so the tap reports it
                    // to the server. Every other case shows the detail popup instead.
                    if (bean.isIs_get_badge() && bean.getStatus() == 0) {
                        // 修改该勋章点击状态
                        badgePresenter.postUpStatus(bean.getAbbreviation());
                    } else {
                        // 求出Y轴偏移范围
                        int offset_y = (int) (mLastY - getResources().getDimensionPixelSize(R.dimen.dp_63));
                        // An earned badge shows its condition and the time it was earned. An
                        // unearned badge hides the condition line (INVISIBLE keeps its space) and
                        // shows the condition in the time field.
                        if (bean.isIs_get_badge()) {
                            tv_get_condition.setVisibility(View.VISIBLE);
                            tv_get_condition.setText(bean.getGet_condition());
                            tv_get_time.setText(bean.getGet_badge_time());
                        } else {
                            tv_get_condition.setVisibility(View.INVISIBLE);
                            tv_get_time.setText(bean.getGet_condition());
                        }
                        mRvPop.showAtLocation(view, Gravity.NO_GRAVITY, (int) mLastX, offset_y);
                    }
                }
            }
        });
    }

    @Override
    public void setBadgeList(BadgeListBean badgeList) {
        // A count of 0 or less leaves the activity's title as it was.
        if (badgeList.getBabu() > 0) {
            activity.setBambBadge(badgeList.getBabu());
        }
        listBeans = badgeList.getBadge();
        if (listBeans != null && listBeans.size() != 0) {
            // Every item, and then the blank one, is tagged with this fragment's category so the
            // adapter can draw it for that category.
            for (int i = 0; i < badgeList.getBadge().size(); i++) {
                badgeList.getBadge().get(i).setType(badge_type);
            }
            BadgeListBean.BadgeBean emptyBean = new BadgeListBean.BadgeBean();
            emptyBean.setType(badge_type);
            // Adds the blank trailing item that the click handler skips. This mutates the list
            // held by the response bean.
            listBeans.add(emptyBean);
            badgeAdapter.setList(listBeans);
            badgeAdapter.setFinish_num(badgeList.getFinish_num());
        } else {
            // An empty or missing list clears the adapter and switches it to its empty view.
            badgeAdapter.setList(null);
            EmptyListUtils.setAdapterEmpty(badgeAdapter);
        }
    }

    @Override
    public void postUpStatusSuccess() {
        // Stops any effect already playing, then plays effect 10 only if the music stream volume
        // is above zero.
        SoundPoolEngine.getInstance().pauseAll();
        if (AudioManagerUtils.getInstance().getStreamVolume_Music() > 0) {
            SoundPoolEngine.getInstance().play(10);
        }
        ExplosionField explosionField = new ExplosionField(getActivity());
        // All three explosions run on views inside the tapped item's bubble view stored in
        // adapter_click_view.
        explosionField.explode(adapter_click_view.findViewById(R.id.iv_bubble));
        explosionField.explode(adapter_click_view.findViewById(R.id.ll_text));
        explosionField.explode(adapter_click_view.findViewById(R.id.iv_new));
        // Setting status to 1 locally means the next tap on this badge opens the popup instead of
        // posting again. notifyItemChanged then rebinds that row.
        badgeAdapter.getItem(mPosition).setStatus(1);
        badgeAdapter.notifyItemChanged(mPosition);
    }

    @Override
    public void postUpStatusFail() {
        ToastUtils.show(R.string.click_error);
    }

    @Override
    public void getError(String error) {
        // The error text is not shown. The layer only offers a tap to retry.
        fl_error.setVisibility(View.VISIBLE);
        fl_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the layer before reloading, so a failed retry shows it again through
                // getError.
                fl_error.setVisibility(View.GONE);
                badgePresenter.getBadgeBean(badge_type);
            }
        });
    }
}
