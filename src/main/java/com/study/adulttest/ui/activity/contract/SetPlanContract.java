/*
 * Declares a pair whose Presenter loads top and regular resource lists, toggles a collect state,
 * adds a currency record and loads exercises; the View receives resources, exercises, errors and
 * plain BaseResponse results under two names.
 */
package com.study.adulttest.ui.activity.contract;

import com.juguo.cookbook.bean.CurrencyAddBean;
import com.study.adulttest.base.BaseMvpCallback;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.bean.GetExerciseListBean;
import com.study.adulttest.bean.GetResBean;
import com.study.adulttest.bean.GetTopResBean;
import com.study.adulttest.response.GetExerciseResponse;
import com.study.adulttest.response.ResourceResponse;

public interface SetPlanContract {
    interface View extends BaseMvpCallback {
        void httpCallback(ResourceResponse resourceResponse);

        void httpCallback(BaseResponse baseResponse);
        /**
         * Shares its parameter type with httpCallback(BaseResponse); only the name separates
         * collect results from other plain responses.
         */
        void httpCallback_Collect(BaseResponse baseResponse);
        void httpError(String msg);

        void httpGetExerciseListCallback(GetExerciseResponse json);
    }
    interface Presenter {
        void getTopResList(GetTopResBean getTopResBean);
        void getResList(GetResBean getResBean);
        /**
         * Resource id, then star type; both are Strings, so swapped arguments still compile.
         */
        void changeCollect(String resId,String starType);
        void setCurrencyAdd(CurrencyAddBean currencyAddBean);

        void getExerciseList(GetExerciseListBean exerciseListBean);
    }
}
