/*
 * Declares a pair whose Presenter loads top resources, toggles a collect state and sets a
 * resource's history state, and whose View takes resources, an error message, and a BaseResponse
 * under two names.
 */
package com.study.adulttest.ui.activity.contract;

import com.study.adulttest.base.BaseMvpCallback;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.bean.GetTopResBean;
import com.study.adulttest.response.ResourceResponse;

public interface VideoDetailsContract {
    interface View extends BaseMvpCallback {
        void httpCallback(ResourceResponse resourceResponse);

        void httpCallback(BaseResponse baseResponse);
        /**
         * Shares its parameter type with httpCallback(BaseResponse), so only the method name
         * separates the two.
         */
        void httpCallback_Collect(BaseResponse baseResponse);
        void httpError(String msg);
    }
    interface Presenter {
        void getTopResList(GetTopResBean getTopResBean);
        /**
         * Resource id, then star type; both are Strings, so swapped arguments still compile.
         */
        void changeCollect(String resId,String starType);
        /**
         * 更改记录状态
         * @param resId
         */
        void setHistoryState(String resId);
    }
}
