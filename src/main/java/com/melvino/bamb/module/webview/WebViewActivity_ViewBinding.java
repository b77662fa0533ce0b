/*
 * Fills WebViewActivity's fields in the constructor, which throws if a view is missing or has the
 * wrong type. unbind nulls those fields, removes the back listener and throws if it is called
 * twice.
 */
package com.melvino.bamb.module.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvino.bamb.R;

/**
 * Binds the title and the web view, and sends taps on iv_back to onClick.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    private View backView;

    public WebViewActivity_ViewBinding(WebViewActivity target) {
        // Uses the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        // Debounced, so a quick double tap on back reaches onClick once and does not step back two
        // pages.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.web_view = null;

        // Removing the listener drops the anonymous class's reference to the captured activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
