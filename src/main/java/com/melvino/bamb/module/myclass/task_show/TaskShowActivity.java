/*
 * Shows a paged grid of task shows in two views, type 1 (class) and type 2 (mine), each with its
 * own filter menu or delete mode. Lists are fetched from TaskShowPresenter, which reports back
 * through getShowList, getEmpty or getError, and those replace or append rows according to
 * isLoadMore. A grid tap asks for the item's audio list, and setTaskResultList builds a detail
 * dialog that plays the clips one after another through MusicPlayEngine, advancing in nextMusic.
 * current_position is shared state: the detail dialog, the flower button and the delete
 * confirmation all act on the row it points to, so it must be set before each of those requests.
 */
package com.melvino.bamb.module.myclass.task_show;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvino.bamb.R;
import com.melvino.bamb.app.App;
import com.melvino.bamb.base.BaseMusicActivity;
import com.melvino.bamb.model.TaskShowListBean;
import com.melvino.bamb.module.adapter.ShelfAdapter;
import com.melvino.bamb.module.interfaces.ShelfAdapterListener;
import com.melvino.bamb.play.music.MusicPlayEngine;
import com.melvino.bamb.play.music.VoicePlayerInterface;
import com.melvino.bamb.utils.AppImageLoader;
import com.melvino.bamb.utils.DialogUtils;
import com.melvino.bamb.utils.DisplayUtil;
import com.melvino.bamb.utils.ShareUtils;
import com.melvino.bamb.utils.double_click.AntiShake;
import com.melvino.bamb.views.MyDialogCancelListener;
import com.melvino.bamb.views.MyGridView;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskShowActivity extends BaseMusicActivity implements TaskShowContract.ITaskShowView, View.OnClickListener, ShelfAdapterListener, VoicePlayerInterface {

    @BindView(R.id.iv_class_show)
    ImageView iv_class_show;
    @BindView(R.id.iv_mine_show)
    ImageView iv_mine_show;
    @BindView(R.id.mgv)
    MyGridView bookShelf;
    @BindView(R.id.tv_menu)
    TextView tv_menu;
    @BindView(R.id.MainGridViewScroll)
    ScrollView sv;
    @BindView(R.id.MainGridViewScrollLinear)
    LinearLayout ll;
    @BindView(R.id.sl_pull)
    SwipeRefreshLayout sl_pull;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_delete)
    LinearLayout ll_delete;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.iv_loading_task)
    ImageView iv_loading;
    @BindView(R.id.tv_load_end)
    TextView tv_load_end;
    @BindView(R.id.tv_load_tip)
    TextView tv_load_tip;
    @BindView(R.id.ll_loading_task)
    LinearLayout ll_loading_task;
    @BindView(R.id.rl_class_show)
    RelativeLayout rlClassShow;
    @BindView(R.id.rl_mine_show)
    RelativeLayout rlMineShow;
    private Dialog dialog_delete;
    private Dialog dialog_detail;
    private TaskShowPresenter presenter;
    /**
     * Rows requested per page; getShowList also uses it to detect a short last page.
     */
    private final static int PAGE_SIZE = 10;
    /**
     * One-based page index; reset to 1 on refresh, retry or filter change, raised by load-more and
     * lowered again when a load-more fails.
     */
    private int pageNum = 1;
    /**
     * 1 selects the class view and 2 the mine view, as set by the two view buttons; sent with
     * every list request.
     */
    private int type = 1;
    /**
     * Filter chosen in the popup menu, 1 to 4, kept across view switches.
     */
    private int sort = 1;
    private PopupWindow popupWindow;
    /**
     * Index of the row the pending detail, flower or delete request refers to.
     */
    private int current_position = 0;
    /**
     * Index into task_music_list of the clip playing or to be played next; reset to 0 on each grid
     * tap.
     */
    private int music_position;
    /**
     * Server-reported total row count, compared with the adapter count to decide whether load-more
     * may run.
     */
    private int total_num;
    /**
     * A single Animation instance shared by the footer spinner and the dialog play button.
     */
    private Animation rotateAnimation;
    private ShelfAdapter adapter;
    /**
     * True while a list request is in flight, so bottom scrolling does not start a second load.
     */
    private boolean isLoading;
    /**
     * Chooses whether the next list result is appended (load-more) or replaces the grid (first
     * page).
     */
    private boolean isLoadMore;
    private Button btn_detail_send_flower;
    private boolean isDelete = false;
    private TextView tv_detail_empty;
    private ImageView iv_detail_start;
    private TextView tv_detail_music_num;
    private TextView tv_detail_music_num_total;
    private List<String> task_music_list = new ArrayList<>();
    /**
     * True when the next audio-list result should build and show a new dialog; false when a retry
     * only updates the open one.
     */
    private boolean canShowDialog = true;
    private ShareUtils shareUtils;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_show;
    }


    @Override
    protected void initView() {
        super.initView();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) toolbar_right_music.getLayoutParams();
        // Right margin scales with window width by 116/812; for a 1080 px wide window,
        // 1080*116/812 gives 154 px after integer division.
        params.rightMargin = DisplayUtil.getWindowWidth()*116/812;
        toolbar_right_music.setLayoutParams(params);
        // A missing extra defaults to the class view.
        type = getIntent().getIntExtra("type", 1);
        // The adapter starts with no list; rows arrive in getShowList.
        adapter = new ShelfAdapter(this, null, this);
        bookShelf.setAdapter(adapter);
        // showTaskShow takes View visibility constants, where 0 is VISIBLE and 4 is INVISIBLE, so
        // the class view shows its panel and the filter menu and hides the delete toggle.
        if (type == 1) {
            showTaskShow(0, 4);
        } else {
            showTaskShow(4, 0);
        }
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.dialog_loading_anim);
        LinearInterpolator interpolator = new LinearInterpolator();  //设置匀速旋转
        rotateAnimation.setInterpolator(interpolator);
        // The duration set here overrides the one from the animation resource.
        rotateAnimation.setDuration(3500);
        iv_loading.startAnimation(rotateAnimation);
        shareUtils = new ShareUtils(this, 2, 1);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The first page request starts with the loading panel shown and the grid hidden until a
        // result arrives.
        presenter = new TaskShowPresenter(this, this);
        llLoading.setVisibility(View.VISIBLE);
        sl_pull.setVisibility(View.INVISIBLE);
        isLoading = true;
        presenter.getShowList(pageNum, PAGE_SIZE, type, sort);
    }

    @Override
    protected void initListener() {
        /**
         * 刷新数据
         */
        sl_pull.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from page 1 and replaces the grid contents.
                pageNum = 1;
                isLoadMore = false;
                setLoadView(1);
                isLoading = true;
                presenter.getShowList(pageNum, PAGE_SIZE, type, TaskShowActivity.this.sort);
            }
        });
        //设置下拉刷新的按钮的颜色
        sl_pull.setColorSchemeResources(R.color.yellow_ff9c00, R.color.yellow_ffd769, R.color.yellow_ffe09d);
        sv.setOnTouchListener(new View.OnTouchListener() {
            private int lastY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Load-more is checked only when the finger lifts, and only when the scroll is
                // exactly at the bottom; for content 2400 px tall in an 1800 px tall view, that
                // means scrollY equals 600.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    lastY = sv.getScrollY();
                    if (lastY == ll.getHeight() - sv.getHeight()) {
                        //加载数据  获取数据的数量并于总数量对比判断是否可以继续加载
                        if (adapter.getCount() >= total_num) {
                            // Once every row is loaded, the footer shows the end marker and no
                            // request is sent.
                            setLoadView(3);
                        } else {
                            if (!isLoading) {
                                setLoadView(2);
                                // Pull-to-refresh is disabled during load-more, so a refresh
                                // cannot race the append; getShowList, getError and getEmpty turn
                                // it back on.
                                if (sl_pull != null)
                                    sl_pull.setEnabled(false);
                                isLoadMore = true;
                                isLoading = true;
                                pageNum++;
                                presenter.getShowList(pageNum, PAGE_SIZE, type, sort);
                            }
                        }
                    }
                }
                return false;
            }
        });

        bookShelf.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions past the adapter's item count are ignored.
                if (position < adapter.getCount()) {
                    current_position = position;
                    music_position = 0;
                    task_music_list.clear();
                    // Clearing the old clip list and allowing a new dialog makes sure the coming
                    // result opens a fresh detail dialog for this row.
                    canShowDialog = true;
                    presenter.getTaskResultList(adapter.getItem(current_position).getTask_result_id());
                }
            }
        });
    }

    @Override
    @OnClick({
            R.id.iv_back,
            R.id.ll_delete,
            R.id.tv_menu,
            R.id.iv_mine_show,
            R.id.iv_class_show,
            R.id.ll_error,
    })
    public void onClick(View v) {
        if (AntiShake.check(v.getId())) {    //判断是否多次点击
            return;
        }
        // Besides the ids bound by @OnClick, ids from the filter popup, the detail dialog and the
        // delete dialog also reach this method, because those views register this activity as
        // their listener.
        switch (v.getId()) {
            case R.id.tv_menu:
                selectMenu();
                break;
            case R.id.tv_all:
                setPopupWindow(1, R.string.all_show);
                break;
            case R.id.tv_week:
                setPopupWindow(2, R.string.week_show);
                break;
            case R.id.tv_moon:
                setPopupWindow(3, R.string.moon_show);
                break;
            case R.id.tv_people:
                setPopupWindow(4, R.string.people_show);
                break;
            case R.id.iv_class_show:
                showTaskShow(0, 4);
                // The view switches before the type changes; setPresenter then reloads page 1 with
                // the new type and the current sort.
                type = 1;
                setPresenter();
                break;
            case R.id.iv_mine_show:
                showTaskShow(4, 0);
                type = 2;
                setPresenter();
                break;
            case R.id.ll_error:
                pageNum = 1;
                isLoadMore = false;
                llError.setVisibility(View.GONE);
                llLoading.setVisibility(View.VISIBLE);
                isLoading = true;
                presenter.getShowList(pageNum, PAGE_SIZE, type, sort);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_detail_send_flower:
                presenter.giveFlower(adapter.getItem(current_position).getId());
                break;
            case R.id.iv_detail_start:
                // Player states 1 and 2 are treated as pausable; state 0 starts the clip at
                // music_position from scratch, and any other state resumes with start().
                if (MusicPlayEngine.getInstance().getMusicPlayerState() == 2 ||
                        MusicPlayEngine.getInstance().getMusicPlayerState() == 1) {
                    MusicPlayEngine.getInstance().pause();
                    iv_detail_start.setImageResource(R.mipmap.dialog_show_detail_start);
                    iv_detail_start.clearAnimation();
                } else {
                    iv_detail_start.startAnimation(rotateAnimation);
                    if (MusicPlayEngine.getInstance().getMusicPlayerState() == 0) {
                        // While a retry is pending the list may still be empty, so nothing is
                        // played until a non-empty list was stored.
                        if (task_music_list.isEmpty()) {
                            break;
                        }
                        MusicPlayEngine.getInstance().playVoice(task_music_list.get(music_position), this, this);
                    } else {
                        MusicPlayEngine.getInstance().start();
                    }
                }
                break;
            case R.id.btn_dialog_left:
                dialog_delete.dismiss();
                break;
            case R.id.btn_dialog_right:
                dialog_delete.dismiss();
                // Deletes the row stored by onDeleteItemClick; deleteTaskShowSuccess later removes
                // that same index from the adapter.
                presenter.deleteTaskShow(adapter.getItem(current_position).getId());
                break;
            case R.id.ll_delete:
                // Switches the adapter's delete mode and relabels the toggle between delete and
                // cancel.
                if (isDelete) {
                    isDelete = false;
                    tv_delete.setText(R.string.delete);
                    adapter.setCanDelete(false);
                } else {
                    isDelete = true;
                    tv_delete.setText(R.string.cancel);
                    adapter.setCanDelete(true);
                }
                break;
            case R.id.iv_share_wx_friends:
                shareUtils.shareRequest(1);
                break;
            case R.id.iv_share_wechat:
                shareUtils.shareRequest(0);
                break;
            default:
                break;
        }
    }

    /**
     * The parameter shadows the sort field, which is why the assignment goes through this;
     * dismissing the popup also brings tv_menu back through its dismiss listener.
     */
    private void setPopupWindow(int sort, int resId) {
        this.sort = sort;
        popupWindow.dismiss();
        tv_menu.setText(resId);
        setPresenter();
    }

    @Override
    public void getShowList(TaskShowListBean bean) {
        //视图已解绑时直接返回
        if (llLoading == null) {
            return;
        }
        isLoading = false;
        // The server count is stored for the load-more check in the scroll listener.
        total_num = bean.getCount();
        llLoading.setVisibility(View.GONE);
        //恢复下拉刷新
        if (sl_pull != null)
            sl_pull.setEnabled(true);
        if (isLoadMore) {
            setLoadView(1);
            adapter.addItems(bean.getList());
        } else {
            if (sl_pull != null)
                sl_pull.setRefreshing(false);
            sl_pull.setVisibility(View.VISIBLE);
            adapter.setListBeans(bean.getList());
        }
        // The end marker shows when a page comes back short or when the grid already holds the
        // server count; with 23 rows the pages are 10, 10 and 3, and the third page, being shorter
        // than 10, ends loading.
        if (bean.getList().size() < PAGE_SIZE || adapter.getCount() >= bean.getCount()) {
            setLoadView(3);
        }
    }

    @Override
    public void setTaskResultList(boolean isError, List<String> task_music_list) {
        //重试时只刷新已显示的Dialog，不重新弹出
        if (canShowDialog) {
            TaskShowListBean.ListBean bean = adapter.getItem(current_position);
            @SuppressLint("InflateParams") View view = LayoutInflater.from(TaskShowActivity.this).inflate(R.layout.dialog_task_show_detail, null);
            ImageView riv_book = view.findViewById(R.id.riv_detail_book);
            TextView tv_title = view.findViewById(R.id.tv_detail_title);
            TextView tv_score1 = view.findViewById(R.id.tv_detail_score_1);
            TextView tv_score2 = view.findViewById(R.id.tv_detail_score_2);
            TextView tv_create_time = view.findViewById(R.id.tv_detail_create_time);
            TextView tv_name = view.findViewById(R.id.tv_dialog_name);
            ImageView iv_share_wx_friends = view.findViewById(R.id.iv_share_wx_friends);
            ImageView iv_share_wechat = view.findViewById(R.id.iv_share_wechat);
            tv_detail_music_num = view.findViewById(R.id.tv_detail_music_num);
            tv_detail_music_num_total = view.findViewById(R.id.tv_detail_music_num_total);
            tv_detail_empty = view.findViewById(R.id.tv_detail_empty);
            btn_detail_send_flower = view.findViewById(R.id.btn_detail_send_flower);
            btn_detail_send_flower.setOnClickListener(this);
            iv_detail_start = view.findViewById(R.id.iv_detail_start);
            iv_detail_start.setOnClickListener(this);
            iv_share_wx_friends.setOnClickListener(this);
            iv_share_wechat.setOnClickListener(this);
            //显示书籍分享按钮
            if (type == 1) {
                iv_share_wechat.setVisibility(View.GONE);
                iv_share_wx_friends.setVisibility(View.GONE);
            } else {
                iv_share_wechat.setVisibility(View.VISIBLE);
                iv_share_wx_friends.setVisibility(View.VISIBLE);
            }
            AppImageLoader.LoadImage(bean.getCover_img(), R.mipmap.iv_pic_book_default, R.mipmap.iv_pic_book_default, riv_book);
            Typeface HKHBW12f = ResourcesCompat.getFont(App.mContext, R.font.hkhbw12);
            tv_score1.setTypeface(HKHBW12f);
            tv_score2.setTypeface(HKHBW12f);
            tv_detail_empty.setTypeface(HKHBW12f);
            tv_detail_music_num.setTypeface(HKHBW12f);
            tv_detail_music_num_total.setTypeface(HKHBW12f);
            tv_title.setText(bean.getTitle());
            tv_name.setText(bean.getName());
            // Shows the first ten characters of the creation time, so the value must be at least
            // ten characters long.
            tv_create_time.setText(bean.getCreate_time().substring(0, 10));
            tv_score2.setText(String.valueOf(bean.getSystem_score()));
            tv_detail_music_num.setText(String.valueOf(0));
            tv_detail_music_num_total.setText(getString(R.string.total_music, 0));
            // Any positive flower count shows the already-sent button image.
            if (bean.getGive_flower_num() > 0) {
                btn_detail_send_flower.setBackgroundResource(R.mipmap.btn_show_flower);
            } else {
                btn_detail_send_flower.setBackgroundResource(R.mipmap.btn_send_flower);
            }
            dialog_detail = DialogUtils.dialog_dis(this, view);
            // Cancelling the dialog stops playback unless the player is in state 0, and stops the
            // button spinner.
            MyDialogCancelListener listener = MyDialogCancelListener.wrap(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (MusicPlayEngine.getInstance().getMusicPlayerState() != 0) {
                        MusicPlayEngine.getInstance().stopMusic();
                    }
                    iv_detail_start.clearAnimation();
                }
            });
            dialog_detail.setOnCancelListener(listener);
            dialog_detail.show();
        }
        // On error the play button is replaced by a tappable message; tapping it hides the
        // message, spins the play button and asks for the same row's clips again without opening a
        // second dialog.
        if (isError) {
            iv_detail_start.clearAnimation();
            tv_detail_empty.setText(R.string.data_error_01);
            tv_detail_empty.setVisibility(View.VISIBLE);
            iv_detail_start.setVisibility(View.GONE);
            tv_detail_empty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AntiShake.check(v.getId())) {    //判断是否多次点击
                        return;
                    }
                    tv_detail_empty.setVisibility(View.GONE);
                    iv_detail_start.setVisibility(View.VISIBLE);
                    iv_detail_start.setImageResource(R.mipmap.dialog_show_detail_start);
                    iv_detail_start.startAnimation(rotateAnimation);

                    canShowDialog = false;  //只刷新Dialog，而不重新弹窗
                    presenter.getTaskResultList(adapter.getItem(current_position).getTask_result_id());
                }
            });
        } else {
            // A non-empty list is stored for playback and the counter shows music_position+1 of
            // the total; an empty or null list shows the empty message and hides the play button.
            if (task_music_list != null && task_music_list.size() > 0) {
                iv_detail_start.clearAnimation();
                this.task_music_list = task_music_list;
                tv_detail_music_num.setText(String.valueOf(music_position + 1));
                tv_detail_music_num_total.setText(getString(R.string.total_music, this.task_music_list.size()));
            } else {
                iv_detail_start.clearAnimation();
                tv_detail_empty.setText(R.string.data_empty_03);
                tv_detail_empty.setVisibility(View.VISIBLE);
                iv_detail_start.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getEmpty() {
        // The empty panel replaces the grid only for a first-page load; during load-more, an empty
        // page just shows the end marker.
        isLoading = false;
        llLoading.setVisibility(View.GONE);
        if (sl_pull != null && sl_pull.isEnabled() == false)
            sl_pull.setEnabled(true);
        if (!isLoadMore) {
            if (sl_pull != null)
                sl_pull.setRefreshing(false);
            sl_pull.setVisibility(View.INVISIBLE);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            setLoadView(3);
        }
    }

    @Override
    public void getError(String msg) {
        isLoading = false;
        llLoading.setVisibility(View.GONE);
        // A failed load-more shows a toast and keeps the list. Otherwise the list is hidden behind
        // the error panel, and its retry reloads page 1.
        if (isLoadMore) {
            ToastUtils.show("加载失败");
            // Moving back one page means the next bottom scroll asks again for the page that
            // failed; a failure on page 3 leaves pageNum at 2, and the next load-more asks for 3
            // again.
            pageNum--;
            setLoadView(1);
            if (sl_pull != null)
                sl_pull.setEnabled(true);
            return;
        } else {
            if (sl_pull != null)
                sl_pull.setRefreshing(false);
        }
        // Pull-to-refresh stays disabled while the error panel shows; the ll_error retry reloads
        // page 1 and getShowList enables it again.
        if (sl_pull != null)
            sl_pull.setEnabled(false);
        sl_pull.setVisibility(View.INVISIBLE);
        llError.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDeleteItemClick(int position) {
        // The position is kept so the confirm button in onClick deletes this row.
        current_position = position;
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_bg_white, null);
        TextView tv_dialog_title = view.findViewById(R.id.tv_dialog_title);
        TextView tv_dialog_content = view.findViewById(R.id.tv_dialog_content);
        Button btn_left = view.findViewById(R.id.btn_dialog_left);
        Button btn_right = view.findViewById(R.id.btn_dialog_right);
        tv_dialog_title.setTypeface(ResourcesCompat.getFont(App.mContext, R.font.hkhbw12));
        tv_dialog_title.setText(R.string.delete_task_show);
        tv_dialog_content.setText(R.string.delete_task_show_content);
        btn_left.setBackgroundResource(R.mipmap.btn_blue);
        btn_right.setBackgroundResource(R.mipmap.btn_yellow);
        btn_left.setText(R.string.cancel);
        btn_right.setText(R.string.delete);
        // Both buttons route to onClick, where the left one only dismisses and the right one
        // dismisses and deletes.
        btn_left.setOnClickListener(this);
        btn_right.setOnClickListener(this);
        dialog_delete = DialogUtils.dialog_base(this, view);
        dialog_delete.show();
    }

    @Override
    public void deleteTaskShowSuccess() {
        // Relies on current_position still holding the index used for the delete request.
        adapter.deleteItem(current_position);
    }

    @Override
    public void onSendFlowersListener(int position) {
        current_position = position;
        presenter.giveFlower(adapter.getItem(current_position).getId());
    }

    @Override
    public void giveFlowerSuccess() {
        // The flower count is set locally to 1 so the grid shows the sent state without a reload,
        // and the open dialog's button is switched the same way.
        adapter.getItem(current_position).setGive_flower_num(1);
        adapter.notifyDataSetChanged();
        if (dialog_detail != null && dialog_detail.isShowing()) {
            if (btn_detail_send_flower != null) {
                btn_detail_send_flower.setBackgroundResource(R.mipmap.btn_show_flower);
            }
        }
    }

    @Override
    public void playVoiceBegin() {
        // Playback of a clip has begun, so the button changes to the pause image.
        iv_detail_start.setImageResource(R.mipmap.dialog_show_detail_pause);
    }

    @Override
    public void playVoicePause() {

    }

    @Override
    public void playVoicePrepared() {

    }

    /**
     * Preparation errors, playback failures and normal completion all move on to the next clip, so
     * a bad clip is skipped.
     */
    @Override
    public void playVoicePreparedError() {
        nextMusic();
    }

    @Override
    public void playVoiceFinish() {
        nextMusic();
    }

    @Override
    public void playVoiceFail() {
        nextMusic();
    }

    private void nextMusic() {
        // Advances while a later clip exists; with three clips, index 2 fails 2+1 <= 2, so the
        // index goes back to 0, playback stops and the counter shows 1.
        if (music_position + 1 <= task_music_list.size() - 1) {
            music_position++;
            MusicPlayEngine.getInstance().playVoice(task_music_list.get(music_position), this, this);
        } else {
            music_position = 0;
            iv_detail_start.setImageResource(R.mipmap.dialog_show_detail_start);
            iv_detail_start.clearAnimation();
            MusicPlayEngine.getInstance().stopMusic();
        }
        tv_detail_music_num.setText(String.valueOf(music_position + 1));
    }

    /**
     * 重新加载第一页列表
     */
    private void setPresenter() {
        // Hides every state panel, shows loading, scrolls to the top and resets the footer before
        // asking for page 1, so the results replace the grid.
        sl_pull.setVisibility(View.INVISIBLE);
        llLoading.setVisibility(View.VISIBLE);
        llError.setVisibility(View.GONE);
        llEmpty.setVisibility(View.GONE);
        sv.scrollTo(0, 0);
        setLoadView(1);                //恢复为默认加载更多显示状态
        pageNum = 1;
        isLoadMore = false;
        isLoading = true;
        presenter.getShowList(pageNum, PAGE_SIZE, type, sort);
    }

    private void selectMenu() {
        // The menu label hides while the popup is open and returns through the dismiss listener.
        tv_menu.setVisibility(View.INVISIBLE);
        @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.layout_menu_task_show, null, false);
        view.findViewById(R.id.tv_all).setOnClickListener(this);
        view.findViewById(R.id.tv_week).setOnClickListener(this);
        view.findViewById(R.id.tv_moon).setOnClickListener(this);
        view.findViewById(R.id.tv_people).setOnClickListener(this);
        popupWindow = DialogUtils.initTaskShowPop(this, view);
        // The popup is offset upward by 30 dp so it is drawn over the menu label it replaces.
        int yOff = this.getResources().getDimensionPixelSize(R.dimen.dp_30);
        popupWindow.showAsDropDown(tv_menu, 0, -yOff);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tv_menu.setVisibility(View.VISIBLE);
            }
        });
    }

    private void showTaskShow(int visibility_1, int visibility_2) {
        // The two arguments are View visibility values; the panel for the active view, and its
        // control (menu or delete toggle), get the first or second value.
        rlClassShow.setVisibility(visibility_1);
        rlMineShow.setVisibility(visibility_2);
        tv_menu.setVisibility(visibility_1);
        ll_delete.setVisibility(visibility_2);
        // Switching views always leaves delete mode, so the toggle does not remain in its cancel
        // state.
        if (adapter.isCanDelete()) {
            isDelete = false;
            tv_delete.setText(R.string.delete);
            adapter.setCanDelete(false);
        }
    }

    /**
     * 设置加载提示，加载中，没有更多的显示状态
     */
    private void setLoadView(int type) {
        // All three footer views are hidden first, so at most one is visible afterwards; the
        // parameter shadows the type field, which this method leaves untouched.
        ll_loading_task.setVisibility(View.GONE);
        tv_load_end.setVisibility(View.GONE);
        tv_load_tip.setVisibility(View.GONE);
        switch (type) {
            case 1://加载提示
                tv_load_tip.setVisibility(View.VISIBLE);
                break;
            case 2://加载中
                ll_loading_task.setVisibility(View.VISIBLE);
                break;
            case 3://没有更多
                tv_load_end.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Popups and dialogs tied to this activity are dismissed so no window outlives it, and the
        // shared animation is cancelled on both image views.
        if (popupWindow != null)
            popupWindow.dismiss();
        if (dialog_delete != null)
            dialog_delete.dismiss();
        if (dialog_detail != null)
            dialog_detail.dismiss();
        if (iv_detail_start != null)
            iv_detail_start.clearAnimation();
        if (iv_loading != null)
            iv_loading.clearAnimation();
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
            rotateAnimation = null;
        }
        MusicPlayEngine.Destroy();
    }
}
