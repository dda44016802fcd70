/*
 * Declares a pair whose Presenter logs in and out, checks for an app version update, fetches
 * account info and loads history, and whose View has one httpCallback overload per response type
 * plus two error methods.
 */
package com.study.adulttest.ui.activity.contract;

import com.study.adulttest.base.BaseMvpCallback;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.bean.GetHistoryListBean;
import com.study.adulttest.bean.VersionUpdataBean;
import com.study.adulttest.dragger.bean.User;
import com.study.adulttest.response.AccountInformationResponse;
import com.study.adulttest.response.HistoryListResponse;
import com.study.adulttest.response.LoginResponse;
import com.study.adulttest.response.VersionUpdataResponse;

public interface MineContract {
    interface View extends BaseMvpCallback {
        /**
         * Each overload is bound at compile time from the argument's static type, so a response
         * held in a BaseResponse-typed variable reaches the BaseResponse overload whatever its
         * runtime class.
         */
        void httpCallback(LoginResponse loginResponse);

        void httpCallback(BaseResponse baseResponse);

        void httpCallback(VersionUpdataResponse versionUpdataResponse);

        void httpCallback(AccountInformationResponse accountInformationResponse);

        void httpCallback(HistoryListResponse historyListResponse);

        void httpError(String msg);

        void httpErrorChangeCollect(String msg);
    }
    interface Presenter {
        void login(User user);

        /**
         * 登出
         */
        void logOut();

        /**
         * 获取App版本升级信息
         */
        void settingVersion(VersionUpdataBean versionUpdataBean);

        /**
         * 获取账号信息
         */
        void getAccountInformation();
        /**
         * 获取历史记录集合信息
         */
        void getHistoryList(GetHistoryListBean historyListBean);
    }
}
