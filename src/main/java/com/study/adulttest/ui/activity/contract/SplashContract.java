/*
 * selectSplash takes a VersionUpdataBean, and the View gets a VersionUpdataResponse or an error
 * message, the same types MineContract uses for settingVersion.
 */
package com.study.adulttest.ui.activity.contract;

import com.study.adulttest.base.BaseMvpCallback;
import com.study.adulttest.bean.VersionUpdataBean;
import com.study.adulttest.response.VersionUpdataResponse;

public interface SplashContract {
    interface View extends BaseMvpCallback {
        void httpCallback(VersionUpdataResponse versionUpdataResponse);

        void httpError(String msg);
    }

    interface Presenter {
        /**
         * 获取App版本升级信息
         */
        void selectSplash(VersionUpdataBean versionUpdataBean);
    }
}
