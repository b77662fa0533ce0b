package com.melvino.bamb.base;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melvino.bamb.R;

/**
 * Screen with a plain toolbar: a back button, a title and an optional right-hand text button.
 * Subclasses set the title and the right button; the back button closes the screen.
 */
public abstract class BaseToolBarActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    protected TextView toolbar_title;
    @BindView(R.id.toolbar_right)
    protected TextView toolbar_right;

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        // None of the toolbar screens handles iv_back itself.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
