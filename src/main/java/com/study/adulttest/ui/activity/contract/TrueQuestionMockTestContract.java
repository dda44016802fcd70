/*
 * Same shape as PracticeContract: the Presenter requests an exercise topic list with a
 * GetExerciseTopicListBean, and the View gets the GetExerciseTopListResponse or an error message.
 */
package com.study.adulttest.ui.activity.contract;

import com.study.adulttest.base.BaseMvpCallback;
import com.study.adulttest.bean.GetExerciseTopicListBean;
import com.study.adulttest.response.GetExerciseTopListResponse;

public interface TrueQuestionMockTestContract {
    interface View extends BaseMvpCallback {

        void httpError(String msg);

        void httpGetExerciseTopListCallback(GetExerciseTopListResponse json);
    }
    interface Presenter {
        void getExerciseTopList(GetExerciseTopicListBean getExerciseTopicListBean);

    }
}
