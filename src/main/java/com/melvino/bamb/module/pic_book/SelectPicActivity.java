/*
 * Shows the detail screen for one picture book: its title, read count, a cover sized to the
 * window, three floating decorations and badges for the word, reading and exercise parts. Tapping
 * Read asks ReadPicBookPresenter for the page list. The pages are then downloaded one after
 * another through the same presenter, with each callback (setBookInfo, then downloadSuccess)
 * starting the next request. Only when the last page is saved does it open ReadPicBookActivity,
 * passing the list that now carries local paths. infoList, download_index, download_pic_book_path
 * and download_dialog are the state shared across those callbacks, while word preview, exercise
 * and ranking open their own screens directly and finish events from the bus refresh the badges.
 */
package com.melvino.bamb.module.pic_book;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvino.bamb.R;
import com.melvino.bamb.app.App;
import com.melvino.bamb.base.BaseMusicActivity;
import com.melvino.bamb.model.BookInfoBean;
import com.melvino.bamb.model.PicBookListBean;
import com.melvino.bamb.model.PicRankingBean;
import com.melvino.bamb.model.SubmitTaskResultBean;
import com.melvino.bamb.model.event.EventReadBookFinishBean;
import com.melvino.bamb.module.music.AudioPlayService;
import com.melvino.bamb.module.pic_book.read_pic.PicRankingDialogActivity;
import com.melvino.bamb.module.pic_book.read_pic.ReadPicBookActivity;
import com.melvino.bamb.module.pic_book.read_pic.ReadPicBookContract;
import com.melvino.bamb.module.pic_book.read_pic.ReadPicBookPresenter;
import com.melvino.bamb.module.pic_book.word_preview.ExerciseActivity;
import com.melvino.bamb.module.pic_book.word_preview.WordPreviewActivity;
import com.melvino.bamb.utils.AppImageLoader;
import com.melvino.bamb.utils.DialogUtils;
import com.melvino.bamb.utils.DisplayUtil;
import com.melvino.bamb.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.model.Progress;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectPicActivity extends BaseMusicActivity implements ReadPicBookContract.IReadPicBookView {
    @BindView(R.id.tv_pic_name)
    TextView tv_pic_name;
    @BindView(R.id.iv_book)
    ImageView iv_book;
    @BindView(R.id.riv_book)
    RoundedImageView riv_book;
    @BindView(R.id.iv_note)
    ImageView iv_note;
    @BindView(R.id.iv_paper_plane)
    ImageView iv_paper_plane;
    @BindView(R.id.iv_pen)
    ImageView iv_pen;
    @BindView(R.id.tv_read_nem)
    TextView tv_read_nem;

    @BindView(R.id.iv_word_finish)
    ImageView iv_word_finish;
    @BindView(R.id.iv_read_finish)
    ImageView iv_read_finish;
    @BindView(R.id.iv_exercise_finish)
    ImageView iv_exercise_finish;

    /**
     * Read from the launching intent with 0 as default, and only passed on to the word preview,
     * exercise and reader screens.
     */
    private int menu_index;
    /**
     * Must be present in the launching intent, since initView reads its fields straight away.
     */
    private PicBookListBean.ListBean list_item;
    /**
     * Loading dialog created on each Read tap; setEmpty, downloadFail, getError and the last
     * downloadSuccess dismiss it, so they expect a Read tap to have come first.
     */
    private Dialog download_dialog;
    private ReadPicBookPresenter bookPresenter;
    /**
     * Pages from the latest setBookInfo; downloadSuccess fills in each entry's local path in place
     * before the list is handed to the reader.
     */
    private List<BookInfoBean> infoList;
    /**
     * Folder name for the downloaded pages, the book name plus "_" plus its id, e.g. a book named
     * Frog with id 12 gives Frog_12.
     */
    private String download_pic_book_path;

    /**
     * One set per floating decoration, kept as fields so onDestroy can stop them.
     */
    private AnimatorSet mAnimationSet_note = new AnimatorSet();
    private AnimatorSet mAnimationSet_plane = new AnimatorSet();
    private AnimatorSet mAnimationSet_pen = new AnimatorSet();

    /**
     * Position in infoList of the page now downloading; only downloadSuccess advances it and
     * setBookInfo resets it.
     */
    private int download_index = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_pic;
    }

    @Override
    protected void initView() {
        super.initView();
        menu_index = getIntent().getIntExtra("menu_index", 0);
        list_item = (PicBookListBean.ListBean) getIntent().getSerializableExtra("list_item");
        Typeface typeface = ResourcesCompat.getFont(App.mContext, R.font.hkhbw12);
        tv_pic_name.setTypeface(typeface);
        tv_pic_name.setSelected(true);
        tv_pic_name.setText(list_item.getName());
        tv_read_nem.setText(getString(R.string.read_num, list_item.getRead_num()));

        // Initial badges come from the list entry; later changes arrive through onEventMain.
        setFinished(list_item.isWord_star(), list_item.isRead_star(), list_item.isExercise_star());

        // The three periods of 3000, 2500 and 2000 ms keep the decorations out of step with each
        // other.
        floatAnim(mAnimationSet_note, iv_note, 3000);
        floatAnim(mAnimationSet_plane, iv_paper_plane, 2500);
        floatAnim(mAnimationSet_pen, iv_pen, 2000);

        int def_height = getResources().getDimensionPixelSize(R.dimen.dp_190);
        int def_window_height = getResources().getDimensionPixelSize(R.dimen.dp_375);
        // Scales the design height to the real window height, multiplying before dividing to keep
        // integer precision, e.g. dp_190 = 380 px, dp_375 = 750 px and a 1080 px window give 380 *
        // 1080 / 750 = 547.
        int book_height = def_height * DisplayUtil.getWindowHeight() / def_window_height;
        // The rounded view shows the cover, with its placeholder, at once; the separate bitmap
        // load below is only used to learn the cover's proportions.
        AppImageLoader.LoadImage(list_item.getCover_img(), R.mipmap.iv_pic_book_default, R.mipmap.iv_pic_book_default, riv_book);
        Glide.with(App.mContext).asBitmap().load(list_item.getCover_img()).skipMemoryCache(true).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // Keeps the cover's aspect ratio at the fixed height, e.g. a 600x800 bitmap at
                // book_height 547 gives 547 * 600 / 800 = 410.
                int book_width = book_height * width / height;
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) riv_book.getLayoutParams();
                layoutParams.width = book_width;
                layoutParams.height = book_height;
                riv_book.setLayoutParams(layoutParams);
                FrameLayout.LayoutParams para_book = (FrameLayout.LayoutParams) iv_book.getLayoutParams();
                // iv_book is made dp_9 shorter than the cover, and its width is left as the layout
                // sets it.
                para_book.height = book_height - getResources().getDimensionPixelSize(R.dimen.dp_9);
                iv_book.setLayoutParams(para_book);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The activity is passed as the view, so the presenter's results come back through the
        // callback methods below.
        bookPresenter = new ReadPicBookPresenter(this, this);
    }

    /**
     * Only ever makes badges visible; a false argument leaves a badge as it is, so a badge once
     * shown stays shown while the screen lives.
     */
    private void setFinished(boolean word_finished, boolean read_finished, boolean exercise_finished) {
        if (word_finished) {
            iv_word_finish.setVisibility(View.VISIBLE);
        }

        if (read_finished) {
            iv_read_finish.setVisibility(View.VISIBLE);
        }

        if (exercise_finished) {
            iv_exercise_finish.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_read, R.id.iv_exercise, R.id.iv_ranking, R.id.iv_share, R.id.iv_word_preview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_read:
                // The dialog stays up through the whole fetch-and-download chain.
                download_dialog = DialogUtils.dialog_loading(this, "加载绘本...");
                download_dialog.show();
                // The answer arrives in setBookInfo, setEmpty or getError.
                bookPresenter.getBookInfo(list_item.getId());
                break;
            case R.id.iv_word_preview:
                // Pauses the background audio before leaving for another screen; the exercise
                // button and the opening of the reader use the same check.
                if (AudioPlayService.mAudioServiceBinder != null &&
                        (AudioPlayService.mAudioServiceBinder.isPlaying() || AudioPlayService.mAudioServiceBinder.getMusicPlayerState() == 1)) {
                    AudioPlayService.mAudioServiceBinder.pause(true, false);
                }
                Intent wordPreviewIntent = new Intent(this, WordPreviewActivity.class);
                wordPreviewIntent.putExtra("item_id", list_item.getId());
                wordPreviewIntent.putExtra("menu_index", menu_index);
                startActivity(wordPreviewIntent);
                break;
            case R.id.iv_exercise:
                if (AudioPlayService.mAudioServiceBinder != null &&
                        (AudioPlayService.mAudioServiceBinder.isPlaying() || AudioPlayService.mAudioServiceBinder.getMusicPlayerState() == 1)) {
                    AudioPlayService.mAudioServiceBinder.pause(true, false);
                }
                Intent intent = new Intent(this, ExerciseActivity.class);
                intent.putExtra("item_id", list_item.getId());
                intent.putExtra("menu_index", menu_index);
                startActivity(intent);
                break;
            case R.id.iv_ranking:
                Intent intentR = new Intent(this, PicRankingDialogActivity.class);
                intentR.putExtra("id", list_item.getId());
                startActivity(intentR);
                break;
            case R.id.iv_share:
                break;
        }
    }

    private void floatAnim(AnimatorSet animatorSet, ImageView view, int time) {
        List<Animator> animators = new ArrayList<>();
        // Moves the view from -26 to 26 px and back within each period; RESTART loops without a
        // jump because the keyframes start and end at -26.
        ObjectAnimator transationY = ObjectAnimator.ofFloat(view, "translationY", -26, 26, -26);
        transationY.setDuration(time);
        transationY.setRepeatCount(ValueAnimator.INFINITE);
        transationY.setRepeatMode(ValueAnimator.RESTART);
        transationY.start();
        animators.add(transationY);
        animatorSet.playTogether(animators);
        animatorSet.start();
    }

    private void resetImageAnimal(AnimatorSet animal) {
        if (animal != null) {
            animal.end();
            animal.cancel();
        }
    }

    @Override
    protected boolean isHasEvent() {
        return true;
    }

    /**
     * Needs at least one entry, since the first page is requested at once with get(0).
     */
    @Override
    public void setBookInfo(List<BookInfoBean> info_list) {
        infoList = info_list;
        // start downloading the pages of the new list from the first one
        download_index = 0;
        String file_path = info_list.get(download_index).getFile_path();
        download_pic_book_path = list_item.getName() + "_" + list_item.getId();
        // Each page is saved in the book's folder under the MD5 of its remote path, so the same
        // path always maps to the same file name.
        bookPresenter.downloadImg(file_path, download_pic_book_path, StringUtil.stringMD5(file_path));
    }

    @Override
    public void setPicRanking(PicRankingBean bean) {

    }

    @Override
    public void postRecordRead(SubmitTaskResultBean bean) {

    }

    @Override
    public void setEmpty() {
        download_dialog.dismiss();
        ToastUtils.show(R.string.pic_book_list_empty);
    }

    @Override
    public void downloadSuccess(Progress progress) {
        // Progress callbacks below 1 are ignored, so only a finished download advances the chain.
        if (progress.fraction == 1) {
            String cacheKey = progress.filePath;
            Log.i("download_pic_book", "path == " + cacheKey);
            infoList.get(download_index).setDownload_file_path(cacheKey);
            // With 3 pages, finishing index 0 requests 1 and finishing 1 requests 2; finishing 2
            // falls to the else branch and opens the reader.
            if (download_index < infoList.size() - 1) {
                ++download_index;
                String file_path = infoList.get(download_index).getFile_path();
                bookPresenter.downloadImg(file_path, download_pic_book_path, StringUtil.stringMD5(file_path));
            } else {
                download_dialog.dismiss();
                if (AudioPlayService.mAudioServiceBinder != null &&
                        (AudioPlayService.mAudioServiceBinder.isPlaying() || AudioPlayService.mAudioServiceBinder.getMusicPlayerState() == 1)) {
                    AudioPlayService.mAudioServiceBinder.pause(true, false);
                }
                Intent intent = new Intent(this, ReadPicBookActivity.class);
                intent.putExtra("item_id", list_item.getId());
                intent.putExtra("info_list", (Serializable) infoList);
                intent.putExtra("menu_index", menu_index);
                // show_vertical is true only when the book's press value is 3.
                intent.putExtra("show_vertical", list_item.getPress() == 3);
                startActivity(intent);
            }
        }
    }

    @Override
    public void downloadFail() {
        // A failed page stops the chain and the reader is not opened; a new Read tap starts again
        // from page 0.
        download_dialog.dismiss();
        ToastUtils.show(R.string.pic_book_download_error);
    }

    @Override
    public void getError(String message) {
        download_dialog.dismiss();
        ToastUtils.show(message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(EventReadBookFinishBean event_book_finished) {
        // Events whose isFinished() is false are ignored.
        if (event_book_finished.isFinished()) {
            setFinished(event_book_finished.isWord_star(), event_book_finished.isRead_star(), event_book_finished.isExercise_star());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the endlessly repeating float loops when the screen goes away.
        resetImageAnimal(mAnimationSet_note);
        resetImageAnimal(mAnimationSet_pen);
        resetImageAnimal(mAnimationSet_plane);
        // The dialog is null until the first Read tap, and dismissing it here keeps it from
        // outliving the activity's window.
        if (download_dialog != null) {
            download_dialog.dismiss();
        }
    }
}
