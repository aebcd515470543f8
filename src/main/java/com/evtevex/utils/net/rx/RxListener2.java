/*
 * The Observer counterpart of RxListener, for Observable streams such as those produced by
 * ResponseTransformer.handleResult, with the same routing to onLoading, onSuccess, onApiError and
 * onNetError. The Disposable handed to onSubscribe is used only for the connectivity check and is
 * not kept.
 */
package com.evtevex.utils.net.rx;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.NetworkUtils;
import com.evtevex.utils.exception.MeetException;
import com.evtevex.utils.net.ApiException;
import com.evtevex.utils.util.TFactory;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer
 */


public abstract class RxListener2<T> implements Observer<T> {

    /**
     * 数据请求失败
     */
    @Override
    public void onError(Throwable e) {
        if (e instanceof MeetException) {//自定义的异常

        } else if (e instanceof ApiException) {//服务器定义的异常
            ApiException bean = (ApiException) e;
            // Traced from ResponseTransformer: status 200 with code "1" and null data arrives as
            // ApiException("1") and becomes onSuccess; status 404 arrives as ApiException("404")
            // and goes to onApiError; a null body arrives as JSONException and goes to onNetError.
            if ("1".equals(bean.code)) {
                onSuccess(TFactory.getNewInstance(this, 0));//成功，但是没有数据
            } else {
                onApiError(bean);
            }
        } else {
            onNetError();//网络连接异常
        }
    }

    @Override
    public void onComplete() {
    }

    /**
     * 数据请求成功
     *
     * @param t 泛型
     */
    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    /**
     * 加载显示
     */
    @Override
    public void onSubscribe(@NonNull Disposable disposable) {
        // onLoading runs before the check. When NetworkUtils.isConnected() is false, onNetError follows and
        // disposing stops the request.
        onLoading();
        if (!NetworkUtils.isConnected()) {
            onNetError();
            disposable.dispose();
        }
    }

    /**
     * 成功
     */
    public abstract void onSuccess(T t);


    /**
     * 显示加载框接口
     */
    public abstract void onLoading();


    /**
     * 失败，服务端定义的异常
     */
    public abstract void onApiError(@NotNull ApiException exception);


    /**
     * 网络异常
     */
    public abstract void onNetError();

}
