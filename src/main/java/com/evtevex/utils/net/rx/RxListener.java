/*
 * A base Flowable subscriber that routes each outcome to an abstract callback: onLoading at start,
 * onSuccess for every item, onApiError for server-coded failures and onNetError for any other
 * error except MeetException. onComplete does nothing, so subclasses learn of results only through
 * onSuccess or the error callbacks.
 */
package com.evtevex.utils.net.rx;

import com.blankj.utilcode.util.NetworkUtils;
import com.evtevex.utils.exception.MeetException;
import com.evtevex.utils.net.ApiException;
import com.evtevex.utils.util.TFactory;

import org.jetbrains.annotations.NotNull;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * 回调的封装
 */

public abstract class RxListener<T> extends DisposableSubscriber<T> {

    /**
     * 数据请求失败
     */
    @Override
    public void onError(Throwable e) {
        if (e instanceof MeetException) {//自定义的异常

        } else if (e instanceof ApiException) {//服务器定义的异常
            ApiException bean = (ApiException) e;
            // Code "1" reaches here when RxRequestFunction or ResponseTransformer sees code "1"
            // with null data, so it counts as success and gets whatever
            // TFactory.getNewInstance(this, 0) returns. A MeetException reaches no callback at
            // all.
            if ("1".equals(bean.code)) {
                onSuccess(TFactory.getNewInstance(this, 0));//成功，但是没有数据
            } else {
                onApiError(bean);
            }
        } else {
            this.onNetError();//网络连接异常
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
    protected void onStart() {
        super.onStart();
        // onLoading always fires first. When NetworkUtils.isConnected() is false, onNetError follows and the
        // subscription is cancelled.
        this.onLoading();
        if (!NetworkUtils.isConnected()) {
            this.onNetError();
            this.cancel();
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
