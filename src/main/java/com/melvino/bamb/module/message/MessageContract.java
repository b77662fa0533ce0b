/*
 * Pairs the message screen's callbacks with the presenter's two requests; errors come back through
 * getError, which BaseView supplies.
 */
package com.melvino.bamb.module.message;

import com.melvino.bamb.base.BaseView;
import com.melvino.bamb.model.MessageListBean;

/**
 * Description : 消息接口
 */
public class MessageContract {
  interface IMessageView extends BaseView {
    //消息列表
    void setMessageList(MessageListBean bean);
    //空视图
    void setEmpty();
  }

  interface IMessagePresenter  {
    //获取消息列表
    void getMessageList(int type, int page, int page_size);
    //获取班级公告
    void getAnnouncement(int page, int page_size);
  }
}
