/*
 * Shows one paged list of questions with their replies; the type string passed to newInstance
 * chooses the user's own questions, published questions or all questions. Data arrives three ways:
 * paged HTTP loads through requestQAData, the user's own submissions through the input popup and
 * requestAskQuestion, and live signaling that the base class dispatches to the set*Data hooks. All
 * three change the shared qaDataList, which the adapter renders, and mCount, which is pushed to
 * the owning TKLiveQAView as the tab counter. Pull-to-refresh fetches the next page number, and
 * pageNum is rolled back when a load fails.
 */
package com.zalnotra.ui.live.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talmeno.interfaces.OnSendClickListener;
import com.talmeno.utils.TKLog;
import com.zalnotra.R;
import com.zalnotra.tools.ScreenScale;
import com.zalnotra.tools.TKToast;
import com.zalnotra.ui.live.TKBaseQARecyclerViewAdapter;
import com.zalnotra.ui.live.TKInputQuestionPopupView;
import com.zalnotra.ui.live.TKLiveAnswerView;
import com.zalnotra.ui.live.TKLiveQAView;
import com.zalnotra.ui.live.TKQuestionTextView;
import com.zalnotra.ui.live.helper.TKBaseResponseCallBack;
import com.zalnotra.ui.live.helper.TKLiveApi;
import com.zalnotra.ui.live.helper.TKLiveSignalingApi;
import com.zalnotra.ui.live.model.TKLiveAnswerModel;
import com.zalnotra.ui.live.model.TKMyQuestionModel;
import com.zalnotra.ui.live.model.TKQADataModel;
import com.zalnotra.ui.live.model.TKQAModel;
import com.zalnotra.utils.DataUtil;
import com.zalnotra.utils.TKJsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class TKMyQuestionFragment extends TKBaseQAFragment {

    public SmartRefreshLayout mRefresh;
    public RecyclerView mRecyclerView;
    public TextView mInputTv;
    public LinearLayoutManager mLayoutManger;

    /**
     * pageNum starts at 1. It is advanced before each refresh request and stepped back if that
     * request fails. pageSize is used only to detect the last page; the request itself sends just
     * the type and pageNum.
     */
    public int pageNum = 1;
    public int pageSize = 20;

    public MyQAdapter mQAAdapter;
    /**
     * Backing list for the adapter. Further pages are inserted at the front, while signaled or
     * submitted questions are appended at the end.
     */
    public List<TKQADataModel> qaDataList = new ArrayList<>();

    public TKInputQuestionPopupView mInputView;
    /**
     * Holds the text from the popup until requestAskQuestion reads it when sending.
     */
    public String questionContent;
    public String mType;
    public LinearLayout mInputLl;
    public TKLiveQAView mTKLiveQAView;
    /**
     * Mirrors the tab badge count. It is set from the server total on each page load and adjusted
     * locally when questions are added, published or unpublished.
     */
    public int mCount;

    public TKMyQuestionFragment() {
    }

    public TKMyQuestionFragment(TKLiveQAView tkLiveQAView) {
        mTKLiveQAView = tkLiveQAView;
    }

    /**
     * The type travels in the arguments and is read back in onCreate; the QA view is passed
     * through the constructor.
     */
    public static TKMyQuestionFragment newInstance(String type, TKLiveQAView mTKLiveQAView) {
        TKMyQuestionFragment fragment = new TKMyQuestionFragment(mTKLiveQAView);
        Bundle args = new Bundle();
        args.putString(KEY_ARG_PARAM, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the view hooks, since initView and the adapter read mType.
        if (getArguments() != null) {
            mType = getArguments().getString(KEY_ARG_PARAM);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.tk_layout_fragment_my_question;
    }

    @Override
    public void initData() {
        requestQAData();
    }

    @Override
    public void initView() {
        ScreenScale.scaleView(mView);
        mRefresh = mView.findViewById(R.id.refresh_my_question);
        mRecyclerView = mView.findViewById(R.id.rv_my_question);
        mInputTv = mView.findViewById(R.id.tv_input_question);
        mInputLl = mView.findViewById(R.id.ll_input_question);
        // Only the my-question list gets a visible input bar and a popup. For other types
        // mInputView stays null, and initListener checks that to skip the click handler.
        if (mType.equals(TKBaseQAFragment.TYPE_MY_QUESTION)) {
            mInputLl.setVisibility(View.VISIBLE);
            mInputView = new TKInputQuestionPopupView((Activity) mContext);
        } else {
            mInputLl.setVisibility(View.GONE);
        }
        mLayoutManger = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManger);
        mQAAdapter = new MyQAdapter(mContext);
        mRecyclerView.setAdapter(mQAAdapter);
        mQAAdapter.setData(qaDataList);
    }

    @Override
    public void initListener() {
        // The refresh gesture requests the next page number, whose items setQAData inserts above
        // the current ones, rather than reloading page 1.
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum += 1;
                requestQAData();
            }
        });
        if (mInputView != null) {
            mInputTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sending from the popup stores the text and starts the ask request; plain
                    // text changes are ignored.
                    mInputView.showBoardPopupWindow(mView, true, new OnSendClickListener() {
                        @Override
                        public void ShowText(String string) {
                            questionContent = string;
                            requestAskQuestion();
                        }

                        @Override
                        public void textChange(String string) {
                        }
                    });
                }
            });
        }
    }

    /**
     * Ends the refresh animation. On failure the page number is stepped back so the next pull
     * retries the same page: a failed load of page 3 leaves pageNum at 2, and the next pull asks
     * for 3 again.
     */
    private void finishRefresh(boolean success) {
        mRefresh.finishRefresh(success);
        if (!success) {
            pageNum -= 1;
        }
    }

    private void setQAData(List<TKQADataModel> listData) {
        // An empty page disables refresh for the rest of this fragment's life. The "nothing more"
        // toast shows only for pages after the first.
        if (listData == null || listData.isEmpty()) {
            mRefresh.setEnableRefresh(false);
            if (pageNum != 1) {
                TKToast.showToast(mContext, R.string.footer_nothing);
            }
            return;
        }
        // 当后台下发数据数量小于分页时，就关闭刷新
        if (listData.size() < pageSize) {
            mRefresh.setEnableRefresh(false);
            if (pageNum != 1) {
                TKToast.showToast(mContext, R.string.footer_nothing);
            }
        }
        // Each further page is inserted at index 0, above the items already loaded.
        qaDataList.addAll(0, listData);
        mQAAdapter.setData(qaDataList);
        // Only the first page scrolls to the last item; later pages do not scroll.
        if (pageNum == 1) {
            mLayoutManger.scrollToPositionWithOffset(mQAAdapter.getItemCount() - 1, 0);
        }
    }

    private void setQACountData(int count) {
        // Stores the total and forwards it to the tab for this list type, if a QA view is present.
        mCount = count;
        if (mTKLiveQAView != null) {
            mTKLiveQAView.setTabPositionCount(mType, mCount);
        }
    }

    private void setMyQuestionData(TKMyQuestionModel.MyQuestionData myQuestionData) {
        // Converts the server's reply to a submitted question into the list model, appends it at
        // the bottom, raises the count by one and scrolls to it.
        TKQADataModel tkqaDataModel = TKQADataModel.clone(myQuestionData);
        qaDataList.add(tkqaDataModel);
        mQAAdapter.setData(qaDataList);
        mCount += 1;
        setQACountData(mCount);
        mLayoutManger.scrollToPositionWithOffset(mQAAdapter.getItemCount() - 1, 0);
    }

    @Override
    public void setPublishData(String id, TKQADataModel tkQADataModel) {
        // Besides the append, the count rises by one and the tab dot is shown; both happen only
        // when the QA view is present.
        if (mType.equals(TYPE_PUBLISHED_QUESTION)) {
            // 只会在已发布的列表就添加
            qaDataList.add(tkQADataModel);
            if (mQAAdapter != null) {
                mQAAdapter.notifyDataSetChanged();
            }
            if (mLayoutManger != null) {
                mLayoutManger.scrollToPositionWithOffset(mQAAdapter.getItemCount() - 1, 0);
            }
            if (mTKLiveQAView != null) {
                mCount += 1;
                TKLog.d("goyw", "mCount :" + mCount);
                mTKLiveQAView.setTabPositionCount(mType, mCount);
                mTKLiveQAView.setTabPositionDot(mType);
            }
        }
    }

    @Override
    public void setUnPublishData(String id, TKQADataModel tkQADataModel) {
        // Removal depends on how the list model defines equality with the signaled object. The tab
        // count drops by one when the QA view is present.
        if (mType.equals(TYPE_PUBLISHED_QUESTION)) {
            // 移除数据
            qaDataList.remove(tkQADataModel);
            if (mQAAdapter != null) {
                mQAAdapter.notifyDataSetChanged();
            }
            if (mTKLiveQAView != null) {
                mCount -= 1;
                mTKLiveQAView.setTabPositionCount(mType, mCount);
            }
        }
    }

    @Override
    public void setAnswerData(String questionId, TKLiveAnswerModel tkLiveAnswerModel) {
        // 需要遍历循环
        for (TKQADataModel dataModel : qaDataList) {
            // This is a linear search by id: only the first question with a matching id receives
            // the reply, and then the loop stops. If that question has no reply list yet, one is
            // created and attached to it first.
            String id = dataModel.getId();
            if (id.equals(questionId)) {
                List<TKLiveAnswerModel> replyList = dataModel.getReplyList();
                if (replyList == null) {
                    replyList = new ArrayList<>();
                    dataModel.setReplyList(replyList);
                }
                replyList.add(tkLiveAnswerModel);
                if (mQAAdapter != null) {
                    mQAAdapter.notifyDataSetChanged();
                }
                // The toast shows only in the my-question list, but every list type marks its tab
                // dot when a reply lands in it.
                if (mType.equals(TKBaseQAFragment.TYPE_MY_QUESTION)) {
                    // 提示回复了我的问题
                    TKToast.showToast(mContext, R.string.remind_reply_content);
                }

                if (mTKLiveQAView != null) {
                    mTKLiveQAView.setTabPositionDot(mType);
                }

                break;
            }
        }
    }


    @Override
    public void setDisableQuestion(boolean disableQuestion) {
        // The disabled state replaces the input bar's prompt with a notice and blocks taps;
        // re-enabling restores the prompt and taps.
        if (disableQuestion) {
            mInputTv.setText(mContext.getString(R.string.forbidden_ask_questions));
            mInputTv.setEnabled(false);
        } else {
            mInputTv.setText(mContext.getString(R.string.enter_your_question));
            mInputTv.setEnabled(true);
        }
    }

    @Override
    public void setAllData(TKQADataModel tkqaDataModel) {
        // Only the all-question list takes new questions. It appends the question, scrolls to the
        // end and sends a broadcast with the dot action string instead of calling the QA view.
        if (mType.equals(TYPE_ALL_QUESTION)) {
            qaDataList.add(tkqaDataModel);
            if (mQAAdapter != null) {
                mQAAdapter.notifyDataSetChanged();
            }
            if (mLayoutManger != null) {
                mLayoutManger.scrollToPositionWithOffset(mQAAdapter.getItemCount() - 1, 0);
            }
            Intent intent = new Intent("com.velmeren.plus.live.dot.show");
            mContext.sendBroadcast(intent);
        }
    }

    /**
     * 请求问答数据
     */
    public void requestQAData() {
        // Requests one page for this list type. On success the page is merged and the total
        // updated before the refresh ends; on failure a toast shows and the page number is rolled
        // back.
        TKLiveApi.getInstance().requestQAData(mType, pageNum, new TKBaseResponseCallBack() {
            @Override
            public void onFailure(int errorCode, String msg) {
                TKToast.showToast(mContext, mContext.getString(R.string.request_failed));
                finishRefresh(false);
            }

            @Override
            public void onSuccess(String json) {
                TKQAModel tkqaModel = TKJsonUtil.jsonToBean(json.toString(), TKQAModel.class);
                List<TKQADataModel> data = tkqaModel.getData();
                setQAData(data);
                setQACountData(tkqaModel.getCount());
                finishRefresh(true);
            }
        });
    }


    /**
     * 我来提问
     */
    public void requestAskQuestion() {
        // Submits questionContent. On success the returned question is added locally first and
        // then sent as signaling; a failure only shows a toast.
        TKLiveApi.getInstance().requestAskQuestion(questionContent, new TKBaseResponseCallBack() {
            @Override
            public void onFailure(int errorCode, String msg) {
                TKToast.showToast(mContext, mContext.getString(R.string.request_failed));
            }

            @Override
            public void onSuccess(String json) {
                TKMyQuestionModel tkMyQuestionModel = TKJsonUtil.jsonToBean(json, TKMyQuestionModel.class);
                TKMyQuestionModel.MyQuestionData myQuestionData = tkMyQuestionModel.getData();
                setMyQuestionData(myQuestionData);
                // 发送信令
                TKLiveSignalingApi.getInstance().sendSignalingMyQuestion(myQuestionData);
            }
        });
    }

    /**
     * Renders each question together with its replies, and reads the enclosing fragment's mType to
     * decide whether the asker's name is shown.
     */
    public class MyQAdapter extends TKBaseQARecyclerViewAdapter<TKQADataModel, MyQAdapter.MyQuestionViewHolder> {

        /**
         * This field hides the fragment's mContext; both hold the same activity when the adapter
         * is built in initView.
         */
        public Context mContext;
        public LayoutInflater inflater;

        public MyQAdapter(Context context) {
            mContext = context;
            inflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public MyQuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.tk_layout_live_question_rv_item, parent, false);
            return new MyQuestionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyQuestionViewHolder holder, int position) {
            TKQADataModel mTKQADataModel = dataList.get(position);
            String content = mTKQADataModel.getContent();
            // The asker's name is hidden in the my-question list and shown in the other lists.
            if (mType.equals(TKBaseQAFragment.TYPE_MY_QUESTION)) {
                holder.nameTv.setVisibility(View.GONE);
            } else {
                holder.nameTv.setVisibility(View.VISIBLE);
                holder.nameTv.setText(mTKQADataModel.getUserName());
            }
            holder.labelTv.setVisibility(View.VISIBLE);
            holder.contentTv.setQuestionText(mTKQADataModel.getUserRoleId(), content);
            holder.dateTv.setText(DataUtil.formatDate(mTKQADataModel.getCreateTime()));

            List<TKLiveAnswerModel> replyList = mTKQADataModel.getReplyList();
            // Reply views are rebuilt on every bind because holders are recycled, and clearing
            // first keeps replies from a previous item out of the container.
            holder.answerContainerLl.removeAllViews();
            if (replyList == null || replyList.isEmpty()) {
                holder.answerContainerLl.setVisibility(View.GONE);
            } else {
                holder.answerContainerLl.setVisibility(View.VISIBLE);
                // 添加回复的布局
                for (int i = 0; i < replyList.size(); i++) {
                    TKLiveAnswerModel mTkLiveAnswerModel = replyList.get(i);
                    String answerQuestionId = mTkLiveAnswerModel.getQuestionId();
                    String questionId = mTKQADataModel.getId();
                    // Only replies whose questionId matches this question are drawn. A divider
                    // follows every reply except the last entry of the list, so with matching
                    // replies [a, b, c], dividers go after a and b.
                    if (answerQuestionId.equals(questionId)) {
                        TKLiveAnswerView TKLiveAnswerView = new TKLiveAnswerView(mContext);
                        TKLiveAnswerView.setLiveAnswerData(mTkLiveAnswerModel);
                        holder.answerContainerLl.addView(TKLiveAnswerView);
                        if (i != replyList.size() - 1) {
                            // 添加条目分割线
                            LayoutInflater.from(mContext).inflate(R.layout.tk_layout_live_answer_line, holder.answerContainerLl);
                        }
                    }
                }
            }

            // The bottom separator shows on every row except the last.
            if (position != dataList.size() - 1) {
                holder.bottomLineView.setVisibility(View.VISIBLE);
            } else {
                holder.bottomLineView.setVisibility(View.GONE);
            }
        }

        /**
         * Holds the row's views, looked up once when each holder is created.
         */
        public class MyQuestionViewHolder extends RecyclerView.ViewHolder {

            public TextView labelTv;
            public TKQuestionTextView contentTv;
            public TextView nameTv;
            public TextView dateTv;
            public View bottomLineView;
            public LinearLayout answerContainerLl;

            public MyQuestionViewHolder(View view) {
                super(view);
                labelTv = view.findViewById(R.id.tv_question_item_label);
                contentTv = view.findViewById(R.id.tv_question_item_content);
                nameTv = view.findViewById(R.id.tv_question_item_name);
                dateTv = view.findViewById(R.id.tv_question_item_date);
                bottomLineView = view.findViewById(R.id.view_bottom_line_question);
                answerContainerLl = view.findViewById(R.id.ll_answer_container);
            }
        }
    }
}
