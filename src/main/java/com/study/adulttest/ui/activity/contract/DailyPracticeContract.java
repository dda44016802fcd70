/*
 * Declares a pair whose Presenter requests a no-practice exercise list or a regular one, or saves
 * a result with a commit flag, and whose View has a callback per request plus two httpError
 * overloads.
 */
package com.study.adulttest.ui.activity.contract;

import com.study.adulttest.base.BaseMvpCallback;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.bean.ExerciseListBean;
import com.study.adulttest.bean.GetExerciseListBean;
import com.study.adulttest.bean.TestResultBean;
import com.study.adulttest.response.GetExerciseResponse;

public interface DailyPracticeContract {
    interface View extends BaseMvpCallback {
        void httpError(String msg, boolean isCommit);

        void httpGeNoPracticetExerciseListCallback(GetExerciseResponse getExerciseResponse);

        void httpErrorExerciseListCallback(GetExerciseResponse json);

        void httpGetExerciseListCallback(GetExerciseResponse json);

        void httpExerciseSaveCallback(BaseResponse json);

        void httpError(String msg);

    }
    interface Presenter {
        void getNoPracticeExerciseList(ExerciseListBean exerciseListBean);

        void getExerciseList(GetExerciseListBean exerciseListBean);

        /**
         * isCommit is a boxed Boolean while httpError(String, boolean) takes a primitive, so
         * passing it on unboxes it and a null value throws NullPointerException.
         */
        void exerciseSave(TestResultBean testResultBean, Boolean isCommit);

    }
}
