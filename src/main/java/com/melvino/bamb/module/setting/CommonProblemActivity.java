/*
 * Lists the common questions from SettingPresenter.getQuestionList and opens a tapped one in
 * WebViewActivity. The adapter starts without data. setQuestionList either fills it or shows the
 * empty state, and getError shows an error view whose click repeats the request. A tapped item
 * passes its content as the page URL and its title as the page title.
 */
package com.melvino.bamb.module.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melvino.bamb.R;
import com.melvino.bamb.base.BaseToolBarActivity;
import com.melvino.bamb.model.CommentProblemBean;
import com.melvino.bamb.module.adapter.CommonProblemAdapter;
import com.melvino.bamb.module.webview.WebViewActivity;
import com.melvino.bamb.utils.EmptyListUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class CommonProblemActivity extends BaseToolBarActivity implements SettingContract.ISettingView {

    @BindView(R.id.rv_item)
    RecyclerView rvItem;

    private CommonProblemAdapter adapter;
    private SettingPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_problem;
    }

    @Override
    protected void initView() {
        super.initView();
        toolbar_title.setText(R.string.setting_common_problem);
        rvItem.setLayoutManager(new LinearLayoutManager(this));
        // Starts with a null list; items arrive through setQuestionList.
        adapter = new CommonProblemAdapter(null);
        rvItem.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle bundle) {
        presenter = new SettingPresenter(this, this);
        // The request starts as soon as the presenter exists, without first showing a loading
        // state.
        presenter.getQuestionList();
    }


    @Override
    protected void initListener() {
        super.initListener();
        // Needs the adapter created in initView; without it this call would hit a null adapter.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                CommentProblemBean item = (CommentProblemBean) baseQuickAdapter.getItem(i);
                Intent intent = new Intent(CommonProblemActivity.this, WebViewActivity.class);
                // WebViewActivity receives the question's content, not a separate link, as its
                // "url" extra.
                intent.putExtra("url", item.getContent());
                intent.putExtra("title", item.getTitle());
                startActivity(intent);
            }
        });
    }

    @Override
    public void callBack() {

    }

    @Override
    public void setQuestionList(List<CommentProblemBean> list) {
        // A null or empty list shows the empty state; a non-empty one replaces the adapter data.
        if (null != list && list.size() > 0) {
            adapter.setList(list);
        } else {
            EmptyListUtils.setAdapterEmpty(adapter);
        }
    }

    @Override
    public void getError(String msg) {
        // Clicking the error view repeats the question request.
        EmptyListUtils.setAdapterError(adapter, msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getQuestionList();
            }
        });
    }

}
