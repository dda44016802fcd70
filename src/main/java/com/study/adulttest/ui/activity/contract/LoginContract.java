/*
 * Declares a pair for login, account info and collect toggling; the View's three httpCallback
 * overloads are told apart by the static type of the response passed in, and failures come as a
 * message string.
 */
package com.study.adulttest.ui.activity.contract;

import com.study.adulttest.base.BaseMvpCallback;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.dragger.bean.User;
import com.study.adulttest.response.AccountInformationResponse;
import com.study.adulttest.response.LoginResponse;

public interface LoginContract {
    interface View extends BaseMvpCallback {
        void httpCallback(BaseResponse baseResponse);
        void httpCallback(LoginResponse loginResponse);

        void httpCallback(AccountInformationResponse accountInformationResponse);

        void httpError(String msg);
    }
    interface Presenter {
        void login(User user);

        /**
         * Order is resource id, then star type; both are Strings, so a swap compiles.
         */
        void changeCollect(String resId, String starType);
        /**
         * 获取账号信息
         */
        void getAccountInformation();
    }
}
