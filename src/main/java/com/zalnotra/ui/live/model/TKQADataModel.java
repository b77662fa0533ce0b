/*
 * Holds one question-and-answer entry for the live Q&A list, together with its replies. clone
 * converts a question the user just asked into this shape. equals identifies entries by id alone,
 * so two instances with the same id count as equal even when their other fields differ.
 */
package com.zalnotra.ui.live.model;

import java.util.List;

public class TKQADataModel {

    public String id;
    public String userId;
    public int userRoleId;
    public String userName;
    public int isReply;
    public int isPublish;
    public String content;
    public String createTime;
    /**
     * Replies to this question; stays null after clone until set.
     */
    public List<TKLiveAnswerModel> replyList;

    public TKQADataModel() {
    }

    /**
     * Copies every field except replyList from the asked-question data; myQuestionData must be
     * non-null.
     */
    public static TKQADataModel clone(TKMyQuestionModel.MyQuestionData myQuestionData) {
        TKQADataModel qaDataModel = new TKQADataModel();
        qaDataModel.setId(myQuestionData.getId());
        qaDataModel.setUserId(myQuestionData.getUserId());
        qaDataModel.setUserRoleId(myQuestionData.getUserRoleId());
        qaDataModel.setUserName(myQuestionData.getUserName());
        qaDataModel.setIsReply(myQuestionData.getIsReply());
        qaDataModel.setIsPublish(myQuestionData.getIsPublish());
        qaDataModel.setContent(myQuestionData.getContent());
        qaDataModel.setCreateTime(myQuestionData.getCreateTime());
        return qaDataModel;
    }

    /**
     * Equality uses id only and ignores content and replies; the other entry's id must be
     * non-null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        if (!(o instanceof TKQADataModel)) {
            return false;
        }


        return ((TKQADataModel) o).id.equals(this.id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getUserRoleId() {
        return userRoleId;
    }

    public void setUserRoleId(int userRoleId) {
        this.userRoleId = userRoleId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getIsReply() {
        return isReply;
    }

    public void setIsReply(int isReply) {
        this.isReply = isReply;
    }

    public int getIsPublish() {
        return isPublish;
    }

    public void setIsPublish(int isPublish) {
        this.isPublish = isPublish;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<TKLiveAnswerModel> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<TKLiveAnswerModel> replyList) {
        this.replyList = replyList;
    }

}
