package com.study.adulttest.response;

import com.study.adulttest.base.BaseResponse;

public class GetExerciseInfoResponse extends BaseResponse {
}
