/*
 * Turns a failed request into a short user-facing message by testing the throwable's type in a
 * fixed order: unknown host, socket timeout, refused connection, HTTP error status, then a JSON
 * parse error from either Gson or org.json. Anything else, including null (instanceof is false for
 * null), gets the generic unknown-error text.
 */
package com.study.adulttest.http;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public class RxExceptionUtil {

    /**
     * A message for the user describing why a request failed.
     */
    public static String exceptionHandler(Throwable e) {
        if (e instanceof UnknownHostException) {
            return "网络不可用";
        } else if (e instanceof SocketTimeoutException) {
            return "请求网络超时";
        } else if (e instanceof ConnectException) {
            return "网络连接失败，请稍后重试";
        } else if (e instanceof HttpException) {
            // The HTTP status code is appended to the server-error prefix, so a 404 reply gives
            // that prefix followed by 404.
            return "服务器异常：" + ((HttpException) e).code();
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            return "数据解析错误";
        }
        return "未知错误";
    }
}
