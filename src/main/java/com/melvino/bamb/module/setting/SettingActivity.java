/*
 * Settings screen: a three-column grid of setting entries whose taps arrive as positions in
 * onClickListener, plus toolbar, list-row and dialog buttons that all funnel into one onClick
 * switch. On start it asks VersionUpdate for version info and hands the result to the adapter.
 * Choosing the update entry shows a dialog built from that result; confirming starts a download
 * whose progress callbacks drive a download dialog and, at completion, an APK install, which is
 * retried when the unknown-sources settings screen returns. Other branches change the system
 * sound-effect setting, delete cache folders, or log out by clearing stored login values and
 * restarting at the login screen.
 */
package com.melvino.bamb.module.setting;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvino.bamb.R;
import com.melvino.bamb.app.App;
import com.melvino.bamb.app.GlobalConstants;
import com.melvino.bamb.base.BaseToolBarActivity;
import com.melvino.bamb.config.FileConfig;
import com.melvino.bamb.model.VersionBean;
import com.melvino.bamb.module.adapter.SettingAdapter;
import com.melvino.bamb.module.comment.ApkInstallUtils;
import com.melvino.bamb.module.comment.VersionUpdate;
import com.melvino.bamb.module.comment.VersionUpdateInterface;
import com.melvino.bamb.module.interfaces.SettingOnClickListener;
import com.melvino.bamb.module.music.MusicActivity;
import com.melvino.bamb.module.splash.LoginActivity;
import com.melvino.bamb.module.webview.WebViewActivity;
import com.melvino.bamb.play.soundpool.SoundPoolEngine;
import com.melvino.bamb.utils.DialogUtils;
import com.melvino.bamb.utils.FileUtil;
import com.melvino.bamb.utils.UmHelper;
import com.melvino.bamb.utils.double_click.AntiShake;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.model.Progress;

public class SettingActivity extends BaseToolBarActivity implements View.OnClickListener, VersionUpdateInterface, ApkInstallUtils.ApkInstallInterface, SettingOnClickListener {
    /**
     * Grid of setting entries, filled in by the view binding.
     */
    @BindView(R.id.rv_table)
    RecyclerView rv_table;
    private SettingAdapter settingAdapter;
    /**
     * Pending sound-effect choice: read from the system setting when the dialog opens, changed by
     * the radio group, written back on confirm. 0 is off and 1 is on, as the toasts show.
     */
    private int sound_effect = 0;
    private Dialog dialog_sound_effect;
    private Dialog dialog_clean_cache;
    private VersionUpdate versionUpdate;
    private Dialog dialog_version;
    /**
     * Null until version_update delivers a result; versionUpdateMethod shows nothing while it is
     * null.
     */
    private VersionBean versionBean;
    private Dialog dialog_download;
    private TextView tv_download_percent;
    private ProgressBar pb_download;
    private TextView tv_download;
    /**
     * Path of the last finished download, kept so the install can be repeated from
     * onActivityResult.
     */
    private String filePath;
    private Dialog dialog_exit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        toolbar_title.setText(R.string.setting_center);
        toolbar_right.setText(R.string.exit);
        toolbar_right.setVisibility(View.VISIBLE);
        // The adapter starts with null data; version info is pushed into it later by
        // version_update.
        settingAdapter = new SettingAdapter(this, null, this);
        rv_table.setLayoutManager(new GridLayoutManager(this, 3));
        rv_table.setAdapter(settingAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        versionUpdate = new VersionUpdate(this, this);
        // The result comes back through version_update, the VersionUpdateInterface method this
        // activity implements.
        versionUpdate.version_update();
    }

    @Override
    public void version_update(VersionBean bean) {
        versionBean = bean;
        // Refreshes the whole grid so every entry is redrawn with the new bean.
        settingAdapter.setVersionBean(versionBean);
        settingAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.toolbar_right, R.id.ll_common_problem})
    @Override
    public void onClick(View view) {
        // When AntiShake.check returns true for this id, handling stops here, so rapid repeated
        // taps do nothing.
        if (AntiShake.check(view.getId())) {
            return;    //判断是否多次点击
        }
        // Dialog buttons register this same listener, so this switch serves the toolbar, the list
        // row and every dialog button. Each dialog branch relies on its dialog field having been
        // set when that dialog was shown.
        switch (view.getId()) {
            case R.id.toolbar_right:        //退出登录
                // The exit dialog is inflated anew on each tap, and its two buttons are routed
                // back into this method.
                View inflate_exit = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null);
                inflate_exit.findViewById(R.id.btn_exit_cancel).setOnClickListener(this);
                inflate_exit.findViewById(R.id.btn_exit_complete).setOnClickListener(this);
                dialog_exit = DialogUtils.dialog_base(this, inflate_exit);
                dialog_exit.show();
                break;
            case R.id.btn_exit_cancel:
                dialog_exit.dismiss();
                break;
            case R.id.btn_exit_complete:
                dialog_exit.dismiss();
                // Clears the stored login flag, token, user id and student flag before the
                // activity stack is finished, so the login screen starts with no session.
                SPUtils.getInstance().put("isLogin", false);
                SPUtils.getInstance().put("token", "");
                SPUtils.getInstance().put("user_id", 0);
                SPUtils.getInstance().put("student_info", false);
                UmHelper.getInstance().umengDeleteTags();        //清理标签
                // Pauses music only when a service binder exists and it is either playing or
                // reports player state 1.
                if (MusicActivity.mAudioServiceBinder != null && (MusicActivity.mAudioServiceBinder.isPlaying() || MusicActivity.mAudioServiceBinder.getMusicPlayerState() == 1)) {
                    MusicActivity.mAudioServiceBinder.pause(true, false);
                }
                if (SoundPoolEngine.getInstance().isPlaying()) {        //停止UI音效
                    SoundPoolEngine.getInstance().pauseAll();
                }
                // All activities are finished before LoginActivity starts, leaving the login
                // screen as the only one.
                App.finishAllActivity();
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.btn_version_cancel:
                // With is_force 1, cancelling exits the whole app; with any other value it only
                // closes the dialog.
                if (versionBean.getInfo().getIs_force() == 1) {  //不做更新 退出app
                    App.appExit(this);
                }
                dialog_version.dismiss();
                break;
            case R.id.btn_version_complete:     //去更新
                // The download dialog must exist before download_apk runs, because
                // downloadProgress writes into the views this dialog creates.
                dialog_download = downloadDialog();
                dialog_download.show();
                versionUpdate.download_apk(versionBean.getInfo().getUrl());
                // With is_force 2 the version dialog closes; with any other value it stays open
                // behind the download dialog.
                if (versionBean.getInfo().getIs_force() == 2) {
                    dialog_version.dismiss();
                }
                break;
            case R.id.btn_dialog_left:
                dialog_clean_cache.dismiss();
                break;
            case R.id.btn_dialog_right:     //清除缓存
                dialog_clean_cache.dismiss();
                // Deletes four configured cache and file folders, then redraws grid position 4,
                // the same position that onClickListener maps to cache cleaning.
                FileUtil.deleteFolderFile(FileConfig.URL_CACHE_S, false);
                FileUtil.deleteFolderFile(FileConfig.URL_FILE_S, false);
                FileUtil.deleteFolderFile(FileConfig.URL_EXTERNAL_CACHE_S, false);
                FileUtil.deleteFolderFile(FileConfig.URL_EXTERNAL_FILE_S, false);
                settingAdapter.notifyItemChanged(4);
                break;
            case R.id.btn_sound_cancel:
                dialog_sound_effect.dismiss();
                break;
            case R.id.btn_sound_complete:
                // The toast follows the pending value: 0 reports sound effects off and 1 reports
                // them on. Any other value shows no toast but is still written.
                if (sound_effect == 0) {
                    ToastUtils.show("关闭音效");
                } else if (sound_effect == 1) {
                    ToastUtils.show("开启音效");
                }
                // Writes the system setting and mirrors the same value into SPUtils under the same
                // key. From API 23 this write needs the grant that openSoundEffect checks before
                // the dialog is shown.
                Settings.System.putInt(getContentResolver(), Settings.System.SOUND_EFFECTS_ENABLED, sound_effect);     //关闭或开启音效
                SPUtils.getInstance().put(Settings.System.SOUND_EFFECTS_ENABLED, sound_effect);
                dialog_sound_effect.dismiss();
                break;
            case R.id.ll_common_problem:    //常见问题
                startActivity(new Intent(this, CommonProblemActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickListener(int posotion) {
        switch (posotion) {
            case 0:     //修改密码
                startActivity(new Intent(this, ChangePassActivity.class));
                break;
            case 1:     //打开声音开关
                openSoundEffect();
                break;
            case 2:     //问题与帮助
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case 3:     //检查版本升级
                versionUpdateMethod();
                break;
            case 4:     //缓存清理
                cleanCacheDialog();
                break;
            case 5:     //隐私保护政策
                Intent intent_policy = new Intent(this, WebViewActivity.class);
                intent_policy.putExtra("url", GlobalConstants.PRIVATE_PRIVACY);
                intent_policy.putExtra("title", "隐私保护政策");
                startActivity(intent_policy);
                break;
            default:
                break;
        }
    }

    //打开声音开关
    private void openSoundEffect() {
        // From API 23, writing system settings needs the user's grant. Without it, the user is
        // sent to this app's write-settings screen and no dialog opens, so the entry must be
        // tapped again after the grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + this.getPackageName()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {    //已经获得权限 开启或者关闭音效
                soundEffectDialog();
            }
        } else {        //低于23版本 直接开启或关闭音效
            soundEffectDialog();
        }
    }

    //设置音效弹窗
    private void soundEffectDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_sound, null);
        RadioButton rb_open = inflate.findViewById(R.id.rb_open);
        RadioButton rb_close = inflate.findViewById(R.id.rb_close);
        inflate.findViewById(R.id.btn_sound_cancel).setOnClickListener(this);
        inflate.findViewById(R.id.btn_sound_complete).setOnClickListener(this);
        // Reads the current system value, defaulting to 0 when it is absent, so the dialog opens
        // showing the real state.
        sound_effect = Settings.System.getInt(getContentResolver(), Settings.System.SOUND_EFFECTS_ENABLED, 0);
        if (sound_effect == 0) {    //关闭
            rb_close.setChecked(true);
        } else {                    //开启
            rb_open.setChecked(true);
        }
        RadioGroup rg_sound = inflate.findViewById(R.id.rg_sound);
        // Only updates the pending field; nothing is written until the complete button is clicked.
        rg_sound.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_open:
                        sound_effect = 1;
                        break;
                    case R.id.rb_close:
                        sound_effect = 0;
                        break;
                    default:
                        break;
                }
            }
        });
        dialog_sound_effect = DialogUtils.dialog_base(this, inflate);
        dialog_sound_effect.show();
    }

    private void versionUpdateMethod() {
        // Shows the update dialog only when the stored result says an upgrade is available;
        // otherwise the tap does nothing.
        if (versionBean != null && versionBean.isIs_upgrade()) {    //版本需要更新
            showUpdateDialog(versionBean.getInfo().getIs_force(), versionBean.getInfo().getDescription());
        }
    }

    //显示更新提示窗
    protected void showUpdateDialog(int forceDownload, String description) {
        // The cancel label depends on is_force: 2 gives the skip text, 1 gives the exit-app text,
        // and any other value leaves it null.
        String cancel = null;
        if (forceDownload == 2) {       //非强制更新
            cancel = getString(R.string.version_cancel);
        } else if (forceDownload == 1) {        //强制更新
            cancel = getString(R.string.exit_app);
        }
        final View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_version_update, null);
        TextView tv_desc = inflate.findViewById(R.id.tv_desc);
        // A null or empty description falls back to the default update tip.
        if (description != null && !"".endsWith(description)) {
            tv_desc.setText(description);
        } else {
            tv_desc.setText(getString(R.string.update_version_tip));
        }
        TextView btn_version_cancel = inflate.findViewById(R.id.btn_version_cancel);
        btn_version_cancel.setText(cancel);
        btn_version_cancel.setOnClickListener(this);
        inflate.findViewById(R.id.btn_version_complete).setOnClickListener(this);
        dialog_version = DialogUtils.dialog_base(this, inflate);
        dialog_version.show();
    }

    //下载进度条
    private Dialog downloadDialog() {
        final View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_download_loading, null);
        pb_download = inflate.findViewById(R.id.pb_download);
        tv_download_percent = inflate.findViewById(R.id.tv_download_percent);
        tv_download = inflate.findViewById(R.id.tv_download);
        // The dialog is made non-cancelable, so neither outside touches nor Back close it. Only
        // completion in downloadProgress or downloadError dismisses it.
        Dialog dialog = new Dialog(this, R.style.MyDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);   //back键失效
        dialog.setContentView(inflate, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return dialog;
    }


    @Override
    public void downloadProgress(Progress progress) {
        // fraction runs from 0 to 1. For example, 0.456 sets the bar to 45 by truncation, while
        // the texts show 46% and 46/100 by rounding.
        pb_download.setProgress((int) (progress.fraction * 100));
        tv_download_percent.setText((Math.round(progress.fraction * 100)) + "%");
        tv_download.setText((Math.round(progress.fraction * 100)) + "/100");
        // Install starts only when fraction is exactly 1. The path is stored so the install can
        // run again after the unknown-sources screen.
        if (progress.fraction == 1) {
            dialog_download.dismiss();
            filePath = progress.filePath;
            Log.e("DWLOAD_PATH", "filePath == " + progress.filePath);
            new ApkInstallUtils(this, this, filePath).installApkO();
        }
    }

    @Override
    public void downloadError() {
        // Only closes the progress dialog; a version dialog left open stays on screen.
        dialog_download.dismiss();
    }

    @Override
    public void apkInstall() {
        // Opens the system unknown-app-sources screen for this package, tagged with
        // INSTALL_APK_REQUEST_CODE so onActivityResult can recognise the return.
        Uri packageURI = Uri.parse("package:" + AppUtils.getAppPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, ApkInstallUtils.INSTALL_APK_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Repeats the install with the stored path whatever the result code is.
        if (requestCode == ApkInstallUtils.INSTALL_APK_REQUEST_CODE) {
            Log.i("installApk", "设置了安装未知应用后的回调。。。");
            new ApkInstallUtils(this, this, filePath).installApkO();
        }
    }

    private void cleanCacheDialog() {
        View inflate_cache_clean = LayoutInflater.from(this).inflate(R.layout.dialog_bg_white, null);
        TextView tv_dialog_title = inflate_cache_clean.findViewById(R.id.tv_dialog_title);
        TextView tv_dialog_content = inflate_cache_clean.findViewById(R.id.tv_dialog_content);
        Button btn_dialog_left = inflate_cache_clean.findViewById(R.id.btn_dialog_left);
        Button btn_dialog_right = inflate_cache_clean.findViewById(R.id.btn_dialog_right);
        // The title uses a font resource loaded through the application context.
        tv_dialog_title.setTypeface(ResourcesCompat.getFont(App.mContext, R.font.hkhbw12));
        tv_dialog_title.setText(R.string.setting_clean);
        tv_dialog_content.setText(R.string.clean_cache_tip);
        btn_dialog_left.setText(R.string.cancel);
        btn_dialog_right.setText(R.string.confirm);
        btn_dialog_left.setOnClickListener(this);
        btn_dialog_right.setOnClickListener(this);
        // The left button only closes the dialog and the right one runs the deletion, both handled
        // in onClick.
        dialog_clean_cache = DialogUtils.dialog_base(this, inflate_cache_clean);
        dialog_clean_cache.show();
    }

    @Override
    protected void onDestroy() {
        // Dismisses any dialog still on screen so none outlives the activity. Each field stays
        // null until its dialog has been shown once, hence the checks.
        super.onDestroy();
        if (dialog_sound_effect != null) {
            dialog_sound_effect.dismiss();
        }
        if (dialog_clean_cache != null) {
            dialog_clean_cache.dismiss();
        }
        if (dialog_download != null) {
            dialog_download.dismiss();
        }
        if (dialog_exit != null){
            dialog_exit.dismiss();
        }
        if (dialog_version != null) {
            dialog_version.dismiss();
        }
    }
}
