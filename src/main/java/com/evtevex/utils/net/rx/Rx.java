package com.evtevex.utils.net.rx;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

/**
 * Rx工具类
 */

public class Rx {

    /**
     * 指定上游在 IO 线程中运行，在主线程中观察
     */
    public static <T> FlowableTransformer<T, T> io() {
        // A new transformer is built on each call; nothing is shared.
        return upstream -> upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
