package com.melvino.bamb.module.pic_book;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvino.bamb.R;
import com.melvino.bamb.app.App;
import com.melvino.bamb.base.BaseMusicActivity;
import com.melvino.bamb.model.PicBookCategoryBean;
import com.melvino.bamb.model.PicBookListBean;
import com.melvino.bamb.model.event.EventReadBookFinishBean;
import com.melvino.bamb.module.adapter.PictureBookAdapter;
import com.melvino.bamb.module.adapter.PictureBookMenuAdapter;
import com.melvino.bamb.utils.DialogUtils;
import com.melvino.bamb.utils.EmptyListUtils;
import com.melvino.bamb.utils.double_click.AntiShake;
import com.melvino.bamb.views.CustomLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 绘本
 */
public class PictureBookActivity extends BaseMusicActivity implements  PictureBookContract.IPictureBookView {

    @BindView(R.id.tv_menu_level)
    TextView tvMenuLevel;
    @BindView(R.id.rv_pic_book)
    RecyclerView rvPicBook;
    @BindView(R.id.iv_menu)
    ImageView iv_menu;
    @BindView(R.id.view_menu)
    View view_menu;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    @BindView(R.id.iv_reset)
    ImageView iv_reset;
    private int menu_index = 0;
    private int pageNum = 1, menu_id;
    private static final int PAGE_SIZE = 10;
    private PictureBookPresenter presenter;
    private List<PicBookCategoryBean> categoryList;
    //适配器
    private PictureBookAdapter pictureBookAdapter;
    private PictureBookMenuAdapter menuAdapter;
    private PopupWindow popupWindow;
    private boolean isLoadMore;
    private GridLayoutManager gridLayoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_book;
    }

    @Override
    protected boolean isHasEvent() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        Typeface typeface = ResourcesCompat.getFont(App.mContext, R.font. hkhbw12);
        tvMenuLevel.setTypeface(typeface);

        // A span count of 1 with horizontal orientation gives a single row of books that scrolls
        // sideways.
        gridLayoutManager = new GridLayoutManager(this, 1);
        //设置布局管理器，使用网格布局，并设置为横向
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPicBook.setLayoutManager(gridLayoutManager);
        rvPicBook.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the item at adapter position 0 gets extra left and right spacing. A view
                // with no adapter position (-1) gets no offset.
                int position = parent.getChildAdapterPosition(view);
                int space1 = getResources().getDimensionPixelSize(R.dimen.dp_16);
                int space2 = getResources().getDimensionPixelSize(R.dimen.dp_35);
                if (position == 0) {
                    outRect.left = space2;
                    outRect.right = space1;
                }
            }
        });
        //创建绘本适配器，设置到RecyclerView中
        pictureBookAdapter = new PictureBookAdapter(null);
        //关闭判断铺满全屏，如果显示不铺满的话，就不调用loadMore（）方法
        pictureBookAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        pictureBookAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        rvPicBook.setAdapter(pictureBookAdapter);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only the category request is sent here. The first book page is requested from
        // setCategoryList, because it needs menu_id.
        presenter = new PictureBookPresenter(this, this);

        EmptyListUtils.setAdapterLoading(pictureBookAdapter);
        presenter.getCategoryList();
    }

    @OnClick({R.id.tv_menu_level, R.id.iv_menu,R.id.iv_reset,R.id.iv_back})
    public void onViewClicked(View view) {
        //双击控制
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
            case R.id.tv_menu_level:
                //菜单选择
                selectMenu();
                break;
            case R.id.iv_reset:
                // The scroll listener hides this button again once item 0 is the first visible
                // item.
                rvPicBook.smoothScrollToPosition(0);
                break;
        }
    }

    @Override
    protected void initListener() {
        rvPicBook.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 获取第一个可见item的position
                int firstItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
                // The reset button shows only when the first visible item is not item 0.
                if (firstItemPosition ==0){
                    iv_reset.setVisibility(View.INVISIBLE);
                }else {
                    iv_reset.setVisibility(View.VISIBLE);
                }
            }

        });
        //加载更多监听
        pictureBookAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // pageNum is advanced before the request, and isLoadMore makes setPicBookList append
            // instead of replace.
            pageNum++;
            isLoadMore = true;
            presenter.getPicBookList(menu_id, pageNum, PAGE_SIZE);
        });
        //单个item点击事件
        pictureBookAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A book with star <= 0 is locked unless it is first or the book before it has
                // stars. Example: stars [3, 0, 0] opens index 1 and shows the toast for index 2.
                if (pictureBookAdapter.getItem(position).getStar() <= 0
                        && position != 0 && pictureBookAdapter.getItem(position - 1).getStar() <= 0) {
                    ToastUtils.show("暂未开通");
                } else {
                    // 防双击控制
                    if (AntiShake.check(view.getId())) {
                        return;
                    }
                    PicBookListBean.ListBean listBean = pictureBookAdapter.getItem(position);
                    Intent intent = new Intent(PictureBookActivity.this, SelectPicActivity.class);
                    // menu_index is passed so the next screen knows the selected level.
                    intent.putExtra("menu_index", menu_index);
                    intent.putExtra("list_item", listBean);
                    startActivity(intent);
                }
            }
        });

    }

    private void selectMenu() {
        //菜单弹窗
        if (categoryList == null || categoryList.size() <= 0) {
            return;
        }

        //组装分类菜单列表数据
        //自定义布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_popwindow_list_view_2, null, false);
        RecyclerView recyclerView = inflate.findViewById(R.id.list_view);
        TextView levelView = inflate.findViewById(R.id.list_menu_level);

        Typeface typeface = ResourcesCompat.getFont(App.mContext, R.font. hkhbw12);
        levelView.setTypeface(typeface);
        levelView.setText(tvMenuLevel.getText().toString());
        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each opening builds a new adapter and popup. The popupWindow field always holds the
        // latest one, which onDestroy dismisses.
        menuAdapter = new PictureBookMenuAdapter(categoryList);
        menuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Choosing a category restarts paging from page 1 and replaces the list instead of
                // appending.
                menu_index = position;
                tvMenuLevel.setText(menuAdapter.getItem(position).getName());
                pageNum = 1;
                isLoadMore = false;
                popupWindow.dismiss();
                menu_id = menuAdapter.getItem(position).getId();
                // (i + k) % 7 == 0 picks the background by i % 7, so categories cycle through
                // level_1..level_7. Example: index 9 gives level_3. For a non-negative index one
                // branch always matches.
                if ((menu_index + 7) % 7 == 0) {
                    rl_content.setBackgroundResource(R.mipmap.level_1);
                } else if ((menu_index + 6) % 7 == 0) {
                    rl_content.setBackgroundResource(R.mipmap.level_2);
                } else if ((menu_index + 5) % 7 == 0) {
                    rl_content.setBackgroundResource(R.mipmap.level_3);
                } else if ((menu_index + 4) % 7 == 0) {
                    rl_content.setBackgroundResource(R.mipmap.level_4);
                } else if ((menu_index + 3) % 7 == 0) {
                    rl_content.setBackgroundResource(R.mipmap.level_5);
                } else if ((menu_index + 2) % 7 == 0) {
                    rl_content.setBackgroundResource(R.mipmap.level_6);
                } else if ((menu_index + 1) % 7 == 0) {
                    rl_content.setBackgroundResource(R.mipmap.level_7);
                }
                // The old category's books are cleared and the loading view is shown before the
                // new request.
                pictureBookAdapter.setList(null);
                EmptyListUtils.setAdapterLoading(pictureBookAdapter);
                presenter.getPicBookList(menu_id, pageNum, PAGE_SIZE);
            }
        });
        recyclerView.setAdapter(menuAdapter);
        //创建弹出窗口
        popupWindow = DialogUtils.initmPopupWindowView(this, inflate);
        //展示弹窗
        popupWindow.showAsDropDown(view_menu);
    }

    @Override
    public void setCategoryList(List<PicBookCategoryBean> dataList) {
        // iv_menu is null once the bindings are cleared, so a response arriving after that is
        // ignored.
        if (iv_menu == null){
            return;
        }
        if (dataList == null || dataList.size() <= 0) {
            return;
        }
        // The first category is always selected after the categories load.
        menu_index = 0;
        iv_menu.setVisibility(View.VISIBLE);
        tvMenuLevel.setSelected(true);
        tvMenuLevel.setText(dataList.get(menu_index).getName());
        menu_id = dataList.get(menu_index).getId();
        // categoryList is stored last. Until this point, selectMenu does nothing.
        categoryList = dataList;
        //获取绘本列表
        presenter.getPicBookList(menu_id, pageNum, PAGE_SIZE);

    }

    @Override
    public void setPicBookList(PicBookListBean listBean) {
        //设置内容
        for (int i = 0; i < listBean.getList().size(); i++) {
            // The item type follows the same 7-step cycle as the background: type i % 7 + 1,
            // matching level_1..level_7.
            if ((menu_index + 7) % 7 == 0) {
                listBean.getList().get(i).setItemType(1);
            } else if ((menu_index + 6) % 7 == 0) {
                listBean.getList().get(i).setItemType(2);
            } else if ((menu_index + 5) % 7 == 0) {
                listBean.getList().get(i).setItemType(3);
            } else if ((menu_index + 4) % 7 == 0) {
                listBean.getList().get(i).setItemType(4);
            } else if ((menu_index + 3) % 7 == 0) {
                listBean.getList().get(i).setItemType(5);
            } else if ((menu_index + 2) % 7 == 0) {
                listBean.getList().get(i).setItemType(6);
            } else if ((menu_index + 1) % 7 == 0) {
                listBean.getList().get(i).setItemType(7);
            }

        }
        // isLoadMore decides whether this page is appended to the current rows or replaces them.
        if (isLoadMore) {
            //显示加载更多
            pictureBookAdapter.addData(listBean.getList());
            pictureBookAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            // Load more is switched back on for a fresh first page, because an earlier category
            // may have ended it with loadMoreEnd.
            pictureBookAdapter.getLoadMoreModule().setEnableLoadMore(true);
            pictureBookAdapter.setList(listBean.getList());
        }
        // Paging ends on a short page, or when the loaded count reaches the server count. Example:
        // count 23 gives pages of 10, 10 and 3, and the third is short. With count 20, the second
        // full page already equals count, so no third request is made.
        if (listBean.getList().size() < PAGE_SIZE ||
                pictureBookAdapter.getData().size() == listBean.getCount()) {
            //展示已加载全部
            pictureBookAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    /**
     * This is called for an empty category list and for an empty book page. During load more it
     * only marks the end of the list.
     */
    @Override
    public void setEmpty() {
        //设置数据为0
        if (isLoadMore) {
            //显示加载更多
            pictureBookAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            pictureBookAdapter.setList(null);
            EmptyListUtils.setAdapterEmpty(pictureBookAdapter);
        }
    }

    @Override
    public void getError(String message) {
        // A failed load-more is marked failed and keeps the rows; any other error clears them and
        // shows the error view.
        if (isLoadMore) {
            pageNum--;
            pictureBookAdapter.getLoadMoreModule().loadMoreFail();
            return;
        }
        pictureBookAdapter.setList(null);
        EmptyListUtils.setAdapterError(pictureBookAdapter).setOnClickListener(v -> {
            // 防双击控制
            if (AntiShake.check(v.getId())) {
                return;
            }
            // Retry restarts from page 1 of the current category.
            pageNum = 1;
            isLoadMore = false;
            pictureBookAdapter.setList(null);
            EmptyListUtils.setAdapterLoading(pictureBookAdapter);
            presenter.getPicBookList(menu_id, pageNum, PAGE_SIZE);
        });
    }


    /**
     * Runs on the main thread. A finished-reading event reloads the current category from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(EventReadBookFinishBean event) {
        //刷新列表
        if (event.isFinished()) {
            pageNum = 1;
            isLoadMore = false;
            pictureBookAdapter.setList(null);
            EmptyListUtils.setAdapterLoading(pictureBookAdapter);
            presenter.getPicBookList(menu_id, pageNum, PAGE_SIZE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The menu popup is dismissed so it does not outlive this activity.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

}
