/*
 * Shows the school highlight images two to a page, and changes page only through the previous and
 * next buttons. initData asks SchoolPresenter for the highlights, and setHighLights fills the
 * adapter and derives total_page. Button clicks then change page_num and smooth-scroll the list to
 * the first item of that page. Touch scrolling is swallowed so the scroll position stays tied to
 * page_num. A failed load shows an error view, and clicking it reloads.
 */
package com.melvino.bamb.module.school;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvino.bamb.R;
import com.melvino.bamb.base.BaseMusicActivity;
import com.melvino.bamb.model.ContactUsBean;
import com.melvino.bamb.model.HighLightsBean;
import com.melvino.bamb.utils.AppImageLoader;
import com.melvino.bamb.utils.EmptyListUtils;
import com.melvino.bamb.utils.double_click.AntiShake;
import com.melvino.bamb.views.SmoothScrollLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SplendidMomentActivity extends BaseMusicActivity implements SchoolContract.ISchoolView {

    @BindView(R.id.tv_pre_page)
    TextView tv_pre_page;
    @BindView(R.id.tv_next_page)
    TextView tv_next_page;
    @BindView(R.id.rv_icon)
    RecyclerView rv_icon;

    private SchoolPresenter presenter;
    private BaseQuickAdapter adapter;
    /**
     * Current page, starting at 1; page n begins at adapter position 2n - 2.
     */
    private int page_num = 1;
    /**
     * Number of two-item pages, set by setHighLights; it stays 0 until data arrives, so the
     * next-page guard blocks any move before then.
     */
    private int total_page;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splendid_moment;
    }

    @Override
    protected void initView() {
        super.initView();
        SmoothScrollLayoutManager smoothScrollLayoutManager = new SmoothScrollLayoutManager(this, 2);
        rv_icon.setLayoutManager(smoothScrollLayoutManager);
        adapter = new BaseQuickAdapter<HighLightsBean, BaseViewHolder>(R.layout.adapter_moment, null) {

            @Override
            protected void convert(BaseViewHolder baseViewHolder, HighLightsBean item) {
                AppImageLoader.LoadImage(item.getFile(), R.mipmap.default_rect, R.mipmap.default_rect_error, (ImageView) baseViewHolder.getView(R.id.iv_item_icon));
            }
        };
        rv_icon.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle bundle) {
        presenter = new SchoolPresenter(this, this);
        // Shows the loading state before the request, so the list is not blank while it runs.
        EmptyListUtils.setAdapterLoading(adapter);
        presenter.getSplendidMoment();
    }

    @Override
    protected void initListener() {
        //屏蔽列表的触摸滑动，只能通过翻页按钮切换
        rv_icon.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch event, so the list never scrolls by hand.
                return true;
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_next_page, R.id.tv_pre_page})
    public void onViewClicked(View view) {
        // A true result from AntiShake.check drops the click.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_next_page:
                // The previous button is shown on every next click, before the bound check runs.
                tv_pre_page.setVisibility(View.VISIBLE);
                if (page_num < total_page) {
                    page_num++;
                    // Scrolls to the first item of the new page: page 3 targets position 2*3 - 2 =
                    // 4.
                    rv_icon.smoothScrollToPosition(2 * page_num - 2);
                    // Hides the next button once the last page is reached, e.g. page 3 of 3.
                    if (page_num >= total_page) {
                        tv_next_page.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case R.id.tv_pre_page:
                tv_next_page.setVisibility(View.VISIBLE);
                if (page_num > 1) {
                    page_num--;
                    rv_icon.smoothScrollToPosition(2 * page_num - 2);
                    if (page_num <= 1) {
                        tv_pre_page.setVisibility(View.INVISIBLE);
                    }
                }
                break;

        }
    }

    /**
     * Left empty; this screen only requests highlights.
     */
    @Override
    public void setSchoolIntroduction(String introduction) {

    }

    @Override
    public void setHighLights(List<HighLightsBean> list) {
        if (null != list && list.size() > 0) {
            adapter.setList(list);
            // Rounds up to whole pages: 4 items give 2 pages, 5 items give 1 + 2 = 3.
            if (list.size() % 2 == 0) {
                total_page = list.size() / 2;
            } else {
                total_page = 1 + list.size() / 2;
            }
            // A single page hides the next button, since there is nowhere to go.
            if (total_page > 1) {
                tv_next_page.setVisibility(View.VISIBLE);
            } else {
                tv_next_page.setVisibility(View.INVISIBLE);
            }
        } else {
            // A null or empty list shows the adapter's empty state instead of pages.
            EmptyListUtils.setAdapterEmpty(adapter);
        }

    }

    @Override
    public void setContactUs(List<ContactUsBean> contactUsBeans) {

    }

    @Override
    public void getError(String msg) {
        // Replaces the list with an error view; clicking it shows loading again and repeats the
        // highlights request.
        EmptyListUtils.setAdapterError(adapter, msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) {
                    return;
                }
                EmptyListUtils.setAdapterLoading(adapter);
                presenter.getSplendidMoment();
            }
        });
    }
}
