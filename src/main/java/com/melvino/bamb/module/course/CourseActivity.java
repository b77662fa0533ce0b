/*
 * Shows a two-level course category picker above a four-column course grid, with pull-to-refresh
 * and paged load-more. initData requests the categories. setCategory then builds the top tabs.
 * Each top or child tab selection stores the chosen ids and calls refreshData, which asks the
 * presenter for page 1 of the course list, or for the unpaged excellent-course list when the
 * appended entry with id -1 is chosen. Results come back through the IBookView callbacks, which
 * use isLoadMore to decide whether to append or replace rows and how to restore the refresh and
 * load-more states. Tapping a course opens CourseUnitActivity with its id.
 */
package com.melvino.bamb.module.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvino.bamb.R;
import com.melvino.bamb.base.BaseMusicActivity;
import com.melvino.bamb.model.BookInfoBean;
import com.melvino.bamb.model.CourseBean;
import com.melvino.bamb.model.CourseCategoryBean;
import com.melvino.bamb.module.adapter.CourseAdapter;
import com.melvino.bamb.utils.EmptyListUtils;
import com.melvino.bamb.utils.double_click.AntiShake;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class CourseActivity extends BaseMusicActivity implements CourseContract.IBookView {


    /**
     * Index of the selected top tab. It survives a rebuild of the tabs and is reset to 0 when it
     * falls outside the new list.
     */
    private int default_tab = 0;
    /**
     * Index of the selected child tab. It is reset to 0 whenever another top tab is chosen, so a
     * new child list starts at its first tab.
     */
    private int default_tab_child = 0;

    /**
     * Passed to recomputeTlOffset as isChange; while it is false, that method only checks the
     * selection and does not scroll.
     */
    private boolean canScroll = false;
    CoursePresenter presenter;
    @BindView(R.id.tl_book_category)
    TabLayout tl_book_category;
    @BindView(R.id.tl_book_category_child)
    TabLayout tl_book_category_child;
    @BindView(R.id.sl_pull)
    SwipeRefreshLayout sl_pull;
    @BindView(R.id.rv_course)
    RecyclerView rv_course;

    private CourseAdapter courseAdapter;
    /**
     * Page requested last: 1 after a refresh, incremented before each load-more request and
     * decremented again when that request fails.
     */
    private int pageNum = 1;
    /**
     * Id of the selected top category; an id of 0 or below switches the screen to the
     * excellent-course list.
     */
    private int course_category_id;
    /**
     * Id of the selected child tab; it is 0 for the leading 全部 tab that setSecondCategory inserts.
     */
    private int child_category_id;
    private static final int PAGE_SIZE = 8;
    /**
     * True while the pending course request is a load-more page, so the callbacks append rows
     * instead of replacing them; refreshData and the error retry clear it.
     */
    private boolean isLoadMore;
    /**
     * Child-tab listener currently registered, kept so setSecondCategory can remove it before
     * rebuilding the child tabs.
     */
    private OnTabSelectedListener listener = null;
    /**
     * True while the selected top tab has an id of 0 or below; then refreshData loads the unpaged
     * excellent list and load-more requests are skipped.
     */
    private boolean isTheLastCategory = false;


    @Override
    protected void initView() {
        super.initView();
        // The adapter starts with no data; rows arrive later through setList or addData.
        courseAdapter = new CourseAdapter(this, null);
        rv_course.setLayoutManager(new GridLayoutManager(this, 4));
        rv_course.setAdapter(courseAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course;
    }

    @Override
    protected void initData(Bundle extras) {
        presenter = new CoursePresenter(this, this);
        // The loading view stays until the category callbacks replace it with tabs, an error view
        // or an empty view.
        EmptyListUtils.setAdapterLoading(courseAdapter);
        presenter.getCategory();


    }

    @Override
    protected void initListener() {
        courseAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The excellent-course list has no pages, so load-more does nothing in that mode.
                if (!isTheLastCategory) {
                    //开始上拉分页加载
                    if (sl_pull != null) {
                        sl_pull.setEnabled(false);//不让它可以下拉刷新
                    }

                    // The page is advanced before the request. Example: after page 2 has loaded,
                    // this asks for page 3; if that fails, getError sets pageNum back to 2, so the
                    // next attempt asks for page 3 again.
                    pageNum++;
                    isLoadMore = true;
                    presenter.getCourseList(course_category_id, child_category_id, pageNum, PAGE_SIZE);
                }
            }
        });
        sl_pull.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //开始下拉刷新
                courseAdapter.getLoadMoreModule().setEnableLoadMore(false);
                refreshData();
            }
        });
        sl_pull.setColorSchemeResources(R.color.yellow_ff9c00, R.color.yellow_ffd769, R.color.yellow_ffe09d);
        courseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(CourseActivity.this, CourseUnitActivity.class);
                // Rows of this adapter are CourseBean.ListBean items, so the cast yields the
                // course id for the tapped position.
                intent.putExtra("course_id", ((CourseBean.ListBean) courseAdapter.getItem(position)).getId());
                // Forwards whether the course came from the excellent-course entry.
                intent.putExtra("isTheLastCategory", isTheLastCategory);
                startActivity(intent);
            }
        });
    }

    /**
     * Restarts from page 1 in the current mode; tab selections, pull-to-refresh and the initial
     * category setup all come through here.
     */
    private void refreshData() {
        pageNum = 1;
        isLoadMore = false;
        if (isTheLastCategory) {
            presenter.excellentCourseCategory();
        } else {
            presenter.getCourseList(course_category_id, child_category_id, pageNum, PAGE_SIZE);
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        // When AntiShake.check returns true, the click is ignored.
        if (AntiShake.check(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void setCategory(List<CourseCategoryBean> categoryBeanList) {
        // Appends an extra top category with id -1 after the presenter's categories; its
        // non-positive id is what switches the screen into the unpaged excellent-course mode.
        CourseCategoryBean firstFinishCategory = new CourseCategoryBean();
        firstFinishCategory.setName(getString(R.string.course_finish_category));
        firstFinishCategory.setId(-1);
        categoryBeanList.add(firstFinishCategory);
        setFirstCategory(categoryBeanList);
    }

    @Override
    public void getCategoryError() {
        // Both tab rows are hidden so the error view stands alone; its retry handler shows them
        // again and repeats the category request.
        tl_book_category.setVisibility(View.GONE);
        tl_book_category_child.setVisibility(View.GONE);
        courseAdapter.setList(null);
        EmptyListUtils.setAdapterError(courseAdapter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tl_book_category.setVisibility(View.VISIBLE);
                tl_book_category_child.setVisibility(View.VISIBLE);
                courseAdapter.setList(null);
                EmptyListUtils.setAdapterLoading(courseAdapter);
                presenter.getCategory();
            }
        });

    }

    @Override
    public void getCategoryEmpty() {
        tl_book_category.setVisibility(View.GONE);
        tl_book_category_child.setVisibility(View.GONE);
        courseAdapter.setList(null);
        EmptyListUtils.setAdapterEmpty(courseAdapter);

    }

    @Override
    public void getCourseList(CourseBean t) {
        if (sl_pull != null) {
            // Re-enables pull-to-refresh, which onLoadMore disabled while the page was loading.
            sl_pull.setEnabled(true);
        }
        if (isLoadMore) {
            //上拉分页加载数据
            courseAdapter.addData(t.getList());
            courseAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            //下拉刷新数据
            if (sl_pull != null) {
                sl_pull.setRefreshing(false);
            }
            //加载更多置为可用状态
            courseAdapter.getLoadMoreModule().setEnableLoadMore(true);
            courseAdapter.setList(t.getList());
        }
        // Paging ends when a page comes back short or the adapter holds the full count. With
        // PAGE_SIZE 8 and a count of 16, two pages leave 16 rows and paging ends without asking
        // for an empty third page. With a count of 20, the third page returns 4 rows, fewer than
        // 8, and that ends it.
        if (t.getList().size() < PAGE_SIZE || courseAdapter.getData().size() == t.getCount()) {
            courseAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void getExcellentCoursePage(List<BookInfoBean> bookEntities) {

    }

    @Override
    public void getExcellentCategoryList(List<CourseBean.ListBean> list) {
        if (sl_pull != null) {
            sl_pull.setRefreshing(false);
        }

        // The unpaged list replaces all rows in one step.
        courseAdapter.setList(list);
        //精品课没有分页，所以直接外加一条EndView
        courseAdapter.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    public void getEmpty() {
        // Restores pull-to-refresh if onLoadMore had disabled it.
        if (sl_pull != null && !sl_pull.isEnabled()) {
            sl_pull.setEnabled(true);
        }
        // In excellent mode there is no paging, so an empty answer always clears the list and
        // shows the empty view.
        if (isTheLastCategory) {
            isLoadMore = false;
        }
        if (isLoadMore) {
            // An empty load-more page only marks the end; the rows already shown stay.
            courseAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            //下拉刷新数据
            if (sl_pull != null) {
                sl_pull.setRefreshing(false);
            }
            courseAdapter.setList(null);
            EmptyListUtils.setAdapterEmpty(courseAdapter, "");
        }

    }

    @Override
    public void getError(String error) {
        // Same reasoning as in getEmpty: excellent-mode failures are always handled as refresh
        // failures.
        if (isTheLastCategory) {
            isLoadMore = false;
        }
        if (isLoadMore) {
            // Undoes the increment from onLoadMore, so the retried load-more asks for the same
            // page.
            pageNum--;
            if (sl_pull != null) {
                sl_pull.setEnabled(true);
            }
            // The return keeps the existing rows and leaves retrying to the load-more footer
            // instead of the full error view.
            courseAdapter.getLoadMoreModule().loadMoreFail();
            return;
        } else {
            //下拉刷新数据
            if (sl_pull != null) {
                sl_pull.setRefreshing(false);
            }
        }
        if (sl_pull != null) {
            // Pull-to-refresh stays off while the error view is shown; the next course or empty
            // result turns it back on.
            sl_pull.setEnabled(false);
        }
        courseAdapter.setList(null);
        EmptyListUtils.setAdapterError(courseAdapter, "").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) {
                    return;
                }
                // Mirrors refreshData, but also clears the rows and shows the loading view before
                // the request.
                pageNum = 1;
                isLoadMore = false;
                courseAdapter.setList(null);
                EmptyListUtils.setAdapterLoading(courseAdapter);
                if (isTheLastCategory) {
                    presenter.excellentCourseCategory();
                } else {
                    presenter.getCourseList(course_category_id, child_category_id, pageNum, PAGE_SIZE);
                }
            }
        });
    }

    private void setFirstCategory(List<CourseCategoryBean> categoryBeanList) {
        if (null != categoryBeanList && categoryBeanList.size() > 0) {
            // Both tab rows are cleared, so a repeated category load rebuilds them from scratch.
            tl_book_category.removeAllTabs();
            tl_book_category_child.removeAllTabs();
            for (int i = 0; i < categoryBeanList.size(); i++) {
                View day = View.inflate(this, R.layout.layout_book_category, null);
                TextView tv_book_class = day.findViewById(R.id.tv_book_class);
                tv_book_class.setText(categoryBeanList.get(i).getName());
                TabLayout.Tab tab = tl_book_category.newTab();
                tab.setCustomView(day);
                tl_book_category.addTab(tab);
            }
            //default_tab超出范围时重置，防止数组越界
            if (categoryBeanList.size() - 1 < default_tab) {
                default_tab = 0;
            }
            //选中默认tab
            tl_book_category.getTabAt(default_tab).select();
            //加载数据
            course_category_id = categoryBeanList.get(default_tab).getId();
            // The top listener is only added further down, so the select call above loads nothing;
            // this branch performs the first load itself.
            if (course_category_id > 0) {
                isTheLastCategory = false;
                setSecondCategory(categoryBeanList.get(default_tab).getChildren());
            } else {
                isTheLastCategory = true;
                tl_book_category_child.setVisibility(View.GONE);
                refreshData();
            }
            //滚动到选中的位置
            recomputeTlOffset(tl_book_category, default_tab, canScroll);
            // The listener keeps a reference to categoryBeanList and reads ids and children from
            // it on each selection.
            tl_book_category.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    default_tab = tab.getPosition();
                    if (categoryBeanList.size() - 1 < default_tab) {
                        default_tab = 0;
                    }
                    // A newly chosen top category always starts at its first child tab.
                    default_tab_child = 0;
                    course_category_id = categoryBeanList.get(default_tab).getId();
                    if (course_category_id > 0) {
                        isTheLastCategory = false;
                        setSecondCategory(categoryBeanList.get(default_tab).getChildren());
                    } else {
                        isTheLastCategory = true;
                        tl_book_category_child.setVisibility(View.GONE);
                        refreshData();
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        } else {
            getCategoryEmpty();
        }

    }

    /**
     * Rebuilds the child tabs for the given children, puts a 全部 tab with id 0 in front, selects
     * default_tab_child and loads its page 1. With no children, it shows the empty view and loads
     * nothing.
     */
    private void setSecondCategory(List<CourseCategoryBean.ChildrenBean> list) {
        tl_book_category_child.setVisibility(View.VISIBLE);
        // the old child listener goes first: adding the new tabs selects one, which would load the list twice
        tl_book_category_child.removeOnTabSelectedListener(listener);
        tl_book_category_child.removeAllTabs();
        if (null != list && list.size() > 0) {
            // The children list is changed in place, so a 全部 entry inserted on an earlier visit is
            // removed first; otherwise returning to the same top tab would add a second 全部 tab.
            if (list.size() > 0 && list.get(0).getId() == 0) {
                list.remove(0);
            }
            CourseCategoryBean.ChildrenBean all = new CourseCategoryBean.ChildrenBean();
            all.setId(0);
            all.setName("全部");
            all.setPid(course_category_id);
            list.add(0, all);
            for (int i = 0; i < list.size(); i++) {
                TabLayout.Tab tab = tl_book_category_child.newTab();
                View tv = View.inflate(this, R.layout.layout_book_category_child, null);
                TextView tv_book_class = tv.findViewById(R.id.tv_book_class);
                tv_book_class.setText(list.get(i).getName());
                tab.setCustomView(tv);
                tl_book_category_child.addTab(tab);
            }
            //default_tab_child超出范围时重置，防止数组越界
            if (list.size() - 1 < default_tab_child) {
                default_tab_child = 0;
            }
            // No child listener is registered at this point, so this select triggers no load; the
            // refreshData call below is the only request.
            tl_book_category_child.getTabAt(default_tab_child).select();
            //加载数据
            child_category_id = list.get(default_tab_child).getId();
            refreshData();
            //滚动到选中的位置
            recomputeTlOffset(tl_book_category_child, default_tab_child, canScroll);
            // The new listener is bound to this list, so positions map to the same entries the
            // tabs were built from.
            listener = new OnTabSelectedListener(list);
            tl_book_category_child.addOnTabSelectedListener(listener);
        } else {
            courseAdapter.setList(null);
            EmptyListUtils.setAdapterEmpty(courseAdapter);
        }

    }

    /**
     * Inner class so a selection can update the activity's child id and index fields and reload
     * the list.
     */
    public class OnTabSelectedListener implements TabLayout.OnTabSelectedListener {
        private List<CourseCategoryBean.ChildrenBean> childrenBeans;

        public OnTabSelectedListener(List<CourseCategoryBean.ChildrenBean> childrenBeans) {
            this.childrenBeans = childrenBeans;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            default_tab_child = tab.getPosition();
            // Falls back to the first child if the position lies past the end of the list.
            if (childrenBeans.size() - 1 < default_tab_child) {
                default_tab_child = 0;
            }
            child_category_id = childrenBeans.get(default_tab_child).getId();
            refreshData();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }


    /**
     * 让tablayout滚动到选中条目所在的位置
     *
     * @param tabLayout  要滚到的table
     * @param currentPos 当前点击的position
     * @param isChange   关联页面位置是否改变
     */
    public static void recomputeTlOffset(TabLayout tabLayout, int currentPos, boolean isChange) {
        // Does anything only when the tab at currentPos is already selected, isChange is true and
        // the position is greater than 3.
        if (tabLayout.getTabAt(currentPos).isSelected()) {
            if (isChange && currentPos > 3) {//当更换选中条目 并且 位置大于3的时候
                TextView tv_work_kind = tabLayout.getTabAt(currentPos).getCustomView().findViewById(R.id.tv_book_class);
                tv_work_kind.setGravity(Gravity.CENTER);
                //不限制尺寸的测量规格
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                //测量
                tv_work_kind.measure(w, w);
                //获取宽度
                int measuredWidth = tv_work_kind.getMeasuredWidth();
                //滑动到固定位置
                if (tabLayout.getTabAt(currentPos) != null) {
                    tabLayout.getTabAt(currentPos).select();
                }
                final int selectedTabMeasuredWidth = measuredWidth;
                // Treats every tab as 1.5 times the selected label's measured width. For a label
                // 40 px wide at position 5: x = (40 + 20) * 5 = 300.
                int x = (selectedTabMeasuredWidth + selectedTabMeasuredWidth / 2) * currentPos;
                // Posting defers the scroll until the work already queued on the view, such as the
                // pending layout, has run.
                tabLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        tabLayout.smoothScrollTo(x, 0);
                    }
                });
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
