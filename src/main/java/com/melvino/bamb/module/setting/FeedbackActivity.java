/*
 * Builds a feedback form with an optional picture and sends it through
 * SettingPresenter.commitFeedback. Picking a picture starts a two-step upload through QNService:
 * getUploadToken calls back getUploadTokenSuccess, which builds a file key and starts the upload.
 * The upload's progress, success and failure callbacks update the seek bar and store the key in
 * upload_urls. isUpload stays true from the pick until success or failure; while it is set,
 * submission is refused and onDestroy cancels the upload.
 */
package com.melvino.bamb.module.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvino.bamb.R;
import com.melvino.bamb.base.BaseToolBarActivity;
import com.melvino.bamb.model.CommentProblemBean;
import com.melvino.bamb.qiniu.QNCallBack;
import com.melvino.bamb.qiniu.QNService;
import com.melvino.bamb.utils.DateUtil;
import com.melvino.bamb.utils.StringUtil;
import com.melvino.bamb.utils.getPhotoFromPhotoAlbum;
import com.melvino.bamb.utils.permission.PermissionUtil;
import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

public class FeedbackActivity extends BaseToolBarActivity implements QNCallBack, SettingContract.ISettingView {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_post_pic)
    TextView tvPostPic;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_error_upload)
    TextView tv_error_upload;
    @BindView(R.id.update_seek_progress)
    SeekBar update_seek_progress;
    @BindView(R.id.et_contact)
    EditText etContact;

    private PermissionUtil permissionUtil;
    /**
     * Path of the picked image, read again when the upload token arrives.
     */
    private String photoPath;
    /**
     * Key of the attached picture once its upload succeeded. Null or empty means no picture is
     * attached, also after a failed upload.
     */
    String upload_urls;
    private QNService service;
    /**
     * Set in onActivityResult and cleared by uploadSuccess, uploadFail and callBack.
     */
    private boolean isUpload;
    private SettingPresenter settingPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        super.initView();
        toolbar_title.setText(R.string.setting_feedback);
    }

    @Override
    protected void initData(Bundle bundle) {
        permissionUtil = new PermissionUtil(this);
        settingPresenter = new SettingPresenter(this, this);
        service = new QNService(this, this);
    }

    /**
     * Empties the form and removes the picture and its key, so the next submission starts clean.
     */
    @Override
    public void callBack() {
        etContact.setText("");
        etContent.setText("");
        isUpload = false;
        upload_urls = "";
        tvPostPic.setVisibility(View.VISIBLE);
        ivPic.setImageResource(R.drawable.shape_write_r5);
    }

    @OnClick({R.id.fl_pic, R.id.tv_error_upload, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_pic:
            case R.id.tv_error_upload:
                // Without storage permission it asks for it through PermissionUtil with code 2
                // instead of opening the picker.
                if (!AndPermission.hasPermissions(this, Permission.Group.STORAGE)) {
                    permissionUtil.getSDPermission(2);
                } else {
                    goPhotoAlbum();
                }
                break;
            case R.id.tv_confirm:
                String content = etContent.getText().toString().trim();
                String contact = etContact.getText().toString().trim();
                // Checks stop at the first hit, in this order: a pending upload, then empty
                // content, then empty contact.
                if (isUpload) {
                    ToastUtils.show(R.string.feedback_post_pic_upload);
                } else if (TextUtils.isEmpty(content)) {
                    ToastUtils.show(R.string.feedback_content);
                } else if (TextUtils.isEmpty(contact)) {
                    ToastUtils.show(R.string.feedback_contact_empty);
                } else {
                    // With no uploaded picture the empty value is sent as is; otherwise a key K is
                    // sent as QNService.siteUrl followed by K.
                    if (TextUtils.isEmpty(upload_urls)) {
                        settingPresenter.commitFeedback(content, contact, upload_urls);
                    } else {
                        settingPresenter.commitFeedback(content, contact, QNService.siteUrl + upload_urls);
                    }

                }
                break;
        }
    }

    private void goPhotoAlbum() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        // Request code 2 is the one onActivityResult handles.
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a confirmed pick is handled; a cancelled picker leaves the previous picture and
        // state untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    photoPath = getPhotoFromPhotoAlbum.getRealPathFromUri(this, data.getData());
                    // The picture is previewed, and the progress bar shown, before the upload has
                    // begun.
                    Glide.with(this).load(photoPath).into(ivPic);
                    tvPostPic.setVisibility(View.GONE);
                    tv_error_upload.setVisibility(View.GONE);
                    update_seek_progress.setVisibility(View.VISIBLE);
                    // Set before the token request, so submission stays blocked for the whole
                    // token-and-upload sequence.
                    isUpload = true;
                    service.getUploadToken("");
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void getUploadTokenSuccess(String s) {
        String key;
        // The key is "feed", then the lowercased MD5 of the current yyyyMMddHHmmss time joined
        // with StringUtil.formatAudioName(photoPath), then StringUtil.formatLastName(photoPath).
        // The timestamp keeps keys for the same file apart when picks fall in different seconds.
        key = "feed" + StringUtil.stringMD5(DateUtil.getCurrentTime("yyyyMMddHHmmss") + StringUtil.formatAudioName(photoPath)).toLowerCase() + StringUtil.formatLastName(photoPath);
        service.upload(key, photoPath, s);
    }


    /**
     * The parameter shadows the field, so this. is needed to store the key.
     */
    @Override
    public void uploadSuccess(String upload_urls) {
        isUpload = false;
        update_seek_progress.setVisibility(View.GONE);
        this.upload_urls = upload_urls;
    }

    /**
     * Clearing the key means a later submission goes without a picture; the retry text shown here
     * lets the user pick again.
     */
    @Override
    public void uploadFail() {
        isUpload = false;
        upload_urls = "";
        tv_error_upload.setVisibility(View.VISIBLE);
        update_seek_progress.setVisibility(View.GONE);
        ToastUtils.show(getString(R.string.upload_fail));
    }

    @Override
    public void onProgressCallback(int progress) {
        // At 100 the bar is hidden; any other value shows it with that progress.
        if (progress == 100) {
            update_seek_progress.setVisibility(View.GONE);
        } else {
            update_seek_progress.setVisibility(View.VISIBLE);
            update_seek_progress.setProgress(progress);
        }
    }


    @Override
    public void setQuestionList(List<CommentProblemBean> list) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only an upload still pending.
        if (isUpload) {
            service.cancell();
        }
    }

    @Override
    public void getError(String msg) {

    }
}
