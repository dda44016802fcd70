/*
 * The Presenter offers only logOut, and the View takes a plain BaseResponse through httpCallback
 * or a failure message through httpError.
 */
package com.study.adulttest.ui.activity.contract;

import com.study.adulttest.base.BaseMvpCallback;
import com.study.adulttest.base.BaseResponse;

public interface SettingContract {
    interface View extends BaseMvpCallback {
        void httpCallback(BaseResponse baseResponse);

        void httpError(String msg);
    }
    interface Presenter {
        /**
         * 登出
         */
        void logOut();
    }
}
