/*
 * Shows a course in one four-column grid with two levels: units first, then the lessons of a
 * tapped unit. Tapping a lesson opens CourseDetailActivity. The isTheLastCategory intent flag
 * switches to the excellent-course requests, where the second level is a single unpaged list of
 * BookInfoBean pages. unitPage, pageNum, isLoadMore and unit_id are shared by load-more,
 * pull-to-refresh, item taps, error retry and back. Each path that restarts a level sets pageNum
 * to 1 and isLoadMore to false before calling the presenter. The presenter answers through
 * getCourseList, getExcellentCoursePage, getEmpty and getError, which read isLoadMore to decide
 * between appending and replacing.
 */
package com.melvino.bamb.module.course;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvino.bamb.R;
import com.melvino.bamb.app.App;
import com.melvino.bamb.base.BaseMusicActivity;
import com.melvino.bamb.model.BookInfoBean;
import com.melvino.bamb.model.CourseBean;
import com.melvino.bamb.model.CourseCategoryBean;
import com.melvino.bamb.module.adapter.CourseUnitAdapter;
import com.melvino.bamb.module.course.detail.CourseDetailActivity;
import com.melvino.bamb.module.music.AudioPlayService;
import com.melvino.bamb.utils.EmptyListUtils;
import com.melvino.bamb.utils.double_click.AntiShake;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseUnitActivity extends BaseMusicActivity implements CourseContract.IBookView {
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.rv_course_section)
    RecyclerView rv_course_section;
    @BindView(R.id.sl_pull)
    SwipeRefreshLayout sl_pull;
    private CoursePresenter presenter;
    /**
     * Twelve items fill three rows of the four-column grid. A page shorter than this also marks
     * the last page in getCourseList.
     */
    private static final int PAGE_SIZE = 12;
    /**
     * 1-based. It is raised before each load-more request and lowered again if that request fails.
     */
    private int pageNum = 1;
    private CourseUnitAdapter unitAdapter;
    private int course_id;
    /**
     * Tells the response callbacks whether to append a page or replace the whole list.
     */
    private boolean isLoadMore;
    /**
     * True while units are shown and false while a unit's lessons are shown; back and item taps
     * switch between the two.
     */
    private boolean unitPage = true;
    private boolean isTheLastCategory;
    /**
     * Id of the tapped unit, reused by lesson requests, refresh and error retry.
     */
    private int unit_id;
    private String excellent_course_name;
    /**
     * Kept so a tap on the second excellent level can pass the matching BookInfoBean; adapter
     * items are built from it in the same order.
     */
    private List<BookInfoBean> excellentCoursePages;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_unit;
    }

    @Override
    protected void initView() {
        super.initView();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) toolbar_right_music.getLayoutParams();
        layoutParams.gravity = Gravity.BOTTOM;
        toolbar_right_music.setLayoutParams(layoutParams);
        // Defaults to 0 when the extra is missing.
        course_id = getIntent().getIntExtra("course_id", 0);
        isTheLastCategory = getIntent().getBooleanExtra("isTheLastCategory", false);
        if (isTheLastCategory) {
            tv_unit.setVisibility(View.GONE);
        }
        rv_course_section.setLayoutManager(new GridLayoutManager(this, 4));
        rv_course_section.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Positions 0 to 3 form the first row of the four-column grid, so only those get
                // the larger top offset.
                int adapterPosition = parent.getChildLayoutPosition(view);
                // The first row of the four-column grid gets a larger top offset
                if (adapterPosition == 0 || adapterPosition == 1 || adapterPosition == 2 || adapterPosition == 3) {
                    outRect.top = getResources().getDimensionPixelSize(R.dimen.dp_40);
                } else {
                    outRect.top = getResources().getDimensionPixelSize(R.dimen.dp_22);
                }
            }
        });
        // The adapter starts empty; data arrives only from presenter callbacks.
        unitAdapter = new CourseUnitAdapter(null);
        rv_course_section.setAdapter(unitAdapter);
        Typeface typeface = ResourcesCompat.getFont(App.mContext, R.font.hkhbw12);
        tv_unit.setTypeface(typeface);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new CoursePresenter(this, this);
        // The loading view shows until the first page callback replaces it.
        EmptyListUtils.setAdapterLoading(unitAdapter);
        if (isTheLastCategory) {
            presenter.getExcellentCourseList(course_id, pageNum, PAGE_SIZE);
        } else {
            presenter.getCourseUnitList(course_id, pageNum, PAGE_SIZE);
        }

    }

    @Override
    protected void initListener() {
        unitAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Pull-to-refresh is turned off during a page load so the two cannot run at once.
                // The response callbacks turn it back on.
                if (sl_pull != null) {
                    sl_pull.setEnabled(false);
                }
                pageNum++;
                isLoadMore = true;
                if (unitPage) {
                    if (isTheLastCategory) {
                        presenter.getExcellentCourseList(course_id, pageNum, PAGE_SIZE);
                    } else {
                        presenter.getCourseUnitList(course_id, pageNum, PAGE_SIZE);
                    }
                } else {
                    // The excellent second level is one unpaged list, so only regular lessons
                    // request another page.
                    if (!isTheLastCategory) {
                        presenter.getLessonList(course_id, unit_id, pageNum, PAGE_SIZE);
                    }
                }
            }
        });
        sl_pull.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads page 1 of the current level. Load-more stays off until
                // getCourseList turns it back on.
                pageNum = 1;
                isLoadMore = false;
                unitAdapter.getLoadMoreModule().setEnableLoadMore(false);
                if (unitPage) {
                    if (isTheLastCategory) {
                        presenter.getExcellentCourseList(course_id, pageNum, PAGE_SIZE);
                    } else {
                        presenter.getCourseUnitList(course_id, pageNum, PAGE_SIZE);
                    }
                } else {
                    if (isTheLastCategory) {
                        presenter.getExcellentCoursePage(unit_id);
                    } else {
                        presenter.getLessonList(course_id, unit_id, pageNum, PAGE_SIZE);
                    }
                }
            }
        });
        sl_pull.setColorSchemeResources(R.color.yellow_ff9c00, R.color.yellow_ffd769, R.color.yellow_ffe09d);
        unitAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tap at unit level switches to lesson level in place: the page resets, the list
                // clears and the loading view shows.
                if (unitPage) {
                    pageNum = 1;
                    unitPage = false;
                    isLoadMore = false;
                    CourseBean.ListBean courseBean = unitAdapter.getItem(position);
                    unit_id = courseBean.getId();
                    unitAdapter.setList(null);
                    EmptyListUtils.setAdapterLoading(unitAdapter);
                    if (isTheLastCategory) {
                        // The unit name is kept to build the unit_name extra for the detail
                        // screen.
                        excellent_course_name = courseBean.getName();
                        presenter.getExcellentCoursePage(unit_id);
                    } else {
                        tv_unit.setText(R.string.lesson);
                        presenter.getLessonList(course_id, unit_id, pageNum, PAGE_SIZE);
                    }
                } else {
                    // Pauses playback before leaving if the service binder exists and is playing
                    // or its player state equals 1.
                    if (AudioPlayService.mAudioServiceBinder != null && (AudioPlayService.mAudioServiceBinder.isPlaying() || AudioPlayService.mAudioServiceBinder.getMusicPlayerState() == 1))
                        AudioPlayService.mAudioServiceBinder.pause(true, false);
                    Intent intent = new Intent(CourseUnitActivity.this, CourseDetailActivity.class);
                    intent.putExtra("isTheLastCategory", isTheLastCategory);
                    if (isTheLastCategory) {
                        // The position indexes excellentCoursePages because the items were built
                        // from it in the same order. Item names are 1-based numbers, so position 1
                        // gives "Name _ 2".
                        intent.putExtra("ExcellentCoursePage", (Serializable) excellentCoursePages.get(position));
                        intent.putExtra("unit_name", excellent_course_name + " _ " + unitAdapter.getItem(position).getName());
                    } else {
                        intent.putExtra("lesson_id", unitAdapter.getItem(position).getId());
                        intent.putExtra("course_id", course_id);
                        intent.putExtra("unit_name", unitAdapter.getItem(position).getName());
                    }
                    startActivity(intent);
                }
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        back();
    }

    @Override
    public void setCategory(List<CourseCategoryBean> data) {


    }

    @Override
    public void getCategoryEmpty() {

    }

    @Override
    public void getCategoryError() {

    }

    @Override
    public void getCourseList(CourseBean data) {
        List<CourseBean.ListBean> list = data.getList();
        if (sl_pull != null)
            sl_pull.setEnabled(true);
        if (isLoadMore) {
            unitAdapter.addData(list);
            unitAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            if (sl_pull != null)
                sl_pull.setRefreshing(false);
            // Turns load-more back on after onRefresh turned it off.
            unitAdapter.getLoadMoreModule().setEnableLoadMore(true);
            unitAdapter.setList(list);
        }
        if (list.size() < PAGE_SIZE || unitAdapter.getData().size() == data.getCount()) {
            unitAdapter.getLoadMoreModule().loadMoreEnd();
        }

    }

    /**
     * Turns each BookInfoBean into a display item with its file path as the image and its 1-based
     * index as the name. The list is complete, so load-more ends at once.
     */
    @Override
    public void getExcellentCoursePage(List<BookInfoBean> list) {
        excellentCoursePages = list;
        if (sl_pull != null)
            sl_pull.setRefreshing(false);
        List<CourseBean.ListBean> data = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CourseBean.ListBean listBean = new CourseBean.ListBean();
            listBean.setImg(list.get(i).getFile_path());
            listBean.setName(String.valueOf(i + 1));
            data.add(listBean);
        }
        unitAdapter.setList(data);
        unitAdapter.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    public void getExcellentCategoryList(List<CourseBean.ListBean> list) {

    }

    @Override
    public void getEmpty() {
        // A load-more that finds nothing ends paging and keeps the current items. An empty first
        // page clears the list and shows the empty view.
        if (sl_pull != null && !sl_pull.isEnabled()) sl_pull.setEnabled(true);
        if (isLoadMore) {
            unitAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            if (sl_pull != null)
                sl_pull.setRefreshing(false);
            unitAdapter.setList(null);
            EmptyListUtils.setAdapterEmpty(unitAdapter, "");
        }
    }

    @Override
    public void getError(String errorMsg) {
        // A failed load-more undoes the page increment, so the next attempt asks for the same page
        // again, and keeps the current items.
        if (isLoadMore) {
            pageNum--;
            if (sl_pull != null)
                sl_pull.setEnabled(true);
            unitAdapter.getLoadMoreModule().loadMoreFail();
            return;
        } else {
            if (sl_pull != null)
                sl_pull.setRefreshing(false);
        }
        // After a first-page error, refresh stays off. Only a tap on the error view retries,
        // restarting the current level from page 1.
        if (sl_pull != null)
            sl_pull.setEnabled(false);
        unitAdapter.setList(null);
        // Unless AntiShake.check returns true for the view id, a tap reloads page 1 of the current
        // level, using the same choice of request as onRefresh.
        EmptyListUtils.setAdapterError(unitAdapter, "").setOnClickListener(v -> {
            if (AntiShake.check(v.getId())) {
                return;
            }
            pageNum = 1;
            isLoadMore = false;
            unitAdapter.setList(null);
            EmptyListUtils.setAdapterLoading(unitAdapter);
            if (unitPage) {
                if (isTheLastCategory) {
                    presenter.getExcellentCourseList(course_id, pageNum, PAGE_SIZE);
                } else {
                    presenter.getCourseUnitList(course_id, pageNum, PAGE_SIZE);
                }
            } else {
                if (isTheLastCategory) {
                    presenter.getExcellentCoursePage(unit_id);
                } else {
                    presenter.getLessonList(course_id, unit_id, pageNum, PAGE_SIZE);
                }
            }

        });
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * System back and the toolbar button both come here and are checked by AntiShake against the
     * iv_back id. At lesson level, back returns to units and reloads them from page 1 instead of
     * closing the screen.
     */
    private void back() {
        if (AntiShake.check(R.id.iv_back)) {
            return;
        }
        if (unitPage) {
            finish();
        } else {
            unitPage = true;
            tv_unit.setText(R.string.unit);
            unitAdapter.setList(null);
            EmptyListUtils.setAdapterLoading(unitAdapter);
            pageNum = 1;
            isLoadMore = false;
            if (isTheLastCategory) {
                presenter.getExcellentCourseList(course_id, pageNum, PAGE_SIZE);
            } else {
                presenter.getCourseUnitList(course_id, pageNum, PAGE_SIZE);
            }
        }
    }
}
