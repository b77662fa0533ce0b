/*
 * Shows a paged grid of class homework tasks, filtered by four tabs, and opens a different dialog
 * for a tapped task depending on its finish status. initData pairs the tab images and asks the
 * presenter for page 1 of the current tab. The presenter answers through setTaskList, getEmpty or
 * getError. Those three read the shared pageNum, isLoadMore and isShowAnim flags, which were set
 * by whatever started the request: first load, pull-to-refresh, load-more, tab switch, error retry
 * or a finish event. Tapping a pending task stores its id, type and title, and the dialog's go
 * button later reads them to open the matching homework screen. The activity is also the
 * voice-player callback and switches the dialog's playing GIF and static icon.
 */
package com.melvino.bamb.module.myclass;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvino.bamb.R;
import com.melvino.bamb.app.App;
import com.melvino.bamb.base.BaseMusicActivity;
import com.melvino.bamb.model.TaskListBean;
import com.melvino.bamb.model.TaskRankBean;
import com.melvino.bamb.model.event.EventReadBookFinishBean;
import com.melvino.bamb.module.adapter.TaskAdapter;
import com.melvino.bamb.module.comment.GifDialogActivity;
import com.melvino.bamb.module.music.AudioPlayService;
import com.melvino.bamb.module.music.MusicActivity;
import com.melvino.bamb.module.myclass.task.HomeworkExerciseActivity;
import com.melvino.bamb.module.myclass.task.HomeworkReadActivity;
import com.melvino.bamb.module.myclass.task.HomeworkWordPreviewActivity;
import com.melvino.bamb.module.myclass.task_show.TaskShowActivity;
import com.melvino.bamb.play.music.MusicPlayEngine;
import com.melvino.bamb.play.music.VoicePlayerInterface;
import com.melvino.bamb.play.soundpool.SoundPoolEngine;
import com.melvino.bamb.utils.AppImageLoader;
import com.melvino.bamb.utils.AudioManagerUtils;
import com.melvino.bamb.utils.DialogUtils;
import com.melvino.bamb.utils.EmptyListUtils;
import com.melvino.bamb.utils.StringUtil;
import com.melvino.bamb.utils.double_click.AntiShake;
import com.melvino.bamb.views.MyDialogCancelListener;
import com.melvino.bamb.views.WHAutoItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.hjq.toast.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

/**
 * 课堂练习
 */
public class TaskActivity extends BaseMusicActivity implements MyClassContract.IMyClassView, View.OnClickListener, VoicePlayerInterface {
    /**
     * Page size sent with every request; a returned page shorter than this ends load-more.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * True only while the pending request fetches the next page, so results are appended and a
     * failure rolls pageNum back; every fresh load sets it false.
     */
    private boolean isLoadMore;
    /**
     * Set true only by the first load in initData; when true, a successful reply launches the
     * applause screen.
     */
    private boolean isShowAnim;
    private TaskAdapter adapter;
    /**
     * 1-based number of the last requested page; reset to 1 for every fresh load.
     */
    private int   pageNum      = 1;
    /**
     * Filled from the last tapped list item and read when the dialog's go button is pressed.
     */
    private int task_id;
    private int task_type;
    /**
     * Selected tab index, used both as the index into the two tab image lists and as the list
     * filter sent to the presenter. It starts at 1, so the first request filters by the pending
     * tab, and setIndexView(1) does nothing until another tab has been chosen.
     */
    private int select_index   = 1;
    private MyClassPresenter presenter;
    @BindView(R.id.sl_pull)
    SwipeRefreshLayout sl_pull;
    //任务列表数据
    @BindView(R.id.rv_task)
    RecyclerView rvTask;

    //选项卡背景图标
    @BindView(R.id.iv_all_select)
    ImageView    ivAllSelect;
    @BindView(R.id.iv_tobe_select)
    ImageView    ivTobeSelect;
    @BindView(R.id.iv_overtime_select)
    ImageView    ivOvertimeSelect;
    @BindView(R.id.iv_finished_select)
    ImageView    ivFinishedSelect;
    /**
     * Highlighted tab images in the order all, pending, overdue, finished; a position here equals
     * the index passed to setIndexView.
     */
    private ArrayList<ImageView> ivSelectList;
    @BindView(R.id.iv_all)
    ImageView    ivAll;
    @BindView(R.id.iv_tobe)
    ImageView    ivTobe;
    @BindView(R.id.iv_overtime)
    ImageView    ivOvertime;
    @BindView(R.id.iv_finished)
    ImageView    ivFinished;
    /**
     * Plain tab images in the same order as ivSelectList; setIndexView keeps exactly one image of
     * each pair visible.
     */
    private ArrayList<ImageView> ivNoSelectList;
    private Typeface             font;
    private String               item_title;
    //交作业对话框
    private Dialog               dialog_goto;
    /**
     * Both views come from the most recently inflated pending dialog, so the voice callbacks
     * always update the last dialog shown.
     */
    private GifImageView         gif_dialog_goto_voice;
    private ImageView            iv_dialog_goto_voice;
    /**
     * Audio played by the dialog's voice row; each tap on a pending task overwrites it before that
     * task's dialog is shown.
     */
    private String mp3 = "http://cdn.example/18db14efdb716d1c8aead5c2b7cd695e.mp3";
    //已超时对话框
    private Dialog dialog_timeout;
    //批阅对话框
    private Dialog dialog_no_regarding;

    /**
     * Handles the tab and toolbar views bound through OnClick. It also handles buttons inside the
     * dialogs, which register this activity as their listener after inflation, so one switch
     * serves both. AntiShake.check on the view id drops rapid repeat taps before any case runs.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.iv_tobe, R.id.iv_all, R.id.iv_overtime, R.id.iv_finished, R.id.toolbar_right})
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.toolbar_right:
                Intent intent_task_show = new Intent(TaskActivity.this, TaskShowActivity.class);
                intent_task_show.putExtra("type", 1);
                startActivity(intent_task_show);
                break;
            case R.id.ll_dialog_goto_voice:
                // States 0 and 1 start the current voice with this activity as the callback; state
                // 2 pauses it; any other state resumes playback.
                switch (MusicPlayEngine.getInstance().getMusicPlayerState()) {
                    case 0:
                    case 1:
                        MusicPlayEngine.getInstance().playVoice(mp3, this, TaskActivity.this);
                        break;
                    case 2:
                        MusicPlayEngine.getInstance().pause();
                        break;
                    default:
                        MusicPlayEngine.getInstance().start();
                        break;
                }
                break;
            case R.id.btn_dialog_left:
                // The overdue dialog is the only one whose left button is wired here, so this case
                // only closes that dialog.
                dialog_timeout.dismiss();
                break;
            case R.id.iv_all://全部
                setIndexView(0);
                break;
            case R.id.iv_tobe://待完成
                setIndexView(1);
                break;
            case R.id.iv_overtime://已逾期
                setIndexView(2);
                break;
            case R.id.iv_finished://已完成
                setIndexView(3);
                break;
            case R.id.iv_goto_homework:
                dialog_goto.dismiss();
                // Voice from the dialog and playback in the audio service are stopped or paused
                // before the homework screen opens, so that no audio continues over it.
                if (MusicPlayEngine.getInstance().isPlaying() || MusicPlayEngine.getInstance().getMusicPlayerState() == 1) {
                    MusicPlayEngine.getInstance().stopMusic();
                }
                if (AudioPlayService.mAudioServiceBinder != null && (AudioPlayService.mAudioServiceBinder.isPlaying() || AudioPlayService.mAudioServiceBinder.getMusicPlayerState() == 1)) {
                    AudioPlayService.mAudioServiceBinder.pause(true, false);
                }


                Intent intent = null;
                // task_type, task_id and item_title all come from the last tapped item, so this
                // branch relies on the dialog having been opened from onItemClick. Any type other
                // than 0 or 1 falls to the exercise screen.
                switch (task_type) {
                    case 0://课文朗读******************************************************************************************************
                        intent = new Intent(TaskActivity.this, HomeworkReadActivity.class);
                        break;
                    case 1://绘本字词******************************************************************************************************
                        intent = new Intent(TaskActivity.this, HomeworkWordPreviewActivity.class);
                        break;
                    default://课后练习******************************************************************************************************
                        intent = new Intent(TaskActivity.this, HomeworkExerciseActivity.class);
                        break;
                }
                intent.putExtra("item_id", task_id);
                intent.putExtra("item_title", item_title);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected boolean isHasEvent() {
        // onEventMain below reloads the list when a homework screen posts its result.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task;
    }

    @Override
    protected void initView() {
        super.initView();
        //设置右上角按钮************************************************************************************************************************
        toolbar_right.setVisibility(View.VISIBLE);
        toolbar_right.setBackgroundResource(R.mipmap.btn_class_show);
        //设置字体**********************************************************************************************************************************
        font = ResourcesCompat.getFont(App.mContext, R.font.hkhbw12);
        //设置adapter**********************************************************************************************************************************
        adapter = new TaskAdapter(TaskActivity.this, rvTask, null);
        // Four-column grid; the decoration takes its item sizes and spacing from dimension
        // resources.
        rvTask.setLayoutManager(new GridLayoutManager(TaskActivity.this, 4));
        rvTask.addItemDecoration(new WHAutoItemDecoration(TaskActivity.this, R.dimen.dp_114, R.dimen.dp_136, R.dimen.dp_8, R.dimen.dp_8, R.dimen.dp_17, 0));
        rvTask.setAdapter(adapter);
        // The adapter starts with null data; the loading view set in initData fills the grid until
        // the first reply.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //初始化数据List
        ivSelectList = new ArrayList<>();
        ivNoSelectList = new ArrayList<>();

        ivSelectList.add(ivAllSelect);
        ivSelectList.add(ivTobeSelect);
        ivSelectList.add(ivOvertimeSelect);
        ivSelectList.add(ivFinishedSelect);

        ivNoSelectList.add(ivAll);
        ivNoSelectList.add(ivTobe);
        ivNoSelectList.add(ivOvertime);
        ivNoSelectList.add(ivFinished);
        //加载数据
        presenter = new MyClassPresenter(this, this);
        //进度条
        EmptyListUtils.setAdapterLoading(adapter);
        // Only this first load sets the applause flag; every later request clears it.
        isShowAnim = true;
        presenter.getTaskList(pageNum, PAGE_SIZE, select_index);
    }

    @Override
    protected void initListener() {
        // Pull-to-refresh is disabled while a page loads, so a refresh cannot reset pageNum
        // mid-request. setTaskList, getEmpty and the load-more branch of getError turn it back on.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //不允许下拉刷新*******************************************************
                if (sl_pull != null) {
                    sl_pull.setEnabled(false);
                }
                // The page is incremented before the request and getError decrements it on
                // failure. For example, if page 2 fails, pageNum goes back to 1 and the next
                // load-more asks for page 2 again.
                pageNum++;
                isLoadMore = true;
                isShowAnim = false;
                presenter.getTaskList(pageNum, PAGE_SIZE, select_index);
            }
        });
        sl_pull.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is turned off during a refresh. Only the replace branch of setTaskList
                // enables it again.
                pageNum = 1;
                isLoadMore = false;
                isShowAnim = false;
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                presenter.getTaskList(pageNum, PAGE_SIZE, select_index);
            }
        });
        sl_pull.setColorSchemeResources(R.color.yellow_ff9c00, R.color.yellow_ffd769, R.color.yellow_ffe09d);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The item is cast to TaskListBean.ListBean, and its id, type and title are kept
                // in fields because the go button handler runs later, outside this callback.
                TaskListBean.ListBean listBean = (TaskListBean.ListBean) TaskActivity.this.adapter.getItem(position);
                task_id = listBean.getId();
                task_type = listBean.getTask_type();
                item_title = listBean.getTitle();
                // Only statuses 1, 2 and 3 open something; any other value ignores the tap.
                if (listBean.getFinish_status() == 1) {//待完成*****************************************************************************************************
                    View dialog_view_goto = LayoutInflater.from(TaskActivity.this).inflate(R.layout.dialog_task_go, null);
                    LinearLayout ll_dialog_goto_voice = (LinearLayout) dialog_view_goto.findViewById(R.id.ll_dialog_goto_voice);
                    TextView tv_dialog_goto_title = (TextView) dialog_view_goto.findViewById(R.id.tv_dialog_goto_title);
                    TextView tv_dialog_goto_desc = (TextView) dialog_view_goto.findViewById(R.id.tv_dialog_goto_desc);
                    RoundedImageView iv_dialog_goto = (RoundedImageView) dialog_view_goto.findViewById(R.id.iv_dialog_goto);
                    TextView tv_dialog_goto_voice = (TextView) dialog_view_goto.findViewById(R.id.tv_dialog_goto_voice);
                    gif_dialog_goto_voice = (GifImageView) dialog_view_goto.findViewById(R.id.gif_dialog_goto_voice);
                    iv_dialog_goto_voice = (ImageView) dialog_view_goto.findViewById(R.id.iv_dialog_goto_voice);
                    tv_dialog_goto_title.setTypeface(font);
                    tv_dialog_goto_title.setText(listBean.getTitle());
                    tv_dialog_goto_desc.setText(listBean.getDesc());
                    AppImageLoader.LoadImage(listBean.getCover_img(), R.mipmap.default_square, R.mipmap.iv_pic_book_default, iv_dialog_goto);
                    // mp3 is replaced even when the voice is empty; in that case the voice row is
                    // hidden, so the empty value is never played.
                    mp3 = listBean.getVoice();
                    if (TextUtils.isEmpty(listBean.getVoice())) {
                        ll_dialog_goto_voice.setVisibility(View.GONE);
                    } else {
                        ll_dialog_goto_voice.setVisibility(View.VISIBLE);
                        // The duration label is computed from the voice URL by
                        // StringUtil.getMusicDuration.
                        tv_dialog_goto_voice.setText(StringUtil.getMusicDuration(mp3));
                    }
                    ll_dialog_goto_voice.setOnClickListener(TaskActivity.this);
                    dialog_view_goto.findViewById(R.id.iv_goto_homework).setOnClickListener(TaskActivity.this);
                    // A new dialog is built on every tap. The field keeps the latest one so the go
                    // button and onDestroy can dismiss it.
                    dialog_goto = DialogUtils.dialog_dis(TaskActivity.this, dialog_view_goto);
                    dialog_goto.show();
                    // Cancelling the dialog stops any voice it started; the listener is passed
                    // through MyDialogCancelListener.wrap before being set.
                    MyDialogCancelListener cancelListener = MyDialogCancelListener.wrap(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            MusicPlayEngine.getInstance().stopMusic();
                        }
                    });
                    dialog_goto.setOnCancelListener(cancelListener);
                } else if (listBean.getFinish_status() == 2) {//已超时
                    View old_view_timeout = LayoutInflater.from(TaskActivity.this).inflate(R.layout.dialog_bg_white, null);
                    TextView tv_dialog_title = (TextView) old_view_timeout.findViewById(R.id.tv_dialog_title);
                    TextView tv_dialog_content = (TextView) old_view_timeout.findViewById(R.id.tv_dialog_content);
                    Button btn_dialog_left = (Button) old_view_timeout.findViewById(R.id.btn_dialog_left);
                    Button btn_dialog_right = (Button) old_view_timeout.findViewById(R.id.btn_dialog_right);

                    tv_dialog_title.setTypeface(ResourcesCompat.getFont(App.mContext, R.font.hkhbw12));
                    tv_dialog_title.setText(getString(R.string.regrettably));

                    tv_dialog_content.setText(getString(R.string.regrettably_content));

                    btn_dialog_right.setVisibility(View.GONE);
                    btn_dialog_left.setBackgroundResource(R.mipmap.btn_blue);
                    btn_dialog_left.setText(getString(R.string.confirm));
                    btn_dialog_left.setOnClickListener(TaskActivity.this);

                    // The confirm button was given this activity as its listener, so pressing it
                    // reaches the btn_dialog_left case in onClick, which dismisses this dialog.
                    dialog_timeout = DialogUtils.dialog_base(TaskActivity.this, old_view_timeout);
                    dialog_timeout.show();
                } else if (listBean.getFinish_status() == 3) {//已批阅***************************************************************************************************
                    // When the teacher comment type is 0, only a toast is shown and no dialog is
                    // built.
                    if (listBean.getTeacher_comment_type() == 0) {//未批阅
                        ToastUtils.show(R.string.task_regarding_no);
                    } else {
                        View dialog_view_regarding = LayoutInflater.from(TaskActivity.this).inflate(R.layout.dialog_task_regarding, null);

                        ImageView iv_dialog_book = (ImageView) dialog_view_regarding.findViewById(R.id.iv_dialog_book);
                        TextView tv_dialog_score_tip = (TextView) dialog_view_regarding.findViewById(R.id.tv_dialog_score_tip);
                        TextView tv_dialog_score = (TextView) dialog_view_regarding.findViewById(R.id.tv_dialog_score);
                        TextView tv_dialog_evaluation = (TextView) dialog_view_regarding.findViewById(R.id.tv_dialog_evaluation);
                        TextView tv_dialog_flower = (TextView) dialog_view_regarding.findViewById(R.id.tv_dialog_flower);

                        //绑定绘本封面
                        AppImageLoader.LoadImage(listBean.getCover_img(), R.mipmap.iv_pic_book_default, R.mipmap.iv_pic_book_default, iv_dialog_book);
                        tv_dialog_score_tip.setTypeface(font);
                        tv_dialog_score.setTypeface(font);
                        //绑定老师评语
                        tv_dialog_evaluation.setText(listBean.getTeacher_comment_content());
                        tv_dialog_flower.setText(String.valueOf(listBean.getTeacher_give_flower_num()));
                        // Types 0 and 1 show the system score. Other types show accuracy with a
                        // percent sign, so an accuracy of 85 displays as "85%".
                        if (task_type == 0 || task_type == 1) {//课文朗读和绘本字词,填写得分*********************************************************************************
                            tv_dialog_score_tip.setText(R.string.task_score);
                            tv_dialog_score.setText(String.valueOf(listBean.getSystem_score()));
                        } else {//课后练习,填写正确率******************************************************************************************************************************
                            tv_dialog_score_tip.setText(R.string.task_accuracy);
                            tv_dialog_score.setText(String.valueOf(listBean.getAccuracy() + "%"));
                        }

                        dialog_no_regarding = DialogUtils.dialog_dis(TaskActivity.this, dialog_view_regarding);
                        dialog_no_regarding.show();
                    }
                }
            }
        });
    }

    /**
     * Switching tabs swaps the visibility of the old and new image pairs, resets paging and
     * reloads; tapping the tab already selected does nothing. For example, going from 1 to 3
     * restores the pending tab's plain image, highlights finished and requests page 1 with filter
     * 3.
     */
    private void setIndexView(int current_index) {
        if (select_index != current_index) {
            ivSelectList.get(select_index).setVisibility(View.INVISIBLE);
            ivNoSelectList.get(select_index).setVisibility(View.VISIBLE);

            ivSelectList.get(current_index).setVisibility(View.VISIBLE);
            ivNoSelectList.get(current_index).setVisibility(View.INVISIBLE);

            select_index = current_index;
            //加载数据
            pageNum = 1;
            isLoadMore = false;
            // The old tab's items are cleared first so they do not show under the loading view.
            adapter.setList(null);
            //进度条
            EmptyListUtils.setAdapterLoading(adapter);
            isShowAnim = false;
            presenter.getTaskList(pageNum, PAGE_SIZE, select_index);
        }
    }

    //加载成功***************************************************************************************
    @Override
    public void setTaskList(TaskListBean taskListBean) {
        //允许下拉刷新
        if (sl_pull != null) {
            sl_pull.setEnabled(true);
        }
        // A load-more result is appended and that load-more is marked complete. Any other result
        // replaces the list, stops the refresh spinner and re-enables load-more.
        if (isLoadMore) {
            adapter.addData(taskListBean.getList());
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            if (sl_pull != null) {
                sl_pull.setRefreshing(false);
            }
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.setList(taskListBean.getList());
        }
        //有人鼓掌
        if (isShowAnim) {
            // The applause screen opens only when music volume is above zero and the music service
            // binder is absent, or is neither playing nor in state 1.
            if (AudioManagerUtils.getInstance().getStreamVolume_Music() > 0
                    && (MusicActivity.mAudioServiceBinder == null || (MusicActivity.mAudioServiceBinder != null && !MusicActivity.mAudioServiceBinder.isPlaying() && MusicActivity.mAudioServiceBinder.getMusicPlayerState() != 1))) {
                Intent intent = new Intent(TaskActivity.this, GifDialogActivity.class);
                intent.putExtra("show_who", 2);
                intent.putExtra("soundId", 8);
                startActivity(intent);
            }
        }
        // Load-more ends when the page came back short or the adapter already holds the total
        // count. For example, with a count of 20 and pages of 10, the second full page brings the
        // data to 20 and ends paging without an extra request.
        if (taskListBean.getList().size() < PAGE_SIZE || adapter.getData().size() >= taskListBean.getCount()) {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    /**
     * Ranking data is not shown by this screen, so this callback does nothing.
     */
    @Override
    public void setTaskRanking(TaskRankBean taskRankBean, boolean isRegular) {

    }

    //加载数据为空********************************************************************************************
    @Override
    public void getEmpty() {
        //允许下拉刷新
        if (sl_pull != null) {
            sl_pull.setEnabled(true);
        }
        // An empty reply during load-more means there are no further pages. Otherwise the list is
        // cleared and the empty view is shown.
        if (isLoadMore) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            if (sl_pull != null) {
                sl_pull.setRefreshing(false);
            }
            adapter.setList(null);
            EmptyListUtils.setAdapterEmpty(adapter);
        }
    }

    //加载错误
    @Override
    public void getError(String errorMsg) {
        //不允许下拉刷新
        if (sl_pull != null) {
            // Pull-to-refresh is disabled first. The load-more branch turns it back on, while
            // after a failed fresh load it stays off until a later successful reply enables it.
            sl_pull.setEnabled(false);
        }
        if (isLoadMore) {
            // This undoes the increment made by onLoadMore, so retrying asks for the same page;
            // loadMoreFail lets the adapter show its retry footer.
            pageNum--;
            if (sl_pull != null) {
                sl_pull.setEnabled(true);
            }
            adapter.getLoadMoreModule().loadMoreFail();
            return;
        } else {
            if (sl_pull != null) {
                sl_pull.setRefreshing(false);
            }
        }
        // After a failed first load the list is cleared and the error view is shown.
        adapter.setList(null);
        // Tapping the error view retries page 1 of the current tab. It leaves isShowAnim
        // unchanged, so a retry after a failed first load still plays the applause on success.
        View error_view = EmptyListUtils.setAdapterError(adapter);
        error_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AntiShake.check(view.getId())) {
                    return;
                }
                //加载数据
                pageNum = 1;
                isLoadMore = false;
                adapter.setList(null);
                //进度条
                EmptyListUtils.setAdapterLoading(adapter);
                presenter.getTaskList(pageNum, PAGE_SIZE, select_index);
            }
        });
    }

    /**
     * Delivered on the main thread. Only an event whose isFinished is true reloads page 1 of the
     * current tab, and it does so without applause.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(EventReadBookFinishBean readBookFinishBean) {
        if (readBookFinishBean.isFinished()) {
            //加载数据
            pageNum = 1;
            isLoadMore = false;
            adapter.setList(null);
            //进度条
            EmptyListUtils.setAdapterLoading(adapter);
            isShowAnim = false;
            presenter.getTaskList(pageNum, PAGE_SIZE, select_index);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Open dialogs are dismissed so that none outlives the activity window. Afterwards the
        // voice player is stopped and all sound effects are paused.
        if (dialog_timeout != null) {
            dialog_timeout.dismiss();
        }
        if (dialog_no_regarding != null) {
            dialog_no_regarding.dismiss();
        }
        if (dialog_goto != null) {
            dialog_goto.dismiss();
        }
        //停止播放背景音乐
        MusicPlayEngine.getInstance().stopMusic();
        //暂停播放所有音效
        SoundPoolEngine.getInstance().pauseAll();
    }

    //以下是语音播放回调 ==========================================================================================================================

    @Override
    public void playVoiceBegin() {
        // Playback started: the animated GIF is shown in place of the static icon.
        gif_dialog_goto_voice.setVisibility(View.VISIBLE);
        iv_dialog_goto_voice.setVisibility(View.INVISIBLE);
    }

    @Override
    public void playVoicePause() {
        // Pausing and finishing both restore the static icon.
        gif_dialog_goto_voice.setVisibility(View.INVISIBLE);
        iv_dialog_goto_voice.setVisibility(View.VISIBLE);
    }

    @Override
    public void playVoiceFail() {
        // On failure both views are hidden, so neither a playing nor a ready state is shown.
        gif_dialog_goto_voice.setVisibility(View.INVISIBLE);
        iv_dialog_goto_voice.setVisibility(View.INVISIBLE);
    }

    @Override
    public void playVoiceFinish() {
        gif_dialog_goto_voice.setVisibility(View.INVISIBLE);
        iv_dialog_goto_voice.setVisibility(View.VISIBLE);
    }

    @Override
    public void playVoicePrepared() {

    }

    @Override
    public void playVoicePreparedError() {

    }
}
