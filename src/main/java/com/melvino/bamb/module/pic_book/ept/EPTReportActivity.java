/*
 * Shows the result screen of the level test in one of two modes chosen by the "id_warmUp" intent
 * extra: a warm-up result panel, or a full report built from a serialized EPTResultBean with
 * score, finishing time, level, Lexile value and a grid of answered items. initView must run
 * before initData, because it reads the mode into warmUpState, which initData, showExitDialog and
 * the restart branch all read later. A single onClick handler serves the three toolbar buttons and
 * the buttons inside the exit and share dialogs, which are built on first use, kept in fields and
 * reused. Sharing captures the window into the screenshot field, which the save and share buttons
 * then read.
 */
package com.melvino.bamb.module.pic_book.ept;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvino.bamb.R;
import com.melvino.bamb.app.App;
import com.melvino.bamb.base.BaseActivity;
import com.melvino.bamb.model.EPTResultBean;
import com.melvino.bamb.model.SaveEPTOptionBean;
import com.melvino.bamb.module.adapter.EPTReportAdapter;
import com.melvino.bamb.utils.BitmapUtil;
import com.melvino.bamb.utils.DateUtil;
import com.melvino.bamb.utils.DialogUtils;
import com.melvino.bamb.utils.DisplayUtil;
import com.melvino.bamb.utils.ShareUtils;
import com.melvino.bamb.utils.double_click.AntiShake;
import com.melvino.bamb.utils.permission.PermissionUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.Serializable;

/**
 * 评级测试结果页面
 */
public class EPTReportActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Loaded once in initView and reused by the warm-up labels and the exit dialog title.
     */
    public Typeface customTypeface;

    public int warmUpState;//1 热身测试结果 0 正式测评报告
    /**
     * Read from the intent only in warm-up mode; in report mode it stays 0, and that 0 is what the
     * restart button forwards.
     */
    public int warmUpScore;//诊断分数

    /**
     * Set only in report mode and stays null in warm-up mode; the item click listener reads its
     * item list.
     */
    public EPTResultBean result;

    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_warm_up_over)
    public TextView tvWarmUpOver;
    @BindView(R.id.tv_warm_up_over2)
    public TextView tvWarmUpOver2;
    @BindView(R.id.ll_for_warm_up)
    public LinearLayout llWarmUp;
    @BindView(R.id.ll_ept_report)
    public LinearLayout ll_ept_report;
    @BindView(R.id.ll_content_left)
    public LinearLayout ll_content_left;
    @BindView(R.id.ll_content_left_bottom)
    public LinearLayout ll_content_left_bottom;
    @BindView(R.id.tv_score)
    public TextView tv_score;
    @BindView(R.id.tv_finish_time)
    public TextView tv_finish_time;
    @BindView(R.id.tv_suitable_for_level)
    public TextView tv_suitable_for_level;
    @BindView(R.id.tv_lexile)
    public TextView tv_lexile;
    @BindView(R.id.rv_result)
    public RecyclerView rv_result;


    /**
     * Each dialog is created on first use and kept for reuse; onDestroy dismisses whichever ones
     * exist.
     */
    public Dialog exitDialog;
    public Dialog shareDialog;
    public Dialog loadingDialog;

    public ShareUtils shareUtils;
    /**
     * Replaced on every share tap that passes the permission check; it stays null until the first
     * capture.
     */
    public Bitmap screenshot;
    /**
     * Found once when the share dialog is built, then given the new screenshot on every share.
     */
    public ImageView shareImage;

    @Override
    public int getLayoutId() {
        return R.layout.ept_report;
    }

    @Override
    public void initView() {
        customTypeface = ResourcesCompat.getFont(App.mContext, R.font.cambria);

        tvWarmUpOver.setTypeface(customTypeface);
        tvWarmUpOver2.setTypeface(customTypeface);
        // A missing extra falls back to 1, the warm-up mode; any value other than 1 is treated as
        // the formal report.
        warmUpState = getIntent().getIntExtra("id_warmUp", 1);//1 热身测试结果 0 正式测评报告
        // Only the report layout is resized; in warm-up mode the margins from the layout file are
        // left as they are.
        if (warmUpState == 1) {//热身测试结果
            warmUpScore = getIntent().getIntExtra("warm_up_score", 0);
        } else {
            //设置测评结果的布局位置
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_ept_report.getLayoutParams();
            // Each value is scaled against a reference of 812 for widths and 375 for heights;
            // setting the params back makes the view lay out again.
            layoutParams.leftMargin = DisplayUtil.getWindowWidth() * 65 / 812;
            layoutParams.rightMargin = DisplayUtil.getWindowWidth() * 67 / 812;
            layoutParams.topMargin = DisplayUtil.getWindowHeight() * 78 / 375;
            layoutParams.bottomMargin = DisplayUtil.getWindowHeight() * 43 / 375;
            ll_ept_report.setLayoutParams(layoutParams);
            LinearLayout.LayoutParams l_content_left = (LinearLayout.LayoutParams) ll_content_left.getLayoutParams();
            l_content_left.rightMargin = DisplayUtil.getWindowWidth() * 20 / 812;
            ll_content_left.setLayoutParams(l_content_left);

            LinearLayout.LayoutParams l_content_left_bottom = (LinearLayout.LayoutParams) ll_content_left_bottom.getLayoutParams();
            l_content_left_bottom.height = DisplayUtil.getWindowHeight() * 60 / 375;
            l_content_left_bottom.topMargin = DisplayUtil.getWindowHeight() * 20 / 375;
            ll_content_left_bottom.setLayoutParams(l_content_left_bottom);

            LinearLayout.LayoutParams l_score = (LinearLayout.LayoutParams) tv_score.getLayoutParams();
            // tv_score gets a fixed scaled height instead of wrapping its text.
            l_score.height = DisplayUtil.getWindowHeight() * 168 / 375;
            tv_score.setLayoutParams(l_score);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The panels use INVISIBLE rather than GONE, so the hidden panel still takes up its space.
        if (warmUpState == 1) {//热身测试 展示热身成绩
            llWarmUp.setVisibility(View.VISIBLE);
            ll_ept_report.setVisibility(View.INVISIBLE);
            tv_title.setText(R.string.ept_report_title1);
        } else {
            llWarmUp.setVisibility(View.INVISIBLE);
            ll_ept_report.setVisibility(View.VISIBLE);
            tv_title.setText(R.string.ept_report_title);

            // Report mode requires a "result" extra; without it, result is null and the next line
            // throws.
            result = (EPTResultBean) getIntent().getSerializableExtra("result");
            tv_score.setText(getString(R.string.ept_score, result.getScore()));
            // The duration is first formatted as hours, minutes and seconds, and that string is
            // then reformatted by changeTimeFormat2, so the two calls must stay in this order.
            String finishTime = DateUtil.getFormatHMS(result.getDuration());
            finishTime = DateUtil.changeTimeFormat2(finishTime);
            tv_finish_time.setText(finishTime);
            tv_suitable_for_level.setText(result.getLearning_a_z());
            tv_lexile.setText(String.valueOf(result.getLexile()));

            // Seven items per row.
            rv_result.setLayoutManager(new GridLayoutManager(this, 7));
            BaseQuickAdapter<SaveEPTOptionBean, BaseViewHolder> adapter = new EPTReportAdapter(result.getItem());
            rv_result.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Passes false for "is_do_exercise", where the restart button passes true,
                    // together with the tapped position and the whole item list; the cast means
                    // the list returned by getItem must be Serializable.
                    Intent intent = new Intent(EPTReportActivity.this, EPTActivity.class);
                    intent.putExtra("is_do_exercise", false);
                    intent.putExtra("click_position", position);
                    intent.putExtra("result", (Serializable) result.getItem());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Left empty; clicks are wired through the OnClick annotation and by the dialogs.
     */
    @Override
    public void initListener() {

    }

    /**
     * The annotation binds only the back, restart and share buttons; the exit and share dialog
     * buttons reach this same method because the dialogs pass this activity to them as listener.
     */
    @Override
    @OnClick({R.id.back_iv, R.id.tv_restart, R.id.tv_share})
    public void onClick(View view) {
        // Taps that AntiShake.check reports as too quick are dropped for every button, dialog buttons
        // included.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            // These dialog cases can only fire after showExitDialog has built exitDialog.
            case R.id.tv_exit_sure://确认退出
                if (exitDialog != null) {
                    exitDialog.dismiss();
                }
                finish();
                break;
            case R.id.tv_exit_cancel://取消退出
                if (exitDialog != null) {
                    exitDialog.dismiss();
                }
                break;
            case R.id.back_iv:
                showExitDialog();
                break;
            case R.id.tv_restart://重新测试
                // Restart opens EPTActivity in exercise mode with "id_warmUp" 0 and finishes this
                // screen, so pressing back there does not return to the old report.
                Intent intent = new Intent(EPTReportActivity.this, EPTActivity.class);
                intent.putExtra("is_do_exercise", true);
                intent.putExtra("id_warmUp", 0);//进入正式测评
                intent.putExtra("warm_up_score", warmUpScore);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_share://分享结果图
                // Without storage permission, the request is made and this tap ends; the share
                // runs on a later tap once the permission is held.
                if (!AndPermission.hasPermissions(this, Permission.Group.STORAGE)) {
                    //申请SD卡读写权限
                    new PermissionUtil(this).getSDPermission(2);
                    return;
                }
                if (loadingDialog == null) {
                    loadingDialog = DialogUtils.dialog_loading(this, "海报生成中...");
                }
                loadingDialog.show();
                // Overwrites the previous capture, so saving and sharing use the latest one.
                screenshot = BitmapUtil.shotWindowToBitmap(EPTReportActivity.this);//截图分享
                loadingDialog.dismiss();
                // The share dialog is inflated and sized only once; later shares only swap the
                // bitmap.
                if (shareDialog == null) {
                    View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_share_layout, null);
                    shareImage = dialogView.findViewById(R.id.iv_share_image);
                    dialogView.findViewById(R.id.tv_save_local).setOnClickListener(this);
                    dialogView.findViewById(R.id.tv_share_friend).setOnClickListener(this);
                    dialogView.findViewById(R.id.tv_share_circle).setOnClickListener(this);
                    LinearLayout.LayoutParams imageLayoutParams = (LinearLayout.LayoutParams) shareImage.getLayoutParams();
                    int titleH = getResources().getDimensionPixelSize(R.dimen.title_h);
                    int windowH = getResources().getDimensionPixelSize(R.dimen.window_h);
                    // The image height is the window height less the fraction title_h/window_h of
                    // it, and the width keeps the window's aspect ratio: for a window 1000 high
                    // and 2000 wide, with title_h a fifth of window_h, imageH = 1000 - 200 = 800
                    // and the width is 2000*800/1000 = 1600. Multiplying before dividing stops
                    // integer division from cutting the ratio to 0.
                    int imageH = DisplayUtil.getWindowHeight() - DisplayUtil.getWindowHeight() * titleH / windowH;
                    imageLayoutParams.width = DisplayUtil.getWindowWidth() * imageH / DisplayUtil.getWindowHeight();
                    imageLayoutParams.height = imageH;
                    shareImage.setLayoutParams(imageLayoutParams);
                    shareDialog = DialogUtils.dialog_transparent_black(this, dialogView);
                }
                shareImage.setImageBitmap(screenshot);
                shareDialog.show();
                break;
            case R.id.tv_save_local://保存到本地
                // This button exists only in the share dialog, which is shown after a capture, so
                // screenshot is set whenever it is tapped.
                if (BitmapUtil.saveImageToGallery(EPTReportActivity.this, screenshot)) {
                    ToastUtils.show("下载成功");
                } else {
                    ToastUtils.show("下载失败");
                }
                break;
            case R.id.tv_share_friend://发送好友
                // 0 and 1 are the shareType values documented on shareScreenshot.
                shareScreenshot(0);
                break;
            case R.id.tv_share_circle://发送朋友圈
                shareScreenshot(1);
                break;
        }
    }

    /**
     * 退出对话框
     */
    private void showExitDialog() {
        // Only the formal report asks for confirmation; in warm-up mode back closes the screen at
        // once.
        if (warmUpState == 0) {//正式测评报告 展示退出对话框 否则直接退出
            // Built once; its cancel and confirm buttons lead back to onClick.
            if (exitDialog == null) {
                View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_test_exit, null);
                TextView tv_exit_title = dialogView.findViewById(R.id.tv_exit_title);
                TextView tv_exit_content = dialogView.findViewById(R.id.tv_exit_content);
                tv_exit_content.setText(R.string.giveup_exam);
                tv_exit_title.setTypeface(customTypeface);

                dialogView.findViewById(R.id.tv_exit_cancel).setOnClickListener(this);
                dialogView.findViewById(R.id.tv_exit_sure).setOnClickListener(this);
                exitDialog = DialogUtils.dialog_base(this, dialogView);
            }
            exitDialog.show();
        } else {
            finish();
        }
    }

    /**
     * 分享
     *
     * @param shareType 0 朋友 1 朋友圈
     */
    private void shareScreenshot(int shareType) {
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        // Created on the first share and reused for both share targets.
        if (shareUtils == null) {
            shareUtils = new ShareUtils(this, 3, 2);
        }
        // Shares whatever the last capture stored in screenshot.
        shareUtils.shareImg(shareType, screenshot);
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same path as the on-screen back button.
        showExitDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any dialog still showing so that none outlives the activity.
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

}
