package com.evtevex.utils.net.rx;

import com.alibaba.fastjson.JSONException;
import com.blankj.utilcode.util.ThreadUtils;
import com.evtevex.utils.bean.BaseEntity;
import com.evtevex.utils.common.ExitLogin;
import com.evtevex.utils.net.ApiException;

import io.reactivex.n_2;
import io.reactivex.s_2;
import io.reactivex.t_2;

import retrofit2.Response;

import s7.o_2;

public class ResponseTransformer {

    /**
     * @return a transformer that checks the response and turns an error code into an ApiException
     */
    public static <T> t_2<Response<BaseEntity<T>>, T> handleResult() {
        // onErrorResumeNext sits before flatMap, so only upstream failures pass through
        // CustomException.handleException. ApiExceptions raised by ResponseFunction reach the
        // subscriber unchanged.
        return upstream -> upstream
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .flatMap(new ResponseFunction<>());
    }

    private static class ResponseFunction<T> implements o_2<Response<BaseEntity<T>>, s_2<T>> {

        @Override
        public s_2<T> apply(Response<BaseEntity<T>> response) throws Exception {
            int code = response.code();
            String msg = response.message();
            if (code == 200) {
                // HTTP 200 with no body is reported as a JSONException.
                if (response.body() == null) {
                    return n_2.error(new JSONException());
                }
                // "-2" schedules ExitLogin, and the thrown ApiException then becomes the stream's
                // error.
                if ("-2".equals(response.body().code)) {
                    ThreadUtils.n(() -> ExitLogin.INSTANCE.exitLogin());

                    throw new ApiException(response.body().code, response.body().msg);
                } else if (response.body().data != null && "1".equals(response.body().code)) {
                    return n_2.just(response.body().data);
                } else if (response.body().code.equals("2") && response.body().data != null) {
                    T data = response.body().data;
                    // Code "2" keeps its data inside the exception.
                    return n_2.error(new ApiException(response.body().code, response.body().msg, data));
                } else {
                    return n_2.error(new ApiException(response.body().code, response.body().msg));
                }
            } else {
                // A non-200 response uses the HTTP status as the error code, e.g. "404".
                return n_2.error(new ApiException("" + code, msg));
            }
        }
    }

    private static class ErrorResumeFunction<T> implements o_2<Throwable, s_2<? extends Response<BaseEntity<T>>>> {

        @Override
        public s_2<? extends Response<BaseEntity<T>>> apply(Throwable throwable) throws Exception {
            return n_2.error(CustomException.handleException(throwable));
        }
    }
}
