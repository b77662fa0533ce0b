/*
 * Starts installation of the APK at filePath, and on Android 8.0 or newer first makes sure the app
 * may install unknown apps. A caller builds the object and calls installApkO, which either goes
 * straight to installApk or, without the permission, to permissionApk. permissionApk asks through
 * AndPermission and shows a dialog whose buttons lead to installApk or to skipToSetting.
 * skipToSetting hands control back through the caller's ApkInstallInterface. Every step reads the
 * Activity through a weak reference and stops early when it has been cleared.
 */
package com.melvino.bamb.module.comment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.melvino.bamb.R;
import com.melvino.bamb.views.CakeResolveDialog;
import com.hjq.toast.ToastUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 安装Apk跳转的类
 */
public class ApkInstallUtils {
    /**
     * Weak so a pending install flow does not keep a finished Activity alive; each method checks
     * get() again before using it.
     */
    private WeakReference<Activity> activityWeakReference;
    private String filePath;
    private ApkInstallInterface apkInstallInterface;
    public static final int INSTALL_APK_REQUEST_CODE = 10086;

    /**
     * apkInstallInterface must be non-null, because skipToSetting calls it without a check.
     */
    public ApkInstallUtils(Activity activity, ApkInstallInterface apkInstallInterface,String filePath) {
        this.filePath=filePath;
        this.activityWeakReference =new WeakReference<>(activity);
        this.apkInstallInterface=apkInstallInterface;
    }

    /**
     * Entry point for callers. With no live Activity it only shows the install_fail toast and does
     * nothing else.
     */
    public  void installApkO(){
        if (activityWeakReference==null||activityWeakReference.get()==null){
            ToastUtils.show(R.string.install_fail);
            return;
        }
        // 8.0前直接执行安装
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 如果是8.0以上版本，判断是否有安装权限，有则安装，无则提示用户打开权限
            boolean hasPmsInstallPermission = activityWeakReference.get().getPackageManager().canRequestPackageInstalls();
            if (hasPmsInstallPermission) {
                Log.i("installApk","8.0手机已经拥有安装未知来源应用的权限，直接安装！");
                installApk();
            } else {
                permissionApk();
            }
        }else {
            installApk();
        }
    }

    /**
     * 安装应用
     */
    private void installApk() {
        if (activityWeakReference==null||activityWeakReference.get()==null){
            ToastUtils.show(R.string.install_fail);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(filePath);
        Log.i("installApk","安装路径=="+filePath);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //provider authorities
            Uri apkUri = FileProvider.getUriForFile(activityWeakReference.get(), activityWeakReference.get().getPackageName()+ ".fileprovider", file);
            //Granting Temporary Permissions to a URI
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // addFlags comes after setFlags so the NEW_TASK flag set above is kept; the read grant
            // lets the installer open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        // Opens the system installer. No result comes back to this class, so nothing here learns
        // whether the install finished.
        activityWeakReference.get().startActivity(intent);
    }

    /**
     * 允许安装请求读写权限
     */
    private void permissionApk() {
        // Without a live Activity no permission request can be made, so control goes straight to
        // the caller's handler.
        if (activityWeakReference==null||activityWeakReference.get()==null){
            skipToSetting();
            return;
        }
        File file = new File(filePath);
        AndPermission.with(activityWeakReference.get())
                .install()
                .file(file)
                .rationale(new Rationale<File>() {
                    @Override
                    public void showRationale(Context context, File apkFile, final RequestExecutor executor) {
                        // The rationale dialog's OK button hands off to the caller through
                        // skipToSetting, while its cancel button calls installApk anyway without
                        // the permission.
                        new CakeResolveDialog(context, new CakeResolveDialog.OnOkListener() {
                            @Override
                            public void onOkClick() {
                                skipToSetting();
                            }
                        }, new CakeResolveDialog.OnCancleListener() {
                            @Override
                            public void onCancleClick() {
                                installApk();
                            }
                        }).show();
                    }
                })
                .onGranted(new Action<File>() {
                    @Override
                    public void onAction(File data) {
                            // Granted: go on to the install screen.
                            Log.i("installApk","8.0手机已经拥有安装未知来源应用的权限，直接安装！");
                            installApk();

                    }
                })
                .onDenied(new Action<File>() {
                    @Override
                    public void onAction(File data) {
                        // Denied: leave the next step to the caller.
                        skipToSetting();
                    }
                })
                .start();

    }
    /**
     * 权限被拒绝,交给回调接口处理
     */
    private void skipToSetting() {
        // When the Activity is gone this shows the failure toast instead of calling the callback.
        if (activityWeakReference==null|| activityWeakReference.get()==null){
            ToastUtils.show(R.string.failure);
            return;
        }
        apkInstallInterface.apkInstall();
    }

    /**
     * 去安装应用的跳转接口
     */
    public interface ApkInstallInterface{
        /**
         * Called when the install permission is missing or refused and this class cannot continue
         * on its own.
         */
        void apkInstall();
    }
}
