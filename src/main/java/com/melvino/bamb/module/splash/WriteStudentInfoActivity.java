/*
 * The user types a name, picks a date in showBirthdayPicker, which stores it in birthday, and
 * chooses a gender. Tapping commit checks the name and the birthday, then sends all three through
 * SplashPresenter.writeChildMsg. The presenter answers in writeChildMsgCallBack, which saves the
 * student_info flag in SPUtils, closes any LoginActivity and opens MainActivity. Both taps go
 * through AntiShake first, so a repeat is dropped.
 */
package com.melvino.bamb.module.splash;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvino.bamb.R;
import com.melvino.bamb.app.App;
import com.melvino.bamb.base.BaseActivity;
import com.melvino.bamb.model.LoginBean;
import com.melvino.bamb.module.main.MainActivity;
import com.melvino.bamb.utils.DateUtil;
import com.melvino.bamb.utils.double_click.AntiShake;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;

import java.util.Calendar;

/**
 * First-login form for the child's name, birthday and gender. Once the server has them the
 * student counts as filled in and the home screen opens.
 */
public class WriteStudentInfoActivity extends BaseActivity implements SplashContract.ISplashView {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.rg_gender)
    RadioGroup rg_gender;

    private SplashPresenter presenter;
    /**
     * yyyy-MM-dd, empty until a date is picked.
     */
    private String birthday = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_student_info;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new SplashPresenter(this, this);
    }

    @OnClick({R.id.tv_birthday, R.id.tv_commit})
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) return;

        switch (view.getId()) {
            case R.id.tv_birthday:
                showBirthdayPicker();
                break;
            case R.id.tv_commit:
                // Because of trim, a name of only spaces counts as empty and is rejected.
                String name = et_name.getText().toString().trim();
                if (name.isEmpty()) {
                    ToastUtils.show(R.string.please_input_name);
                    return;
                }
                if (TextUtils.isEmpty(birthday)) {
                    ToastUtils.show("请选择生日");
                    return;
                }
                // 1 boy, 2 girl, as in the student info.
                int gender = rg_gender.getCheckedRadioButtonId() == R.id.rb_girl ? 2 : 1;
                // getCheckedRadioButtonId gives -1 when nothing is checked, which is not rb_girl,
                // so gender falls back to 1.
                presenter.writeChildMsg(name, birthday, gender);
                break;
        }
    }

    private void showBirthdayPicker() {
        // The picker opens on today, which is also its max date, so a future birthday cannot be
        // picked.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month is 0-based, as Calendar.set expects, so it passes through
                // unchanged. For example, 5 March 2018 arrives as (2018, 2, 5) and is stored as
                // 2018-03-05.
                Calendar picked = Calendar.getInstance();
                picked.set(year, month, dayOfMonth);
                birthday = DateUtil.getTime(picked.getTime(), DateUtil.DATE_YMD);
                tv_birthday.setText(birthday);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        dialog.show();
    }

    @Override
    public void writeChildMsgCallBack() {
        // Stored as true under "student_info" in SPUtils' default store before MainActivity opens.
        SPUtils.getInstance().put("student_info", true);
        // Coming from the third-party login, the login screen is still open under this one.
        App.finishActivity(LoginActivity.class);
        startActivity(new Intent(this, MainActivity.class));
        // finish drops this form from the back stack, so going back from MainActivity does not
        // return to it.
        finish();
    }

    @Override
    public void loginCallBack(LoginBean bean) {

    }
}
