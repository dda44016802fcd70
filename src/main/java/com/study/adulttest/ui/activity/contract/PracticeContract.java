/*
 * The Presenter requests an exercise topic list with a GetExerciseTopicListBean, and the View gets
 * the GetExerciseTopListResponse through httpGetExerciseTopListCallback or a failure message
 * through httpError.
 */
package com.study.adulttest.ui.activity.contract;

import com.study.adulttest.base.BaseMvpCallback;
import com.study.adulttest.bean.GetExerciseTopicListBean;
import com.study.adulttest.response.GetExerciseTopListResponse;

public interface PracticeContract {
    interface View extends BaseMvpCallback {

        void httpError(String msg);

        void httpGetExerciseTopListCallback(GetExerciseTopListResponse json);
    }
    interface Presenter {
        void getExerciseTopList(GetExerciseTopicListBean getExerciseTopicListBean);

    }
}
