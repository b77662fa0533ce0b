/*
 * Shows one student's profile and lets the user change name, gender, birthday and head image.
 * Initial data comes from the "studentInfo" intent extra and is replaced when InfoPresenter's
 * fetch returns. Every edit is posted through the presenter, whose exitSuccess or exitError
 * callback carries no detail, so the shared type field (1 name, 2 gender, 3 birthday, 4 image)
 * records which edit is pending. A new image goes from camera or album to the system crop
 * activity, then to a QNService token request and upload, and finally the uploaded URL is posted.
 * Dialogs are kept in fields so callbacks and onDestroy can dismiss them.
 */
package com.melvino.bamb.module.info;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvino.bamb.R;
import com.melvino.bamb.app.App;
import com.melvino.bamb.base.BaseMusicActivity;
import com.melvino.bamb.config.FileConfig;
import com.melvino.bamb.model.StudentInfoBean;
import com.melvino.bamb.model.event.EventReadBookFinishBean;
import com.melvino.bamb.qiniu.QNCallBack;
import com.melvino.bamb.qiniu.QNService;
import com.melvino.bamb.utils.AppImageLoader;
import com.melvino.bamb.utils.DateUtil;
import com.melvino.bamb.utils.DialogUtils;
import com.melvino.bamb.utils.DisplayUtil;
import com.melvino.bamb.utils.FileUtil;
import com.melvino.bamb.utils.StringUtil;
import com.melvino.bamb.utils.double_click.AntiShake;
import com.melvino.bamb.utils.permission.PermissionUtil;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.hjq.toast.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class StudentInfoActivity extends BaseMusicActivity
        implements View.OnClickListener, QNCallBack, InfoContract.IInfoView {

    @BindView(R.id.rg_sex)
    RadioGroup rg_sex;
    @BindView(R.id.rb_boy)
    RadioButton rb_boy;
    @BindView(R.id.rb_girl)
    RadioButton rb_girl;
    @BindView(R.id.update_seek_progress)
    SeekBar update_seek_progress;
    @BindView(R.id.tv_title)
    TextView tv_title;//标题
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;//学生的名字
    @BindView(R.id.iv_student_icon)
    RoundedImageView iv_student_icon;  //学生的头像
    @BindView(R.id.tv_student_class)
    TextView tvStudentClass;//学生的班级
    @BindView(R.id.tv_student_birth)
    TextView tvStudentBirth;//学生生日
    @BindView(R.id.tv_student_phone)
    TextView tvStudentPhone;//学生电话号码
    @BindView(R.id.tv_student_time)
    TextView tvStudentTime;//学生有效期
    @BindView(R.id.tv_star)
    TextView tvStar;//小星星
    @BindView(R.id.tv_flower)
    TextView tvFlower;//小红花
    @BindView(R.id.iv_panda)
    ImageView iv_panda;
    @BindView(R.id.tv_error_upload)
    TextView tv_error_upload;

    /**
     * Built once in initView from the birthday known at that moment.
     */
    private TimePickerView pvCustomTime;
    private StudentInfoBean studentInfo;
    /**
     * Kept in fields so the click handler, the result callbacks and onDestroy can dismiss the
     * dialog each belongs to.
     */
    private Dialog bottomDialog, dialog_show_photo, dialog_exit_name, dialog_post;
    private PermissionUtil permissionUtil;
    private QNService service;
    private InfoPresenter infoPresenter;
    /**
     * Names the edit the next exitSuccess or exitError belongs to: 1 name, 2 gender, 3 birthday, 4
     * head image. Each edit sets it just before posting, so a later edit overwrites it.
     */
    private int type;
    private EditText et_exit_name;
    /**
     * Chosen birthday, already formatted yyyy-MM-dd, held until exitSuccess shows it.
     */
    private String select_bir;
    /**
     * Chosen gender, held until exitSuccess copies it into studentInfo.
     */
    private int select_gender;
    /**
     * True between starting a QNService upload and its success or failure, so onDestroy knows
     * whether to cancel it.
     */
    private boolean isUploadQN;

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult.
     */
    private static final int TAKE_PHOTO_REQUEST_CODE = 1;
    private final int CHOICE_FROM_ALBUM_REQUEST_CODE = 2;
    private final int CROP_PHOTO_REQUEST_CODE = 3;
    /**
     * File the camera writes to; set in onCamera and handed to the crop step when the photo
     * returns.
     */
    private Uri photoUri = null;
    /**
     * Set by cropPhoto; once non-null, the preview dialog shows this local file instead of the
     * server image.
     */
    private Uri photoOutputUri = null;// 剪裁之后的图片的Uri

    @Override
    protected void initView() {
        super.initView();
        Typeface face = ResourcesCompat.getFont(App.mContext, R.font.hkhbw12);
        tv_title.setTypeface(face);

        permissionUtil = new PermissionUtil(StudentInfoActivity.this);
        service = new QNService(this, this);
        infoPresenter = new InfoPresenter(this, StudentInfoActivity.this);
        // The extra must be present, because initBirthPicker below reads its birthday straight
        // away.
        studentInfo = (StudentInfoBean) getIntent().getSerializableExtra("studentInfo");

        //初始化选择生日
        initBirthPicker();
    }

    /***
     * 自适应
     */

    private int getW(int id) {
        int width0 = getResources().getDimensionPixelSize(id);
        int width1 = getResources().getDimensionPixelSize(R.dimen.dp_812);
        return width0 * DisplayUtil.getWindowWidth() / width1;
    }

    @Override
    protected void initData(Bundle bundle) {
        // The result arrives in setStudentInfo; on failure getError redraws from the intent data.
        infoPresenter.getStudentInfo();
    }

    @Override
    protected void initListener() {
        // This also fires when setInfo or exitError check the stored gender in code; only a change
        // of the stored gender is posted.
        rg_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ignores checks that match the stored gender. With stored gender 1, checking
                // rb_boy gives true == true and returns. Checking rb_girl gives false == true, so
                // the change is posted. With stored gender 2, checking rb_girl gives false ==
                // false and returns.
                if ((checkedId == R.id.rb_boy) == (studentInfo.getGender() == 1)) {
                    return;
                }
                // Only the gender is sent; select_gender waits for exitSuccess to copy it into
                // studentInfo, which keeps the comparison above correct.
                type = 2;
                switch (checkedId) {
                    case R.id.rb_boy:
                        select_gender = 1;
                        infoPresenter.exitStudentInfo(null, null, 1);
                        break;
                    case R.id.rb_girl:
                        select_gender = 2;
                        infoPresenter.exitStudentInfo(null, null, 2);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_student_name, R.id.tv_change_icon, R.id.iv_back, R.id.tv_student_birth,
            R.id.iv_student_icon})
    @Override
    public void onClick(View v) {
        // One switch serves both the @OnClick views and the dialog buttons, which get this
        // listener when their dialogs are built.
        switch (v.getId()) {
            case R.id.tv_student_name:
                //  更改名字
                View exit_name = LayoutInflater.from(this).
                        inflate(R.layout.dialog_exit_name, null);
                TextView tv_dialog_title = exit_name.findViewById(R.id.tv_dialog_title);
                et_exit_name = exit_name.findViewById(R.id.et_exit_name);
                // The current name is shown as a hint, so the field starts empty.
                et_exit_name.setHint(tvStudentName.getText().toString());
                Typeface face = ResourcesCompat.getFont(App.mContext, R.font.hkhbw12);
                tv_dialog_title.setTypeface(face);
                exit_name.findViewById(R.id.btn_dialog_left).setOnClickListener(this);
                exit_name.findViewById(R.id.btn_dialog_right).setOnClickListener(this);
                // Stays open until exitSuccess with type 1 dismisses it; exitError leaves it up,
                // so the user can submit again.
                dialog_exit_name = DialogUtils.dialog_dis(this, exit_name);
                dialog_exit_name.show();
                break;
            case R.id.btn_dialog_left:
                //取消， 不更改
                dialog_exit_name.dismiss();
                break;
            case R.id.btn_dialog_right:
                //确定，更改
                if (TextUtils.isEmpty(et_exit_name.getText().toString())) {
                    ToastUtils.show(R.string.please_input_name);
                    return;
                }
                type = 1;
                infoPresenter.exitStudentInfo(et_exit_name.getText().toString(),
                        null, 0);
                break;
            case R.id.tv_change_icon:
                // Without storage permission only the request is made and the tap ends; the user
                // taps again once it is granted.
                if (!AndPermission.hasPermissions(StudentInfoActivity.this, Permission.Group.STORAGE)) {
                    permissionUtil.getSDPermission(2);
                    return;
                }
                //  更改头像
                View view_select = getLayoutInflater().inflate(R.layout.dialog_select_photo, null);
                view_select.findViewById(R.id.cancel).setOnClickListener(this);
                view_select.findViewById(R.id.photograph).setOnClickListener(this);
                view_select.findViewById(R.id.photo).setOnClickListener(this);
                // The sheet's three buttons come back to the cancel, photograph and photo cases
                // below.
                bottomDialog = DialogUtils.initDialog(this, true, view_select);
                bottomDialog.show();
                break;
            case R.id.iv_student_icon:
                View view_show_photo = getLayoutInflater().inflate(R.layout.dialog_show_photo, null);
                RoundedImageView rev_photo = view_show_photo.findViewById(R.id.dialog_student_icon);
                // A crop from this session is shown from its local file. Otherwise the server
                // image loads, with the gender panda as placeholder and error image.
                if (photoOutputUri != null) {
                    rev_photo.setImageURI(photoOutputUri);
                } else {
                    AppImageLoader.LoadImage(studentInfo.getHead_img(), getPandaGender(),
                            getPandaGender(), rev_photo);
                }
                // Tapping the enlarged image closes it through the dialog_student_icon case.
                rev_photo.setOnClickListener(this);
                dialog_show_photo = DialogUtils.dialog_dis(StudentInfoActivity.this, view_show_photo);
                dialog_show_photo.show();
                break;
            case R.id.iv_back:
                if (AntiShake.check(v.getId())) {
                    return;
                }
                finish();
                break;
            case R.id.cancel:
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                }
                break;
            case R.id.photograph:
                //拍照
                if (!AndPermission.hasPermissions(StudentInfoActivity.this, Permission.Group.CAMERA)) {
                    permissionUtil.getCameraPermission();
                    return;
                }
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                }
                onCamera();
                break;
            case R.id.photo:
                //相册
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                }
                onPhotos();
                break;
            case R.id.dialog_student_icon:
                dialog_show_photo.dismiss();
                break;
            case R.id.tv_student_birth:
                // Confirming in the picker leads to onTimeSelect in initBirthPicker.
                pvCustomTime.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void setStudentInfo(StudentInfoBean infoBean) {
        studentInfo = infoBean;
        if (studentInfo != null) {
            setInfo();
        }
    }

    @Override
    public void exitSuccess() {
        // Posted after every successful edit, whichever field changed.
        EventBus.getDefault().post(new EventReadBookFinishBean(true));
        switch (type) {
            case 1:
                //更改名字
                tvStudentName.setText(et_exit_name.getText().toString());
                dialog_exit_name.dismiss();
                break;
            case 2:
                //更改性别
                studentInfo.setGender(select_gender);
                break;
            case 3:
                //更改生日
                tvStudentBirth.setText(select_bir);
                pvCustomTime.dismiss();
                break;
            case 4:
                //更改头像
                if (dialog_post != null) {
                    dialog_post.dismiss();
                }
                ToastUtils.show(R.string.load_success);
                // Stores the local crop path as head_img, not the uploaded URL.
                studentInfo.setHead_img(photoOutputUri.getPath());
                break;
            default:
                break;
        }
    }

    @Override
    public void exitError() {
        // The loading dialog is only shown for image uploads, but it is dismissed on any failure.
        if (dialog_post != null) {
            dialog_post.dismiss();
        }
        switch (type) {
            case 1:
                break;
            case 2:
                // Re-checking the stored gender's button fires the listener, which finds a match
                // and posts nothing. Any gender other than 1 restores the girl button.
                if (studentInfo.getGender() == 1) {
                    rb_boy.setChecked(true);
                } else {
                    rb_girl.setChecked(true);
                }
                break;
            case 4:
                // 处理没有上传到七牛的情况
                uploadFail();
                break;
            default:
                break;
        }
    }

    @Override
    public void getError(String error) {
        // Reached when the presenter's fetch fails; the intent-supplied data is shown instead, if
        // there is any.
        if (studentInfo != null) {
            setInfo();
        }
    }

    private void setInfo() {
        // Checking a radio button below fires the gender listener, which returns because the
        // button matches the stored gender.
        tvStudentName.setText(studentInfo.getStudent_name());
        String std_iamg = studentInfo.getHead_img();
        // An empty head image URL shows the gender panda directly, without loading.
        if (!TextUtils.isEmpty(std_iamg)) {
            AppImageLoader.LoadImage(std_iamg, getPandaGender(),
                    getPandaGender(), iv_student_icon);
        } else {
            iv_student_icon.setImageResource(getPandaGender());
        }
        if (studentInfo.getGender() == 1) {
            rb_boy.setChecked(true);
        } else {
            rb_girl.setChecked(true);
        }
        tvStudentBirth.setText(studentInfo.getBirthday());
        tvStudentClass.setText(studentInfo.getGrade_name());
        tvStudentPhone.setText(studentInfo.getPhone());
        tvStudentTime.setText(studentInfo.getDeadline());
        // String.valueOf is needed because TextView.setText(int) treats the number as a string
        // resource id.
        tvStar.setText(String.valueOf(studentInfo.getStar_num()));
        tvFlower.setText(String.valueOf(studentInfo.getFlower_num()));
    }

    private int getPandaGender() {
        // Gender 1 gives the boy panda; any other value, including 0, gives the girl panda.
        return studentInfo.getGender() == 1 ? R.mipmap.panda_boy : R.mipmap.panda_girl;
    }

    /**
     * 生日选择
     */
    private void initBirthPicker() {//Dialog 模式下，在底部弹出
        // The initial wheel position is the stored birthday parsed by DateUtil.str2Date, or today
        // when the birthday is empty.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        if (TextUtils.isEmpty(studentInfo.getBirthday())) {
            selectedDate = Calendar.getInstance();
        } else {
            selectedDate = DateUtil.str2Date(studentInfo.getBirthday());
        }
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January; the selectable range runs from the
        // first day of 2000 to today.
        startDate.set(2000, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // Sets the date to today's own year, month and day; the time of day is left as it was.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only the birthday is posted; the picker stays up until exitSuccess shows the
                // value and dismisses it.
                select_bir = DateUtil.getTime(date, "yyyy-MM-dd");
                type = 3;
                infoPresenter.exitStudentInfo(null, select_bir, 0);
            }
        })
                .setLayoutRes(R.layout.dialog_pick_birth, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final View tvSubmit = v.findViewById(R.id.tv_confirm);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (AntiShake.check(v.getId())) {
                                    return;
                                }
                                // returnData passes the wheels' date to onTimeSelect above.
                                pvCustomTime.returnData();
                            }
                        });
                        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (AntiShake.check(v.getId())) {
                                    return;
                                }
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .isDialog(true)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDividerColor(getResources().getColor(R.color.grey_e))
                .setBgColor(getResources().getColor(R.color.white))
                .setContentTextSize(15)
                .setLineSpacingMultiplier((float) 2.5)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored. Any other request code that arrives with RESULT_OK throws
        // IllegalStateException.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO_REQUEST_CODE:
                    // The camera returns no image data; the photo is in the file that was given as
                    // EXTRA_OUTPUT.
                    cropPhoto(photoUri);//发起剪裁
                    break;
                case CHOICE_FROM_ALBUM_REQUEST_CODE:
                    // The album result carries the picked image's Uri in the returned Intent.
                    Uri uri = data.getData();
                    cropPhoto(uri);//发起剪裁
                    break;
                case CROP_PHOTO_REQUEST_CODE:
                    // A successful crop is confirmed by the output file existing, not by anything
                    // in the returned Intent.
                    File fileTemp = new File(photoOutputUri.getPath());//根据剪裁输出的路径创建file
                    if (fileTemp.exists()) {
                        iv_student_icon.setImageURI(photoOutputUri);
                        tv_error_upload.setVisibility(View.GONE);
                        update_seek_progress.setVisibility(View.VISIBLE);
                        dialog_post = DialogUtils.dialog_loading(StudentInfoActivity.this,
                                getString(R.string.load_ing));
                        dialog_post.show();
                        // The upload continues in getUploadTokenSuccess once QNService supplies a
                        // token. The loading dialog stays up through both the upload and the
                        // profile post.
                        service.getUploadToken("");
                    } else {
                        ToastUtils.show(R.string.not_found_pic);
                    }
                    break;
                default:
                    throw new IllegalStateException("Unexpected value: " + requestCode);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 调用相机
     */
    private void onCamera() {
        //生成图片名称文件
        File outImage = FileUtil.getFile(FileConfig.URL_EXTERNAL_CACHE + "/image_cache","/user_icon.jpg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(this, getPackageName()+".fileprovider", outImage);
        } else {
            photoUri = Uri.fromFile(outImage);
        }
        //生成相机Intent
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Each capture overwrites the same user_icon.jpg.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        //开启Activity等待返回结果
        startActivityForResult(intent, TAKE_PHOTO_REQUEST_CODE);
    }

    /**
     * 从相册中选择图片
     */
    private void onPhotos() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // The picked image returns under CHOICE_FROM_ALBUM_REQUEST_CODE.
        startActivityForResult(intent, CHOICE_FROM_ALBUM_REQUEST_CODE);
    }


    /**
     * 发起剪裁请求
     */
    private void cropPhoto(Uri inputUri) {
        //调用系统中自带的图片剪裁
        Intent intent = new Intent("com.android.camera.action.CROP");
        // The read grant added below lets the crop activity open content Uris from FileProvider or
        // the album.
        intent.setDataAndType(inputUri, "image/*");

        //设置Uri权限
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        //生成剪裁图片的文件名称，并且设定图片生成的位置
        FileUtil.makeRootDirectory(FileConfig.URL_EXTERNAL_CACHE + "/image_cache");

        // The output path is fixed, so each crop overwrites image_output.jpg; the directory is
        // created first so the crop activity can write there.
        photoOutputUri = Uri.parse("file://" + FileConfig.URL_EXTERNAL_CACHE + "/image_cache/image_output.jpg");
        //设置输出路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoOutputUri);
        //设置输入输出格式
        intent.putExtra("noFaceDetection", false);
        intent.putExtra("scale", true);
        intent.putExtra("circleCrop", true);
        // A 1:1 aspect ratio plus outputX and outputY asks for a 300x300 square.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);//输出图片大小
        intent.putExtra("outputY", 300);
        // Keeps the bitmap out of the result Intent, so onActivityResult reads the output file
        // instead.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, CROP_PHOTO_REQUEST_CODE);
    }

    @Override
    public void getUploadTokenSuccess(String token) {
        String day = DateUtil.getCurrentTime("yyyyMMddHHmmss");
        StringBuilder sb = new StringBuilder();
        sb.append(day);
        sb.append(StringUtil.formatAudioName(photoOutputUri.getPath()));
        String stringKey = sb.toString();
        // The key is "feed", then the lowercase MD5 of (a timestamp to the second plus
        // formatAudioName of the path), then formatLastName of the path. The output file name
        // never changes, so only the timestamp makes keys differ between uploads.
        String key = "feed" + StringUtil.stringMD5(stringKey).toLowerCase()
                + StringUtil.formatLastName(photoOutputUri.getPath());

        // Set before the upload starts, so onDestroy can cancel it.
        isUploadQN = true;
        service.upload(key, photoOutputUri.getPath(), token);
    }

    @Override
    public void uploadSuccess(String filePath) {
        // The loading dialog stays up until the presenter's callback dismisses it.
        isUploadQN = false;
        update_seek_progress.setVisibility(View.GONE);
        type = 4;
        // The full URL is siteUrl followed by the returned filePath; type 4 is set just before
        // posting it.
        infoPresenter.exitStudentInfo_icon(QNService.siteUrl + filePath);
    }

    @Override
    public void uploadFail() {
        // Also reached from exitError with type 4; the visible error text shows that the new image
        // was not saved.
        isUploadQN = false;
        if (dialog_post != null) {
            dialog_post.dismiss();
        }
        tv_error_upload.setVisibility(View.VISIBLE);
        update_seek_progress.setVisibility(View.GONE);
        ToastUtils.show(getString(R.string.upload_fail));
    }

    @Override
    public void onProgressCallback(int progress) {
        // A value of 100 hides the bar; any other value shows it at that progress.
        if (progress == 100) {
            update_seek_progress.setVisibility(View.GONE);
        } else {
            update_seek_progress.setVisibility(View.VISIBLE);
            update_seek_progress.setProgress(progress);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_info;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only while an upload is running.
        if (isUploadQN) {
            service.cancell();
        }
        // Dismisses any dialog still showing, since a Dialog that outlives its Activity leaks its
        // window.
        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }
        if (pvCustomTime != null) {
            pvCustomTime.dismiss();
        }
        if (dialog_show_photo != null) {
            dialog_show_photo.dismiss();
        }
        if (dialog_exit_name != null) {
            dialog_exit_name.dismiss();
        }
        if (dialog_post != null) {
            dialog_post.dismiss();
        }
    }
}
