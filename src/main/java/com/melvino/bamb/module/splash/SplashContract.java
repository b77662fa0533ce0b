package com.melvino.bamb.module.splash;

import com.melvino.bamb.model.LoginBean;

public class SplashContract {
    interface ISplashView {

        void writeChildMsgCallBack();

        void loginCallBack(LoginBean bean);
    }

    //控制跟俩边关系的相关方法
    interface ISplashPresenter {
        //登录
        void login(String username, String password, int type);

        /**
         * 孩子信息录入
         *
         * @param name     名字
         * @param birthday 生日
         * @param gender   性别
         */
        void writeChildMsg(String name, String birthday, int gender);

        /**
         * 上传UmengToken
         *
         * @param loginBean
         */
        void postUmengToken(LoginBean loginBean);

    }
}
