/*
 * Loads message pages from the server for the message screen. Each request puts its query values
 * in a map and sends a GET through OkGoUtils. The response is parsed as Results of
 * MessageListBean. A result with count above 0 goes to setMessageList; null data or count 0 goes
 * to setEmpty; a failed request sends its exception message to getError. Both requests report
 * through the same view callbacks, so the view cannot tell which one answered.
 */
package com.melvino.bamb.module.message;

import android.app.Activity;

import com.melvino.bamb.app.GlobalConstants;
import com.melvino.bamb.http.OkGoUtils;
import com.melvino.bamb.http.callback.GsonCallback;
import com.melvino.bamb.http.related.Results;
import com.melvino.bamb.model.MessageListBean;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class MessagePresenter implements MessageContract.IMessagePresenter {
    private Activity context;
    private MessageContract.IMessageView iMessageView;

    /**
     * The view receives every result; the activity is passed to each GsonCallback.
     */
    protected MessagePresenter(MessageContract.IMessageView iMessageView, Activity context) {
        this.iMessageView = iMessageView;
        this.context = context;
    }


    @Override
    public void getMessageList(int type, int page, int page_size) {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("type", type);
        paramMap.put("page", page);
        paramMap.put("page_size", page_size);
        OkGoUtils.get(iMessageView, GlobalConstants.MESSAGE_LIST_URL, paramMap, new GsonCallback<Results<MessageListBean>>(context) {
            @Override
            public void onSuccess(Response<Results<MessageListBean>> response) {
                // The test uses the total count, not the page's row count. So a later page with no
                // rows but count above 0 still reaches setMessageList, where its short list ends
                // the footer.
                if (response.body().getData() != null && response.body().getData().getCount() > 0) {
                    iMessageView.setMessageList(response.body().getData());
                } else {
                    iMessageView.setEmpty();
                }
            }

            @Override
            public void onError(Response<Results<MessageListBean>> response) {
                iMessageView.getError(response.getException().getMessage());
            }
        });
    }

    @Override
    public void getAnnouncement(int page, int page_size) {
        // Same flow as getMessageList, but it uses the bulletin URL and sends no type value.
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("page", page);
        paramMap.put("page_size", page_size);
        OkGoUtils.get(iMessageView, GlobalConstants.CLASS_BULLETIN_URL, paramMap, new GsonCallback<Results<MessageListBean>>(context) {
            @Override
            public void onSuccess(Response<Results<MessageListBean>> response) {
                if (response.body().getData() != null && response.body().getData().getCount() > 0) {
                    iMessageView.setMessageList(response.body().getData());
                } else {
                    iMessageView.setEmpty();
                }
            }

            @Override
            public void onError(Response<Results<MessageListBean>> response) {
                iMessageView.getError(response.getException().getMessage());
            }
        });
    }
}
