/*
 * Adds nothing to BaseResponse and carries only its success flag and message.
 */
package com.study.adulttest.bean;

import com.study.adulttest.base.BaseResponse;

public class BookInfo extends BaseResponse {
}
