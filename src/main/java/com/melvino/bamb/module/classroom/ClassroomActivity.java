package com.melvino.bamb.module.classroom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.mvp.presenter.classroom.ClassroomReplayPresenter;
import com.app.mvp.presenter.classroom.ClassroomReplayView;

import com.melvino.bamb.base.BaseActivity;
import com.melvino.bamb.model.ClassroomBean;
import com.melvino.bamb.model.ClassroomVideoListBean;
import com.melvino.bamb.model.PlaybackBean;
import com.melvino.bamb.module.adapter.ClassroomListAdapter;
import com.melvino.bamb.utils.DialogUtils;
import com.melvino.bamb.utils.EmptyListUtils;
import com.melvino.bamb.utils.double_click.AntiShake;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.talmeno.tools.ScreenScale;
import com.zalnotra.R;
import com.zalnotra.interfaces.JoinmeetingCallBack;
import com.zalnotra.interfaces.MeetingNotify;
import com.zalnotra.room.RoomClient;
import com.zalnotra.room.RoomSession;
import com.zalnotra.room.RoomVariable;
import com.zalnotra.tools.CrashHandler;
import com.zalnotra.tools.FunctionSetManage;
import com.zalnotra.tools.PermissionTest;
import com.zalnotra.tools.SkinTool;
import com.zalnotra.tools.TKToast;
import com.zalnotra.utils.DataUtil;
import com.zalnotra.utils.SharePreferenceUtil;
import com.hjq.toast.ToastUtils;
import com.velmeren.room.TKRoomManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered with RoomClient in initView as both the meeting notifier and the join callback, so
 * room events land here until onDestroy resets the room singletons.
 */
public class ClassroomActivity extends BaseActivity implements ClassroomReplayView, MeetingNotify, JoinmeetingCallBack, View.OnClickListener {

    @BindView(R.id.re_loading)
    public RelativeLayout re_loading;
    @BindView(R.id.loadingImageView)
    public ImageView loadingImageView;

    @BindView(R.id.sl_pull)
    public SwipeRefreshLayout sl_pull;
    @BindView(R.id.rv_class)
    public RecyclerView rv_class;

    /**
     * Sent as userrole only for joins started from the list; link joins pass just the parameters
     * parsed from the link.
     */
    public int userRole = 2;

    public ClassroomListAdapter adapter;
    public ClassroomReplayPresenter presenter;
    /**
     * 1-based page passed to the presenter with a page size of 10; onLoadMore increments it before
     * the request and onError rolls it back if that request fails.
     */
    public int pageIndex = 1;
    /**
     * True when the pending request is a load-more; the result callbacks read it to append rows
     * instead of replacing the list.
     */
    public boolean loadingMore;
    /**
     * Set true in onResume and false in onStop; dialogs are shown and link joins run only while it
     * is true.
     */
    public boolean resumed;

    public int permissionRequestCode = 4;
    public String clientType = "2";
    public TextView tvRoomName, tvTeacherName, tvStartTime;
    public Dialog tipDialog, itemDialog;
    public boolean joinPending;
    public String classUrl;
    public ClassroomBean.ListBean selectedItem;
    /**
     * True after recreation from saved state, so initView does not handle the intent link a second
     * time.
     */
    public boolean fromSavedState;
    public String stateKey = "isClassroom";
    /**
     * Set by a playback join from a link so the next onClassBegin toasts even for role -1;
     * onClassBegin clears it.
     */
    public boolean playback;

    @Override
    public void initListener() {
        BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
        loadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Pull-to-refresh is disabled during a load-more so a refresh cannot reset
                // pageIndex while rows are still being appended; each result callback turns it
                // back on.
                if (sl_pull != null)
                    sl_pull.setEnabled(false);
                pageIndex++;
                loadingMore = true;
                presenter.getClassroomList(pageIndex, 10);
            }
        });
        loadMoreModule.setEnableLoadMore(true);

        //刷新
        sl_pull.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                pageIndex = 1;
                loadingMore = false;
                // Load-more is turned off during a refresh and turned back on in
                // onClassroomSuccess, so reaching the list end cannot ask for page 2 before page 1
                // has returned.
                adapter.getLoadMoreModule().setEnableLoadMore(false);
                presenter.getClassroomList(pageIndex, 10);
            }
        });
        //刷新动画的颜色
        sl_pull.setColorSchemeResources(R.color.yellow_ff9c00, R.color.tk_green_btn, R.color.color_5776FF);

        // Only these two child views report clicks. selectedItem is taken from the clicked
        // position before the switch, so the dialog and its enter button both act on that row.
        adapter.addChildClickViewIds(new int[]{R.id.tv_join, R.id.tv_history});
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                selectedItem = adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_join:
                        // Taps that arrive while the screen is stopped are ignored, so no dialog
                        // is shown on a non-visible activity.
                        if(!resumed) return;
                        // The dialog and its three text views are built once and reused; later
                        // taps only refill the texts from the selected row.
                        if (itemDialog == null) {
                            View itemView = LayoutInflater.from(ClassroomActivity.this).inflate(R.layout.dialog_join_classroom, null);
                            tvRoomName = itemView.findViewById(R.id.tv_room_name);
                            tvTeacherName = itemView.findViewById(R.id.tv_teacher_name);
                            tvStartTime = itemView.findViewById(R.id.tv_start_time);
                            // The enter button leads to onClick's tv_enter branch, which joins the
                            // room held in selectedItem.
                            itemView.findViewById(R.id.tv_enter).setOnClickListener(ClassroomActivity.this);
                            dialogActive = true;
                            itemDialog = DialogUtils.dialog_dis(ClassroomActivity.this, itemView);
                        }
                        tvRoomName.setText(selectedItem.getRoomname());
                        tvTeacherName.setText(selectedItem.getTeacher_name());
                        tvStartTime.setText(selectedItem.getStarttime());
                        itemDialog.show();
                        break;
                    case R.id.tv_history:
                        // The playback screen receives the room name and serial as extras.
                        Intent intent = new Intent(ClassroomActivity.this, PlaybackActivity.class);
                        intent.putExtra("class_name", selectedItem.getRoomname());
                        intent.putExtra("serial", selectedItem.getSerial());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    public void initView() {
        ScreenScale.scaleView(re_loading, "classroom_activity");
        SkinTool.getmInstance().setLoadingSkin(ClassroomActivity.this, loadingImageView);

        // The adapter is created here; initListener and initData both call methods on it, so this
        // must already have run when they do.
        adapter = new ClassroomListAdapter();
        rv_class.setLayoutManager(new LinearLayoutManager(this));
        rv_class.setAdapter(adapter);
        FunctionSetManage.getInstance().setAppName(R.string.app_name);
        FunctionSetManage.getInstance().setAppLogo(R.drawable.logo);
        FunctionSetManage.getInstance().setCarshEnterprise("qqroom");
        // The device-testing setting is applied only while the settings screen has never stored
        // isPreview; any stored value, true or false, skips this call.
        if (!SPUtils.getInstance("RoomNuberAndNick").contains("isPreview"))
            FunctionSetManage.getInstance().setIsSkipDeviceTesting(this, false);

        FunctionSetManage.getInstance().setIsSkipCrashHandleDialog(true);
        FunctionSetManage.getInstance().setIsGuide(getApplicationContext(), true);
        FunctionSetManage.getInstance().setMaxVolume(0.5f);

        CrashHandler mCrashHandler = new CrashHandler(this);   //实例化CrashHandler
        PermissionTest.requestPermission(this, permissionRequestCode);
        // Registers this activity for room notifications and join results.
        RoomClient.getInstance().regiestInterface(this, this);

        //点击第三方软件回调进入教室
        if (getIntent() != null && getIntent().getData() != null && !fromSavedState) {
            // Handles a link only on first creation; after recreation fromSavedState is true and
            // the link is skipped.
            handleEnterUrl(getIntent().getData().toString());
        }
    }

    /**
     * Set true when the item dialog is first built or a tip dialog is shown; only the tip dialog's
     * OK button sets it false again. While it is true, onKeyDown passes the back key to the
     * default handling instead of finishing.
     */
    public boolean dialogActive = false;

    @OnClick({R.id.fl_back, R.id.fl_settings, R.id.fl_video_list})
    @Override
    public void onClick(View v) {
        // Returns early whenever AntiShake.check reports the tap should be ignored, before any
        // branch runs.
        if (AntiShake.check(v)) return;
        switch (v.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.fl_settings:
                startActivity(new Intent(ClassroomActivity.this, ClassroomSettingActivity.class));
                break;
            case R.id.fl_video_list:
                startActivity(new Intent(ClassroomActivity.this, ClassroomVideoListActivity.class));
                break;
            // tv_enter is wired by hand in the item dialog rather than through @OnClick. It hides
            // the dialog, shows the loading overlay and joins the selected room.
            case R.id.tv_enter:
                if (itemDialog != null) itemDialog.dismiss();
                SkinTool.getmInstance().setLoadingSkin(ClassroomActivity.this, loadingImageView);
                re_loading.setVisibility(View.VISIBLE);
                selectedItem.getHost();
                selectedItem.getPort();
                joinRoomWithInfo(selectedItem.getUserid(), selectedItem.getNickname(), selectedItem.getSerial(), selectedItem.getPassword());
                break;
            case R.id.tv_sure:
                if (tipDialog != null) tipDialog.dismiss();
                dialogActive = false;
                break;
        }
    }

    /**
     * Parameters of the most recent list-based join; each call to joinRoomWithInfo replaces the
     * map.
     */
    public Map<String, Object> joinParams = null;

    /**
     * Builds join parameters for a room picked from the list, updates the room cache in the
     * RoomNuberAndNick preferences and passes the map to RoomClient.joinRoom.
     */
    public final void joinRoomWithInfo(String userId, String nickname, String serial, String pwd) {
        joinParams = new HashMap<>();
        // Host is RoomClient.webServer on port 443, whatever host and port the list row holds.
        joinParams.put("host", RoomClient.webServer);
        joinParams.put("port", 443);
        joinParams.put("serial", serial);

        joinParams.put("nickname", nickname);
        joinParams.put("userid", userId);
        joinParams.put("clientType", clientType);
        joinParams.put("userrole", userRole);
        joinParams.put("password", pwd);
        // A servername stored in the classroom preferences is added unless webServer is demo.
        if (SPUtils.getInstance("classroom").contains("servername") && !RoomClient.webServer.equals("demo")) {
            joinParams.put("servername", SPUtils.getInstance("classroom").getString("servername", ""));
        }

        // rId keeps the serial joined earlier. Joining a different serial stores
        // selfIsOrNotChat=yes and leaves rId alone; an empty rId or a match stores this serial.
        // Example: rId 1001 with serial 1002 writes the flag and rId stays 1001.
        String rId = SPUtils.getInstance("RoomNuberAndNick").getString("rId");
        Log.i("open_class", "rId == " + rId);
        if (!rId.isEmpty() && !serial.equals(rId)) {
            SharePreferenceUtil.putString(this, "selfIsOrNotChat", "yes");
        } else {
            SPUtils.getInstance("RoomNuberAndNick").put("rId", serial);
        }

        long cacheTime = SPUtils.getInstance("RoomNuberAndNick").getLong("time", 0L);

        String roomId = SPUtils.getInstance("RoomNuberAndNick").getString("roomId", "");
        Log.i("open_class", "cacheTime == " + cacheTime);
        Log.i("open_class", "roomId == " + roomId);

        // The cached time and roomId are cleared when DataUtil.moreThan2Hours reports the time as
        // expired, when no roomId is cached, or when it belongs to another serial. Only a cache
        // entry for this serial that has not expired is kept.
        if (DataUtil.moreThan2Hours(cacheTime) || roomId.isEmpty() || !roomId.equals(serial)) {
            SPUtils.getInstance("RoomNuberAndNick").put("time", 0L);
            SPUtils.getInstance("RoomNuberAndNick").put("roomId", "");
        }
        Log.i("open_class", "userid == " + userId);
        Log.i("open_class", "userid == " + joinParams.get("userid"));

        RoomClient.getInstance().joinRoom(ClassroomActivity.this, joinParams);
    }

    @Override
    public void onClassroomSuccess(ClassroomBean classroomBean) {
        // Pull-to-refresh is turned back on whichever kind of request just finished.
        if (sl_pull != null) sl_pull.setEnabled(true);
        // A load-more reply is appended to the list, while a refresh or first load replaces it and
        // turns load-more back on.
        if (loadingMore) {
            adapter.addData(classroomBean.getList());
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            if (sl_pull != null) sl_pull.setRefreshing(false);
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.setList(classroomBean.getList());
        }
        // Paging ends when this page holds fewer than 10 rows or the adapter now holds the
        // server's total count. Example: with count 23, pages of 10, 10 and 3 arrive; the third is
        // short, so load-more ends at 23 rows.
        if (classroomBean.getList().size() < 10 || adapter.getData().size() == classroomBean.getCount())
            adapter.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    public void onDataEmpty() {
        if (sl_pull != null) sl_pull.setEnabled(true);
        // An empty load-more page only ends paging; an empty refresh clears the list and shows the
        // empty view.
        if (loadingMore) {
            adapter.getLoadMoreModule().loadMoreEnd();
            return;
        }
        if (sl_pull != null) sl_pull.setRefreshing(false);
        adapter.setList(null);
        EmptyListUtils.setAdapterEmpty(adapter);
    }

    @Override
    public void onError(String errorMessage) {
        ToastUtils.show(errorMessage);
        if (sl_pull != null) sl_pull.setEnabled(true);
        if (loadingMore) {
            // Undoes the increment from onLoadMore, so the next load-more asks for the same page
            // again.
            pageIndex--;
            adapter.getLoadMoreModule().loadMoreFail();
            return;
        } else {
            if (sl_pull != null) sl_pull.setRefreshing(false);
        }
        // A failed refresh or first load clears the list. Tapping the error view restarts from
        // page 1 and shows the loading view.
        adapter.setList(null);
        EmptyListUtils.setAdapterError(adapter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v)) return;
                pageIndex = 1;
                loadingMore = false;
                adapter.setList(null);
                EmptyListUtils.setAdapterLoading(adapter);
                presenter.getClassroomList(pageIndex, 10);
            }
        });
    }

    /**
     * Turns a join result code into a tip dialog message. Codes 0 and 100 show nothing, and a code
     * not listed shows the network message with the code appended: 5 gives that text followed by
     * (5). The loading overlay is hidden for every code.
     */
    @Override
    public void callBack(int error) {
        switch (error) {
            case 2:
                showErrorDialog(this, getString(R.string.classroom_error_2));
                break;
            case 100:
                break;
            case 11:
            case 3:
            case -1:
            case 1502:
                showErrorDialog(this, getString(R.string.WaitingForNetwork));
                break;
            case 4103:
                showErrorDialog(this, getString(R.string.checkmeeting_error_4103));
                break;
            case 4109:
                showErrorDialog(this, getString(R.string.checkmeeting_error_4109));
                break;
            case 4113:
                showErrorDialog(this, getString(R.string.checkmeeting_error_4113));
                break;
            case 4008:
                showErrorDialog(this, getString(R.string.checkmeeting_error_4008));
                break;
            case 4116:
                showErrorDialog(this, getString(R.string.classroom_error_4116));
                break;
            case 4007:
                showErrorDialog(this, getString(R.string.checkmeeting_error_4007));
                break;
            case 3002:
                showErrorDialog(this, getString(R.string.checkmeeting_error_3002));
                break;
            case 3003:
                showErrorDialog(this, getString(R.string.checkmeeting_error_3003));
                break;
            case 3001:
                showErrorDialog(this, getString(R.string.checkmeeting_error_3001));
                break;
            case 4012:
                showErrorDialog(this, getString(R.string.checkmeeting_error_4012));
                break;
            case 4020:
                showErrorDialog(this, getString(R.string.checkmeeting_error_4020));
                break;
            case 4112:
                showErrorDialog(this, getString(R.string.checkmeeting_error_4112));
                break;
            case 4110:
                showErrorDialog(this, getString(R.string.classroom_error_4110));
                break;
            case 101:
                showErrorDialog(this, getString(R.string.checkmeeting_error_5005));
                break;
            case 0:
                break;
            default:
                showErrorDialog(this, getString(R.string.WaitingForNetwork) + "(" + error + ")");
                break;
        }
        if (re_loading != null) re_loading.setVisibility(View.GONE);
    }

    public void showErrorDialog(Activity context, String error) {
        // Only one tip dialog shows at a time, so the first message wins. Nothing is shown when
        // the screen is not resumed, is finishing or destroyed, or a tip dialog is already
        // visible.
        if (!resumed || context.isFinishing() || context.isDestroyed() || (tipDialog != null && tipDialog.isShowing())) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common_info, null);
        TextView tvInfo = view.findViewById(R.id.tv_info);
        tvInfo.setText(error);
        // The OK button goes to onClick's tv_sure branch, which dismisses the dialog and clears
        // dialogActive.
        view.findViewById(R.id.tv_sure).setOnClickListener(this);
        dialogActive = true;
        tipDialog = DialogUtils.dialog_dis(this, view);
        tipDialog.show();
    }

    //加入房间
    @Override
    public void joinRoomComplete() {
    }

    @Override
    public void onLeftRoomComplete() {

    }

    @Override
    public void onCameraDidOpenError() {
        showErrorDialog(this, getString(R.string.rtmp_error_2015));
    }

    @Override
    public void onClassBegin() {
        // No toast is shown when the local user's role is -1, unless a link playback join has set
        // the playback flag. The flag is cleared after one use.
        if (TKRoomManager.getInstance().getMySelf().role == -1 && !playback) return;
        playback = false;
        TKToast.showToast(this, getString(R.string.class_started), Toast.LENGTH_LONG);
    }

    @Override
    public void onClassDismiss() {
        TKToast.showToast(this, getString(R.string.class_closeed), Toast.LENGTH_LONG);
    }

    @Override
    public void onWarning(int warningCode) {
        // Only warning codes 1 and 2 produce a dialog; other codes are ignored.
        if (warningCode == 1) {
            showErrorDialog(this, getString(R.string.classroom_warning_1));
        }
        if (warningCode == 2) {
            showErrorDialog(this, getString(R.string.classroom_warning_2));
        }
    }

    @Override
    public void onPlaybackListSuccess(List<PlaybackBean.RecordlistBean> list) {

    }

    @Override
    public void onEnterRoomFailed(int code, String msg) {

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A link delivered to the running instance is handled at once, without the fromSavedState
        // check used at launch.
        if (intent != null && intent.getData() != null) {
            handleEnterUrl(intent.getData().toString());
        }
    }

    @Override
    public void onVideoListSuccess(ClassroomVideoListBean bean) {

    }

    public final void handleEnterUrl(String url) {
        classUrl = url;
        if (url.startsWith("enterroomnew://")) {
            SkinTool.getmInstance().setLoadingSkin(this, loadingImageView);
            re_loading.setVisibility(View.VISIBLE);
            // The overlay and joinPending are set before the resumed check, so onResume can replay
            // the same URL later.
            joinPending = true;
            if (!resumed) return;
            // Splits the query after the first ?, or the whole URL when there is no ?. Pairs
            // without a value are dropped, and a value containing = is cut at that sign. Example:
            // ?host=a.b.com&serial=9&x gives host a.b.com and serial 9.
            String roomParams = url.substring(url.indexOf("?") + 1);
            String[] paramsArray = roomParams.split("&");
            Map<String, Object> joinMeetingParams = new HashMap<>();
            for (int i = 0; i < paramsArray.length; i++) {
                String kv[] = paramsArray[i].split("=");
                if (kv.length > 1) {
                    joinMeetingParams.put(kv[0], kv[1]);
                }
            }

            // servername defaults to the host up to its first dot (a.b.com gives a), and a
            // servername stored in the classroom preferences replaces it.
            if (joinMeetingParams.containsKey("host")) {
                String host = (String) joinMeetingParams.get("host");
                int dot = host.indexOf(".");
                joinMeetingParams.put("servername", dot >= 0 ? host.substring(0, dot) : host);
                if (SPUtils.getInstance("classroom").contains("servername")) {
                    joinMeetingParams.put("servername", SPUtils.getInstance("classroom").getString("servername", ""));
                }
            }

            if (joinMeetingParams.containsKey("path")) {
                joinMeetingParams.put("path", "http://" + joinMeetingParams.get("path"));
                RoomClient.getInstance().joinPlayBackRoom(this, joinMeetingParams);
                playback = true;
            } else {
                joinMeetingParams.put("port", 80);
                RoomClient.getInstance().joinRoom(this, joinMeetingParams);
            }
            // Cleared once the join has been passed to RoomClient, so onResume does not repeat it.
            joinPending = false;
        }
    }

    @Override
    public void onKickOut(int reason, String str) {
        // Only these four kickout reasons show a toast; any other reason is ignored.
        if (reason == RoomVariable.Kickout_Repeat) {
            TKToast.showToast(this, getString(R.string.kick_out_tip), Toast.LENGTH_LONG);
        } else if (reason == RoomVariable.Kickout_ChairmanKickout) {
            TKToast.showToast(this, getString(R.string.chairman_kick_out), Toast.LENGTH_LONG);
        } else if (reason == RoomVariable.Kickout_ClassFinsh) {
            TKToast.showToast(this, getString(R.string.classroom_kick_finish), Toast.LENGTH_LONG);
        } else if (reason == RoomVariable.Kickout_ClassCancel) {
            TKToast.showToast(this, getString(R.string.classroom_kick_cancel), Toast.LENGTH_LONG);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_classroom;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Restores fromSavedState, which onSaveInstanceState always writes as true.
        if (savedInstanceState != null) {
            fromSavedState = savedInstanceState.getBoolean(stateKey, false);
        }
        // Close this instance when the launch only brought an existing task to the front
        if ((this.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // The presenter is created only on a real launch, and the first request asks for page 1
        // with the loading view shown.
        presenter = new ClassroomReplayPresenter(this, this);
        EmptyListUtils.setAdapterLoading(adapter);
        presenter.getClassroomList(pageIndex, 10);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Marks the bundle so a recreated instance knows the intent link was already handled.
        outState.putBoolean(stateKey, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Replays a link join that was deferred while the screen was not resumed.
        if (joinPending) {
            handleEnterUrl(classUrl);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        resumed = false;
        // The loading overlay is hidden when the screen stops; handleEnterUrl shows it again if a
        // deferred link is replayed.
        re_loading.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both dialogs are dismissed and dropped so they do not outlive the activity's window.
        if (tipDialog != null) {
            tipDialog.dismiss();
            tipDialog = null;
        }
        if (itemDialog != null) {
            itemDialog.dismiss();
            itemDialog = null;
        }
        // Resets both room singletons that this activity registered with in initView.
        RoomClient.getInstance().resetInstance();
        RoomSession.getInstance().resetInstance();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen directly unless dialogActive is set, in which case the default
        // handling runs. Home always finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (dialogActive) {
                return super.onKeyDown(keyCode, event);
            }
            finish();
            return true;
        }

        if (KeyEvent.KEYCODE_HOME == keyCode) {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
