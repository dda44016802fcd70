/*
 * Reply whose result reuses TestResultBean.ParamBean, so exercise info arrives in that same shape.
 */
package com.study.adulttest.response;

import com.study.adulttest.base.BaseResponse;
import com.study.adulttest.bean.TestResultBean;

public class GetExerciseInfoResponse extends BaseResponse {

    private TestResultBean.ParamBean result;

    public TestResultBean.ParamBean getResult() {
        return result;
    }
}
