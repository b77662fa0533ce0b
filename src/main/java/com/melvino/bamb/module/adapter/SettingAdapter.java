/*
 * Shows six fixed setting rows built from the parallel icon and title arrays and reports taps by
 * row position to a SettingOnClickListener. Row 3 shows the current version name. When the version
 * data reports an upgrade, row 3 also shows a red dot and alternative text. Row 4 shows the
 * combined size of four cache and file locations, and the other rows hide the extra text.
 * setVersionBean can replace the version data later.
 */
package com.melvino.bamb.module.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvino.bamb.R;
import com.melvino.bamb.config.FileConfig;
import com.melvino.bamb.model.VersionBean;
import com.melvino.bamb.module.interfaces.SettingOnClickListener;
import com.melvino.bamb.utils.FileUtil;
import com.melvino.bamb.utils.PackageUtils;
import com.melvino.bamb.utils.double_click.AntiShake;

public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.RecyclerHolder> {

    private Context context;

    private SettingOnClickListener settingOnClickListener;

    private VersionBean versionBean;

    /**
     * icon and title are read by the same index and getItemCount uses icon's length, so the two
     * arrays must stay equal in length and order; positions 3 and 4 in onBindViewHolder depend on
     * this order.
     */
    private int[] icon = {
            R.mipmap.icon_edit_pass,
            R.mipmap.icon_audio,
            R.mipmap.icon_feedback,
            R.mipmap.icon_update,
            R.mipmap.icon_clean_cache,
            R.mipmap.icon_privacy_policy};

    private int[] title = {
            R.string.setting_edit_pass,
            R.string.setting_audio,
            R.string.setting_feedback,
            R.string.setting_update,
            R.string.setting_clean_cache,
            R.string.setting_privacy_policy};

    public SettingAdapter(Context context, VersionBean versionBean, SettingOnClickListener
            settingOnClickListener) {
        this.context = context;
        this.versionBean = versionBean;
        this.settingOnClickListener = settingOnClickListener;
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerHolder(LayoutInflater.from(context).inflate(R.layout
                .adapter_setting_item, parent,false));
    }

    @Override
    public void onBindViewHolder
            (@NonNull RecyclerHolder holder, int position) {
        holder.iv_icon.setImageResource(icon[position]);
        holder.tv_title.setText(title[position]);
        if (position==3){
            holder.tv_update.setVisibility(View.VISIBLE);
            String versionName= PackageUtils.getVersionName(context);
            // A null versionBean is treated as no upgrade.
            if (versionBean!=null&&versionBean.isIs_upgrade()){
                //有新版本
                holder.view_red.setVisibility(View.VISIBLE);
                // This string goes through Html.fromHtml so markup in the resource is rendered.
                holder.tv_update.setText(Html.fromHtml(context.getString
                        (R.string.current_version_2,versionName)));
            }else {
                holder.view_red.setVisibility(View.GONE);
                holder.tv_update.setText(context.getString(R.string.current_version_1,versionName));
            }
        }else if (position==4){
            holder.tv_update.setVisibility(View.VISIBLE);

            // The size is recomputed on every bind of this row, so rebinding it after clearing
            // shows the new value.
            double s=FileUtil.getFileOrFilesSize(FileUtil.SIZETYPE_MB,
                    FileConfig.URL_CACHE_S, FileConfig.URL_FILE_S,
                    FileConfig.URL_EXTERNAL_CACHE_S, FileConfig.URL_EXTERNAL_FILE_S);

            // The double is joined as it is, so a size of 12.5 shows as "12.5M".
            holder.tv_update.setText(s+"M");
        }else {
            // INVISIBLE rather than GONE keeps the text's space in the row layout.
            holder.tv_update.setVisibility(View.INVISIBLE);
        }
        holder.setting_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When AntiShake.check returns true for this view id, the tap is dropped and the
                // listener is not called.
                if (AntiShake.check(v.getId())){
                    return;
                }
                settingOnClickListener.onClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return icon.length;
    }

    class RecyclerHolder extends RecyclerView.ViewHolder {

        RelativeLayout setting_item;
        ImageView iv_icon;
        TextView tv_title;
        TextView tv_update;
        View view_red;

        private RecyclerHolder(@NonNull View itemView) {
            super(itemView);
            setting_item = itemView.findViewById(R.id.setting_item);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_update =itemView.findViewById(R.id.tv_update);
            view_red=itemView.findViewById(R.id.view_red);
        }
    }

    /**
     * Only stores the new data; the version row changes on screen after the adapter is notified
     * and rebinds position 3.
     */
    public void setVersionBean(VersionBean versionBean) {
        this.versionBean = versionBean;
    }
}
