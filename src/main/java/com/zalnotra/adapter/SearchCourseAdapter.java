/*
 * Binds cloud-course search results, which are either files or folders, into rows built by
 * BaseRecyclerViewAdapter. Files get an icon or a server-hosted preview chosen from their file
 * type and fileprop. Folders get a folder icon and a file count. In both cases the current search
 * key is colored in the name. setSearchKey must be called with a non-empty key before binding for
 * highlighting to happen, and setShowCb or setAllCb controls whether the selection box appears.
 */
package com.zalnotra.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.talmeno.Config;
import com.talmeno.manage.SharePadMgr;
import com.zalnotra.R;
import com.zalnotra.entity.SearchCourseBean;
import com.zalnotra.tools.FileUtils;
import com.zalnotra.ui.activity.TKBaseActivity;

import java.util.List;

public class SearchCourseAdapter extends BaseRecyclerViewAdapter<SearchCourseBean> {

    /**
     * Only results whose type equals this value are drawn as files; any other type is drawn as a
     * folder.
     */
    public static final String FILETYPE = "fileinfo";

    public  String searchKey;

    public SearchCourseAdapter(Context context, List<SearchCourseBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public boolean isShowCb = false;

    public boolean osShowCb = false;

    /**
     * Colors only the first occurrence of searchKey. For content "math notes" and key "notes",
     * indexOf gives 5, so the span covers 5 to 10. SPAN_EXCLUSIVE_INCLUSIVE lets text appended
     * right after the match take the color too. Callers use this only with a non-empty key, since
     * contains on a null key would throw.
     */
    public SpannableString onSetKeyColor(String content) {
        if (!content.contains(searchKey)) {
            return new SpannableString(content);
        }
        SpannableString spannableString = new SpannableString(content);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                mContext.getResources().getColor(R.color.tk_course_state));
        int startIndex = content.indexOf(searchKey);
        int endIndex = content.indexOf(searchKey) ;
        spannableString.setSpan(colorSpan, startIndex, endIndex + searchKey.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * Besides storing the flag, this always forces the selection boxes visible.
     */
    public void setAllCb(boolean selectCb) {
        this.osShowCb = selectCb;
        this.isShowCb = true;
    }

    public void setSearchKey(String key) {
        this.searchKey = key;
    }

    public void setShowCb(boolean show) {
        this.isShowCb = show;
    }

    @Override
    public void onBindData(RecyclerViewHolder holder, SearchCourseBean searchCourse, int position) {

        // The preview is reset first because holders are recycled, and a previous row's image
        // would otherwise remain when no new image is set below.
        holder.getImageView(R.id.tk_iv_course_pre).setImageResource(R.drawable.tk_cloud_course_file_default);

        if (searchCourse.getType().equals(FILETYPE)) {

         // A string switch throws NullPointerException on a null file type, and matching is case
         // sensitive, so "MP4" falls through to -1.
         int state = -1;
            // 0: zip, 1: audio, 2: video, -1: any other document
            switch (searchCourse.getFiletype()) {
                case "mp3":
                    state = 1;
                    break;
                case "mp4":
                    state = 2;
                    break;
                case "zip":
                    state = 0;
                    break;
                default:
                    break;
            }


            switch (state){
                case 1:
                    holder.getImageView(R.id.tk_iv_course_pre).setImageResource(R.drawable.tk_cloud_course_mp3);
                    break;

                case 2:
                    // The cast requires mContext to be a TKBaseActivity, and loading is skipped
                    // once that activity is destroyed. The preview path is everything before the
                    // first dot plus -1.jpg, so a/b.mp4 yields a/b-1.jpg.
                    if(searchCourse.getDownloadpath().contains(".") && !((TKBaseActivity)mContext).isDestroyed()){
                        String[] strArray = searchCourse.getDownloadpath().split("\\.");
                        String url_pre = strArray[0]+"-1.jpg";
                        // The URL joins Config.REQUEST_HEADERS, the doc server address and the
                        // preview path, then adds either a fixed 276x160 center-crop query or the
                        // item's own tailor query.
                        Glide.with(mContext).load(Config.REQUEST_HEADERS
                                +SharePadMgr.getInstance().getDocServerAddr()+url_pre+(TextUtils
                                .isEmpty(searchCourse.getTailor())?"?imageMogr2/gravity/center/crop/276x160":"?"+searchCourse.getTailor()))
                                .into(holder.getImageView(R.id.tk_iv_course_pre));
                    }
                    break;
                case 0:
                    holder.getImageView(R.id.tk_iv_course_pre).setImageResource(R.drawable.tk_cloud_zip);
                    break;

                default:

                    int prop =  searchCourse.getFileprop();
                    // Documents with fileprop 2 show the pptx icon first, so that icon stays in
                    // place when no preview request is made.
                    if(prop == 2){
                        holder.getImageView(R.id.tk_iv_course_pre).setImageResource(R.drawable.tk_cloud_pptx);
                        if(searchCourse.getDownloadpath().contains(".") && !((TKBaseActivity)mContext).isDestroyed()){
                            String[] strArray = searchCourse.getDownloadpath().split("\\.");
                            String url_pre = strArray[0]+"-1.jpg";
                            Glide.with(mContext).load(Config.REQUEST_HEADERS
                                    +SharePadMgr.getInstance().getDocServerAddr()+url_pre+(TextUtils
                                    .isEmpty(searchCourse.getTailor())?"?imageMogr2/gravity/center/crop/276x160":"?"+searchCourse.getTailor()))
                                    .into(holder.getImageView(R.id.tk_iv_course_pre));
                        }
                    }else{
                        if(searchCourse.getSwfpath().contains(".") && !((TKBaseActivity)mContext).isDestroyed()){
                            String[] strArray = searchCourse.getSwfpath().split("\\.");
                            // This branch keeps the source extension: strArray[1] is the text
                            // between the first and second dot, so x/y.png becomes x/y-1.png and
                            // x/y.v2.png becomes x/y-1.v2.
                            String url_pre = strArray[0]+"-1."+strArray[1];
                            Glide.with(mContext).load(Config.REQUEST_HEADERS
                                    +SharePadMgr.getInstance().getDocServerAddr()+url_pre+(TextUtils
                                    .isEmpty(searchCourse.getTailor())?"?imageMogr2/gravity/center/crop/276x160":"?"+searchCourse.getTailor()))
                                    .into(holder.getImageView(R.id.tk_iv_course_pre));
                        }
                    }

                    break;
            }


            // Highlighting runs only for a non-empty key; otherwise the plain name is set.
            holder.getTextView(R.id.tk_tv_course_name).setText(TextUtils.isEmpty(searchKey) ? searchCourse.getName() :onSetKeyColor(searchCourse.getName()));

            holder.getTextView(R.id.tk_tv_file_size).setText(FileUtils.getFileSizeDescription(searchCourse.getSize()));

            // Files hide the open-folder arrow, which the folder branch turns back on, because
            // rows may be reused across both kinds.
            holder.getImageView(R.id.tk_iv_cloud_open_folder).setVisibility(View.GONE);
        } else {
            holder.getImageView(R.id.tk_iv_course_pre).setImageResource(R.drawable.tk_cloud_disk_folder);

            holder.getImageView(R.id.tk_iv_cloud_open_folder).setVisibility(View.VISIBLE);

            holder.getTextView(R.id.tk_tv_course_name).setText(TextUtils.isEmpty(searchKey) ? searchCourse.getTitle() : onSetKeyColor(searchCourse.getTitle()));

            // Folder rows show their file count through the tk_cloud_file_count format string in
            // place of a size.
            holder.getTextView(R.id.tk_tv_file_size).setText(mContext.getString(R.string.tk_cloud_file_count,
                    searchCourse.getFileCount()));

        }
        //多选
        holder.getView(R.id.iv_select_course).setVisibility(isShowCb ? View.VISIBLE : View.GONE);
        // Both the check icon and its container follow isShowCb. The icon's selected state is set
        // from the bean on every bind, so a recycled row never keeps another item's selection.
        holder.getView(R.id.rl_cb_course).setVisibility(isShowCb ? View.VISIBLE : View.GONE);

        ImageView iv_select_course = (ImageView) holder.getView(R.id.iv_select_course);
        iv_select_course.setSelected(searchCourse.isSelect());

        holder.getTextView(R.id.tk_tv_file_time).setText(searchCourse.getUploadtime());

    }
}
