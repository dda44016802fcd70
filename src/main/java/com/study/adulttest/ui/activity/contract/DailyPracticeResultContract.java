/*
 * The Presenter requests exercise info with a GetExerciseInfoBean, and the View receives the
 * GetExerciseInfoResponse through httpCallback_getDailyPracticeResult or a message through
 * httpError.
 */
package com.study.adulttest.ui.activity.contract;

import com.study.adulttest.base.BaseMvpCallback;
import com.study.adulttest.bean.GetExerciseInfoBean;
import com.study.adulttest.response.GetExerciseInfoResponse;

public interface DailyPracticeResultContract {
    interface View extends BaseMvpCallback {

        void httpCallback_getDailyPracticeResult(GetExerciseInfoResponse getExerciseInfoResponse);
        void httpError(String msg);

    }
    interface Presenter {
        void getExercisesInfo(GetExerciseInfoBean getExerciseInfoBean);

    }
}
