/*
 * Declares a pair whose Presenter toggles a collect state and requests an exercise topic list, and
 * whose View receives the topic list, an error message, or a BaseResponse through either
 * httpCallback or httpCallback_Collect.
 */
package com.study.adulttest.ui.activity.contract;

import com.study.adulttest.base.BaseMvpCallback;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.bean.GetExerciseTopicListBean;
import com.study.adulttest.response.GetExerciseTopListResponse;

public interface PracticePracticeContract {
    interface View extends BaseMvpCallback {

        void httpCallback(BaseResponse baseResponse);
        /**
         * Same parameter type as httpCallback above; only the method name separates the two.
         */
        void httpCallback_Collect(BaseResponse baseResponse);
        void httpGetExerciseTopListCallback(GetExerciseTopListResponse json);

        void httpError(String msg);
    }
    interface Presenter {
        /**
         * Order is resource id, then star type; both are Strings, so a swap compiles.
         */
        void changeCollect(String resId,String starType);
        void getExerciseTopList(GetExerciseTopicListBean getExerciseTopicListBean);

    }
}
