/*
 * Declares a view-presenter pair: the Presenter takes a collect-state change list and a
 * currency-list request, and the View gets results through httpCallback overloads or a message
 * through httpError.
 */
package com.study.adulttest.ui.activity.contract;

import com.study.adulttest.base.BaseMvpCallback;
import com.study.adulttest.bean.GetCurrencyListBean;
import com.study.adulttest.response.ChangeCollectStateListBean;
import com.study.adulttest.response.GetCurrencyResponse;
import com.study.adulttest.response.ResourceResponse;

public interface AddStudyPlanContract {
    interface View extends BaseMvpCallback {
        void httpCallback(ResourceResponse resourceResponse);

        /**
         * Java picks an overload from the argument's static type, so this one runs only for
         * arguments not typed as ResourceResponse, GetCurrencyResponse or a subtype of them.
         */
        void httpCallback(Object o);

        void httpCallback(GetCurrencyResponse getCurrencyResponse);

        void httpError(String msg);
    }
    interface Presenter {
        void changeCollectStateList(ChangeCollectStateListBean changeCollectStateListBean);

        void getCurencyList(GetCurrencyListBean getCurrencyListBean);
    }
}
