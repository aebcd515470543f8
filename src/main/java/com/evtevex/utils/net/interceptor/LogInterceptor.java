/*
 * An OkHttp interceptor that, once a call returns, writes the URL, headers, request body and
 * response body as one block under the http_log tag and splits long text into 3072-character
 * pieces. The response from chain.proceed is returned unchanged whether or not logging succeeds;
 * only a failure of chain.proceed itself reaches the caller.
 */
package com.evtevex.utils.net.interceptor;

import android.util.Log;

import com.evtevex.utils.util.JsonUtil;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;

public class LogInterceptor implements Interceptor {

    /**
     * 解析发送请求的参数
     */
    private static String bodyToString(final Request request) {
        // Logs a copy of the request body (empty when there is none, as for a GET). Any IOException
        // yields the literal "error" instead of failing the call.
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            if (copy.body() != null) copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "error";
        }
    }

    /**
     * 显示日志
     */
    synchronized static void showLogCompletion(String s) {
        if (s == null || s.length() == 0) return;
        // For a 7000-character message the loop logs 3072 and 3072 characters, then the final line
        // logs the remaining 856. The method is synchronized on the class, so pieces from two
        // concurrent calls can't interleave.
        if (s.length() > 3072) {
            while (s.length() > 3072) {
                String substring = s.substring(0, 3072);
                s = s.substring(3072);
                Log.i("http_log", " \n" + substring);
            }
            Log.i("http_log", " \n" + s);
        } else {
            Log.i("http_log", s);
        }
    }

    @NotNull
    @Override
    public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response originalResponse = chain.proceed(request);
        try {
            BufferedSource source = originalResponse.body().source();
            // Requesting Long.MAX_VALUE bytes loads the whole body into the source's buffer;
            // reading from a clone leaves that buffer unconsumed, so the caller can still read the
            // body. The text is decoded as UTF-8 whatever the content type.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.getBuffer();
            String responseBody = buffer.clone().readString(StandardCharsets.UTF_8);
            showLogCompletion(JsonUtil.formatJson(" \n----------------------------发送请求----------------------------\n" +
                    request.url() + "\n请求头：\n" + request.headers() + "\n请求参数：\n" + bodyToString(request) + "\n返回数据：\n" + responseBody + "\n----------------------------完成----------------------------\n "));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return originalResponse;
    }
}
