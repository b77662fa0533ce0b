/*
 * Collects the old password and the new one twice, and checks them in order. A valid set goes to
 * SettingPresenter.changePass; otherwise a toast names the first failed check. callBack, from the
 * settings view contract, empties all three fields.
 */
package com.melvino.bamb.module.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvino.bamb.R;
import com.melvino.bamb.base.BaseToolBarActivity;
import com.melvino.bamb.model.CommentProblemBean;
import com.hjq.toast.ToastUtils;

import java.util.List;

public class ChangePassActivity extends BaseToolBarActivity implements SettingContract.ISettingView {
    @BindView(R.id.et_old_pass)
    EditText etOldPass;
    @BindView(R.id.et_new_pass)
    EditText etNewPass;
    @BindView(R.id.et_new_pass_again)
    EditText etNewPassAgain;

    private SettingPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_pass;
    }

    @Override
    protected void initView() {
        super.initView();
        toolbar_title.setText(R.string.setting_edit_pass);
    }

    @Override
    protected void initData(Bundle bundle) {
        presenter = new SettingPresenter(this, this);
    }

    @Override
    public void callBack() {
        etOldPass.setText("");
        etNewPass.setText("");
        etNewPassAgain.setText("");
    }

    @OnClick({R.id.btn_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_edit:
                // Values are trimmed, so input of only spaces counts as empty and surrounding
                // spaces never reach the request.
                String oldPass = etOldPass.getText().toString().trim();
                String newPass = etNewPass.getText().toString().trim();
                String newPassAgain = etNewPassAgain.getText().toString().trim();
                // Checks stop at the first failure, so an empty old password is reported even when
                // the new values also mismatch.
                if (oldPass.isEmpty()) {
                    ToastUtils.show(R.string.edit_pass_hint);
                } else if (newPass.isEmpty()) {
                    ToastUtils.show(R.string.edit_new_pass_hint);
                } else if (newPassAgain.isEmpty()) {
                    ToastUtils.show(R.string.edit_new_pass_again_hint);
                } else if (!newPass.equals(newPassAgain)) {
                    ToastUtils.show(R.string.edit_new_pass_error);
                } else {
                    // Both new values are passed even though they are equal by this point.
                    presenter.changePass(oldPass, newPass, newPassAgain);
                }
                break;
        }
    }

    /**
     * The settings contract also requires these list and error methods, left empty on this screen.
     */
    @Override
    public void setQuestionList(List<CommentProblemBean> list) {

    }

    @Override
    public void getError(String msg) {

    }
}
