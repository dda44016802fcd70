/*
 * Declares a pair covering login, account info, resource lists and collect toggling; the requests
 * that take a type String, getResList and changeCollect, have View methods that also take a
 * String: httpCallback, httpCallback_Collect and httpError.
 */
package com.study.adulttest.ui.activity.contract;

import com.study.adulttest.base.BaseMvpCallback;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.bean.GetResBean;
import com.study.adulttest.dragger.bean.User;
import com.study.adulttest.response.AccountInformationResponse;
import com.study.adulttest.response.LoginResponse;
import com.study.adulttest.response.ResourceResponse;

public interface HomeContract {
    interface View extends BaseMvpCallback {
        void httpCallback(ResourceResponse resourceResponse, String type);

        void httpCallback_Collect(BaseResponse baseResponse, String type);

        void httpCallback(LoginResponse loginResponse);

        void httpCallback(AccountInformationResponse accountInformationResponse);

        void httpCallback(ResourceResponse resourceResponse);

        /**
         * This two-argument overload names its String message, while the ResourceResponse form
         * names it type; the parameter name does not affect which overload runs, only the first
         * argument's static type does.
         */
        void httpCallback(BaseResponse baseResponse, String message);

        void httpError(String msg, String type);

        void httpError(String msg);
    }
    interface Presenter {
        void login(User user);
        void getResList(GetResBean getResBean, String type);
        void getParentResList(GetResBean getResBean,String category);
        /**
         * 获取账号信息
         */
        void getAccountInformation();
        /**
         * Resource id, star type, then type; all three are Strings, so order mistakes compile.
         */
        void changeCollect(String resId, String starType, String type);
    }
}
