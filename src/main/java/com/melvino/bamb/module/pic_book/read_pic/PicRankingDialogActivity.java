/*
 * Shows a paged, pull-to-refresh ranking list for the book whose id comes in the intent, and plays
 * each row's list of audio clips one after another. Each request asks the presenter for page
 * pageNum, and the answer comes back through setPicRanking, setEmpty or getError. Those callbacks
 * read isLoadMore to decide whether to append the page, replace the list or roll the page back.
 * Play taps drive the shared MusicPlayEngine singleton, whose callbacks update the row at
 * mPosition, while music_list and music_position track which clip of that row plays next.
 */
package com.melvino.bamb.module.pic_book.read_pic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvino.bamb.R;
import com.melvino.bamb.base.BaseActivity;
import com.melvino.bamb.model.BookInfoBean;
import com.melvino.bamb.model.PicRankingBean;
import com.melvino.bamb.model.SubmitTaskResultBean;
import com.melvino.bamb.module.adapter.PicRankingAdapter;
import com.melvino.bamb.play.music.MusicPlayEngine;
import com.melvino.bamb.play.music.VoicePlayerInterface;
import com.melvino.bamb.utils.EmptyListUtils;
import com.melvino.bamb.utils.double_click.AntiShake;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lzy.okgo.model.Progress;

import java.util.List;

/**
 * Acts both as the view the presenter reports to and as the listener the player engine calls back
 * during playback.
 */
public class PicRankingDialogActivity extends BaseActivity implements ReadPicBookContract.IReadPicBookView ,VoicePlayerInterface{

    @BindView(R.id.sl_pull)
    SwipeRefreshLayout sl_pull;

    @BindView(R.id.rv_ranking)
    RecyclerView rv_ranking;

    ReadPicBookPresenter presenter;
    /**
     * Rows asked for per request; in setPicRanking a page with fewer rows than this is taken as
     * the last page.
     */
    private static final int PAGE_SIZE  = 10;
    /**
     * The 1-based page last requested; load more raises it before the request, and getError lowers
     * it again if that request fails.
     */
    private int pageNum = 1;
    /**
     * Book id from the intent extra "id", or 0 if the extra is absent, sent with every ranking
     * request.
     */
    private int id;
    /**
     * Set by the listener that starts a request and read by the result callbacks to tell an
     * appended page from a first page or refresh.
     */
    private boolean isLoadMore;//是否是加载更多
    PicRankingAdapter rankingAdapter;

    /**
     * Adapter position of the row whose audio is loaded, and -1 when no row's audio is loaded. Every
     * player callback indexes the adapter with it.
     */
    private int mPosition = -1;
    /**
     * Clip URLs of the row at mPosition, re-read from the item on each play tap; nextMusic walks
     * through it.
     */
    private List<String> music_list;
    /**
     * Index in music_list of the clip now loaded; it goes back to 0 when another row is tapped or
     * after the last clip.
     */
    private int music_position = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_dialog_pic_ranking;
    }

    @Override
    protected void init() {
        super.init();
        // Makes the window fill the screen in both directions.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void initView() {
        id = getIntent().getIntExtra("id",0);

        // The adapter starts with no data; rows arrive later through setPicRanking.
        rankingAdapter = new PicRankingAdapter(this, null);
        rv_ranking.setLayoutManager(new LinearLayoutManager(this));
        rv_ranking.setAdapter(rankingAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new ReadPicBookPresenter(this,this);
        // Loads page 1 once the presenter exists; the handlers set up in initListener reuse this
        // same presenter.
        presenter.getPicRanking(id,pageNum,PAGE_SIZE);
    }

    @Override
    protected void initListener() {
        rankingAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Pull refresh is off while a page loads, so a refresh cannot reset pageNum
                // mid-request; setPicRanking, setEmpty and the load-more branch of getError turn
                // it back on.
                if (sl_pull != null) {
                    sl_pull.setEnabled(false);
                }
                // Example: with pages 1 and 2 shown, this asks for page 3, and a failure brings
                // pageNum back to 2.
                pageNum ++;
                isLoadMore = true;
                presenter.getPicRanking(id,pageNum,PAGE_SIZE);
            }
        });

        //下拉刷新
        sl_pull.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                isLoadMore = false;
                // Load more is off during a refresh so the two requests cannot overlap;
                // setPicRanking turns it back on for the fresh first page.
                rankingAdapter.getLoadMoreModule().setEnableLoadMore(false);
                presenter.getPicRanking(id,pageNum,PAGE_SIZE);
            }
        });

        //刷新控件颜色
        sl_pull.setColorSchemeResources(R.color.yellow_ff9c00, R.color.yellow_ffd769,
                R.color.yellow_ffe09d);

        // Registers fl_play so that taps on it reach the child click listener below.
        rankingAdapter.addChildClickViewIds(R.id.fl_play);

        rankingAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.fl_play:
                        // Another row starts from its first clip.
                        if (mPosition != position) {
                            music_position = 0;
                        }
                        // Reads the clip list from the tapped row; url is the clip at
                        // music_position, which is 0 for a newly chosen row.
                        music_list = rankingAdapter.getItem(position).getMp3();
                        String url = music_list.get(music_position);
                        // Same row tapped again: what happens depends on the engine state and on
                        // which clip the row has reached.
                        if (mPosition == position) {
                            if (MusicPlayEngine.getInstance().getMusicPlayerState() == 0) {
                                // In state 0 at the first clip, the first clip is played again
                                // through playVoice, which also counts a play.
                                if(music_position == 0){
                                    playVoice(url);
                                }else {
                                    // Part way through the clips in state 0, a stopped row goes on
                                    // with the next clip or wraps to the first. Example: with 3
                                    // clips at index 1, clip 2 plays; at index 2, 2 + 1 <= 2 is
                                    // false, so clip 0 plays. A row that is not stopped is stopped
                                    // instead.
                                    if ("stop".equals(rankingAdapter.getItem(position).getStatus())) {
                                        if (music_position + 1 <= music_list.size() - 1) {
                                            nextMusic();
                                        } else {
                                            music_position = 0;
                                            String mp3_url = music_list.get(music_position);
                                            playVoice(mp3_url);
                                        }
                                    } else {
                                        MusicPlayEngine.getInstance().stopMusic();
                                        rankingAdapter.getItem(mPosition).setStatus("stop");
                                        rankingAdapter.notifyItemChanged(mPosition);
                                    }
                                }
                            } else {
                                // In any other state the tap toggles: start when not playing and
                                // the state is not 1, otherwise pause.
                                if (!MusicPlayEngine.getInstance().isPlaying() && MusicPlayEngine.getInstance().getMusicPlayerState() != 1) {
                                    MusicPlayEngine.getInstance().start();
                                } else {
                                    MusicPlayEngine.getInstance().pause();
                                }
                            }

                        }else {
                            // Tapping a different row: if a row was loaded and the engine state is
                            // not 0, that playback stops and its row shows "stop" before mPosition
                            // moves.
                            if (mPosition >= 0) {
                                if (MusicPlayEngine.getInstance().getMusicPlayerState() != 0) {
                                    MusicPlayEngine.getInstance().stopMusic();
                                    rankingAdapter.getItem(mPosition).setStatus("stop");
                                    rankingAdapter.notifyItemChanged(mPosition);
                                }
                            }
                            // mPosition must be set before playVoice, which reads it to count the
                            // play and update the row.
                            mPosition = position;
                            playVoice(url);
                        }
                        break;
                }
            }
        });

    }

    /**
     * Starts url on the engine with this activity as listener, reports one play of the row at
     * mPosition to the presenter, raises its shown play count by one and marks it "prepare".
     * mPosition must already index a row. Moving to later clips through nextMusic does not count
     * again.
     */
    private void playVoice(String url){
        MusicPlayEngine.getInstance().playVoice(url, PicRankingDialogActivity.this, PicRankingDialogActivity.this);
        presenter.postPlayNum(rankingAdapter.getItem(mPosition).getId());
        int play_times = rankingAdapter.getItem(mPosition).getPlay_times();
        rankingAdapter.getItem(mPosition).setPlay_times(play_times + 1);
        rankingAdapter.getItem(mPosition).setStatus("prepare");
        rankingAdapter.notifyItemChanged(mPosition);
    }

    @OnClick(R.id.iv_finish)
    public void onClick(View v) {
        if (v.getId() == R.id.iv_finish) {
            finish();
        }
    }

    @Override
    public void postRecordRead(SubmitTaskResultBean data) {

    }

    @Override
    public void setPicRanking(PicRankingBean data) {
        // Every new row is marked "stop" so that none of them shows as playing.
        List<PicRankingBean.ListBean> list = data.getList();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setStatus("stop");
        }
        if (sl_pull != null) {
            sl_pull.setEnabled(true);
        }

        // Load more appends the page and ends the footer's loading; a first page or a refresh
        // replaces the whole list.
        if (isLoadMore) {
            rankingAdapter.addData(list);
            rankingAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            if (sl_pull != null) {
                sl_pull.setRefreshing(false);
            }
            rankingAdapter.getLoadMoreModule().setEnableLoadMore(true);
            // Replacing the rows leaves mPosition pointing at nothing, so any playback stops and
            // the index is cleared before the old rows go.
            if (mPosition >= 0) {
                MusicPlayEngine.getInstance().stopMusic();
                mPosition = -1;
            }
            rankingAdapter.setList(list);
        }

        // Loading ends when this page is short or the shown rows reach the server count. Example:
        // with PAGE_SIZE 10 and count 23, the pages hold 10, 10 and 3, and the short third page
        // ends it; with count 20, the second page already brings the size to 20.
        if (list.size() < PAGE_SIZE || rankingAdapter.getData().size() == data.getCount()) {
            rankingAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void setBookInfo(List<BookInfoBean> data) {

    }

    @Override
    public void downloadSuccess(Progress progress) {

    }

    @Override
    public void downloadFail() {

    }

    @Override
    public void setEmpty() {
        // Turns back on the pull refresh that load more switched off.
        if (sl_pull != null && !sl_pull.isEnabled()) {
            sl_pull.setEnabled(true);
        }

        // An empty page during load more only means there are no further pages; otherwise the list
        // is emptied and the empty view is shown.
        if (isLoadMore) {
            rankingAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            if (sl_pull != null) {
                sl_pull.setRefreshing(false);
            }
            if (mPosition >= 0) {
                MusicPlayEngine.getInstance().stopMusic();
                mPosition = -1;
            }
            rankingAdapter.setList(null);
            EmptyListUtils.setAdapterEmpty(rankingAdapter, "");
        }
    }

    @Override
    public void getError(String msg) {
        // A failed load more undoes the pageNum increase so a retry asks for the same page, and
        // the rows already shown stay in place.
        if (isLoadMore) {
            pageNum--;
            if (sl_pull != null) {
                sl_pull.setEnabled(true);
            }
            rankingAdapter.getLoadMoreModule().loadMoreFail();
            return;
        } else {
            if (sl_pull != null) {
                sl_pull.setRefreshing(false);
            }
        }
        // After a first-page or refresh failure pull refresh stays off and the list is cleared, so
        // the error view's click is the only way to retry.
        if (sl_pull != null) {
            sl_pull.setEnabled(false);
        }
        // Stops playback and clears mPosition, because the rows it indexes are about to be
        // removed.
        if (mPosition >= 0) {
            MusicPlayEngine.getInstance().stopMusic();
            mPosition = -1;
        }
        rankingAdapter.setList(null);

        EmptyListUtils.setAdapterError(rankingAdapter, "").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When AntiShake.check returns true, the click is ignored.
                if (AntiShake.check(v.getId())) return;
                // Retries as a fresh first-page load.
                pageNum = 1;
                isLoadMore = false;
                rankingAdapter.setList(null);
                presenter.getPicRanking(id,pageNum,PAGE_SIZE);
            }
        });
    }

    @Override
    public void playVoiceBegin() {
        // Marks the loaded row "play" once the engine reports that playback has begun.
        rankingAdapter.getItem(mPosition).setStatus("play");
        rankingAdapter.notifyItemChanged(mPosition);
    }

    @Override
    public void playVoicePause() {
        // A pause shows the row with the same "stop" status as a stopped row; music_position keeps
        // its clip.
        rankingAdapter.getItem(mPosition).setStatus("stop");
        rankingAdapter.notifyItemChanged(mPosition);
    }

    @Override
    public void playVoiceFail() {
        // A clip that fails, finishes or fails to prepare all lead to nextMusic, so a broken clip
        // is skipped rather than ending the row.
        nextMusic();
    }

    @Override
    public void playVoiceFinish() {
        nextMusic();
    }

    @Override
    public void playVoicePrepared() {
        rankingAdapter.getItem(mPosition).setStatus("prepare");
        rankingAdapter.notifyItemChanged(mPosition);
    }

    @Override
    public void playVoicePreparedError() {
        nextMusic();
    }

    /**
     * Plays the clip after music_position straight through the engine, leaving the play count and
     * status alone. After the last clip it resets to clip 0, stops the engine and marks the row
     * "stop". Example: with 2 clips, finishing clip 0 plays clip 1; finishing clip 1 gives 1 + 1
     * <= 1, which is false, so playback stops.
     */
    private void nextMusic(){
        if(music_position + 1 <= music_list.size() -1){
            music_position ++;
            MusicPlayEngine.getInstance().playVoice(music_list.get(music_position),
                    PicRankingDialogActivity.this, PicRankingDialogActivity.this);
        }else {
            music_position = 0;
            MusicPlayEngine.getInstance().stopMusic();
            rankingAdapter.getItem(mPosition).setStatus("stop");
            rankingAdapter.notifyItemChanged(mPosition);
        }
    }

    /**
     * The empty body means the back key does not close this activity; iv_finish is the way out.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls the engine's static Destroy as the activity ends, after the base class's own
        // teardown.
        MusicPlayEngine.Destroy();
    }

}
