/*
 * Shows the result of a submitted task, read from the launching intent: score, stars or accuracy,
 * and time taken. It offers sharing externally or to the in-app task show. Sharing to the show
 * goes through HomeworkPresenter with the task's item id; on success the screen opens
 * TaskShowActivity and closes. An external share closes the screen when a success event arrives
 * over EventBus. Of the homework view callbacks, only shareToTaskShowSuccess does anything.
 */
package com.melvino.bamb.module.myclass.task;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvino.bamb.R;
import com.melvino.bamb.app.App;
import com.melvino.bamb.base.BaseActivity;
import com.melvino.bamb.model.DoHomeWorkBean;
import com.melvino.bamb.model.HomeworkExerciseBean;
import com.melvino.bamb.model.SubmitTaskResultBean;
import com.melvino.bamb.model.WordPreviewListBean;
import com.melvino.bamb.model.event.EventShareBean;
import com.melvino.bamb.module.myclass.task_show.TaskShowActivity;
import com.melvino.bamb.utils.DateUtil;
import com.melvino.bamb.utils.ShareUtils;
import com.melvino.bamb.utils.double_click.AntiShake;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareTaskActivity extends BaseActivity implements HomeworkContract.IHomeworkView {

    @BindView(R.id.tv_dialog_score)
    TextView tvDialogScore;
    @BindView(R.id.tv_dialog_star)
    TextView tvDialogStar;
    @BindView(R.id.tv_dialog_time)
    TextView tvDialogTime;
    private HomeworkPresenter presenter;
    /**
     * Item id from the intent, defaulting to 0 when absent; it is passed unchanged to the
     * presenter when sharing to the show.
     */
    private int item_id;

    /**
     * Reports to the base activity that this screen takes events; onEventShare below is the
     * subscriber that relies on this.
     */
    @Override
    protected boolean isHasEvent() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_task;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        SubmitTaskResultBean resultBean = (SubmitTaskResultBean) intent.getSerializableExtra("resultBean");

        item_id = getIntent().getIntExtra("item_id", 0);
        String whereCome = getIntent().getStringExtra("whereCome");
        // The same font is applied to all three result lines.
        Typeface typeface = ResourcesCompat.getFont(App.mContext, R.font.hkhbw12);
        // If the score view is not bound, nothing is displayed; the star and time views are not
        // checked separately.
        if (tvDialogScore != null){
            tvDialogScore.setTypeface(typeface);
            tvDialogStar.setTypeface(typeface);
            tvDialogTime.setTypeface(typeface);
            tvDialogScore.setText(getString(R.string.job_score, resultBean.getScore()));
            // For "read" or "word", the star count is shown, or the line is hidden when it is 0.
            // For "exercise", accuracy is shown with a percent sign appended, so 85 becomes "85%".
            // Any other value leaves the star line as the layout defines it.
            if ("read".equals(whereCome) || "word".equals(whereCome)) {
                if (resultBean.getStar() == 0) {
                    tvDialogStar.setVisibility(View.GONE);
                } else {
                    tvDialogStar.setText(getString(R.string.job_star, resultBean.getStar()));
                }
            } else if ("exercise".equals(whereCome)) {
                tvDialogStar.setText(getString(R.string.job_accuracy, resultBean.getAccuracy() + "%"));
            }
            // Use time is formatted by DateUtil.getFormatHMS before it goes into the job_time
            // string.
            String formatHMS = DateUtil.getFormatHMS(resultBean.getUse_time());
            tvDialogTime.setText(getString(R.string.job_time, formatHMS));
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter takes this activity as its view and must exist before any share-to-show
        // click.
        presenter = new HomeworkPresenter(this, this);
    }

    /**
     * These contract callbacks are empty, so an empty or failed share request leaves the screen
     * unchanged.
     */
    @Override
    public void setHomeworkWordViewInfo(WordPreviewListBean wordPreviewListBean) {
    }

    @Override
    public void setHomeworkExerciseInfo(HomeworkExerciseBean homeworkExerciseBean) {
    }

    @Override
    public void setHomeworkInfo(DoHomeWorkBean doHomeWorkBean) {
    }

    @Override
    public void submitTaskResult(SubmitTaskResultBean resultBean) {
    }

    @Override
    public void submitTaskItemResult() {

    }

    /**
     * Type 2 is passed to TaskShowActivity, and this screen finishes so back navigation skips it.
     */
    @Override
    public void shareToTaskShowSuccess() {
        Intent intent = new Intent(this, TaskShowActivity.class);
        intent.putExtra("type", 2);
        startActivity(intent);
        finish();
    }

    @Override
    public void getEmpty() {

    }

    @Override
    public void getError(String msg) {

    }

    @Override
    public void recordUseTime() {
    }
    @OnClick({R.id.btn_share_wx, R.id.btn_share_show, R.id.tv_share_show, R.id.iv_back})
    public void onViewClicked(View view) {
        // When AntiShake.check returns true for this id, the click is ignored.
        if (AntiShake.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.btn_share_wx:
                // The outcome of this share is not returned here; it arrives later through
                // onEventShare.
                new ShareUtils(this, 2, 1).shareRequest(1);
                break;
            // The button and the text both share to the show with the same item id.
            case R.id.btn_share_show:
            case R.id.tv_share_show:
                presenter.shareToTaskShow(item_id);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Runs on the main thread; only a successful share closes the screen, and a failure leaves it
     * open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShare(EventShareBean bean) {
        if (bean.isShareSuccess()) {
            finish();
        }
    }
}
