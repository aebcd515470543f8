/*
 * Turns a stream of Retrofit Response<BaseEntity<T>> into a stream of the bare data T. Upstream
 * errors are first passed through CustomException.handleException; each emitted response is then
 * checked by HTTP status and by the body's code string, giving the data on success and an
 * ApiException or JSONException otherwise. A body code of "-2" also posts ExitLogin.exitLogin to
 * the UI thread.
 */
package com.evtevex.utils.net.rx;

import com.alibaba.fastjson.JSONException;
import com.blankj.utilcode.util.ThreadUtils;
import com.evtevex.utils.bean.BaseEntity;
import com.evtevex.utils.common.ExitLogin;
import com.evtevex.utils.net.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import retrofit2.Response;

import io.reactivex.functions.Function;

public class ResponseTransformer {

    /**
     * @return a transformer that checks the response and turns an error code into an ApiException
     */
    public static <T> ObservableTransformer<Response<BaseEntity<T>>, T> handleResult() {
        // onErrorResumeNext sits before flatMap, so only upstream errors go through
        // CustomException; the ApiException and JSONException from ResponseFunction reach
        // subscribers as they are.
        return upstream -> upstream
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .flatMap(new ResponseFunction<>());
    }

    private static class ResponseFunction<T> implements Function<Response<BaseEntity<T>>, ObservableSource<T>> {

        @Override
        public ObservableSource<T> apply(Response<BaseEntity<T>> response) throws Exception {
            int code = response.code();
            String msg = response.message();
            if (code == 200) {
                if (response.body() == null) {
                    return Observable.error(new JSONException());
                }
                // Worked cases: status 200 with code "1" and data emits the data; "1" with null
                // data falls to the last branch as ApiException("1"); "2" with data carries the
                // data in the exception; status 500 gives ApiException("500", message).
                if ("-2".equals(response.body().code)) {
                    ThreadUtils.runOnUiThread(() -> ExitLogin.INSTANCE.exitLogin());

                    throw new ApiException(response.body().code, response.body().msg);
                } else if (response.body().data != null && "1".equals(response.body().code)) {
                    return Observable.just(response.body().data);
                } else if (response.body().code.equals("2") && response.body().data != null) {
                    return Observable.error(new ApiException(response.body().code, response.body().msg, response.body().data));
                } else {
                    return Observable.error(new ApiException(response.body().code, response.body().msg));
                }
            } else {
                return Observable.error(new ApiException("" + code, msg));
            }
        }
    }

    private static class ErrorResumeFunction<T> implements Function<Throwable, ObservableSource<? extends Response<BaseEntity<T>>>> {

        @Override
        public ObservableSource<? extends Response<BaseEntity<T>>> apply(Throwable throwable) throws Exception {
            return Observable.error(CustomException.handleException(throwable));
        }
    }
}
