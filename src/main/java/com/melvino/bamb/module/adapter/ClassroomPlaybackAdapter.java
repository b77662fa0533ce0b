/*
 * Fills one layout_playback row per recording with a 1-based index and a formatted duration. The
 * base adapter calls convert for every row it binds.
 */
package com.melvino.bamb.module.adapter;

import com.melvino.bamb.R;
import com.melvino.bamb.app.App;
import com.melvino.bamb.model.PlaybackBean;
import com.melvino.bamb.utils.DateUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ClassroomPlaybackAdapter extends BaseQuickAdapter<PlaybackBean.RecordlistBean, BaseViewHolder> implements LoadMoreModule {

    public ClassroomPlaybackAdapter() {
        super(R.layout.layout_playback);
    }

    @Override
    public void convert(BaseViewHolder helper, PlaybackBean.RecordlistBean item) {

        // The raw duration becomes a Long before DateUtil formats it as a video duration.
        String formatVideoDuration = DateUtil.formatVideoDuration(Long.valueOf(item.getDuration()));

        // Layout position 0 is shown as "1". The duration text is inserted into the duration
        // string resource through the application-wide App.mContext.
        helper.setText(R.id.index_txt, String.valueOf(helper.getLayoutPosition() + 1))
                .setText(R.id.duration_txt, App.mContext.getResources().getString(R.string.duration, formatVideoDuration));
    }
}
