package com.melvino.bamb.module.webview;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvino.bamb.R;
import com.melvino.bamb.base.BaseActivity;

/**
 * Shows the page given by the extra "url". The extra "title" is optional; without it the title
 * stays empty. Back goes back inside the page history first.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.web_view)
    WebView web_view;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        web_view.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen instead of an outside browser.
        web_view.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            tv_title.setText(title);
        }
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            web_view.loadUrl(url);
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (web_view.canGoBack()) {
            web_view.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
