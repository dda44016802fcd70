/*
 * Declares a view-presenter pair in which login takes a User and getAccountInformation takes
 * nothing, while the View receives a LoginResponse, an AccountInformationResponse or an error
 * message string.
 */
package com.study.adulttest.ui.activity.contract;

import com.study.adulttest.base.BaseMvpCallback;
import com.study.adulttest.dragger.bean.User;
import com.study.adulttest.response.AccountInformationResponse;
import com.study.adulttest.response.LoginResponse;

public interface BaseLoginContract {
    interface View extends BaseMvpCallback {
        void httpCallback(LoginResponse loginResponse);

        void httpCallback(AccountInformationResponse accountInformationResponse);

        void httpError(String msg);
    }

    interface Presenter {
        /**
         * 登陆
         */
        void login(User user);
        /**
         * 获取账号信息
         */
        void getAccountInformation();
    }

}
