/*
 * Declares a pair whose Presenter lists a user's exercises and deletes entries; the list arrives
 * at httpCallback, the deletion's plain BaseResponse at httpDeleteCallback, and httpError, the
 * only error method, carries just a message string.
 */
package com.study.adulttest.ui.activity.contract;

import com.study.adulttest.base.BaseMvpCallback;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.bean.GetUserExerciseListBean;
import com.study.adulttest.bean.UserExerciseDeleteBean;
import com.study.adulttest.response.GetUserExerciseListResponse;

public interface ErrorBookContract {
    interface View extends BaseMvpCallback {
        void httpCallback(GetUserExerciseListResponse getUserExerciseListResponse);

        void httpDeleteCallback(BaseResponse baseResponse);

        void httpError(String msg);
    }
    interface Presenter {
        void getUserExerciseList(GetUserExerciseListBean getUserExerciseListBean);
        void deleteExerciseBook(UserExerciseDeleteBean userExerciseDeleteBean);
    }
}
