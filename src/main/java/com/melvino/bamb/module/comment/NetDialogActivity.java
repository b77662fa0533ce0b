/*
 * Full-screen dialog that shows the passed netTip text plus the net_tip string and asks whether to
 * go on with a pending music action. The type extra names that action. Cancel stores sp_is_show
 * false, pauses the audio service binder and closes. Confirm stores sp_is_show true, runs the
 * matching playback call and then closes. Back does nothing, so only the two buttons close the
 * dialog.
 */
package com.melvino.bamb.module.comment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvino.bamb.R;
import com.melvino.bamb.app.App;
import com.melvino.bamb.base.BaseActivity;
import com.melvino.bamb.module.music.AudioPlayService;
import com.melvino.bamb.module.music.MusicActivity;
import com.melvino.bamb.play.music.MusicPlayEngine;
import com.melvino.bamb.utils.double_click.AntiShake;
import com.blankj.utilcode.util.SPUtils;

public class NetDialogActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Names the pending action; it is read once in initView and used only by the confirm button.
     */
    private String type;

    @Override
    protected void init() {
        super.init();
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        String netTip = getIntent().getStringExtra("netTip");
        // A missing netTip extra appears as "null" in front of the text, because String
        // concatenation turns null into "null".
        tvTitle.setText(netTip+getString(R.string.net_tip));
        // If a MusicActivity is open, its icon is enabled while this dialog shows.
        if (App.isHere(MusicActivity.class) != null) {
            ((MusicActivity) App.isHere(MusicActivity.class)).setIconEnable(true);
        }
    }

    @OnClick({R.id.btn_exit_cancel, R.id.btn_exit_complete})
    public void onClick(View view) {
        // Clicks that AntiShake.check flags for this view id are dropped.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_exit_cancel:
                // The choice is saved as sp_is_show: false on cancel, true on confirm.
                SPUtils.getInstance().put("sp_is_show",false);
                if (AudioPlayService.mAudioServiceBinder != null) {
                    AudioPlayService.mAudioServiceBinder.pause(true, true);
                }
                finish();
                break;
            case R.id.btn_exit_complete:
                int duan=-1;
                SPUtils.getInstance().put("sp_is_show",true);
                // type must be non-null, because switching on a null String throws
                // NullPointerException. An unknown value leaves duan at -1, which falls to default
                // and only finishes.
                switch (type) {
                    case "music":
                        duan = 0;
                        break;
                    case "music_pre":
                        duan = 2;
                        break;
                    case "music_next":
                        duan = 3;
                        break;
                    case "music_first_service_main":
                        duan = 4;
                        break;
                    case "music_first_service_other":
                        duan = 5;
                        break;
                    case "music_media_null":
                        duan = 1;
                        break;
                    case "other":
                        duan = 6;
                        break;
                    case "main_to_music":
                        duan = 7;
                        break;

                }
                // Each code leads to one playback call. Every binder call is skipped when the
                // service binder is null, while code 6 goes to MusicPlayEngine instead.
                switch (duan) {
                    case 0:
                        if (AudioPlayService.mAudioServiceBinder != null) {
                            AudioPlayService.mAudioServiceBinder.start();
                        }
                        break;
                    case 1:
                        if (AudioPlayService.mAudioServiceBinder != null) {
                            AudioPlayService.mAudioServiceBinder.playMusic();
                        }
                        break;
                    case 2:
                        if (AudioPlayService.mAudioServiceBinder != null) {
                            AudioPlayService.mAudioServiceBinder.playPre();
                        }
                        break;
                    case 3:
                        if (AudioPlayService.mAudioServiceBinder != null) {
                            AudioPlayService.mAudioServiceBinder.playNext();
                        }
                        break;
                    case 4:
                        if (AudioPlayService.mAudioServiceBinder != null) {
                            AudioPlayService.mAudioServiceBinder.first_main();
                        }
                        // Also turns the MusicActivity icon back off, after initView had enabled
                        // it.
                        if (App.isHere(MusicActivity.class) != null) {
                            ((MusicActivity) App.isHere(MusicActivity.class)).setIconEnable(false);
                        }
                        break;
                    case 5:
                        if (AudioPlayService.mAudioServiceBinder != null) {
                            AudioPlayService.mAudioServiceBinder.first_other();
                        }
                        break;
                    case 6:
                        MusicPlayEngine.getInstance().start();
                        break;
                    case 7:
                        //从首页到音乐
                        Intent intent = new Intent(this, MusicActivity.class);
                        //标记从哪里到达音乐界面
                        intent.putExtra("whereFromToMusic", "main");
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dialog_net;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
