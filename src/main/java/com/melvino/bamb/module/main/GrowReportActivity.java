/*
 * Shows a student's report in one of two panels, a learning panel or a through panel, chosen by
 * isLearning, and lets the user capture the screen as a poster to save or share. initView scales
 * every card to the window from an 812 by 375 design grid and starts the aurora fade loops.
 * initData, the switch button and the retry view all call presenter.getReport. The switch is
 * disabled before each request, and only setReport or getError enable it again. Every infinite
 * animator is tracked in mFloatAnimators, so reloading a panel replaces each card's animation and
 * onDestroy can cancel them all.
 */
package com.melvino.bamb.module.main;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvino.bamb.R;
import com.melvino.bamb.app.App;
import com.melvino.bamb.base.BaseMusicActivity;
import com.melvino.bamb.model.CheckParentBean;
import com.melvino.bamb.model.ReportBean;
import com.melvino.bamb.model.StudentInfoBean;
import com.melvino.bamb.model.TalentRankBean;
import com.melvino.bamb.utils.BitmapUtil;
import com.melvino.bamb.utils.DialogUtils;
import com.melvino.bamb.utils.DisplayUtil;
import com.melvino.bamb.utils.ShareUtils;
import com.melvino.bamb.utils.double_click.AntiShake;
import com.melvino.bamb.utils.permission.PermissionUtil;
import com.melvino.bamb.views.BubbleView;
import com.hjq.toast.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

/**
 * 学情报告界面
 */
public class GrowReportActivity extends BaseMusicActivity implements MainContract.IMainView, View.OnClickListener {
    @BindView(R.id.fl_report_through_books)
    FrameLayout fl_report_through_books;
    @BindView(R.id.fl_report_complete_words)
    FrameLayout fl_report_complete_words;
    @BindView(R.id.fl_report_lexile)
    FrameLayout fl_report_lexile;
    @BindView(R.id.fl_report_supreme_grade)
    FrameLayout fl_report_supreme_grade;
    @BindView(R.id.bv_report_through_books)
    BubbleView bv_report_through_books;
    @BindView(R.id.bv_report_complete_words)
    BubbleView bv_report_complete_words;
    @BindView(R.id.bv_report_lexile)
    BubbleView bv_report_lexile;
    @BindView(R.id.bv_report_supreme_grade)
    BubbleView bv_report_supreme_grade;
    @BindView(R.id.tv_report_through_books)
    TextView tv_report_through_books;
    @BindView(R.id.tv_report_complete_words)
    TextView tv_report_complete_words;
    @BindView(R.id.tv_report_lexile)
    TextView tv_report_lexile;
    @BindView(R.id.tv_report_supreme_grade)
    TextView tv_report_supreme_grade;
    @BindView(R.id.fl_report_complete_task)
    FrameLayout fl_report_complete_task;
    @BindView(R.id.fl_report_flower)
    FrameLayout fl_report_flower;
    @BindView(R.id.fl_report_get_flower)
    FrameLayout fl_report_get_flower;
    @BindView(R.id.fl_report_learning_time)
    FrameLayout fl_report_learning_time;
    @BindView(R.id.bv_report_complete_task)
    BubbleView bv_report_complete_task;
    @BindView(R.id.bv_report_flower)
    BubbleView bv_report_flower;
    @BindView(R.id.bv_report_get_flower)
    BubbleView bv_report_get_flower;
    @BindView(R.id.bv_report_learning_time)
    BubbleView bv_report_learning_time;
    @BindView(R.id.tv_report_complete_task)
    TextView tv_report_complete_task;
    @BindView(R.id.tv_report_flower)
    TextView tv_report_flower;
    @BindView(R.id.tv_report_get_flower)
    TextView tv_report_get_flower;
    @BindView(R.id.tv_report_learning_time)
    TextView tv_report_learning_time;
    @BindView(R.id.iv_switchover)
    ImageView iv_switchover;
    @BindView(R.id.iv_aurora_1)
    ImageView iv_aurora_1;
    @BindView(R.id.iv_aurora_2)
    ImageView iv_aurora_2;
    @BindView(R.id.iv_aurora_3)
    ImageView iv_aurora_3;
    @BindView(R.id.rl_content_learning)
    RelativeLayout rl_content_learning;
    @BindView(R.id.rl_content_through)
    RelativeLayout rl_content_through;
    @BindView(R.id.ll_error)
    LinearLayout ll_error;

    private AnimatorSet mAnimationSet_1 = new AnimatorSet();
    private AnimatorSet mAnimationSet_2 = new AnimatorSet();
    private AnimatorSet mAnimationSet_3 = new AnimatorSet();
    private AnimatorSet mAnimationSet_4 = new AnimatorSet();
    private AnimatorSet mAnimationSet_alpha_1 = new AnimatorSet();
    private AnimatorSet mAnimationSet_alpha_2 = new AnimatorSet();
    private AnimatorSet mAnimationSet_alpha_3 = new AnimatorSet();
    /**
     * Every infinite translation and alpha animator started by this screen. floatAnim removes a
     * view's old entry before adding a new one, and onDestroy cancels the whole list.
     */
    private final List<ObjectAnimator> mFloatAnimators = new ArrayList<>();

    private MainPresenter presenter;
    /**
     * Package-private flag that picks the panel. It is false by default, so initData first asks
     * for the through report, and the switch button flips it.
     */
    boolean isLearning;//是否是学习report界面

    //自定义字体
    private Typeface font;
    private ShareUtils shareUtils;
    /**
     * Screenshot taken by saveImage. The download and share buttons in the poster dialog use it,
     * so they only have a bitmap after saveImage has run.
     */
    private Bitmap bitmap_poster;
    private Dialog dialog_poster;
    private Dialog dialog_share_poster;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grow_report;
    }


    @Override
    protected void initView() {
        super.initView();

        toolbar_right.setVisibility(View.VISIBLE);
        Drawable drawable_open = getResources().getDrawable(R.mipmap.icon_share);
        // setCompoundDrawables draws with the drawable's own bounds, which start empty, so the
        // bounds are set from its minimum size first or the share icon would not appear. The icon
        // is placed above the text.
        drawable_open.setBounds(0, 0, drawable_open.getMinimumWidth(), drawable_open.getMinimumHeight());
        toolbar_right.setCompoundDrawables(null, drawable_open, null, null);
        toolbar_right.setText(R.string.share);

        //初始化分享工具类
        shareUtils = new ShareUtils(this, 2, 2);

        // The font is loaded once and applied to all eight value labels of both panels.
        font = ResourcesCompat.getFont(App.mContext, R.font.hkhbw12);// 海报字体
        tv_report_complete_words.setTypeface(font);
        tv_report_through_books.setTypeface(font);
        tv_report_supreme_grade.setTypeface(font);
        tv_report_lexile.setTypeface(font);
        tv_report_flower.setTypeface(font);
        tv_report_complete_task.setTypeface(font);
        tv_report_get_flower.setTypeface(font);
        tv_report_learning_time.setTypeface(font);

        //设置极光动画
        floatAnim_alpha(mAnimationSet_alpha_1, iv_aurora_1, 5500);
        floatAnim_alpha(mAnimationSet_alpha_2, iv_aurora_2, 5000);
        floatAnim_alpha(mAnimationSet_alpha_3, iv_aurora_3, 6000);

        //根据375的界面设置框和所占比例（166，223等这样的数字拿切图的像素宽度和高度就可以）
        setFrameLayout(fl_report_through_books, 210, 0, 0, 0, 5);
        // Each card gets its frame first, then its bubble, then its label. The first number passed
        // to setFrameLayout is the design width used for the 223-high aspect ratio. Bubble heights
        // are given as a design value minus 32.
        setBubbleView(bv_report_through_books, 225 - 32);
        setTextView(tv_report_through_books);
        setFrameLayout(fl_report_complete_words, 218, 168, 0, 0, 63);
        setBubbleView(bv_report_complete_words, 232 - 32);
        setTextView(tv_report_complete_words);
        setFrameLayout(fl_report_lexile, 218, 145, 0, 0, 51);
        setBubbleView(bv_report_lexile, 220 - 32);
        setTextView(tv_report_lexile);
        setFrameLayout(fl_report_supreme_grade, 218, 144, 0, 0, 0);
        setBubbleView(bv_report_supreme_grade, 222 - 32);
        setTextView(tv_report_supreme_grade);
        setFrameLayout(fl_report_complete_task, 208, 0, 0, 0, 12);
        setBubbleView(bv_report_complete_task, 227 - 32);
        setTextView(tv_report_complete_task);
        setFrameLayout(fl_report_flower, 220, 167, 0, 0, 79);
        setBubbleView(bv_report_flower, 225 - 32);
        setTextView(tv_report_flower);
        setFrameLayout(fl_report_get_flower, 220, 142, 0, 0, 51);
        setBubbleView(bv_report_get_flower, 232 - 32);
        setTextView(tv_report_get_flower);
        setFrameLayout(fl_report_learning_time, 220, 141, 0, 0, 0);
        setBubbleView(bv_report_learning_time, 212 - 32);
        setTextView(tv_report_learning_time);

    }


    /**
     * Requires a FrameLayout parent because of the cast. Only the top margin changes, scaled from
     * 10 design units; for example, it is 20 px on a 750 px tall window.
     */
    private void setTextView(TextView tv) {
        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) tv.getLayoutParams();
        flp.topMargin = getHeight(10);
        tv.setLayoutParams(flp);
    }

    /**
     * Requires a RelativeLayout parent. Width and the left and right margins scale with window
     * width, the top and bottom margins with window height. Height follows from the scaled width
     * to keep the proportions. On a 1624×750 window: width 210 becomes 420 px, height 420×223/210
     * = 446 px, bottom margin 5 becomes 10 px.
     */
    private void setFrameLayout(FrameLayout fl, int width, int left, int top, int right, int bottom) {
        RelativeLayout.LayoutParams flp = (RelativeLayout.LayoutParams) fl.getLayoutParams();
        flp.width = getWidth(width);
        flp.height = setHeightFrame(width, getWidth(width));
        flp.leftMargin = getWidth(left);
        flp.topMargin = getHeight(top);
        flp.rightMargin = getWidth(right);
        flp.bottomMargin = getHeight(bottom);
        fl.setLayoutParams(flp);
    }

    /**
     * 按切图宽高比（宽度对应223的高度）等比设置框的高度
     */
    private int setHeightFrame(int taskWidth, int realWidth) {
        int result;
        // Multiplying before dividing keeps precision, but integer division still truncates. For
        // example, realWidth 421 with taskWidth 210 gives 93883/210 = 447.
        result = (realWidth * 223) / taskWidth;
        return result;
    }

    /**
     * Bubble width is always 160 design units scaled by window width; only the height changes per
     * card, scaled by window height.
     */
    private void setBubbleView(BubbleView bv, int height) {
        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) bv.getLayoutParams();
        flp.width = getWidth(160);
        flp.height = getHeight(height);
        bv.setLayoutParams(flp);
    }

    /**
     * Scales a design value from a layout 375 units tall to window pixels, truncating the result.
     * Zero returns 0 without querying the display. For example, 193 on a 750 px tall window gives
     * 386.
     */
    private int getHeight(int number) {
        if (number == 0) {
            return 0;
        }
        return number * DisplayUtil.getWindowHeight() / 375;
    }

    /**
     * Same scaling across a design 812 units wide. For example, 160 on a 1624 px wide window gives
     * 320.
     */
    private int getWidth(int number) {
        if (number == 0) {
            return 0;
        }
        return number * DisplayUtil.getWindowWidth() / 812;
    }

    @Override
    protected void initData(Bundle saveInstanceState) {
        // The presenter receives this activity twice: once as the context and once as the view
        // whose setReport and getError callbacks it uses.
        presenter = new MainPresenter(this, this);

        // The switch stays disabled until the first report or error arrives, so a second request
        // cannot start on top of this one.
        iv_switchover.setEnabled(false);
        presenter.getReport(isLearning);
    }

    @OnClick({R.id.iv_switchover, R.id.iv_back, R.id.toolbar_right, R.id.ll_error})
    @Override
    public void onClick(final View v) {
        // Clicks that AntiShake.check flags as repeats are dropped before any branch runs. This
        // includes the poster dialog buttons, which also come through here.
        if (AntiShake.check(v.getId())) return;    //判断是否多次点击
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_switchover:
                // The order matters: disable the switch, flip isLearning, hide both panels, then
                // request. That way setReport shows the panel for the new mode. The icon is then
                // set to the image of the mode just selected.
                iv_switchover.setEnabled(false);
                if (isLearning) {
                    isLearning = false;
                    rl_content_through.setVisibility(View.INVISIBLE);
                    rl_content_learning.setVisibility(View.INVISIBLE);//先都隐藏，在加载接口成功之后再显示
                    presenter.getReport(isLearning);

                    iv_switchover.setImageResource(R.mipmap.icon_report_through);
                } else {
                    isLearning = true;
                    rl_content_through.setVisibility(View.INVISIBLE);
                    rl_content_learning.setVisibility(View.INVISIBLE);//先都隐藏，在加载接口成功之后再显示
                    presenter.getReport(isLearning);

                    iv_switchover.setImageResource(R.mipmap.icon_report_learning);
                }
                break;
            case R.id.ll_error:
                // Retry reloads the current mode without flipping isLearning. The error view is
                // hidden before the request, and getError shows it again if the request fails.
                ll_error.setVisibility(View.INVISIBLE);
                iv_switchover.setEnabled(false);
                presenter.getReport(isLearning);
                break;
            // The next three ids belong to the poster dialog that saveImage inflates, and
            // saveImage registers this activity as their listener.
            case R.id.iv_download:
                // 保存图片到相册
                if (BitmapUtil.saveImageToGallery(this, bitmap_poster)) {
                    ToastUtils.show("下载成功");
                } else {
                    ToastUtils.show("下载失败");
                }
                break;
            case R.id.iv_share_wechat:
                shareWx(0);
                break;
            case R.id.iv_share_wx_friends:
                shareWx(1);
                break;
            case R.id.toolbar_right:
                // Without storage permission this click only requests the permission and builds no
                // poster; with it, the poster is built at once.
                if (!AndPermission.hasPermissions(GrowReportActivity.this, Permission.Group.STORAGE)) {
                    new PermissionUtil(GrowReportActivity.this).getSDPermission(2);
                } else {
                    saveImage();
                }
                break;
            default:
                break;
        }
    }


    //分享到微信
    private void shareWx(int scene) {
        // Scene 0 comes from the chat button and 1 from the friends button. dialog_share_poster
        // must already exist, which holds because only buttons inside that dialog reach this
        // method.
        dialog_share_poster.dismiss();
        shareUtils.shareImg(scene, bitmap_poster);
    }


    //页面转换成图片
    private void saveImage() {
        // The loading dialog is shown and dismissed around a direct screenshot call on the UI
        // thread, so it is closed again before the poster dialog is built.
        dialog_poster = DialogUtils.dialog_loading(this, "海报生成中...");
        dialog_poster.show();
        // 截图
        bitmap_poster = BitmapUtil.shotWindowToBitmap(this);
        dialog_poster.dismiss();

        //弹出海报对话框
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_share_poster, null);
        ImageView iv_poster_dialog = view.findViewById(R.id.iv_poster_dialog);
        View iv_download = view.findViewById(R.id.iv_download);
        View iv_share_wechat = view.findViewById(R.id.iv_share_wechat);
        View iv_share_wx_friends = view.findViewById(R.id.iv_share_wx_friends);
        // The dialog buttons share this activity's onClick, so they pass through AntiShake and are
        // told apart by id there.
        iv_download.setOnClickListener(this);
        iv_share_wechat.setOnClickListener(this);
        iv_share_wx_friends.setOnClickListener(this);

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) iv_poster_dialog.getLayoutParams(); //取海报控件当前的布局参数
        int designHeight = getResources().getDimensionPixelSize(R.dimen.dp_110);
        int distanceHeight = getResources().getDimensionPixelSize(R.dimen.dp_375);
        // Poster height is the window height minus a gap of dp_110 out of dp_375 of it, and the
        // width keeps the window's aspect ratio. If dp_110 resolves to 220 px and dp_375 to 750 px
        // on a 1624×750 window, the result is 750 − 220 = 530 high and 1624×530/750 = 1147 wide.
        int posterHeight = DisplayUtil.getWindowHeight() - (designHeight * DisplayUtil.getWindowHeight() / distanceHeight);
        int posterWidth = DisplayUtil.getWindowWidth() * posterHeight / DisplayUtil.getWindowHeight();
        linearParams.width = posterWidth;// 控件的宽强制设置为适配后宽度
        linearParams.height = posterHeight;
        iv_poster_dialog.setLayoutParams(linearParams); // 使设置好的布局参数应用到海报控件
        iv_poster_dialog.setImageBitmap(bitmap_poster);

        // Kept in a field so shareWx and onDestroy can dismiss it.
        dialog_share_poster = DialogUtils.dialog_transparent_black(this, view);
        dialog_share_poster.show();
    }

    @Override
    public void setReport(ReportBean reportBean) {
        // Nothing is updated while the bound content view is null. Otherwise the switch is enabled
        // again and only the panel for the current mode is shown.
        if (rl_content_through != null) {
            iv_switchover.setEnabled(true);
            if (isLearning) {
                rl_content_learning.setVisibility(View.VISIBLE);
                rl_content_through.setVisibility(View.INVISIBLE);
                // Text labels are overwritten only when the new string is non-empty, so an empty
                // value leaves the current text in place. Numeric counts are always written, with
                // a unit suffix.
                if (!TextUtils.isEmpty(reportBean.getTitle_for_teacher_give())) {
                    tv_report_flower.setText(reportBean.getTitle_for_teacher_give());
                }
                tv_report_complete_task.setText(reportBean.getFinish_count() + "本");
                if (!TextUtils.isEmpty(reportBean.getTitle_for_user_give())) {
                    tv_report_get_flower.setText(reportBean.getTitle_for_user_give());
                }
                if (!TextUtils.isEmpty(reportBean.getTotal_time())) {
                    tv_report_learning_time.setText(reportBean.getTotal_time());
                }

                //悬浮动画
                floatAnim(mAnimationSet_1, fl_report_complete_task, 6000);
                floatAnim(mAnimationSet_2, fl_report_flower, 5500);
                floatAnim(mAnimationSet_3, fl_report_get_flower, 5000);
                floatAnim(mAnimationSet_4, fl_report_learning_time, 6500);
            } else {
                rl_content_through.setVisibility(View.VISIBLE);
                rl_content_learning.setVisibility(View.INVISIBLE);
                tv_report_complete_words.setText(reportBean.getTotal_words() + "个");
                tv_report_through_books.setText(reportBean.getBook_count() + "本");
                if (!TextUtils.isEmpty(reportBean.getMax_cate())) {
                    tv_report_supreme_grade.setText(reportBean.getMax_cate());
                }
                if (!TextUtils.isEmpty(reportBean.getLexile())) {
                    tv_report_lexile.setText(reportBean.getLexile());
                }

                //悬浮动画
                floatAnim(mAnimationSet_1, fl_report_through_books, 5000);
                floatAnim(mAnimationSet_2, fl_report_complete_words, 5500);
                floatAnim(mAnimationSet_3, fl_report_lexile, 6500);
                floatAnim(mAnimationSet_4, fl_report_supreme_grade, 6000);
            }
        }
    }

    @Override
    public void getError(String message) {
        // Any failure enables the switch again and replaces both panels with the error view;
        // clicking that view retries the same mode.
        iv_switchover.setEnabled(true);
        rl_content_through.setVisibility(View.INVISIBLE);
        rl_content_learning.setVisibility(View.INVISIBLE);
        ll_error.setVisibility(View.VISIBLE);
    }

    @Override
    public void setEmpty() {

    }

    @Override
    public void changeGradeSuccess() {

    }

    @Override
    public void setStudentInfo(StudentInfoBean studentInfoBean) {

    }

    @Override
    public void checkParentBack(CheckParentBean checkParentBean) {

    }

    @Override
    public void setTalentRank(TalentRankBean talentRankBean) {

    }


    /**
     * 动画的设置
     */
    private void floatAnim(final AnimatorSet mAnimationSet, View mRotateImageView, int time) {
        // Cancelling this view's old animator first stops two infinite loops from fighting over
        // translationY after a reload. Each cycle moves from -26 to 26 and back to -26 pixels, so
        // RESTART joins the cycles without a jump.
        cancelFloatAnim(mRotateImageView);
        ObjectAnimator bounceAnim = ObjectAnimator.ofFloat(mRotateImageView, "translationY", -26, 26, -26); // 定义上下移动
        bounceAnim.setDuration(time);   // 设置一个动画周期持续的时间
        bounceAnim.setRepeatCount(ObjectAnimator.INFINITE);  // 定义循环次数为-1,即无限循环
        bounceAnim.setRepeatMode(ObjectAnimator.RESTART);   // 设置动画重复的模式
        bounceAnim.start();
        mFloatAnimators.add(bounceAnim);
        mAnimationSet.start();
    }

    /**
     * A null target cancels every tracked animator; otherwise only those on that view are
     * cancelled. Removing through the iterator avoids a ConcurrentModificationException while
     * walking the list.
     */
    private void cancelFloatAnim(View target) {
        Iterator<ObjectAnimator> it = mFloatAnimators.iterator();
        while (it.hasNext()) {
            ObjectAnimator anim = it.next();
            if (target == null || anim.getTarget() == target) {
                anim.cancel();
                it.remove();
            }
        }
    }

    //极光动画的设置
    private void floatAnim_alpha(final AnimatorSet mAnimationSet, View mRotateImageView, int time) {
        // Fades from opaque to transparent and back. The start and end values match, so each
        // restart is seamless. These animators are tracked too, so the cancel-all in onDestroy
        // stops them.
        ObjectAnimator bounceAnim = ObjectAnimator.ofFloat(mRotateImageView, "alpha", 1f, 0f, 1f); // 定义透明度变化
        bounceAnim.setDuration(time);   // 设置一个动画周期持续的时间
        bounceAnim.setRepeatCount(ObjectAnimator.INFINITE);  // 定义循环次数为-1,即无限循环
        bounceAnim.setRepeatMode(ObjectAnimator.RESTART);   // 设置动画重复的模式
        bounceAnim.start();
        mFloatAnimators.add(bounceAnim);
        mAnimationSet.start();
    }

    //结束动画
    private void resetImageAnimal(final AnimatorSet mAnimatorSet) {
        if (mAnimatorSet != null) {
            mAnimatorSet.end();
            mAnimatorSet.cancel();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs still showing are dismissed so they do not outlive the activity's window.
        if (dialog_poster != null) {
            dialog_poster.dismiss();
        }
        if (dialog_share_poster != null) {
            dialog_share_poster.dismiss();
        }

        resetImageAnimal(mAnimationSet_1);
        resetImageAnimal(mAnimationSet_2);
        resetImageAnimal(mAnimationSet_3);
        resetImageAnimal(mAnimationSet_4);

        resetImageAnimal(mAnimationSet_alpha_1);
        resetImageAnimal(mAnimationSet_alpha_2);
        resetImageAnimal(mAnimationSet_alpha_3);
        // Cancels every card and aurora loop. They repeat without end and would otherwise keep
        // running and keep their views referenced.
        cancelFloatAnim(null);
    }
}
