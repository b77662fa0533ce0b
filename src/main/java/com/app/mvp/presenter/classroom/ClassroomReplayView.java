package com.app.mvp.presenter.classroom;

import com.melvino.bamb.model.ClassroomBean;
import com.melvino.bamb.model.ClassroomVideoListBean;
import com.melvino.bamb.model.PlaybackBean;

import java.util.List;

/**
 * What the classroom screens hear back from ClassroomReplayPresenter: a list, an empty list, or an
 * error message.
 */
public interface ClassroomReplayView {
    void onClassroomSuccess(ClassroomBean classroomBean);

    void onVideoListSuccess(ClassroomVideoListBean classroomVideoBean);

    void onPlaybackListSuccess(List<PlaybackBean.RecordlistBean> recordlistBeanList);

    void onDataEmpty();

    void onError(String errorInfo);
}
