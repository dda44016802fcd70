/*
 * The Presenter sends a FeedBackBean, and the View receives either a plain BaseResponse through
 * httpCallback or a failure message through httpError.
 */
package com.study.adulttest.ui.activity.contract;

import com.study.adulttest.base.BaseMvpCallback;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.bean.FeedBackBean;

public interface HelpFeedbackContract {
    interface View extends BaseMvpCallback {
        void httpCallback(BaseResponse baseResponse);

        void httpError(String msg);
    }
    interface Presenter {
        void feedBack(FeedBackBean feedBackBean);
    }
}
