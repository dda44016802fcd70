/*
 * The Presenter saves an exercise with a Boolean isCommit flag, and the View gets the save
 * response, or an error message with a Boolean flag of the same type.
 */
package com.study.adulttest.ui.activity.contract;

import com.study.adulttest.base.BaseMvpCallback;
import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.bean.ExerciseSaveBean;

public interface CompletionTestContract {
    interface View extends BaseMvpCallback {
        void httpError(String msg, Boolean isCommit);

        void httpExerciseSaveCallback(BaseResponse json);

    }
    interface Presenter {
        void exerciseSave(ExerciseSaveBean exerciseSaveBean, Boolean isCommit);

    }
}
