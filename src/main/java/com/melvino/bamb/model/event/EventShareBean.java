/*
 * Wraps a single share-result flag, given at construction and changeable afterwards through
 * setShareSuccess.
 */
package com.melvino.bamb.model.event;

public class EventShareBean {
    private boolean isShareSuccess; // 分享成功或失败判断

    public EventShareBean(boolean isShareSuccess) {
        this.isShareSuccess = isShareSuccess;
    }

    public boolean isShareSuccess() {
        return isShareSuccess;
    }

    public void setShareSuccess(boolean shareSuccess) {
        isShareSuccess = shareSuccess;
    }
}
