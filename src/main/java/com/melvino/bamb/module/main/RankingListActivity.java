/*
 * Shows a paged talent ranking with pull-to-refresh and load-more, and fills three header slots
 * with the top entries. initData shows a loading view and asks the presenter for page 1. The
 * load-more listener advances pageNum, while refresh resets it to 1. The presenter answers through
 * setTalentRank, setEmpty or getError, and each of these branches on isLoadMore to decide whether
 * to append rows or replace them. Refresh and load-more switch each other off while a request is
 * pending, so only one of them changes pageNum and isLoadMore at a time.
 */
package com.melvino.bamb.module.main;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.melvino.bamb.R;
import com.melvino.bamb.app.App;
import com.melvino.bamb.base.BaseMusicActivity;
import com.melvino.bamb.model.CheckParentBean;
import com.melvino.bamb.model.ReportBean;
import com.melvino.bamb.model.StudentInfoBean;
import com.melvino.bamb.model.TalentRankBean;
import com.melvino.bamb.module.adapter.RankingListAdapter;
import com.melvino.bamb.utils.AppImageLoader;
import com.melvino.bamb.utils.EmptyListUtils;
import com.melvino.bamb.utils.double_click.AntiShake;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.List;

/**
 * Description : 排行榜
 */
public class RankingListActivity extends BaseMusicActivity implements MainContract.IMainView {
    @BindView(R.id.rv_details)
    RecyclerView rv_details;
    @BindView(R.id.sl_pull)
    SwipeRefreshLayout sl_pull;
    @BindView(R.id.tv_go_on)
    TextView tv_go_on;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Index 0 to 2 of these three arrays holds ranks 1 to 3; setGrades writes slot j from the j-th
     * entry of the first page.
     */
    @BindViews({R.id.iv_grade_1,R.id.iv_grade_2,R.id.iv_grade_3})
    ImageView[] ivGrades;
    @BindViews({R.id.tv_grade_1,R.id.tv_grade_2,R.id.tv_grade_3})
    TextView[] tvGrades;

    @BindViews({R.id.tv_rank_number_1, R.id.tv_rank_number_2, R.id.tv_rank_number_3})
    TextView[] tvFlowerNum;


    /**
     * Also the end-of-data test: a page with fewer than 10 rows means there are no more pages.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * 1-based. It is raised before each load-more request and lowered again if that request fails,
     * so a retry asks for the same page.
     */
    private int pageNum = 1;
    private MainPresenter presenter;
    private RankingListAdapter listAdapter;
    /**
     * Set on every request path so the shared callbacks know whether a response belongs to a
     * load-more (append) or to the first page (replace).
     */
    private boolean isLoadMore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ranking_list;
    }

    @Override
    protected void initView() {
        super.initView();
        Typeface typeFace = ResourcesCompat.getFont(App.mContext, R.font.hkhbw12);
        tv_go_on.setTypeface(typeFace);
        tv_title.setTypeface(typeFace);
        // Starts with no rows; the first rows arrive in setTalentRank.
        listAdapter = new RankingListAdapter(this, null);
        rv_details.setLayoutManager(new LinearLayoutManager(this));
        rv_details.setAdapter(listAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new MainPresenter(this, this);
        //显示加载视图
        EmptyListUtils.setAdapterLoading(listAdapter);
        // The reply comes back through setTalentRank, setEmpty or getError.
        presenter.getTalentRank(pageNum, PAGE_SIZE);
    }

    @Override
    protected void initListener() {
        //加载更多
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (sl_pull != null) {
                    // Refresh is turned off during load-more so a pull cannot reset pageNum and
                    // isLoadMore while the page request is still open; every callback turns it
                    // back on.
                    sl_pull.setEnabled(false);
                }
                pageNum++;
                isLoadMore = true;
                presenter.getTalentRank(pageNum, PAGE_SIZE);
            }
        });
        //刷新
        sl_pull.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                isLoadMore = false;
                // The footer is turned off during a refresh so it cannot start a page-2 request
                // alongside page 1; setTalentRank turns it back on.
                listAdapter.getLoadMoreModule().setEnableLoadMore(false);
                presenter.getTalentRank(pageNum, PAGE_SIZE);
            }
        });
        sl_pull.setColorSchemeResources(R.color.yellow_ff9c00,
                R.color.yellow_ffd769,
                R.color.yellow_ffe09d);
    }


    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) {  //判断是否多次点击
            return;
        }
        if (view.getId() == R.id.iv_back) { //返回
            finish();
        }
    }


    @Override
    public void setTalentRank(TalentRankBean bean) {
        if (sl_pull != null) {
            sl_pull.setEnabled(true);
        }
        if (isLoadMore) {
            listAdapter.addData(bean.getList());
            listAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            if (sl_pull != null) {
                sl_pull.setRefreshing(false);
            }
            listAdapter.getLoadMoreModule().setEnableLoadMore(true);
            listAdapter.setList(bean.getList());
            //前三个特殊设置
            if (bean.getCount() == 1) {
                setGrades(bean.getList(), 1);
            } else if (bean.getCount() == 2) {
                setGrades(bean.getList(), 2);
            } else if (bean.getCount() >= 3) {
                setGrades(bean.getList(), 3);
            }

        }
        //数据全部加载完毕
        if (bean.getList().size() < PAGE_SIZE
                || listAdapter.getData().size() == bean.getCount()) {
            listAdapter.getLoadMoreModule().loadMoreEnd();
        }

    }

    //设置前三的信息
    private void setGrades(List<TalentRankBean.ListBean> list, int i) {
        // Runs i times, from 1 to 3, reading the first i entries of the page list.
        for (int j = 0; j < i; j++) {
            if (!TextUtils.isEmpty(list.get(j).getHead_img()) && list.get(j).getHead_img() != null) {
                // The gender default avatar is passed as both fallback arguments; entries with an
                // empty image fall to the else branch and show that default directly.
                AppImageLoader.LoadImage(list.get(j).getHead_img(), setHeadImg(list.get(j)), setHeadImg(list.get(j)), ivGrades[j]);
            } else {
                ivGrades[j].setImageResource(setHeadImg(list.get(j)));
            }
            tvGrades[j].setText(list.get(j).getName());
            tvFlowerNum[j].setText(String.valueOf(list.get(j).getFlower_num()));
        }

    }

    @Override
    public void setEmpty() {
        if (sl_pull != null && !sl_pull.isEnabled()) {
            sl_pull.setEnabled(true);
        }
        if (isLoadMore) {
            //没有更多数据了
            listAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            if (sl_pull != null) {
                sl_pull.setRefreshing(false);
            }
            listAdapter.setList(null);
            EmptyListUtils.setAdapterEmpty(listAdapter, "");
        }

    }

    /**
     * A failed load-more keeps the rows and marks the footer failed; on refresh failure the list is
     * cleared and replaced by the error view.
     */
    @Override
    public void getError(String error) {
        if (isLoadMore) {
            //加载更多失败
            pageNum--;
            if (sl_pull != null) {
                sl_pull.setEnabled(true);
            }
            listAdapter.getLoadMoreModule().loadMoreFail();
            return;
        } else {
            if (sl_pull != null) {
                sl_pull.setRefreshing(false);
            }
        }
        if (sl_pull != null) {
            // After a first-page error, refresh stays off, and the error view's click is the way
            // to reload.
            sl_pull.setEnabled(false);
        }
        listAdapter.setList(null);
        EmptyListUtils.setAdapterError(listAdapter, "")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AntiShake.check(v.getId())) {  //判断是否多次点击
                            return;
                        }
                        // The retry starts over exactly as initData does: page 1, replace mode,
                        // and a loading view.
                        pageNum = 1;
                        isLoadMore = false;
                        listAdapter.setList(null);
                        EmptyListUtils.setAdapterLoading(listAdapter);
                        presenter.getTalentRank(pageNum, PAGE_SIZE);
                    }
                });
    }

    /**
     * This screen only calls getTalentRank on the shared presenter, so the other view callbacks of
     * the contract do nothing here.
     */
    @Override
    public void changeGradeSuccess() {

    }

    @Override
    public void checkParentBack(CheckParentBean bean) {

    }

    @Override
    public void setReport(ReportBean bean) {

    }

    @Override
    public void setStudentInfo(StudentInfoBean bean) {

    }


    /**
     * 处理默认头像
     */
    private int setHeadImg(TalentRankBean.ListBean bean) {
        if (bean.getGender() == 1) {
            return R.mipmap.panda_boy;
        } else {
            return R.mipmap.panda_girl;
        }
    }

}
