package com.study.adulttest.ui.activity.contract;

import com.study.adulttest.base.BaseMvpCallback;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.bean.GetBSListBean;
import com.study.adulttest.response.ResourceResponse;

public interface YogaContract {
    interface View extends BaseMvpCallback {
        void httpCallback(ResourceResponse resourceResponse);

        void httpCallback_Collect(BaseResponse baseResponse);
        void httpError(String msg);
    }

    interface Presenter {
        /**
         * Order is resource id, then star type, as elsewhere; both are Strings, so a swap
         * compiles.
         */
        void changeCollect(String resId, String starType);
        void getList(GetBSListBean getBSListBean);
    }
}
