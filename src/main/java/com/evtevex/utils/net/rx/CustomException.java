/*
 * Maps any failure that reaches an Rx request to an ApiException, so listeners deal with a single
 * type carrying a string code and a message. Codes 1000 to 1003 are reserved for failures that
 * happen locally, before a server reply can be read.
 */
package com.evtevex.utils.net.rx;

import com.alibaba.fastjson.JSONException;
import com.evtevex.utils.net.ApiException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class CustomException {
    public static final String UNKNOWN = "1000";
    public static final String PARSE_ERROR = "1001";
    public static final String NETWORK_ERROR = "1002";
    public static final String TIMEOUT_ERROR = "1003";

    /** Maps a transport, HTTP or parse failure to an ApiException with its code and message. */
    public static ApiException handleException(Throwable e) {
        // Server failures already raised as ApiException pass through with their code, message and
        // data intact.
        if (e instanceof ApiException) return (ApiException) e;
        // The HTTP status becomes the code as text, so a 404 reply gives code "404".
        if (e instanceof HttpException) return new ApiException("" + ((HttpException) e).code(), ((HttpException) e).message());
        if (e instanceof JSONException) return new ApiException(PARSE_ERROR, "解析错误");
        // This check must stay above the IOException check. SocketTimeoutException is an
        // IOException, so a timeout would otherwise be reported as a network error.
        if (e instanceof SocketTimeoutException) return new ApiException(TIMEOUT_ERROR, "连接超时");
        if (e instanceof IOException) return new ApiException(NETWORK_ERROR, "网络错误");
        return new ApiException(UNKNOWN, e.getMessage());
    }
}
