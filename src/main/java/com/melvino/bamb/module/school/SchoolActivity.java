/*
 * initView sets up the contact list, and initData creates the presenter and asks for the
 * introduction and the contact lines. The presenter answers through the ISchoolView methods:
 * setSchoolIntroduction fills the text, setContactUs replaces the list, and getError shows a
 * toast. setContactUs uses contactAdapter without a check, so the adapter must exist before that
 * answer arrives. Taps reach onViewClicked, which drops repeats and then either closes the page or
 * opens SplendidMomentActivity.
 */
package com.melvino.bamb.module.school;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvino.bamb.R;
import com.melvino.bamb.base.BaseActivity;
import com.melvino.bamb.model.ContactUsBean;
import com.melvino.bamb.model.HighLightsBean;
import com.melvino.bamb.utils.double_click.AntiShake;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.toast.ToastUtils;

import java.util.List;

/**
 * The school page: its introduction, the contact lines, and the way to the highlights
 * (SplendidMomentActivity).
 */
public class SchoolActivity extends BaseActivity implements SchoolContract.ISchoolView {

    @BindView(R.id.tv_introduction)
    TextView tv_introduction;
    @BindView(R.id.rv_contact_us)
    RecyclerView rv_contact_us;

    private SchoolPresenter presenter;
    private BaseQuickAdapter<ContactUsBean, BaseViewHolder> contactAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_school;
    }

    @Override
    protected void initView() {
        rv_contact_us.setLayoutManager(new LinearLayoutManager(this));
        // Created with null data, so the list is empty until setContactUs supplies rows. Each row
        // shows a contact's title and content.
        contactAdapter = new BaseQuickAdapter<ContactUsBean, BaseViewHolder>(R.layout.adapter_contact_us, null) {

            @Override
            protected void convert(BaseViewHolder baseViewHolder, ContactUsBean item) {
                baseViewHolder.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_content, item.getContent());
            }
        };
        rv_contact_us.setAdapter(contactAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new SchoolPresenter(this, this);
        presenter.getSchoolIntroduction();
        presenter.getContactUs();
    }

    @OnClick({R.id.iv_back, R.id.tv_splendid_moment})
    public void onViewClicked(View view) {
        // When AntiShake.check reports this view id, the tap is dropped before the switch, so
        // neither finish nor a second highlights page runs for it.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_splendid_moment:
                startActivity(new Intent(this, SplendidMomentActivity.class));
                break;
        }
    }

    @Override
    public void setSchoolIntroduction(String introduction) {
        tv_introduction.setText(introduction);
    }

    @Override
    public void setHighLights(List<HighLightsBean> list) {

    }

    @Override
    public void setContactUs(List<ContactUsBean> contactUsBeans) {
        // setList replaces the whole list, so a later answer shows only the new lines.
        contactAdapter.setList(contactUsBeans);
    }

    @Override
    public void getError(String msg) {
        // Failures of both requests end here as a toast only; the introduction and the list keep
        // what they had.
        ToastUtils.show(msg);
    }
}
