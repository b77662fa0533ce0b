/*
 * Runs the app's home screen: it loads the student profile through a presenter, shows stars,
 * flowers, the avatar and an optional grade-change prompt, and routes taps on a looping tab
 * carousel and header buttons to the feature screens. A version check starts in initData. Its
 * callback either opens an update dialog that downloads and installs an APK, or starts the welcome
 * and idle animations. One Handler runnable drives an idle cycle that plays a running-panda GIF,
 * or opens a sign-in dialog once a sticky sign-in event has been stored; onStop pauses the cycle
 * and onResume restarts it. Headset and network receivers are registered in initView and
 * unregistered in onDestroy, which also dismisses any open dialogs.
 */
package com.melvino.bamb.module.main;

import android.app.Dialog;
import android.bluetooth.BluetoothHeadset;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvino.bamb.R;
import com.melvino.bamb.app.App;
import com.melvino.bamb.base.BaseActivity;
import com.melvino.bamb.model.CheckParentBean;
import com.melvino.bamb.model.ReportBean;
import com.melvino.bamb.model.StudentInfoBean;
import com.melvino.bamb.model.TalentRankBean;
import com.melvino.bamb.model.VersionBean;
import com.melvino.bamb.model.event.EventReadBookFinishBean;
import com.melvino.bamb.model.event.EventSignInBean;
import com.melvino.bamb.module.adapter.HorizontalPagerAdapter;
import com.melvino.bamb.module.badge.BadgeActivity;
import com.melvino.bamb.module.comment.ApkInstallUtils;
import com.melvino.bamb.module.comment.CommonMethod;
import com.melvino.bamb.module.comment.GifDialogActivity;
import com.melvino.bamb.module.comment.SignInDialogActivity;
import com.melvino.bamb.module.comment.VersionUpdate;
import com.melvino.bamb.module.comment.VersionUpdateInterface;
import com.melvino.bamb.module.course.CourseActivity;
import com.melvino.bamb.module.exchange.ExchangeActivity;
import com.melvino.bamb.module.info.StudentInfoActivity;
import com.melvino.bamb.module.message.MessageActivity;
import com.melvino.bamb.module.music.AudioPlayService;
import com.melvino.bamb.module.music.MusicActivity;
import com.melvino.bamb.module.myclass.MyClassActivity;
import com.melvino.bamb.module.pic_book.PictureBookActivity;
import com.melvino.bamb.module.school.SchoolActivity;
import com.melvino.bamb.module.setting.SettingActivity;
import com.melvino.bamb.play.soundpool.SoundPoolEngine;
import com.melvino.bamb.receiver.HeadsetReceiver;
import com.melvino.bamb.receiver.NetWorkStateReceiver;
import com.melvino.bamb.utils.AppImageLoader;
import com.melvino.bamb.utils.AudioManagerUtils;
import com.melvino.bamb.utils.DialogUtils;
import com.melvino.bamb.utils.DisplayUtil;
import com.melvino.bamb.utils.EditNumberKeyboardDialog;
import com.melvino.bamb.utils.UmHelper;
import com.melvino.bamb.utils.double_click.AntiShake;
import com.melvino.bamb.utils.permission.PermissionUtil;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.model.Progress;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Serves as the view for the main presenter and as the callback target for the carousel adapter,
 * the parent-check keyboard dialog, the version updater and the APK installer. Its own onClick
 * also handles the grade-change dialog buttons, which are wired by hand rather than through the
 * annotation.
 */
public class MainActivity extends BaseActivity implements HorizontalPagerAdapter.OnClickItemListener, EditNumberKeyboardDialog.OnCheckingListener,
        MainContract.IMainView, ApkInstallUtils.ApkInstallInterface, VersionUpdateInterface, View.OnClickListener {

    @BindView(R.id.rl_main)
    RelativeLayout rl_main;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    @BindView(R.id.hicvp)
    HorizontalInfiniteCycleViewPager horizontalInfiniteCycleViewPager;
    @BindView(R.id.ll_error)
    LinearLayout ll_error;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.tv_flower)
    TextView tvFlower;
    @BindView(R.id.iv_play_music)
    GifImageView iv_play_music;
    @BindView(R.id.iv_user_message)
    GifImageView iv_user_message;
    @BindView(R.id.gif_panda_move)
    GifImageView gif_panda_move;
    @BindView(R.id.iv_child_icon)
    RoundedImageView iv_child_icon;

    /**
     * Request codes for the welcome GIF screen and the sign-in dialog; onActivityResult uses them
     * to decide how soon the idle runnable is scheduled again.
     */
    private static final int GO_TO_GIF_ACTIVITY = 100;
    private static final int GO_TO_SING_ACTIVITY = 101;
    private MainPresenter presenter;
    private StudentInfoBean studentInfo;
    private EditNumberKeyboardDialog keyboardDialog;
    /**
     * Kept as fields so click handlers can close them and onDestroy can dismiss whichever ones
     * exist.
     */
    private Dialog dialog_change_grade, dialog_version, dialog_download;
    /**
     * change_grade_id identifies the pending grade-change record sent to the presenter, while
     * new_grade_id is the target grade written to preferences after success.
     */
    private int change_grade_id, new_grade_id;
    /**
     * Icons for carousel tabs 0 to 4, in the same order as the positions handled in onClickItem.
     * Index 5 is the transition GIF played between tabs, so a tab index of 5 or more has no icon
     * of its own.
     */
    private int[] gif_icons = new int[]{
            R.drawable.gif_main_pic_book,
            R.drawable.gif_main_course,
            R.drawable.gif_main_homework,
            R.drawable.gif_main_exchange,
            R.drawable.gif_main_music,
            R.drawable.gif_main_change
    };
    /**
     * Last real carousel index seen. It selects the tab icon and lets page callbacks that keep the
     * same tab be ignored.
     */
    private int default_tab = 0;
    /**
     * Read from the launch intent with a default of true. When false, the version callback starts
     * neither the welcome GIF nor the idle cycle.
     */
    public boolean show_anim;
    private NetWorkStateReceiver netWorkStateReceiver;
    private HeadsetReceiver headsetReceiver;
    private HorizontalPagerAdapter horizontalPagerAdapter;
    private GifDrawable gifFromResource;
    private ProgressBar pb_download;
    private TextView tv_download_percent, tv_download;
    /**
     * Path of the last fully downloaded APK, kept so installation can be retried after the user
     * returns from the unknown-sources settings page.
     */
    private String filePath;
    private VersionUpdate versionUpdate;
    /**
     * In this class it becomes true only in the version callback or when the welcome GIF screen
     * returns. Until then sign-in events are only stored, and tab changes do not schedule the idle
     * runnable.
     */
    private boolean can_show_sign_in_anim = false;
    /**
     * Pending sign-in data from the sticky event. While it is non-null, the runnable opens the
     * sign-in dialog instead of playing the panda.
     */
    private EventSignInBean signInBean;
    /**
     * Set in onStop to whether the cycle had started, so onResume knows whether to restart it.
     */
    private boolean anim_paused = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isHasEvent() {
        return true;
    }

    @Override
    protected void initView() {
        setCustomView();
        // Flag that decides later, in version_update, whether the welcome animation flow runs.
        show_anim = getIntent().getBooleanExtra("show_anim", true);
        PermissionUtil permissionUtil = new PermissionUtil(this);
        permissionUtil.requestNotification();
        permissionUtil.requestNotificationListener();
        permissionUtil.getCallLogPermission(2);
        permissionUtil.setPhonePermission(0);
        // Both receivers stay registered until onDestroy, which unregisters them unconditionally.
        registerHeadsetReceiver();
        registerNetworkReceiver();
        UmHelper.getInstance().setPermission(this);
        horizontalPagerAdapter = new HorizontalPagerAdapter(this, this);
        horizontalInfiniteCycleViewPager.setAdapter(horizontalPagerAdapter);
        // Keeps the music-indicator drawable so updatePlayBg can start and stop its animation.
        gifFromResource = CommonMethod.setGifImage(this, iv_play_music);
        // Shows the static icon for the starting tab, index 0.
        setGifPanda();
    }

    @Override
    protected void updatePlayBg(Intent intent) {
        super.updatePlayBg(intent);
        // The indicator animates and is visible while the shared player binder reports playing or
        // state 1. Any other state stops and hides it, and with no binder it stays hidden.
        if (AudioPlayService.mAudioServiceBinder != null) {
            if (AudioPlayService.mAudioServiceBinder.isPlaying() || AudioPlayService.mAudioServiceBinder.getMusicPlayerState() == 1) {
                gifFromResource.start();
                iv_play_music.setVisibility(View.VISIBLE);
            } else {
                gifFromResource.stop();
                iv_play_music.setVisibility(View.GONE);
            }
        } else {
            iv_play_music.setVisibility(View.GONE);
        }
    }

    private void setCustomView() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_main.getLayoutParams();
        // Takes 396/812 of the window width, multiplying before the integer division to keep
        // precision. For example, a 1624-pixel window gives 1624 * 396 / 812 = 792.
        layoutParams.width = (DisplayUtil.getWindowWidth() * 396 / 812);
        ll_main.setLayoutParams(layoutParams);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Both collaborators are created before their first calls. The student-info result comes
        // back in setStudentInfo and the version result in version_update.
        presenter = new MainPresenter(this, this);
        versionUpdate = new VersionUpdate(this, this);
        versionUpdate.version_update();
        presenter.getStudentInfo();
    }

    @Override
    protected void initListener() {
        horizontalInfiniteCycleViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only a real change of tab counts, since the infinite pager can report a new
                // position for the same tab. On a change the transition GIF plays, any pending
                // panda or sign-in run is cancelled, and a running panda is hidden; an active
                // cycle is then scheduled again.
                if (default_tab != horizontalInfiniteCycleViewPager.getRealItem()) {
                    default_tab = horizontalInfiniteCycleViewPager.getRealItem();
                    setGifPanda_change();
                    handler.removeCallbacks(runnable);
                    gif_panda_move.setVisibility(View.GONE);
                    if (can_show_sign_in_anim) {
                        handler.postDelayed(runnable, 10 * 1000);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    @OnClick({R.id.tv_message, R.id.tv_achievement, R.id.iv_setting, R.id.tv_ranking_list,
            R.id.iv_user_message, R.id.iv_play_music, R.id.iv_child_icon, R.id.tv_school,
            R.id.tv_learning_report})
    public void onClick(View v) {
        //防抖动
        if (AntiShake.check(v.getId())) return;
        // Repeat taps on the same id are dropped by the anti-shake check before this switch. The
        // last two cases come only from the grade-change dialog buttons.
        switch (v.getId()) {
            case R.id.iv_setting:
                // Starts the parent check only when no keyboard dialog is showing, so repeated
                // taps cannot stack dialogs; the presenter answers in checkParentBack.
                if (keyboardDialog != null && keyboardDialog.isShowing()) {
                } else {
                    presenter.checkParent();
                }
                break;
            case R.id.iv_user_message:
                // The large tab icon opens the screen for the carousel's current real index, using
                // the same mapping as onClickItem. Any other index does nothing.
                int realItem = horizontalInfiniteCycleViewPager.getRealItem();
                if (realItem == 0) {
                    startActivity(new Intent(MainActivity.this, PictureBookActivity.class));
                } else if (realItem == 1) {
                    startActivity(new Intent(MainActivity.this, CourseActivity.class));
                } else if (realItem == 2) {
                    Intent intent = new Intent(MainActivity.this, MyClassActivity.class);
                    if (studentInfo != null) {
                        intent.putExtra("class_name", studentInfo.getGrade_name());
                    }
                    startActivity(intent);
                } else if (realItem == 3) {
                    startActivity(new Intent(MainActivity.this, ExchangeActivity.class));
                } else if (realItem == 4) {
                    gotoMusic();
                }
                break;
            case R.id.iv_child_icon:
                Intent intent = new Intent(this, StudentInfoActivity.class);
                // Passes the current profile, which is still null until the first student-info
                // response arrives.
                intent.putExtra("studentInfo", studentInfo);
                startActivity(intent);
                break;
            case R.id.tv_ranking_list:
                startActivity(new Intent(this, RankingListActivity.class));
                break;
            case R.id.tv_school:
                startActivity(new Intent(this, SchoolActivity.class));
                break;
            case R.id.tv_learning_report:
                startActivity(new Intent(this, GrowReportActivity.class));
                break;
            case R.id.tv_achievement:
                startActivity(new Intent(this, BadgeActivity.class));
                break;
            case R.id.tv_message:
                startActivity(new Intent(this, MessageActivity.class));
                break;
            case R.id.iv_play_music:
                gotoMusic();
                break;
            case R.id.btn_change:
                // Sends the pending change record id. On success the presenter calls
                // changeGradeSuccess, which closes the dialog.
                presenter.changeGrade(change_grade_id);
                break;
            case R.id.btn_no_change:
                dialog_change_grade.dismiss();
                break;
        }
    }

    private void gotoMusic() {
        // Sound effects are paused before moving to music playback.
        SoundPoolEngine.getInstance().pauseAll();
        // A stored consent flag, false by default, lets music open over mobile data. Without it,
        // only Wi-Fi opens the music screen, and mobile data shows a warning dialog through the
        // network receiver.
        boolean isShow = SPUtils.getInstance().getBoolean("sp_is_show", false);
        if (NetworkUtils.isConnected()) {
            if (isShow || NetworkUtils.isWifiConnected()) {
                Intent intent = new Intent(this, MusicActivity.class);
                intent.putExtra("whereFromToMusic", "main");
                startActivity(intent);
            } else {
                netWorkStateReceiver.setDialog(this, "main_to_music", getString(R.string.net_mobile_tip_2));
            }
        } else {
            // When offline, any playing music is paused and a toast is shown instead of opening
            // the screen.
            if (MusicActivity.mAudioServiceBinder != null) {
                MusicActivity.mAudioServiceBinder.pause(true, false);
            }
            ToastUtils.show(R.string.net_disconnect);

        }

    }

    @Override
    public void onClickItem(int position) {
        // Positions 0 to 4 follow the tab order of gif_icons; other positions are ignored.
        switch (position) {
            case 0:
                startActivity(new Intent(MainActivity.this, PictureBookActivity.class));
                break;
            case 1:
                startActivity(new Intent(MainActivity.this, CourseActivity.class));
                break;
            case 2:
                //作业功能移到了班级页面
                Intent intent = new Intent(MainActivity.this, MyClassActivity.class);
                if (studentInfo != null) {
                    intent.putExtra("class_name", studentInfo.getGrade_name());
                }
                startActivity(intent);
                break;
            case 3:
                //答题兑换
                startActivity(new Intent(MainActivity.this, ExchangeActivity.class));
                break;
            case 4:
                gotoMusic();
                break;
        }

    }

    @Override
    public void checkParentBack(CheckParentBean checkParent) {
        // A new keyboard dialog is built for each check from the presenter's data. Passing it
        // triggers checkingListener.
        keyboardDialog = new EditNumberKeyboardDialog(this, this, checkParent);
        keyboardDialog.show();
    }

    //请求学生信息
    @Override
    public void setStudentInfo(StudentInfoBean studentInfo) {
        // The main layout is shown even for a null profile; in that case the counts, avatar and
        // grade prompt are left untouched.
        rl_main.setVisibility(View.VISIBLE);
        this.studentInfo = studentInfo;
        if (studentInfo != null) {
            tvStar.setText(String.valueOf(studentInfo.getStar_num()));
            tvFlower.setText(String.valueOf(studentInfo.getFlower_num()));
            //设置头像
            String head_img = studentInfo.getHead_img();
            if (!TextUtils.isEmpty(head_img)) {
                // The gender-based panda image serves as both the placeholder and the error image
                // while the remote avatar loads.
                AppImageLoader.LoadImage(head_img, setHeadImg(), setHeadImg(), iv_child_icon);
            } else {
                iv_child_icon.setImageResource(setHeadImg());
            }
            //设置sp
            SPUtils.getInstance().put("student_name", studentInfo.getStudent_name());
            // Name and gender are cached in shared preferences so they can be read without this
            // profile object.
            SPUtils.getInstance().put("student_gender", studentInfo.getGender());

            //更换年级
            if (studentInfo.getChange_grade() != null) {
                // A non-null change_grade starts the grade-change prompt. Both ids are cached for
                // the confirm button and for changeGradeSuccess.
                new_grade_id = studentInfo.getChange_grade().getNew_grade_id();
                change_grade_id = studentInfo.getChange_grade().getId();
                View view_change = LayoutInflater.from(this).inflate(R.layout.dialog_change_grade, null);
                TextView tv_change_title = view_change.findViewById(R.id.tv_change_title);
                TextView tv_change_grade_tip = view_change.findViewById(R.id.tv_change_grade_tip);

                // The buttons use this activity as their listener, so their clicks reach the
                // shared onClick switch.
                view_change.findViewById(R.id.btn_no_change).setOnClickListener(this);
                view_change.findViewById(R.id.btn_change).setOnClickListener(this);
                tv_change_title.setTypeface(ResourcesCompat.getFont(App.mContext, R.font.hkhbw12));
                // The three arguments fill the HTML change_grade string in order: student name,
                // current grade, new grade.
                tv_change_grade_tip.setText(
                        Html.fromHtml(getString(R.string.change_grade,
                                studentInfo.getStudent_name(),
                                studentInfo.getGrade_name(),
                                studentInfo.getChange_grade().getNew_grade_name()
                        ))
                );
                // Each profile response that carries change_grade builds and shows a new dialog
                // and replaces the reference held here.
                dialog_change_grade = DialogUtils.dialog_dis(this, view_change);
                dialog_change_grade.show();
            }
        }

    }

    /**
     * 更换年级成功
     */
    @Override
    public void changeGradeSuccess() {
        // Depends on the dialog and the change_grade data from the response that showed it. The
        // local profile takes the new grade id and name, so the class page later receives the new
        // name.
        dialog_change_grade.dismiss();
        SPUtils.getInstance().put("grade_id", new_grade_id);
        studentInfo.setGrade_id(studentInfo.getChange_grade().getNew_grade_id());
        studentInfo.setGrade_name(studentInfo.getChange_grade().getNew_grade_name());
        //刷新友盟推送标签
        UmHelper.getInstance().umengDeleteTags();
        // After the new grade_id is saved, the push tags are refreshed in this order: delete, add
        // again, then read back.
        UmHelper.getInstance().umengAddTags();
        UmHelper.getInstance().umengGetTags();
    }

    /**
     * 设置男女头像
     */
    private int setHeadImg() {
        // Gender 1 gives the boy panda and any other value the girl panda. It reads studentInfo,
        // so it is only called after a non-null profile is set.
        return studentInfo.getGender() == 1 ? R.mipmap.panda_boy : R.mipmap.panda_girl;
    }

    @Override
    public void getError(String user) {
        // Shows the error panel with a tap handler that hides it and repeats the student-info
        // request. The argument is not used.
        ll_error.setVisibility(View.VISIBLE);
        ll_error.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //防抖动
                        if (AntiShake.check(view.getId())) return;
                        ll_error.setVisibility(View.GONE);
                        presenter.getStudentInfo();
                    }
                }
        );
    }

    @Override
    public void setTalentRank(TalentRankBean talentRankBean) {

    }

    @Override
    public void setReport(ReportBean reportBean) {
    }

    @Override
    public void setEmpty() {

    }

    @Override
    public void checkingListener() {
        // Called by the keyboard dialog once the parent check passes.
        Intent intent = new Intent(MainActivity.this, SettingActivity.class);
        startActivity(intent);
    }

    @Override
    public void version_update(VersionBean versionBean) {
        // A null result does nothing. When an upgrade is available, the update dialog is shown and
        // the welcome animation is skipped entirely.
        if (versionBean != null) {
            if (versionBean.isIs_upgrade()) {
                showUpdateDialog(versionBean.getInfo().getIs_force(), versionBean.getInfo().getDescription(), versionBean.getInfo().getUrl());
            } else {
                if (show_anim) {

                    // The welcome GIF plays only when music volume is above zero and no music is
                    // running (no binder, or not playing and state not 1). Otherwise the cycle is
                    // enabled right away with its first run 5 seconds later, which is also what
                    // happens when the GIF screen returns.
                    if (AudioManagerUtils.getInstance().getStreamVolume_Music() > 0) {
                        if (MusicActivity.mAudioServiceBinder == null || (!MusicActivity.mAudioServiceBinder.isPlaying() && MusicActivity.mAudioServiceBinder.getMusicPlayerState() != 1)) {
                            Intent intent = new Intent(this, GifDialogActivity.class);
                            intent.putExtra("show_who", 2);
                            intent.putExtra("soundId", 2);
                            startActivityForResult(intent, GO_TO_GIF_ACTIVITY);
                        } else {
                            can_show_sign_in_anim = true;
                            handler.postDelayed(runnable, 5000);
                        }
                    } else {
                        can_show_sign_in_anim = true;
                        handler.postDelayed(runnable, 5000);
                    }
                    Log.e("version", "当前已是最新版本");
                }
            }
        }
    }

    protected void showUpdateDialog(int is_force, String description, final String download_url) {
        String version_cancel = null;
        // is_force 2 makes the update optional with a cancel button, and 1 makes it forced with an
        // exit button. Any other value leaves the button text null.
        if (is_force == 2) {
            version_cancel = getString(R.string.version_cancel);
        } else if (is_force == 1) {
            version_cancel = getString(R.string.exit_app);
        }

        View view_version = LayoutInflater.from(this).inflate(R.layout.dialog_version_update, null);
        TextView tv_desc = view_version.findViewById(R.id.tv_desc);
        // The empty string ends with description only when description is itself empty, so this
        // works as an emptiness check: null or empty text falls back to the default tip.
        if (description != null && !("").endsWith(description)) {
            tv_desc.setText(description);
        } else {
            tv_desc.setText(getString(R.string.update_version_tip));
        }
        TextView btn_version_cancel = view_version.findViewById(R.id.btn_version_cancel);
        btn_version_cancel.setText(version_cancel);
        btn_version_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防抖动
                if (AntiShake.check(v.getId())) return;
                // For a forced update, cancelling exits the whole app.
                if (is_force == 1) {
                    App.appExit(MainActivity.this);
                }
                dialog_version.dismiss();
            }
        });
        view_version.findViewById(R.id.btn_version_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防抖动
                if (AntiShake.check(v.getId())) return;
                // Builds a fresh progress dialog for each start and begins the download; progress
                // arrives in downloadProgress. A forced update keeps the version dialog open
                // underneath, while an optional one closes it.
                dialog_download = downloadDialog();
                dialog_download.show();
                versionUpdate.download_apk(download_url);
                if (is_force == 2)
                    dialog_version.dismiss();
            }
        });
        dialog_version = DialogUtils.dialog_base(this, view_version);
        dialog_version.show();
    }

    private Dialog downloadDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_download_loading, null);
        pb_download = view.findViewById(R.id.pb_download);
        tv_download_percent = view.findViewById(R.id.tv_download_percent);
        tv_download = view.findViewById(R.id.tv_download);
        Dialog dialog_loading = new Dialog(this, R.style.MyDialog);
        // The user cannot dismiss the progress dialog; only completion or a download error closes
        // it.
        dialog_loading.setCanceledOnTouchOutside(false);
        dialog_loading.setCancelable(false);
        dialog_loading.setContentView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return dialog_loading;
    }

    @Override
    public void downloadProgress(Progress progress) {
        // fraction runs from 0 to 1. The bar truncates while the labels round: at 0.456 the bar
        // gets 45 and the texts read 46% and 46/100.
        pb_download.setProgress((int) (progress.fraction * 100));
        tv_download_percent.setText(Math.round(progress.fraction * 100) + "%");
        tv_download.setText(Math.round(progress.fraction * 100) + "/100");
        // Only an exact fraction of 1 closes the dialog, saves the file path and starts
        // installation.
        if (progress.fraction == 1) {
            dialog_download.dismiss();
            this.filePath = progress.filePath;

            //下载完成自动跳转安装
            ApkInstallUtils apkInstallUtils = new ApkInstallUtils(this, this, progress.filePath);
            apkInstallUtils.installApkO();

        }
    }

    @Override
    public void downloadError() {
        // Only the progress dialog closes. For a forced update, the version dialog stays open
        // beneath it so the user can start again.
        dialog_download.dismiss();
    }

    @Override
    public void apkInstall() {
        // Called when installation needs the unknown-sources permission. It opens that settings
        // page for this package, and the return goes to onActivityResult, which retries with the
        // saved filePath.
        Uri packageUri = Uri.parse(
                "package:" + AppUtils.getAppPackageName());
        Intent installIntent =
                new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        startActivityForResult(installIntent, ApkInstallUtils.INSTALL_APK_REQUEST_CODE);
    }

    //触发显示 启动动画
    private Handler handler = new Handler();
    /**
     * The single idle-cycle step shared by every scheduling site. With no pending sign-in it plays
     * the panda; otherwise it opens the sign-in dialog. Each path schedules the next run itself,
     * after the panda finishes or the dialog returns, so removing this runnable from the handler
     * stops the cycle.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (signInBean == null) {
                showPandaAnim();
            } else {
                signIn();
            }
        }
    };

    //显示熊猫快跑动画
    private void showPandaAnim() {
        try {
            // Uses a new drawable for each run, slowed to 0.7 speed and played once. On completion
            // the view is hidden and the next run is queued for 10 seconds later.
            GifDrawable gifFromResource = new GifDrawable(getResources(), R.drawable.gif_panda_move);
            gifFromResource.setSpeed(0.7f);
            gifFromResource.setLoopCount(1);
            gif_panda_move.setImageDrawable(gifFromResource);
            gif_panda_move.setVisibility(View.VISIBLE);
            //监听播放完毕
            gifFromResource.addAnimationListener(new AnimationListener() {
                @Override
                public void onAnimationCompleted(int loopNumber) {
                    gif_panda_move.setVisibility(View.GONE);
                    handler.postDelayed(runnable, 10 * 1000);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //设置熊猫动画切换
    private void setGifPanda_change() {
        try {
            // Plays the transition GIF once, then shows the icon for default_tab as read at
            // completion, so quick tab changes end on the latest tab.
            GifDrawable gifFromResource_normal = new GifDrawable(getResources(), gif_icons[5]);
            gifFromResource_normal.setLoopCount(1);
            iv_user_message.setImageDrawable(gifFromResource_normal);
            gifFromResource_normal.addAnimationListener(new AnimationListener() {
                @Override
                public void onAnimationCompleted(int loopNumber) {
                    setGifPanda();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void setGifPanda() {
        try {
            // default_tab indexes gif_icons directly, so it must stay between 0 and 5.
            GifDrawable gifFromResource_normal = new GifDrawable(getResources(), gif_icons[default_tab]);
            iv_user_message.setImageDrawable(gifFromResource_normal);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen hides the panda and cancels the pending run. anim_paused remembers
        // whether the cycle had started, so onResume can restart it.
        gif_panda_move.setVisibility(View.GONE);
        handler.removeCallbacks(runnable);
        anim_paused = can_show_sign_in_anim;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(EventReadBookFinishBean eventReadBookFinish) {
        // A finished book reloads the profile so the star count shown here updates.
        if (eventReadBookFinish.isFinished()) {
            //读完书更新星星数
            presenter.getStudentInfo();
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventSignInBean signInBean) {
        // Sticky delivery means an event posted before registration still arrives. Before the
        // cycle is enabled, the data is only stored and the runnable shows it on a later run;
        // after that, the dialog opens at once.
        this.signInBean = signInBean;
        Log.i("UM_PUSH_INIT", "can_show_sign_in_anim == " + can_show_sign_in_anim);
        if (can_show_sign_in_anim) {
            signIn();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the welcome GIF closes, the cycle is enabled with its first run in 5 seconds. When
        // the sign-in dialog closes, the next run is queued for 10 seconds. Returning from the
        // unknown-sources page retries installing the saved file.
        switch (requestCode) {
            //动画弹窗关闭
            case GO_TO_GIF_ACTIVITY:
                can_show_sign_in_anim = true;
                handler.postDelayed(runnable, 5000);
                break;
            //签到弹窗关闭
            case GO_TO_SING_ACTIVITY:
                handler.postDelayed(runnable, 10 * 1000);
                break;
            // 设置了安装未知应用后的回调
            case ApkInstallUtils.INSTALL_APK_REQUEST_CODE:
                Log.i("installApk", "设置了安装未知应用后的回调。。。");
                ApkInstallUtils apkInstallUtils = new ApkInstallUtils(this, this, filePath);
                apkInstallUtils.installApkO();
                break;
            default:
                break;
        }
    }

    private void signIn() {
        // Requires a non-null signInBean. The bean is cleared and the sticky event removed after
        // launch, so the next run plays the panda and the same event is not delivered again.
        Intent intent = new Intent(this, SignInDialogActivity.class);
        intent.putExtra("login_days", signInBean.getLogin_days());
        intent.putExtra("flower_num", signInBean.getFlower_num());

        startActivityForResult(intent, GO_TO_SING_ACTIVITY);
        signInBean = null;
        EventBus.getDefault().removeStickyEvent(EventSignInBean.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("主页面");
        // Any queued run is removed before posting the new one, so the cycle restarts only once.
        if (anim_paused) {
            anim_paused = false;
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 10 * 1000);
        }
    }

    /**
     * 注册耳机广播
     */
    private void registerHeadsetReceiver() {
        // Creates the receiver once and reuses it. The filter covers wired headset plugging,
        // Bluetooth headset connection changes and audio becoming noisy.
        if (headsetReceiver == null) {
            headsetReceiver = new HeadsetReceiver(this);
        }
        //动态注册耳机监听广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        intentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        registerReceiver(headsetReceiver, intentFilter);
    }

    /**
     * 注册网络广播
     */
    private void registerNetworkReceiver() {
        // Listens for connectivity changes. The same instance also shows the mobile-data warning
        // from gotoMusic.
        if (netWorkStateReceiver == null) {
            netWorkStateReceiver = new NetWorkStateReceiver();
        }
        //动态注册网络监听广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netWorkStateReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Open dialogs are dismissed so they do not outlive the activity; then the sound pool is
        // released and both receivers from initView are unregistered.
        if (keyboardDialog != null)
            keyboardDialog.dismiss();
        if (dialog_download != null)
            dialog_download.dismiss();
        if (dialog_version != null)
            dialog_version.dismiss();
        if (dialog_change_grade != null)
            dialog_change_grade.dismiss();
        SoundPoolEngine.Release();

        //耳机广播
        unregisterReceiver(headsetReceiver);
        //网络广播
        unregisterReceiver(netWorkStateReceiver);
    }

    //退出应用程序
    @Override
    public void onBackPressed() {
        // The activity finishes first. The whole app exits only when there is no music binder or
        // its state is 0 or 3; otherwise playback keeps running.
        super.onBackPressed();
        if (MusicActivity.mAudioServiceBinder == null || (MusicActivity.mAudioServiceBinder.getMusicPlayerState() == 3 || MusicActivity.mAudioServiceBinder.getMusicPlayerState() == 0)) {
            App.appExit(this);
        }
    }


}
