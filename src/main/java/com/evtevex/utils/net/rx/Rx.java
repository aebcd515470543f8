/*
 * Supplies a FlowableTransformer for compose(), so that with an RxListener subscriber the onNext
 * and onError callbacks run on the Android main thread.
 */
package com.evtevex.utils.net.rx;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx工具类
 */

public class Rx {

    /**
     * 指定上游在 IO 线程中运行，在主线程中观察
     */
    public static <T> FlowableTransformer<T, T> io() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
