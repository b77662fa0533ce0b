package com.melvino.bamb.wxapi;

import com.melvino.bamb.model.LoginBean;
import com.melvino.bamb.model.ThirdLoginBean;

/**
 * Third-party (WeChat) login: authorize with the code WeChat returns, log in with the third_id,
 * or bind a phone number to it first. The views have no getError; failures come through thirdFail.
 */
public class WXEntryContract {
    interface IWXEntryView {

        void authorizeSuccess(ThirdLoginBean thirdLoginBean);

        void thirdLoginSuccess(LoginBean loginBean);

        void bindSuccess();

        /**
         * @param fail which step failed: "authorize", "third_login", "verify" or "bind"
         */
        void thirdFail(String fail);
    }

    interface IWXEntryPresenter {
        // 用微信返回的code授权
        void thirdAuthorize(String code);

        // 第三方登录
        void postThirdLogin(int third_id);

        // 发送验证码
        void sendVerify(String phone);

        // 绑定手机号
        void bindPhone(String phone, String code, int third_id);
    }
}
