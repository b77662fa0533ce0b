/*
 * Shows the login screen, where the user either types an account and password, which
 * SplashPresenter posts to the server, or starts a WeChat authorization request. initView styles
 * the title, builds the tappable policy text and scales three views to the window width. onClick
 * relies on the presenter that initData creates. When login finishes, the presenter calls
 * loginCallBack, which saves the grade and profile flag, syncs push tags, opens the main screen or
 * the student info form, and then closes this screen.
 */
package com.melvino.bamb.module.splash;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvino.bamb.R;
import com.melvino.bamb.app.App;
import com.melvino.bamb.app.GlobalConstants;
import com.melvino.bamb.base.BaseActivity;
import com.melvino.bamb.model.LoginBean;
import com.melvino.bamb.module.main.MainActivity;
import com.melvino.bamb.module.webview.WebViewActivity;
import com.melvino.bamb.utils.DisplayUtil;
import com.melvino.bamb.utils.UmHelper;
import com.melvino.bamb.utils.double_click.AntiShake;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * Acts as the ISplashView that SplashPresenter reports back to.
 */
public class LoginActivity extends BaseActivity implements SplashContract.ISplashView {


    @BindView(R.id.et_code)
    EditText etCode;//账号
    @BindView(R.id.et_pass)
    EditText etPass;//密码
    @BindView(R.id.tv_privacy_policy)
    TextView tv_privacy_policy;
    @BindView(R.id.ll_login)
    LinearLayout ll_login;
    @BindView(R.id.tv_login_title)
    TextView tv_login_title;
    @BindView(R.id.rl_login)
    RelativeLayout rl_login;
    @BindView(R.id.iv_book)
    ImageView iv_book;
    /**
     * Created in initData and used by the login button to send the request.
     */
    private SplashPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // The same hkhbw12 font is applied to the title in SplashActivity.
        Typeface typeFace = ResourcesCompat.getFont(App.mContext, R.font.hkhbw12);
        tv_login_title.setTypeface(typeFace);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        String app_name = getResources().getString(R.string.app_name);
        // The app name is filled into the privacy_policy string, and Html.fromHtml turns its
        // markup into styled text, so the span offsets below count characters of the rendered
        // text, not of the raw resource.
        String str = getResources().getString(R.string.privacy_policy, app_name);
        builder.append(Html.fromHtml(str));

        // Opens WebViewActivity on the user service agreement address, passing the url and a page
        // title as extras.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("url", GlobalConstants.USER_SERVICE_AGREEMENT);
                intent.putExtra("title", "用户服务协议");
                startActivity(intent);
            }
        };

        // Same as the first link, but for the privacy policy address.
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("url", GlobalConstants.PRIVATE_PRIVACY);
                intent.putExtra("title", "隐私保护政策");
                startActivity(intent);
            }
        };

        // Ranges 13 to 21 and 22 to 30 are fixed character positions with exclusive ends, so each
        // covers 8 characters; if the string or app name changes length the links move off their
        // words, and an end past the text length makes setSpan throw.
        builder.setSpan(clickableSpan1, 13, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(clickableSpan2, 22, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colors the same two ranges as the links so they stand out from the rest of the sentence.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#F65D14")), 13, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#F65D14")), 22, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans.
        tv_privacy_policy.setMovementMethod(LinkMovementMethod.getInstance());
        tv_privacy_policy.setText(builder);


        // Margins scale with window width against a base of 812, multiplying before dividing; a
        // 1624-pixel width gives a right margin of 1624 * 116 / 812 = 232 and a left margin of 34.
        LinearLayout.LayoutParams loginParams = (LinearLayout.LayoutParams) ll_login.getLayoutParams();
        loginParams.rightMargin = DisplayUtil.getWindowWidth() * 116 / 812;
        loginParams.leftMargin = DisplayUtil.getWindowWidth() * 17 / 812;
        ll_login.setLayoutParams(loginParams);

        // The image keeps a 341:256 shape; at a width of 812 it becomes 341 by 256 pixels with a
        // 48-pixel left margin.
        LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams) iv_book.getLayoutParams();
        imgParams.width = DisplayUtil.getWindowWidth() * 341 / 812;
        imgParams.height = DisplayUtil.getWindowWidth() * 256 / 812;
        imgParams.leftMargin = DisplayUtil.getWindowWidth() * 48 / 812;
        iv_book.setLayoutParams(imgParams);

        RelativeLayout.LayoutParams spanParams = (RelativeLayout.LayoutParams) tv_privacy_policy.getLayoutParams();
        spanParams.rightMargin = DisplayUtil.getWindowWidth() * 60 / 812;
        tv_privacy_policy.setLayoutParams(spanParams);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new SplashPresenter(this, this);

    }

    @OnClick({R.id.tv_login, R.id.ll_wx_login})
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) return;   /**防止双击过快**/

        switch (view.getId()) {
            //登录
            case R.id.tv_login:
                // Both fields are trimmed, so input of only spaces counts as empty and ends with a
                // toast before any request is made.
                String userStr = etCode.getText().toString().trim();
                String passStr = etPass.getText().toString().trim();
                if (userStr.isEmpty()) {
                    ToastUtils.show(R.string.login_code_empty);
                    return;
                }

                if (passStr.isEmpty()) {
                    ToastUtils.show(R.string.login_pass_empty);
                    return;
                }
                // The third argument is sent as the type parameter; the result comes back later
                // through loginCallBack, not here.
                presenter.login(userStr, passStr, 1);
                break;

            case R.id.ll_wx_login:
                // No request is sent unless WeChat is installed; otherwise an authorization
                // request with scope snsapi_userinfo and a fixed state string goes to App.mWxApi.
                if (!App.mWxApi.isWXAppInstalled()) {
                    ToastUtils.show(R.string.install_wx);
                    return;
                }

                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "bamb_wx_login";
                App.mWxApi.sendReq(req);
                break;
        }
    }

    @Override
    public void loginCallBack(LoginBean bean) {
        // Clearing isFirst makes SplashActivity skip the guide on later launches.
        SPUtils.getInstance().put("isFirst", false);
        SPUtils.getInstance().put("grade_id", bean.getGrade_id());
        UmHelper.getInstance().umengAddTags();
        UmHelper.getInstance().umengGetTags();
        // A value of 1 stores student_info true and opens the main screen, and 0 stores false and
        // opens WriteStudentInfoActivity; any other value stores nothing and opens nothing, yet
        // finish() still closes this screen. SplashActivity needs student_info true to bypass
        // login.
        int info_mark = bean.getInfo_mark();
        if (info_mark == 1) {
            SPUtils.getInstance().put("student_info", true);
            startActivity(new Intent(this, MainActivity.class));

        } else if (info_mark == 0) {
            SPUtils.getInstance().put("student_info", false);
            startActivity(new Intent(this, WriteStudentInfoActivity.class));
        }
        finish();
    }

    @Override
    public void writeChildMsgCallBack() {

    }


    /**
     * 重写返回键实现退出
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        App.appExit(this);
    }


}
