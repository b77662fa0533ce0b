/*
 * Hosts a chat pane and a Q&A pane, with two title tabs that switch which pane is visible. It also
 * keeps a red dot on the Q&A tab that flags new Q&A activity. The embedded TKLiveQAView controls
 * the dot indirectly: it sends the show and hide actions as broadcasts, and the receiver
 * registered here while the view is attached turns them into showLiveQaDot and hideLiveQaDot
 * calls. Both calls check mCurrentType, so whether the dot actually changes depends on which tab
 * setBtnStyle last selected.
 */
package com.zalnotra.ui.live;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zalnotra.R;
import com.zalnotra.tools.ScreenScale;

public class TKLiveChatQAContainer extends LinearLayout {
    /**
     * Broadcast action strings that LiveChatQaReceiver listens for; TKLiveQAView sends them
     * through the same Context.
     */
    public static final String TYPE_LIVE_DOT_SHOW = "com.velmeren.plus.live.dot.show";
    public static final String TYPE_LIVE_DOT_HIDE = "com.velmeren.plus.live.dot.hide";
    /**
     * Tab identifiers stored in mCurrentType. setBtnStyle only restyles for these two values; any
     * other int is stored but changes nothing visible.
     */
    public static final int STYLE_CHAT = 0;
    public static final int STYLE_QA = 1;
    public TextView mChatBtn;
    public TextView mQABtn;
    public RelativeLayout mChatRl;
    public RelativeLayout mQARl;
    public RelativeLayout mQaTitleRl;
    public ImageView mQaDotIv;

    public Context mContext;
    public int mCurrentType = STYLE_CHAT;

    public TKLiveQAView qaView;
    public LiveChatQaReceiver mReceiver;

    public TKLiveChatQAContainer(Context context) {
        this(context, null);
    }

    public TKLiveChatQAContainer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters here: the layout is inflated and the fields are bound before listeners are
     * attached, and scaling runs last so it reaches the inflated children.
     */
    public TKLiveChatQAContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
        initListener();
        ScreenScale.scaleView(this);
    }

    private void initListener() {
        mChatBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setBtnStyle(STYLE_CHAT);
            }
        });
        // The whole Q&A title row, which includes the dot, is the click target, rather than mQABtn
        // alone.
        mQaTitleRl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setBtnStyle(STYLE_QA);
            }
        });
    }

    private void initView() {
        inflate(mContext, R.layout.tk_layout_live_chat_qa_container, this);
        mChatBtn = findViewById(R.id.btn_live_chat_title);
        mQABtn = findViewById(R.id.btn_live_qa_title);
        mChatRl = findViewById(R.id.rl_live_chat_container);
        mQARl = findViewById(R.id.rl_live_qa_container);
        mQaTitleRl = findViewById(R.id.rl_live_qa_title);
        mQaDotIv = findViewById(R.id.iv_live_qa_dot);
        // Chat is the starting tab, and it is set before the Q&A view is created.
        setBtnStyle(STYLE_CHAT);
        setQAView();
    }

    /**
     * The selected tab gets a transparent background and the other gets the tinted color.
     * mCurrentType is assigned first so that hideLiveQaDot, called in the QA branch, passes its
     * STYLE_QA check.
     */
    private void setBtnStyle(int type) {
        mCurrentType = type;
        switch (type) {
            case STYLE_CHAT:
                mChatBtn.setBackgroundColor(Color.TRANSPARENT);
                mQaTitleRl.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_1affffff));
                mChatRl.setVisibility(VISIBLE);
                mQARl.setVisibility(GONE);
                break;
            case STYLE_QA:
                mQaTitleRl.setBackgroundColor(Color.TRANSPARENT);
                mChatBtn.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_1affffff));
                mQARl.setVisibility(VISIBLE);
                mChatRl.setVisibility(GONE);
                hideLiveQaDot();
                break;
        }
    }

    /**
     * qaView is created only once, and it is added only while the Q&A container has no children,
     * so a second call never adds a duplicate.
     */
    private void setQAView() {
        if (qaView == null)
            qaView = new TKLiveQAView(mContext);
        if (mQARl != null && mQARl.getChildCount() == 0)
            mQARl.addView(qaView);
    }

    /**
     * Only the first view passed in is kept; while the chat container already has a child, later
     * calls do nothing.
     */
    public void setChatView(ViewGroup view) {
        if (mChatRl != null && mChatRl.getChildCount() == 0)
            mChatRl.addView(view);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new receiver is registered on every attach and unregistered on detach, so it only
        // receives broadcasts while this view is in a window.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(TYPE_LIVE_DOT_SHOW);
        intentFilter.addAction(TYPE_LIVE_DOT_HIDE);
        mReceiver = new LiveChatQaReceiver();
        mContext.registerReceiver(mReceiver, intentFilter);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mReceiver != null)
            mContext.unregisterReceiver(mReceiver);
    }

    /**
     * The dot is shown only while the chat tab is active and the dot is exactly INVISIBLE. A dot
     * set to GONE stays hidden, and while the Q&A tab is open the show request is ignored.
     */
    public void showLiveQaDot() {
        if (mCurrentType == STYLE_CHAT && mQaDotIv.getVisibility() == INVISIBLE)
            mQaDotIv.setVisibility(VISIBLE);
    }

    /**
     * The dot is hidden only while the Q&A tab is active, so a hide broadcast that arrives during
     * the chat tab leaves the dot as it is.
     */
    public void hideLiveQaDot() {
        if (mCurrentType == STYLE_QA && mQaDotIv.getVisibility() == VISIBLE)
            mQaDotIv.setVisibility(INVISIBLE);
    }

    public class LiveChatQaReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A switch on a String throws NullPointerException when the intent has no action, and
            // actions other than the two listed are ignored.
            switch (action) {
                case TYPE_LIVE_DOT_SHOW:
                    showLiveQaDot();
                    break;
                case TYPE_LIVE_DOT_HIDE:
                    hideLiveQaDot();
                    break;
            }
        }
    }
}
