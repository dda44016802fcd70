/*
 * Declares a pair whose Presenter loads a resource list, toggles a collect state and loads
 * exercises, and whose View takes resources, exercise lists, an error message, and two
 * BaseResponse callbacks told apart only by name.
 */
package com.study.adulttest.ui.activity.contract;

import com.study.adulttest.base.BaseMvpCallback;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.bean.GetExerciseListBean;
import com.study.adulttest.bean.GetResBean;
import com.study.adulttest.response.GetExerciseResponse;
import com.study.adulttest.response.ResourceResponse;

public interface NailFragFragmentContract {
    interface View extends BaseMvpCallback {
        void httpCallback(ResourceResponse resourceResponse);

        void httpCallback(BaseResponse baseResponse);
        void httpCallback_Collect(BaseResponse baseResponse);
        void httpError(String msg);

        void httpGetExerciseListCallback(GetExerciseResponse json);
    }
    interface Presenter {
        /**
         * Takes a GetResBean, not the GetTopResBean used by the same-named method in
         * GetTopListFragmentContract and SetPlanContract.
         */
        void getTopResList(GetResBean getResBean);
        /**
         * Order is resource id, then star type; both are Strings, so a swap compiles.
         */
        void changeCollect(String resId,String starType);

        void getExerciseList(GetExerciseListBean exerciseListBean);
    }
}
