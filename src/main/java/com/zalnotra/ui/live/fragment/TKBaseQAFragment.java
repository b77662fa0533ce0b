/*
 * Provides the shared base for the question-and-answer list screens. It inflates and caches one
 * root view, runs the subclass setup hooks, and listens on two notification channels while
 * attached. Incoming notifications are moved onto the UI thread and unpacked by position. Each
 * "questionAnswer" message is parsed as JSON and routed by its type field to setAllData,
 * setPublishData, setAnswerData or setUnPublishData. Property changes that carry disableQuestion
 * reach setDisableQuestion, but only for the local user. Pending HTTP requests are cancelled on
 * destroy, and the observer is removed on detach.
 */
package com.zalnotra.ui.live.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talmeno.http.HttpHelp;
import com.talmeno.utils.NotificationCenter;
import com.zalnotra.tools.Tools;
import com.zalnotra.ui.live.model.TKLiveAnswerModel;
import com.zalnotra.ui.live.model.TKQADataModel;
import com.zalnotra.utils.TKJsonUtil;
import com.velmeren.room.RoomUser;
import com.velmeren.room.TKRoomManager;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 问答相关的Fragment基类
 */
public abstract class TKBaseQAFragment extends Fragment implements NotificationCenter.NotificationCenterDelegate {

    /**
     * These type strings are stored in the argument bundle under KEY_ARG_PARAM and select which
     * list a subclass shows.
     */
    public static final String TYPE_PUBLISHED_QUESTION = "type_published_question"; // 已发布问题
    public static final String TYPE_MY_QUESTION = "type_my_question"; // 我的问题
    public static final String TYPE_ALL_QUESTION = "type_all_question"; // 所有问题
    public static final String KEY_ARG_PARAM = "key_arg_param"; // type

    /**
     * mView is kept across view re-creation so the inflated layout is reused instead of inflated
     * again; mContext is filled in onCreate from the host activity.
     */
    public View mView;
    public Context mContext;

    /**
     * getLayoutId is read on each first inflation, and the three init hooks are called from
     * onViewCreated in view, data, listener order, so fields found in initView exist before data
     * loading or listeners use them.
     */
    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initView();

    public abstract void initListener();

    /**
     * 发布问题
     *
     * @param id 问题id
     */
    public abstract void setPublishData(String id, TKQADataModel tkqaDataModel);

    /**
     * 取消发布
     *
     * @param id 问题id
     */
    public abstract void setUnPublishData(String id, TKQADataModel tkqaDataModel);

    /**
     * 回答问题
     *
     * @param questionId      问题id
     */
    public abstract void setAnswerData(String questionId, TKLiveAnswerModel tkLiveAnswerModel);

    /**
     * 禁止提问处理
     */
    public abstract void setDisableQuestion(boolean disableQuestion);

    /**
     * 设置所有问题数据
     */
    public abstract void setAllData(TKQADataModel tkqaDataModel);


    @Override
    public void onAttach(Context context) {
        // The observer is registered in onAttach and removed in onDetach, so its lifetime follows
        // attachment rather than the view, and notifications can arrive before onCreateView has
        // run.
        super.onAttach(context);
        // 11: 远端发布消息, 7: 用户属性变化
        NotificationCenter.getInstance().addObserver(this, 11);
        NotificationCenter.getInstance().addObserver(this, 7);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The first creation inflates without attaching to the container. Later creations detach
        // the cached view from its old parent first, because a view can have only one parent and
        // the framework adds the returned view itself.
        if (mView == null) {
            mView = inflater.inflate(getLayoutId(), container, false);
        } else {
            ViewParent parent = mView.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(mView);
            }
        }
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Because mView may be reused, these hooks run again on every view re-creation against the
        // same cached view.
        initView();
        initData();
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消所有的请求
        HttpHelp.getInstance().cancel();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        NotificationCenter.getInstance().removeObserver(this);
    }

    @Override
    public void didReceivedNotification(final int id, Object... args) {
        // A null argument array is dropped. Otherwise the work is posted to the UI thread because
        // the subclass hooks update views.
        if (args == null){
            return;
        }
        final Object[] finalArgs = args;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (id) {
                    case 11:
                        // Channel 11 arguments are positional: message id, name, timestamp,
                        // payload, in-list flag and sender id. The casts assume exactly this order
                        // and these types.
                        String msgId = (String) finalArgs[0];
                        String name = (String) finalArgs[1];
                        long ts = (Long) finalArgs[2];
                        Object data = finalArgs[3];
                        boolean inList = (Boolean) finalArgs[4];
                        String fromID = (String) finalArgs[5];
                        onRemotePubMsg(msgId, name, ts, data, inList, fromID);
                        break;
                    case 7:
                        // Channel 7 arguments are positional: the affected user, the map of
                        // changed properties and the sender id.
                        RoomUser itUser = (RoomUser) finalArgs[0];
                        Map<String, Object> map = (Map<String, Object>) finalArgs[1];
                        String fromID1 = (String) finalArgs[2];
                        onUserPropertyChanged(itUser, map, fromID1);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void onUserPropertyChanged(RoomUser itUser, Map<String, Object> map, String fromID) {
        // Only a change that includes disableQuestion matters. It is applied when the changed user
        // has a role other than 0 or 1 and is also the local user, so a flag set on another
        // participant leaves this client's input unchanged.
        if (map.containsKey("disableQuestion")) {
            boolean disableQuestion = Tools.isTure(map.get("disableQuestion"));
            if (itUser.role != 0 && itUser.role != 1) {
                if (TKRoomManager.getInstance().getMySelf().peerId.equals(itUser.peerId)) {
                    setDisableQuestion(disableQuestion);
                }
            }
        }
    }

    private void onRemotePubMsg(String id, String name, long ts, Object data, boolean inlList, String fromID) {
        // The payload may arrive as a JSON string or as a Map; a Map is serialized to JSON text so
        // acceptSignalingQA always parses a string. Any other payload type leaves msgData null.
        String msgData = null;
        if (data != null) {
            if (data instanceof String) {
                msgData = (String) data;
            } else if (data instanceof Map) {
                JSONObject jsonObject = new JSONObject((Map<String, Object>) data);
                msgData = jsonObject.toString();
            }
        }
        // Only the questionAnswer message name is handled; every other name is ignored.
        switch (name) {
            case "questionAnswer":
                if (msgData != null) {
                    acceptSignalingQA(msgData);
                }
                break;
        }
    }

    /**
     * 接收繁杂QA信令处理
     */
    private void acceptSignalingQA(String msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg);
            // A missing type or questionId falls back to an empty string, so an absent type
            // matches no case. A missing data object ends processing before the switch.
            boolean hasType = jsonObject.has("type");
            String type = "";
            if (hasType) {
                type = jsonObject.getString("type");
            }
            boolean hasQuestionId = jsonObject.has("questionId");
            String questionId = "";
            if (hasQuestionId) {
                questionId = jsonObject.getString("questionId");
            }
            boolean hasData = jsonObject.has("data");
            JSONObject dataObject = null;
            if (hasData) {
                dataObject = jsonObject.getJSONObject("data");
            }

            if (dataObject == null) {
                return;
            }
            // For example, {"type":"answer","questionId":"q1","data":{...}} becomes a
            // TKLiveAnswerModel, which is passed together with q1 to setAnswerData.
            switch (type) {
                case "question": // 新问题，只有角色4处理
                    // New questions reach setAllData only when the local user's role is 4. The
                    // other message types reach every subclass, which then filters by its own list
                    // type.
                    if (TKRoomManager.getInstance().getMySelf().role == 4) {
                        TKQADataModel allTKQADataModel = TKJsonUtil.jsonToBean(dataObject.toString(), TKQADataModel.class);
                        setAllData(allTKQADataModel);
                    }
                    break;
                case "publish": // 发布问题
                    TKQADataModel publishTKQADataModel = TKJsonUtil.jsonToBean(dataObject.toString(), TKQADataModel.class);
                    setPublishData(questionId, publishTKQADataModel);
                    break;
                case "answer": // 回复内容
                    TKLiveAnswerModel tkLiveAnswerModel = TKJsonUtil.jsonToBean(dataObject.toString(), TKLiveAnswerModel.class);
                    setAnswerData(questionId, tkLiveAnswerModel);
                    break;
                case "unPublish": // 取消发布
                    TKQADataModel unTKQADataModel = TKJsonUtil.jsonToBean(dataObject.toString(), TKQADataModel.class);
                    setUnPublishData(questionId, unTKQADataModel);
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            // Malformed JSON is logged and the message is dropped.
            e.printStackTrace();
        }
    }


}
