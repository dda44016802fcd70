/*
 * Declares a pair whose Presenter sends a collect-state change list and requests a collect list,
 * with the View taking a ResourceResponse, a StarListResponse, any other object, or an error
 * message.
 */
package com.study.adulttest.ui.activity.contract;

import com.study.adulttest.base.BaseMvpCallback;
import com.study.adulttest.bean.GetStarCookBookListBean;
import com.study.adulttest.response.ChangeCollectStateListBean;
import com.study.adulttest.response.ResourceResponse;
import com.study.adulttest.response.StarListResponse;

public interface CenterContract {
    interface View extends BaseMvpCallback {
        void httpCallback(ResourceResponse resourceResponse);

        void httpCallback(StarListResponse starListResponse);

        /**
         * Catch-all overload for arguments not statically typed as ResourceResponse,
         * StarListResponse or a subtype of them.
         */
        void httpCallback(Object o);

        void httpError(String msg);
    }
    interface Presenter {
        void changeCollectStateList(ChangeCollectStateListBean changeCollectStateListBean);

        void getCollectList(GetStarCookBookListBean getStarCookBookListBean);
    }
}
