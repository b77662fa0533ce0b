/*
 * Runs the audio player screen. It finds the playlist position of the saved book, then binds and
 * starts AudioPlayService with that position, and sends every button tap to the service binder.
 * The binder and connection are static fields, so values set by one screen instance remain visible
 * to the next. Playback state arrives through the BaseActivity callbacks (musicLoading,
 * musicPrepares, musicStart, updatePlayBg, musicCompletion, musicError, musicPreOrNext), which
 * refresh the text, the animation, the play icon and the checked row of the playlist dialog. The
 * current book id is stored per user in SPUtils, and initView reads it back on the next open.
 */
package com.melvino.bamb.module.music;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvino.bamb.R;
import com.melvino.bamb.app.App;
import com.melvino.bamb.base.BaseActivity;
import com.melvino.bamb.model.PlayDetailListBean;
import com.melvino.bamb.model.PlayListBean;
import com.melvino.bamb.module.adapter.PlayListAdapter;
import com.melvino.bamb.module.main.MainActivity;
import com.melvino.bamb.utils.DialogUtils;
import com.melvino.bamb.utils.SPUtil;
import com.melvino.bamb.views.MyDialogCancelListener;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class MusicActivity extends BaseActivity implements MusicContract.IMusicView {

    private static final String TAG = "music_play";
    @BindView(R.id.iv_open_list)
    ImageView iv_open_list;
    @BindView(R.id.iv_play)
    ImageView iv_play;
    @BindView(R.id.iv_play_pre)
    ImageView iv_play_pre;
    @BindView(R.id.iv_play_next)
    ImageView iv_play_next;
    @BindView(R.id.gif_music)
    GifImageView gif_music;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.tv_error)
    TextView tv_error;
    @BindView(R.id.iv_model)
    ImageView iv_model;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    @BindView(R.id.tv_music_content)
    TextView tv_music_content;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    private MusicPresenter musicPresenter;

    private List<PlayListBean> play_list;

    private RecyclerView rv_play_list;
    private Dialog dialog_play_list;
    private PlayListAdapter listAdapter;

    /**
     * Holds the connection of the newest screen instance; back and onDestroy clear it only when it
     * is still this instance's own connection, so an older screen closing does not wipe a newer
     * one's.
     */
    public static AudioServiceConnection mAudioServiceConnection;
    /**
     * Set only in onServiceConnected and never cleared here, so it can outlive this screen;
     * initData reads it to decide whether the service already has a session worth reusing.
     */
    public static AudioPlayService.AudioServiceBinder mAudioServiceBinder;

    /**
     * Book id read from preferences, -1 when none has been saved yet; index is the matching
     * position in play_list and is moved along with the service's current item.
     */
    private int book_id;
    private int user_id;
    private int index = 0;

    private PlayDetailListBean detailListBean;
    /**
     * Guards unbindService so back() followed by onDestroy unbinds only once; unbinding a
     * connection that is not registered throws IllegalArgumentException.
     */
    private boolean isBind = false;
    // The connection this screen bound; the static field holds the newest screen's.
    private AudioServiceConnection boundConnection;

    private String whereFromToMusic = "other";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_music;
    }

    @Override
    protected void initView() {
        // Buttons stay disabled until setMusicView enables them once playback is prepared or
        // started.
        setIconEnable(false);

        user_id = SPUtils.getInstance().getInt("user_id", 0);
        // The key is per user, e.g. user_id 7 reads "7_sp_book_id"; -1 marks no saved book.
        book_id = SPUtils.getInstance().getInt(user_id + "_sp_book_id", -1);
        whereFromToMusic = getIntent().getStringExtra("whereFromToMusic");

        musicPresenter = new MusicPresenter(this, this);
    }

    @Override
    protected void initData(Bundle saveInstanceState) {

        // Coming from the main screen, an existing session (playing, player state 1, or not paused
        // by a click) is reused as is; otherwise the list is fetched when online, and
        // setListenList then calls setSongView; offline it falls back to the cached list.
        if (whereFromToMusic.equals("main")) {
            //已经在播放且不是停止状态或者暂停状态，或者已经播放结束,暂停状态
            if (mAudioServiceBinder != null && (mAudioServiceBinder.isPlaying()
                    || mAudioServiceBinder.getMusicPlayerState() == 1
                    || !mAudioServiceBinder.getPauseForClick())) {
                setSongView();
            } else if (NetworkUtils.isConnected()) {
                progress_bar.setVisibility(View.VISIBLE);
                musicPresenter.getListenList();
            } else {
                setSongView();
            }
        } else {
            //notification 和 媒体界面
            setSongView();
        }
        // The play mode is restored from "playmode.cfg", defaulting to MODE_ALL_REPEAT, without a
        // toast on open.
        SharedPreferences saveMode = getSharedPreferences("playmode.cfg", MODE_PRIVATE);
        int playMode = saveMode.getInt("playMode", Constant.MODE_ALL_REPEAT);
        updatePlayModeBg(false, playMode);
    }

    public void setIconEnable(boolean enable) {
        iv_play.setEnabled(enable);
        iv_model.setEnabled(enable);
        iv_play_pre.setEnabled(enable);
        iv_play_next.setEnabled(enable);
        iv_open_list.setEnabled(enable);
    }

    /**
     * The transport buttons do not drive the player directly: each one passes its own pair of tags
     * to the service's network-state receiver, and the play button switches to the "_media_null"
     * tags while no MediaPlayer exists yet.
     */
    @OnClick({R.id.iv_back, R.id.iv_open_list, R.id.iv_play, R.id.iv_play_pre, R.id.iv_play_next, R.id.iv_model, R.id.tv_error})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                back();
                break;
            case R.id.iv_play: //播放或暂停
                if (mAudioServiceBinder.getMediaPlayer() == null) {
                    mAudioServiceBinder.getNetWorkStateReceiver().setNetStateClick("play_activity_media_player_null", this, "music_media_null");
                } else
                    mAudioServiceBinder.getNetWorkStateReceiver().setNetStateClick("play_activity", this, "music");
                break;
            case R.id.iv_play_pre:
                mAudioServiceBinder.getNetWorkStateReceiver().setNetStateClick("pre_activity", this, "music_pre");
                break;
            case R.id.iv_play_next:
                mAudioServiceBinder.getNetWorkStateReceiver().setNetStateClick("next_activity", this, "music_next");
                break;
            case R.id.iv_model://播放模式
                if (mAudioServiceBinder != null) {
                    mAudioServiceBinder.switchPlayMode();
                }
                // Shows the mode the service reports after switching, with a toast.
                updatePlayModeBg(true, mAudioServiceBinder.getPlayMode());
                break;
            case R.id.iv_open_list:
                // Hidden while the dialog is open; the dialog's cancel listener or a list pick
                // shows it again.
                iv_open_list.setVisibility(View.INVISIBLE);
                playMusicListDialog();
                break;
            case R.id.tv_error:
                tv_error.setVisibility(View.GONE);
                rl_content.setVisibility(View.VISIBLE);
                // Retry: hides the error, shows the content area again and reloads the list.
                musicPresenter.getListenList();
                break;
        }
    }

    @Override
    public void setListen(ArrayList<PlayDetailListBean> datas) {
    }

    @Override
    public void setListenList(ArrayList<PlayListBean> datas) {
        // The list is cached first because setSongView reads it back from SPUtil, not from this
        // argument.
        SPUtil.putPlayList(datas);
        setSongView();
    }

    /*
     *
     * 服务
     */
    private void setSongView() {
        // Takes the first entry whose picture_book_id equals book_id: with ids [12, 30, 45] and
        // book_id 30, index is 1; with book_id 99 or -1 it is 0; a null or empty list leaves index
        // unchanged.
        play_list = SPUtil.getPlayList();
        if (book_id >= 0) {
            if (play_list != null && play_list.size() > 0) {
                boolean isBook_id = false;

                for (int i = 0; i < play_list.size(); i++) {
                    if (book_id == play_list.get(i).getPicture_book_id()) {
                        index = i;
                        isBook_id = true;
                        break;
                    }
                }

                if (!isBook_id) index = 0;
            }
        } else index = 0;

        Log.i(TAG, "-----------------------setSongView()---------------------------" + "index == " + index);

        // A fresh connection is made for each call and recorded in boundConnection, so this
        // instance later unbinds exactly the one it bound.
        mAudioServiceConnection = new AudioServiceConnection();
        boundConnection = mAudioServiceConnection;

        Intent intent = new Intent(this, AudioPlayService.class);

        Bundle bundle = new Bundle();

        // Forwards which notification view launched the screen so the service receives it with the
        // start intent.
        if ("notification".equals(whereFromToMusic)) {
            int notification_view = getIntent().getIntExtra("notification_view", -1);
            intent.putExtra("notification_view",notification_view);
        }

        bundle.putInt("currentPosition", index);
        intent.putExtras(bundle);
        intent.putExtra("whereFromToMusic", whereFromToMusic);

        // Binding gives the screen a binder, and starting keeps the service running after this
        // screen unbinds.
        isBind = bindService(intent, boundConnection, BIND_AUTO_CREATE);
        startService(intent);

        // Binding delivers its binder asynchronously, so here only a binder left from an earlier
        // connection can fill the text straight away.
        if (mAudioServiceBinder != null && mAudioServiceBinder.getDetailListItem() != null) {
            tv_music_content.setText(mAudioServiceBinder.getDetailListItem().getText());

            if (mAudioServiceBinder.isPlaying())
                gif_music.setVisibility(View.VISIBLE);
        }

    }

    class AudioServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // Overwrites the shared binder, so every screen instance uses the newest one.
            mAudioServiceBinder = (AudioPlayService.AudioServiceBinder) iBinder;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    }
    @Override
    public void setEmpty() {
        // No items: hides the player content and shows the empty notice.
        tv_empty.setVisibility(View.VISIBLE);
        rl_content.setVisibility(View.GONE);
    }

    @Override
    public void getError(String msg) {
        // The message is ignored; only the tappable error view is shown, and tapping it retries.
        tv_error.setVisibility(View.VISIBLE);
        rl_content.setVisibility(View.GONE);
    }

    /**
     * 播放状态
     * loading
     **/
    @Override
    protected void musicLoading(Intent intent) {
        progress_bar.setVisibility(View.VISIBLE);
    }

    /**
     * 播放状态
     * prepared
     **/
    @Override
    protected void musicPrepares(Intent intent) {
        setMusicView();
    }

    /**
     * 播放状态
     * start
     **/
    @Override
    protected void musicStart(Intent intent) {
        setMusicView();
    }

    private void setMusicView() {
        // Shared by the prepared and start callbacks: drops the spinner, enables the buttons and
        // shows the current item's text.
        progress_bar.setVisibility(View.GONE);
        setIconEnable(true);

        if (mAudioServiceBinder != null)
            tv_music_content.setText(mAudioServiceBinder.getDetailListItem().getText());

        gif_music.setVisibility(View.VISIBLE);
    }


    /**
     * 播放状态
     * complete
     **/
    @Override
    protected void musicCompletion(Intent intent) {
        // Only when the dialog exists and is showing: all rows are unchecked, index moves to the
        // service's current book, that id is saved and its row checked. If no row matches, index
        // keeps its old value.
        if (listAdapter != null && dialog_play_list.isShowing()) {
            PlayListBean playListItem = mAudioServiceBinder.getPlayListItem();
            for (int i = 0; i < play_list.size(); i++) {
                listAdapter.getItem(i).setCheck(false);
                if (play_list.get(i).getPicture_book_id() == playListItem.getPicture_book_id())
                    index = i;
            }
            book_id = play_list.get(index).getPicture_book_id();
            SPUtils.getInstance().put(user_id + "_sp_book_id", book_id);
            listAdapter.getItem(index).setCheck(true);
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void updatePlayBg(Intent intent) {

        // Only updates flagged as clicks change the animation and spinner; the play icon is
        // refreshed every time, icon_play while playing or in player state 1, else
        // icon_play_pause.
        boolean click = intent.getBooleanExtra("click", false);
        if ( mAudioServiceBinder != null) {
            if(click){
                gif_music.setVisibility(mAudioServiceBinder.isPlaying() ||  mAudioServiceBinder.getMusicPlayerState() == 1 ?
                        View.VISIBLE : View.GONE);

                progress_bar.setVisibility(View.GONE);
            }
            iv_play.setImageResource(mAudioServiceBinder.isPlaying() || mAudioServiceBinder.getMusicPlayerState() == 1 ?
                    R.mipmap.icon_play : R.mipmap.icon_play_pause);
        }
    }


    /**
     * 播放状态
     * error
     */
    @Override
    protected void musicError(Intent intent) {
        gif_music.setVisibility(View.GONE);
        progress_bar.setVisibility(View.GONE);
        iv_play.setImageResource(R.mipmap.icon_play_pause);
        //获取有线/无线网络是否连接上
        if (NetworkUtils.isConnected()) {
            String error_message = intent.getStringExtra("error_message");
            ToastUtils.show(error_message);
            mAudioServiceBinder.playNext();
        } else
            ToastUtils.show("网络已断开");
    }

    /**
     * prev or next
     **/
    @Override
    protected void musicPreOrNext() {
        // Unchecks the old row before index moves. The search stops at the first match only while
        // the dialog is showing; otherwise it runs on and keeps the last match. The resulting book
        // id is then saved for the next open.
        play_list.get(index).setCheck(false);

        if (dialog_play_list != null && dialog_play_list.isShowing())
            listAdapter.notifyItemChanged(index);

        PlayListBean playListItem = mAudioServiceBinder.getPlayListItem();  //获得目前正在播放歌曲的数据
        for (int i = 0; i < play_list.size(); i++) {
            if (play_list.get(i).getPicture_book_id() == playListItem.getPicture_book_id()) {
                index = i;  //获得歌曲数据的索引
                if (dialog_play_list != null && dialog_play_list.isShowing()) {
                    play_list.get(index).setCheck(true);
                    listAdapter.notifyItemChanged(index);
                    rv_play_list.smoothScrollToPosition(index);
                    break;
                }
            }
        }
        book_id = play_list.get(index).getPicture_book_id();
        SPUtils.getInstance().put(user_id + "_sp_book_id", book_id);
    }

    /**
     * 播放列表
     * 展示播放列表
     */
    public void playMusicListDialog() {
        // The dialog and adapter are rebuilt on every open from the cached list, with only the
        // current index checked.
        View mView = getLayoutInflater().inflate(R.layout.dialog_music_list, null);
        dialog_play_list = DialogUtils.initDialog_2(this, true, mView);

        play_list = SPUtil.getPlayList();
        if (play_list != null && play_list.size() > 0) {
            for (int i = 0; i < play_list.size(); i++)
                play_list.get(i).setCheck(false);

            play_list.get(index).setCheck(true);
        }

        rv_play_list = mView.findViewById(R.id.rv_music_list);

        listAdapter = new PlayListAdapter(this, play_list);
        rv_play_list.setLayoutManager(new LinearLayoutManager(this));
        rv_play_list.setAdapter(listAdapter);
        rv_play_list.smoothScrollToPosition(index); //将rv_play_list定位到index,index即当前播放位置

        dialog_play_list.show();

        // Cancelling the dialog restores the list button.
        MyDialogCancelListener listener = MyDialogCancelListener.wrap(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                iv_open_list.setVisibility(View.VISIBLE);
            }
        });

        dialog_play_list.setOnCancelListener(listener);

        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping the book already selected does nothing. Wi-Fi switches at once, mobile
                // data goes through setPlayListShowDialog, and with no connection only a toast
                // appears.
                int picture_book_id = listAdapter.getItem(position).getPicture_book_id();

                if (picture_book_id != book_id) {
                    boolean isShow = SPUtils.getInstance().getBoolean("sp_is_show", false);

                    if (NetworkUtils.isWifiConnected())
                        setPlayListOnClick(position);
                    else if (NetworkUtils.isConnected())
                        setPlayListShowDialog(isShow, getString(R.string.net_mobile_tip_2), position);
                    else if (!NetworkUtils.isConnected())
                        ToastUtils.show(R.string.net_disconnect);

                }
            }
        });

    }

    /*
     *   移动网络下播放列表的提示dialog
     * */
    private void setPlayListShowDialog(boolean isShow, String msg, int position) {
        // isShow true means the mobile-data prompt is skipped and the switch happens directly.
        // Otherwise the choice is saved as the book to play, which the prompt's confirm restores
        // and plays (playMusic).
        if (isShow)
            setPlayListOnClick(position);
        else {
            // Saves the chosen book before the prompt so the prompt's confirm can play it.
            SPUtils.getInstance().put(user_id + "_sp_book_id", listAdapter.getItem(position).getPicture_book_id());
            mAudioServiceBinder.getNetWorkStateReceiver().setDialog(this, "music_media_null", msg);
        }
    }

    /*
    *   播放列表的点击事件
    * */
    private void setPlayListOnClick(int position) {
        // Unchecks the old row, moves index to the pick and asks the service to switch. dismiss()
        // does not fire the cancel listener, so the list button is shown again here.
        play_list.get(index).setCheck(false);
        listAdapter.notifyItemChanged(index);
        index = position;
        mAudioServiceBinder.clickList(listAdapter.getItem(position).getPicture_book_id());
        iv_open_list.setVisibility(View.VISIBLE);
        dialog_play_list.dismiss();
    }


    /**
     * 改变播放模式的背景
     * showToast 是否提示信息
     * playMode 播放模式
     */
    private void updatePlayModeBg(boolean showToast, int playMode) {
        // Only the single-repeat and all-repeat modes change the icon; any other value leaves it
        // as it was.
        switch (playMode) {
            case Constant.MODE_SINGLE_REPEAT:
                if (showToast)
                    Toast.makeText(this, "单曲循环", Toast.LENGTH_SHORT).show();
                iv_model.setImageResource(R.mipmap.play_mode_one);
                break;
            case Constant.MODE_ALL_REPEAT:
                if (showToast)
                    Toast.makeText(this, "循环播放", Toast.LENGTH_SHORT).show();
                iv_model.setImageResource(R.mipmap.play_mode_all);
                break;

        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Unbinds once, clears the static connection if it is this instance's, closes the dialog, and
     * reopens MainActivity without animation when it is not in the stack (App.isHere returns null)
     * before finishing.
     */
    private void back() {
        if (isBind) {
            isBind = false;
            unbindService(boundConnection);//解绑服务
        }

        if (mAudioServiceConnection == boundConnection)
            mAudioServiceConnection = null;

        if (dialog_play_list != null)
            dialog_play_list.dismiss();

        if (App.isHere(MainActivity.class) == null) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("show_anim", false);
            startActivity(intent);
        }
        App.finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Repeats the unbind cleanup for finishes that do not pass through back(); isBind stops a
        // second unbind.
        if (isBind) {
            isBind = false;
            unbindService(boundConnection);
        }
        if (mAudioServiceConnection == boundConnection)
            mAudioServiceConnection = null;
        super.onDestroy();
    }
}
